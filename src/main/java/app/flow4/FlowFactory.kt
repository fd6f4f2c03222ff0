/*
 * Intercepts GraphQL requests and wraps the upstream response flow according to kind. Kind 0
 * always routes the flow through a ForegroundImageAdapter. Other kinds pass the flow through
 * unchanged unless the request is marked as a repeat or a retry. In that case they stack an
 * execute stage, a retry stage and a store-fetch stage on top of the flow.
 */
package app.flow4

import app.schedule.ContinuationRouter
import app.schedule.SuspendAdapter
import flow.ResponseFlow
import graphql.core.GraphQlRequest
import kotlin.jvm.internal.Ref
import network.ExecuteLambda
import network.Interceptor
import network.RetryLambda
import network.StoreFetchRequest
import pipeline.Chain

class FlowFactory(private val kind: Int) : Interceptor {
    
    override fun execute(request: GraphQlRequest, chain: Chain): ResponseFlow =
        when (kind) {
            0 -> {
                val upstream = chain.proceed(request)
                val adapter = ForegroundImageAdapter(request, null)
                ContinuationRouter(upstream, adapter, 6)
            }
            else -> {
                // A null flag counts as false, so a request with both flags unset goes straight to
                // chain.proceed.
                val isRepeat = request.isRepeat ?: false
                val isRetry = request.isRetry ?: false
                if (!isRepeat && !isRetry) chain.proceed(request)
                else {
                    // RetryLambda and StoreFetchRequest share the slot v. chain.proceed still runs
                    // exactly once per request.
                    val v = Ref.ObjectRef<Any?>()
                    val upstream = chain.proceed(request)
                    val e = ExecuteLambda(isRepeat, this, request, upstream, null)
                    val source = SuspendAdapter(e)
                    val retry = RetryLambda(isRetry, v, null)
                    val s = ContinuationRouter(source, retry, 6)
                    val g = StoreFetchRequest(v, this, null)
                    ContinuationRouter(s, g, 4)
                }
            }
        }
}
