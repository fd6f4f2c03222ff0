/*
 * A success result that wraps a value of type T and exposes it as the data.
 */
package app.store

public data class Right<out T>(public val value: T) : ApiResult.Success<T>() {
    public override val data: T get() = value
}
