/*
 * Runs the membership purchase screen: the user's status, perk icons, a selectable list of levels
 * and the payment methods on offer. initViews asks Api for the VIP info under tag 20, and its
 * reply fills the header, icons and level list, and sets the default level_id and pay_type. Buying
 * takes three hops through the handler. postRecharge (tag 21) creates an order, its order number
 * goes to getPayParams (tag 22), and the returned parameters start the Alipay or WeChat SDK
 * depending on pay_type. The Alipay result comes back to the handler as SDK_PAY_FLAG, while the
 * WeChat outcome is read in onResume from a stored flag.
 */
package com.fenvivan.media.view.main.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenvivan.media.R;
import com.fenvivan.media.adapter.VipIconAdapter;
import com.fenvivan.media.adapter.VipMultiAdapter;
import com.fenvivan.media.base.BaseActivity;
import com.fenvivan.media.dto.AppInfoDTO;
import com.fenvivan.media.dto.PayParameterDTO;
import com.fenvivan.media.dto.PayResult;
import com.fenvivan.media.dto.RechargeOrderDTO;
import com.fenvivan.media.dto.VipInfoDTO;
import com.fenvivan.media.dto.VipMultiDTO;
import com.fenvivan.media.net.Api;
import com.fenvivan.media.utils.StatusBarUtils;
import com.fenvivan.media.view.main.WebActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The activity itself handles taps on the level list.
 */
