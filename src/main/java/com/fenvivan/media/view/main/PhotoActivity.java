/*
 * Shows the photo set named by the "wid" extra as swipeable pages, and lets the viewer open the
 * author's profile or file a complaint. initViews sends request 56. The handler parses each JSON
 * reply by its what code, fills the header and the page list, and then calls initPageAdapter to
 * wire the pager. user_id is set only by a successful reply 56, so the profile and complaint
 * clicks wait for it. Complaint reply 53 opens a dialog whose choice is sent as request 57.
 */
package com.fenvivan.media.view.main;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.gson.Gson;
import com.fenvivan.media.R;
import com.fenvivan.media.adapter.ShowPicAdPageAdapter;
import com.fenvivan.media.base.BaseActivity;
import com.fenvivan.media.dto.BaseResultDTO;
import com.fenvivan.media.dto.ComplainDTO;
import com.fenvivan.media.dto.ImageInfoListDTO;
import com.fenvivan.media.dto.PicMultiListDTO;
import com.fenvivan.media.net.Api;
import com.fenvivan.media.utils.StatusBarUtils;
import com.fenvivan.media.view.dialog.UserOpinionDialog;
import com.fenvivan.media.view.dialog.VipDialog;
import com.fenvivan.media.view.main.mine.UserDetailActivity;
import com.fenvivan.media.view.main.mine.VipCenterActivity;

import java.util.ArrayList;
import java.util.List;

public class PhotoActivity extends BaseActivity{

