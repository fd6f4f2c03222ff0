/*
 * Binds a fixed video module to a two-argument link callback, giving a one-argument callback that
 * forwards each link together with that module.
 */
package app.home.compose

import app.content.model.ContentModuleLink
import app.content.model.VideoModule

internal class LinkActionHandler(
    private val link: (ContentModuleLink, VideoModule) -> Unit,
    private val id: VideoModule,
) : (ContentModuleLink) -> Unit {
    override fun invoke(link: ContentModuleLink) {
        this.link(link, id)
    }
}
