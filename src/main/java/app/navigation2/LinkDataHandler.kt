/*
 * Routes link and navigation events to the root component. A callable keyed by kind casts its
 * input and hands it to one of three top-level functions, which open internal pages, web links or
 * overlay web views, or update the selected tab. The handler always returns Unit, so it fits a
 * generic (Any?) -> Any? callback slot.
 */
package app.navigation2

import app.component.base.LocalizedString
import app.root.WebViewRoot
import app.ui.root.HttpStatusException
import app.components.BffExternalLinkData
import app.components.BffInternalLinkData
import app.components.BffOverlayLinkData
import app.components.TitledEntry
import app.support.updateState

class LinkDataHandler(val kind: Int, val owner: AppRootComponent) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> onOverlayLink(owner, input as TitledEntry)
            1 -> onBackStackChanged(owner, input as String)
            else -> onNavSelected(owner, input as Int)
        }
        return Unit
    }
}

/**
 * Any entry that is none of the three link types throws HttpStatusException with code 20.
 */
internal fun onOverlayLink(owner: AppRootComponent, bffOverlay: TitledEntry) {
    when (bffOverlay) {
        is BffInternalLinkData -> {
            // Only the first page's content type picks the route, while the category and nav
            // targets use the uid of the last page. An empty page list yields null and reaches the
            // no-op branch.
            val page = bffOverlay.internalLinkPages.firstOrNull()
            // As a statement this when needs no else, so an unknown content type silently does
            // nothing.
            when (page?.contentTypeId) {
                "plp" -> bffOverlay.categoryId?.let { owner.openCategory(bffOverlay.internalLinkPages.last().uid, it) }
                "storytelling_landing_page" -> page?.uid
                    ?.takeIf { it.isNotBlank() }
                    ?.let { owner.openLandingPage(it) }
                "nav" -> owner.openNavItem(bffOverlay.internalLinkPages.last().uid)
                null -> Unit
            }
        }
        is BffExternalLinkData -> owner.externalLinkHandler.openWebLink(bffOverlay.href)
        is BffOverlayLinkData -> owner.openOffer(
            WebViewRoot(
                url = bffOverlay.href,
                title = LocalizedString { bffOverlay.title },
                analyticsScreenName = bffOverlay.title,
            )
        )
        else -> throw HttpStatusException(20)
    }
}

internal fun onBackStackChanged(owner: AppRootComponent, url: String) {
    owner.externalLinkHandler.openWebLink(url)
}

internal fun onNavSelected(owner: AppRootComponent, id: Int) {
    // The copy keeps every tab selection field except menuItemId, which takes the selected id.
    owner.tabSelection.updateState { it.copy(menuItemId = id) }
}
