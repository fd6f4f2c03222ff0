/*
 * Builds a scrolling story screen in Compose from a StoryTellingState that a ComponentWrapper
 * exposes as a decompose Value. HeaderList subscribes to that Value and lays out, top to bottom,
 * one HeaderBar per header entry, the story text and images, and a muted autoplaying video. Each
 * HeaderBar stacks its image or video under a row of back and search icons. Data flows down only
 * as parameters; the one call back up is showHome, fired by the back icon.
 */
@file:JvmName("StoryScreenKt")

package app.ui6

import app.support.AppText
import Jf.SourceImage
import app.support.appColors
import app.support.appSpacing
import app.support.appTypography
import Jf.iconPainter
import app.strings.appStrings
import com.dorsazo.bbw.R
import app.ui3.VideoPlayerConfig
import app.theme.DesignSystem
import bottomnavigation.models.MediaType
import app.demo.ComponentWrapper
import app.demo.HeaderData
import app.demo.StoryTellingState
import app.demo.StoryTellingTileData
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.value.Value
import app.home.compose.VideoPlayer
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Padding in dp on every side of each toolbar icon, so the circle behind it is 24 dp wider and
 * taller than the icon.
 */
const val spacing: Float = 12f

/**
 * Draws a clickable icon on a circular backdrop; the default tint is read from the current theme's
 * iconDefault color.
 */
@Composable
fun ToolbarIcon(resId: Int, contentDescription: String, onClick: () -> Unit, tint: Color = DesignSystem.ammpColorValue(DesignSystem.textColorsLocal.current.iconDefault)) {
    // The background comes before the padding, so the 60% alpha base color fills the padded area
    // and forms the circle around the icon.
    Box(modifier = Modifier.background(DesignSystem.ammpColorValue(DesignSystem.textColorsLocal.current.backgroundBase).copy(0.6f), CircleShape).padding(spacing.dp)) {
        Icon(
            painter = iconPainter(resId),
            contentDescription = contentDescription,
            // No ripple on the icon itself; the circular background is the visual target
            modifier = Modifier.clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onClick),
            tint = tint
        )
    }
}

/**
 * Shows the header picture at a fixed 1.25 aspect ratio; a null url is replaced by an empty string
 * before it reaches SourceImage.
 */
@Composable
fun HeaderTitle(modifier: Modifier, headerData: HeaderData) {
    val url = headerData.url ?: ""
    SourceImage(url, "", modifier = modifier, alignment = Alignment.Center, aspectRatio = 1.25f)
}

@Composable
fun HeaderList(stateHolder: ComponentWrapper, modifier: Modifier = Modifier) {
    // The cast lets subscribeAsState turn the Value into Compose state, so the screen recomposes
    // each time the wrapper publishes a new StoryTellingState.
    @Suppress("UNCHECKED_CAST")
    val state by (stateHolder.stateFlow as Value<StoryTellingState>).subscribeAsState()
    val storyData = state.storyTellingTileDemoData
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .background(DesignSystem.ammpColorValue(DesignSystem.textColorsLocal.current.backgroundBase))
    ) {
        // One HeaderBar is drawn per entry, in list order, so an empty list gives a screen with no
        // header. Back returns home, and search receives an empty lambda.
        state.headerData.forEach { headerData ->
            HeaderBar(headerData as HeaderData, onBackClicked = { stateHolder.showHome() }, onSearchClicked = {})
        }
        // The caller's modifier is applied to the outer Column and then again to each section, so
        // any size or padding it carries affects both levels.
        StoryText(storyData, modifier)
        StoryMedia(storyData, modifier)
    }
}

