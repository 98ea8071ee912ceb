/*
 * Paged list of video items. Each page is requested from the Api under code 50, and the handler
 * wraps every returned item as a TYPE_NORMAL row and appends it to the adapter. Refresh clears the
 * adapter and asks for page 1, while load-more raises page and asks for the next one. A failed
 * reply lowers page so the same page is tried again. Tapping a row opens the video detail by works
 * id, and tapping the user head opens that user's page.
 */
package com.fenvivan.media.view.main.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.fenvivan.media.R;
import com.fenvivan.media.adapter.HomeAdapter;
import com.fenvivan.media.base.BaseFragment;
import com.fenvivan.media.dto.HomeMultiListDTO;
import com.fenvivan.media.dto.MovieSubDTO;
import com.fenvivan.media.net.Api;
import com.fenvivan.media.view.main.VideoDetailActivity;
import com.fenvivan.media.view.main.mine.UserDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends BaseFragment implements OnRefreshLoadMoreListener, OnItemClickListener, OnItemChildClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;

    private HomeAdapter mAdapter;

    /**
     * Holds one page of rows, cleared and refilled on each reply before being appended.
     */
    private List<HomeMultiListDTO> mList = new ArrayList<>();

    /**
     * Page last asked for. It stays 0 until initViews calls onRefresh, which sets it to 1.
     */
    private int page;


    @Override
    protected int getContentView() {
        return R.layout.fragment_video;
    }

    /**
     * Builds the Api with this handler, sets the header and footer, and loads page 1 at once
     * through onRefresh. onRefresh clears mAdapter, so the adapter must already exist when it is
     * called.
     */
    @Override
    protected void initViews() {
        mGson = new Gson();
        mApi = new Api(handler, getActivity());

        mSmartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        mSmartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        mSmartRefresh.setOnRefreshLoadMoreListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new HomeAdapter(null);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(this);
        // Only the user head is registered as a child click target, so onItemChildClick sees only
        // that id.
        mAdapter.addChildClickViewIds(R.id.iv_user_head);
        mAdapter.setOnItemChildClickListener(this);

        onRefresh(mSmartRefresh);
    }

    /**
     * Uses the looper of the thread that constructs the fragment and receives every Api reply.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any reply to a page request ends the refresh and the load-more, a failed one too.
            if (msg.what == 50) {
                mSmartRefresh.finishRefresh();
                mSmartRefresh.finishLoadMore();
            }
            if (msg.arg1 == -1) {
                // A failed next page is asked for again by the next load-more.
                if (msg.what == 50 && page > 1) {
                    page--;
                }
                return;
            }
            switch (msg.what) {
                case 50:
                    MovieSubDTO movieSubBean = mGson.fromJson(msg.obj.toString(), MovieSubDTO.class);
                    if (movieSubBean.getRet() == 200) {
                        // Replies always append, because onRefresh already emptied the adapter
                        // before page 1. Example: a load-more to page 2 that returns a ret other
                        // than 200 sets page back to 1, so the next load-more asks for 2 again.
                        mList.clear();
                        for (int i = 0; i < movieSubBean.getData().size(); i++) {
                            HomeMultiListDTO multiListDTO = new HomeMultiListDTO(HomeMultiListDTO.TYPE_NORMAL, movieSubBean.getData().get(i));
                            mList.add(multiListDTO);
                        }
                        mAdapter.addData(mList);
                    } else if (page > 1) {
                        page--;
                    }
                    break;
            }
        }
    };

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        mApi.getMovieSubInfo(50, page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        mAdapter.setNewInstance(null);
        mApi.getMovieSubInfo(50, page);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only TYPE_NORMAL rows open the video detail.
        HomeMultiListDTO listMultiDTO = (HomeMultiListDTO) adapter.getData().get(position);
        if (listMultiDTO.getItemType() == HomeMultiListDTO.TYPE_NORMAL) {
            MovieSubDTO.DataBean listBean = (MovieSubDTO.DataBean) listMultiDTO.getObject();

            startActivity(new Intent(getActivity(), VideoDetailActivity.class)
                    .putExtra("wid", listBean.getWorks_id()));
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
        HomeMultiListDTO listMultiDTO = (HomeMultiListDTO) adapter.getData().get(position);
        if (listMultiDTO.getItemType() == HomeMultiListDTO.TYPE_NORMAL) {
            MovieSubDTO.DataBean listBean = (MovieSubDTO.DataBean) listMultiDTO.getObject();
            switch (view.getId()) {
                case R.id.iv_user_head:
                    startActivity(new Intent(getActivity(), UserDetailActivity.class)
                            .putExtra("uid", listBean.getUid()));
                    break;
            }
        }
    }


}
