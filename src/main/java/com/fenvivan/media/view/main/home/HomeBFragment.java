/*
 * Shows a two-column grid of recommended works. initViews sets up the grid and asks the Api for
 * recommendations. The reply arrives later on the handler, which turns each section into a header
 * row followed by one row per work. A span lookup makes some rows full width and the rest half
 * width. Tapping a work or the long-video image opens its screen only when a user id is stored in
 * SPUtils; otherwise it opens the login screen.
 */
package com.fenvivan.media.view.main.home;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.fenvivan.media.R;
import com.fenvivan.media.adapter.RecommendMultiAdapter;
import com.fenvivan.media.base.BaseFragment;
import com.fenvivan.media.dto.RecommendBean;
import com.fenvivan.media.dto.RecommendMultiDTO;
import com.fenvivan.media.net.Api;
import com.fenvivan.media.utils.SpaceItemDecoration;
import com.fenvivan.media.view.main.LoginActivity;
import com.fenvivan.media.view.main.LongVideoActivity;
import com.fenvivan.media.view.main.VideoDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeBFragment extends BaseFragment implements OnItemClickListener {

    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;

    /**
     * Rebuilt from scratch on each successful code-12 reply and then appended to the emptied
     * adapter, so the grid shows only the latest reply.
     */
    private List<RecommendMultiDTO> mList = new ArrayList<>();
    private RecommendMultiAdapter mAdapter;

    @Override
    protected int getContentView() {
        return R.layout.fragment_home_b;
    }

    @Override
    protected void initViews() {
        mGson = new Gson();
        // The Api posts its replies to handler. That field is set when the fragment is
        // constructed, so it already exists here.
        mApi = new Api(handler, getActivity());

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // Header, CONTENT2 and AD rows take both columns; other rows take one. Example: a section
        // with five works gives HEAD (full), work 0 and work 1 (half each), work 2 as CONTENT2
        // (full), then works 3 and 4 (half each).
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // mAdapter is read only when the grid lays itself out, which happens after the
                // adapter is set below.
                int itemViewType = mAdapter.getItemViewType(i);
                if (itemViewType == RecommendMultiDTO.HEAD || itemViewType == RecommendMultiDTO.CONTENT2 || itemViewType == RecommendMultiDTO.AD) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        // The 10 dp gap is converted to pixels before the decoration gets it.
        mRecycleView.addItemDecoration(new SpaceItemDecoration(ConvertUtils.dp2px(10)));
        mRecycleView.setLayoutManager(gridLayoutManager);
        mAdapter = new RecommendMultiAdapter(null);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // The reply to this request is handled under case 12 of the handler.
        mApi.getRecommend(12);

    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // An arg1 of -1 marks a failed reply. The grid then keeps whatever rows it had.
            if (msg.arg1 == -1) {
                return;
            }
            switch (msg.what) {
                case 12:
                    RecommendBean recommendBean = mGson.fromJson(msg.obj.toString(), RecommendBean.class);
                    if (recommendBean.getRet() == 200) {
                        // The list is cleared only after a 200 result, so a reply with any other
                        // code leaves the old rows in place.
                        mList.clear();
                        // With a null section list, the grid is emptied and shows no rows.
                        if (recommendBean.getData().getList()!=null) {
                            for (int i = 0; i < recommendBean.getData().getList().size(); i++) {
                                RecommendMultiDTO recommendMultiDTO = new RecommendMultiDTO(RecommendMultiDTO.HEAD, recommendBean.getData().getList().get(i).getTitle());
                                mList.add(recommendMultiDTO);
                                for (int j = 0; j < recommendBean.getData().getList().get(i).getWorks().size(); j++) {
                                    // Only the third work of each section (index 2) becomes a
                                    // full-width CONTENT2 row.
                                    if (j == 2) {
                                        RecommendMultiDTO recommendMultiDTO1 = new RecommendMultiDTO(RecommendMultiDTO.CONTENT2, recommendBean.getData().getList().get(i).getWorks().get(j));
                                        mList.add(recommendMultiDTO1);
                                    } else {
                                        RecommendMultiDTO recommendMultiDTO1 = new RecommendMultiDTO(RecommendMultiDTO.CONTENT, recommendBean.getData().getList().get(i).getWorks().get(j));
                                        mList.add(recommendMultiDTO1);
                                    }
                                }
                            }
                        }
                        // Emptying the adapter first stops a second reply from adding its rows
                        // after the old ones.
                        mAdapter.setNewInstance(null);
                        mAdapter.addData(mList);
                    }
                    break;
            }
        }
    };

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        // Header rows pass the login check but match neither content type, so they open nothing.
        RecommendMultiDTO recommendMultiDTO = (RecommendMultiDTO) baseQuickAdapter.getData().get(i);
        // An empty or missing stored user id counts as not logged in.
        if (StringUtils.isEmpty(SPUtils.getInstance().getString("USER_ID"))) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            if (recommendMultiDTO.getItemType() == RecommendMultiDTO.CONTENT || recommendMultiDTO.getItemType() == RecommendMultiDTO.CONTENT2) {
                RecommendBean.DataBean.ListBean.WorksBeanX worksBeanX = (RecommendBean.DataBean.ListBean.WorksBeanX) recommendMultiDTO.getObject();
                startActivity(new Intent(getActivity(), VideoDetailActivity.class)
                        .putExtra("wid", worksBeanX.getWorks_id()));
            }
        }
    }

    /**
     * Both images are bound here, but only iv_long_video has a case in the switch.
     */
    @OnClick({R.id.iv_ad, R.id.iv_long_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_long_video:
                if (StringUtils.isEmpty(SPUtils.getInstance().getString("USER_ID"))) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LongVideoActivity.class));
                }
                break;
        }
    }
}
