// Stand-in for SmartRefreshLayout 1.x (not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * The view a RefreshLayout shows at its bottom while loading more.
 */
public interface RefreshFooter {
    View getView();

    /** Loading has started. */
    void onStartAnimator(RefreshLayout layout);

    /** Loading has finished; the footer stays shown a moment longer. */
    void onFinish(RefreshLayout layout);
}
