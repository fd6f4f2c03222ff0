/*
 * Data holder where only id is non-null; the categoryPicker list and each of its elements may be
 * null.
 */
package app.content

data class ChildPlp(
    val id: String,
    val pageTitle: String?,
    val childPLPsVisualChoice: String?,
    val categoryPicker: List<CategoryPicker6?>?,
    val productImageNavOverride: ProductImageNavOverride?,
) {
    /**
     * Output label uses ChildPLP, not the class name.
     */
    override fun toString(): String =
        "ChildPLP(id=$id, pageTitle=$pageTitle, childPLPsVisualChoice=$childPLPsVisualChoice" +
            ", categoryPicker=$categoryPicker, productImageNavOverride=$productImageNavOverride)"
}
