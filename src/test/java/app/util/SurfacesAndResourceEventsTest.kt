package app.util

import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.utils.futures.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** A camera session's surfaces are collected leaving out those that failed; a RUM resource event is read with its source by name. */
@RunWith(RobolectricTestRunner::class)
class SurfacesAndResourceEventsTest {
    private fun deferred(surface: ListenableFuture<Surface>) = object : DeferrableSurface() {
        override fun provideSurface() = surface
    }

    @Test
    fun theSurfacesThatCameAreCollected() {
        val surface = Surface(SurfaceTexture(1))
        val scheduler = Executors.newSingleThreadScheduledExecutor()
        val surfaces = ThreadUiComponents.createThreadFlow(
            listOf(deferred(Futures.immediateFuture(surface)), deferred(Futures.immediateFailedFuture(IllegalStateException("gone")))),
            { it.run() }, scheduler,
        )
        assertEquals(listOf(surface), surfaces.get(5, TimeUnit.SECONDS))
        scheduler.shutdownNow()
    }

    @Test
    fun aResourceEventIsReadWithItsSourceByName() {
        val json = """{"date":5,"application":{"id":"a"},"session":{"id":"s","type":"user"},"source":"flutter",
            "view":{"id":"v","url":"https://example.test"},"_dd":{"format_version":2},"type":"resource",
            "resource":{"type":"xhr","url":"https://example.test/api","duration":7}}"""
        val event = EventUtils2.parseResourceEvent(kh.t_2(JsonParser.parseString(json)))
        assertEquals(4, event.source)
        assertEquals("v", event.view.id)
        assertThrows(JsonParseException::class.java) { EventUtils2.parseResourceEvent(kh.t_2(JsonParser.parseString(json.replace("\"resource\",", "\"view\",")))) }
    }
}
