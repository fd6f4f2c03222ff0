/*
 * AppConfigResult variant wrapping a non-null list of untyped, nullable items.
 */
package app.demo

data class SampleQuerySuccess(val sampleResponse: List<Any?>)  : AppConfigResult()
