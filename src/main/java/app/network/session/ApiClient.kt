/*
 * Builds the app's HTTP client and launches request flows on a background scope. startFlow wraps a
 * request in a RequestPipelineRunner and runs it on the IO dispatcher. When that job ends, it
 * calls back through a StoreFetchRequest that holds the response handler. The client is built once
 * at construction, with two interceptors and two HeaderInjector hooks that read the constructor
 * lambdas at request time.
 */
package app.network.session

import api.handler.ResponseHandler
import api.request.ApiRequest
import app.analytics2.ServiceLookupLambda
import app.api.SessionProvider
import app.media2.ChannelState
import app.util.ContentHelpers
import builder.BuilderLambda
import com.perimeterx.mobile_sdk.main.PXInterceptor
import config.InterceptorConfig
import interceptor.ConfigurableInterceptor
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import network.NetworkClient
import store.StoreFetchRequest
import storelocator2.StoreLocatorLambda

class ApiClient(
    val baseUrl: String,
    val headersProvider: (() -> Map<String, String?>)?,
    val refreshSessionAction: (suspend () -> VideoItem)?,
    val sessionTokenProvider: (() -> Unit)?,
) : NetworkClient, SessionProvider {

    /**
     * Initialized on first access under a lock, so concurrent first reads run ServiceLookupLambda
     * only once.
     */
    val lazyClient = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceLookupLambda(this, 1))

    /**
     * SupervisorJob keeps one failed request from cancelling the others, and the empty handler
     * drops uncaught exceptions.
     */
    val coroutineScope: CoroutineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }
    )

    /**
     * This is a getter, so each read fetches ContentHelpers.koin again instead of storing it.
     */
    override val sessionConfig: ChannelState
        get() {
            return ContentHelpers.koin
        }

    fun startFlow(
        requestSource: ApiRequest,
        pipelineScope: suspend (StoreFetchRequest) -> gl.b_2,
        responseHandler: ResponseHandler
    ) {
        val runner = RequestPipelineRunner(pipelineScope, requestSource, responseHandler, this)

        // invokeOnCompletion fires whether the job completes, fails or is cancelled.
        coroutineScope.launch {
            runner.run()
        }.invokeOnCompletion(
            StoreFetchRequest(responseHandler, 10)
        )

    }

    val httpClient: Rk.e_2 = run {
        val clientConfig = Rk.f_2().apply {
            c(Xk.k0_2.b, StoreLocatorLambda(25))
            c(al.m_2.c, StoreLocatorLambda(26))
            c(
                Xk.h.b,
                StoreFetchRequest(
                    StoreFetchRequest(this@ApiClient, 11),
                    17
                )
            )
        }
        // Engine-Konfiguration mit den OkHttp-Interceptoren
        val engineConfig = Vk.a_2().apply {
            a = BuilderLambda(4)
            a(ConfigurableInterceptor(InterceptorConfig()))
            a(PXInterceptor())
        }
        Rk.e_2(Vk.e_2(engineConfig), clientConfig)
            .apply {
                // Mode 0 hook: refreshes the session when an action is set, then adds each
                // non-null header from headersProvider before proceeding.
                e.f(
                    el.g_2.g,
                    HeaderInjector(
                        mode = 0,
                        client = this@ApiClient
                    )::intercept
                )
                // Mode 1 hook: calls sessionTokenProvider when the response status is 401, then
                // proceeds.
                f.f(
                    gl.a_2.n,
                    HeaderInjector(
                        mode = 1,
                        client = this@ApiClient
                    )::intercept
                )
            }
    }
}
