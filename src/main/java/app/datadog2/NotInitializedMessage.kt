/*
 * Supplies a fixed message that Datadog is not initialized, as a callable.
 */
package app.datadog2

object NotInitializedMessage : () -> String{
    override fun invoke() = "Datadog has not been initialized."
}
