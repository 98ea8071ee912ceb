/*
 * Runs each screen of the works pages against the reset server, logging in with Screens.login only
 * where a test needs a user. Activities are started with a single string extra or reached through
 * MainActivity's pager. Started activities are checked through their intents rather than launched.
 * Dialogs are found by the empty fragment tag. Lists are waited on by row count after the clock
 * moves past refresh animations, and rows are laid out before they are clicked.
 */
package com.fenvivan.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPUtils;
import com.fenvivan.media.view.dialog.ShowPicDialog;
import com.fenvivan.media.view.dialog.VipDialog;
import com.fenvivan.media.view.main.LoginActivity;
import com.fenvivan.media.view.main.LongVideoActivity;
import com.fenvivan.media.view.main.MainActivity;
import com.fenvivan.media.view.main.PhotoActivity;
import com.fenvivan.media.view.main.PublishActivity;
import com.fenvivan.media.view.main.VideoDetailActivity;
import com.fenvivan.media.view.main.home.BeautifulFragment;
import com.fenvivan.media.view.main.home.HomeBFragment;
import com.fenvivan.media.view.main.home.HomeDetailActivity;
import com.fenvivan.media.view.main.home.VideoFragment;
import com.fenvivan.media.view.main.mine.CreateCenterActivity;
import com.fenvivan.media.view.main.mine.UserDetailActivity;
import com.fenvivan.media.view.main.mine.VipCenterActivity;
import com.google.gson.JsonArray;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Recommend grid, movies, picture cards and viewer, videos, user page, create center. */
@RunWith(RobolectricTestRunner.class)
public class WorksTest {

  @Before
  public void setUp() {
    HostApplication.server().reset();
    SPUtils.getInstance().clear();
  }

  /**
   * Tests that need no extra pass an empty key and value.
   */
  private static <T extends Activity> T start(Class<T> c, String key, String value) {
    Intent i = new Intent(RuntimeEnvironment.getApplication(), c).putExtra(key, value);
    return Robolectric.buildActivity(c, i).setup().get();
  }

  /** The view of MainActivity's page that holds a fragment of class c, with that page shown. */
  private static View page(MainActivity a, int page, Class<?> c) {
    ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(page, false);
    Screens.settle();
    for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return f.getView();
    // The class is the failure message when no fragment of it is attached.
    throw new AssertionError(c);
  }

  /** Lets refresh animations end, then waits for the list to hold rows rows. */
  private static RecyclerView list(View root, int id, int rows) {
    // Moving the clock three seconds lets a refresh or load-more animation finish before the rows
    // are counted.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    RecyclerView rv = root.findViewById(id);
    Screens.idleUntil(() -> rv.getAdapter().getItemCount() == rows);
    // Layout gives the RecyclerView children, so that row() and visibleTexts see them.
    Screens.layout(rv);
    return rv;
  }

  private static RecyclerView more(View root, int id, int rows) {
    ((SmartRefreshLayout) root.findViewById(R.id.smartRefresh)).autoLoadMore();
    return list(root, id, rows);
  }

  private static View decor(Activity a) {
    return a.getWindow().getDecorView();
  }

  private static void click(View v) {
    v.performClick();
    Screens.settle();
  }

  private static View row(RecyclerView rv, int pos) {
    // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the list
    // scrolls there and lays out first.
    rv.scrollToPosition(pos);
    Screens.layout(rv);
    return rv.findViewHolderForAdapterPosition(pos).itemView;
  }

  /** Drags back and forth on the last page a few times and lets go, as a swaying finger does. */
  private static void sway(ViewPager2 pager) {
    Screens.layout(pager);
    // A drag may already be running, since the VIP test begins one before swaying.
    if (!pager.isFakeDragging()) pager.beginFakeDrag();
    // Each pair of drags cancels out, so the pager ends where it started.
    for (int i = 0; i < 3; i++) {
      pager.fakeDragBy(10);
      pager.fakeDragBy(-10);
    }
    pager.endFakeDrag();
  }

