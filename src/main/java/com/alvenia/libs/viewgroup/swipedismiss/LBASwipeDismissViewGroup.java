/*
 * Single-child container that lets the user pull its content down from the top, and finishes the
 * host Activity when the content ends up at full height. The child fills the padded area.
 * ViewDragHelper moves it only downward, and only while the scrollable view found inside it cannot
 * scroll up, so list scrolling wins until the list reaches its top. On release the content settles
 * fully down if it passed the dismiss threshold, and back to 0 otherwise. Going idle at full
 * height finishes the Activity with a fade-out, and the cached child lookups are reset on every
 * global layout.
 */
package com.alvenia.libs.viewgroup.swipedismiss;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class LBASwipeDismissViewGroup extends ViewGroup {

    public enum DragEdge {
        TOP,
    }

    /**
     * When false, onInterceptTouchEvent cancels any drag in progress and does not intercept.
     */
    private boolean swipeDismissEnabled = true;
    private final ViewDragHelper dragHelper;

    private DragEdge dragEdge = DragEdge.TOP;
    /**
     * Both are found lazily on the first intercepted touch and cleared on every global layout, so
     * changes to the hierarchy are picked up on the next touch.
     */
    private View scrollableView, contentView;
    /**
     * Full measured height, padding included; it is both the drag range and the offset that counts
     * as fully dismissed.
     */
    private int viewHeight = 0;
    /**
     * Last state seen by the drag callback, kept so a change to IDLE can be detected.
     */
    private int dragState = ViewDragHelper.STATE_IDLE;
    /**
     * Distance of the child's top from zero, updated on every position change and compared with
     * viewHeight and dismissThreshold.
     */
    private int dragOffset;
    /**
     * Zero means unset; the first onSizeChanged fills it with 30% of the height, for example 600
     * for 2000, and later size changes keep that value.
     */
    private float dismissThreshold = 0;

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Runs on every global layout pass, so ensureChildViews resolves both views again on
            // the next intercepted touch.
            clearViewComponents();
        }
    };

    public LBASwipeDismissViewGroup(Context context) {
        this(context, null);
    }

    public LBASwipeDismissViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1F, new SwipeDragCallback());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached and removed on detach, so the layout listener does not
        // outlive the window.
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }

    private void finishHostActivity() {
        // The context must be the Activity itself; any other context fails this cast with a
        // ClassCastException.
        Activity activity = (Activity) getContext();
        activity.finish();
        // Called right after finish, so the exit uses a fade-out and there is no enter animation.
        activity.overridePendingTransition(0, android.R.anim.fade_out);
    }

    private void ensureChildViews() {
        // While there is no child, getChildAt(0) returns null, so this lookup runs again on every
        // touch until a child exists.
        if (contentView == null) {
            int childCount = getChildCount();
            if (childCount > 1) {
                throw new IllegalStateException("LBASwipeToDismissViewGroup must contains only one direct child");
            }
            contentView = getChildAt(0);
            if (scrollableView == null) {
                if (contentView != null) {
                    if (contentView instanceof ViewGroup) {
                        // Searches depth first for the first descendant that can scroll either
                        // way; if there is none, the content itself becomes the view checked by
                        // canChildScrollUp.
                        findScrollableChild((ViewGroup) contentView);
                        if (scrollableView == null) {
                            scrollableView = contentView;
                        }
                    } else {
                        scrollableView = contentView;
                    }
                }
            }
        }
    }

    /**
     * Returns true once scrollableView is set; children are tried in order, and each non-scrolling
     * ViewGroup is searched fully before its next sibling.
     */
    private boolean findScrollableChild(ViewGroup viewGroup) {
        // early bail if child has already found
        if (scrollableView != null) {
            return true;
        }
        if (viewGroup.getChildCount() > 0) {
            for (int i = 0, size = viewGroup.getChildCount(); i < size; i++) {
                View child = viewGroup.getChildAt(i);
                // canScrollVertically reflects the current content, so a list too short to scroll
                // at this moment is skipped and a later view may be chosen instead.
                if (child.canScrollVertically(-1) || child.canScrollVertically(1)) {
                    scrollableView = child;
                    return true;
                } else if (child instanceof ViewGroup) {
                    if (findScrollableChild((ViewGroup) child)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void settleToOffset(int finalOffset) {
        // Called only from onViewReleased, where a view is still captured, which
        // settleCapturedViewAt requires.
        if (dragHelper.settleCapturedViewAt(0, finalOffset)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Check if the sub view (the view that is being dragged) can scroll up.
     *
     * @return true if the view can scroll up.
     */
    public boolean canChildScrollUp() {
        if (scrollableView != null) {
            return ViewCompat.canScrollVertically(scrollableView, -1);
        }
        return false;
    }

    public void clearViewComponents() {
        scrollableView = null;
        contentView = null;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ensureChildViews();
        boolean shouldIntercept;
        if (!isEnabled() || !swipeDismissEnabled) {
            // Fail fast if we're not in a state where a swipe is possible
            dragHelper.cancel();
            shouldIntercept = false;
        } else {
            shouldIntercept = dragHelper.shouldInterceptTouchEvent(ev);
        }
        // When the helper does not intercept, the ViewGroup default decides instead of a plain
        // false.
        return !shouldIntercept ? super.onInterceptTouchEvent(ev) : shouldIntercept;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        if (getChildCount() == 0) {
            return;
        }

        View child = getChildAt(0);
        // The child always fills the padded area at the top; the drag moves it by offsetting, not
        // by layout, so a layout pass puts it back at the top.
        int childWidth = width - getPaddingLeft() - getPaddingRight();
        int childHeight = height - getPaddingTop() - getPaddingBottom();

        int childLeft = getPaddingLeft();
        int childTop = getPaddingTop();
        child.layout(childLeft, childTop,
                childLeft + childWidth, childTop + childHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sets this group's size from the specs and its suggested minimum, without
        // looking at the child.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Since we can only host a single child, we don't need to worry about
        // any child measurements when measuring our dimensions
        if (getChildCount() > 1) {
            throw new IllegalStateException("LBASwipeToDismissViewGroup must contains only one " +
                    "direct child.");
        }

        if (getChildCount() > 0) {
            int childWidthMode;
            int childHeightMode;
            childWidthMode = MeasureSpec.EXACTLY;
            childHeightMode = MeasureSpec.EXACTLY;

            // The child is forced to exactly the padded size, so 1080 x 1920 with 16 px padding on
            // every side gives 1048 x 1888.
            getChildAt(0).measure(
                    MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(),
                            childWidthMode),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(),
                            childHeightMode));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewHeight = h;
        switch (dragEdge) {
            case TOP:
                // Computed only while the threshold is still unset, so one set earlier by other
                // code is kept.
                dismissThreshold = dismissThreshold > 0 ? dismissThreshold : viewHeight * .3F;
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always consumes, so ViewDragHelper sees the rest of any gesture that reaches this view.
        dragHelper.processTouchEvent(event);
        return true;
    }

    public void setSwipeDismissEnabled(boolean swipeDismissEnabled) {
        this.swipeDismissEnabled = swipeDismissEnabled;
    }

    private class SwipeDragCallback extends ViewDragHelper.Callback {

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {

            int clampedTop = 0;
            // Only downward movement is allowed, and only while the scrollable view is at its top;
            // in any other case the top is held at 0. A positive top is kept between the top
            // padding and viewHeight, so with a padding of 16 and a height of 2000, a proposed 5
            // becomes 16 and 2300 becomes 2000.
            if (dragEdge == DragEdge.TOP && !canChildScrollUp() && top > 0) {
                clampedTop = Math.min(Math.max(top, getPaddingTop()), viewHeight);
            }
            return clampedTop;
        }

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the child cached by ensureChildViews can be dragged; before the first
            // intercepted touch it is null, so nothing is captured.
            return child == contentView;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // A non-zero range lets the helper take vertical drags that start over clickable
            // children, and it sets the scale for settle duration.
            return viewHeight;
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // Repeated reports of the same state are ignored, so the finish check runs once for
            // each real change.
            if (state == dragState) {
                return;
            }

            if ((dragState == ViewDragHelper.STATE_DRAGGING || dragState == ViewDragHelper.STATE_SETTLING) &&
                    state == ViewDragHelper.STATE_IDLE) {

                // Waiting for IDLE lets the settle to the bottom finish before the Activity
                // closes; a drag that stops exactly at viewHeight also finishes it, because
                // onViewReleased then skips settling.
                if (dragOffset == viewHeight) {
                    finishHostActivity();
                }
            }

            dragState = state;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {

            switch (dragEdge) {
                case TOP:
                    // The clamp never returns a negative top, so this equals the top itself.
                    dragOffset = Math.abs(top);
                    break;
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {

            // At offset 0 there is nothing to settle and the child stays where it is.
            if (dragOffset == 0) {
                return;
            }

            if (dragOffset == viewHeight) {
                return;
            }
            boolean shouldDismiss = false;

            // With a height of 2000 the threshold is 600: a release at 650 settles to 2000 and the
            // Activity finishes once idle, while a release at 400 settles back to 0.
            shouldDismiss = dragOffset >= dismissThreshold;

            final int finalDragOffset;
            switch (dragEdge) {
                case TOP:
                    finalDragOffset = shouldDismiss ? viewHeight : 0;
                    settleToOffset(finalDragOffset);
                    break;
            }
        }
    }
}
