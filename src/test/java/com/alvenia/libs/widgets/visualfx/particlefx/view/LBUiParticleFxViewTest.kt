package com.alvenia.libs.widgets.visualfx.particlefx.view

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import com.alvenia.libs.widgets.R
import com.github.jinatonic.confetti.ConfettiView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The widget kit's particle view: its explosion runs its course over the view, and stands still while paused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LBUiParticleFxViewTest {
    @Test
    fun anExplosionRunsItsCourseAndWaitsWhilePaused() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = LBUiParticleFxView(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.particleEffect, "1").build())
        activity.setContentView(view, ViewGroup.LayoutParams(1000, 1000))
        shadowOf(Looper.getMainLooper()).idle()

        view.initialiseConfettoLib(activity, view, R.drawable.app_solid_circle)
        view.startConfettiEffect(activity)
        assertTrue(view.getChildAt(0) is ConfettiView)

        // paused, its confetti outlive their two seconds
        view.setPause(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(view.isPause)
        assertEquals(1, view.childCount)

        // resumed, they fall, and their view goes
        view.setPause(false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(0, view.childCount)
    }
}
