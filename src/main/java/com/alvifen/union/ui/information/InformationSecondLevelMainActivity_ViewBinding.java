/*
 * Holds the activity and the back view between construction and unbind; no activity fields are
 * set, so binding only attaches a listener whose onClick finishes the screen when the id matches
 * title_left_back.
 */
package com.alvifen.union.ui.information;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvifen.union.R;

/**
 * Routes the back button's click to onClick through a DebouncingOnClickListener.
 */
public class InformationSecondLevelMainActivity_ViewBinding implements Unbinder {
    private InformationSecondLevelMainActivity target;

    private View viewTitleLeftBack;

    @UiThread
    public InformationSecondLevelMainActivity_ViewBinding(InformationSecondLevelMainActivity target) {
        // Searches the window's decor view, so the layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InformationSecondLevelMainActivity_ViewBinding(final InformationSecondLevelMainActivity target, View source) {
        this.target = target;

        View view;
        // Throws if title_left_back is missing from the inflated layout; the quoted text names the
        // method in that error.
        view = Utils.findRequiredView(source, R.id.title_left_back, "method 'onClick'");
        viewTitleLeftBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Without activity fields to null, target is checked and cleared directly; a second unbind
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Detaching stops the back view from calling onClick on the released activity.
        viewTitleLeftBack.setOnClickListener(null);
        viewTitleLeftBack = null;
    }
}
