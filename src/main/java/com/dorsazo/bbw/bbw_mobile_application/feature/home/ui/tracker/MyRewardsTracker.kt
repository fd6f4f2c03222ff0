/*
 * Draws a half-circle rewards tracker as three arcs on a view whose height is half its width. The
 * first is a thin base arc over the full sweep, the second a thick spent arc sized by
 * currentPoints / goalPoints, and the third a remainder arc that picks up where the spent arc
 * ends. animatePoints works out the target sweeps and then either sets them at once or runs three
 * ValueAnimators in a chain: base, then spent, then remainder, each started by the end listener of
 * the one before it. Update listeners write the sweep fields and schedule a redraw, and onDraw
 * reads those fields on each frame. A watcher receives point counts during the spent and remainder
 * phases, plus events between phases.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.tracker

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator

import androidx.core.content.ContextCompat

import com.dorsazo.bbw.R

/**
 * Custom view used to show earned vs remaining points on My Rewards view. As the tracker
 * animates it notifies its assigned watcher of progress.
 */
class MyRewardsTracker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0,
) : View(context, attrs, defStyle, defStyleRes) {
    /**
     * Callback notifies animations watcher when progress has been made
     */
    interface TrackerAnimationWatcher {
        /**
         * Receives the points matching the current spent sweep, and because of the overshoot
         * interpolator this can briefly go past the final value.
         */
        fun onSpentProgress(points: Int)
        /**
         * Receives goalPoints minus the share of currentPoints matched by the remainder sweep.
         */
        fun onRemainderProgress(points: Int)
        /**
         * Fired when the base animation ends, at the moment the spent animation is started.
         */
        fun onSpentComplete()
        /**
         * Fired when the spent animation ends, at the moment the remainder animation is started.
         */
        fun onRemainderComplete()
        /**
         * Fired only on the animated path, when the remainder animation, the last in the chain,
         * ends.
         */
        fun onAnimationsComplete()
    }

    /**
     * Kept for the color lookups in initPaints.
     */
    private var hostContext: Context
    /**
     * Sweeps are in degrees; the update methods write them and onDraw reads them.
     */
    private var spentSweep = 0f
    private var remainderSweep = 0f

    /**
     * Holds the value after negatives are clamped to 0.
     */
    var currentPoints = 0f
    var goalPoints = 0f
    /**
     * Created on the first draw from the measured width, and null until then.
     */
    private var baseBounds: RectF? = null

    private var spentBounds: RectF? = null

    private var remainderBounds: RectF? = null

    private var basePaint: Paint? = null

    private var spentPaint: Paint? = null

    private var remainderPaint: Paint? = null

    // Sweep of the base arc
    private var currentSweep = 0f

    // Indicates whether view should be erased before next draw call
    private var redrawPending = false

    // Property that holds the class instance assigned to receive animation progress callbacks
    private var trackerAnimationWatcher: TrackerAnimationWatcher? = null


    init {
        isSaveEnabled = true
        hostContext = context
        initPaints()
    }

    private fun initPaints() {
        basePaint = Paint().apply {
            isAntiAlias = true
        }.also {
            it.strokeWidth = resources.getDimension(R.dimen.bbw_size_8dp)
            it.style = Paint.Style.STROKE
            it.color = ContextCompat.getColor(hostContext, R.color.app_blue)
        }
        spentPaint = Paint().apply {
            isAntiAlias = true
        }.also {
            it.strokeWidth = resources.getDimension(R.dimen.bbw_size_25dp)
            it.style = Paint.Style.STROKE
            it.color = ContextCompat.getColor(hostContext, R.color.tracker_spent_blue)
        }
        remainderPaint = Paint().apply {
            isAntiAlias = true
        }.also {
            it.strokeWidth = resources.getDimension(R.dimen.bbw_size_12dp)
            it.style = Paint.Style.STROKE
            it.color = ContextCompat.getColor(hostContext, R.color.tracker_remainder_blue)
        }
    }

    /**
     * Sets the points and draws the tracker, animated when requested.
     */
    fun animatePoints(currentPoints: Float, goalPoints: Float, mockPoints: Boolean) {
        // Progress will animate from 0 to current points
        redrawPending = true

        currentSweep = 0f
        spentSweep = 0f
        remainderSweep = 0f

        // A negative value is stored as 0, but the animation check below reads the raw parameter.
        var evalFrom = if (currentPoints < 0f) 0f else currentPoints
        this.currentPoints = evalFrom
        this.goalPoints = goalPoints
        // evalFrom is reused for the ratio of earned to goal points. Example: current 40 and goal
        // 100 give 0.4, a spent sweep of 69.6 degrees and a remainder sweep of 104.4.
        evalFrom = this.currentPoints / this.goalPoints
        val spentSweepMax = MAX_SWEEP * evalFrom
        val remainderSweepMax = MAX_SWEEP - spentSweepMax
        // A negative raw value such as -5 skips the animation and draws 0 spent with the full 174
        // degree remainder.
        if (mockPoints && currentPoints >= 0f) {
            // The 2000 ms budget is split by the ratio: 0.4 gives 800 ms for spent and 1200 ms for
            // remainder, while ratios above 1 clamp spent to 2000 and leave remainder 0.
            val spentDuration = (SPENT_DURATION * evalFrom).toLong().coerceIn(0L, SPENT_DURATION)
            val remainderDuration = SPENT_DURATION - spentDuration
            // The base arc alone takes the full 2000 ms, so an animated run lasts about 4000 ms in
            // all.
            val baseAnimator = ValueAnimator.ofFloat(
                BASE_START,
                MAX_SWEEP
            ).also {
                it.duration = SPENT_DURATION
            }
            val spentAnimator = ValueAnimator.ofFloat(
                SPENT_START,
                spentSweepMax
            ).also {
                it.duration = spentDuration
                // The spent arc briefly passes spentSweepMax before it settles.
                it.interpolator = OvershootInterpolator(REMAINDER_OVERSHOOT_BACK)
            }
            val remainderAnimator = ValueAnimator.ofFloat(
                REMAINDER_START,
                remainderSweepMax
            ).also {
                it.duration = remainderDuration
            }
            // When the base animation ends, the spent one starts.
            baseAnimator.addListener(
                SpentAnimationListener(
                    spentAnimator,
                    this
                )
            )
            baseAnimator.addUpdateListener { animation ->
                onBaseAnimationUpdate(this, animation)
            }

            // When the spent animation ends, the remainder one starts, so the three arcs grow one
            // after another.
            spentAnimator.addListener(
                RemainderAnimationListener(
                    remainderAnimator,
                    this
                )
            )
            spentAnimator.addUpdateListener { animation ->
                onSpentAnimationUpdate(
                    this,
                    spentSweepMax,
                    animation
                )
            }

            remainderAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    val watcher: TrackerAnimationWatcher? = getAnimationWatcher(this@MyRewardsTracker)
                    watcher?.onAnimationsComplete()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            remainderAnimator.addUpdateListener { animation ->
                onRemainderAnimationUpdate(
                    this,
                    remainderSweepMax,
                    animation
                )
            }

            baseAnimator.start()
        } else {
            // Skip the animation and render the final state
            currentSweep = MAX_SWEEP
            spentSweep = spentSweepMax
            remainderSweep = remainderSweepMax
            // Schedules one redraw on the next frame with all three final sweeps.
            postInvalidateOnAnimation()
        }
    }

    /**
     * Assigns the class instance that will receive tracker animation progress callbacks
     */
    fun setTrackerAnimationWatcher(trackerAnimationWatcher: TrackerAnimationWatcher) {
        // Only one watcher is held, and a later call replaces the earlier one.
        this.trackerAnimationWatcher = trackerAnimationWatcher
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Called by trigger method, clears canvas before applying animations
        if (redrawPending) {
            canvas.drawColor(Color.TRANSPARENT)
            // Clearing the flag means this step runs once per animatePoints call.
            redrawPending = false
        }

        // Lazy loads our size-dependent objects on first draw
        if (baseBounds == null) {
            // All three rectangles are squares sized by the width and inset by these amounts, and
            // since the view is half as tall as it is wide, only the upper half of each circle
            // shows.
            val stroke8 = resources.getDimension(R.dimen.bbw_size_5dp)
            val stroke25 = resources.getDimension(R.dimen.bbw_size_22dp)
            val stroke12 = resources.getDimension(R.dimen.bbw_size_16dp)
            val dim: Float = width.toFloat()
            baseBounds = RectF(stroke8, stroke8, dim - stroke8, dim - stroke8)
            spentBounds = RectF(stroke25, stroke25, dim - stroke25, dim - stroke25)
            remainderBounds = RectF(stroke12, stroke12, dim - stroke12, dim - stroke12)
        }
        // Canvas angles run clockwise from the positive x-axis, so starting at 183 and sweeping up
        // to 174 degrees draws across the top and ends at 357.
        if (currentSweep != 0f && baseBounds != null && basePaint != null) {
            canvas.drawArc(
                baseBounds!!,
                START_ANGLE,
                currentSweep,
                false,
                basePaint!!
            )
        }
        if (spentSweep > 0f && spentBounds != null && spentPaint != null) {
            canvas.drawArc(
                spentBounds!!,
                START_ANGLE,
                spentSweep,
                false,
                spentPaint!!
            )
        }
        if (remainderSweep != 0f && remainderBounds != null && remainderPaint != null) {
            // The remainder begins where the spent arc ends, so when the ratio is at most 1 the
            // two arcs together span 183 to 357 degrees.
            canvas.drawArc(remainderBounds!!,
                START_ANGLE + spentSweep,
                remainderSweep,
                false,
                remainderPaint!!
            )
        }
    }

    /**
     * The requested height spec is ignored and the height is forced to exactly half the width's
     * size: 400 px wide gives 200 px tall.
     */
    override fun onMeasure(widthSize: Int, heightSize: Int) {
        // Height is always half of the width
        super.onMeasure(widthSize, MeasureSpec.makeMeasureSpec((MeasureSpec.getSize(widthSize) * 0.5).toInt(), MeasureSpec.EXACTLY))
    }

    /**
     * Updater method called by the base paint listener
     */
    private fun onBaseAnimationUpdate(tracker: MyRewardsTracker,
        animation: ValueAnimator
    ) {
        // The tracker argument is always this view, since animatePoints is the only caller that
        // passes it.
        tracker.currentSweep = animation.animatedValue as Float
        tracker.postInvalidateOnAnimation()
    }

    /**
     * Updater for the spent paint listener
     */
    private fun onSpentAnimationUpdate(tracker: MyRewardsTracker,
        sweepMax: Float,
        animation: ValueAnimator
    ) {
        tracker.spentSweep = animation.animatedValue as Float
        // Scales the points by how far the spent sweep has grown: at 34.8 of 69.6 degrees with 40
        // points it reports 20. With 0 points the ratio is 0/0, which is NaN, and toInt turns that
        // into 0.
        val currentSpentPoints = tracker.currentPoints * tracker.spentSweep / sweepMax
        val watcher: TrackerAnimationWatcher? = tracker.trackerAnimationWatcher
        watcher?.onSpentProgress(currentSpentPoints.toInt())
        tracker.postInvalidateOnAnimation()
    }

    /**
     * Invalidator method called by the remainder paint listener
     */
    private fun onRemainderAnimationUpdate(tracker: MyRewardsTracker,
        sweepMax: Float,
        animation: ValueAnimator
    ) {
        tracker.remainderSweep = animation.animatedValue as Float
        var remainingPoints = 0f
        // Skips the division when the remainder sweep is 0, which happens when currentPoints
        // equals goalPoints.
        if (sweepMax > 0) {
            // Example: with goal 100 and current 40, remainderSweep equals sweepMax at the end, so
            // 60 is reported.
            remainingPoints = tracker.goalPoints - tracker.currentPoints * tracker.remainderSweep / sweepMax
        }
        val watcher: TrackerAnimationWatcher? = tracker.trackerAnimationWatcher
        watcher?.onRemainderProgress(remainingPoints.toInt())
        tracker.postInvalidateOnAnimation()
    }

    /**
     * Starts the spent animation as soon as the base animation ends
     */
    private class SpentAnimationListener(
        private val spentAnimator: ValueAnimator, private val tracker: MyRewardsTracker,
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            // The next animation is started before the watcher is told, so the callback runs while
            // that phase is already under way.
            spentAnimator.start()
            val watcher: TrackerAnimationWatcher? = getAnimationWatcher(
                tracker
            )
            watcher?.onSpentComplete()
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * A chained ValueAnimator can be used to animate each paint element sequentially
     */
    private class RemainderAnimationListener(
        private val sweepAnimator: ValueAnimator, private val tracker: MyRewardsTracker,
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            // Starts the remainder animator, which was passed in as sweepAnimator.
            sweepAnimator.start()
            val watcher: TrackerAnimationWatcher? = getAnimationWatcher(
                tracker
            )
            watcher?.onRemainderComplete()
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    companion object {
        /**
         * A canvas angle in degrees.
         */
        private const val START_ANGLE = 183f
        private const val MAX_SWEEP = 174f
        private const val BASE_START = 0f
        private const val SPENT_START = 0f
        private const val REMAINDER_START = 0f
        /**
         * The shared time budget in ms: the base arc uses all of it, and the spent and remainder
         * arcs split it.
         */
        private const val SPENT_DURATION: Long = 2000
        /**
         * This tension value is applied to spentAnimator's overshoot.
         */
        private const val REMAINDER_OVERSHOOT_BACK = 0.25f

        /**
         * Returns the class instance that is receiving animation progress callbacks
         */
        private fun getAnimationWatcher(tracker: MyRewardsTracker): TrackerAnimationWatcher? {
            // Lets the static listener classes read the private watcher field.
            return tracker.trackerAnimationWatcher
        }
    }
}
