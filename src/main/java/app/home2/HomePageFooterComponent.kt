/*
 * Closing section of the home page; every field may be absent.
 */
package app.home2

import app.components.BffImageData
import app.components.TitledEntry

data class HomePageFooterComponent(
    val homeEndingImage: BffImageData?,
    val homeEndingText: String?,
    val buttonLink: TitledEntry?,
)
