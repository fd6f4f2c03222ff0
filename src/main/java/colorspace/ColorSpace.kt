/*
 * Abstract base for color spaces. The constructor checks the name and id, subclasses supply
 * component ranges, packing, luminance and conversion, and equality uses class, id, name and
 * model.
 */
package colorspace

import androidx.compose.ui.graphics.colorspace.ColorModel as ColorModels

/**
 * A color space is a specific organization of colors.
 */
public abstract class ColorSpace(
    public val name: String,
    public val model: ColorModels,
    public val id: Int,
) {

    init {
        require(name.isNotEmpty()) { "The name of a color space cannot be null and must contain at " +
                "least 1 character" }
        // Ids outside -1..63, such as 64 or -2, make construction throw IllegalArgumentException,
        // and an empty name does the same.
        require(id in -1..63) { "The id must be between -1 and 63" }
    }

    public abstract fun getMinValue(component: Int): Float

    public abstract fun getMaxValue(component: Int): Float

    public open val isWideGamut: Boolean
        get() = false

    public abstract fun toPackedRgb(r: Float, g: Float, b: Float): Long

    public abstract fun getLuminance(r: Float, g: Float, b: Float): Float

    /**
     * Two color spaces are equal if they are of the same class and share the same id,
     * name and model.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Instances of different subclasses never compare equal, even with matching id, name and
        // model. hashCode leaves out the class, so such instances may still share a hash.
        if (other == null || this::class != other::class) return false

        other as ColorSpace

        if (id != other.id) {
            return false
        }
        return name == other.name && model == other.model
    }

    public abstract fun convertTo(
        r: Float,
        g: Float,
        b: Float,
        a: Float,
        destination: ColorSpace
    ): Long

    public override fun hashCode() : Int = (name.hashCode() * 31 + model.hashCode()) * 31 + id

    public final override fun toString(): String = "$name (id=$id, model=$model)"
}
