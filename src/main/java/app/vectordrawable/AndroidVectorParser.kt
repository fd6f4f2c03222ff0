/*
 * Wraps an XmlResourceParser for vector parsing. It keeps a 64-float buffer and a config bit mask
 * that collects changing configurations from every attribute read.
 */
package app.vectordrawable

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import app.overlay.AutofillManagerHolder
import N1.b_2

/**
 * A wrapper over a standard [XmlResourceParser] to add some Vector-specific utility functions and
 * book-keeping.
 */
data class AndroidVectorParser(
    val xmlParser: XmlResourceParser,
    var config: Int = 0,
) {
    val floatBuffer = AutofillManagerHolder().apply { values = FloatArray(64) }

    /**
     * Reads the value only when b_2.d reports attr on the parser and otherwise returns defaultVal;
     * either way, the array's changing configurations are OR-ed into config.
     */
    fun readFloatAttribute(
        a: TypedArray,
        attr: String,
        attrId: Int,
        defaultVal: Float,
    ): Float =
        (if (b_2.d(xmlParser, attr)) {
            a.getFloat(attrId, defaultVal)
        } else {
            defaultVal
        }).also {
            addChangingConfigurations(a.changingConfigurations)
        }

    fun addChangingConfigurations(newConfig: Int) {
        // OR keeps earlier bits, so config only grows and is never cleared.
        config = config or newConfig
    }
}
