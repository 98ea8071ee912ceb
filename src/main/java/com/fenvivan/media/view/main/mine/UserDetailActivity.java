/*
 * Shows a user's profile header and a paged list of that user's posts. initViews reads the uid
 * extra, wires the list adapter and refresh layout, then sends the first page request and a
 * profile request through Api. Replies come back on the handler, tagged with the number passed to
 * each Api call: 5 for posts and 1 for the profile. The handler parses the JSON with Gson and
 * either appends post rows or fills the header views. The page counter is shared by onRefresh,
 * onLoadMore and the handler, and tapping a row or its image area opens the post detail or a
 * picture viewer.
 */
package com.fenvivan.media.view.main.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.fenvivan.media.R;
import com.fenvivan.media.adapter.CreateCenterMultiAdapter;
import com.fenvivan.media.base.BaseActivity;
import com.fenvivan.media.dto.GroundMultiDTO;
import com.fenvivan.media.dto.MyNoteListDTO;
import com.fenvivan.media.dto.UserInfoDTO;
import com.fenvivan.media.net.Api;
import com.fenvivan.media.utils.StatusBarUtils;
import com.fenvivan.media.view.dialog.ShowPicDialog;
import com.fenvivan.media.view.main.home.HomeDetailActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own listener for pull-to-refresh, load-more and clicks on child views inside
 * a row.
 */
public class UserDetailActivity extends BaseActivity implements OnRefreshLoadMoreListener,OnItemChildClickListener {

