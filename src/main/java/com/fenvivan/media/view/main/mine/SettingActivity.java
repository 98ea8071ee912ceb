package com.fenvivan.media.view.main.mine;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.fenvivan.media.R;
import com.fenvivan.media.base.BaseActivity;
import com.fenvivan.media.constant.Constants;

/**
 * Settings: phone info and log out, which removes the stored user.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {
    }

    @OnClick({R.id.iv_back, R.id.tv_phone_info, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_phone_info:
                startActivity(new Intent(this, PhoneInfoActivity.class));
                break;
            case R.id.tv_logout:
                SPUtils.getInstance().remove(Constants.USER_ID);
                SPUtils.getInstance().remove(Constants.USER_TOKEN);
                SPUtils.getInstance().remove(Constants.USER_HEAD);
                SPUtils.getInstance().remove(Constants.USER_VIP);
                finish();
                break;
        }
    }
}