  private static Intent next(Activity a, Class<?> c) {
    Intent i = shadowOf(a).getNextStartedActivity();
    assertEquals(c.getName(), i.getComponent().getClassName());
    return i;
  }

  private static Fragment dialog(FragmentActivity a) {
    return a.getSupportFragmentManager().findFragmentByTag("");
  }

  /**
   * Waits for a dialog to appear, because showing one is posted rather than done at once.
   */
  private static Fragment shown(FragmentActivity a) {
    Screens.idleUntil(() -> dialog(a) != null);
    return dialog(a);
  }

  private static void toast(String text) {
    Screens.idleUntil(() -> text.equals(Screens.toast()));
  }

  /** Waits until the view shows all the "id: text" lines given. */
  private static void shows(View v, String... want) {
    try {
      Screens.idleUntil(() -> Screens.visibleTexts(v).containsAll(List.of(want)));
    } catch (AssertionError e) {
      // On timeout, the texts actually shown replace the bare timeout message.
      throw new AssertionError(Screens.visibleTexts(v).toString());
    }
  }

  @Test
  public void recommendGridOpensVideoAndLongVideosWhenLoggedIn() {
    MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
    View root = page(a, 1, HomeBFragment.class);
    RecyclerView rv = list(root, R.id.recycleView, 16);
    shows(rv, "tv_head: 热门推荐", "tv_title: 海边冲浪");
    click(root.findViewById(R.id.iv_long_video));
    // Logged out, the long-video icon leads to login instead.
    next(a, LoginActivity.class);
    Screens.login("13800000001", "123456");
    click(row(rv, 2));
    // Row 2 of the grid is work 402.
    assertEquals("402", next(a, VideoDetailActivity.class).getStringExtra("wid"));
    click(root.findViewById(R.id.iv_long_video));
    next(a, LongVideoActivity.class);
  }

  @Test
  public void movieListPagesRefreshesAndOpens() {
    MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
    View root = page(a, 3, VideoFragment.class);
    RecyclerView rv = list(root, R.id.recyclerView, 5);
    shows(rv, "tv_title: 海边冲浪", "tv_user_name: 小红");
    // The second page adds three rows, 5 to 8. A refresh goes back to the first page's 5.
    more(root, R.id.recyclerView, 8);
    ((SmartRefreshLayout) root.findViewById(R.id.smartRefresh)).autoRefresh();
    list(root, R.id.recyclerView, 5);
    Screens.failedPull(root.findViewById(R.id.smartRefresh), false);
    // After a failed load-more, a new one still brings the list from 5 to 8.
    more(root, R.id.recyclerView, 8);
    click(row(rv, 1));
    assertEquals("402", next(a, VideoDetailActivity.class).getStringExtra("wid"));
    click(row(rv, 1).findViewById(R.id.iv_user_head));
    // Row 1's head icon opens its author, uid 1003, not the work.
    assertEquals("1003", next(a, UserDetailActivity.class).getStringExtra("uid"));
  }

  @Test
  public void cardsPageAtTheLastCardAndOpenTheViewer() {
    MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
    ViewPager2 pager = page(a, 4, BeautifulFragment.class).findViewById(R.id.viewPager);
    Screens.idleUntil(() -> pager.getAdapter().getItemCount() == 5);
    shows(pager, "tv_title: 小红", "tv_describe: 海边日落", "tv_page: 3P");
    pager.setCurrentItem(4, false);
    // Swaying on the last card loads two more cards, 5 to 7.
    sway(pager);
    Screens.idleUntil(() -> pager.getAdapter().getItemCount() == 7);
    Screens.settle();
    // Only two POSTs to works/images are logged: the first load and a single further one, although
    // the sway drags several times.
    assertEquals(2, ShadowLog.getLogsForTag("RetrofitLog").stream()
        .filter(l -> l.msg.startsWith("POST") && l.msg.contains("works/images")).count());
    // Child 0 of a ViewPager2 is its inner RecyclerView, and its row 4 is work 305.
    click(row((RecyclerView) pager.getChildAt(0), 4).findViewById(R.id.image));
    assertEquals("305", next(a, PhotoActivity.class).getStringExtra("wid"));
  }

