/*
 * Shows a paged deck of image cards in a ViewPager2 and loads more as the user reaches the last
 * card. initViews requests page 1, and the handler wraps each item of a code 55 reply as a
 * TYPE_NORMAL entry appended to mList, which the adapter displays. The page change callback asks
 * for the next page when the last loaded card is reached, with isLoading letting only one request
 * be outstanding. A tap on a card opens PhotoActivity with that card's wid, and a static helper
 * reports whether the app is starting for the first time today.
 */
package com.fenvivan.media.view.main.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.gson.Gson;
import com.fenvivan.media.R;
import com.fenvivan.media.adapter.MatchPageAdapter;
import com.fenvivan.media.base.BaseFragment;
import com.fenvivan.media.dto.ImageMultiListDTO;
import com.fenvivan.media.dto.ImageSubInfoDTO;
import com.fenvivan.media.net.Api;
import com.fenvivan.media.utils.MZScaleInTransformer;
import com.fenvivan.media.view.main.PhotoActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BeautifulFragment extends BaseFragment {


    @BindView(R.id.viewPager)
    ViewPager2 mViewPager;
    private int page;
    private boolean isLoading;

    private List<ImageMultiListDTO> mList = new ArrayList<>();
    private MatchPageAdapter mViewPageAdapter;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // The page asked for has answered, so reaching the last card may ask for the next.
            isLoading = false;
            if (msg.arg1 == -1) {
                return;
            }
            switch (msg.what) {
                case 55:
                    ImageSubInfoDTO mImageSubInfoDTO = mGson.fromJson(msg.obj.toString(), ImageSubInfoDTO.class);
                    if (mImageSubInfoDTO.getRet() == 200) {
                        for (int i = 0; i < mImageSubInfoDTO.getData().size(); i++) {
                            ImageMultiListDTO mImageMultiListDTO = new ImageMultiListDTO(ImageMultiListDTO.TYPE_NORMAL, mImageSubInfoDTO.getData().get(i));
                            mList.add(mImageMultiListDTO);
                        }
                        mViewPageAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };

    @Override
    protected void initViews() {
        mGson = new Gson();
        mApi = new Api(handler, getActivity());

        // Emptying the list and resetting the page each time the views are set up keeps earlier
        // cards from being shown twice when the view is rebuilt.
        mList.clear();
        page = 1;
        mApi.getImageSubInfo(55, "", page);

        mViewPager.registerOnPageChangeCallback(mOnPageChangeCallback);

        // Card taps come back through OnChangeListener with the tapped card's wid, which is passed
        // on to PhotoActivity.
        mViewPageAdapter = new MatchPageAdapter(getActivity(), mList, new MatchPageAdapter.OnChangeListener() {
            @Override
            public void onItemClick(String wid) {
                startActivity(new Intent(getActivity(), PhotoActivity.class)
                        .putExtra("wid", wid));
            }
        });
        mViewPager.setPageTransformer(new MZScaleInTransformer());

        // ViewPager2 keeps its pages in a RecyclerView as its first child; padding that view with
        // clipToPadding off lets the neighbouring cards show at the edges, 20dp at each side when
        // horizontal or 12dp at top and bottom when vertical.
        RecyclerView recyclerView = (RecyclerView) getViewPager2().getChildAt(0);
        if (getViewPager2().getOrientation() == ViewPager2.ORIENTATION_VERTICAL) {
            // orientation 为垂直方向的处理
            recyclerView.setPadding(0, ConvertUtils.dp2px(12), 0, ConvertUtils.dp2px(12));
        } else {
            // orientation 为水平方向的处理
            recyclerView.setPadding(ConvertUtils.dp2px(20), 0, ConvertUtils.dp2px(20), 0);
        }
        recyclerView.setClipToPadding(false);
        mViewPager.setAdapter(mViewPageAdapter);
    }

    ViewPager2.OnPageChangeCallback mOnPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            // Reaching the last loaded card requests the next page, and case 55 appends the
            // result. This fires many times in one gesture, so only one request is out at a time.
            if (position == mList.size() - 1 && !isLoading) {
                // With 10 cards loaded, reaching position 9 passes the check and page goes from 1
                // to 2; while the list is empty the last index is -1, which no position matches.
                isLoading = true;
                page = page + 1;
                mApi.getImageSubInfo(55, "", page);
            }
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
    };

    public ViewPager2 getViewPager2(){
        return mViewPager;
    }


    /**
     * Returns true once per calendar day by comparing today's yyyy-MM-dd string with the one saved
     * under startAppTime; on a change it saves today with a blocking commit before returning, so a
     * second call on the same day returns false. Any exception is logged and counted as a first
     * start.
     */
    public static boolean isTodayFirstStartApp(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("NB_TODAY_FIRST_START_APP", Context.MODE_PRIVATE);
            String startAppTime = sharedPreferences.getString("startAppTime", "2021-11-11");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String thisTime = simpleDateFormat.format(new Date());
            // Equal strings, or an empty one, count as the same day, and nothing is written.
            if (TextUtils.isEmpty(thisTime) || TextUtils.isEmpty(startAppTime) || startAppTime.equals(thisTime)) {
                return false;
            } else {
                sharedPreferences.edit().putString("startAppTime", thisTime).commit();
                return true;
            }
        } catch (Exception e) {
            Log.e("isTodayFirstStartApp", "是否为今日首次启动APP,获取异常：" + e.toString());
            return true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_beautiful;
    }


}
