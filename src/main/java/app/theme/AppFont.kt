package app.theme

import app.tokens.FontFamilyToken

/** The text fonts, as the demo screens name them. */
typealias AppFont = FontFamilyToken
