/*
 * Turns a view model and a fixed video module into a link callback that reports each invoked link,
 * with that module, to onModuleSelected.
 */
package app.home.compose

import app.content.model.ContentModuleLink
import app.content.model.VideoModule
import app.guesthome.GuestHomeComponent

internal class LinkSelectHandler(
    private val viewModel: GuestHomeComponent,
    private val contentId: VideoModule,
) : (ContentModuleLink) -> Unit {
    override fun invoke(link: ContentModuleLink) {
        viewModel.onModuleSelected(link, contentId)
    }
}
