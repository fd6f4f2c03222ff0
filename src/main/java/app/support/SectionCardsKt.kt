/*
 * Renders navigation sections as columns of tappable cards, and separately splits a raw query
 * string into parameters. renderSection lays out a container's optional headline and its cards,
 * handing each card to renderCard. renderCard shows an image, promo lines and a forward arrow, and
 * passes the card's link to the navigation callback when tapped. parseQuery scans the string once,
 * cutting segments at '&' and noting the first '=' in each. It hands each segment to parseParam,
 * which trims whitespace-like characters with findTrimmedStart and findTrimmedEnd before adding a
 * name, or a name and value, to the builder.
 */
package app.support

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.J0_2
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.basket.getPromoText
import app.theme.DesignSystem
import app.ui.compose3.IconDimensions
import bottomnavigation.models.NavContainer
import bottomnavigation.models.ShopCard
import http.EmptyQuery
import http.QueryBuilder
import http.QueryDecoder
import http.QueryParams
import app.tokens.AppColors
import app.strings.AppStrings

@Composable
fun renderSection(container: NavContainer, isFirst: Boolean, onNavigationClick: (String) -> Unit, modifier: Modifier) {
    // An empty cards list renders nothing at all, not even the headline.
    if (container.cards.isNotEmpty()) {
        val spacing = ProducerHelpers.currentLocalDensity.gap
        // The first section gets no top padding, so it sits flush against whatever is above it.
        val topPadding = if (isFirst) 0.0f else DesignSystem.spacingLocal.current.medium

        Column(
            modifier = modifier.fillMaxWidth(1.0f).padding(top = topPadding.dp, bottom = spacing.dp),
            verticalArrangement = Arrangement.spacedBy(spacing.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The headline is shown on every section except the first one
            if (!isFirst) {
                val headline = container.containerHeadline
                if (headline != null) {
                    AppText(
                        text = headline,
                        modifier = Modifier.padding(bottom = spacing.dp),
                        style = ProducerHelpers.currentLocalClock.bodyText.copy(foregroundColor = ProducerHelpers.currentLocalLocale.textColor)
                    )
                }
            }
            for ((index, element) in container.cards.withIndex()) {
                // With three cards, index 0 gets small bottom padding, index 2 gets small top
                // padding and index 1 gets both. A lone card gets no extra padding.
                val itemPadding = when {
                    container.cards.size == 1 -> Modifier
                    index == 0 -> Modifier.padding(bottom = DesignSystem.spacingLocal.current.small.dp)
                    index == container.cards.size - 1 -> Modifier.padding(top = DesignSystem.spacingLocal.current.small.dp)
                    else -> Modifier.padding(vertical = DesignSystem.spacingLocal.current.small.dp)
                }
                renderCard(itemPadding, element, onNavigationClick)
            }
        }
    }
}

@Composable
fun renderCard(modifier: Modifier, card: ShopCard, onNavigationClick: (String) -> Unit) {
    val descriptions = card.descriptions
    // A card is skipped unless at least one description is non-empty. A card whose descriptions
    // are all whitespace still renders its row, but without an image.
    if (!descriptions.isNullOrEmpty() && descriptions.any { it.isNotEmpty() }) {
        val spacing = ProducerHelpers.currentLocalDensity.gap
        // Keyed on both card and callback, so the click lambda is rebuilt only when either
        // changes. A tap sends card.link to onNavigationClick.
        val onClick = remember(card, onNavigationClick) { { onNavigationClick(card.link) } }

        Column(horizontalAlignment = Alignment.Start) {
            Row(
                modifier = modifier.fillMaxWidth(1.0f).clickable(onClick = onClick).height(IconDimensions.defaultSize),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier.requiredWidth(IconDimensions.mediumSize).height(IconDimensions.largeSize),
                    contentAlignment = Alignment.Center
                ) {
                    // The first non-blank description is used as the image source.
                    val url = descriptions.firstOrNull { !it.isBlank() }
                    if (url != null) {
                        SourceImage(source = url, contentDescription = null, modifier = Modifier.then(J0_2.c), contentScale = ContentScale.Fit)
                    }
                }
                // Weighted 1.5 against the arrow's 0.1, so the text column takes most of the row's
                // remaining width.
                Column(modifier = Modifier.fillMaxWidth(1.0f).weight(1.5f, true).padding(horizontal = spacing.dp)) {
                    // Only the first promotion's urgency is shown, highlighted in pink.
                    val promoUrgency = card.promotions?.firstOrNull()?.urgency
                    if (promoUrgency != null) {
                        AppText(text = promoUrgency, style = ProducerHelpers.currentLocalClock.highlightText.copy(foregroundColor = AppColors.Pink600.value))
                    }
                    val promoText = card.getPromoText()
                    if (!promoText.isBlank()) {
                        AppText(text = promoText, style = ProducerHelpers.currentLocalClock.bodyText.copy(foregroundColor = ProducerHelpers.currentLocalLocale.textColor))
                    }
                }
                Icon(
                    painter = IconResources.painter(R.drawable.app_bar_arrow_nav_forward),
                    contentDescription = AppStrings.strings().navigationArrowDescription,
                    modifier = Modifier.weight(0.1f, true)
                )
            }
            // A thin divider is drawn under each card that is rendered.
            Divider(
                modifier = Modifier.fillMaxWidth(1.0f),
                thickness = 0.5f.dp,
                color = DesignSystem.toColorLong(AppColors.Gray50.value)
            )
        }
    }
}