  @Test
  public void todayFirstStartIsTrueOnce() {
    // The first call of the day is true and the next is false.
    assertTrue(BeautifulFragment.isTodayFirstStartApp(RuntimeEnvironment.getApplication()));
    assertFalse(BeautifulFragment.isTodayFirstStartApp(RuntimeEnvironment.getApplication()));
  }

  @Test
  public void viewerCountsAFreeWorkWithoutVipDialog() {
    PhotoActivity a = start(PhotoActivity.class, "wid", "301");
    shows(decor(a), "tv_num: 1/3", "tv_name: 小红", "tv_title: 海边日落");
    ((ViewPager2) a.findViewById(R.id.viewPager)).setCurrentItem(2, false);
    shows(decor(a), "tv_num: 3/3");
    // Work 301 is free, so reaching its third picture shows no VIP dialog.
    assertNull(dialog(a));
    click(a.findViewById(R.id.iv_user_head));
    assertEquals("1002", next(a, UserDetailActivity.class).getStringExtra("uid"));
  }

  @Test
  public void vipOnlyWorkStopsANonVipUserAtTheFreePictures() {
    Screens.login("13800000001", "123456");
    PhotoActivity a = start(PhotoActivity.class, "wid", "302");
    shows(decor(a), "tv_num: 1/6");
    ViewPager2 pager = a.findViewById(R.id.viewPager);
    // For a non-VIP user the adapter holds only two of the six pictures.
    assertEquals(2, pager.getAdapter().getItemCount());
    assertNull(dialog(a));
    Screens.layout(pager);
    pager.beginFakeDrag();
    // A negative drag of one width moves to the second, last free page.
    pager.fakeDragBy(-pager.getWidth());
    sway(pager);
    View d = ((VipDialog) shown(a)).getView();
    // However many times the sway hits the end, only one VipDialog is attached.
    assertEquals(1, a.getSupportFragmentManager().getFragments().stream().filter(VipDialog.class::isInstance).count());
    shows(d, "tv_content: 开通会员即可查看全部6张");
    click(d.findViewById(R.id.tv_send));
    next(a, VipCenterActivity.class);
    // Leaving for the VIP center stores the work id under LAST_LOOK.
    assertEquals(302, SPUtils.getInstance().getInt("LAST_LOOK"));

    // User 13800000002 gets all six pictures and no dialog at the last one.
    Screens.login("13800000002", "123456");
    PhotoActivity vip = start(PhotoActivity.class, "wid", "302");
    ViewPager2 all = vip.findViewById(R.id.viewPager);
    Screens.idleUntil(() -> all.getAdapter() != null);
    assertEquals(6, all.getAdapter().getItemCount());
    all.setCurrentItem(5, false);
    Screens.settle();
    assertNull(dialog(vip));
  }

