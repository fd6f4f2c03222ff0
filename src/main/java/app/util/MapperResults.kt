package app.util

import app.mapping.validation.ModelMapperResult
import events.ErrorEvent
import reporting.ErrorReporter

/** Joins and reads the results of the wallet's model mappers. */
object MapperResults {
    /** One result for a list: the values that mapped, in order, and every error of the others. */
    fun <T> collectResults(results: List<ModelMapperResult<T>>): ModelMapperResult<List<T>> =
        ModelMapperResult(results.mapNotNull { it.value }, results.flatMap { it.validationErrors })

    /** The result's value; each of its validation errors goes to [reporter] first. */
    fun <T> unwrap(result: ModelMapperResult<T>, reporter: ErrorReporter): T? {
        result.validationErrors.forEach { reporter.report(ErrorEvent(10, it.message, it, null)) }
        return result.value
    }
}
