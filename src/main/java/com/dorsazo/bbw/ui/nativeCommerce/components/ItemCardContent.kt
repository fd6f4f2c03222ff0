/*
 * Draws one card of a lazy list from a list of nullable ShopCard entries. A card has a media
 * square on top, with an optional colour fade at its bottom, and a title strip over its lower
 * edge. A null entry, or a card without a palette, draws nothing. Video cards keep their playback
 * position in the productState map keyed by card id, so a player that leaves and re-enters
 * composition resumes where it was. Clicks report the card with its id and title.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.I_2
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import bottomnavigation.models.CardMediaType
import bottomnavigation.models.ShopCard
import colors.hexColor
import colors.paletteBrush
import app.support.AppText
import design.RemoteImage
import design.appDimens
import app.support.appTypography
import playback.PlaybackPosition
import player.VideoPlayer
import textstyle.withOverrides
import java.util.ArrayList

/**
 * Item card content component
 */
class ItemCardContent(
    private val items: ArrayList<ShopCard?>,
    private val paddingStart: Float,
    private val paddingTop: Float,
    private val onItemClick: (ShopCard, Int, String?) -> Unit,
    private val productState: MutableState<Map<Int, PlaybackPosition>>,
    private val layoutState: MutableState<I_2?>
) {

    /**
     * Renders a single item in the card list: the media area with an optional colour fade
     * at its bottom, and the title strip on the palette background.
     *
     * @param scope The lazy item scope
     * @param index The index of the item to render
     */
    @Composable
    fun renderItem(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index must lie within items, since an index past the end throws; a null entry at
        // that slot draws nothing.
        val data = items[index]

        if (data != null) {
            val paletteKey = data.palette
            // Computed once per palette key, so a change of overlay colour under the same palette
            // keeps the old value.
            val colorRepresentation = remember(paletteKey) { data.overlayColor() }

            // Cards without a palette get no brush and, through the check below, are not drawn at
            // all.
            val colors = remember(paletteKey) {
                if (paletteKey != null) {
                    paletteBrush(paletteKey, true)
                } else {
                    null
                }
            }

            // The palette brush gates the whole card, so a palette is required even for cards that
            // have media and a title.
            if (colors != null) {
                // Outer box: paddingStart wide and paddingTop tall. It is clipped before the click
                // and background, so both the ripple and the fill follow the rounded corners.
                Box(
                    modifier = Modifier
                        .width(paddingStart.dp)
                        .height(paddingTop.dp)
                        .clip(RoundedCornerShape(appDimens().medium))
                        .clickable { onItemClick(data, data.id, data.title) }
                        .background(colors)
                ) {
                    val mediaType = data.mediaType
                    // Without a media type the media square is skipped and only the title strip
                    // shows.
                    if (mediaType != null) {
                        // Square media area, paddingStart on each side, pinned to the top. For
                        // example, a width of 160 and a height of 230 put the media at 0–160 and
                        // the 70dp strip at 160–230. A smaller height makes the strip overlap the
                        // bottom of the media.
                        Box(
                            modifier = Modifier
                                .width(paddingStart.dp)
                                .height(paddingStart.dp)
                                .align(Alignment.TopCenter)
                        ) {
                            when (mediaType) {
                                CardMediaType.IMAGE -> {
                                    val imageUrl = data.imageUrl
                                    // A missing or empty URL leaves the area showing only the
                                    // palette background.
                                    if (!imageUrl.isNullOrEmpty()) {
                                        RemoteImage(
                                            imageUrl,
                                            null,
                                            Modifier.width(paddingStart.dp).height(paddingStart.dp),
                                            contentScale = ContentScale.Fit,
                                            alignment = Alignment.BottomCenter
                                        )
                                    }
                                }
                                CardMediaType.VIDEO -> {
                                    val videoData = data.videoData
                                    // A video card without video data shows no player, though the
                                    // fade below is still drawn.
                                    if (videoData != null) {
                                        val cardId = data.id
                                        // Remembered per cardId, so the lookup is rebuilt when a
                                        // different card takes this slot; the derived state only
                                        // re-reads when the map for that id changes.
                                        val playbackPosition by remember(cardId) {
                                            derivedStateOf { productState.value[cardId] }
                                        }
                                        // Replaces the whole map with this id's position added or
                                        // replaced. Other cards' derived reads recompute on each
                                        // write but only recompose when their own entry differs.
                                        val onPositionChange by rememberUpdatedState<(PlaybackPosition) -> Unit> { position ->
                                            productState.value = productState.value + (cardId to position)
                                        }
                                        // Autoplay and controls are off. The player starts from
                                        // the stored position, which is null until this card has
                                        // one, and receives the coordinates held in layoutState,
                                        // which may also be null. Playback errors and taps on the
                                        // video are ignored.
                                        VideoPlayer(
                                            modifier = Modifier
                                                .animateContentSize(tween(500))
                                                .fillMaxWidth()
                                                .wrapContentHeight(Alignment.Bottom),
                                            aspectRatio = 1f,
                                            autoPlay = false,
                                            showControls = false,
                                            parentCoordinates = layoutState.value,
                                            startPosition = playbackPosition,
                                            onPositionChange = onPositionChange,
                                            video = videoData,
                                            onPlaybackError = {},
                                            onVideoClick = {}
                                        )
                                    }
                                }
                            }

                            // Fade in the card's overlay colour at the bottom of the media area
                            if (colorRepresentation != null) {
                                // The prefix is stripped and added back, so both "FF0000" and
                                // "#FF0000" reach parseColor as "#FF0000"; it is parsed once per
                                // colour, and a string it cannot read fades to nothing.
                                val colorHex = colorRepresentation.removePrefix("#")
                                val overlay = remember(colorHex) {
                                    try { Color(android.graphics.Color.parseColor("#$colorHex")) } catch (e: IllegalArgumentException) { Color.Transparent }
                                }
                                // A 50dp band at the bottom of the media square, shading from
                                // transparent at its top to the overlay colour at its bottom edge.
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(50.dp)
                                        .align(Alignment.BottomCenter)
                                        .drawBehind {
                                            drawRect(
                                                Brush.verticalGradient(
                                                    listOf(
                                                        Color.Transparent,
                                                        overlay
                                                    )
                                                )
                                            )
                                        }
                                )
                            }
                        }
                    }

                    // When the palette has no text colour, hexColor receives an empty string.
                    val textColor = paletteKey?.textColor
                    // Title strip: 70dp tall across the card's width at its bottom, painted with
                    // the same palette brush. Because it is drawn after the media box, it covers
                    // whatever media lies beneath it.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .width(paddingStart.dp)
                            .height(70.dp)
                            .background(colors)
                    ) {
                        val label = data.title
                        // Untitled cards keep the strip but show no text.
                        if (label != null) {
                            // The title is left-aligned at the strip's bottom and limited to two
                            // lines, with an ellipsis past that.
                            AppText(
                                label,
                                Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = appDimens().medium, vertical = appDimens().small)
                                    .align(Alignment.BottomStart),
                                appTypography().cardTitle.withOverrides(color = hexColor(textColor ?: "")),
                                TextAlign.Left,
                                TextOverflow.Ellipsis,
                                2
                            )
                        }
                    }
                }
            }
        }
    }
}
