package app.util

import java.util.Locale
import link.Link
import link.LinkType
import remote.RemoteLink

fun RemoteLink.toLink(): Link? {
    // A link without a url or type cannot be built, so null is returned instead of a
    // partial link.
    val target = url ?: return null
    val typeName = type ?: return null
    // Matching ignores case using the root locale, so "Native Link" maps like "native
    // link" on any device locale; unknown types give null.
    val linkType = when (typeName.lowercase(Locale.ROOT)) {
        "shop tab link" -> LinkType.SHOP_TAB
        "modal web-view link" -> LinkType.WEB_VIEW_OVERLAY
        "native link" -> LinkType.NATIVE
        "browser link" -> LinkType.EXTERNAL_BROWSER
        else -> null
    } ?: return null
    return Link(label, target, linkType)
}
