package app.util

import app.bridge.SectionMapping
import content.Action
import content.ActionItem
import content.Image
import content.Section
import content.SectionOption
import helpers.ImageMapping
import mapping.ActionMapping
import pagemodel.ContentCard
import pagemodel.ContentTile
import pagemodel.PageContent
import pagequery.PageQueryData

/**
 * Maps the query result into cards, tiles and sections; missing lists become empty lists.
 */
fun PageQueryData.toPageContent(): PageContent {
    val pageData = this.page
    val cardList = pageData?.cards
    val cards: List<ContentCard>
    if (cardList != null) {
        val mapped = ArrayList<ContentCard>()
        // Null edges are kept as cards with every field null, so the card count matches the
        // source list. Tiles below follow the same rule.
        for (edge in cardList) {
            val imageData = edge?.node?.image
            val image = if (imageData != null) {
                ImageMapping.toImage(imageData.url, imageData.format, imageData.alt, imageData.title).value as Image?
            } else {
                null
            }
            val title = edge?.node?.title
            val subtitle = edge?.node?.subtitle
            val description = edge?.node?.description
            val linkUrl = edge?.node?.link?.url
            val linkLabel = edge?.node?.link?.label
            val linkTarget = edge?.node?.link?.target
            mapped.add(ContentCard(image, title, subtitle, description, linkUrl, linkLabel, linkTarget))
        }
        cards = mapped
    } else {
        cards = emptyList()
    }

    val tileList = pageData?.tiles
    val tiles: List<ContentTile>
    if (tileList != null) {
        val mapped = ArrayList<ContentTile>()
        for (edge in tileList) {
            val imageData = edge?.node?.image
            val image = if (imageData != null) {
                ImageMapping.toImage(imageData.url, imageData.format, imageData.alt, imageData.title).value as Image?
            } else {
                null
            }
            val title = edge?.node?.title
            val actionData = edge?.node?.action
            val action = if (actionData != null) {
                val itemList = actionData.items
                val items: List<ActionItem>
                if (itemList != null) {
                    val mappedItems = ArrayList<ActionItem>()
                    for (itemData in itemList) {
                        // Unlike cards and tiles, null action items, and items that fail to
                        // map, are dropped.
                        val item = if (itemData != null) {
                            ActionMapping.toActionItem(
                                itemData.id, itemData.type, itemData.label, itemData.url, itemData.value
                            ).value as ActionItem?
                        } else {
                            null
                        }
                        if (item != null) {
                            mappedItems.add(item)
                        }
                    }
                    items = mappedItems
                } else {
                    items = emptyList()
                }
                ActionMapping.toAction(actionData.type, actionData.label, actionData.url, items, null).value as Action?
            } else {
                null
            }
            mapped.add(ContentTile(image, title, action))
        }
        tiles = mapped
    } else {
        tiles = emptyList()
    }

    val sections: List<Section>
    if (pageData != null) {
        val mapped = ArrayList<Section>()
        // pageData.sections is iterated without a null check. Entries without details are
        // dropped. A missing label becomes an empty string and a missing selected flag becomes
        // false.
        for (sectionData in pageData.sections) {
            val options = ArrayList<SectionOption>()
            for (entry in sectionData.entries) {
                val details = entry.details
                val option = if (details != null) {
                    var label = details.label
                    if (label == null) {
                        label = ""
                    }
                    val selected = details.selected
                    val isSelected = if (selected != null) selected else false
                    SectionOption(label, details.value, isSelected)
                } else {
                    null
                }
                if (option != null) {
                    options.add(option)
                }
            }
            val section = SectionMapping.toSection(
                sectionData.key, sectionData.title, sectionData.description, options
            ).value as Section?
            if (section != null) {
                mapped.add(section)
            }
        }
        sections = mapped
    } else {
        sections = emptyList()
    }
    return PageContent(cards, tiles, sections)
}
