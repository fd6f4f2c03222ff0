package app.resources

/** The consent kit's font settings, under the name the button styling gives them. */
typealias FontProperties = style.FontProperty
