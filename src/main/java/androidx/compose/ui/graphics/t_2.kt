/*
 * Adapts the DoubleMapping held in b to DoubleUnaryOperator, converting its Number result to
 * Double; both values of a run identical code.
 */
package androidx.compose.ui.graphics

import java.util.function.DoubleUnaryOperator
import kotlin.jvm.internal.Lambda
import mapping.DoubleMapping

class t_2(
    @JvmField val b: Lambda<*>?,
    @JvmField val a: Int,
) : DoubleUnaryOperator {
    override fun applyAsDouble(operand: Double): Double {
        when (a) {
            0 -> {
                return ((b as DoubleMapping).invoke(operand) as Number).toDouble()
            }
            else -> {
                return ((b as DoubleMapping).invoke(operand) as Number).toDouble()
            }
        }
    }
}
