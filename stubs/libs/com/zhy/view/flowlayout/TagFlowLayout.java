// Stand-in for hongyang flowlayout-lib (not served by any registry): only the members this app calls.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/** FlowLayout whose tags come from a TagAdapter; a tap on a tag goes to the OnTagClickListener. */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter tagAdapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        tagAdapter.setOnDataChangedListener(this);
        onChanged();
    }

    public TagAdapter getAdapter() {
        return tagAdapter;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
        for (int i = 0; i < getChildCount(); i++) {
            listenForClick(getChildAt(i), i);
        }
    }

    /** Makes every tag again from the adapter's list. */
    @Override
    @SuppressWarnings("unchecked")
    public void onChanged() {
        removeAllViews();
        if (tagAdapter == null) {
            return;
        }
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            View tag = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            ViewGroup.LayoutParams lp = tag.getLayoutParams();
            if (lp == null) {
                int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                        getResources().getDisplayMetrics());
                MarginLayoutParams defaults = (MarginLayoutParams) generateDefaultLayoutParams();
                defaults.setMargins(margin, margin, margin, margin);
                lp = defaults;
            }
            addView(tag, lp);
            listenForClick(tag, i);
        }
    }

    private void listenForClick(View tag, int position) {
        if (onTagClickListener != null) {
            // Tags are added here without a wrapper and get no selected state, unlike the library,
            // whose TagFlowLayout wraps each tag in a TagView, toggles its checked state on a tap
            // and passes that wrapper to onTagClick.
            tag.setOnClickListener(v -> onTagClickListener.onTagClick(v, position, this));
        }
    }
}
