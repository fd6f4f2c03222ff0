/*
 * A singleton Boolean callback that ignores its argument and returns Unit.
 */
package app.compose5

object BooleanNoOpLambda : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) = Unit
}
