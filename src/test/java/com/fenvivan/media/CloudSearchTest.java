/*
 * Drives the cloud search screen under Robolectric against the stub server. setUp resets the
 * server data and preferences, logs in, opens the screen and searches ".mp4" until six results
 * show, and each test then works on those six rows. select lays the list out before tapping a
 * row's iv_select, and click drains the main looper after each tap, so the adapter and bottom bar
 * reflect the tap before any assertion. Rename, delete and download are checked both on screen and
 * in stored state: the server's cloud_files table through file(id), or the activity's files
 * directory.
 */
package com.fenvivan.media;

import static android.os.Looper.getMainLooper;
import static com.fenvivan.media.Screens.toast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.fenvivan.media.adapter.CloudSearchListAdapter;
import com.fenvivan.media.view.main.cloud.CloudSearchActivity;
import com.fenvivan.media.view.main.cloud.ShowVideoActivity;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Cloud video search, selection and its bottom bar, rename, delete, download, playing. */
@RunWith(RobolectricTestRunner.class)
public class CloudSearchTest {
  /**
   * Set fresh in setUp for every test; list is the results RecyclerView and adapter is its
   * adapter.
   */
  private CloudSearchActivity activity;
  private RecyclerView list;
  private CloudSearchListAdapter adapter;

  @Before
  public void setUp() {
    // The reset and clear run before login, so each test starts from the server's seed data with
    // no preferences left by an earlier test.
    HostApplication.server().reset();
    SPUtils.getInstance().clear();
    Screens.login("13800000001", "123456");
    activity = Robolectric.buildActivity(CloudSearchActivity.class).setup().get();
    list = activity.findViewById(R.id.recyclerView);
    adapter = (CloudSearchListAdapter) list.getAdapter();
    ((EditText) activity.findViewById(R.id.et_search)).setText(".mp4");
    TextView result = activity.findViewById(R.id.tv_result);
    // 1001's six videos (not 1002's, nor folders and photos), all on the one page the screen asks for
    Screens.idleUntil(() -> result.getText().toString().equals("文件搜索结果(6)"));
    // The adapter is checked too because the heading only shows a count; the tests index rows 0 to
    // 5 of this data.
    assertEquals(6, adapter.getData().size());
  }

  private void click(View view) {
    view.performClick();
    // performClick can leave work posted on the main looper; idling runs it so callers can assert
    // right after.
    shadowOf(getMainLooper()).idle();
  }

  private void select(int row) {
    // findViewHolderForAdapterPosition returns null for rows that have not been bound, so without
    // this layout the next line could throw NullPointerException.
    Screens.layout(list);
    click(list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_select));
  }

  private boolean bar() {
    // Only VISIBLE counts as shown; INVISIBLE and GONE both read as false.
    return activity.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE;
  }

  @Test
  public void selectsOneRowWithBottomBar() {
    assertTrue(Screens.visibleTexts(list).contains("tv_name: 旅行vlog.mp4"));
    select(0);
    // Selecting row 1 after row 0 clears row 0, so at most one row is selected; tapping row 1
    // again deselects it and hides the bar.
    select(1);
    assertFalse(adapter.getItem(0).isIs_select());
    assertTrue(adapter.getItem(1).isIs_select() && bar());
    select(1);
    assertFalse(adapter.getItem(1).isIs_select() || bar());
  }

  private void rename(String name) {
    click(activity.findViewById(R.id.tv_rename));
    // The rename dialog is the fragment added under the empty tag; the positive button submits
    // whatever et_name holds.
    AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("")).getDialog();
    ((EditText) dialog.findViewById(R.id.et_name)).setText(name);
    click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
  }

  private JsonObject file(String id) {
    // Linear scan of cloud_files by id that returns null when nothing matches, which is how
    // deletes checks the removal.
    return HostApplication.server().db().getAsJsonArray("cloud_files").asList().stream().map(e -> e.getAsJsonObject())
        .filter(f -> f.get("id").getAsString().equals(id)).findFirst().orElse(null);
  }

  @Test
  public void renames() {
    select(0);
    String id = adapter.getItem(0).getId();
    // An empty name only raises a toast and keeps the selection and bar; a valid name then renames
    // row 0, hides the bar and is stored on the server under the same id.
    rename("");
    Screens.idleUntil(() -> "名称不能为空".equals(toast()));
    assertTrue(bar());
    rename("海边.mp4");
    Screens.idleUntil(() -> "海边.mp4".equals(adapter.getItem(0).getName()));
    assertFalse(bar());
    assertEquals("海边.mp4", file(id).get("name").getAsString());
  }

  @Test
  public void deletes() {
    select(0);
    String id = adapter.getItem(0).getId();
    click(activity.findViewById(R.id.tv_delete));
    // Five rows means exactly one fewer than the six from setUp.
    Screens.idleUntil(() -> adapter.getData().size() == 5);
    assertNull(file(id));
    // Selecting after the delete still works and shows the bar again.
    select(0);
    assertTrue(adapter.getItem(0).isIs_select() && bar());
  }

  @Test
  public void downloadsIntoFiles() throws Exception {
    select(1);
    click(activity.findViewById(R.id.tv_download));
    Screens.idleUntil(() -> "下载完成".equals(toast()));
    // The download is saved in getFilesDir under the row's display name, and its bytes must equal
    // the stub resource video1.mp4.
    File file = new File(activity.getFilesDir(), adapter.getItem(1).getName());
    assertArrayEquals(StubServer.class.getResourceAsStream("/stubserver/files/video1.mp4").readAllBytes(),
        Files.readAllBytes(file.toPath()));
  }

  @Test
  public void videoRowOpensPlayer() {
    Screens.layout(list);
    // Tapping the row body, not iv_select, starts the player; that intent is replayed into a new
    // ShowVideoActivity, which must show the name, load the row's url into the VideoView and be
    // playing.
    click(list.findViewHolderForAdapterPosition(0).itemView);
    Intent intent = shadowOf(activity).getNextStartedActivity();
    ShowVideoActivity player = Robolectric.buildActivity(ShowVideoActivity.class, intent).setup().get();
    assertTrue(Screens.visibleTexts(player.getWindow().getDecorView()).contains("tv_name: 旅行vlog.mp4"));
    VideoView video = player.findViewById(R.id.videoView);
    assertEquals(adapter.getItem(0).getUrl(), shadowOf(video).getVideoURIString());
    assertTrue(video.isPlaying());
  }
}
