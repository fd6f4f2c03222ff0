/*
 * Story content component with headline, body, image strings, modular blocks and a call to action;
 * the lists and their entries may be null.
 */
package app.components

import app.components.ModularBlockData as HotelInlandSeaFrame
import app.dispatch.ContentComponent

data class StoryComponentContent(
    val headline: String?,
    val body: String?,
    val images: ArrayList<String?>?,
    val modularBlockData: ArrayList<HotelInlandSeaFrame?>?,
    val ctaLabel: String?,
    val ctaLink: TitledEntry?
): ContentComponent()