    @BindView(R.id.iv_user_head)
    ImageView mIvUserHead;
    @BindView(R.id.tv_complain)
    TextView mTvComplain;
    @BindView(R.id.viewPager)
    ViewPager2 mViewPager;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_name)
    TextView mTvName;

    private ShowPicAdPageAdapter mAdapter;
    private Api mApi;
    /**
     * wid comes from the launching intent. user_id stays empty until reply 56 succeeds, and both
     * are sent with a complaint.
     */
    private String wid,user_id;
    private Gson mGson;
    /**
     * Page items handed to the adapter. The list is cleared and refilled on each successful reply
     * 56, so a repeated reply does not double the pages.
     */
    private List<PicMultiListDTO> mMultiList = new ArrayList<>();
    private boolean isLoadAd = false;
    /**
     * Kept so onPageScrolled can tell whether a VIP dialog is already showing.
     */
    private VipDialog mVipDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_photo;
    }

    @Override
    protected void initViews() {
        BarUtils.transparentStatusBar(this);
        StatusBarUtils.setTextDark(this,false);
        wid = getIntent().getStringExtra("wid");
        mGson = new Gson();
        // Replies come back through handler, and the code passed to each request, such as 56 here,
        // is the what value the handler switches on.
        mApi = new Api(handler,this);
        mApi.getImageInfoList(56, wid);
        isLoadAd = false;
    }

    /**
     * Called only after mMultiList is filled. The callback captures dto, so the limit, image list
     * and notice it reads are those of that reply.
     */
    private void initPageAdapter(ImageInfoListDTO dto) {
        mAdapter = new ShowPicAdPageAdapter(PhotoActivity.this,mMultiList);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(0);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Only works with a positive limit show the VIP dialog, and only at the last
                // image, index size - 1. With 5 images that is position 4. This fires many times
                // in one gesture, so a new dialog is made only while none is added.
                if (dto.getData().getWorks().getLimit() > 0) {
                    if (position==dto.getData().getWorks().getImgs().size()-1
                            && (mVipDialog == null || !mVipDialog.isAdded())){
                        mVipDialog = new VipDialog(dto.getData().getWorks().getNotice());
                        mVipDialog.setConfirmListener(new VipDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Stores the works id as an int under LAST_LOOK before opening the
                                // VIP center. parseInt throws if the id is not numeric.
                                SPUtils.getInstance().put("LAST_LOOK",Integer.parseInt(dto.getData().getWorks().getId()));
                                ToastUtils.showShort("充值");
                                startActivity(new Intent(PhotoActivity.this, VipCenterActivity.class));
                            }
                        });
                        // showNow commits the fragment at once, so isAdded is already true on the
                        // next scroll event and the check above blocks a second dialog. With show,
                        // the commit happens later and more dialogs could be made meanwhile.
                        mVipDialog.showNow(getSupportFragmentManager(),"");
                    }
                }

            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The text is built left to right, so position 2 with imgs_count 7 gives 2+1 = 3
                // and then "3/7". The total is the server's imgs_count, not the number of pages.
                mTvNum.setText(position+1+"/"+dto.getData().getWorks().getImgs_count());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }

    @OnClick({R.id.iv_user_head, R.id.tv_complain,R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_user_head:
                // user_id is empty until reply 56 arrives, so the click shows a wait message
                // instead of opening a profile with no id.
                if (!StringUtils.isEmpty(user_id))
                startActivity(new Intent(this, UserDetailActivity.class).putExtra("uid",user_id));
                else ToastUtils.showShort("数据加载中，请稍后再试");
                break;
            case R.id.tv_complain:
                // The complaint also needs the author id. Its options come back as reply 53.
                if (!StringUtils.isEmpty(user_id))
                mApi.userComplainOp(53,user_id);
                else ToastUtils.showShort("数据加载中，请稍后再试");
                break;
        }
    }

    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // arg1 == -1 marks a failed request; a reply after the screen is gone is dropped too
            if (msg.arg1 != -1 && !isDestroyed()) {
                switch (msg.what) {
                    case 53:
                        // On success the dialog lists the complaint options. The chosen key is
                        // sent as request 57 with the author and work ids.
                        ComplainDTO complainDTO = mGson.fromJson(msg.obj.toString(), ComplainDTO.class);
                        if (complainDTO.getRet()==200){
                            UserOpinionDialog dialog = new UserOpinionDialog(complainDTO.getData());
                            dialog.setConfirmListener(new UserOpinionDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm(String selected_key) {
                                    mApi.postComplainUp(57,user_id,wid,selected_key);
                                }
                            });
                            dialog.show(getSupportFragmentManager(),"");

                        }
                        break;
                    case 56:
                        ImageInfoListDTO dto = mGson.fromJson(msg.obj.toString(), ImageInfoListDTO.class);
                        if (dto.getRet() == 200) {
                            // Fills the header and resets the counter to "1/" plus imgs_count.
                            // Each image is wrapped as a normal page item before the pager is
                            // built.
                            user_id = dto.getData().getUser().getUid();
                            mTvTitle.setText(dto.getData().getWorks().getTitle());
                            mTvName.setText(dto.getData().getUser().getNick_name());
                            Glide.with(PhotoActivity.this).load(dto.getData().getUser().getHead_img()).transform(new CircleCrop()).into(mIvUserHead);
                            mTvNum.setText("1/"+dto.getData().getWorks().getImgs_count());
                            mMultiList.clear();
                            for (int i = 0; i < dto.getData().getWorks().getImgs().size(); i++) {
                                PicMultiListDTO picMultiListDTO = new PicMultiListDTO(PicMultiListDTO.TYPE_NORMAL,dto.getData().getWorks().getImgs().get(i));
                                mMultiList.add(picMultiListDTO);
                            }
                            initPageAdapter(dto);
                        }
                        break;
                    case 57:
                        // Either outcome shows the server's message.
                        BaseResultDTO baseResultDTO = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                        if (baseResultDTO.getRet()==200){
                            ToastUtils.showShort(baseResultDTO.getMsg());
                        }
                        else ToastUtils.showShort(baseResultDTO.getMsg());
                        break;
                }
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending message, so no reply is handled after the activity is
        // gone.
        handler.removeCallbacksAndMessages(null);
    }
}
