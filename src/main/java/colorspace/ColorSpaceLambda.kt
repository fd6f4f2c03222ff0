/*
 * Maps a number through owner by kind: kind 0 applies E0_2.e with min and max before converter,
 * and other kinds apply linear first.
 */
package colorspace

import If.E0_2

class ColorSpaceLambda(
    val owner: ColorSpaceParams,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val value = (p1 as Number).toDouble()
        return when (kind) {
            0 -> owner.converter.invoke(E0_2.e(value, owner.min, owner.max))
            else -> E0_2.e(owner.linear.invoke(value), owner.min, owner.max)
        }
    }
}
