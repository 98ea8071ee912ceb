/*
 * Checks the red packet records, the paged refund records and the VIP centre against the stub
 * server, with user 1001 logged in. rows builds the given activity only on its first call in a
 * test and waits until its recycleView holds the expected count, so a second call waits on the
 * same screen for a new count. selected reads which of three level rows carry the selected
 * background, and click reuses TaskShopTest's helper on the decor view.
 */
package com.fenvivan.media;

import static com.fenvivan.media.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.fenvivan.media.view.main.mine.RedPacketCenterActivity;
import com.fenvivan.media.view.main.mine.RefundActivity;
import com.fenvivan.media.view.main.mine.VipCenterActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/** Red packet and refund records; the VIP centre, whose purchase stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class RecordsVipTest {
  /**
   * Null at the start of each test, since JUnit makes a new instance per test; set by the first
   * rows call.
   */
  private Activity activity;

  @Before
  public void setUp() {
    HostApplication.server().reset();
    SPUtils.getInstance().clear();
    Screens.login("13800000001", "123456");
  }

  private RecyclerView rows(Class<? extends Activity> type, int count) {
    // Once an activity exists, the type argument is ignored.
    if (activity == null) activity = Robolectric.buildActivity(type).setup().get();
    RecyclerView list = activity.findViewById(R.id.recycleView);
    Screens.idleUntil(() -> list.getAdapter().getItemCount() == count);
    Screens.layout(list);
    return list;
  }

  private List<String> texts() {
    return Screens.visibleTexts(activity.getWindow().getDecorView());
  }

  @Test
  public void redPacketRecords() {
    RecyclerView list = rows(RedPacketCenterActivity.class, 5);
    assertTrue(texts().contains("tv_money: 8.00元"));
    assertEquals("[tv_title: 兑换 视频会员周卡, tv_time: 2024-05-05 10:00:00, tv_amount: -5.00元]",
        Screens.visibleTexts(list.getChildAt(0)).toString());
  }

  @Test
  public void refundRecordsPage() {
    rows(RefundActivity.class, 5);
    ((SmartRefreshLayout) activity.findViewById(R.id.smartRefresh)).autoLoadMore();
    ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    RecyclerView list = rows(RefundActivity.class, 6);
    // Row 5 is scrolled into view and laid out, because findViewByPosition returns null for rows
    // outside the viewport.
    list.scrollToPosition(5);
    Screens.layout(list);
    assertEquals("[tv_title: 季度会员, tv_price: 88.00, tv_time: 2024-04-25 16:20:00, tv_status: 审核中]",
        Screens.visibleTexts(list.getLayoutManager().findViewByPosition(5)).toString());
  }

  private void click(int id) {
    TaskShopTest.click(activity.getWindow().getDecorView(), id);
  }

  /** Which level rows are selected (x), as their backgrounds show. */
  private String selected(RecyclerView levels) {
    Screens.layout(levels);
    String out = "";
    for (int i = 0; i < 3; i++) {
      // Writes x when the background came from bg_st_894fb2_10c and - otherwise; only the first
      // three children are read, so three rows must be laid out.
      out += shadowOf(levels.getChildAt(i).getBackground()).getCreatedFromResId() == R.drawable.bg_st_894fb2_10c ? "x" : "-";
    }
    return out;
  }

  @Test
  public void vipCentreChoosesAndStaysUnpaid() throws InterruptedException {
    RecyclerView levels = rows(VipCenterActivity.class, 3);
    assertTrue(texts().contains("tv_user_name: 小明") && texts().contains("tv_vip_day: 暂未开通会员"));
    assertEquals(4, ((RecyclerView) activity.findViewById(R.id.recycleView_icon)).getAdapter().getItemCount());
    assertEquals("x--", selected(levels));
    levels.getChildAt(1).performClick();
    Screens.settle();
    assertEquals("-x-", selected(levels));

    JsonArray orders = HostApplication.server().db().getAsJsonArray("orders");
    // The first tap on iv_agree leaves the agreement unticked, so send is refused and no order is
    // created; the second tap below ticks it again.
    click(R.id.iv_agree);
    click(R.id.tv_send);
    assertEquals("请先同意充值协议", toast());
    assertEquals(0, orders.size());

    // Alipay answers unpaid, so the page stays; WeChat (not installed) sends nothing.
    click(R.id.iv_agree);
    click(R.id.ll_zhifubao);
    ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
    click(R.id.tv_send);
    Screens.idleUntil(() -> "充值失败".equals(toast()));
    Thread.sleep(1600); // the page refuses a purchase within 1.5 s (wall clock) of the last one
    click(R.id.ll_chat);
    click(R.id.tv_send);
    // Both attempts are stored as orders: level 702, pay_type 1 and then 2, paid false, and the
    // page stays open.
    Screens.idleUntil(() -> orders.size() == 2);
    Screens.settle();
    for (int i = 0; i < 2; i++) {
      JsonObject o = orders.get(i).getAsJsonObject();
      assertEquals("702 " + (i + 1) + " false", o.get("level_id").getAsString() + " " + o.get("pay_type") + " " + o.get("paid"));
    }
    assertFalse(activity.isFinishing());
  }
}
