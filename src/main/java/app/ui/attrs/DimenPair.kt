/*
 * Holds a line and a column plus a type code set by whichever constructor runs: 3 by default, 5
 * from a column or a line, 6 when read from styled attributes, or a value the caller passes.
 * getTypeCode maps certain column values to other codes. toString prints the pair only when the
 * type is 8.
 */
package app.ui.attrs

import android.content.Context
import android.util.AttributeSet
import bj.StyleableAttrs
import dimens.DimenUtil

class DimenPair {

    val type: Int

    var column: Int = 0
    var line: Int = 0

    /**
     * Unlisted columns, including the default 0, map to 0; column 42 gives 16.
     */
    fun getTypeCode(): Int {
        return when (column) {
            2 -> 10
            5 -> 11
            29 -> 12
            42 -> 16
            22 -> 1073741824
            23 -> 15
            else -> 0
        }
    }

    constructor() : super() {
        type = 3
    }

    /**
     * Creates a pair of type 5 on line 1.
     * @param column The column, replaced by 5 when it is not positive.
     */
    constructor(column: Int) : super() {
        type = 5
        this.column = 5
        line = 1
        // A column of -3 or 0 becomes 5, while 7 stays 7.
        this.column = if (column <= 0) 5 else column
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        type = 6
        if (attrs != null) {
            val a = context.getTheme()
                .obtainStyledAttributes(attrs, StyleableAttrs.dimenAttrs, defStyleAttr, defStyleRes)
            // Index 1 fills line and index 0 fills column, each 0 when unset; without attrs both
            // keep 0.
            line = a.getDimensionPixelSize(1, 0)
            column = a.getDimensionPixelSize(0, 0)
            // Hands the TypedArray back for reuse, so it must not be read after this call.
            a.recycle()
        }
    }

    constructor(line: Int, column: Int, type: Int) : super() {
        this.type = type
        this.line = line
        this.column = column
    }

    constructor(line: Int, dimenUtil: DimenUtil) : super() {
        type = 5
        column = 5
        this.line = line
    }

    override fun toString(): String {
        when (type) {
            8 -> {
                return "Location(line = " + line + ", column = " + column + ")"
            }
        }
        return super.toString()
    }
}
