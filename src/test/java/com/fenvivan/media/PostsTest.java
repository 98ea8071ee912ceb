/*
 * Exercises the home feeds, post actions, search, post detail and topic pages against the stub
 * server. setUp only resets server data and preferences; tests that need a user log in first.
 * page(index) opens MainActivity on a ViewPager page and waits until that page's fragment shows
 * five feed rows. The helpers read rows from BaseQuickAdapter data, map each row to its
 * topic_post_id through Gson, lay lists out before fetching row views, and look entries up in the
 * server's tables, so each action is checked both on screen and in stored data. started turns the
 * next started intent into its short class name plus its extras.
 */
package com.fenvivan.media;

import static com.fenvivan.media.Screens.toast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvivan.media.dto.GroundMultiDTO;
import com.fenvivan.media.view.dialog.ReportDialog;
import com.fenvivan.media.view.dialog.ShowPicDialog;
import com.fenvivan.media.view.main.LoginActivity;
import com.fenvivan.media.view.main.MainActivity;
import com.fenvivan.media.view.main.bar.BarDetailActivity;
import com.fenvivan.media.view.main.home.*;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The feeds, like, report, preview, search, post detail and topic page. */
@RunWith(RobolectricTestRunner.class)
public class PostsTest {
  /**
   * Reassigned on each page call and read by loggedOutUserIsSentToLogin, which checks the intents
   * this activity started.
   */
  private MainActivity main;

  @Before
  public void setUp() {
    HostApplication.server().reset();
    SPUtils.getInstance().clear();
  }

