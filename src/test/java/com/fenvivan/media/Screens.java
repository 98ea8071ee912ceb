package com.fenvivan.media;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.fenvivan.media.constant.Constants;
import com.google.gson.JsonElement;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test helpers: wait for replies, log in, lay out, screenshot and text-dump a window. */
public final class Screens {
  private Screens() {}

  /** Idles the main looper until the condition holds (replies come from OkHttp threads). */
  public static void idleUntil(BooleanSupplier condition) {
    long deadline = System.currentTimeMillis() + 10_000;
    while (true) {
      shadowOf(getMainLooper()).idle();
      if (condition.getAsBoolean()) return;
      if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out waiting");
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  /** Idles, moving the clock on, until the layout's refresh or load-more spinner has stopped. */
  public static void rests(SmartRefreshLayout layout) {
    idleUntil(() -> {
      shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
      return layout.getState() == RefreshState.None;
    });
  }

  /** A refresh (or load-more) with the server down: its spinner still stops. */
  public static void failedPull(SmartRefreshLayout pull, boolean refresh) {
    HostApplication.whileDown(() -> {
      if (refresh) pull.autoRefresh();
      else pull.autoLoadMore();
      rests(pull);
    });
  }

  /** Idles a while so Glide and late replies settle. */
  public static void settle() {
    for (int i = 0; i < 20; i++) {
      shadowOf(getMainLooper()).idle();
      try {
        Thread.sleep(25);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  /** The text of the latest toast (utilcode shows a custom view), or null when none was shown. */
  public static String toast() {
    shadowOf(getMainLooper()).idle();
    Toast toast = ShadowToast.getLatestToast();
    return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
  }

  /** Logs in at the server and stores the user as LoginActivity does; returns the uid. */
  public static String login(String phone, String password) {
    String token = HostApplication.server().login(phone, password);
    String uid = null;
    for (JsonElement u : HostApplication.server().db().getAsJsonArray("users")) {
      if (phone.equals(u.getAsJsonObject().get("phone").getAsString())) {
        uid = u.getAsJsonObject().get("uid").getAsString();
      }
    }
    SPUtils.getInstance().put(Constants.USER_ID, uid);
    SPUtils.getInstance().put(Constants.USER_TOKEN, token);
    return uid;
  }

  /** Measures and lays out the window that holds the view, as a frame would. */
  static View layout(View view) {
    View decor = view.getRootView();
    int w = view.getResources().getDisplayMetrics().widthPixels;
    int h = view.getResources().getDisplayMetrics().heightPixels;
    decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
    decor.layout(0, 0, w, h);
    return decor;
  }

  /** Draws the decor view into a bitmap (needs @GraphicsMode(NATIVE) for real pixels) and writes a PNG. */
  static void screenshot(Activity activity, File png) throws IOException {
    View decor = layout(activity.getWindow().getDecorView());
    Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    decor.draw(new Canvas(bitmap));
    png.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }

  /** "id: text" for every TextView shown inside the window (Buttons included). */
  public static List<String> visibleTexts(View root) {
    layout(root);
    List<String> out = new ArrayList<>();
    collect(root, out);
    return out;
  }

  private static void collect(View v, List<String> out) {
    if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return;
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
      String id = v.getId() == View.NO_ID ? "-" : v.getResources().getResourceEntryName(v.getId());
      out.add(id + ": " + ((TextView) v).getText());
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
    }
  }
}
