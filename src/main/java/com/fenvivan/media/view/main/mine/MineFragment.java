/*
 * Shows the user's page: a header with avatar, nickname and level, a task list, and entries that
 * open settings, centers or web pages. Login state is read from the USER_ID value in SPUtils; when
 * it is empty the logged-in views are hidden and the guarded entries lead to LoginActivity.
 * Requests go through Api with a request code, and each reply reaches the handler with that code
 * in msg.what. A successful user-info reply (1) chains to the task-list request (28), and sign-in
 * (29) and reward (34) replies also re-request 28. The other methods depend on mApi and mAdapter,
 * which initViews creates.
 */
package com.fenvivan.media.view.main.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.fenvivan.media.R;
import com.fenvivan.media.adapter.TaskAdapter;
import com.fenvivan.media.base.BaseFragment;
import com.fenvivan.media.dto.AppInfoDTO;
import com.fenvivan.media.dto.BaseResultDTO;
import com.fenvivan.media.dto.RedPacketDataDTO;
import com.fenvivan.media.dto.UserCenterDTO;
import com.fenvivan.media.dto.UserInfoDTO;
import com.fenvivan.media.net.Api;
import com.fenvivan.media.net.RequestWhatI;
import com.fenvivan.media.view.dialog.RedPacketDialog;
import com.fenvivan.media.view.main.LoginActivity;
import com.fenvivan.media.view.main.MainActivity;
import com.fenvivan.media.view.main.PublishActivity;
import com.fenvivan.media.view.main.WebActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment extends BaseFragment implements RequestWhatI, OnItemChildClickListener, OnRefreshListener {

    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.iv_user_img)
    CircleImageView mIvUserImg;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_vip_name)
    TextView mTvVipName;
    @BindView(R.id.iv_mine_red)
    ImageView mIvMineRed;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.ll_un_login)
    LinearLayout mLlUnLogin;
    @BindView(R.id.ll_login)
    LinearLayout mLlLogin;
    @BindView(R.id.ll_setting)
    RelativeLayout mLlSetting;
    @BindView(R.id.iv_task)
    ImageView mIvTask;

    /**
     * Starts empty and is refilled only by code-28 replies.
     */
    private TaskAdapter mAdapter;
    private Api mApi;
    /**
     * Cast of the host; a host that is not a MainActivity makes initViews throw
     * ClassCastException.
     */
    private MainActivity mMainActivity;

    @Override
    protected void initViews() {
        mMainActivity = (MainActivity) getActivity();
        mGson = new Gson();
        // Every reply for this fragment comes back through this handler.
        mApi = new Api(handler, getActivity());

        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Created with no rows; tasks arrive later from the code-28 reply.
        mAdapter = new TaskAdapter(null);
        mRecycleView.setAdapter(mAdapter);
        // Only the iv_finish view in each row reaches onItemChildClick.
        mAdapter.addChildClickViewIds(R.id.iv_finish);
        mAdapter.setOnItemChildClickListener(this);

        mSmartRefresh.setOnRefreshListener(this);
        // Pull-to-refresh only; the list has no paging.
        mSmartRefresh.setEnableLoadMore(false);
        // Runs the first load the same way a pull does; when logged out it just ends the refresh.
        onRefresh(mSmartRefresh);
    }

    @OnClick({R.id.iv_mine_red, R.id.ll_a, R.id.ll_b, R.id.ll_c, R.id.ll_d, R.id.ll_e, R.id.ll_f, R.id.ll_g, R.id.ll_h, R.id.tv_setting, R.id.iv_ad, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ad:
                break;
            case R.id.tv_login:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            // The red image opens the same settings screen as tv_setting.
            case R.id.iv_mine_red:

                startActivity(new Intent(getActivity(), SettingActivity.class));

                break;
            case R.id.tv_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.ll_a:
                // Entries a to d need a login: an empty USER_ID sends the user to LoginActivity
                // instead.
                if (StringUtils.isEmpty(SPUtils.getInstance().getString("USER_ID"))) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), CreateCenterActivity.class));
                }

                break;
            case R.id.ll_b:
                if (StringUtils.isEmpty(SPUtils.getInstance().getString("USER_ID"))) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), VipCenterActivity.class));
                }
                break;
            case R.id.ll_c:
                if (StringUtils.isEmpty(SPUtils.getInstance().getString("USER_ID"))) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), RefundActivity.class));
                }
                break;
            case R.id.ll_d:
                if (StringUtils.isEmpty(SPUtils.getInstance().getString("USER_ID"))) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), RedPacketCenterActivity.class));
                }
                break;
            case R.id.ll_e:
                // Entries e, g and h request a page by key under code 2; the handler then opens
                // WebActivity with the returned content.
                mApi.getH5(2, "service_center");
                break;
            case R.id.ll_f:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            case R.id.ll_g:
                mApi.getH5(2, "disclaimer");
                break;
            case R.id.ll_h:
                mApi.getH5(2, "privacy_agreement");
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("onResume", "mine");
        // Recomputed on each resume, so the page follows a login or logout made in another screen.
        if (StringUtils.isEmpty(SPUtils.getInstance().getString("USER_ID"))) {
            mLlLogin.setVisibility(View.GONE);
            mLlUnLogin.setVisibility(View.VISIBLE);
            mLlSetting.setVisibility(View.GONE);

            mRecycleView.setVisibility(View.GONE);
            mIvTask.setVisibility(View.GONE);
        } else {
            mLlLogin.setVisibility(View.VISIBLE);
            mLlUnLogin.setVisibility(View.GONE);
            mLlSetting.setVisibility(View.VISIBLE);
            mRecycleView.setVisibility(View.VISIBLE);
            mIvTask.setVisibility(View.VISIBLE);

            // Refreshes the header and, through its reply, the task list.
            mApi.getUserInfo(1);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Position indexes the adapter's current data, which each code-28 reply replaces as a
        // whole.
        UserCenterDTO.DataBean.TaskBean taskBean = (UserCenterDTO.DataBean.TaskBean) adapter.getData().get(position);

        if (view.getId() == R.id.iv_finish) {
            //未完成
            if (taskBean.getStatus() == -1) {
                if (taskBean.getType() == 1) {
                    mApi.postDailySign(29);
                } else if (taskBean.getType() == 2) {
                    startActivity(new Intent(getActivity(), PublishActivity.class));
                } else if (taskBean.getType() == 3) {
                    mMainActivity.moveToVideo();
                } else if (taskBean.getType() == 4) {
                    mMainActivity.moveToGround();
                }
            }
            //已完成未领取
            else if (taskBean.getStatus() == 0) {
                // Done but not claimed: claims the reward for this task type under code 34. Other
                // statuses are ignored.
                mApi.postGetRedPacket(34, taskBean.getType());
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Logged out, no request is sent that could end the refresh, so it is ended here;
        // otherwise the code-1 reply ends it.
        if (StringUtils.isEmpty(SPUtils.getInstance().getString("USER_ID"))) {
            mSmartRefresh.finishRefresh();
        } else {
            mApi.getUserInfo(1);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the fragment's views and mApi exist, so nothing runs until
        // isCreated is set.
        if (!isCreated) {
            Log.e("setUserVisibleHint", "mine--un-create");
            return;
        }
        if (isVisibleToUser) {
            Log.e("setUserVisibleHint", "mine--true");
            if (!StringUtils.isEmpty(SPUtils.getInstance().getString("USER_ID"))) {
                mApi.getUserInfo(1);
            }
        } else {
            Log.e("setUserVisibleHint", "mine--false");
        }
    }

    /**
     * Built with no Looper argument, so it runs on the looper of the thread that creates the
     * fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any user-info reply ends the refresh, a failed one too.
            if (msg.what == 1 && mSmartRefresh != null) {
                mSmartRefresh.finishRefresh();
            }
            // An arg1 of -1 marks a failed request; such replies skip parsing and only end the
            // refresh above.
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    //个人信息
                    case 1:
                        // msg.obj carries the JSON body, which is parsed from its string form.
                        UserInfoDTO userInfoDTO = mGson.fromJson(msg.obj.toString(), UserInfoDTO.class);
                        // Any ret other than 200 leaves the header and the task list untouched.
                        if (userInfoDTO.getRet() == 200) {
                            Glide.with(getActivity()).load(userInfoDTO.getData().getHead_img()).into(mIvUserImg);
                            mTvUserName.setText(userInfoDTO.getData().getNick_name());
                            mTvVipName.setText(userInfoDTO.getData().getLevel_name());

                            // Tasks are asked for only after user info succeeds.
                            mApi.getUserCenter(28);
                        }

                        break;
                    //获取h5
                    case 2:
                        AppInfoDTO appInfoDTO = mGson.fromJson(msg.obj.toString(), AppInfoDTO.class);
                        if (appInfoDTO.getRet() == 200) {
                            // The returned content is handed to WebActivity under the url key.
                            startActivity(new Intent(getActivity(), WebActivity.class).putExtra("url", appInfoDTO.getData().getContent()));
                        }
                        break;

                    //每日签到
                    case 29:
                        BaseResultDTO baseResultDTO = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);

                        if (baseResultDTO.getRet() == 200) {
                            ToastUtils.showShort(baseResultDTO.getMsg());
                            // Reloads the tasks so the sign-in task shows its new status.
                            mApi.getUserCenter(28);
                        }
                        break;

                    //领取任务奖励
                    case 34:
                        RedPacketDataDTO redPacketDataDTO = mGson.fromJson(msg.obj.toString(), RedPacketDataDTO.class);

                        if (redPacketDataDTO.getRet() == 200) {
                            // Reloads the tasks so the claimed one shows its new status; the
                            // dialog then shows the reward.
                            mApi.getUserCenter(28);

                            RedPacketDialog dialog = new RedPacketDialog();
                            dialog.setTitle(redPacketDataDTO.getData().getTitle());
                            dialog.setMoney(redPacketDataDTO.getData().getAmount());
                            dialog.setConfirmListener(new RedPacketDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // Confirming the reward dialog switches MainActivity to the
                                    // shop tab.
                                    mMainActivity.moveToShop();
                                }
                            });
                            // The child fragment manager ties the dialog to this fragment; the tag
                            // is empty.
                            dialog.show(getChildFragmentManager(), "");
                        }

                        break;
                    //任务完成情况
                    case 28:
                        UserCenterDTO userCenterDTO = mGson.fromJson(msg.obj.toString(), UserCenterDTO.class);

                        if (userCenterDTO.getRet() == 200) {
                            // Clearing before adding replaces the list rather than appending: two
                            // refreshes that each return 4 tasks leave 4 rows, not 8.
                            mAdapter.setNewInstance(null);
                            mAdapter.addData(userCenterDTO.getData().getTask());
                        }
                        break;
                }
            }
        }
    };

}
