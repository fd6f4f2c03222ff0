/*
 * Turns one suspend block into several pipeline interceptors, chosen by kind. Kinds 0 and 1 run
 * the rest of the pipeline and hand any failure to the block. Kind 2 gives the block a callable
 * reference to proceed, so the block decides when the pipeline goes on. Kinds 3 to 6 wrap the
 * pipeline in a reader object and pass it to the block with either the context or the subject.
 */
package app.content2

import app.call.ClientCall
import app.compose4.ContentLengthReader
import app.compose4.ContentTypeReader
import app.compose4.ModifierLocalUtils
import app.pipeline.PipelineContext
import app.request.RequestBuilder
import app.text.ContentSizeReader

// One interceptor class for several pipeline hooks; kind selects which body runs.
internal class PipelineLambda(
    private val block: suspend (Any?, Any?) -> Any?,
    private val kind: Int
) : suspend (PipelineContext<Any, Any>, Any) -> Unit {

    override suspend fun invoke(pipeline: PipelineContext<Any, Any>, subject: Any) {
        when (kind) {
            0 -> {
                try {
                    pipeline.proceed()
                } catch (cause: Throwable) {
                    // The block gets the call's request and the cause. If it returns null, the
                    // failure is swallowed and the interceptor ends normally. Otherwise the
                    // returned throwable is thrown, and it may differ from the cause.
                    val error = block((pipeline.context as ClientCall).request, cause) as Throwable?
                    if (error != null) {
                        throw error
                    }
                }
            }
            1 -> {
                try {
                    pipeline.proceed()
                } catch (cause: Throwable) {
                    // Same rule as kind 0, but the request comes from a BuilderRequest wrapped
                    // around the builder context.
                    val error = block(BuilderRequest(pipeline.context as RequestBuilder), cause) as Throwable?
                    if (error != null) {
                        throw error
                    }
                }
            }
            2 -> {
                val next = pipeline.context
                // The reference has arity 1 and kind 0, so invoking it with a continuation calls
                // proceed on this pipeline.
                block(
                    next,
                    BoundFunctionReference(
                        1,
                        pipeline,
                        PipelineContext::class.java,
                        "proceed",
                        "proceed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                        8,
                        0
                    )
                )
            }
            3 -> {
                val modifierLocal = ModifierLocalUtils(pipeline)
                block(modifierLocal, pipeline.context)
            }
            4 -> {
                val modifierLocal0 = ContentLengthReader(pipeline)
                val ref0 = pipeline.subject
                block(modifierLocal0, ref0)
            }
            5 -> {
                val modifierLocal1 = ContentTypeReader(pipeline)
                block(modifierLocal1, pipeline.context)
            }
            else -> {
                val modifierLocal2 = ContentSizeReader(pipeline)
                val ref2 = pipeline.subject
                block(modifierLocal2, ref2)
            }
        }
    }
}
