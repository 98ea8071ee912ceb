/*
 * Hosts the seven main pages in a ViewPager, with a tab bar built in code. Each tab is a TextView
 * whose index in TITLES matches the fragment at the same index, so the two arrays have to keep the
 * same length and order. Tapping a tab or calling a moveTo method sets the pager's page. The
 * page-change listener then recolours the tabs, so the highlight also follows swipes.
 */
package com.fenvivan.media.view.main;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fenvivan.media.R;
import com.fenvivan.media.base.BaseActivity;
import com.fenvivan.media.view.main.home.BeautifulFragment;
import com.fenvivan.media.view.main.home.HomeAFragment;
import com.fenvivan.media.view.main.home.HomeBFragment;
import com.fenvivan.media.view.main.home.HomeCFragment;
import com.fenvivan.media.view.main.home.VideoFragment;
import com.fenvivan.media.view.main.mine.MineFragment;
import com.fenvivan.media.view.main.shop.ShopFragment;

/**
 * The launcher: one page per tab. The pager adapter keeps the user-visible-hint behaviour, which
 * the fragments rely on to reload when shown.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.ll_tab)
    LinearLayout mLlTab;

    private static final String[] TITLES = {"广场", "推荐", "随机", "视频", "美图", "商城", "我的"};
    private static final int PAGE_GROUND = 0;
    /**
     * The PAGE_ values are indexes shared by TITLES and the fragment array: 0 is the first entry,
     * 3 the fourth and 5 the sixth.
     */
    private static final int PAGE_VIDEO = 3;
    private static final int PAGE_SHOP = 5;

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        final Fragment[] fragments = {new HomeAFragment(), new HomeBFragment(), new HomeCFragment(),
                new VideoFragment(), new BeautifulFragment(), new ShopFragment(), new MineFragment()};
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // The same instances created in initViews are returned every time.
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        for (int i = 0; i < TITLES.length; i++) {
            // The index is copied into a final local so that each tab's listener keeps its own
            // page.
            final int page = i;
            TextView tab = new TextView(this);
            tab.setText(TITLES[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> mViewPager.setCurrentItem(page));
            // A width of 0 with weight 1 gives every tab an equal share of the bar.
            mLlTab.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }
        });
        // The listener is not called for the starting page, so the first tab is highlighted here.
        showTab(PAGE_GROUND);
    }

    private void showTab(int position) {
        // Gives the tab at position the highlight colour and every other tab the plain colour;
        // this relies on every child of the bar being a TextView.
        for (int i = 0; i < mLlTab.getChildCount(); i++) {
            ((TextView) mLlTab.getChildAt(i)).setTextColor(i == position ? Color.parseColor("#BC7CE2") : Color.parseColor("#8E8E8E"));
        }
    }

    public void moveToGround() {
        mViewPager.setCurrentItem(PAGE_GROUND);
    }

    public void moveToVideo() {
        mViewPager.setCurrentItem(PAGE_VIDEO);
    }

    public void moveToShop() {
        mViewPager.setCurrentItem(PAGE_SHOP);
    }
}
