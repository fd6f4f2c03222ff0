/*
 * Groups a shape, size, layout direction, density and optional shadow parameters; data-class
 * equality and hashing cover all five.
 */
package app.graphics.shadow

import P0.e_2
import androidx.compose.ui.graphics.Shape
import x1.m_2

internal data class ShadowKey(
    var shape: Shape,
    var size: e_2,
    var layoutDirection: m_2,
    var density: Float,
    var shadow: ShadowParams?
)
