/*
 * ViewGroup that lets a child be dragged freely in both directions with ViewDragHelper and springs
 * it back to the top-left corner on release. Offsets recorded in the drag callback are reused by
 * onLayout, so a relayout during a drag keeps the child where the finger put it. While dragging,
 * the listener gets SEMI_TRANPARENT inside the vertical limit and FULLY_TRANSPARENT at or beyond
 * it. It gets COMPLETE when the spring-back starts, and onDismiss on a release at or beyond the
 * limit. setDragableView must be called before the first layout, because onLayout uses that view
 * without a null check.
 */
package com.alvenia.libs.viewgroup.swipedismiss;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LBAItemDragNDropViewGroup extends ViewGroup {

    private View draggableView;
    /**
     * Signed top of the child from the latest drag callback; onLayout places the child there.
     */
    private int verticalOffset;
    /**
     * Vertical distance from the origin, up or down, compared with verticalDragLimit.
     */
    private int absVerticalOffset;
    private int horizontalOffset;
    /**
     * Stays zero until set, and then every offset counts as past the limit, so any release calls
     * onDismiss.
     */
    private int verticalDragLimit;
    private ViewDragHelper dragHelper;
    private ItemDragNDropListener listener;

    public LBAItemDragNDropViewGroup(Context context) {
        super(context);
        initDragHelper();
    }

    public LBAItemDragNDropViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDragHelper();
    }

    public LBAItemDragNDropViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDragHelper();
    }

    private void initDragHelper() {
        // A sensitivity of 0.75 scales the touch slop by 1/0.75, so an 8 px slop becomes about 10
        // px and a drag needs slightly more movement to start.
        dragHelper = ViewDragHelper.create(this, 0.75F, new ItemDragCallback());
    }

    @Override
    public void computeScroll() {
        // Each frame advances the spring-back one step, and another frame is posted until settling
        // reports it is done.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the stored drag offsets rather than zero, so a relayout mid-drag does not snap the
        // child back; the group's own bounds are ignored.
        draggableView.layout(horizontalOffset,
                verticalOffset,
                horizontalOffset + draggableView.getMeasuredWidth(),
                verticalOffset + draggableView.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured with the group's own specs; the group then takes the spec sizes,
        // so in UNSPECIFIED mode it takes the spec's size as it is.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(
                resolveSizeAndState(w, widthMeasureSpec, 0),
                resolveSizeAndState(h, heightMeasureSpec, 0));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Always consumes, so once a gesture reaches here, all of its later events go to the drag
        // helper.
        return true;
    }

    public void setDragableView(View draggableView) {
        this.draggableView = draggableView;
    }

    public void setListener(ItemDragNDropListener listener) {
        this.listener = listener;
    }

    public void setVerticalDragLimit(int verticalDragLimit) {
        this.verticalDragLimit = verticalDragLimit;
    }

    public interface ItemDragNDropListener {

        void onDismiss();

        void onViewPositionChanged(@Opaque int opaic);
    }

    @IntDef({COMPLETE, FULLY_TRANSPARENT, SEMI_TRANPARENT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Opaque {

    }

    public static final int COMPLETE = 0;
    public static final int FULLY_TRANSPARENT = 1;
    public static final int SEMI_TRANPARENT = 2;

    class ItemDragCallback extends ViewDragHelper.Callback {

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Nothing is clamped: the proposed left is recorded and accepted, so the child can
            // move past the group's edges.
            horizontalOffset = left;
            return horizontalOffset;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // The proposed top is accepted unchanged in either direction, and its distance is
            // recorded for the limit checks.
            absVerticalOffset = Math.abs(top);
            verticalOffset = top;
            return verticalOffset;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            horizontalOffset = left;
            verticalOffset = top;
            absVerticalOffset = Math.abs(top);
            // Reports only during an active drag, so the spring-back in STATE_SETTLING sends no
            // transparency updates; with a limit of 200, a top of -150 gives SEMI_TRANPARENT and a
            // top of 250 gives FULLY_TRANSPARENT.
            if (listener != null && dragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING) {
                listener.onViewPositionChanged(absVerticalOffset < verticalDragLimit
                        ? SEMI_TRANPARENT : FULLY_TRANSPARENT);
            }
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_DRAGGING) {

                // The state is judged when dragging starts, from the current offset;
                // nothing is reported while no listener is set.
                if (listener != null && absVerticalOffset < verticalDragLimit) {
                    listener.onViewPositionChanged(SEMI_TRANPARENT);
                } else if (listener != null && absVerticalOffset >= verticalDragLimit) {
                    listener.onViewPositionChanged(FULLY_TRANSPARENT);
                }

            } else if (state == ViewDragHelper.STATE_SETTLING && listener != null) {
                // Settling starts only from the release below, so COMPLETE arrives after any
                // onDismiss.
                listener.onViewPositionChanged(COMPLETE);
            }
            super.onViewDragStateChanged(state);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            super.onViewReleased(releasedChild, xvel, yvel);
            // Judged from the offset at release, before settling: with a limit of 200, a release
            // at top -220 gives 220 >= 200, so onDismiss fires and the child still returns to 0,0.
            if (absVerticalOffset >= verticalDragLimit) {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
            // settleCapturedViewAt is valid only while a view is captured, which holds inside
            // onViewReleased; the target is the group's top-left corner.
            if (dragHelper.settleCapturedViewAt(0, 0)) {
                ViewCompat.postInvalidateOnAnimation(LBAItemDragNDropViewGroup.this);
            }
        }

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Any touched child can be captured, not only the one passed to setDragableView.
            return true;
        }
    }
}
