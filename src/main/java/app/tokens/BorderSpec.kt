package app.tokens

import app.color.Color2

/**
 * A border's colour and width in dp.
 */
data class BorderSpec(val color: Color2, val width: Float)