  /** MainActivity at a page; the page's fragment once its feed shows 5 rows. */
  private Fragment page(int index) {
    main = Robolectric.buildActivity(MainActivity.class).setup().get();
    ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(index);
    // Only index 0 maps to HomeAFragment; any other index is treated as HomeCFragment, which is
    // why the tests use 0 and 2.
    Class<?> type = index == 0 ? HomeAFragment.class : HomeCFragment.class;
    // Waits until the fragment is attached before the lookup on the next line, whose get() would
    // otherwise throw on an empty Optional.
    Screens.idleUntil(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
    Fragment f = main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    // Five rows is the size of the first page these feeds return.
    Screens.idleUntil(() -> data(list(f)).size() == 5);
    return f;
  }

  private static RecyclerView list(Fragment f) {
    return f.getView().findViewById(R.id.recycleView);
  }

  private static List<?> data(RecyclerView rv) {
    return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
  }

  private static List<String> ids(RecyclerView rv) {
    List<String> ids = new ArrayList<>();
    for (Object o : data(rv)) {
      // Each row's object is serialized back to JSON so the id can be read whatever its class; a
      // row whose object has no topic_post_id would throw NullPointerException.
      ids.add(new Gson().toJsonTree(((GroundMultiDTO) o).getObject()).getAsJsonObject().get("topic_post_id").getAsString());
    }
    return ids;
  }

  private static View row(RecyclerView rv, int i) {
    Screens.layout(rv);
    // findViewByPosition returns null for a position that is not laid out, so callers use rows
    // near the top or scroll to a row first.
    return rv.getLayoutManager().findViewByPosition(i);
  }

  /** The colour of a row's level badge. */
  private static int badge(View row) {
    // Reads the colour of the GradientDrawable behind tv_user_vip; any other background type
    // throws ClassCastException.
    return ((GradientDrawable) row.findViewById(R.id.tv_user_vip).getBackground()).getColor().getDefaultColor();
  }

  private static String text(View v, int id) {
    return ((TextView) v.findViewById(id)).getText().toString();
  }

  private static void click(View v, int id) {
    (id == 0 ? v : v.findViewById(id)).performClick();
    Screens.settle();
  }

  private static String started(Activity a) {
    Intent i = shadowOf(a).getNextStartedActivity();
    // The short class name is relative to the package, for example .view.main.LoginActivity, and
    // extras print as Bundle[{...}] or null; tests strip ".view.main." before comparing.
    return i.getComponent().getShortClassName() + " " + i.getExtras();
  }

  private static JsonObject row(String table, String id) {
    // Linear scan that returns null when the table holds no entry with that id.
    for (var e : HostApplication.server().db().getAsJsonArray(table)) {
      if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
    }
    return null;
  }

  @Test
  public void groundFeedPagesNewestFirst() {
    HomeAFragment f = (HomeAFragment) page(0);
    RecyclerView rv = list(f);
    // Newest first: the first page holds ids 215 down to 211, load more appends 210 down to 206,
    // and refresh drops the list back to five rows starting at 215.
    assertEquals("[215, 214, 213, 212, 211]", ids(rv).toString());
    List<String> texts = Screens.visibleTexts(row(rv, 0));
    assertTrue(texts.toString(), texts.containsAll(List.of("tv_title: 旅行日记", "tv_eye: 66", "tv_like: 2", "tv_size: 5张")));
    f.onLoadMore(f.getView().findViewById(R.id.smartRefresh));
    Screens.idleUntil(() -> data(rv).size() == 10);
    assertEquals("[210, 209, 208, 207, 206]", ids(rv).subList(5, 10).toString());
    f.onRefresh(f.getView().findViewById(R.id.smartRefresh));
    Screens.idleUntil(() -> data(rv).size() == 5);
    assertEquals("215", ids(rv).get(0));
  }

  @Test
  public void randomFeedReplacesOnPull() {
    HomeCFragment f = (HomeCFragment) page(2);
    RecyclerView rv = list(f);
    // The pull counts as done once row 0 is a different object, not merely an equal one, and every
    // id it brings must exist in posts.
    Object first = data(rv).get(0);
    f.onRefresh(f.getView().findViewById(R.id.smartRefresh));
    Screens.idleUntil(() -> data(rv).get(0) != first);
    assertEquals(5, data(rv).size());
    for (String id : ids(rv)) assertNotNull(row("posts", id));
    Screens.failedPull(f.getView().findViewById(R.id.smartRefresh), true);
  }

  @Test
  public void likeThenUnlike() {
    Screens.login("13800000001", "123456");
    RecyclerView rv = list(page(0));
    // Two taps on the same row: the first likes the post (count 2 to 3, filled icon, 1001 added to
    // lovers), the second unlikes it back to 2 with the plain icon. Screen and server are checked
    // each round.
    for (String loves : new String[] {"3", "2"}) {
      click(row(rv, 0), R.id.iv_like);
      Screens.idleUntil(() -> text(row(rv, 0), R.id.tv_like).equals(loves));
      boolean liked = loves.equals("3");
      ImageView icon = row(rv, 0).findViewById(R.id.iv_like);
      assertEquals(liked ? R.mipmap.icon_ground_like_s : R.mipmap.icon_ground_like_n,
          shadowOf(icon.getDrawable()).getCreatedFromResId());
      assertEquals(loves, row("posts", "215").get("loves").getAsString());
      assertEquals(liked, row("posts", "215").get("lovers").toString().contains("1001"));
    }
  }

  @Test
  public void reportNeedsReasonThenRecords() {
    Screens.login("13800000001", "123456");
    Fragment f = page(2);
    String post = ids(list(f)).get(0);
    // pick runs -1 then 1. The first send has no reason picked and only gives the pick-a-reason
    // toast; the second picks row 1, which is highlighted and stored as reason "2".
    for (int pick = -1; pick <= 1; pick += 2) {
      click(row(list(f), 0), R.id.iv_report);
      // The report dialog is a child fragment of the page under the empty tag, so the test waits
      // for it to be added.
      Screens.idleUntil(() -> f.getChildFragmentManager().findFragmentByTag("") instanceof ReportDialog);
      View dialog = f.getChildFragmentManager().findFragmentByTag("").getView();
      RecyclerView reasons = dialog.findViewById(R.id.recyclerView);
      assertEquals(5, data(reasons).size());
      if (pick > 0) {
        click(row(reasons, pick), 0);
        assertEquals(0xFFBC7CE2, ((TextView) row(reasons, pick).findViewById(R.id.tv_title)).getCurrentTextColor());
      }
      click(dialog, R.id.tv_send);
      String msg = pick > 0 ? "举报成功" : "请选择举报原因";
      Screens.idleUntil(() -> msg.equals(toast()));
    }
    // Exactly one report is stored, so the first send without a reason saved nothing.
    assertEquals("[{\"uid\":\"1001\",\"post\":\"" + post + "\",\"reason\":\"2\"}]",
        HostApplication.server().db().get("reports").toString());
  }

  @Test
  public void previewOpensAtFirstPictureAndTapCloses() {
    Fragment f = page(0);
    click(row(list(f), 0), R.id.ll_img_more);
    // The preview dialog's root view is the ViewPager2. It opens at item 0 of the post's five
    // pictures, and tapping the photo removes the dialog.
    ViewPager2 pager = (ViewPager2) ((ShowPicDialog) f.getChildFragmentManager().findFragmentByTag("")).getView();
    assertEquals(5, pager.getAdapter().getItemCount());
    assertEquals(0, pager.getCurrentItem());
    Screens.layout(pager);
    click(pager, R.id.photoView);
    assertNull(f.getChildFragmentManager().findFragmentByTag(""));
  }

  @Test
  public void searchTagsTopicsPostsAndClear() throws InterruptedException {
    Screens.login("13800000001", "123456");
    SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
    View flow = a.findViewById(R.id.flowLayout);
    // The hot tags load in this exact order. Tapping the first one copies it into the search box
    // and loads one topic and five posts.
    Screens.idleUntil(() -> Screens.visibleTexts(flow).equals(List.of("-: 旅行", "-: 美食", "-: 猫", "-: 摄影", "-: 狗狗")));
    RecyclerView bars = a.findViewById(R.id.recyclerView), posts = a.findViewById(R.id.recyclerView2);
    click(((android.view.ViewGroup) flow).getChildAt(0), 0);
    Screens.idleUntil(() -> data(posts).size() == 5 && data(bars).size() == 1);
    assertEquals("旅行", text(a.getWindow().getDecorView(), R.id.et_search));
    SmartRefreshLayout pull = a.findViewById(R.id.smartRefresh);
    Screens.failedPull(pull, false);
    // Login is repeated before load more; the second page adds one post, for six in total.
    Screens.login("13800000001", "123456");
    a.onLoadMore(pull);
    Screens.idleUntil(() -> data(posts).size() == 6);
    assertEquals("旅行日记", text(row(bars, 0), R.id.tv_topic_title));
    row(bars, 0).performClick();
    assertEquals("bar.BarDetailActivity Bundle[{topic_id=101}]", started(a).replace(".view.main.", ""));
    ((TextView) a.findViewById(R.id.et_search)).setText("猫");
    // A wall-clock wait after changing the text. The list still holds the six earlier posts when
    // row 5 is liked, then it reloads to the two posts for the new text and no topics, and the
    // like stays stored.
    Thread.sleep(500);
    String liked = ids(posts).get(5);
    row(posts, 5).findViewById(R.id.iv_like).performClick();
    Screens.idleUntil(() -> data(bars).isEmpty() && data(posts).size() == 2);
    Screens.settle();
    assertTrue(row("posts", liked).get("lovers").toString().contains("1001"));
    assertEquals("[208, 203]", ids(posts).toString());
    // Clearing the search shows the hot tags again and hides the results; cancel then finishes the
    // activity.
    click(a.getWindow().getDecorView(), R.id.iv_delete);
    assertEquals(View.VISIBLE, a.findViewById(R.id.ll_hot).getVisibility());
    assertEquals(View.GONE, a.findViewById(R.id.scrollView).getVisibility());
    click(a.getWindow().getDecorView(), R.id.tv_cancel);
    assertTrue(a.isFinishing());
  }

  @Test
  public void postDetailShowsAuthorTextPicturesCounts() {
    // Opens the detail page straight from an intent carrying post_id. The visible texts must match
    // this list exactly and in order, and ll_img holds one child per picture.
    Activity a = Robolectric.buildActivity(HomeDetailActivity.class,
        new Intent().putExtra("post_id", "204")).setup().get();
    Screens.idleUntil(() -> text(a.getWindow().getDecorView(), R.id.tv_user_name).equals("小明"));
    assertEquals(List.of("tv_user_name: 小明", "tv_user_vip: 普通用户", "tv_content: 摄影入门：逆光人像怎么拍",
        "tv_eye: 浏览：210", "tv_like: 点赞：15"), Screens.visibleTexts(a.getWindow().getDecorView()));
    assertEquals(4, ((android.view.ViewGroup) a.findViewById(R.id.ll_img)).getChildCount());
  }

  @Test
  public void topicPagePagesAndFollows() {
    Screens.login("13800000001", "123456");
    BarDetailActivity a = Robolectric.buildActivity(BarDetailActivity.class,
        new Intent().putExtra("topic_id", "101")).setup().get();
    View root = a.getWindow().getDecorView();
    RecyclerView rv = a.findViewById(R.id.recycleView);
    Screens.idleUntil(() -> data(rv).size() == 5);
    assertEquals(List.of("tv_bar_name: 旅行日记", "tv_bar_follow_num: 关注人数：120", "tv_bar_follow: 已关注"),
        Screens.visibleTexts(root).subList(0, 3));
    // All five rows at once: each level badge keeps its own colour, grey for 阿杰 and gold for 小红.
    int all = View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY);
    // Measuring and laying the list out 5000 px tall binds all five rows at once instead of only
    // those in the viewport.
    rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY), all);
    rv.layout(0, 0, rv.getWidth(), 5000);
    assertEquals(0x4D999999, badge(rv.getLayoutManager().findViewByPosition(0)));
    assertEquals(0x4DD4AF37, badge(rv.getLayoutManager().findViewByPosition(1)));
    // Load more adds a sixth row. Unfollowing then flips the button, drops the count from 120 to
    // 119 and leaves the stored followers empty.
    a.onLoadMore(a.findViewById(R.id.smartRefresh));
    Screens.idleUntil(() -> data(rv).size() == 6);
    click(root, R.id.tv_bar_follow);
    Screens.idleUntil(() -> text(root, R.id.tv_bar_follow).equals("关注"));
    assertEquals("关注人数：119", text(root, R.id.tv_bar_follow_num));
    assertEquals("[]", row("topics", "101").get("followers").toString());
    // Row 0 is post 215, so tapping it opens the post detail with that id.
    row(rv, 0).performClick();
    assertEquals("home.HomeDetailActivity Bundle[{post_id=215}]", started(a).replace(".view.main.", ""));
  }

  @Test
  public void loggedOutUserIsSentToLogin() {
    // Both the ground page (0) and the random page (2) are checked, and only page 0 adds
    // ll_search, which is tapped on the fragment view rather than on a row. Every tap while logged
    // out must start LoginActivity with no extras, and the id serves as the failure message.
    for (int index : new int[] {0, 2}) {
      Fragment f = page(index);
      List<Integer> ids = new ArrayList<>(List.of(R.id.iv_like, R.id.iv_report, R.id.iv_img));
      if (index == 0) ids.add(R.id.ll_search);
      for (int id : ids) {
        click(id == R.id.ll_search ? f.getView() : row(list(f), 0), id);
        assertEquals(id + "", ".view.main.LoginActivity null", started(main));
      }
    }
  }
}
