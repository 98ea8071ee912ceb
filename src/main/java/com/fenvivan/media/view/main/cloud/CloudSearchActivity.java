/*
 * Hosts SearchVideoFragment and passes it each edit of the search field. Rows are selected through
 * showBottom, which records the row and toggles the action bar. Rename and delete send requests
 * tagged 49 and 51, whose replies come back on the handler; a 200 result updates the fragment at
 * the stored position and hides the bar. Download hands the file straight to the app's download
 * service and waits for no reply.
 */
package com.fenvivan.media.view.main.cloud;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.fenvivan.media.MyApplication;
import com.fenvivan.media.R;
import com.fenvivan.media.base.BaseActivity;
import com.fenvivan.media.dto.BaseResultDTO;
import com.fenvivan.media.dto.CloudSearchDTO;
import com.fenvivan.media.net.Api;
import com.fenvivan.media.view.dialog.RenameDialog;
import com.fenvivan.media.view.main.cloud.search.SearchVideoFragment;
import com.google.gson.Gson;

/**
 * Searches the user's cloud videos in SearchVideoFragment; a selected row gets a bottom bar to
 * rename, delete or download it.
 */
public class CloudSearchActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;

    private SearchVideoFragment mFragment;
    /**
     * Adapter position of the selected row, or -1 when none is selected.
     */
    private int selectPosition;
    private CloudSearchDTO.DataBean.ListBean selectBean;
    /**
     * Name typed in the rename dialog, kept until the reply arrives, because the handler reads the
     * new name from here and not from the reply.
     */
    private String new_name;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // A failed request ends silently: there is no toast and the bar stays open.
            if (msg.arg1 == -1) {
                return;
            }
            // Each reply is read as a plain result, and its message is toasted whether or not it
            // succeeded.
            BaseResultDTO result = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
            ToastUtils.showShort(result.getMsg());
            if (result.getRet() == 200) {
                switch (msg.what) {
                    // 49 is the tag given to renameCloudFile, and 51 the tag given to
                    // deleteCloudFile.
                    case 49:
                        mFragment.renameData(selectPosition, new_name);
                        break;
                    case 51:
                        mFragment.removeData(selectPosition);
                        break;
                }
                // After either success, the selection is cleared and the bar is hidden.
                showBottom(-1, null, false);
            }
        }
    };

    @Override
    protected void initViews() {
        mGson = new Gson();
        mApi = new Api(handler, this);

        mFragment = new SearchVideoFragment();
        // commit schedules the add rather than running it at once; the watcher below reaches the
        // fragment only after the user types.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, mFragment).commit();
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A new search clears every selection, so the bar goes with it.
                showBottom(-1, null, false);
                mFragment.updateData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Stores the selection whatever show is; callers clear it with -1, null and false.
     */
    public void showBottom(int position, CloudSearchDTO.DataBean.ListBean bean, boolean show) {
        selectPosition = position;
        selectBean = bean;
        mLlBottom.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tv_rename, R.id.tv_delete, R.id.tv_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_rename:
                // The dialog opens with the current name, and only confirming it sends the rename.
                RenameDialog dialog = new RenameDialog(selectBean.getName());
                dialog.setConfirmListener(name -> {
                    new_name = name;
                    mApi.renameCloudFile(49, selectBean.getId(), name);
                });
                dialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.tv_delete:
                // Deletes at once, with no confirmation.
                mApi.deleteCloudFile(51, selectBean.getId());
                break;
            case R.id.tv_download:
                // Download does not go through the handler, so the bar stays open afterwards.
                MyApplication.getDownloadService().download(selectBean.getUrl(), selectBean.getName());
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_cloud_search;
    }
}
