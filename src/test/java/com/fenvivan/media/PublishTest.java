/*
 * Tests the publish screen under Robolectric, with user 1001 logged in after a server reset. open
 * waits for four topic rows, and write fills in the text and taps the first topic. pick taps the
 * add tile and feeds the activity a GET_CONTENT result holding real temp files: one through
 * setData, and further ones through ClipData. tiles reads the adapter rows back as file names,
 * with the first tile reading 0000. publish taps send, waits for the activity to finish and
 * fetches the newest post of 1001 from the API, so the stored result can be checked.
 */
package com.fenvivan.media;

import static android.os.Looper.getMainLooper;
import static com.fenvivan.media.Screens.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.fenvivan.media.adapter.PublishAdapter;
import com.fenvivan.media.dto.PublishMultiListDTO;
import com.fenvivan.media.view.main.MainActivity;
import com.fenvivan.media.view.main.PublishActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Publishing a post with pictures, the refusals, and the tiles. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
  /**
   * Files created here are deleted after each test.
   */
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @Before
  public void setUp() {
    HostApplication.server().reset();
    SPUtils.getInstance().clear();
    Screens.login("13800000001", "123456");
  }

  private PublishActivity open() {
    PublishActivity a = Robolectric.buildActivity(PublishActivity.class).setup().get();
    RecyclerView bars = a.findViewById(R.id.rv_bar);
    // All four topics must be bound before write can tap the first one.
    Screens.idleUntil(() -> bars.getAdapter().getItemCount() == 4);
    Screens.settle();
    return a;
  }

  private File file(String name, int size) throws Exception {
    File f = tmp.newFile(name);
    byte[] b = new byte[size];
    // The first byte is the name's first letter, so files of equal size still differ in content;
    // size sets the byte count that the size limit checks.
    b[0] = (byte) name.charAt(0);
    Files.write(f.toPath(), b);
    return f;
  }

  /** Taps the add tile and answers the system picker with the files. */
  private void pick(PublishActivity a, File... files) {
    RecyclerView rv = a.findViewById(R.id.recycleView);
    Screens.layout(rv);
    rv.findViewHolderForAdapterPosition(0).itemView.performClick();
    Intent req = shadowOf(a).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_GET_CONTENT, req.getAction());
    // The first file goes into both data and the clip, but the clip is attached only for two or
    // more files, so a single pick arrives through getData alone.
    ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
    for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
    Intent data = new Intent().setData(Uri.fromFile(files[0]));
    if (files.length > 1) data.setClipData(clip);
    // receiveResult hands the result to the activity for the pending request; idling then runs
    // whatever work that posts.
    shadowOf(a).receiveResult(req, Activity.RESULT_OK, data);
    shadowOf(getMainLooper()).idle();
  }

  private static List<String> tiles(PublishActivity a) {
    List<String> out = new ArrayList<>();
    for (PublishMultiListDTO row : ((PublishAdapter) ((RecyclerView) a.findViewById(R.id.recycleView)).getAdapter()).getData()) {
      // Each row's object is a path string, and keeping only the file name makes the list
      // independent of the temp folder.
      out.add(new File((String) row.getObject()).getName());
    }
    return out;
  }

  private static void click(PublishActivity a, int id) {
    a.findViewById(id).performClick();
    shadowOf(getMainLooper()).idle();
  }

  /** Writes the text and chooses the first topic. */
  private static void write(PublishActivity a, String text) {
    ((EditText) a.findViewById(R.id.et_content)).setText(text);
    RecyclerView bars = a.findViewById(R.id.rv_bar);
    Screens.layout(bars);
    bars.findViewHolderForAdapterPosition(0).itemView.performClick();
  }

  /** Publishes and returns the user's newest post as the server lists it. */
  private static JsonObject publish(PublishActivity a) throws Exception {
    click(a, R.id.tv_publish);
    // The activity finishes on success, and the toast is read after that.
    Screens.idleUntil(a::isFinishing);
    assertEquals("发布成功", toast());
    // Item 0 on page 1 of the user's posts is taken as the new post, so the check relies on that
    // list being newest first.
    return JsonParser.parseString(MyApplication.getApiService().getMyPostList("1001", 1).execute().body())
        .getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
  }

  @Test
  public void publishesTwoPicturesToGroundAndCreateCenter() throws Exception {
    PublishActivity a = open();
    write(a, "海边的两张照片");
    assertTrue(Screens.visibleTexts(a.getWindow().getDecorView()).contains("tv_bar: 旅行日记"));
    File p1 = file("a.png", 3000);
    pick(a, p1, file("b.jpg", 2000));
    assertEquals(List.of("0000", "a.png", "b.jpg"), tiles(a));

    JsonObject mine = publish(a);
    assertEquals("海边的两张照片", mine.get("topic_post_content").getAsString());
    // Two pictures store type 1 with two image URLs, and the first URL serves back the exact bytes
    // of a.png; entry "2" for 1001 in task_state reads 0 afterwards.
    assertEquals(1, mine.get("topic_post_type").getAsInt());
    JsonArray imgs = mine.getAsJsonArray("topic_post_imgs");
    assertEquals(2, imgs.size());
    assertArrayEquals(Files.readAllBytes(p1.toPath()), new URL(imgs.get(0).getAsString()).openStream().readAllBytes());
    assertEquals(0, HostApplication.server().db().getAsJsonObject("task_state").getAsJsonObject("1001").get("2").getAsInt());

    // The new post must then show among the first five rows of the main feed.
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    RecyclerView feed = main.findViewById(R.id.recycleView);
    Screens.idleUntil(() -> feed.getAdapter().getItemCount() == 5);
    assertTrue(Screens.visibleTexts(feed).contains("tv_content: 海边的两张照片"));
  }

  @Test
  public void publishesTextAloneAsAPostWithoutMedia() throws Exception {
    PublishActivity a = open();
    write(a, "只有文字");
    JsonObject mine = publish(a);
    assertEquals("只有文字", mine.get("topic_post_content").getAsString());
    // Text alone is stored as post type 3.
    assertEquals(3, mine.get("topic_post_type").getAsInt());
  }

  @Test
  public void refusesEmptyTextNoTopicWrongFilesAndMixing() throws Exception {
    // img_max_size is set to "2" before the screen opens, and the picks below show the limit is
    // 2048 bytes: 2049 is refused and 2048 accepted.
    HostApplication.server().db().getAsJsonObject("app_info").addProperty("img_max_size", "2");
    PublishActivity a = open();
    // The checks come in order: empty text is refused first, then the missing topic, because write
    // is never called here.
    click(a, R.id.tv_publish);
    assertEquals("请输入内容", toast());
    ((EditText) a.findViewById(R.id.et_content)).setText("文字");
    click(a, R.id.tv_publish);
    assertEquals("请选择话题", toast());

    // The .gif is refused by its type and e.PNG passes, so the extension check ignores case.
    // Adding f.mp4 next to a picture is refused as mixing, which leaves only e.PNG.
    pick(a, file("c.gif", 10));
    assertEquals("不支持的文件格式", toast());
    pick(a, file("d.png", 2049));
    assertEquals("文件过大", toast());
    pick(a, file("e.PNG", 2048));
    pick(a, file("f.mp4", 10));
    assertEquals("只能发布多张图片或一个视频", toast());
    assertEquals(List.of("0000", "e.PNG"), tiles(a));
    // The post count stays at the seed's 15, so none of the refusals reached the server.
    assertEquals(15, HostApplication.server().db().getAsJsonArray("posts").size());
  }

  @Test
  public void deletesAndDragsTiles() throws Exception {
    PublishActivity a = open();
    pick(a, file("a.png", 5), file("b.png", 5), file("c.png", 5));
    RecyclerView rv = a.findViewById(R.id.recycleView);
    Screens.layout(rv);
    PublishAdapter adapter = (PublishAdapter) rv.getAdapter();
    RecyclerView.ViewHolder from = rv.findViewHolderForAdapterPosition(1);
    RecyclerView.ViewHolder to = rv.findViewHolderForAdapterPosition(3);
    // The drag goes straight through the draggable module's callback. Moving position 1 to 3 turns
    // a, b, c into b, c, a behind the add tile at 0.
    assertTrue(adapter.getDraggableModule().getItemTouchHelperCallback().onMove(rv, from, to));
    adapter.getDraggableModule().getItemTouchHelperCallback().onMoved(rv, from, 1, to, 3, 0, 0);
    assertEquals(List.of("0000", "b.png", "c.png", "a.png"), tiles(a));

    Screens.layout(rv);
    // Deleting the tile at position 2 (c.png) removes only that file.
    rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_delete).performClick();
    assertEquals(List.of("0000", "b.png", "a.png"), tiles(a));
  }
}
