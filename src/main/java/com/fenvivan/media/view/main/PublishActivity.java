/*
 * Lets the user compose a post from text, picked pictures or one video, and a topic chosen from a
 * server list. initViews has to run first: it creates mApi, seeds the grid with the add tile, and
 * requests the allowed formats (81) and the topic list (82). Publishing runs as a chain driven by
 * the handler. The upload-token reply (83) copies the chosen file paths into mFiles, and upload()
 * sends them one at a time while collecting keys in mKeys. The last step posts the text, topic,
 * type and keys (84), and a successful reply closes the screen.
 */
package com.fenvivan.media.view.main;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.fenvivan.media.MyApplication;
import com.fenvivan.media.R;
import com.fenvivan.media.adapter.ChooseBarAdapter;
import com.fenvivan.media.adapter.PublishAdapter;
import com.fenvivan.media.base.BaseActivity;
import com.fenvivan.media.dto.AppInfoDataDTO;
import com.fenvivan.media.dto.BarPublishListDTO;
import com.fenvivan.media.dto.BaseResultDTO;
import com.fenvivan.media.dto.PublishMultiListDTO;
import com.fenvivan.media.dto.UploadTokenDTO;
import com.fenvivan.media.net.Api;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Publish a post with pictures or a video to a topic.
 */