public class VipCenterActivity extends BaseActivity implements OnItemClickListener {



    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_user_img)
    CircleImageView mIvUserImg;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_vip_name)
    TextView mTvVipName;
    @BindView(R.id.tv_vip_day)
    TextView mTvVipDay;
    @BindView(R.id.recycleView_icon)
    RecyclerView mRecycleViewIcon;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.ll_pay)
    LinearLayout mLlPay;
    @BindView(R.id.ll_chat)
    LinearLayout mLlChat;
    @BindView(R.id.ll_zhifubao)
    LinearLayout mLlZhifubao;
    @BindView(R.id.view_line_pay)
    View mViewLinePay;
    @BindView(R.id.iv_agree)
    ImageView mIvAgree;
    @BindView(R.id.tv_protocol)
    TextView mTvProtocol;
    @BindView(R.id.tv_send)
    TextView mTvSend;

    private VipIconAdapter mIconAdapter;
    private VipMultiAdapter mAdapter;
    private List<String> mIconList = new ArrayList<>();
    private List<VipMultiDTO> mList = new ArrayList<>();
    /**
     * Starts true, so a purchase can go ahead without tapping the tick; iv_agree flips it.
     */
    private boolean isAgree = true;        //是否同意协议
    /**
     * Minimum gap in milliseconds between two accepted taps on the send button.
     */
    public static final long TIME_INTERVAL = 1500;
    /**
     * Starts at 0, so the first tap always passes the interval check.
     */
    private long mLastClickTime = 0;

    /**
     * It is also 0 when neither method is offered. initPayType sets it first, then taps on the two
     * method tiles change it.
     */
    private int pay_type;                   //1：支付宝支付，2：微信支付
    /**
     * Set from the first level in initLevel and from each level tap. It stays null until the VIP
     * info arrives and is sent as-is to postRecharge.
     */
    private String level_id;
    private String returnUrl = "";

    /**
     * Equals 1, which none of the Api tags used here (2, 20, 21, 22) uses, so the Alipay result
     * gets its own case.
     */
    private final int SDK_PAY_FLAG = 1;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Failed Api replies (arg1 -1) are skipped. The Alipay message is built with new
            // Message, so its arg1 is 0 and it passes this check.
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    case 20:
                        VipInfoDTO vipInfoDTO = mGson.fromJson(msg.obj.toString(), VipInfoDTO.class);
                        if (vipInfoDTO.getRet() == 200) {
                            // All four parts must be present, or none of the screen is updated.
                            if(vipInfoDTO.getData().getUser() != null && vipInfoDTO.getData().getIcons() != null && vipInfoDTO.getData().getLevel() != null && vipInfoDTO.getData().getPay() != null ){
                                initUser(vipInfoDTO.getData().getUser());
                                initIcon(vipInfoDTO.getData().getIcons());
                                initLevel(vipInfoDTO.getData().getLevel());
                                initPayType(vipInfoDTO.getData().getPay());
                            }
                        }
                        break;
                    case 21:
                        RechargeOrderDTO rechargeOrderDTO = mGson.fromJson(msg.obj.toString(), RechargeOrderDTO.class);
                        if (rechargeOrderDTO.getRet() == 200) {
                            // The order number from this reply feeds the pay-parameter request,
                            // whose reply comes back as tag 22.
                            mApi.getPayParams(22, rechargeOrderDTO.getData().getOrder_sn());
                        }else{
                            // A non-200 order reply shows the server's message and stops the
                            // chain.
                            ToastUtils.showShort(rechargeOrderDTO.getMsg());
                        }
                        break;
                    case 22:
                        PayParameterDTO payParameterDTO = mGson.fromJson(msg.obj.toString(), PayParameterDTO.class);
                        if (payParameterDTO.getRet() == 200) {
                            // pay_type is read when this reply arrives, so the method selected at
                            // that moment picks the SDK. A pay_type of 0 starts neither.
                            if(pay_type == 1){
                                //支付宝支付
                                startAliPay(payParameterDTO);
                            }else if(pay_type == 2){
                                //微信支付
                                startWeChatPay(payParameterDTO);
                            }
                        }
                        break;
                    case SDK_PAY_FLAG:
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        /**
                         对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         */
                        String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                            ToastUtils.showShort("充值成功");
                            // Only a 9000 status closes the screen; any other status shows a toast
                            // and stays.
                            finish();
                        } else {
                            // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                            ToastUtils.showShort("充值失败");
                        }
                        break;
                    // Reply to the getH5 call for "recharge_agreement"; its content is opened in
                    // WebActivity as the "url" extra.
                    case 2:
                        AppInfoDTO appInfoDTO = mGson.fromJson(msg.obj.toString(),AppInfoDTO.class);
                        if(appInfoDTO.getRet() == 200){
                            startActivity(new Intent(VipCenterActivity.this, WebActivity.class).putExtra("url",appInfoDTO.getData().getContent()));
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    };


    @Override
    protected void initViews() {
        BarUtils.transparentStatusBar(this);
        StatusBarUtils.setTextDark(this, false);
        mGson = new Gson();
        mApi = new Api(handler, this);
        mApi.getVipInfo(20);
        // Perk icons are laid out in a three-column grid.
        mRecycleViewIcon.setLayoutManager(new GridLayoutManager(this, 3));
        mIconAdapter = new VipIconAdapter(null);
        mRecycleViewIcon.setAdapter(mIconAdapter);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters start with no data and are filled by the VIP info reply.
        mAdapter = new VipMultiAdapter(null);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_vip_center;
    }

    @OnClick({R.id.iv_back, R.id.iv_agree, R.id.tv_protocol, R.id.ll_chat, R.id.ll_zhifubao, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_chat:
                // Choosing a method highlights its tile and resets the other tile to the plain
                // background.
                pay_type = 2;
                mLlChat.setBackgroundResource(R.drawable.bg_st_894fb2_10c);
                mLlZhifubao.setBackgroundResource(R.drawable.bg_st_trans_10c);
                break;
            case R.id.ll_zhifubao:
                pay_type = 1;
                mLlChat.setBackgroundResource(R.drawable.bg_st_trans_10c);
                mLlZhifubao.setBackgroundResource(R.drawable.bg_st_894fb2_10c);
                break;
            case R.id.iv_agree:
                // Flips the agreement flag and swaps the tick image to match.
                if (isAgree) {
                    isAgree = false;
                    mIvAgree.setImageResource(R.mipmap.gou_sel_un);
                }else{
                    isAgree = true;
                    mIvAgree.setImageResource(R.mipmap.gou_sel);
                }
                break;
            case R.id.tv_protocol:
                mApi.getH5(2,"recharge_agreement");
                break;
            case R.id.tv_send:
                if (isAgree) {
                    // mLastClickTime changes only on accepted taps. For example, a tap at t
                    // passes, one at t+1000 is refused because 1000 is not above 1500, and one at
                    // t+1600 passes.
                    if ((System.currentTimeMillis() - mLastClickTime) > TIME_INTERVAL) {
                        mLastClickTime = System.currentTimeMillis();
                        mApi.postRecharge(21, level_id, pay_type);
                    } else {
                        ToastUtils.showShort("不要重复点击");
                    }
                } else {
                    ToastUtils.showShort("请先同意充值协议");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Set once the WeChat payment has been launched, so that onResume checks the stored result
     * only after that.
     */
    private boolean isWxPay;

    private void startWeChatPay(PayParameterDTO payParameterDTO) {
        // Saves the returned app id in SPUtils under "WECHATID".
        SPUtils.getInstance().put("WECHATID",payParameterDTO.getData().getAppid());

        isWxPay = true;
        // Every PayReq field is copied from the server's parameters, and the numeric timestamp is
        // turned into a string.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, payParameterDTO.getData().getAppid());
        iwxapi.registerApp(payParameterDTO.getData().getAppid());
        PayReq payReq = new PayReq();
        payReq.appId = payParameterDTO.getData().getAppid();
        payReq.partnerId = payParameterDTO.getData().getPartnerid();
        payReq.prepayId = payParameterDTO.getData().getPrepayid();
        payReq.packageValue = payParameterDTO.getData().getPackageX();
        payReq.nonceStr = payParameterDTO.getData().getNoncestr();
        payReq.timeStamp = String.valueOf(payParameterDTO.getData().getTimestamp());
        payReq.sign = payParameterDTO.getData().getSign();
        iwxapi.sendReq(payReq);
    }

    private void startAliPay(PayParameterDTO parameterDTO) {
        // payV2 runs on a new thread. Its result is posted to the handler so that the toast and
        // finish happen on the handler's thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(VipCenterActivity.this);
                Map<String, String> result = alipay.payV2(parameterDTO.getData().getAlipay_sign(), true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void initPayType(VipInfoDTO.DataBean.PayBean pay) {
        // Each flag is 1 or 0. When both methods are offered, WeChat is the default; for example,
        // weixin 0 with alipay 1 shows only the Alipay tile and sets pay_type to 1. When neither
        // is offered, the panel is hidden and pay_type is 0.
        if(pay.getWeixin() == 1 && pay.getAlipay() ==1){
            mLlPay.setVisibility(View.VISIBLE);
            mLlChat.setVisibility(View.VISIBLE);
            mLlZhifubao.setVisibility(View.VISIBLE);
            mViewLinePay.setVisibility(View.VISIBLE);
            pay_type = 2;
        }else if(pay.getWeixin() == 1 && pay.getAlipay() ==0){
            mLlPay.setVisibility(View.VISIBLE);
            mLlChat.setVisibility(View.VISIBLE);
            mLlZhifubao.setVisibility(View.GONE);
            mViewLinePay.setVisibility(View.GONE);
            pay_type = 2;
        }else if(pay.getWeixin() == 0 && pay.getAlipay() ==1){
            mLlPay.setVisibility(View.VISIBLE);
            mLlChat.setVisibility(View.GONE);
            mLlZhifubao.setVisibility(View.VISIBLE);
            mViewLinePay.setVisibility(View.GONE);
            pay_type = 1;
        }else{
            ToastUtils.showShort("充值功能暂不可用");
            mLlPay.setVisibility(View.GONE);
            pay_type = 0;
        }
    }

    private void initLevel(List<VipInfoDTO.DataBean.LevelBean> level) {
        // The list is rebuilt from scratch. The first level becomes a SELECTED row and the rest
        // become NORMAL rows, and each bean's select flag is set to match.
        mList.clear();
        for (int i = 0; i < level.size(); i++) {
            // the first level is preselected
            if(i == 0){
                level.get(0).setSelect(true);
                VipMultiDTO vipMultiDTO = new VipMultiDTO(VipMultiDTO.SELECTED,level.get(0));
                mList.add(0,vipMultiDTO);
                level_id = level.get(0).getLevel_id();
            }else{
                level.get(i).setSelect(false);
                VipMultiDTO vipMultiDTO = new VipMultiDTO(VipMultiDTO.NORMAL,level.get(i));
                mList.add(vipMultiDTO);
            }

        }
        // Emptying the adapter first means addData replaces earlier rows instead of appending to
        // them.
        mAdapter.setNewInstance(null);
        mAdapter.addData(mList);
    }

    private void initIcon(List<VipInfoDTO.DataBean.IconsBean> icons) {
        // Same replace-then-add pattern as the level list.
        mIconAdapter.setNewInstance(null);
        mIconAdapter.addData(icons);
    }

    private void initUser(VipInfoDTO.DataBean.UserBean user) {
        Glide.with(this).load(user.getHead_img()).into(mIvUserImg);
        mTvUserName.setText(user.getNick_name());
        mTvVipName.setText(user.getLevel_name());
        // Zero or negative days show the not-yet-member text.
        if(user.getDays() > 0){
            mTvVipDay.setText("会员剩余 " + user.getDays() + " 天");
        }else{
            mTvVipDay.setText("暂未开通会员");

        }

    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The tapped row's level bean supplies the new level_id.
        VipMultiDTO mData = (VipMultiDTO) adapter.getData().get(position);
        VipInfoDTO.DataBean.LevelBean click_data = (VipInfoDTO.DataBean.LevelBean) (mData.getObject());
        level_id = click_data.getLevel_id();
        for (int i = 0; i < mList.size(); i++) {
            VipMultiDTO mData1 = mList.get(i);
            VipInfoDTO.DataBean.LevelBean data = (VipInfoDTO.DataBean.LevelBean) (mData1.getObject());
            // Rows are matched by level value, not by position, so every row sharing the tapped
            // value gets selected. Only the beans' select flags change; each row keeps the item
            // type it was given in initLevel.
            if(data.getLevel() == click_data.getLevel()){
                data.setSelect(true);
            }else{
                data.setSelect(false);
            }
        }
        // A full redraw is used because any row's selection may have changed.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isWxPay is false on the first resume, so the stored "is_pay_success" flag is read only
        // after a WeChat payment has been launched. When that flag is true, the screen closes.
        if (isWxPay) {
            if(SPUtils.getInstance().getBoolean("is_pay_success")){
                finish();
            }
        }
    }
}
