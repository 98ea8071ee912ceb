/*
 * Shows a pull-to-refresh list of posts and handles taps on each row. Requests go through the Api,
 * and each reply comes back to the handler under its request code. Code 4 fills the list, 8
 * toggles a like, 15 opens the report dialog and 16 shows the report result. Tapping a row opens
 * the post detail, and tapping the image area opens the picture viewer without any login check.
 * The image, report and like controls require a stored user id. The fields itemPostId, itemLove
 * and isLove carry state from a tap to the reply it triggers.
 */
package com.fenvivan.media.view.main.home;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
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

public class HomeCFragment extends BaseFragment implements OnItemChildClickListener, OnItemClickListener, OnRefreshListener {

    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;

    /**
     * Rebuilt on each successful code-4 reply and then appended to the emptied adapter.
     */
    private List<GroundMultiDTO> mList = new ArrayList<>();
    private GroundMultiAdapter mAdapter;
    private Api mApi;
    /**
     * Set when report is tapped and read only when the dialog's confirm fires. A later report tap
     * therefore changes which post gets reported.
     */
    private String itemPostId;
    private GroundMultiDTO itemLove;
    private int isLove;
    private int isFollow;

    @Override
    protected int getContentView() {
        return R.layout.fragment_home_c;
    }

    @Override
    protected void initViews() {
        mGson = new Gson();
        mApi = new Api(handler, getActivity());

        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new GroundMultiAdapter(null);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // Only taps on these child ids reach onItemChildClick; taps anywhere else in a row go to
        // onItemClick.
        mAdapter.addChildClickViewIds(R.id.iv_like, R.id.iv_report, R.id.iv_img_single, R.id.ll_img_double, R.id.ll_img_more, R.id.iv_img);
        mAdapter.setOnItemChildClickListener(this);
        // The empty layout shows while the adapter has no rows, for example after a failed first
        // load.
        mAdapter.setEmptyView(R.layout.empty_ground);
        mSmartRefresh.setOnRefreshListener(this);
        // Only pull-down refresh is offered; the list has no paging.
        mSmartRefresh.setEnableLoadMore(false);
        // The reply arrives under case 4, which also ends any running refresh.
        mApi.getRandomList(4, 1);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        GroundMultiDTO groundMultiDTO = (GroundMultiDTO) baseQuickAdapter.getData().get(i);
        // Case 4 builds only CONTENT rows, so in practice every tapped row passes this check.
        if (groundMultiDTO.getItemType() == GroundMultiDTO.CONTENT) {
            GroundListDTO.DataBean dataBean = (GroundListDTO.DataBean) groundMultiDTO.getObject();
            switch (view.getId()) {
                // The post's image opens its topic page, keyed by the topic id.
                case R.id.iv_img:
                    if (StringUtils.isEmpty(SPUtils.getInstance().getString("USER_ID"))) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), BarDetailActivity.class)
                                .putExtra("topic_id", dataBean.getTopic_id()));
                    }
                    break;
                case R.id.iv_report:
                    if (StringUtils.isEmpty(SPUtils.getInstance().getString("USER_ID"))) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        // Reporting takes two steps. This tap fetches the reasons (code 15), and
                        // the dialog's confirm sends the report (code 16) for this post id.
                        itemPostId = dataBean.getTopic_post_id();
                        mApi.getReportList(15);
                    }
                    break;
                case R.id.iv_like:
                    if (StringUtils.isEmpty(SPUtils.getInstance().getString("USER_ID"))) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        // The row and like state are kept for the code-8 response, which toggles
                        // that row. Each tap overwrites them, so a response always applies to the
                        // most recently tapped row.
                        itemLove = groundMultiDTO;
                        isLove = dataBean.getTopic_post_is_love();
                        mApi.postNoteLove(8, dataBean.getTopic_post_uid(), dataBean.getTopic_post_id());
                    }
                    break;
                // The three image layouts all open the viewer on the post's full image list.
                case R.id.iv_img_single:
                    showPic(0, dataBean.getTopic_post_imgs());
                    break;
                case R.id.ll_img_double:
                    showPic(0, dataBean.getTopic_post_imgs());
                    break;
                case R.id.ll_img_more:
                    showPic(0, dataBean.getTopic_post_imgs());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        // Unlike the child controls, opening a post's detail needs no stored user id.
        GroundMultiDTO groundMultiDTO = (GroundMultiDTO) baseQuickAdapter.getData().get(i);
        if (groundMultiDTO.getItemType() == GroundMultiDTO.CONTENT) {
            GroundListDTO.DataBean dataBean = (GroundListDTO.DataBean) groundMultiDTO.getObject();
            startActivity(new Intent(getActivity(), HomeDetailActivity.class).putExtra("post_id", dataBean.getTopic_post_id()));
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh uses the same code 4 as the first load, so the handler both ends the spinner and
        // replaces the rows.
        mApi.getRandomList(4, 0);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any reply to a feed request ends the refresh, a failed one too.
            if (msg.what == 4) {
                mSmartRefresh.finishRefresh();
            }
            if (msg.arg1 == -1) {
                return;
            }
            switch (msg.what) {
                case 4:
                    GroundListDTO groundListDTO = mGson.fromJson(msg.obj.toString(), GroundListDTO.class);
                    if (groundListDTO.getRet() == 200) {
                        // A reply whose code is not 200 leaves the previous rows in place.
                        mList.clear();
                        for (int i = 0; i < groundListDTO.getData().size(); i++) {
                            GroundMultiDTO groundMultiDTO = new GroundMultiDTO(GroundMultiDTO.CONTENT, groundListDTO.getData().get(i));
                            mList.add(groundMultiDTO);
                        }
                        mAdapter.setNewInstance(null);
                        mAdapter.addData(mList);
                    }
                    break;
                case 8:
                    BaseResultDTO resultDTO = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    if (resultDTO.getRet() == 200) {
                        GroundListDTO.DataBean dataBean = (GroundListDTO.DataBean) itemLove.getObject();
                        // The stored pre-tap state decides the direction. For example, with isLove
                        // 1 and loves "12", the row becomes unliked with "11". Integer.parseInt
                        // throws if the count is not a number.
                        if (isLove == 1) {
                            dataBean.setTopic_post_is_love(0);
                            dataBean.setTopic_post_loves(String.valueOf(Integer.parseInt(dataBean.getTopic_post_loves()) - 1));
                        } else {
                            dataBean.setTopic_post_is_love(1);
                            dataBean.setTopic_post_loves(String.valueOf(Integer.parseInt(dataBean.getTopic_post_loves()) + 1));
                        }
                        // Only the changed row is redrawn, where it still is: a refresh may have
                        // replaced the list since the tap.
                        int itemPos = mAdapter.getData().indexOf(itemLove);
                        if (itemPos >= 0) {
                            mAdapter.notifyItemChanged(itemPos);
                        }
                    }
                    break;
                case 15:
                    ReportListDTO reportListDTO = mGson.fromJson(msg.obj.toString(), ReportListDTO.class);
                    if (reportListDTO.getRet() == 200) {
                        ReportDialog reportDialog = new ReportDialog(reportListDTO.getData());
                        reportDialog.setConfirmListener(new ReportDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(String reasonId) {
                                // itemPostId is read when the user confirms, not when the dialog
                                // was opened.
                                mApi.postReport(16, itemPostId, reasonId);
                            }
                        });
                        reportDialog.show(getChildFragmentManager(), "");
                    }
                    break;
                case 16:
                    BaseResultDTO resultDTO1 = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    // The server's message is shown whether or not the report succeeded.
                    if (resultDTO1.getRet() == 200) {
                        ToastUtils.showShort(resultDTO1.getMsg());
                    }else {
                        ToastUtils.showShort(resultDTO1.getMsg());
                    }
                    break;
            }
        }
    };

    /**
     * The first argument is passed to ShowPicDialog unchanged; every caller here passes 0.
     */
    private void showPic(int i, List<String> imgs) {
        ArrayList<String> imgList = new ArrayList<>();
        // The strings are added to a new ArrayList, the type the dialog is given. A null imgs list
        // makes addAll throw.
        imgList.addAll(imgs);
        ShowPicDialog showPicDialog = new ShowPicDialog(i, imgList);
        showPicDialog.show(getChildFragmentManager(), "");
    }
}
