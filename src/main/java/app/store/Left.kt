package app.store

/**
 * Holds the failure value of an ApiResult; toString labels it as an error.
 */
public data class Left<out L>(public val value: L) : ApiResult<L, Nothing>() {
    public override fun toString(): String = "Left(error=$value)"
}
