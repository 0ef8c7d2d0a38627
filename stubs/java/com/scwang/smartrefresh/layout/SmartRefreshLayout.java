// Replacement for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout): wraps one scrolling content view; a pull
// down at its top refreshes, a pull up or a scroll to its end loads more. A plain text header and footer show the state.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private final TextView mHeader;
    private final TextView mFooter;
    private final int mBarHeight;
    private final int mTouchSlop;
    private View mContent;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore;
    private boolean mManualLoadMore;
    private int mState = IDLE;
    private int mOffset;
    private float mDownY;
    private boolean mDragging;
    private boolean mPullDown;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBarHeight = (int) (60 * getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = addBar(context);
        mFooter = addBar(context);
        moveTo(0);
    }

    private TextView addBar(Context context) {
        TextView bar = new TextView(context);
        bar.setGravity(Gravity.CENTER);
        bar.setTextColor(0xff999999);
        addView(bar);
        return bar;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = getChildAt(2);
        if (mContent instanceof RecyclerView) {
            ((RecyclerView) mContent).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0) {
                        loadMoreAtEnd();
                    }
                }
            });
        } else if (Build.VERSION.SDK_INT >= 23) {
            mContent.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
                if (y > oldY) {
                    loadMoreAtEnd();
                }
            });
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    // Setting a load-more listener turns load more on unless setEnableLoadMore was called.
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || !mManualLoadMore && listener != null;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        setOnLoadMoreListener(listener);
    }

    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
    }

    public void finishRefresh() {
        if (mState == REFRESHING) {
            mState = IDLE;
            // The header snaps back at once in this stub, unlike SmartRefreshLayout, which
            // animates it closed.
            moveTo(0);
        }
    }

    public void finishLoadMore() {
        if (mState == LOADING) {
            mState = IDLE;
            // The footer snaps back at once in this stub, unlike SmartRefreshLayout, which
            // animates it closed.
            moveTo(0);
        }
    }

    private void startRefresh() {
        mState = REFRESHING;
        mHeader.setText("正在刷新...");
        moveTo(mBarHeight);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            finishRefresh();
        }
    }

    private void startLoadMore() {
        mState = LOADING;
        mFooter.setText("正在加载...");
        moveTo(-mBarHeight);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        } else {
            finishLoadMore();
        }
    }

    private void loadMoreAtEnd() {
        if (mState == IDLE && mEnableLoadMore && !mContent.canScrollVertically(1)) {
            startLoadMore();
        }
    }

    private void moveTo(int offset) {
        mOffset = offset;
        if (mState == IDLE) {
            mHeader.setText(offset >= mBarHeight ? "释放立即刷新" : "下拉刷新");
            mFooter.setText(-offset >= mBarHeight ? "释放立即加载" : "上拉加载更多");
        }
        requestLayout();
    }

    // Once a pull starts, the content gets a cancel and the rest of the gesture moves the layout.
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mDownY = e.getY();
            mDragging = false;
        } else if (action == MotionEvent.ACTION_MOVE && !mDragging && mState == IDLE) {
            float dy = e.getY() - mDownY;
            if (dy > mTouchSlop && mEnableRefresh && !mContent.canScrollVertically(-1)
                    || dy < -mTouchSlop && mEnableLoadMore && !mContent.canScrollVertically(1)) {
                mDragging = true;
                mPullDown = dy > 0;
                mDownY = e.getY();
                MotionEvent cancel = MotionEvent.obtain(e);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
            }
        }
        if (!mDragging) {
            return super.dispatchTouchEvent(e) || action == MotionEvent.ACTION_DOWN;
        }
        if (action == MotionEvent.ACTION_MOVE) {
            int offset = (int) (e.getY() - mDownY) / 2;
            moveTo(mPullDown ? Math.max(offset, 0) : Math.min(offset, 0));
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mDragging = false;
            if (mOffset >= mBarHeight) {
                startRefresh();
            } else if (mOffset <= -mBarHeight) {
                startLoadMore();
            } else {
                moveTo(0);
            }
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(mContent, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(mContent.getMeasuredWidth(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(mContent.getMeasuredHeight(), heightMeasureSpec));
        int barWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int barHeight = MeasureSpec.makeMeasureSpec(mBarHeight, MeasureSpec.EXACTLY);
        mHeader.measure(barWidth, barHeight);
        mFooter.measure(barWidth, barHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int bottom = mOffset + mContent.getMeasuredHeight();
        mHeader.layout(0, mOffset - mBarHeight, r - l, mOffset);
        mContent.layout(0, mOffset, mContent.getMeasuredWidth(), bottom);
        mFooter.layout(0, bottom, r - l, bottom + mBarHeight);
    }
}
