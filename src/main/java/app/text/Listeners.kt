package app.text

/**
 * The observers that a value is handed to, in the order they were added; `app.ui.compose2.StateTransformer`'s kind 20
 * calls each while it holds [lock], which whoever adds or removes one holds too.
 */
object Listeners {
    @JvmField
    val lock = Any()

    @JvmField
    val observers: MutableList<(Any?) -> Unit> = ArrayList()
}
