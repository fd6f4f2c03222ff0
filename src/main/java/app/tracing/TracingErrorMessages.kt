/*
 * Supplies one of two fixed error texts as a () -> String; the private constructor limits
 * instances to the two companion values, where kind 0 gives notInitialized's text and any other
 * kind gives missingServiceName's.
 */
package app.tracing

internal class TracingErrorMessages private constructor(private val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        0 -> "You're trying to create an AndroidTracer instance, but either the SDK was not initialized or the Tracing feature was not registered/initialized. No tracing data will be sent."
        else -> "Default service name is missing during AndroidTracer.Builder creation, did you initialize SDK?"
    }

    companion object {
        val notInitialized = TracingErrorMessages(0)
        val missingServiceName = TracingErrorMessages(1)
    }
}
