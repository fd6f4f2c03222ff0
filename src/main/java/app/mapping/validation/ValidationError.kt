/*
 * Validation failure as a throwable Error carrying its message.
 */
package app.mapping.validation

data class ValidationError(
    override val message: String,
) : Error()
