package androidx.compose.foundation.layout

/** Compose's `Arrangement.spacedBy` under the coded name the compiled rows and columns call ([h]), its space as a dp value or its plain float. */
object r_2 {
    @JvmStatic
    fun h(space: Any): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(dpOf(space))
}