@Composable
fun HeaderBar(headerData: HeaderData, onBackClicked: () -> Unit, onSearchClicked: () -> Unit) {
    // The media is declared before the Row, so the icon row is drawn on top of it.
    Box(Modifier) {
        val modifier = Modifier
        // The names look swapped: images go to HeaderTitle and videos to HeaderImage; an unknown
        // media kind shows only the toolbar icons.
        when (headerData.mediaType) {
            MediaType.IMAGE -> HeaderTitle(modifier, headerData)
            MediaType.VIDEO -> HeaderImage(modifier, headerData)
            MediaType.UNKNOWN -> Unit
        }
        // SpaceBetween puts the back icon at the start and the search icon at the end, both below
        // the top inset.
        Row(
            Modifier
                .fillMaxWidth(1f)
                .padding(top = DesignSystem.spacingLocal.current.topInset)
                .padding(horizontal = DesignSystem.spacingLocal.current.medium)
                .align(Alignment.TopCenter),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            ToolbarIcon(R.drawable.ic_yb_back, appStrings().backButtonLabel(), { onBackClicked() })
            ToolbarIcon(R.drawable.vector_yb_cta_right, appStrings().searchButtonLabel(), { onSearchClicked() })
        }
    }
}

/**
 * The headline and body are fixed strings; only the images come from storyData.
 */
@Composable
fun StoryText(storyData: StoryTellingTileData, modifier: Modifier) {
    Column(modifier = modifier.padding(top = appSpacing().large)) {
        Column(modifier = modifier.fillMaxSize().padding(horizontal = appSpacing().medium)) {
            AppText(text = "Our New Laundry \nCare Collection", style = appTypography().headline, maxLines = 2)
            Spacer(modifier = Modifier.height(appSpacing().medium))
            AppText(
                text = "Scents you can only get here—created by world-class perfumers. Only high-quality ingredients. And whatever decor style you’ve got going on, these will set the vibe. No one can hold a candle to ours!",
                style = appTypography().body
            )
            Spacer(modifier = Modifier.height(appSpacing().medium))
            // Each image path gets a spacer and a square, full-width image. The Int passed to
            // RoundedCornerShape is a percentage, so a 300 dp wide image gets corners of about 30
            // dp.
            storyData.imagePaths.forEach {
                Spacer(modifier = Modifier.height(DesignSystem.spacingLocal.current.medium))
                Box(
                    modifier = modifier
                        .animateContentSize(tween(500))
                        .fillMaxWidth(1f)
                        .wrapContentHeight()
                        .clip(RoundedCornerShape(10))
                ) {
                    SourceImage(
                        it, null, aspectRatio = 1.0f, fillWidth = true
                    )
                }
            }
            Spacer(modifier = Modifier.height(DesignSystem.spacingLocal.current.medium))
        }
    }
}

/**
 * Separates the video from the text with a 1 dp divider between two extraLarge gaps, then plays
 * the story video muted and automatically at a 0.75 aspect ratio.
 */
@Composable
fun StoryMedia(storyData: StoryTellingTileData, modifier: Modifier) {
    Column(
        modifier = modifier.padding(appSpacing().medium),
    ) {
        Spacer(modifier = Modifier.height(appSpacing().extraLarge))
        Divider(thickness = 1.dp, color = DesignSystem.ammpColorValue(appColors().divider))
        Spacer(modifier = Modifier.height(appSpacing().extraLarge))
        Box(modifier = modifier.fillMaxWidth(1f).clip(RoundedCornerShape(10))) {
            VideoPlayer(
                Modifier.fillMaxSize(),
                aspectRatio = 0.75f,
                isMuted = true,
                autoPlay = true,
                videoData = storyData.videoBffData,
                onPlaybackStateChanged = {},
                onVideoEnded = {}
            )
        }
    }
}

/**
 * Returns before drawing anything when the header has no video data. Otherwise it autoplays the
 * video with the mute button at the bottom end and ignores its playback events.
 */
@Composable
fun HeaderImage(modifier: Modifier, headerData: HeaderData) {
    val videoPath = headerData.bffVideoData ?: return
    VideoPlayer(
        modifier.animateContentSize(tween(500)),
        aspectRatio = 0.75f,
        muteButtonModifier = Modifier.padding(bottom = DesignSystem.spacingLocal.current.medium),
        muteButtonAlignment = Alignment.BottomEnd,
        placeholderUrl = null,
        autoPlay = true,
        playerConfig = VideoPlayerConfig(),
        onMuteChanged = {},
        videoData = videoPath,
        onPlaybackStateChanged = {},
        onVideoEnded = {}
    )
}
