/*
 * Shows the paged post feed of the home screen with pull-to-refresh and load-more, and lets a
 * signed-in user like or report a post, view its images or open its topic. Requests go through Api
 * with a request code, and the handler matches each reply on that code: 4 for a feed page, 8 for a
 * like, 15 for the report reasons and 16 for a sent report. itemLove, isLove and itemPostId carry
 * the tapped post from the click to its reply, so each holds only the latest tap. Actions that
 * need an account first check for a saved USER_ID and open LoginActivity when it is empty.
 */
package com.fenvivan.media.view.main.home;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.fenvivan.media.R;
import com.fenvivan.media.adapter.GroundMultiAdapter;
import com.fenvivan.media.base.BaseFragment;
import com.fenvivan.media.dto.BaseResultDTO;
import com.fenvivan.media.dto.GroundListDTO;
import com.fenvivan.media.dto.GroundMultiDTO;
import com.fenvivan.media.dto.ReportListDTO;
import com.fenvivan.media.net.Api;
import com.fenvivan.media.view.dialog.ReportDialog;
import com.fenvivan.media.view.dialog.ShowPicDialog;
import com.fenvivan.media.view.main.LoginActivity;
import com.fenvivan.media.view.main.bar.BarDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeAFragment extends BaseFragment implements OnItemChildClickListener, OnItemClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;

    /**
     * A per-reply buffer: each feed page is built here and then appended to the adapter, which
     * holds the whole feed.
     */
    private List<GroundMultiDTO> mList = new ArrayList<>();
    private GroundMultiAdapter mAdapter;

    /**
     * The like state seen at tap time; the reply flips the post from this value, not from the
     * post's current one.
     */
    private int isLove;
    private GroundMultiDTO itemLove;
    private String itemPostId;
    /**
     * The feed page last requested, starting at 1; it is stepped back by one when a later page
     * fails or comes back without ret 200.
     */
    private int page;

    private Api mApi;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Any reply to a page request ends the refresh and the load-more, a failed one too.
            if (msg.what == 4) {
                mSmartRefresh.finishRefresh();
                mSmartRefresh.finishLoadMore();
            }
            if (msg.arg1 == -1) {
                // A failed next page is asked for again by the next load-more.
                if (msg.what == 4 && page > 1) {
                    // For example, a failed page 3 leaves page at 2, and the next load-more asks
                    // for page 3 again.
                    page--;
                }
                return;
            }
            switch (msg.what) {
                case 4:
                    // 大厅列表
                    GroundListDTO mGroundListDTO = mGson.fromJson(msg.obj.toString(), GroundListDTO.class);
                    if (mGroundListDTO.getRet() == 200) {
                        // Clearing first makes mList hold only this page, so addData appends it
                        // after the rows already shown; onRefresh empties the adapter itself
                        // before page 1 is requested.
                        mList.clear();
                        for (int i = 0; i < mGroundListDTO.getData().size(); i++) {
                            GroundMultiDTO mGroundMultiDTO = new GroundMultiDTO(GroundMultiDTO.CONTENT, mGroundListDTO.getData().get(i));
                            mList.add(mGroundMultiDTO);
                        }
                        mAdapter.addData(mList);
                    } else if (page > 1) {
                        page--;
                    }
                    break;
                case 8:
                    // 帖子点赞
                    BaseResultDTO mPostDTO = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    if (mPostDTO.getRet() == 200) {
                        GroundListDTO.DataBean bean = (GroundListDTO.DataBean) itemLove.getObject();
                        // For example, a post with loves "5" and isLove 0 becomes liked with "6",
                        // while one with isLove 1 becomes unliked with "4"; the count is kept as a
                        // string and parsed as an int each time.
                        if (isLove == 1) {
                            bean.setTopic_post_is_love(0);
                            bean.setTopic_post_loves(String.valueOf(Integer.parseInt(bean.getTopic_post_loves()) - 1));
                        } else {
                            bean.setTopic_post_is_love(1);
                            bean.setTopic_post_loves(String.valueOf(Integer.parseInt(bean.getTopic_post_loves()) + 1));
                        }
                        // The row is looked up again: a refresh may have emptied the list since
                        // the tap.
                        int itemPos = mAdapter.getData().indexOf(itemLove);
                        if (itemPos >= 0) {
                            mAdapter.notifyItemChanged(itemPos);
                        }
                    }
                    break;
                case 15:
                    // 举报列表
                    ReportListDTO mReportListDTO = mGson.fromJson(msg.obj.toString(), ReportListDTO.class);
                    if (mReportListDTO.getRet() == 200) {
                        // Confirming a reason sends the report for itemPostId, the post whose
                        // report icon was tapped last, and the reply comes back under code 16.
                        ReportDialog mReportDialog = new ReportDialog(mReportListDTO.getData());
                        mReportDialog.setConfirmListener(new ReportDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(String reasonId) {
                                mApi.postReport(16, itemPostId, reasonId);
                            }
                        });
                        mReportDialog.show(getChildFragmentManager(), "");
                    }
                    break;
                case 16:
                    // 举报提交
                    BaseResultDTO mPostDTO2 = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    // Success and failure both show the server's message.
                    if (mPostDTO2.getRet() == 200) {
                        ToastUtils.showShort(mPostDTO2.getMsg());
                    } else {
                        ToastUtils.showShort(mPostDTO2.getMsg());
                    }
                    break;
            }
        }
    };

    @Override
    protected void initViews() {
        mGson = new Gson();
        mApi = new Api(handler, getActivity());

        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new GroundMultiAdapter(null);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.addChildClickViewIds(R.id.iv_like, R.id.iv_report, R.id.iv_img_single, R.id.ll_img_double, R.id.ll_img_more, R.id.iv_img);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setEmptyView(R.layout.empty_ground);

        mSmartRefresh.setOnRefreshLoadMoreListener(this);
        // The first page is loaded through onRefresh, which runs here after the adapter and the
        // refresh listener are in place.
        onRefresh(mSmartRefresh);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
        // Only CONTENT rows carry a GroundListDTO.DataBean; taps on rows of other types are
        // ignored.
        GroundMultiDTO dto = (GroundMultiDTO) baseQuickAdapter.getData().get(i);
        if (dto.getItemType() == GroundMultiDTO.CONTENT) {
            GroundListDTO.DataBean bean = (GroundListDTO.DataBean) dto.getObject();
            switch (view.getId()) {
                case R.id.iv_like:
                    if (StringUtils.isEmpty(SPUtils.getInstance().getString("USER_ID"))) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        return;
                    }
                    // The tapped row and its like state are kept for the reply under code 8; a
                    // second tap before that reply overwrites them.
                    itemLove = dto;
                    isLove = bean.getTopic_post_is_love();
                    mApi.postNoteLove(8, bean.getTopic_post_uid(), bean.getTopic_post_id());
                    break;
                case R.id.iv_report:
                    if (StringUtils.isEmpty(SPUtils.getInstance().getString("USER_ID"))) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        return;
                    }
                    itemPostId = bean.getTopic_post_id();
                    mApi.getReportList(15);
                    break;
                // All three image layouts open the viewer at the post's first image.
                case R.id.iv_img_single:
                    showPic(0, bean.getTopic_post_imgs());
                    break;
                case R.id.ll_img_double:
                    showPic(0, bean.getTopic_post_imgs());
                    break;
                case R.id.ll_img_more:
                    showPic(0, bean.getTopic_post_imgs());
                    break;
                case R.id.iv_img:
                    if (StringUtils.isEmpty(SPUtils.getInstance().getString("USER_ID"))) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        return;
                    }
                    startActivity(new Intent(getActivity(), BarDetailActivity.class)
                            .putExtra("topic_id", bean.getTopic_id()));
                    break;
            }
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        GroundMultiDTO dto = (GroundMultiDTO) baseQuickAdapter.getData().get(i);
        if (dto.getItemType() == GroundMultiDTO.CONTENT) {
            GroundListDTO.DataBean bean = (GroundListDTO.DataBean) dto.getObject();
            startActivity(new Intent(getActivity(), HomeDetailActivity.class)
                    .putExtra("post_id", bean.getTopic_post_id()));
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        mApi.getGroundList(4, page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Emptying the adapter before the request makes the reply's page 1 the start of the list.
        page = 1;
        mAdapter.setNewInstance(null);
        mApi.getGroundList(4, page);
    }

    @OnClick({R.id.iv_ad, R.id.ll_search})
    public void onViewClicked(View view) {
        // Only the search entry has an action here, and it needs a signed-in user.
        switch (view.getId()) {
            case R.id.ll_search:
                if (StringUtils.isEmpty(SPUtils.getInstance().getString("USER_ID"))) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
        }
    }

    /**
     * Copies the image URLs into a new ArrayList and opens ShowPicDialog at index; a null list
     * makes addAll throw NullPointerException.
     */
    private void showPic(int index, List<String> imgList) {
        ArrayList<String> defaultImage = new ArrayList<>();
        defaultImage.addAll(imgList);
        new ShowPicDialog(index, defaultImage).show(getChildFragmentManager(), "");
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_home_a;
    }
}
