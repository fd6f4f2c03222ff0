package app.dalnetro

import app.util.ScreenContent

/** The wish list loaded with no saved products. */
object Empty : ScreenContent()
