/*
 * Launches one activity of the app under Robolectric and records what it shows. When app.user is
 * set, it first logs in through Screens.login, which stores the uid and token before any activity
 * is created. It then takes the launch intent from the package's launcher entry or from
 * app.activity, adds any string extras, and sets up the activity. Once the main looper has
 * settled, it writes a screenshot and the visible texts to the output folder and prints them.
 */
package com.fenvivan.media;

import android.app.Activity;
import android.content.Intent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test (its name matches no surefire include): runs the app under Robolectric against the
 * server from stubs/. mvn -q test -Dtest=AppRunner [-Dapp.activity=CLASS] [-Dapp.extras=k=v,k=v]
 * [-Dapp.user=PHONE:PASSWORD] [-Dapp.out=DIR] writes DIR/screen.png and DIR/screen.txt
 * (default target/app-run) and prints the screen's visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRunner {
  @Test
  public void run() throws Exception {
    File out = new File(System.getProperty("app.out", "target/app-run"));
    String user = System.getProperty("app.user", "");
    if (!user.isEmpty()) {
      // The value must contain a colon; any text after a second colon is dropped.
      Screens.login(user.split(":")[0], user.split(":")[1]);
    }
    String pkg = RuntimeEnvironment.getApplication().getPackageName();
    Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
    String name = System.getProperty("app.activity", "");
    if (!name.isEmpty()) {
      // A name starting with "." is taken as relative to the package, so pkg "a.b" with ".Main"
      // gives "a.b.Main".
      intent = new Intent().setClassName(pkg, name.startsWith(".") ? pkg + name : name);
    }
    // Each entry is split at its first '=', so "q=a=b" adds extra q with value "a=b". Entries
    // without '=', such as the empty string from an unset property, are skipped, and every extra
    // is added as a String.
    for (String extra : System.getProperty("app.extras", "").split(",")) {
      if (extra.contains("=")) {
        intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
      }
    }
    // asSubclass throws ClassCastException when the named class is not an Activity.
    Class<? extends Activity> cls =
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
    // Lets replies from worker threads and image loads reach the views before the screenshot.
    Screens.settle();
    Screens.screenshot(activity, new File(out, "screen.png"));
    List<String> texts = Screens.visibleTexts(activity.getWindow().getDecorView());
    Files.write(new File(out, "screen.txt").toPath(), texts, StandardCharsets.UTF_8);
    System.out.println("launched " + cls.getName() + " -> " + out.getAbsolutePath() + "/screen.png");
    texts.forEach(t -> System.out.println("  " + t));
  }
}