public class PublishActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.tv_bar)
    TextView mTvBar;
    @BindView(R.id.rv_bar)
    RecyclerView mRvBar;
    @BindView(R.id.tv_publish)
    TextView mTvPublish;

    private PublishAdapter mAdapter;
    private ChooseBarAdapter mBarAdapter;
    /** Until the server's app info arrives no extension is allowed. */
    private AppInfoDataDTO.DataBean mInfo = new AppInfoDataDTO.DataBean();
    private BarPublishListDTO.DataBean mBar;
    private String mToken;
    /**
     * Paths of the files to upload, rebuilt from the grid rows on each token reply, so their order
     * is the grid order after any dragging.
     */
    private final List<String> mFiles = new ArrayList<>();
    /**
     * Upload keys in the same order as mFiles; cleared together with mFiles before each publish
     * and joined with commas into the post request.
     */
    private final List<String> mKeys = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_publish;
    }

    @Override
    protected void initViews() {
        mGson = new Gson();
        mApi = new Api(handler, this);
        mAdapter = new PublishAdapter(null);
        // The row whose object is "0000" is the add tile. Clicking it opens the picker, and it is
        // skipped both when files are collected and when type() decides the kind of post.
        mAdapter.addData(new PublishMultiListDTO(PublishMultiListDTO.PIC, "0000"));
        mAdapter.getDraggableModule().setDragEnabled(true);
        mAdapter.addChildClickViewIds(R.id.iv_delete);
        // A tap on a row's delete icon removes that row from the grid.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> mAdapter.removeAt(position));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if ("0000".equals(mAdapter.getItem(position).getObject())) {
                // Request code 1 is the only one onActivityResult accepts; several pictures and
                // videos may be picked at once.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
                        .putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"})
                        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), 1);
            }
        });
        mRecycleView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecycleView.setAdapter(mAdapter);
        mBarAdapter = new ChooseBarAdapter(null);
        mBarAdapter.setOnItemClickListener((adapter, view, position) -> {
            mBar = mBarAdapter.getItem(position);
            mTvBar.setText(mBar.getTitle());
        });
        mRvBar.setLayoutManager(new LinearLayoutManager(this));
        mRvBar.setAdapter(mBarAdapter);
        mApi.getAppInfo(81);
        mApi.getPublishBarList(82);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other requests, a cancelled picker and a missing result are ignored.
        if (requestCode != 1 || resultCode != RESULT_OK || data == null) return;
        ClipData clip = data.getClipData();
        // A multiple pick arrives as ClipData; a single pick arrives only as the intent's data
        // URI.
        if (clip == null) {
            add(data.getData());
        } else {
            for (int i = 0; i < clip.getItemCount(); i++) add(clip.getItemAt(i).getUri());
        }
    }

    private void add(Uri uri) {
        File file = UriUtils.uri2File(uri);
        String ext = FileUtils.getFileExtension(file).toLowerCase();
        // Extensions are compared in lower case, so a picked "Clip.MP4" matches a video_ext of
        // "mov,mp4".
        boolean video = has(mInfo.getVideo_ext(), ext);
        if (!video && !has(mInfo.getImg_ext(), ext)) {
            ToastUtils.showShort("不支持的文件格式");
        } else if (file.length() > kb(video ? mInfo.getVideo_max_size() : mInfo.getImg_max_size())) {
            ToastUtils.showShort("文件过大");
        } else if (video ? mAdapter.getData().size() > 1 : type() == 2) {
            ToastUtils.showShort("只能发布多张图片或一个视频");
        } else {
            mAdapter.addData(new PublishMultiListDTO(video ? PublishMultiListDTO.VIDEO : PublishMultiListDTO.PIC, file.getAbsolutePath()));
        }
    }

    private static boolean has(String exts, String ext) {
        // Splits on commas without trimming, so entries match only when written without spaces; a
        // null list matches nothing.
        return exts != null && Arrays.asList(exts.toLowerCase().split(",")).contains(ext);
    }

    /** A limit in KB as bytes; a missing or non-numeric one sets no limit. */
    private static long kb(String size) {
        try {
            // "500" gives 512,000 bytes.
            return Long.parseLong(String.valueOf(size).trim()) * 1024;
        } catch (NumberFormatException e) {
            return Long.MAX_VALUE;
        }
    }

    /** 2 a video, 1 pictures, 3 text alone (the post rows show no media for it). */
    private int type() {
        // Worked cases: rows [add tile, a.jpg, b.jpg] give 1; [add tile, v.mp4] returns 2 as soon
        // as the video row is reached; [add tile] alone stays 3.
        int type = 3;
        for (PublishMultiListDTO row : mAdapter.getData()) {
            if (row.getItemType() == PublishMultiListDTO.VIDEO) return 2;
            if (!"0000".equals(row.getObject())) type = 1;
        }
        return type;
    }

    /** Uploads the files from index i on, one after another, then posts. */
    private void upload(int i) {
        // After the last file, or at once when there are no files, the post is sent with mKeys in
        // upload order. mBar is non-null here because publishing starts only after a topic is
        // chosen.
        if (i == mFiles.size()) {
            mApi.postPublish(84, mEtContent.getText().toString().trim(), mBar.getTopic_id(), type(), TextUtils.join(",", mKeys));
            return;
        }
        File file = new File(mFiles.get(i));
        // A key is the current time in milliseconds, the file index and the lowercased extension,
        // such as "<millis>_2.jpg", so two files in one publish differ by index even within the
        // same millisecond.
        String key = System.currentTimeMillis() + "_" + i + "." + FileUtils.getFileExtension(file).toLowerCase();
        // The next upload starts only from this completion callback, so files go up strictly one
        // after another. A failed upload shows a toast and ends the chain without posting.
        MyApplication.getUploadManager().put(file, key, mToken, (k, info, response) -> {
            if (info.isOK()) {
                mKeys.add(k);
                upload(i + 1);
            } else {
                ToastUtils.showShort("上传失败");
            }
        }, null);
    }

    @OnClick({R.id.iv_back, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_publish:
                // Content and topic are checked before any network call; the token request then
                // starts the upload chain.
                if (TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
                    ToastUtils.showShort("请输入内容");
                } else if (mBar == null) {
                    ToastUtils.showShort("请选择话题");
                } else {
                    mApi.getUploadToken(83);
                }
                break;
        }
    }

    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // arg1 == -1 marks a failed request
            if (msg.arg1 == -1) return;
            switch (msg.what) {
                case 81:
                    AppInfoDataDTO info = mGson.fromJson(msg.obj.toString(), AppInfoDataDTO.class);
                    // A non-200 reply leaves the previous mInfo in place.
                    if (info.getRet() == 200) mInfo = info.getData();
                    break;
                case 82:
                    BarPublishListDTO bars = mGson.fromJson(msg.obj.toString(), BarPublishListDTO.class);
                    // The topic list replaces the adapter's rows; tapping a topic sets mBar.
                    if (bars.getRet() == 200) mBarAdapter.setList(bars.getData());
                    break;
                case 83:
                    UploadTokenDTO token = mGson.fromJson(msg.obj.toString(), UploadTokenDTO.class);
                    if (token.getRet() != 200) {
                        ToastUtils.showShort(token.getMsg());
                        break;
                    }
                    mToken = token.getData();
                    mFiles.clear();
                    mKeys.clear();
                    for (PublishMultiListDTO row : mAdapter.getData()) {
                        if (!"0000".equals(row.getObject())) mFiles.add((String) row.getObject());
                    }
                    // Starts the upload chain at the first file.
                    upload(0);
                    break;
                case 84:
                    BaseResultDTO dto = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    ToastUtils.showShort(dto.getMsg());
                    // The server's message is shown whatever the result; only ret 200 closes the
                    // screen.
                    if (dto.getRet() == 200) finish();
                    break;
            }
        }
    };
}
