package com.dorsazo.bbw.bbw_mobile_application.revealanimation.widgets

import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The scratch cover of the home modules: strokes count only while enabled, and the reveal comes once, past [percent]. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScratchImageViewTest {
    private var revealed = 0
    private var lastShare = 0f
    private var scrollAllowed = true
    private val view = ScratchImageView(ApplicationProvider.getApplicationContext()).apply {
        layout(0, 0, 200, 200)
        setRevealListener(object : ScratchImageView.IRevealListener {
            override fun onRevealed(iv: ScratchImageView) { revealed++ }
            override fun onRevealPercentChangedListener(siv: ScratchImageView, percent: Float) { lastShare = percent }
            override fun drawableResourceSet() {}
            override fun setViewForScroll(isScrollRequired: Boolean) { scrollAllowed = isScrollRequired }
            override fun onTouchUp() {}
        })
    }

    private fun stroke(vararg xs: Float) = xs.forEachIndexed { i, x ->
        val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
        view.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 100f, 0))
    }

    @Test
    fun revealsOnceWhenEnoughIsScratched() {
        stroke(0f, 100f, 190f)
        assertEquals(0, revealed)
        view.setViewEnabled(true)
        stroke(100f)
        assertEquals(0, revealed)
        assertEquals(false, scrollAllowed)
        stroke(*FloatArray(20) { it * 10f })
        stroke(*FloatArray(20) { it * 10f })
        assertEquals(1, revealed)
        assertEquals(0.2f, lastShare, 0.001f)
        view.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 190f, 100f, 0))
        assertEquals(true, scrollAllowed)
    }
}
