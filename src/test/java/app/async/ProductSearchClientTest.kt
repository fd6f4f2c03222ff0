package app.async

import app.auth.TokenClient
import app.config.data.ScentScriptionConfigData
import app.coroutines.Continuation2
import app.flow4.NetworkAdapter
import app.model.ModelHolder
import app.product2.FoundProduct
import app.product2.ProductLookupFailed
import app.product2.ProductNotFound
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import standin.StandInServer
import standin.WishlistRoutes
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

/** A scanned code looked up through the product search, as the application makes it, against the stand-in server. */
class ProductSearchClientTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData()).also { WishlistRoutes.register() }
    private val client = ProductSearchClient(
        ModelHolder(ScentScriptionConfigData(NetworkAdapter(TokenClient("https://api.store.example", { emptyMap() }, { false }, {})))),
    )

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun aScannedCodeFindsItsProductAndAnUnknownOneNone() = runBlocking {
        assertEquals(FoundProduct("026613"), client.searchProducts("026613"))
        assertEquals(ProductNotFound, client.searchProducts("999999"))
        server.close()
        assertEquals(ProductLookupFailed, client.searchProducts("026613"))
    }

    @Test
    fun aSearchResumedThroughItsContinuationCompletesWithItsOutcome() {
        val outcome = CompletableFuture<Result<Any?>>()
        val completion = object : Continuation2(Continuation<Any?>(EmptyCoroutineContext) { outcome.complete(it) }) {
            override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
        }
        ResumeContinuation(client, "026613", completion).resumeWith(Result.success(Unit))
        assertEquals(FoundProduct("026613"), outcome.get(10, TimeUnit.SECONDS).getOrThrow())
    }
}
