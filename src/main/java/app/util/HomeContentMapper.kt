package app.util

import app.components.BffImageData
import app.components.InternalLinkPageAdapter2
import app.components.ModularBlockComponentData
import app.components.ModularBlockData
import app.components.TitledEntry
import app.content.HomePageEntry
import app.home2.HomeContent
import app.home2.HomePageFooterComponent
import app.home2.HomePageHeaderComponent
import app.mapping.links.mapInternalLinkPage

/**
 * Maps the home query's page into the home's content: the account greetings as headers, the home endings as
 * footers and the modular blocks with their recommendation carousels; content loaded for a block comes later.
 */
object HomeContentMapper {

    /** Null when the entry is not a home page. */
    fun toHomeContent(entry: HomePageEntry): HomeContent? {
        val page = entry.onHomePage ?: return null
        val headers = page.pageHeaderComponents.orEmpty().mapNotNull { it?.onAccountGreeting }.map { greeting ->
            HomePageHeaderComponent(
                greetingImage = greeting.greetingImage?.let { BffImageData(it.height, it.width, it.title ?: "", it.url ?: "") },
                greetingPrimaryHeading = greeting.greetingPrimaryHeading,
                greetingSecondaryHeading = greeting.greetingSecondaryHeading,
                body = greeting.body,
                colorHexValue = greeting.colorData?.colorHexValue,
                colorContrast = greeting.colorData?.contrast,
                colorPalette = greeting.colorData?.palette,
            )
        }
        // The ending's button is a content link (its internal pages, or an external address).
        val footers = page.pageFooterComponents.orEmpty().mapNotNull { it?.onHomeEnding }.map { ending ->
            HomePageFooterComponent(
                homeEndingImage = ending.homeEndingImage?.let { BffImageData(it.height, it.width, it.title ?: "", it.url ?: "") },
                homeEndingText = ending.homeEndingText,
                buttonLink = ending.button?.let { button ->
                    val pages = button.internalLinkPages.orEmpty()
                        .mapNotNull { it?.let { page -> mapInternalLinkPage(page.uid, page.contentTypeId, page.title, page.pageTitle, page.url).value } }
                    createLink(button.linkType, button.title, button.href, pages, null).value as TitledEntry?
                },
            )
        }
        val blocks = page.modularBlocks.map { block ->
            ModularBlockData(
                uid = block.uid,
                contentTypeUid = InternalLinkPageAdapter2.entries.firstOrNull { it.value == block.contentTypeUid }
                    ?: InternalLinkPageAdapter2.UNKNOWN,
                modularBlockContent = null,
                position = block.position ?: 0,
                componentList = block.componentList.mapNotNull { (it as? app.content.ComponentList2)?.onRecommendationCarousel }
                    .map { ModularBlockComponentData(it.containerId, it.headline, it.includeAddtoBagButton ?: false) },
            )
        }
        return HomeContent(headers, footers, blocks)
    }
}
