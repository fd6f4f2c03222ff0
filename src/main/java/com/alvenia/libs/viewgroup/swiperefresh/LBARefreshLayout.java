package com.alvenia.libs.viewgroup.swiperefresh;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Pull to refresh around one scrolling child: pulling down further than the touch slop while the
 * child is at its top shows the progress indicator and calls the {@link OnRefreshListener}; the
 * caller ends it with setRefreshing(false).
 */
public class LBARefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    /** The spinning indicator shown while refreshing. */
    public static class Progress extends ProgressBar {
        private int strokeWidth;

        public Progress(Context context) {
            super(context);
            setIndeterminate(true);
        }

        public void setStrokeWidth(int width) {
            strokeWidth = width;
        }

        public int getStrokeWidth() {
            return strokeWidth;
        }
    }

    public final Progress mProgress;
    private OnRefreshListener listener;
    private final int touchSlop;
    private float downY;
    private boolean refreshing;

    public LBARefreshLayout(Context context) {
        this(context, null);
    }

    public LBARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mProgress = new Progress(context);
        mProgress.setVisibility(View.GONE);
        addView(mProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.TOP));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        mProgress.setVisibility(refreshing ? View.VISIBLE : View.GONE);
        mProgress.bringToFront();
    }

    /** Where the indicator rests: end pixels from the top (scale and start are taken as given). */
    public void setProgressViewOffset(boolean scale, int start, int end) {
        ((LayoutParams) mProgress.getLayoutParams()).topMargin = end;
        mProgress.requestLayout();
    }

    public void setProgressOffset(boolean scale, int start, int end) {
        setProgressViewOffset(scale, start, end);
    }

    public void setColorSchemeColors(int... colors) {
        if (colors.length > 0) mProgress.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mProgress) return getChildAt(i);
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View content = content();
        if (!isEnabled() || refreshing || (content != null && content.canScrollVertically(-1))) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downY = event.getY();
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getY() - downY > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && event.getY() - downY > touchSlop && !refreshing) {
            setRefreshing(true);
            if (listener != null) listener.onRefresh();
        }
        return true;
    }
}
