/*
 * Logs user 13800000001 in before MainActivity starts, then drives Mine's four task rows and the
 * shop page. Balances are read from the server's first user, and the shop's tv_money label is
 * checked too. Dialogs are looked up by the empty tag in the child fragment manager of whichever
 * fragment page() last found. From the asserted numbers, that user starts at 8.00, the sign-in
 * packet pays 0.50, row 0's item costs 5.00 and row 1's costs 20.00.
 */
package com.fenvivan.media;

import static com.fenvivan.media.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.fenvivan.media.view.dialog.ExchangeDialog;
import com.fenvivan.media.view.dialog.ExchangeRedDialog;
import com.fenvivan.media.view.dialog.RedPacketDialog;
import com.fenvivan.media.view.main.MainActivity;
import com.fenvivan.media.view.main.PublishActivity;
import com.fenvivan.media.view.main.mine.MineFragment;
import com.fenvivan.media.view.main.shop.ShopFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Mine's tasks and their red packets; exchanging in the shop. */
@RunWith(RobolectricTestRunner.class)
public class TaskShopTest {
  private MainActivity activity;
  /**
   * Set by page(), and read by dialog() and the shortfall checks, so page() must run before
   * either.
   */
  private Fragment shown;

  @Before
  public void setUp() {
    HostApplication.server().reset();
    SPUtils.getInstance().clear();
    // Login must come before the activity is built, so Mine's tasks load for this user.
    Screens.login("13800000001", "123456");
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  private View page(int page, Class<?> type) {
    ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(page);
    Screens.settle();
    // The pager keeps several pages alive, so the fragment is found by class rather than by
    // position.
    shown = activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    return shown.getView();
  }

  private int current() {
    return ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem();
  }

  static void click(View root, int id) {
    root.findViewById(id).performClick();
    Screens.settle();
  }

  static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  private static String balance() {
    return HostApplication.server().db().getAsJsonArray("users").get(0).getAsJsonObject().get("balance").getAsString();
  }

  /** The shown fragment's dialog view, once it is of that class. */
  private View dialog(Class<?> type) {
    // Every dialog here is shown under the empty tag, so waiting for its class tells one dialog
    // from the one before it.
    Screens.idleUntil(() -> type.isInstance(shown.getChildFragmentManager().findFragmentByTag("")));
    // Layout is forced so that visibleTexts and clicks see the dialog's views with real bounds.
    return Screens.layout(shown.getChildFragmentManager().findFragmentByTag("").getView());
  }

  /** Mine's row of that task type, once its iv_finish shows that icon. */
  private View task(int type, int icon) {
    RecyclerView list = page(6, MineFragment.class).findViewById(R.id.recycleView);
    Screens.idleUntil(() -> list.getAdapter().getItemCount() == 4 && Screens.layout(list) != null && shadowOf(
        ((ImageView) list.getChildAt(type - 1).findViewById(R.id.iv_finish)).getDrawable()).getCreatedFromResId() == icon);
    return list.getChildAt(type - 1);
  }

  @Test
  public void tasksActAndClaimOnce() {
    assertEquals("每日签到", text(task(1, R.mipmap.ic_task_todo), R.id.tv_title));
    click(task(2, R.mipmap.ic_task_todo), R.id.iv_finish);
    assertEquals(PublishActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    click(task(3, R.mipmap.ic_task_todo), R.id.iv_finish);
    assertEquals(3, current());
    click(task(4, R.mipmap.ic_task_todo), R.id.iv_finish);
    assertEquals(0, current());

    click(task(1, R.mipmap.ic_task_todo), R.id.iv_finish);
    assertEquals("签到成功", toast());
    click(task(1, R.mipmap.ic_task_get), R.id.iv_finish);
    View packet = dialog(RedPacketDialog.class);
    assertEquals("[tv_title: 每日签到, tv_money: 0.50元, tv_confirm: 去兑换]", Screens.visibleTexts(packet).toString());
    // Claiming the packet raises the balance from 8.00 to 8.50.
    assertEquals("8.50", balance());
    click(task(1, R.mipmap.ic_task_done), R.id.iv_finish);
    // Tapping the task again once it shows the done icon pays nothing more.
    assertEquals("8.50", balance());
    click(packet, R.id.tv_confirm);
    // The packet's exchange button leads to the shop page.
    assertEquals(5, current());
  }

  /** Confirms the exchange of that shop row's item. */
  private void exchange(int row) {
    RecyclerView list = page(5, ShopFragment.class).findViewById(R.id.recycleView);
    Screens.idleUntil(() -> list.getAdapter().getItemCount() == 3);
    Screens.layout(list);
    click(list.getChildAt(row), R.id.tv_exchange);
    click(dialog(ExchangeDialog.class), R.id.tv_confirm);
  }

  /** Taps the task of that type in the shortfall dialog, after checking the shortfall. */
  private void shortTask(int type, String lack) {
    View red = dialog(ExchangeRedDialog.class);
    assertEquals("红包余额不足，还差" + lack + "元，做任务赚红包", text(red, R.id.tv_money));
    click(((RecyclerView) red.findViewById(R.id.recycleView)).getChildAt(type - 1), R.id.iv_finish);
  }

  private void money(String balance) {
    View shop = page(5, ShopFragment.class);
    Screens.idleUntil(() -> text(shop, R.id.tv_money).equals(balance));
  }

  @Test
  public void exchangesOrOffersTasks() {
    // 8.00 minus row 0's 5.00 leaves 3.00, both on the shop label and on the server.
    money("8.00元");
    exchange(0);
    money("3.00元");
    assertEquals("兑换成功", toast());
    assertEquals("3.00", balance());

    exchange(1);
    // Row 1 costs 20.00, so 3.00 falls 17.00 short. Task 1 in the shortfall list signs in and
    // closes the dialog.
    shortTask(1, "17.00");
    assertEquals("签到成功", toast());
    assertFalse(shown.getChildFragmentManager().findFragmentByTag("") instanceof ExchangeRedDialog);
    exchange(1);
    shortTask(1, "17.00");
    // Opening the shortfall again, task 1 can now be claimed, so tapping it shows the red packet.
    // The balance becomes 3.50 and the shortfall 16.50.
    assertEquals("每日签到", text(dialog(RedPacketDialog.class), R.id.tv_title));
    money("3.50元");
    exchange(1);
    shortTask(3, "16.50");
    assertEquals(3, current());
    exchange(1);
    shortTask(2, "16.50");
    // Task 2 starts PublishActivity and closes the shortfall dialog, as task 1 did.
    assertEquals(PublishActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    assertFalse(shown.getChildFragmentManager().findFragmentByTag("") instanceof ExchangeRedDialog);
  }
}
