// Stand-in for the selectable tag layout of hongyangAndroid's FlowLayout library (com.zhy.view.flowlayout), which Maven Central does not serve.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

/** A FlowLayout of an adapter's tags, each selected and unselected by a tap. */
public class TagFlowLayout extends FlowLayout {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter mTagAdapter;
    private int mSelectedMax = -1;
    /**
     * Selection lives only in this set and in the wrappers' selected state. The library's
     * TagFlowLayout also saves and restores it with the instance state, which this stub does not.
     */
    private final Set<Integer> mSelectedView = new HashSet<>();
    private OnSelectListener mOnSelectListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    /**
     * The library reads a max_select attribute here. This stub ignores it, so the limit stays at
     * -1 until setMaxSelectCount is called.
     */
    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Most tags selected at once; -1 for no limit. With 1, selecting a tag unselects the previous one. */
    public void setMaxSelectCount(int count) {
        mSelectedMax = count;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(mSelectedView);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        removeAllViews();
        mSelectedView.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            LayoutParams lp = tagView.getLayoutParams();
            if (lp == null) lp = generateDefaultLayoutParams();
            // The wrapper takes the tag's place (and margins) and receives the taps.
            FrameLayout wrapper = new FrameLayout(getContext());
            wrapper.addView(tagView, new FrameLayout.LayoutParams(lp.width, lp.height));
            addView(wrapper, lp);
            final int position = i;
            wrapper.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagTapped(position);
                }
            });
            if (adapter.setSelected(i, adapter.getItem(i))) {
                setChecked(i, true);
            }
        }
    }

    private void onTagTapped(int position) {
        if (mSelectedView.contains(position)) {
            setChecked(position, false);
        } else if (mSelectedMax == 1 && mSelectedView.size() == 1) {
            setChecked(mSelectedView.iterator().next(), false);
            setChecked(position, true);
        } else if (mSelectedMax < 0 || mSelectedView.size() < mSelectedMax) {
            setChecked(position, true);
        } else {
            return;
        }
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(getSelectedList());
        }
    }

    private void setChecked(int position, boolean checked) {
        View wrapper = getChildAt(position);
        View tagView = ((FrameLayout) wrapper).getChildAt(0);
        wrapper.setSelected(checked);
        if (checked) {
            mSelectedView.add(position);
            mTagAdapter.onSelected(position, tagView);
        } else {
            mSelectedView.remove(position);
            mTagAdapter.unSelected(position, tagView);
        }
    }
}
