package app.util

import app.content.model.ContentLinkType
import app.content.model.ContentModule
import app.content.model.ContentModuleCTA
import app.content.model.ContentModuleImage
import app.content.model.ContentModuleLink
import app.content.model.GuestOrLoyaltyType
import app.content.model.ImageTextLayout
import app.content.model.ImageTextModule
import app.content.model.NoReveal
import app.content.model.RevealType
import app.content.model.ScratchToReveal
import app.content.model.ShakeToReveal
import app.content.model.TapToReveal
import app.content.model.VideoModule
import app.loyalty.ModuleApiModel
import app.loyalty.ModuleImageApiModel
import app.loyalty.ModuleLinkApiModel
import app.loyalty.ModuleLinkContainerApiModel

/**
 * Builds the home's content modules from the modules service's list. Only image-and-text modules
 * ("cmsdigitalcontent:imagetextModule") of the templates "Top Image", "Block" and "AUTOPLAY VIDEO MODULE" give
 * one; any other module, or one missing what its kind needs, is dropped.
 */
object ComponentRenderers {

    /**
     * The index is the position in the source list, so dropped modules leave gaps in the indices
     * passed on.
     */
    fun buildContentItems(modules: List<ModuleApiModel>): ArrayList<ContentModule> =
        modules.mapIndexedNotNullTo(ArrayList()) { index, module -> module.toContentModule(index) }

    /**
     * Matching ignores case. Any other value gives null, and callers treat null as a reason to skip
     * the item.
     */
    private fun audienceTypeOf(value: String): GuestOrLoyaltyType? =
        when (value.lowercase()) {
            "loyalty" -> GuestOrLoyaltyType.Loyalty
            "guest" -> GuestOrLoyaltyType.Guest
            "both" -> GuestOrLoyaltyType.Both
            else -> null
        }

    private fun ModuleApiModel.toContentModule(index: Int): ContentModule? {
        // The type check ignores case. Any other type yields no module.
        if (moduleType?.lowercase() != "cmsdigitalcontent:imagetextmodule") return null
        // The id is combined with the list position. A module without an id is dropped.
        val moduleId = (id ?: return null) + index
        // A missing audience becomes an empty string, which matches no audience type, so the
        // module is dropped.
        val audienceType = audienceTypeOf(guestOrLoyalty ?: "") ?: return null
        val firstImage = images?.firstOrNull()?.toContentModuleImage()
        val ctaList = ctas?.mapNotNull { it.toContentModuleCta() } ?: emptyList()
        return if (templateType?.lowercase() == "autoplay video module") {
            // A video module needs a body link whose type is "video link", with its URL, and a first image.
            val videoLink = bodyLink?.link
            if (videoLink?.clickBehaviourType?.lowercase() != "video link") return null
            val videoUrl = videoLink.href?.takeIf { it.isNotEmpty() } ?: return null
            val previewImage = firstImage?.takeIf { it.source.isNotEmpty() } ?: return null
            // A video module without a call to action is dropped.
            val cta = ctaList.firstOrNull() ?: return null
            val revealType: RevealType = when (revealAnimation?.animationType?.lowercase()) {
                "shaketoreveal" -> ShakeToReveal
                "scratchtoreveal" -> ScratchToReveal
                "taptoreveal" -> TapToReveal
                else -> NoReveal
            }
            VideoModule(moduleId, path, audienceType, null, videoUrl, previewImage, cta, revealType)
        } else {
            // Only the two known templates produce a layout. Any other template drops the module.
            val layout = when (templateType?.lowercase()) {
                "top image" -> ImageTextLayout.TOP_IMAGE
                "block" -> ImageTextLayout.BLOCK
                else -> null
            } ?: return null
            ImageTextModule(moduleId, path, audienceType, bodyLink?.toContentModuleLink(), firstImage, ctaList, layout)
        }
    }

    private fun ModuleImageApiModel.toContentModuleImage() =
        ContentModuleImage(width ?: 0, src ?: "", alt ?: "", height ?: 0)

    private fun ModuleLinkContainerApiModel.toContentModuleCta(): ContentModuleCTA? =
        toContentModuleLink()?.let { ContentModuleCTA(it) }

    /** The container's text is the link's title, else the link's own; a link without a URL or a known type gives null. */
    private fun ModuleLinkContainerApiModel.toContentModuleLink(): ContentModuleLink? {
        val target = link ?: return null
        val url = target.href ?: return null
        val type = target.linkType() ?: return null
        return ContentModuleLink(text ?: target.title, url, type)
    }

    /** The click behaviour, matched ignoring case, as the app's other links read it. */
    private fun ModuleLinkApiModel.linkType(): ContentLinkType? =
        when (clickBehaviourType?.lowercase()) {
            "shop tab link" -> ContentLinkType.SHOP
            "browser link" -> ContentLinkType.EXTERNAL
            "modal web-view link" -> ContentLinkType.WEB_VIEW
            "native link" -> ContentLinkType.DEEP_LINK
            else -> null
        }
}
