/*
 * Wraps each RetrofitApiService request so that its reply comes back as a Handler Message instead
 * of a callback. Every public method fetches the service, builds one Call and passes it with the
 * caller's request code to send. send enqueues the call and turns both outcomes into a message on
 * the one shared handler. Callers therefore read replies in their handler by msg.what. They check
 * arg1 for -1 before using msg.obj, which is then the raw response String.
 */
package com.fenvivan.media.net;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.fenvivan.media.MyApplication;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One method per request. Each sends its call and posts the reply to the handler: msg.what is the
 * request code given as the first argument, msg.obj the body, and arg1 == -1 marks a failure.
 */
public class Api {
    /**
     * All replies from this instance go to this handler's looper, whichever request they belong
     * to.
     */
    private final Handler mHandler;
    private final Context mContext;

    public Api(Handler handler, Context context) {
        this.mHandler = handler;
        this.mContext = context;
    }

    /**
     * If two requests use the same what, their messages arrive in completion order and cannot be
     * told apart. Give concurrent requests distinct codes.
     */
    private void send(final int what, Call<String> call) {
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // obtainMessage reuses a pooled Message with what already set and the other fields
                // cleared. On success, arg1 therefore stays 0 and obj holds the body.
                Message msg = mHandler.obtainMessage(what);
                // For example, an HTTP 500 or a 200 with no body sets arg1 to -1 and leaves obj
                // null. Only a 2xx with a body sets obj.
                if (response.isSuccessful() && response.body() != null) {
                    msg.obj = response.body();
                } else {
                    msg.arg1 = -1;
                }
                mHandler.sendMessage(msg);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network errors and cancelled calls land here. They are reported exactly like an
                // HTTP error: arg1 is -1, obj is null, and the Throwable is dropped.
                Message msg = mHandler.obtainMessage(what);
                msg.arg1 = -1;
                mHandler.sendMessage(msg);
            }
        });
    }

    /**
     * The service is looked up on every request rather than held in a field, so each call uses
     * whatever instance MyApplication currently returns.
     */
    private RetrofitApiService service() {
        return MyApplication.getApiService();
    }

    /**
     * Hits the same endpoint as getOtherUserInfo but without a uid field.
     */
    public void getUserInfo(int what) {
        send(what, service().getUserInfo());
    }

    public void getOtherUserInfo(int what, String uid) {
        send(what, service().getOtherUserInfo(uid));
    }

    public void getH5(int what, String key) {
        send(what, service().getH5(key));
    }

    public void getSearchBarList(int what, String keyword, int page) {
        send(what, service().getSearchBarList(keyword, page));
    }

    public void getGroundList(int what, int page) {
        send(what, service().getGroundList(page));
    }

    public void getRandomList(int what, int first) {
        send(what, service().getRandomList(first));
    }

    public void getSearchGroundList(int what, String keyword, int page) {
        send(what, service().getSearchGroundList(keyword, page));
    }

    public void getMyPostList(int what, String uid, int page) {
        send(what, service().getMyPostList(uid, page));
    }

    public void getShopList(int what) {
        send(what, service().getShopList());
    }

    public void postNoteLove(int what, String topicPostUid, String topicPostId) {
        send(what, service().postNoteLove(topicPostUid, topicPostId));
    }

    public void getRecommend(int what) {
        send(what, service().getRecommend());
    }

    public void getReportList(int what) {
        send(what, service().getReportList());
    }

    public void postReport(int what, String topicPostId, String reasonId) {
        send(what, service().postReport(topicPostId, reasonId));
    }

    public void postRedExchange(int what, String id) {
        send(what, service().postRedExchange(id));
    }

    public void getVipInfo(int what) {
        send(what, service().getVipInfo());
    }

    /**
     * levelId fits VipInfoDTO's LevelBean.getLevel_id(). payType is sent as the form field
     * pay_type.
     */
    public void postRecharge(int what, String levelId, int payType) {
        send(what, service().postRecharge(levelId, payType));
    }

    /**
     * orderSn is sent as the form field order_sn. The caller has to take it from an earlier reply,
     * such as the one to postRecharge.
     */
    public void getPayParams(int what, String orderSn) {
        send(what, service().getPayParams(orderSn));
    }

    public void getUserCenter(int what) {
        send(what, service().getUserCenter());
    }

    public void postDailySign(int what) {
        send(what, service().postDailySign());
    }

    public void getSearchKeyWords(int what) {
        send(what, service().getSearchKeyWords());
    }

    public void postGetRedPacket(int what, int type) {
        send(what, service().postGetRedPacket(type));
    }

    public void getCloudSearchList(int what, String keyword, String type, int page) {
        send(what, service().getCloudSearchList(keyword, type, page));
    }

    public void getMovieSubInfo(int what, int page) {
        send(what, service().getMovieSubInfo(page));
    }

    public void userComplainOp(int what, String uid) {
        send(what, service().userComplainOp(uid));
    }

    public void getImageSubInfo(int what, String keyword, int page) {
        send(what, service().getImageSubInfo(keyword, page));
    }

    public void getImageInfoList(int what, String wid) {
        send(what, service().getImageInfoList(wid));
    }

    public void postComplainUp(int what, String uid, String wid, String selectedKey) {
        send(what, service().postComplainUp(uid, wid, selectedKey));
    }

    public void login(int what, String phone, String password) {
        send(what, service().login(phone, password));
    }

    public void getAppInfo(int what) {
        send(what, service().getAppInfo());
    }

    public void getPostDetail(int what, String postId) {
        send(what, service().getPostDetail(postId));
    }

    public void getBarPostList(int what, String topicId, int page) {
        send(what, service().getBarPostList(topicId, page));
    }

    public void postBarFollow(int what, String topicId) {
        send(what, service().postBarFollow(topicId));
    }

    public void getPublishBarList(int what) {
        send(what, service().getPublishBarList());
    }

    public void getVideoDetail(int what, String wid) {
        send(what, service().getVideoDetail(wid));
    }

    public void getLongVideoList(int what, int page) {
        send(what, service().getLongVideoList(page));
    }

    public void getRedRecord(int what) {
        send(what, service().getRedRecord());
    }

    public void getRefundList(int what, int page) {
        send(what, service().getRefundList(page));
    }

    public void renameCloudFile(int what, String id, String name) {
        send(what, service().renameCloudFile(id, name));
    }

    public void deleteCloudFile(int what, String id) {
        send(what, service().deleteCloudFile(id));
    }

    public void getUploadToken(int what) {
        send(what, service().getUploadToken());
    }

    public void postPublish(int what, String content, String topicId, int type, String keys) {
        send(what, service().postPublish(content, topicId, type, keys));
    }
}
