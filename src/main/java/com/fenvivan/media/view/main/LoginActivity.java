/*
 * Logs a user in from a phone number and password. A login tap trims both fields and calls
 * mApi.login with request code 6 only when neither field is empty. The handler parses the reply
 * for code 6 as a LoginDTO. On ret 200 the uid, token, head image and level are saved through
 * SPUtils and the screen closes; otherwise the server's message is shown as a toast. initViews has
 * to run before any tap, because it creates mGson and mApi.
 */
package com.fenvivan.media.view.main;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenvivan.media.R;
import com.fenvivan.media.base.BaseActivity;
import com.fenvivan.media.constant.Constants;
import com.fenvivan.media.dto.LoginDTO;
import com.fenvivan.media.net.Api;
import com.google.gson.Gson;

/**
 * Log in with phone and password; the reply's user is stored under the Constants keys.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_password)
    EditText mEtPassword;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Replies marked failed (arg1 -1) and any other request code are ignored, so a failed
            // request shows nothing to the user.
            if (msg.arg1 != -1 && msg.what == 6) {
                LoginDTO loginDTO = mGson.fromJson(msg.obj.toString(), LoginDTO.class);
                if (loginDTO.getRet() == 200) {
                    SPUtils.getInstance().put(Constants.USER_ID, loginDTO.getData().getUid());
                    SPUtils.getInstance().put(Constants.USER_TOKEN, loginDTO.getData().getToken());
                    SPUtils.getInstance().put(Constants.USER_HEAD, loginDTO.getData().getHead_img());
                    SPUtils.getInstance().put(Constants.USER_VIP, loginDTO.getData().getLevel());
                    // The screen closes only once all four values have been stored.
                    finish();
                } else {
                    ToastUtils.showShort(loginDTO.getMsg());
                }
            }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        mGson = new Gson();
        mApi = new Api(handler, this);
    }

    @OnClick({R.id.iv_back, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_login:
                String phone = mEtPhone.getText().toString().trim();
                String password = mEtPassword.getText().toString().trim();
                // The phone is checked first, so when both fields are empty only the phone prompt
                // appears.
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入手机号");
                } else if (StringUtils.isEmpty(password)) {
                    ToastUtils.showShort("请输入密码");
                } else {
                    mApi.login(6, phone, password);
                }
                break;
        }
    }
}
