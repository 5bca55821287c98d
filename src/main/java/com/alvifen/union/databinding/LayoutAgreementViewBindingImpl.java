/*
 * Connects the agreement layout's views to a binding object. A static table gives each view that
 * has an id a fixed slot. The public constructor has mapBindings fill a four-slot array from the
 * root view. The private constructor passes slots 1 to 3 to the superclass and keeps slot 0 as the
 * root LinearLayout. Nothing is observed or bound to variables, so a rebind only clears the dirty
 * flags.
 */
package com.alvifen.union.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvifen.union.R;

public class LayoutAgreementViewBindingImpl extends LayoutAgreementViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the indexes cast in the private constructor; slot 0 stays
        // free for the root, which is why mapBindings is asked for 4 slots.
        sViewsWithIds.put(R.id.sw_agreement, 1);
        sViewsWithIds.put(R.id.webview, 2);
        sViewsWithIds.put(R.id.tv_agreement, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutAgreementViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutAgreementViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: Switch is slot 1,
        // TextView slot 3, WebView slot 2.
        super(bindingComponent, root, 0
            , (android.widget.Switch) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, since there are no variables or fields to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, so hasPendingBindings stays true until that run clears the
        // flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and any value, null included, and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock is the whole effect; no view is updated
            // afterwards.
            mDirtyFlags = 0;
        }
    }
}
