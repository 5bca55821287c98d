/*
 * Binds the four TextViews of UpdatePromptActivity from the layout and routes clicks on the
 * confirm and cancel views to the activity's onClick; unbind reverses every assignment. The
 * one-argument constructor searches from the window's decor view. The description strings name the
 * field or method in the error raised when a required view is missing.
 */
package com.alvifen.union.ui.mine.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvifen.union.R;

public class UpdatePromptActivity_ViewBinding implements Unbinder {
    private UpdatePromptActivity target;

    /**
     * These hold the two clickable views so that unbind can detach their listeners.
     */
    private View view7f0a0450;
    private View view7f0a0445;

    @UiThread
    public UpdatePromptActivity_ViewBinding(UpdatePromptActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdatePromptActivity_ViewBinding(final UpdatePromptActivity target, View source) {
        this.target = target;

        View view;
        target.tv_update_content = Utils.findRequiredViewAsType(source, R.id.tv_update_content, "field 'tv_update_content'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
        target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        view7f0a0450 = view;
        // Both buttons forward to the same onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
        target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
        view7f0a0445 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdatePromptActivity target = this.target;
        // A second call to unbind fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_update_content = null;
        target.tv_confirm = null;
        target.tv_cancel = null;
        target.tv_version = null;

        view7f0a0450.setOnClickListener(null);
        view7f0a0450 = null;
        view7f0a0445.setOnClickListener(null);
        view7f0a0445 = null;
    }
}
