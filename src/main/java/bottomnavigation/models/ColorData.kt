/*
 * Holds three optional color strings; kotlinx.serialization identifies the class by the fixed
 * serial name below, not by its package.
 */
package bottomnavigation.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorsazo.bbw.repository.bff.bottomNavigation.models.ColorData")
data class ColorData(
    val contrast: String?,
    val extendedContrast: String?,
    val palette: String?
){
    companion object
}
