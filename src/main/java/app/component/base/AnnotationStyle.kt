package app.component.base

/**
 * The markup tags that style a run of text (see `app.html.HtmlParser`, whose runs carry the names of the tags open
 * around them): bold, italic, underline.
 */
object AnnotationStyle {
    const val BOLD = "b"
    const val ITALIC = "i"
    const val UNDERLINE = "u"
}
