package app.util

import app.components.BffExternalLinkData
import app.components.BffInternalLinkData
import app.components.BffInternalLinkPage
import app.components.BffOverlayLinkData
import app.content.ProductListPage13
import app.mapping.validation.ModelMapperResult

internal fun createLink(
    linkType: String?,
    title: String?,
    href: String?,
    internalLinkPages: List<BffInternalLinkPage>,
    productListPage: ProductListPage13?,
): ModelMapperResult<Any?> {
    // A null link type is reported as an error with a null value rather than thrown, so callers
    // must check errors before using the value.
    if (linkType == null) {
        return ModelMapperResult(
            value = null,
            validationErrors = com.squareup.picasso.r_2.r("Missing Link Type")
        )
    }

    // Both the hyphenated and the space-separated spelling of each link type are accepted. Any
    // other non-null value ends in a "Link Type did not match" error.
    val link = when (linkType) {
        "internal-link",
        "internal link" -> {
            val linkPage = internalLinkPages.firstOrNull()
            BffInternalLinkData(
                internalLinkPages = internalLinkPages,
                titleText = title.orEmpty(),
                href = href.orEmpty(),
                categoryId = if (linkPage != null && linkPage.uid == productListPage?.id) {
                    productListPage?.categoryPicker?.firstOrNull()?.id
                } else {
                    null
                }
            )
        }

        "external-link",
        "external link" -> {
            // External links and overlays need an href and return early when it is missing.
            // Internal links instead fall back to an empty href.
            if (href == null) {
                return ModelMapperResult(
                    value = null,
                    validationErrors = com.squareup.picasso.r_2.r("Missing Href Type")
                )
            }
            BffExternalLinkData(title.orEmpty(), href)
        }

        "external-overlay",
        "external overlay" -> {
            if (href == null) {
                return ModelMapperResult(
                    value = null,
                    validationErrors = com.squareup.picasso.r_2.r("Missing Href Type")
                )
            }
            BffOverlayLinkData(titleText = title.orEmpty(), href = href)
        }

        else -> {
            return ModelMapperResult(
                value = null,
                validationErrors = com.squareup.picasso.r_2.r("Link Type did not match")
            )
        }
    }
    // The only success path. The value is non-null and the error list is empty.
    return ModelMapperResult(value = link, validationErrors = emptyList())
}
