package app.torrebex

/** The email screen's dialog slot moves (Dependencies): Default dismisses the modal shown. */
enum class TorreBexDialog : (Any?) -> Any? {
    Default;

    override fun invoke(current: Any?): Any? = null
}
