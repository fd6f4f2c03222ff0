package app.dialog

/** What a dialog hands the callbacks of its buttons: [close] dismisses the dialog. */
interface DismissibleScope {
    fun close()
}
