/*
 * Shows video search results from the cloud store and keeps at most one result selected for the
 * host activity's bottom action bar. updateData sends a search request for page 1, and the handler
 * parses the JSON reply under code 48, shows the result count and refills the list. A tap on a
 * row's select icon toggles a single selection and reports it to CloudSearchActivity through
 * showBottom, and a tap on the row itself opens ShowVideoActivity for type 2 items. removeData and
 * renameData take a row position such as the one passed to showBottom, so mFolderList and the
 * adapter's data must keep the same order.
 */
package com.fenvivan.media.view.main.cloud.search;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.fenvivan.media.R;
import com.fenvivan.media.adapter.CloudSearchListAdapter;
import com.fenvivan.media.base.BaseFragment;
import com.fenvivan.media.dto.CloudSearchDTO;
import com.fenvivan.media.net.Api;
import com.fenvivan.media.view.main.cloud.CloudSearchActivity;
import com.fenvivan.media.view.main.cloud.ShowVideoActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchVideoFragment extends BaseFragment implements OnItemClickListener, OnItemChildClickListener {

    @BindView(R.id.tv_result)
    TextView mTvResult;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private CloudSearchListAdapter mAdapter;
    /**
     * Holds the beans of the latest search reply in adapter order; onItemChildClick and removeData
     * index it with the adapter's position, so it must stay aligned with the adapter's data.
     */
    private List<CloudSearchDTO.DataBean.ListBean> mFolderList = new ArrayList<>();
    // 页数
    private int page;
    private int selectPosition;
    private CloudSearchDTO.DataBean.ListBean selectBean;
    private String new_name;
    private CloudSearchActivity mActivity;

    /**
     * Each reply from Api arrives with msg.what set to the request code it was given, and an arg1
     * of -1 marks a failed request, which is dropped without touching the list or the count.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 == -1) {
                return;
            }
            switch (msg.what) {
                case 48:
                    // 文件检索
                    CloudSearchDTO mFolderDTO = mGson.fromJson(msg.obj.toString(), CloudSearchDTO.class);
                    // Only a ret of 200 changes the view; on any other code the previous results
                    // and count stay on screen.
                    if (mFolderDTO.getRet() == 200) {
                        mTvResult.setText("文件搜索结果(" + mFolderDTO.getData().getCount() + ")");
                        mFolderList.clear();
                        // Every fresh result starts unselected, so no row shows a selection left
                        // over from the reply or an earlier search.
                        for (int i = 0; i < mFolderDTO.getData().getList().size(); i++) {
                            mFolderDTO.getData().getList().get(i).setIs_select(false);
                            mFolderList.add(mFolderDTO.getData().getList().get(i));
                        }
                        // Emptying the adapter before addData makes the new results replace the
                        // old ones instead of being appended after them.
                        mAdapter.setNewInstance(null);
                        mAdapter.addData(mFolderList);
                    }
                    break;
            }
        }
    };

    @Override
    protected void initViews() {
        mGson = new Gson();
        mApi = new Api(handler, getActivity());

        // The cast requires the fragment to be hosted by CloudSearchActivity; any other host
        // throws ClassCastException here.
        mActivity = (CloudSearchActivity) getActivity();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new CloudSearchListAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.addChildClickViewIds(R.id.iv_select);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setEmptyView(R.layout.empty_file);
    }

    /**
     * Only items of type 2 open the player, which gets the item's id, name, url and cover; taps on
     * items of any other type do nothing.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        CloudSearchDTO.DataBean.ListBean bean = (CloudSearchDTO.DataBean.ListBean) baseQuickAdapter.getData().get(i);
        switch (bean.getType()) {
            case 2:
                startActivity(new Intent(getActivity(), ShowVideoActivity.class)
                        .putExtra("id", bean.getId())
                        .putExtra("name", bean.getName())
                        .putExtra("url", bean.getUrl())
                        .putExtra("cover", bean.getCover_img()));
                break;
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
        CloudSearchDTO.DataBean.ListBean bean = (CloudSearchDTO.DataBean.ListBean) baseQuickAdapter.getData().get(i);
        switch (view.getId()) {
            case R.id.iv_select:
                // Selection is single: selecting row 3 first clears every flag, then marks row 3
                // and hands it to the activity; tapping row 3 again clears it and calls showBottom
                // with position -1, a null bean and false.
                if (!bean.isIs_select()) {
                    for (int j = 0; j < mFolderList.size(); j++) {
                        mFolderList.get(j).setIs_select(false);
                    }
                    mFolderList.get(i).setIs_select(true);
                    mAdapter.notifyDataSetChanged();
                    selectBean = bean;
                    selectPosition = i;
                    mActivity.showBottom(i, bean, true);
                } else {
                    mFolderList.get(i).setIs_select(false);
                    mAdapter.notifyDataSetChanged();
                    mActivity.showBottom(-1, null, false);
                }
                break;
        }
    }

    public void updateData(String text) {
        // Each new query restarts at page 1; the "2" argument is sent with the query as it stands,
        // and the reply comes back to the handler under code 48.
        page = 1;
        mApi.getCloudSearchList(48, text, "2", page);
    }

    /**
     * Removing from both lists keeps every later position pointing at the same bean in each.
     */
    public void removeData(int i) {
        mFolderList.remove(i);
        mAdapter.remove(i);
    }

    public void renameData(int i, String name) {
        // Clears the row's selection flag along with setting the new name, then redraws only that
        // row.
        mAdapter.getData().get(i).setIs_select(false);
        mAdapter.getData().get(i).setName(name);
        mAdapter.notifyItemChanged(i);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_search_video;
    }

}
