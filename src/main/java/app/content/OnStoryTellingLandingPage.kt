/*
 * Storytelling landing page data: an optional header and title description, plus a required list
 * of modular blocks.
 */
package app.content

import app.content.StorytellingModularBlock as StorytellingModelBlock
import app.content.Header as MediaHeader

data class OnStoryTellingLandingPage(
    val header: MediaHeader?,
    val titleDescription: TitleDescription?,
    val storytellingModularBlocks: ArrayList<StorytellingModelBlock>
)
