/*
 * Shows device details on its own screen: unique id, MAC address, Android ID, maker, model,
 * supported ABIs and the app channel. Each value goes into its own text view with a label. The
 * title is blank, and the back button finishes the activity.
 */
package com.fenvivan.media.view.main.mine;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.fenvivan.media.MyApplication;
import com.fenvivan.media.R;
import com.fenvivan.media.base.BaseActivity;
import com.fenvivan.media.utils.StatusBarUtils;

public class PhoneInfoActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_a)
    TextView mTvA;
    @BindView(R.id.tv_b)
    TextView mTvB;
    @BindView(R.id.tv_c)
    TextView mTvC;
    @BindView(R.id.tv_d)
    TextView mTvD;
    @BindView(R.id.tv_e)
    TextView mTvE;
    @BindView(R.id.tv_f)
    TextView mTvF;
    @BindView(R.id.tv_g)
    TextView mTvG;

    @Override
    protected void initViews() {
        // Transparent status bar with light text over the page background.
        BarUtils.transparentStatusBar(this);
        StatusBarUtils.setTextDark(this, false);

        // The title is left blank and the more button is hidden.
        mTvTitle.setText("");
        mIvMore.setVisibility(View.GONE);

        //获取CPU指令系统
        String ABI = "";
        String[] abis = DeviceUtils.getABIs();
        // Joins the ABIs with commas and no trailing comma: ["arm64-v8a","armeabi-v7a"] gives
        // "arm64-v8a,armeabi-v7a", and an empty array leaves "".
        for (int i = 0; i < abis.length; i++) {
            if (i == abis.length - 1) {
                ABI += abis[i];
            } else {
                ABI += abis[i] + ",";
            }
            // Logs each ABI on its own line as it is added.
            Log.e("device---ABIs>", abis[i]);
        }

        mTvA.setText("ID: " + DeviceUtils.getUniqueDeviceId());
        mTvB.setText("MacAddress: " + DeviceUtils.getMacAddress());
        mTvC.setText("AndroidId: " + DeviceUtils.getAndroidID());
        mTvD.setText("Manufacturer: " + DeviceUtils.getManufacturer());
        mTvE.setText("Model: " + DeviceUtils.getModel());
        mTvF.setText("ABIs: " + ABI);
        mTvG.setText("Channel: " + MyApplication.getChannel());
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back button is bound here, so any other id does nothing.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_phone_info;
    }
}
