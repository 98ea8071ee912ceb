/*
 * Declares the server's requests as Retrofit calls that return the raw reply body as a String,
 * which Api then posts to its handler. Methods with fields are form-encoded. Methods without
 * fields are plain POSTs with an empty body, which BodyInterceptor replaces with a form carrying
 * only the token and the channel. The string inside each @Field is the wire name the server sees,
 * so renaming a Java parameter is harmless but changing that string changes the request.
 */
package com.fenvivan.media.net;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The server's requests. Every call is a form POST, so BodyInterceptor can add the token and the
 * channel to its body.
 */
public interface RetrofitApiService {

    @POST("user/info")
    Call<String> getUserInfo();

    /**
     * Retrofit drops a field whose value is null. A null uid therefore sends the same body as
     * getUserInfo.
     */
    @FormUrlEncoded
    @POST("user/info")
    Call<String> getOtherUserInfo(@Field("uid") String uid);

    @FormUrlEncoded
    @POST("app/h5")
    Call<String> getH5(@Field("key") String key);

    @FormUrlEncoded
    @POST("topic/search")
    Call<String> getSearchBarList(@Field("keyword") String keyword, @Field("page") int page);

    @FormUrlEncoded
    @POST("post/ground")
    Call<String> getGroundList(@Field("page") int page);

    /**
     * first is an int field. Its meaning is set by the server.
     */
    @FormUrlEncoded
    @POST("post/random")
    Call<String> getRandomList(@Field("first") int first);

    @FormUrlEncoded
    @POST("post/search")
    Call<String> getSearchGroundList(@Field("keyword") String keyword, @Field("page") int page);

    @FormUrlEncoded
    @POST("post/user")
    Call<String> getMyPostList(@Field("uid") String uid, @Field("page") int page);

    @POST("shop/list")
    Call<String> getShopList();

    /**
     * The wire names are snake_case while the parameters are camelCase. Only the annotation
     * strings matter to the server.
     */
    @FormUrlEncoded
    @POST("post/love")
    Call<String> postNoteLove(@Field("topic_post_uid") String topicPostUid, @Field("topic_post_id") String topicPostId);

    @POST("works/recommend")
    Call<String> getRecommend();

    @POST("report/reasons")
    Call<String> getReportList();

    @FormUrlEncoded
    @POST("report/add")
    Call<String> postReport(@Field("topic_post_id") String topicPostId, @Field("reason_id") String reasonId);

    @FormUrlEncoded
    @POST("shop/exchange")
    Call<String> postRedExchange(@Field("id") String id);

    @POST("vip/info")
    Call<String> getVipInfo();

    /**
     * level_id is sent as text and pay_type as a number, matching the types in VipInfoDTO and Api.
     */
    @FormUrlEncoded
    @POST("vip/recharge")
    Call<String> postRecharge(@Field("level_id") String levelId, @Field("pay_type") int payType);

    @FormUrlEncoded
    @POST("vip/pay_params")
    Call<String> getPayParams(@Field("order_sn") String orderSn);

    @POST("task/center")
    Call<String> getUserCenter();

    @POST("task/sign")
    Call<String> postDailySign();

    @POST("search/keywords")
    Call<String> getSearchKeyWords();

    @FormUrlEncoded
    @POST("task/red_packet")
    Call<String> postGetRedPacket(@Field("type") int type);

    /**
     * Here type is a String field, unlike the int type fields of postGetRedPacket and postPublish.
     */
    @FormUrlEncoded
    @POST("cloud/search")
    Call<String> getCloudSearchList(@Field("keyword") String keyword, @Field("type") String type, @Field("page") int page);

    @FormUrlEncoded
    @POST("works/movies")
    Call<String> getMovieSubInfo(@Field("page") int page);

    @FormUrlEncoded
    @POST("complain/reasons")
    Call<String> userComplainOp(@Field("uid") String uid);

    @FormUrlEncoded
    @POST("works/images")
    Call<String> getImageSubInfo(@Field("keyword") String keyword, @Field("page") int page);

    @FormUrlEncoded
    @POST("works/detail")
    Call<String> getImageInfoList(@Field("wid") String wid);

    @FormUrlEncoded
    @POST("complain/add")
    Call<String> postComplainUp(@Field("uid") String uid, @Field("wid") String wid, @Field("selected_key") String selectedKey);

    /**
     * The phone and the password go out as plain form fields in the POST body.
     */
    @FormUrlEncoded
    @POST("user/login")
    Call<String> login(@Field("phone") String phone, @Field("password") String password);

    @POST("app/info")
    Call<String> getAppInfo();

    @FormUrlEncoded
    @POST("post/detail")
    Call<String> getPostDetail(@Field("post_id") String postId);

    @FormUrlEncoded
    @POST("topic/detail")
    Call<String> getBarPostList(@Field("topic_id") String topicId, @Field("page") int page);

    @FormUrlEncoded
    @POST("topic/follow")
    Call<String> postBarFollow(@Field("topic_id") String topicId);

    @POST("topic/publish_list")
    Call<String> getPublishBarList();

    @FormUrlEncoded
    @POST("works/video")
    Call<String> getVideoDetail(@Field("wid") String wid);

    @FormUrlEncoded
    @POST("works/long")
    Call<String> getLongVideoList(@Field("page") int page);

    @POST("red/records")
    Call<String> getRedRecord();

    @FormUrlEncoded
    @POST("refund/list")
    Call<String> getRefundList(@Field("page") int page);

    @FormUrlEncoded
    @POST("cloud/rename")
    Call<String> renameCloudFile(@Field("id") String id, @Field("name") String name);

    @FormUrlEncoded
    @POST("cloud/delete")
    Call<String> deleteCloudFile(@Field("id") String id);

    @POST("upload/token")
    Call<String> getUploadToken();

    /**
     * Four form fields. topic_id and keys are Strings, and type is an int.
     */
    @FormUrlEncoded
    @POST("post/publish")
    Call<String> postPublish(@Field("content") String content, @Field("topic_id") String topicId, @Field("type") int type, @Field("keys") String keys);
}
