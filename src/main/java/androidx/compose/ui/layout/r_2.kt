package androidx.compose.ui.layout

/**
 * Compose UI's image scales (`ContentScale`'s companion) under the coded names the compiled composables read,
 * lettered in the order the library declares them: `a` Crop, `b` Fit, `c` FillHeight, `d` FillWidth, `f` None.
 */
object r_2 {
    @JvmField
    val a: ContentScale = ContentScale.Crop

    @JvmField
    val b: ContentScale = ContentScale.Fit

    @JvmField
    val c: ContentScale = ContentScale.FillHeight

    @JvmField
    val d: ContentScale = ContentScale.FillWidth

    @JvmField
    val f: ContentScale = ContentScale.None
}