  @Test
  public void complaintSendsTheOneSelectedReason() {
    Screens.login("13800000001", "123456");
    ActivityController<PhotoActivity> left = Robolectric.buildActivity(PhotoActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), PhotoActivity.class).putExtra("wid", "301")).setup();
    shows(decor(left.get()), "tv_name: 小红");
    // The first activity taps complain and is destroyed within a block synchronized on the server
    // object. The complaints checked at the end hold just the second activity's one.
    synchronized (HostApplication.server()) {
      left.get().findViewById(R.id.tv_complain).performClick();
      left.pause().stop().destroy();
    }
    Screens.settle();

    PhotoActivity a = start(PhotoActivity.class, "wid", "301");
    shows(decor(a), "tv_name: 小红");
    click(a.findViewById(R.id.tv_complain));
    click(shown(a).getView().findViewById(R.id.tv_send));
    // Sending with no reason chosen only shows a prompt.
    toast("请选择投诉原因");

    click(a.findViewById(R.id.tv_complain));
    View d = shown(a).getView();
    RecyclerView rv = list(d, R.id.recycleView, 4);
    click(row(rv, 0));
    click(row(rv, 1));
    ImageView first = row(rv, 0).findViewById(R.id.iv_sel);
    // Choosing row 1 clears row 0's mark, so only one reason stays selected.
    assertEquals(R.mipmap.oval_nor, shadowOf(first.getDrawable()).getCreatedFromResId());
    click(d.findViewById(R.id.tv_send));
    toast("投诉成功");
    JsonArray all = HostApplication.server().db().getAsJsonArray("complaints");
    // Exactly one complaint is stored, by user 1001 against author 1002 for work 301.
    assertEquals("[{\"uid\":\"1001\",\"author\":\"1002\",\"wid\":\"301\",\"key\":\"copyright\"}]", all.toString());
  }

  @Test
  public void videoDetailPlaysTheWorkAndOpensItsAuthor() {
    VideoDetailActivity a = start(VideoDetailActivity.class, "wid", "401");
    shows(decor(a), "tv_title: 海边冲浪", "tv_user_name: 小红");
    VideoView v = a.findViewById(R.id.videoView);
    // The video URI must point at the server's video1.mp4 file, and playback must have started.
    assertTrue(shadowOf(v).getVideoURIString().endsWith("/files/video1.mp4"));
    assertTrue(v.isPlaying());
    click(a.findViewById(R.id.iv_user_head));
    assertEquals("1002", next(a, UserDetailActivity.class).getStringExtra("uid"));
  }

  @Test
  public void longVideosPageAndOpen() {
    LongVideoActivity a = start(LongVideoActivity.class, "", "");
    RecyclerView rv = list(decor(a), R.id.recycleView, 5);
    shows(rv, "tv_content: 西北自驾全纪录", "tv_eye: 12800");
    more(decor(a), R.id.recycleView, 7);
    // Row 6 comes from the second page, which brings the list to 7.
    click(row(rv, 6));
    assertEquals("507", next(a, VideoDetailActivity.class).getStringExtra("wid"));
  }

  @Test
  public void userPageShowsOwnAndOtherUsers() {
    Screens.login("13800000001", "123456");
    UserDetailActivity own = start(UserDetailActivity.class, "uid", "1001");
    list(decor(own), R.id.recycleView, 5);
    shows(decor(own), "tv_user_name: 小明", "tv_vip_name: 普通用户");
    // The user's own page loads one more post on load-more, 5 to 6.
    more(decor(own), R.id.recycleView, 6);

    UserDetailActivity other = start(UserDetailActivity.class, "uid", "1002");
    RecyclerView rv = list(decor(other), R.id.recycleView, 5);
    shows(decor(other), "tv_user_name: 小红", "tv_vip_name: 季度会员", "tv_content: 沙漠星空，值得一去");
    // The single image opens a picture dialog, while the row itself opens post 214.
    click(row(rv, 0).findViewById(R.id.iv_img_single));
    assertTrue(shown(other) instanceof ShowPicDialog);
    click(row(rv, 0));
    assertEquals("214", next(other, HomeDetailActivity.class).getStringExtra("post_id"));
    // A refresh with the server down still stops the spinner.
    Screens.failedPull(other.findViewById(R.id.smartRefresh), true);
  }

  @Test
  public void createCenterListsOwnPostsAndOpensPublish() {
    Screens.login("13800000001", "123456");
    CreateCenterActivity a = start(CreateCenterActivity.class, "", "");
    list(decor(a), R.id.recycleView, 5);
    shows(decor(a), "tv_title: 创作中心", "tv_content: 一分钟学会做蛋炒饭（视频）");
    // The sixth row, reached by load-more, is post 201.
    click(row(more(decor(a), R.id.recycleView, 6), 5));
    assertEquals("201", next(a, HomeDetailActivity.class).getStringExtra("post_id"));
    click(a.findViewById(R.id.iv_more));
    next(a, PublishActivity.class);
    click(a.findViewById(R.id.iv_back));
    // The back icon finishes the activity.
    assertTrue(a.isFinishing());
  }
}
