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

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenvivan.media.R;
import com.fenvivan.media.adapter.CreateCenterMultiAdapter;
import com.fenvivan.media.base.BaseActivity;
import com.fenvivan.media.dto.GroundMultiDTO;
import com.fenvivan.media.dto.MyNoteListDTO;
import com.fenvivan.media.net.Api;
import com.fenvivan.media.view.main.PublishActivity;
import com.fenvivan.media.view.main.home.HomeDetailActivity;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in user's own posts, paged; a post opens its detail and iv_more opens the publish page.
 */
public class CreateCenterActivity extends BaseActivity implements OnRefreshLoadMoreListener, OnItemClickListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;

    private CreateCenterMultiAdapter mAdapter;
    private int page;

    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any reply to a page request ends the refresh and the load-more, a failed one too.
            if (msg.what == 5) {
                mSmartRefresh.finishRefresh();
                mSmartRefresh.finishLoadMore();
            }
            if (msg.arg1 == -1) {
                // A failed next page is asked for again by the next load-more.
                if (msg.what == 5 && page > 1) {
                    page--;
                }
                return;
            }
            switch (msg.what) {
                case 5:
                    MyNoteListDTO dto = mGson.fromJson(msg.obj.toString(), MyNoteListDTO.class);
                    if (dto.getRet() == 200) {
                        List<GroundMultiDTO> list = new ArrayList<>();
                        for (MyNoteListDTO.DataBean bean : dto.getData()) {
                            list.add(new GroundMultiDTO(GroundMultiDTO.CONTENT, bean));
                        }
                        mAdapter.addData(list);
                    } else if (page > 1) {
                        page--;
                    }
                    break;
            }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_create_center;
    }

    @Override
    protected void initViews() {
        mGson = new Gson();
        mApi = new Api(handler, this);
        mTvTitle.setText("创作中心");
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CreateCenterMultiAdapter(null);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setEmptyView(R.layout.empty_note);
        mSmartRefresh.setOnRefreshLoadMoreListener(this);
        onRefresh(mSmartRefresh);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        mAdapter.setNewInstance(null);
        mApi.getMyPostList(5, SPUtils.getInstance().getString("USER_ID"), page);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        mApi.getMyPostList(5, SPUtils.getInstance().getString("USER_ID"), page);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        MyNoteListDTO.DataBean bean = (MyNoteListDTO.DataBean) ((GroundMultiDTO) adapter.getData().get(position)).getObject();
        startActivity(new Intent(this, HomeDetailActivity.class).putExtra("post_id", bean.getTopic_post_id()));
    }

    @OnClick({R.id.iv_back, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                startActivity(new Intent(this, PublishActivity.class));
                break;
        }
    }
}
