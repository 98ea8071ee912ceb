/*
 * Starts MainActivity with the server reset and no stored user. It then checks the start-up
 * services and the channel, the seven tab labels, the first page's feed, and the pager moves that
 * MainActivity's move methods make.
 */
package com.fenvivan.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.fenvivan.media.view.main.MainActivity;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app starts, shows its tabs, moves between pages and lists the server's posts. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

  @Before
  public void setUp() {
    // Each test starts from the server's reset data, so the row counts and newest post below are
    // known.
    HostApplication.server().reset();
    // Clearing SPUtils drops any USER_ID and USER_TOKEN that Screens.login stored, so the app
    // starts logged out.
    SPUtils.getInstance().clear();
  }

  @Test
  public void startsWithTabsAndGroundFeed() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The download service is waited for rather than asserted at once, since it may be set only
    // after the main looper has idled.
    Screens.idleUntil(() -> MyApplication.getDownloadService() != null);
    assertEquals("AiShare", MyApplication.getChannel());
    assertNotNull(MyApplication.getUploadManager());

    List<String> texts = Screens.visibleTexts(activity.getWindow().getDecorView());
    // Tab labels carry no view id, so each is matched as "-: " plus its text.
    for (String tab : new String[] {"广场", "推荐", "随机", "视频", "美图", "商城", "我的"}) {
      assertTrue(tab, texts.contains("-: " + tab));
    }

    RecyclerView feed = activity.findViewById(R.id.recycleView);
    Screens.idleUntil(() -> feed.getAdapter().getItemCount() == 5);
    // The newest post is the one whose "time" string sorts highest, and its content must be among
    // the feed's shown tv_content lines.
    JsonObject newest = HostApplication.server().db().getAsJsonArray("posts").asList().stream()
        .map(e -> e.getAsJsonObject())
        .max((a, b) -> a.get("time").getAsString().compareTo(b.get("time").getAsString())).get();
    assertTrue(Screens.visibleTexts(feed).contains("tv_content: " + newest.get("content").getAsString()));

    ViewPager pager = activity.findViewById(R.id.view_pager);
    activity.moveToVideo();
    // Video is page 3, shop page 5 and ground page 0 of the pager.
    assertEquals(3, pager.getCurrentItem());
    activity.moveToShop();
    assertEquals(5, pager.getCurrentItem());
    activity.moveToGround();
    assertEquals(0, pager.getCurrentItem());
  }
}