fun parseQuery(query: String): QueryParams {
    val len = query.lastIndex
    // lastIndex is -1 for an empty string, which yields EmptyQuery.
    return if (len < 0) {
        EmptyQuery
    } else {
        val builder = BannerSections.defaultCacheControl()
        var count = 0
        var pos = 0
        var eqPos = -1
        // At most 1000 parameters are read
        for (index in 0..len) {
            // count is the number of segments ended by '&'. Once it reaches 1000, scanning stops
            // and the check below skips the trailing segment.
            if (count == 1000) break
            val char = query[index]
            if (char == '&') {
                // hasPercent is passed as false, so names and values are taken as raw substrings
                // without decoding. For "a=1&b", the '&' at index 3 parses range 0..3 with eq 1,
                // giving a=1.
                parseParam(builder, query, pos, eqPos, index, false)
                pos = index + 1
                count++
                eqPos = -1
            } else {
                // Only the first '=' of a segment splits name from value, so "k=a=b" gives k the
                // value "a=b".
                if (char == '=' && eqPos == -1) {
                    eqPos = index
                }
            }
        }
        if (count != 1000) {
            // Parses the segment after the last '&'. In "a=1&b" this is range 4..5 with no '='. A
            // trailing '&' leaves an empty segment, which parseParam drops.
            parseParam(builder, query, pos, eqPos, query.length, false)
        }
        builder.build()
    }
}

fun parseParam(builder: QueryBuilder, query: String, from: Int, eq: Int, to: Int, hasPercent: Boolean) {
    // Without '=', the trimmed segment becomes a name with an empty value list.
    if (eq == -1) {
        val nameStart = findTrimmedStart(from, to, query)
        val nameEnd = findTrimmedEnd(nameStart, to, query)
        // Names that are empty after trimming are dropped.
        if (nameEnd > nameStart) {
            val name = if (hasPercent) QueryDecoder.decode(nameStart, nameEnd, 12, query, false) else query.substring(nameStart, nameEnd)
            builder.addValues(name, emptyList())
        }
    } else {
        val nameStart = findTrimmedStart(from, eq, query)
        val nameEnd = findTrimmedEnd(nameStart, eq, query)
        // A segment such as "=x" has an empty name and is dropped. An empty value, as in "k=", is
        // still stored.
        if (nameEnd > nameStart) {
            val name = if (hasPercent) QueryDecoder.decode(nameStart, nameEnd, 12, query, false) else query.substring(nameStart, nameEnd)
            val valueStart = findTrimmedStart(eq + 1, to, query)
            val valueEnd = findTrimmedEnd(valueStart, to, query)
            val value = if (hasPercent) QueryDecoder.decode(valueStart, valueEnd, 8, query, true) else query.substring(valueStart, valueEnd)
            builder.put(name, value)
        }
    }
}

fun findTrimmedStart(start: Int, end: Int, query: String): Int {
    var s = start
    // Never moves past end. If the range is all whitespace-like, it returns end.
    while (s < end && PagerTextUtils.isWhitespaceLike(query[s])) {
        s++
    }
    return s
}

fun findTrimmedEnd(start: Int, end: Int, query: String): Int {
    var e = end
    // Stops at start, so the result is never below start. A range of only whitespace collapses to
    // empty, and callers then drop it.
    while (e > start && PagerTextUtils.isWhitespaceLike(query[e - 1])) {
        e--
    }
    return e
}
