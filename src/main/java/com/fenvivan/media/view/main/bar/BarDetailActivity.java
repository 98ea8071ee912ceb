/*
 * Opens a topic by id, asks the server for its first page of posts, and appends later pages as the
 * user scrolls. Every reply lands on one Handler as a JSON string, tagged by msg.what with the
 * same tag passed to the Api call: 1 for a page and 2 for a follow toggle. An arg1 of -1 marks a
 * failed request. A page reply also redraws the topic header, and a follow reply flips the cached
 * topic locally instead of reloading it.
 */
package com.fenvivan.media.view.main.bar;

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
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.fenvivan.media.R;
import com.fenvivan.media.adapter.BarMultiAdapter;
import com.fenvivan.media.base.BaseActivity;
import com.fenvivan.media.dto.BarPostListDTO;
import com.fenvivan.media.dto.BaseResultDTO;
import com.fenvivan.media.dto.GroundMultiDTO;
import com.fenvivan.media.net.Api;
import com.fenvivan.media.utils.StatusBarUtils;
import com.fenvivan.media.view.main.home.HomeDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A topic (the "topic_id" extra): its header with the follow toggle, and its posts paged.
 */
public class BarDetailActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.tv_bar_name)
    TextView mTvBarName;
    @BindView(R.id.tv_bar_follow_num)
    TextView mTvBarFollowNum;
    @BindView(R.id.tv_bar_follow)
    TextView mTvBarFollow;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;

    /**
     * Holds every page loaded since the last refresh; it starts with no data.
     */
    private BarMultiAdapter mAdapter;
    /**
     * Scratch list, rebuilt from each page reply before it is appended.
     */
    private List<GroundMultiDTO> mList = new ArrayList<>();
    /**
     * Latest topic header from the server; the follow reply edits it in place.
     */
    private BarPostListDTO.DataBean.TopicBean mTopic;
    private String topicId;
    /**
     * One-based number of the last page asked for. It is set to 1 on refresh, raised by load-more,
     * and lowered again when that page fails.
     */
    private int page;

    /**
     * Created with the activity on the main thread, so its messages are handled there and may
     * touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Any reply to a page request ends the refresh and the load-more, a failed one too.
            if (msg.what == 1) {
                mSmartRefresh.finishRefresh();
                mSmartRefresh.finishLoadMore();
            }
            if (msg.arg1 == -1) {
                // A failed next page is asked for again by the next load-more.
                if (msg.what == 1 && page > 1) {
                    page--;
                }
                return;
            }
            switch (msg.what) {
                case 1:
                    // msg.obj holds the raw JSON reply.
                    BarPostListDTO barPostListDTO = mGson.fromJson(msg.obj.toString(), BarPostListDTO.class);
                    if (barPostListDTO.getRet() == 200) {
                        // Every page carries the topic, so the header is redrawn on each page, not
                        // only on the first.
                        mTopic = barPostListDTO.getData().getTopic();
                        showTopic();
                        // Clearing matters because mList is reused; without it, earlier pages
                        // would be appended again. For example, a page 2 with 10 posts adds
                        // exactly those 10 rows.
                        mList.clear();
                        for (BarPostListDTO.DataBean.ListBean bean : barPostListDTO.getData().getList()) {
                            mList.add(new GroundMultiDTO(GroundMultiDTO.CONTENT, bean));
                        }
                        mAdapter.addData(mList);
                    } else if (page > 1) {
                        page--;
                    }
                    break;
                case 2:
                    BaseResultDTO resultDTO = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    ToastUtils.showShort(resultDTO.getMsg());
                    if (resultDTO.getRet() == 200) {
                        // The delta is -1 when the topic was followed and +1 when it was not, and
                        // the flag becomes 1 only for +1. For example, a followed topic with "10"
                        // followers becomes unfollowed with "9".
                        int follow = mTopic.getTopic_is_follow() == 1 ? -1 : 1;
                        mTopic.setTopic_is_follow(follow > 0 ? 1 : 0);
                        // The follower count is kept as a string, so it must parse as an integer.
                        mTopic.setTopic_follows(String.valueOf(Integer.parseInt(mTopic.getTopic_follows()) + follow));
                        showTopic();
                    }
                    break;
            }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_bar_detail;
    }

    @Override
    protected void initViews() {
        BarUtils.transparentStatusBar(this);
        StatusBarUtils.setTextDark(this, false);
        // Gson and the Api are created before onRefresh below, which sends the first request and
        // whose reply is parsed with mGson.
        mGson = new Gson();
        mApi = new Api(handler, this);
        topicId = getIntent().getStringExtra("topic_id");
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; rows come only from addData.
        mAdapter = new BarMultiAdapter(null);
        mRecycleView.setAdapter(mAdapter);
        // Only content rows open a post, passing that post's id.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            GroundMultiDTO dto = (GroundMultiDTO) adapter.getData().get(position);
            if (dto.getItemType() == GroundMultiDTO.CONTENT) {
                BarPostListDTO.DataBean.ListBean bean = (BarPostListDTO.DataBean.ListBean) dto.getObject();
                startActivity(new Intent(this, HomeDetailActivity.class).putExtra("post_id", bean.getTopic_post_id()));
            }
        });
        // Shown while the adapter holds no rows, for example right after a refresh empties it.
        mAdapter.setEmptyView(R.layout.empty_note);
        mSmartRefresh.setOnRefreshLoadMoreListener(this);
        // Loads page 1 at once, without waiting for a pull gesture.
        onRefresh(mSmartRefresh);
    }

    /**
     * Needs mTopic to be set, which happens only after a successful page reply.
     */
    private void showTopic() {
        Glide.with(this).load(mTopic.getTopic_cover_img()).into(mIvImg);
        mTvBarName.setText(mTopic.getTopic_title());
        mTvBarFollowNum.setText("关注人数：" + mTopic.getTopic_follows());
        // A flag of 1 means followed and picks the followed background and label; any other value
        // shows the unfollowed state.
        if (mTopic.getTopic_is_follow() == 1) {
            mTvBarFollow.setBackgroundResource(R.drawable.bg_6ec6ee_16_c);
            mTvBarFollow.setText("已关注");
        } else {
            mTvBarFollow.setBackgroundResource(R.drawable.bg_black_16_c);
            mTvBarFollow.setText("关注");
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request; the handler lowers it again if the request fails.
        page++;
        mApi.getBarPostList(1, topicId, page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // The list is emptied at once, so old rows vanish before the new page arrives.
        mAdapter.setNewInstance(null);
        mApi.getBarPostList(1, topicId, page);
    }

    @OnClick({R.id.iv_back, R.id.tv_bar_follow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_bar_follow:
                // Asks the server to toggle; the local state changes only on a 200 reply.
                mApi.postBarFollow(2, topicId);
                break;
        }
    }
}
