package app.ui6

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import com.dorsazo.bbw.StartApp
import com.google.gson.JsonParser
import kotlin.jvm.internal.Ref
import net.fendalix.ReportSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.RendavoRoutes
import standin.StandInServer

/**
 * The debug screen's product page button: a session for the typed client id asks the personalization engine (the
 * stand-in server) for the social proof of a product page, the product and the page as its contexts, and the engine's
 * answer comes back into the screen's result holder.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RendavoTrackingTaskTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData())

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun theProductPageButtonAsksTheEngineForThePagesSocialProof() {
        RendavoRoutes.register()
        val session = Ref.ObjectRef<Any?>()
        val answer = Ref.ObjectRef<Any?>()

        RendavoTrackingTask(session, mutableStateOf<Any?>("client-7"), answer, 3).invoke()
        StartApp.settleUntil { answer.element != null }

        assertEquals(200, JsonParser.parseString(answer.element as String).asJsonObject["meta"].asJsonObject["code"].asInt)
        val sent = JsonParser.parseString((session.element as ReportSession).body).asJsonObject
        assertEquals("rendavo:action:SocialProofDataV2", sent["actions"].asJsonArray[0].asString)
        val contexts = sent["contexts"].asJsonObject
        val product = contexts["rendavo:context:ProductDetailView"].asJsonObject["items"].asJsonArray[0].asJsonObject
        assertEquals("97", product["id"].asString)
        assertEquals("SKU", product["idType"].asString)
        assertEquals("Cartpage", contexts["rendavo:context:PageView"].asJsonObject["name"].asString)
    }
}
