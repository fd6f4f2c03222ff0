package app.util

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.widget.SwitchCompat
import androidx.test.core.app.ApplicationProvider
import com.datadog.android.rum.model.ActionEvent
import com.datadog.android.rum.model.ErrorEvent
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A RUM action, a CSP disposition and a session are read by their JSON names; a URL part keeps only unreserved bytes; a
 * switch's thumb and track take the colours asked for.
 */
@RunWith(RobolectricTestRunner::class)
class RumActionAndSessionTest {
    private fun json(text: String) = JsonParser.parseString(text).asJsonObject

    @Test
    fun anActionIsReadWithItsParts() {
        val action = json("""{"type":"tap","id":"a1","target":{"name":"Add to bag"},"error":{"count":2}}""").toActionEventAction()
        assertEquals(ActionEvent.ActionEventActionType.TAP, action.type)
        assertEquals("Add to bag", action.target?.name)
        assertEquals(2L, action.error?.count)
        assertNull(action.crash)
        assertThrows(JsonParseException::class.java) { json("""{"id":"a1"}""").toActionEventAction() }
        assertEquals(ErrorEvent.Disposition.REPORT, parseDisposition(json("""{"disposition":"report"}""")).disposition)
    }

    @Test
    fun aSessionKeepsItsPlanAndPrecondition() {
        val session = kh.t_2(json("""{"plan":"2","session_precondition":"max_duration"}""")).toDdSession()
        assertEquals(ne.Plan.PLAN_2, session.plan)
        assertEquals(3, session.sessionPrecondition)
        assertEquals(0, kh.t_2(json("{}")).toDdSession().sessionPrecondition)
    }

    @Test
    fun aUrlPartKeepsOnlyUnreservedBytes() {
        assertEquals("a-b_c.d~%20%C3%A9%2F", "a-b_c.d~ é/".encodeUrl())
    }

    @Test
    fun aContainerKeepsItsViewAndSource() {
        val container = parseContainer(kh.t_2(json("""{"view":{"id":"v9"},"source":"flutter"}""")))
        assertEquals(ne.ViewContainer(com.datadog.android.rum.model.ViewEvent.ContainerView("v9"), 4), container)
        assertThrows(JsonParseException::class.java) { parseContainer(kh.t_2(json("""{"source":"flutter"}"""))) }
    }

    @Test
    fun aViewIsReadWithItsCountsAndLoadingType() {
        val view = ScreenHelpers.parseViewEvent(json("""{"id":"v1","url":"app://home","time_spent":40,"loading_type":"activity_display",
            "action":{"count":3},"error":{"count":1},"resource":{"count":5},"slow_frames":[{"start":1,"duration":2}]}"""))
        assertEquals(com.datadog.android.rum.model.ViewEvent.LoadingType.ACTIVITY_DISPLAY, view.loadingType)
        assertEquals(3L, view.action.count)
        assertEquals(1, view.slowFrames?.size)
        assertThrows(JsonParseException::class.java) { ScreenHelpers.parseViewEvent(json("""{"id":"v1","url":"app://home"}""")) }
    }

    @Test
    fun aSwitchTakesItsThumbAndBackgroundColours() {
        class Tinted : ColorDrawable() {
            var tint: ColorStateList? = null
            override fun setTintList(tint: ColorStateList?) { this.tint = tint }
        }
        val switch = SwitchCompat(ApplicationProvider.getApplicationContext())
        val thumb = Tinted().also { switch.thumbDrawable = it }
        val track = Tinted().also { switch.trackDrawable = it }
        switch.setSwitchTint("#FF0000", "#0000FF")
        assertEquals(Color.RED, thumb.tint?.defaultColor)
        assertEquals(Color.BLUE, track.tint?.defaultColor)
    }
}
