/*
 * Search screen: while the query box is empty it shows hot keywords as tags that allow one choice,
 * and once text is typed it shows two result lists, topics in a horizontal row and posts in a
 * vertical paged list. Requests go through one Api built with the shared handler. The handler
 * branches on msg.what, using the codes the requests pass as their first argument (33 keywords, 3
 * topics, 4 posts, 8 like, 15 report reasons, 16 report send), and parses each reply with Gson.
 * Each text change resets page to 1 and asks for both lists, while load-more raises page and asks
 * only for posts. A tap on like or report saves the row or post id in fields that the later reply
 * reads, so only the latest tap is acted on.
 */
package com.fenvivan.media.view.main.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.fenvivan.media.R;
import com.fenvivan.media.adapter.GroundMultiAdapter;
import com.fenvivan.media.adapter.SearchBarAdapter;
import com.fenvivan.media.base.BaseActivity;
import com.fenvivan.media.dto.BarListDTO;
import com.fenvivan.media.dto.BaseResultDTO;
import com.fenvivan.media.dto.GroundListDTO;
import com.fenvivan.media.dto.GroundMultiDTO;
import com.fenvivan.media.dto.ReportListDTO;
import com.fenvivan.media.dto.SearchKeyDTO;
import com.fenvivan.media.net.Api;
import com.fenvivan.media.utils.StatusBarUtils;
import com.fenvivan.media.view.dialog.ReportDialog;
import com.fenvivan.media.view.dialog.ShowPicDialog;
import com.fenvivan.media.view.main.bar.BarDetailActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SearchActivity extends BaseActivity implements OnLoadMoreListener, OnItemClickListener, OnItemChildClickListener {

    @BindView(R.id.et_search)
    EditText mEtSearch;

    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;

    @BindView(R.id.tv_cancel)
    TextView mTvCancel;

    @BindView(R.id.flowLayout)
    TagFlowLayout mFlowLayout;

    @BindView(R.id.ll_hot)
    LinearLayout mLlHot;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.recyclerView2)
    RecyclerView mRecyclerView2;

    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;

    private GroundMultiAdapter mAdapter;

    private SearchBarAdapter mBarAdapter;

    private List<String> mTipList = new ArrayList<>();

    private List<String> chooseList = new ArrayList<>();

    private TagAdapter<String> mTagAllAdapter;

    /**
     * Holds one page of post rows. It is cleared and refilled on each post reply and then appended
     * to the adapter.
     */
    private List<GroundMultiDTO> mList = new ArrayList<>();

    /**
     * Page of the post list last asked for. Every text change resets it to 1 and load-more raises
     * it, while a failed next-page reply lowers it again.
     */
    private int page = 1;

    /**
     * Hold the row, its like state and the post id from the latest like or report tap. The replies
     * for codes 8 and 15 read these fields, so a newer tap overwrites an older one.
     */
    private GroundMultiDTO itemLove;
    private int isLove;// 是否已点赞，1:已点赞，0：未点赞
    private String itemPostId;


    @Override
    protected int getContentView() {
        return R.layout.activity_search;
    }

    /**
     * Sets up the status bar, the Api bound to this handler, the query watcher and both lists with
     * their click listeners, and asks for the hot keywords.
     */
    @Override
    protected void initViews() {
        BarUtils.transparentStatusBar(this);
        StatusBarUtils.setTextDark(this, false);

        mGson = new Gson();
        mApi = new Api(handler, this);

        // Starts in keyword mode, with the hot tags shown and the results hidden.
        mLlHot.setVisibility(View.VISIBLE);
        mScrollView.setVisibility(View.GONE);

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text switches back to the keyword panel and any text shows the results.
                // Both searches are still sent either way.
                if (StringUtils.isEmpty(mEtSearch.getText().toString())) {
                    mLlHot.setVisibility(View.VISIBLE);
                    mScrollView.setVisibility(View.GONE);
                } else {
                    mLlHot.setVisibility(View.GONE);
                    mScrollView.setVisibility(View.VISIBLE);
                }
                // Every keystroke starts a new search from page 1, so the page 1 post reply
                // replaces the list instead of appending to it.
                page = 1;
                mApi.getSearchBarList(3, mEtSearch.getText().toString(), page);
                mApi.getSearchGroundList(4, mEtSearch.getText().toString(), page);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The reply comes back under code 33 and fills the tag layout through initFlow.
        mApi.getSearchKeyWords(33);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mBarAdapter = new SearchBarAdapter(null);
        mRecyclerView.setAdapter(mBarAdapter);
        // The adapter shows this layout when a topic search returns no items.
        mBarAdapter.setEmptyView(R.layout.empty_search_bar);

        mBarAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the topic page for the tapped topic, passing its topic_id.
                BarListDTO.DataBean barDTO = (BarListDTO.DataBean) adapter.getData().get(position);
                startActivity(new Intent(SearchActivity.this, BarDetailActivity.class)
                        .putExtra("topic_id", barDTO.getTopic_id()));
            }
        });


        mRecyclerView2.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GroundMultiAdapter(null);
        mRecyclerView2.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_note);

        // Taps on a whole row go to onItemClick. Only the child ids registered on the next line
        // reach onItemChildClick.
        mAdapter.setOnItemClickListener(this);
        mAdapter.addChildClickViewIds(R.id.iv_like, R.id.iv_report, R.id.iv_img_single, R.id.ll_img_double,
                R.id.ll_img_more, R.id.iv_img);
        mAdapter.setOnItemChildClickListener(this);

        // Pull-to-refresh is turned off, so only load-more is used, and it drives onLoadMore.
        mSmartRefresh.setEnableRefresh(false);
        mSmartRefresh.setOnLoadMoreListener(this);
    }

    /**
     * Builds the hot-keyword tags from the reply list with at most one tag selectable. Selecting a
     * tag copies its text into the search box, and the text watcher then runs the search.
     */
    private void initFlow(final List<String> tipList) {
        mFlowLayout.setMaxSelectCount(1);
        LayoutInflater mInflater = LayoutInflater.from(this);
        mTagAllAdapter = new TagAdapter<String>(tipList) {
            @Override
            public View getView(final FlowLayout parent, final int position, final String s) {

                // Each tag is a TextView inflated from tv_hobby. The parent is passed only for
                // layout params and the view is not attached to it.
                TextView tv = (TextView) mInflater.inflate(R.layout.tv_hobby,
                        mFlowLayout, false);
                tv.setText(s);
                return tv;
            }

            @Override
            public boolean setSelected(int position, String o) {
                return super.setSelected(position, o);
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);

            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);

            }
        };

        mFlowLayout.setAdapter(mTagAllAdapter);
        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                Log.e("setOnSelectListener", selectPosSet.toString());
                Log.e("SelectedList", mFlowLayout.getSelectedList().toString());

                chooseList.clear();
                // With a maximum of one selection the set holds at most one index, and that
                // keyword becomes the query.
                for (Integer it : selectPosSet) {
                    mEtSearch.setText(tipList.get(it));
                }

            }
        });
    }


    /**
     * The delete icon clears the query, which the watcher turns into a return to the keyword
     * panel. Cancel closes the screen.
     */
    @OnClick({R.id.iv_delete, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                mEtSearch.setText("");
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    /**
     * Uses the looper of the thread that constructs the activity and receives every mApi reply.
     * All list, page and dialog updates happen here.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any reply to a post request ends the load-more, a failed one too.
            if (msg.what == 4) {
                mSmartRefresh.finishLoadMore();
            }
            // A reply with arg1 of -1 is dropped before any parsing. A failed next page is asked
            // for again by the next load-more.
            if (msg.arg1 == -1) {
                if (msg.what == 4 && page > 1) {
                    page--;
                }
                return;
            }
            switch (msg.what) {
                case 33:
                    // Tags are built only when ret is 200, so any other reply leaves the tag
                    // layout without an adapter.
                    SearchKeyDTO searchKeyDTO = mGson.fromJson(msg.obj.toString(), SearchKeyDTO.class);
                    if (searchKeyDTO.getRet() == 200) {
                        initFlow(searchKeyDTO.getData());
                    }
                    break;
                case 3:
                    BarListDTO barListDTO = mGson.fromJson(msg.obj.toString(), BarListDTO.class);
                    // A topic reply always replaces the row: the old data is cleared before the
                    // new items are added.
                    if (barListDTO.getRet() == 200) {
                        mBarAdapter.setNewInstance(null);
                        mBarAdapter.addData(barListDTO.getData());
                    }
                    break;
                case 4:
                    GroundListDTO groundListDTO = mGson.fromJson(msg.obj.toString(), GroundListDTO.class);
                    if (groundListDTO.getRet() == 200) {
                        // Each item is wrapped as a CONTENT row. Page 1 replaces the adapter data
                        // and later pages append. A non-200 reply for page 3 sets page back to 2,
                        // so the next load-more asks for 3 again.
                        mList.clear();
                        for (int i = 0; i < groundListDTO.getData().size(); i++) {
                            GroundMultiDTO multiDTO = new GroundMultiDTO(GroundMultiDTO.CONTENT, groundListDTO.getData().get(i));
                            mList.add(multiDTO);
                        }
                        if (page == 1) {
                            mAdapter.setNewInstance(null);
                        }
                        mAdapter.addData(mList);
                    } else if (page > 1) {
                        page--;
                    }
                    break;
                case 8:// 点赞、取消
                    BaseResultDTO dto = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    if (dto.getRet() == 200) {
                        // Uses the row and like state saved at tap time and updates the count
                        // locally instead of reloading. For example, is_love 1 with loves "12"
                        // becomes 0 with "11". parseInt throws if the count is not an integer
                        // string.
                        GroundListDTO.DataBean noteBean = (GroundListDTO.DataBean) itemLove.getObject();
                        if (isLove == 1) {
                            noteBean.setTopic_post_is_love(0);
                            noteBean.setTopic_post_loves(String.valueOf((Integer.parseInt(noteBean.getTopic_post_loves()) - 1)));
                        } else {
                            noteBean.setTopic_post_is_love(1);
                            noteBean.setTopic_post_loves(String.valueOf(Integer.parseInt(noteBean.getTopic_post_loves()) + 1));
                        }
                        // The row is looked up again: a new search may have replaced the list
                        // since the tap.
                        int itemPos = mAdapter.getData().indexOf(itemLove);
                        if (itemPos >= 0) {
                            mAdapter.notifyItemChanged(itemPos);
                        }
                    }
                    break;
                case 15:
                    // Opens the reason dialog. The chosen reason id is sent together with the post
                    // id saved at tap time, and that reply is handled under code 16.
                    ReportListDTO reportListDTO = mGson.fromJson(msg.obj.toString(), ReportListDTO.class);
                    if (reportListDTO.getRet() == 200) {
                        ReportDialog reportDialog = new ReportDialog(reportListDTO.getData());
                        reportDialog.setConfirmListener(new ReportDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(String reasonId) {
                                mApi.postReport(16, itemPostId, reasonId);
                            }
                        });
                        reportDialog.show(getSupportFragmentManager(), "");
                    }
                    break;
                case 16:
                    // The server message is shown as a toast whatever the ret value is.
                    BaseResultDTO baseResultDTO = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    if (baseResultDTO.getRet() == 200) {
                        ToastUtils.showShort(baseResultDTO.getMsg());
                    } else {
                        ToastUtils.showShort(baseResultDTO.getMsg());
                    }
                    break;
            }
        }
    };

    /**
     * Example: after page 2 this asks for page 3 with the current query. The handler ends the
     * load-more when the code 4 reply arrives and rolls page back if that reply fails.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        mApi.getSearchGroundList(4, mEtSearch.getText().toString(), page);
    }

    /**
     * Only CONTENT rows open the post detail, and the post id is passed along.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        GroundMultiDTO multiDTO = (GroundMultiDTO) adapter.getData().get(position);
        if (multiDTO.getItemType() == GroundMultiDTO.CONTENT) {
            GroundListDTO.DataBean noteBean = (GroundListDTO.DataBean) multiDTO.getObject();

            startActivity(new Intent(this, HomeDetailActivity.class)
                    .putExtra("post_id", noteBean.getTopic_post_id()));
        }
    }

    /**
     * Dispatches on the tapped child of a CONTENT row. The topic icon opens the topic page, while
     * like and report save row state and send a request whose reply is handled under code 8 or 15.
     * Each of the three image areas opens the viewer at the first picture.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
        GroundMultiDTO multiDTO = (GroundMultiDTO) adapter.getData().get(position);
        if (multiDTO.getItemType() == GroundMultiDTO.CONTENT) {
            GroundListDTO.DataBean noteBean = (GroundListDTO.DataBean) multiDTO.getObject();
            switch (view.getId()) {
                case R.id.iv_img:
                    startActivity(new Intent(this, BarDetailActivity.class)
                            .putExtra("topic_id", noteBean.getTopic_id()));
                    break;
                case R.id.iv_like:// 点赞 、取消
                    // Saved so that the code 8 reply can flip this row's like state and count.
                    itemLove = multiDTO;
                    isLove = noteBean.getTopic_post_is_love();
                    mApi.postNoteLove(8, noteBean.getTopic_post_uid(),
                            noteBean.getTopic_post_id());
                    break;
                case R.id.iv_report:// 举报、投诉
                    itemPostId = noteBean.getTopic_post_id();
                    mApi.getReportList(15);
                    break;
                case R.id.iv_img_single:// 图片
                    showPic(0, noteBean.getTopic_post_imgs());
                    break;
                case R.id.ll_img_double:// 图片
                    showPic(0, noteBean.getTopic_post_imgs());
                    break;
                case R.id.ll_img_more:// 图片
                    showPic(0, noteBean.getTopic_post_imgs());
                    break;
            }
        }
    }

    /**
     * Copies the picture list into a new ArrayList and opens the picture dialog at index pos.
     */
    private void showPic(int pos, List<String> picList) {
        ArrayList<String> picLists = new ArrayList<>();
        picLists.addAll(picList);
        new ShowPicDialog(pos, picLists).show(getSupportFragmentManager(), "");
    }


}
