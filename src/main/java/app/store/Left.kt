/*
 * A failure result that wraps any value and exposes it as the error.
 */
package app.store

public data class Left(public val value: Any?) : ApiResult.Failure() {
    public override val error: Any? get() = value

    public override fun toString(): String = "Left(error=$value)"
}
