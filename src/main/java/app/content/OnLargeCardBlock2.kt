/*
 * Holds a large card block's content. Only uid and contentTypeID are required; the card type,
 * locale, text, CTA labels, media, colour data, badge placement and position, thematic card, and
 * internal or external link may each be absent. badgeData, promotion and multiPricePromotion are
 * typed List<Any?>?, so their elements carry no static type and must be checked before use.
 */
package app.content

import app.content.ExternalLink2 as ExternalLinkTwo

data class OnLargeCardBlock2(
    val title: String?,
    val uid: String,
    val contentTypeID: String,
    val cardType: String?,
    val locale: String?,
    val mediaType: MediaType6?,
    val colorData: ColorData3?,
    val badgeData: List<Any?>?,
    val promotion: List<Any?>?,
    val thematicCard: ThematicCard?,
    val ctaLabel: String?,
    val activateCtaLabel: String?,
    val bondAcceleratorContentKey: String?,
    val imageBadgePlacement: ImageBadgePlacement1?,
    val imageBadgePosition: ImageBadgePosition1?,
    val videoBadgePlacement: String?,
    val videoBadgePosition: VideoBadgePosition?,
    val multiPricePromotion: List<Any?>?,
    val internalLink: InternalLink22?,
    val externalLink: ExternalLinkTwo?,
) {
    /**
     * Prints every field in declaration order under the label OnLargeCardBlock.
     */
    override fun toString(): String =
        "OnLargeCardBlock(title=$title, uid=$uid, contentTypeID=$contentTypeID, cardType=$cardType, locale=$locale" +
            ", mediaType=$mediaType, colorData=$colorData, badgeData=$badgeData, promotion=$promotion" +
            ", thematicCard=$thematicCard, ctaLabel=$ctaLabel, activateCtaLabel=$activateCtaLabel" +
            ", bondAcceleratorContentKey=$bondAcceleratorContentKey, imageBadgePlacement=$imageBadgePlacement" +
            ", imageBadgePosition=$imageBadgePosition, videoBadgePlacement=$videoBadgePlacement" +
            ", videoBadgePosition=$videoBadgePosition, multiPricePromotion=$multiPricePromotion" +
            ", internalLink=$internalLink, externalLink=$externalLink)"
}