    @BindView(R.id.iv_user_img)
    CircleImageView mIvUserImg;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_vip_name)
    TextView mTvVipName;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.iv_more)
    ImageView mIvMore;



    /**
     * Starts with no data and is refilled by onRefresh, which empties it, and by the handler,
     * which appends to it.
     */
    private CreateCenterMultiAdapter mAdapter;
    /**
     * Scratch buffer reused for each post-list reply: it is cleared, filled with one CONTENT row
     * per post, then appended to the adapter.
     */
    private List<GroundMultiDTO> mList = new ArrayList<>();
    /**
     * Taken from the "uid" intent extra and used both for the post-list requests and for the
     * other-user profile lookup.
     */
    private String uid;
    /**
     * One-based page number. onRefresh resets it to 1 and onLoadMore raises it before asking. The
     * handler lowers it again on a failed or non-200 reply, but only while it is above 1, so it
     * never drops below 1.
     */
    private int page;
    private int itemPos;
    /**
     * Created without a Looper argument, so it is bound to the thread that builds the activity,
     * and handleMessage can update views directly.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Any reply to a post-list request ends the refresh and the load-more, a failed one
            // too, and a failed next page is asked for again by the next load-more.
            if(msg.what == 5){
                mSmartRefresh.finishRefresh();
                mSmartRefresh.finishLoadMore();
                // For example, a failed reply for page 3 leaves page at 2, so the next onLoadMore
                // asks for 3 again.
                if(msg.arg1 == -1 && page > 1){
                    page--;
                }
            }
            // An arg1 of -1 marks a failed request, so no parsing is attempted for either tag.
            if(msg.arg1 != -1){
                switch (msg.what){
                    // post list
                    case 5:
                        MyNoteListDTO myNoteListDTO = mGson.fromJson(msg.obj.toString(), MyNoteListDTO.class);
                        // A ret of 200 is the success code. A non-200 reply rolls the page back in
                        // the same way as a failure, while a refresh on page 1 is left as is.
                        if(myNoteListDTO.getRet() == 200){
                            mList.clear();
                            // Each post is wrapped as a CONTENT item, which is the only item type
                            // that the row and child click handlers act on.
                            for(int i = 0; i < myNoteListDTO.getData().size(); i++){
                                GroundMultiDTO myNoteListMultiDTO = new GroundMultiDTO(GroundMultiDTO.CONTENT,myNoteListDTO.getData().get(i));
                                mList.add(myNoteListMultiDTO);
                            }
                            // addData appends, so earlier pages stay visible; only onRefresh
                            // clears the adapter.
                            mAdapter.addData(mList);
                        }else if(page > 1){
                            page--;
                        }
                        break;
                    // user info
                    case 1:
                        UserInfoDTO userInfoDTO = mGson.fromJson(msg.obj.toString(),UserInfoDTO.class);
                        // A non-200 profile reply leaves the header views as the layout set them.
                        if(userInfoDTO.getRet() == 200){
                            Glide.with(UserDetailActivity.this).load(userInfoDTO.getData().getHead_img()).into(mIvUserImg);
                            mTvUserName.setText(userInfoDTO.getData().getNick_name());
                            mTvVipName.setText(userInfoDTO.getData().getLevel_name());
                        }
                        break;
                }
            }
        }
    };

    @Override
    protected void initViews() {
        BarUtils.transparentStatusBar(this);
        StatusBarUtils.setTextDark(this,false);
        // The more button stays hidden, and its click case does nothing.
        mIvMore.setVisibility(View.GONE);
        // mGson and mApi are inherited fields. They must be set before onRefresh below, because it
        // sends the first request through mApi.
        mGson = new Gson();
        mApi = new Api(handler,this);
        uid = getIntent().getStringExtra("uid");
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        // With no rows, the adapter shows the empty_note layout set below until the first page
        // arrives.
        mAdapter = new CreateCenterMultiAdapter(null);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The adapter's data holds GroundMultiDTO rows. A content row opens
                // HomeDetailActivity with its topic post id in the "post_id" extra.
                GroundMultiDTO mData = (GroundMultiDTO) adapter.getData().get(position);
                if(mData.getItemType() == GroundMultiDTO.CONTENT){
                    MyNoteListDTO.DataBean entity = (MyNoteListDTO.DataBean) (mData.getObject());
                    startActivity(new Intent(UserDetailActivity.this, HomeDetailActivity.class).putExtra("post_id",entity.getTopic_post_id()));
                }
            }
        });
        // Clicks on these three image containers go to onItemChildClick instead of the row click
        // above.
        mAdapter.addChildClickViewIds(R.id.iv_img_single, R.id.ll_img_double,R.id.ll_img_more);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setEmptyView(R.layout.empty_note);
        mSmartRefresh.setOnRefreshLoadMoreListener(this);
        // Called directly to load page 1 when the screen opens; pull-to-refresh later runs the
        // same path.
        onRefresh(mSmartRefresh);
        // own profile uses the logged-in user's info, others are looked up by uid
        if(SPUtils.getInstance().getString("USER_ID").equals(uid)){
            mApi.getUserInfo(1);
        }else{

            mApi.getOtherUserInfo(1,uid);
        }

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_user_detail;
    }

    @OnClick({R.id.iv_back, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request, so the handler can lower it if the reply fails.
        page++;
        mApi.getMyPostList(5,uid,page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // Clearing the adapter before the request leaves the list showing its empty view until the
        // reply arrives.
        mAdapter.setNewInstance(null);
        mApi.getMyPostList(5,uid,page);
    }


    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        GroundMultiDTO mData = (GroundMultiDTO) adapter.getData().get(position);
        if(mData.getItemType() == GroundMultiDTO.CONTENT){
            MyNoteListDTO.DataBean entity = (MyNoteListDTO.DataBean) (mData.getObject());
            // Each of the three image layouts opens the viewer at index 0 with the post's full
            // image list.
            switch (view.getId()){
                case R.id.iv_img_single:
                    showPic(0,entity.getTopic_post_imgs());
                    break;
                case R.id.ll_img_double:
                    showPic(0,entity.getTopic_post_imgs());
                    break;
                case R.id.ll_img_more:
                    showPic(0,entity.getTopic_post_imgs());
                    break;
            }
        }
    }

    private void showPic(int pos, List<String> pics){
        // Copied into an ArrayList because that is the type ShowPicDialog takes. pics must not be
        // null, since addAll throws a NullPointerException on null.
        ArrayList<String> picList = new ArrayList<>();
        picList.addAll(pics);
        ShowPicDialog showPicDialog = new ShowPicDialog(pos,picList);
        showPicDialog.show(getSupportFragmentManager(),"");
    }

}
