package com.fenvivan.media;

import static android.os.Looper.getMainLooper;
import static com.fenvivan.media.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.fenvivan.media.constant.Constants;
import com.fenvivan.media.dto.AndroidJs;
import com.fenvivan.media.view.main.LoginActivity;
import com.fenvivan.media.view.main.MainActivity;
import com.fenvivan.media.view.main.WebActivity;
import com.fenvivan.media.view.main.mine.AboutUsActivity;
import com.fenvivan.media.view.main.mine.MineFragment;
import com.fenvivan.media.view.main.mine.PhoneInfoActivity;
import com.fenvivan.media.view.main.mine.SettingActivity;
import com.fenvivan.media.view.main.mine.VipCenterActivity;
import com.fenvivan.media.view.main.shop.ShopFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Log in, settings and log out, phone info, about us, web pages and Mine's header. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
  private ActivityController<MainActivity> main;

  @Before
  public void setUp() {
    HostApplication.server().reset();
    SPUtils.getInstance().clear();
  }

  /** MainActivity on the Mine page; returns Mine's root view. */
  private View mine() {
    main = Robolectric.buildActivity(MainActivity.class).setup();
    ((ViewPager) main.get().findViewById(R.id.view_pager)).setCurrentItem(6);
    Screens.settle();
    return fragment(MineFragment.class).getView();
  }

  private <T> T fragment(Class<T> type) {
    for (Object f : main.get().getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
    throw new AssertionError(type);
  }

  private static void click(View root, int id) {
    root.findViewById(id).performClick();
    shadowOf(getMainLooper()).idle();
  }

  /** Clicks and returns the activity started by it, set up. */
  private static <T extends Activity> T open(Activity from, View root, int id, Class<T> type) {
    click(root, id);
    Intent next = shadowOf(from).getNextStartedActivity();
    assertEquals(type.getName(), next.getComponent().getClassName());
    return Robolectric.buildActivity(type, next).setup().get();
  }

  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  @Test
  public void logInStoresUserAndMineShowsIt() {
    View mine = mine();
    assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_un_login).getVisibility());
    LoginActivity login = open(main.get(), mine, R.id.tv_login, LoginActivity.class);
    ((EditText) login.findViewById(R.id.et_phone)).setText("13800000002");
    ((EditText) login.findViewById(R.id.et_password)).setText("123456");
    click(login.getWindow().getDecorView(), R.id.tv_login);
    Screens.idleUntil(login::isFinishing);
    SPUtils sp = SPUtils.getInstance();
    assertEquals("1002", sp.getString(Constants.USER_ID));
    assertTrue(sp.getString(Constants.USER_HEAD).endsWith("/files/head2.png"));
    assertEquals(2, sp.getInt(Constants.USER_VIP));

    main.pause().resume();
    Screens.idleUntil(() -> text(mine, R.id.tv_user_name).equals("小红"));
    assertEquals("季度会员", text(mine, R.id.tv_vip_name));
    assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_login).getVisibility());
    RecyclerView tasks = mine.findViewById(R.id.recycleView);
    Screens.idleUntil(() -> tasks.getAdapter().getItemCount() == 4);
    assertEquals(View.VISIBLE, tasks.getVisibility());
    assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_task).getVisibility());

    HostApplication.server().reset();
    SmartRefreshLayout pull = mine.findViewById(R.id.smartRefresh);
    pull.autoRefresh();
    Screens.rests(pull);
  }

  @Test
  public void loginRefusesEmptyFieldsAndWrongPassword() {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    View root = login.getWindow().getDecorView();
    click(root, R.id.tv_login);
    assertEquals("请输入手机号", toast());
    ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
    click(root, R.id.tv_login);
    assertEquals("请输入密码", toast());
    ((EditText) login.findViewById(R.id.et_password)).setText("654321");
    click(root, R.id.tv_login);
    Screens.idleUntil(() -> toast().equals("手机号或密码错误"));
    assertFalse(login.isFinishing());
    assertEquals("", SPUtils.getInstance().getString(Constants.USER_ID));
  }

  @Test
  public void logOutShowsLoggedOutPanels() {
    Screens.login("13800000001", "123456");
    View mine = mine();
    Screens.idleUntil(() -> text(mine, R.id.tv_user_name).equals("小明"));
    SettingActivity setting = open(main.get(), mine, R.id.tv_setting, SettingActivity.class);
    View root = setting.getWindow().getDecorView();
    click(root, R.id.tv_phone_info);
    assertEquals(PhoneInfoActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    click(root, R.id.tv_logout);
    assertTrue(setting.isFinishing());
    assertEquals("", SPUtils.getInstance().getString(Constants.USER_ID));
    assertEquals("", SPUtils.getInstance().getString(Constants.USER_TOKEN));
    main.pause().resume();
    assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_un_login).getVisibility());
    assertEquals(View.GONE, mine.findViewById(R.id.ll_login).getVisibility());
    assertEquals(View.VISIBLE, fragment(ShopFragment.class).getView().findViewById(R.id.ll_un_login).getVisibility());
  }

  @Test
  public void phoneInfoShowsDeviceAndChannel() {
    PhoneInfoActivity info = Robolectric.buildActivity(PhoneInfoActivity.class).setup().get();
    View root = info.getWindow().getDecorView();
    assertEquals("Model: " + Build.MODEL, text(root, R.id.tv_e));
    assertEquals("Channel: AiShare", text(root, R.id.tv_g));
    click(root, R.id.iv_back);
    assertTrue(info.isFinishing());
  }

  @Test
  public void aboutUsShowsServerAppInfo() {
    View mine = mine();
    AboutUsActivity about = open(main.get(), mine, R.id.ll_f, AboutUsActivity.class);
    View root = about.getWindow().getDecorView();
    Screens.idleUntil(() -> text(root, R.id.tv_qq).equals("QQ: 10001"));
    assertEquals("一个分享图片、视频和生活点滴的社区。", text(root, R.id.tv_content));
    assertEquals("工作时间: 周一至周五 9:00-18:00", text(root, R.id.tv_time));
    assertEquals("微信: media_service", text(root, R.id.tv_wechat));
    assertEquals("邮箱: service@example.com", text(root, R.id.tv_email));
    Screens.idleUntil(() -> ((ImageView) root.findViewById(R.id.iv_img)).getDrawable() != null);
  }

  private static String page(Activity from, View root, int id) {
    click(root, id);
    Screens.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
    Intent next = shadowOf(from).getNextStartedActivity();
    assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
    return next.getStringExtra("url");
  }

  @Test
  public void h5EntriesOpenServerPages() {
    View mine = mine();
    String base = "http://127.0.0.1:" + HostApplication.server().port() + "/files/";
    assertEquals(base + "service_center.html", page(main.get(), mine, R.id.ll_e));
    assertEquals(base + "disclaimer.html", page(main.get(), mine, R.id.ll_g));
    assertEquals(base + "privacy_agreement.html", page(main.get(), mine, R.id.ll_h));
    Screens.login("13800000001", "123456");
    VipCenterActivity vip = Robolectric.buildActivity(VipCenterActivity.class).setup().get();
    String url = page(vip, vip.getWindow().getDecorView(), R.id.tv_protocol);
    assertEquals(base + "recharge_agreement.html", url);

    Intent intent = new Intent().putExtra("url", url);
    WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    WebView view = web.findViewById(R.id.webView);
    assertEquals(url, shadowOf(view).getLastLoadedUrl());
    ((AndroidJs) shadowOf(view).getJavascriptInterface("android")).toBack();
    assertTrue(web.isFinishing());
    web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    view = web.findViewById(R.id.webView);
    ((AndroidJs) shadowOf(view).getJavascriptInterface("android")).showFailed();
    assertTrue(web.isFinishing());
    assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
  }
}
