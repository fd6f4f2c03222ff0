package app.util

import app.components.BffBadgeIconData
import app.components.BffInternalLinkPage
import app.components.BffUnit
import app.components.VideoLargeCard
import app.content.CategoryPickerItem
import app.content.ContentComponent4
import app.content.ProductListPage13
import app.content.SubCategory7
import app.mapping.cta.loadImage
import app.mapping.links.mapInternalLinkPage
import app.mapping.media.imageResult
import app.mapping.media.videoResult

// Moved as they stand from LinkParser.kt: a link's package source lookup and a content card's mapping to a large video
// card (app.components.BffUnit, app.mapping.cta.loadImage, app.mapping.media.imageResult/videoResult, in no file).
fun findPackageSource(
    container: Cg.d_2,
    checkConst: Boolean,
    checkCompanion: Boolean,
    isConst: Boolean?,
    includeInterfaces: Boolean,
    targetPreview: Pk.a_2,
    jvmMetadataVersion: jn.f_2,
): Rm.b_2? {
    val source = container.d

    if (checkConst) {
        // A const check without isConst is a caller error and fails fast with
        // IllegalStateException.
        checkNotNull(isConst) { "isConst should not be null for property (container=$container)" }

        // Interface members are looked up in the nested DefaultImpls class.
        if (container is xn.t_2 && container.h == fn.i_2.INTERFACE) {
            val imPlClass = kn.e_2.e("DefaultImpls")
            val className = container.g.d(imPlClass)
            return findKotlinClass(targetPreview, className, jvmMetadataVersion)
        }

        // For a const member of a package container, the facade class named by the part source
        // takes precedence. The slashes in its internal name become dots before the class is
        // looked up.
        if (isConst && container is xn.u_2) {
            val partSource = source as? dn.h
            val facadeName = partSource?.b
            if (facadeName != null) {
                val facadeClassName = kn.c_2(facadeName.d().replace('/', '.'))
                return findKotlinClass(
                    targetPreview,
                    kn.b_2(facadeClassName.b(), facadeClassName.a.f()),
                    jvmMetadataVersion
                )
            }
        }
    }

    // A companion object resolves to its outer class's source. Interface and annotation outers
    // count only when includeInterfaces is set. Any other outer kind falls through to the checks
    // below.
    if (checkCompanion && container is xn.t_2 && container.h == fn.i_2.COMPANION_OBJECT) {
        val outer = container.f
        if (outer != null && (outer.h == fn.i_2.CLASS || outer.h == fn.i_2.ENUM_CLASS ||
                (includeInterfaces && (outer.h == fn.i_2.INTERFACE || outer.h == fn.i_2.ANNOTATION_CLASS)))
        ) {
            return (outer.d as? dn.o_2)?.a
        }
    }

    if (container is xn.u_2 && source is dn.h) {
        // The part's own class is preferred, and a lookup by its name is the fallback.
        return source.c ?: findKotlinClass(targetPreview, source.a(), jvmMetadataVersion)
    }
    return null
}
fun ContentComponent4.parseCard(): VideoLargeCard {
    var internalLinkPages1: List<BffInternalLinkPage> = emptyList()
    val asset = videoLargeCard
    val asset2 = asset?.fullAsset
    val links = asset2?.link
    val pages = links?.internalLinkPages

    // Link pages are gathered only when the whole asset, fullAsset, link, pages chain is present.
    // Null pages, and pages the mapper rejects, are dropped.
    if (asset != null && asset2 != null && links != null && pages != null) {
        internalLinkPages1 = buildList {
            pages.forEach { pageIt ->
                if (pageIt != null) {
                    val page: BffInternalLinkPage? = mapInternalLinkPage(
                        uid = pageIt.uid,
                        cType = pageIt.contentTypeId,
                        title = pageIt.title,
                        pageTitle = pageIt.pageTitle,
                        targetUrl = pageIt.url
                    ).value
                    if (page != null) add(page)
                }
            }
        }
    }

    var internalLinkPages2: List<BffInternalLinkPage> = emptyList()
    val fullBleed = asset?.fullBleed
    val links2 = fullBleed?.link
    val pages2 = links2?.internalLinkPages

    // The same rules as the fullAsset pages, applied to the fullBleed branch. The two lists stay
    // separate because each one feeds only its own card type.
    if (asset != null && fullBleed != null && links2 != null && pages2 != null) {
        internalLinkPages2 = buildList {
            pages2.forEach { pageIt ->
                if (pageIt != null) {
                    val page: BffInternalLinkPage? = mapInternalLinkPage(
                        uid = pageIt.uid,
                        cType = pageIt.contentTypeId,
                        title = pageIt.title,
                        pageTitle = pageIt.pageTitle,
                        targetUrl = pageIt.url
                    ).value
                    if (page != null) add(page)
                }
            }
        }
    }

    // A missing asset yields an empty content type id and uid instead of failing.
    val contentTypeID = if (asset != null) asset.contentTypeID else ""
    val cType = BffUnit.findUnitByValue(contentTypeID)
    val videoLargeCard = VideoLargeCard(
        contentType = cType,
        uid = if (asset != null) asset.uid else "",
        title = asset?.title,
        cardType = asset?.cardType,
        video = videoResult(
            title = asset?.video?.title,
            uid = asset?.video?.uid,
            videoTypeId = asset?.video?.videoTypeId,
            videoUrl = asset?.video?.videoUrl,
            duration = asset?.video?.duration,
            poster = imageResult(
                uid = null, optional = null,
                src = asset?.video?.poster?.src, recipeUid = ""
            ).value
        ).value,
        badgeIcon = BffBadgeIconData(
            isBadgeIconEnable = asset?.badgeIcon?.badgeIconEnable,
            imageFile = asset?.badgeIcon?.badgeIconImageFile,
            position = asset?.badgeIcon?.badgeIconPlacement
        ),
        fullLargeCard = when (asset?.contentTypeID ?: "") {
            "video_large_card" -> loadImage(
                ctaLabel = asset?.fullAsset?.ctaLabel,
                link = createLink(
                    linkType = asset?.fullAsset?.link?.linkType,
                    title = asset?.fullAsset?.link?.title,
                    href = asset?.fullAsset?.link?.href,
                    internalLinkPages = internalLinkPages1,
                    productListPage = asset?.fullAsset?.productListPage
                )
            ).value

            "video_large_card_full_bleed", "video_large_card_margins" -> loadImage(
                ctaLabel = asset?.fullBleed?.ctaLabel,
                link = createLink(
                    linkType = asset?.fullBleed?.link?.linkType,
                    title = asset?.fullBleed?.link?.title,
                    href = asset?.fullBleed?.link?.href,
                    internalLinkPages = internalLinkPages2,
                    productListPage = asset?.fullBleed?.productListPage
                        ?.let { page ->
                            ProductListPage13(
                                id = page.id,
                                contentTypeUid = page.contentTypeUid,
                                title = page.title,
                                locale = page.locale,
                                url = page.url,
                                pageTitle = page.pageTitle,
                                childPLPsVisualChoice = page.childPLPsVisualChoice,
                                categoryPicker = page.categoryPicker
                                    ?.mapNotNull { categoryPickerItem ->
                                        categoryPickerItem?.let { category ->
                                            CategoryPickerItem(
                                                id = category.id,
                                                name = category.name,
                                                pageTitle = category.pageTitle,
                                                pageUrl = category.pageUrl,
                                                subCategories = category.subCategories
                                                    ?.mapNotNull { subCategory ->
                                                        subCategory?.let {
                                                            SubCategory7(
                                                                id = subCategory.id,
                                                                name = subCategory.name,
                                                                pageTitle = subCategory.pageTitle,
                                                                pageUrl = subCategory.pageUrl
                                                            )
                                                        }
                                                    }

                                            )
                                        }
                                    }
                            )
                        }
                )
            ).value

            else -> null
        }
    )
    return videoLargeCard
}
