/*
 * Binds several row adapters outside any screen. rows parses a JSON list into DTOs with Gson. show
 * puts an adapter in a fresh RecyclerView with a linear layout manager inside a bare Activity and
 * lays it out. The tests then read texts and image resource ids off the resulting rows. Each show
 * call builds its own activity, so adapters never share views.
 */
package com.fenvivan.media;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvivan.media.adapter.BarListAdapter;
import com.fenvivan.media.adapter.CloudPhotoAdapter;
import com.fenvivan.media.adapter.CloudVideoAdapter;
import com.fenvivan.media.adapter.MainPicItemAdapter;
import com.fenvivan.media.dto.BarListDTO;
import com.fenvivan.media.dto.FolderListDTO;
import com.fenvivan.media.dto.ImageMultiListDTO;
import com.fenvivan.media.dto.ImageSubInfoDTO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The row adapters no screen uses yet bind their rows from their DTOs and layouts. */
@RunWith(RobolectricTestRunner.class)
public class RowAdaptersTest {
  private final Gson gson = new Gson();

  /**
   * The anonymous TypeToken subclass keeps the element type at runtime, so Gson builds a list of
   * the DTO type and not of generic maps.
   */
  private <T> List<T> rows(String json, TypeToken<List<T>> type) {
    return gson.fromJson(json, type.getType());
  }

  /** Shows the adapter in a list and returns its laid-out rows. */
  private View[] show(RecyclerView.Adapter<?> adapter) {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    RecyclerView list = new RecyclerView(activity);
    // Without a layout manager the RecyclerView lays out no children, and show would return an
    // empty array.
    list.setLayoutManager(new LinearLayoutManager(activity));
    list.setAdapter(adapter);
    activity.setContentView(list);
    Screens.layout(list);
    // Only rows that fit in the laid-out list become children, which is why every test uses at
    // most two rows.
    View[] rows = new View[list.getChildCount()];
    for (int i = 0; i < rows.length; i++) rows[i] = list.getChildAt(i);
    return rows;
  }

  private static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  private static int image(View row, int id) {
    // Throws NullPointerException if the ImageView has no drawable; the resource id is known only
    // for drawables Robolectric created from a resource.
    return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
  }

  @Test
  public void barListRowShowsFollowState() {
    // is_follow 1 shows 进吧 and 0 shows 关注, while the follows count is shown with a prefix in
    // tv_bar_follow_num.
    View[] rows = show(new BarListAdapter(rows(
        "[{topic_id:'1',title:'旅行日记',follows:'12',is_follow:1},{topic_id:'2',title:'美食',follows:'3',is_follow:0}]",
        new TypeToken<List<BarListDTO.DataBean>>() {})));
    assertEquals("旅行日记", text(rows[0], R.id.tv_bar_name));
    assertEquals("关注人数：12", text(rows[0], R.id.tv_bar_follow_num));
    assertEquals("进吧", text(rows[0], R.id.tv_bar_follow));
    assertEquals("关注", text(rows[1], R.id.tv_bar_follow));
  }

  @Test
  public void cloudRowsShowSelection() {
    // The same JSON feeds both the photo and the video adapter. is_select picks the selected or
    // unselected icon, and a selected video row also gets a color_1A122E background on ll_item.
    String json = "[{name:'海边.mp4',size:'12.5M',is_select:true},{name:'猫.mp4',size:'3M',is_select:false}]";
    TypeToken<List<FolderListDTO.DataBean>> type = new TypeToken<List<FolderListDTO.DataBean>>() {};
    View[] photos = show(new CloudPhotoAdapter(rows(json, type)));
    assertEquals(R.mipmap.ic_pic_sel, image(photos[0], R.id.iv_select));
    assertEquals(R.mipmap.ic_pic_un_sel, image(photos[1], R.id.iv_select));

    View[] videos = show(new CloudVideoAdapter(rows(json, type)));
    assertEquals("海边.mp4", text(videos[0], R.id.tv_name));
    assertEquals("12.5M", text(videos[0], R.id.tv_size));
    assertEquals(R.mipmap.ic_file_sel, image(videos[0], R.id.iv_select));
    assertEquals(R.mipmap.ic_file_un_sel, image(videos[1], R.id.iv_select));
    int selected = videos[0].getResources().getColor(R.color.color_1A122E, null);
    assertEquals(selected, ((ColorDrawable) videos[0].findViewById(R.id.ll_item).getBackground()).getColor());
  }

  @Test
  public void mainPicRowShowsWork() {
    // works_imgs_count 6 is shown with a P suffix as 6P; the work is wrapped in a TYPE_NORMAL row.
    ImageSubInfoDTO.DataBean work = gson.fromJson(
        "{works_id:'301',works_title:'城市夜景',works_imgs_count:6,nick_name:'小明'}", ImageSubInfoDTO.DataBean.class);
    View[] rows = show(new MainPicItemAdapter(Arrays.asList(new ImageMultiListDTO(ImageMultiListDTO.TYPE_NORMAL, work))));
    assertEquals("小明", text(rows[0], R.id.tv_name));
    assertEquals("城市夜景", text(rows[0], R.id.tv_content));
    assertEquals("6P", text(rows[0], R.id.tv_page));
  }
}
