package app.torrebex

/** The completion callback of a dialog slot move (new and old configuration), by kind: nothing runs after it. */
class ActionLambda(val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(newConfiguration: Any?, oldConfiguration: Any?) = Unit
}
