// Stand-in for SmartRefreshLayout 1.x (not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;

/**
 * Container of one content view (declared as its child in the layout) that refreshes when the content,
 * already at its top, is pulled down, and loads more when the content, already at its end, is pulled
 * up. The header (from the default header creator) shows at the top while refreshing, the footer at
 * the bottom while loading. The listeners run on the main looper; the app ends each state with
 * finishRefresh / finishLoadMore. Load-more is on once a load-more listener is set, unless
 * setEnableLoadMore said otherwise; "no more data" stops load-more until the next refresh starts.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;
    /** Content moves half as far as the finger. */
    private static final float DRAG_RATE = 0.5f;
    /** Content travel (dp) past which a released pull starts a refresh or load. */
    private static final int TRIGGER_DP = 60;
    /** How long the footer's finish text stays shown (ms). */
    private static final int FOOTER_FINISH_DURATION = 500;

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private final int mTriggerDistance;

    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private int mState = STATE_NONE;
    private boolean mEnableLoadMore;
    private boolean mManualLoadMore;
    private boolean mNoMoreData;

    private float mTouchDownY;
    /** +1 while a pull-down is being dragged, -1 for a pull-up, 0 otherwise. */
    private int mDragDirection;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = SmartUtil.dp2px(TRIGGER_DP);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after the content, so they draw above it.
        if (sHeaderCreator != null) {
            mRefreshHeader = sHeaderCreator.createRefreshHeader(getContext(), this);
            addView(mRefreshHeader.getView(), new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
            mRefreshHeader.getView().setVisibility(mState == STATE_REFRESHING ? VISIBLE : GONE);
        }
        if (sFooterCreator != null) {
            mRefreshFooter = sFooterCreator.createRefreshFooter(getContext(), this);
            addView(mRefreshFooter.getView(), new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            mRefreshFooter.getView().setVisibility(GONE);
        }
    }

    // ---- listeners and switches -------------------------------------------------------------

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        if (!mManualLoadMore) {
            mEnableLoadMore = listener != null;
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    // ---- starting ---------------------------------------------------------------------------

    @Override
    public boolean autoRefresh() {
        if (mState != STATE_NONE) {
            return false;
        }
        mState = STATE_REFRESHING;
        mNoMoreData = false;
        if (mRefreshHeader != null) {
            mRefreshHeader.getView().setVisibility(VISIBLE);
        }
        mHandler.post(() -> {
            if (mState == STATE_REFRESHING && mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            }
        });
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (mState != STATE_NONE || !mEnableLoadMore || mNoMoreData) {
            return false;
        }
        mState = STATE_LOADING;
        if (mRefreshFooter != null) {
            mRefreshFooter.onStartAnimator(this);
            mRefreshFooter.getView().setVisibility(VISIBLE);
        }
        mHandler.post(() -> {
            if (mState == STATE_LOADING && mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore(this);
            }
        });
        return true;
    }

    // ---- finishing --------------------------------------------------------------------------

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    /** Ends the refresh after the given delay (ms); a no-op if no refresh is running by then. */
    @Override
    public RefreshLayout finishRefresh(int delayed) {
        runAfter(delayed, this::endRefresh);
        return this;
    }

    @Override
    public RefreshLayout finishRefreshWithNoMoreData() {
        endRefresh();
        mNoMoreData = true;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    /** Ends the load after the given delay (ms); a no-op if no load is running by then. */
    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        runAfter(delayed, this::endLoadMore);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        endLoadMore();
        mNoMoreData = true;
        return this;
    }

    private void runAfter(int delayed, Runnable action) {
        if (delayed <= 0) {
            action.run();
        } else {
            mHandler.postDelayed(action, delayed);
        }
    }

    private void endRefresh() {
        if (mState != STATE_REFRESHING) {
            return;
        }
        mState = STATE_NONE;
        if (mRefreshHeader != null) {
            mRefreshHeader.getView().setVisibility(GONE);
        }
    }

    private void endLoadMore() {
        if (mState != STATE_LOADING) {
            return;
        }
        mState = STATE_NONE;
        if (mRefreshFooter != null) {
            mRefreshFooter.onFinish(this);
            mHandler.postDelayed(() -> {
                if (mState != STATE_LOADING) {
                    mRefreshFooter.getView().setVisibility(GONE);
                }
            }, FOOTER_FINISH_DURATION);
        }
    }

    // ---- pulling ----------------------------------------------------------------------------

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((mRefreshHeader == null || child != mRefreshHeader.getView())
                    && (mRefreshFooter == null || child != mRefreshFooter.getView())) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = getContentView();
        if (content == null || mState != STATE_NONE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchDownY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mTouchDownY;
                if (dy > mTouchSlop && !content.canScrollVertically(-1)) {
                    mDragDirection = 1;
                } else if (dy < -mTouchSlop && mEnableLoadMore && !mNoMoreData && !content.canScrollVertically(1)) {
                    mDragDirection = -1;
                }
                break;
            default:
                break;
        }
        return mDragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getContentView();
        if (content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Nothing below took the touch: follow it here.
                mTouchDownY = ev.getY();
                mDragDirection = 0;
                return mState == STATE_NONE;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0) {
                    onInterceptTouchEvent(ev);
                }
                if (mDragDirection != 0) {
                    float travel = (ev.getY() - mTouchDownY) * DRAG_RATE;
                    content.setTranslationY(mDragDirection > 0 ? Math.max(0f, travel) : Math.min(0f, travel));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float travel = Math.abs(content.getTranslationY());
                content.setTranslationY(0f);
                int direction = mDragDirection;
                mDragDirection = 0;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && travel >= mTriggerDistance) {
                    if (direction > 0) {
                        autoRefresh();
                    } else if (direction < 0) {
                        autoLoadMore();
                    }
                }
                return true;
            default:
                return mDragDirection != 0;
        }
    }
}
