/*
 * Pairs a possibly null mapped value with the validation errors found while mapping.
 */
package app.mapping.validation

data class ModelMapperResult<out T>(
    val value: T?,
    val validationErrors: List<ValidationError>
)
