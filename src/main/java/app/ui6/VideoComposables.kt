/*
 * Builds a test screen for video playback: a field and button for loading a video id, switches
 * that pick the player and its control style, and the player area below. ShoppableVideoContent
 * owns the toggle and playing flags as remembered state and passes them down, while VideoControls
 * and VideoPlayerSwitch only read values and report changes through callbacks. VideoPlayerSwitch
 * shows either ShoppableVideoPlayer with the fixed SAMPLE_VIDEO data or VideoPlayer, which loads
 * the observed module into a shared PlayerManager whenever its video id changes.
 */
package app.ui6

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.common.LabeledSwitch
import app.common.PlayerLifecycleEffect
import app.components.BffBadgeIconData
import app.components.BffImageData
import app.components.BffVideoData
import app.components.BffVideoFullLargeCard
import app.components.VideoLargeCard
import app.components.VideoLargeCardType
import app.content.model.ContentModuleImage
import app.content.model.ContentModuleLink
import app.content.model.ContentModuleWidth
import app.content.model.GuestOrLoyaltyType
import app.content.model.LinkType
import app.content.model.VideoModule
import app.shoppable.ShoppableVideoPlayer
import app.ui3.PlayerManager
import app.ui3.VideoPlayerType
import app.video.VideoModuleContent
import app.video.observeAsState
import com.adobe.marketing.mobile.j_2

/**
 * SAMPLE_VIDEO supplies the shoppable player's data, and DEFAULT_CONFIG is both the fallback
 * module and the initial text of the id field.
 */
object VideoComposables {

    // ─── Default Sample Data ──────────────────────────────────

    val SAMPLE_VIDEO = VideoLargeCard(
        margins = VideoLargeCardType.VIDEO_LARGE_CARD_MARGINS,
        productId = "6372843411112",
        title = "Sample Shop - Test",
        sticker = "Shoppable Video",
        data = BffVideoData(
            title = "Sample Shop - Test",
            videoId = "6372843411112",
            accountId = "YOUR_BRIGHTCOVE_ACCOUNT_ID",
            videoUrl = "",
            brightCoveReferenceId = 5000.0,
            image = BffImageData(
                width = 1280,
                height = 720,
                altText = "",
                url = "https://azure-na-images.contentstack.com/v3/assets/" +
                    "YOUR_STACK_API_KEY/blt1fd9489c98b5ff49/" +
                    "681cdb872221a87c13d289db/New_Item.png?branch=dev"
            )
        ),
        badge = BffBadgeIconData(
            isVisible = false,
            imageUrl = "https://azure-na-images.contentstack.com/v3/assets/" +
                "YOUR_STACK_API_KEY/blt1fd9489c98b5ff49/" +
                "681cdb872221a87c13d289db/New_Item.png?branch=dev",
            altText = null
        ),
        media = BffVideoFullLargeCard(
            modalLabel = "Shop the collections",
            media = null
        )
    )

    // ─── Default Config ───────────────────────────────────────

    val DEFAULT_CONFIG = VideoModule(
        videoId = "6372843411112",
        overridePlayVideoLabel = false,
        playVideoCtaLabel = null,
        productHandle = "fooPath",
        guestOrLoyaltyType = GuestOrLoyaltyType.Guest,
        backgroundImage = ContentModuleImage(0, "", "", 0),
        desiredWidth = ContentModuleWidth.Default,
        languageCode = "",
        playVideoCtaLink = ContentModuleLink(
            targetLink = null,
            linkUrl = "",
            linkType = LinkType.NATIVE
        )
    )

    // ─── ShoppableVideoContent ────────────────────────────────

    @Composable
    fun ShoppableVideoContent(
        modifier: Modifier = Modifier,
        viewModel: j_2
    ) {
        val context = LocalContext.current
        // remember keeps this one manager across recompositions, and the delegated val is never
        // reassigned, so every load in this screen goes through the same instance.
        val playerManager by remember { mutableStateOf(PlayerManager(context)) }
        PlayerLifecycleEffect(LocalLifecycleOwner.current, playerManager)
        val uiState = viewModel.b.observeAsState()
        // derivedStateOf reruns when uiState.value changes; a null value yields DEFAULT_CONFIG, so
        // the players always receive a module.
        val videoModule by remember { derivedStateOf { uiState.value ?: DEFAULT_CONFIG } }
        // These flags live here so the controls and the player switch share them; all start false,
        // so the first frame shows the controls and VideoPlayer.
        var brightcoveEnabled by remember { mutableStateOf(false) }
        var customControlsEnabled by remember { mutableStateOf(false) }
        var isPlaying by remember { mutableStateOf(false) }

        Column(modifier.fillMaxSize()) {
            // The controls stay hidden while the Brightcove video plays without custom controls
            if (!(isPlaying && brightcoveEnabled && !customControlsEnabled)) {
                // darkMode carries the player toggle and showLabel the custom-controls toggle; the
                // field starts with DEFAULT_CONFIG's id rather than the observed module's, and
                // Load hands the typed id with the view model to playerManager.loadVideo.
                VideoControls(
                    text = DEFAULT_CONFIG.videoId,
                    darkMode = brightcoveEnabled,
                    showLabel = customControlsEnabled,
                    onToggled = { brightcoveEnabled = it },
                    onCustomControlsToggled = { customControlsEnabled = it },
                    onSubmit = { videoId -> playerManager.loadVideo(viewModel, videoId) }
                )
            }
            // showSwitch selects the shoppable player and darkMode becomes its useCustomControls;
            // isPlaying changes only through that player's callback.
            VideoPlayerSwitch(
                videoModule = videoModule,
                playerManager = playerManager,
                showSwitch = brightcoveEnabled,
                darkMode = customControlsEnabled,
                onPlayingChanged = { isPlaying = it }
            )
        }
    }

    // ─── VideoPlayer ──────────────────────────────────────────

    @Composable
    fun VideoPlayer(
        playerManager: PlayerManager,
        videoModule: VideoModule
    ) {
        // Keyed on the video id only: load runs on first composition and again when the id
        // changes, not when other fields of the module change, and nothing is released on dispose.
        DisposableEffect(videoModule.videoId) {
            playerManager.load(videoModule)
            onDispose { }
        }
        VideoModuleContent(videoModule, true, true, playerManager, VideoPlayerType.BrightcoveVideo, {})
    }

    // ─── VideoControls ────────────────────────────────────────

    @Composable
    fun VideoControls(
        modifier: Modifier = Modifier,
        text: String,
        darkMode: Boolean,
        showLabel: Boolean,
        onToggled: (Boolean) -> Unit,
        onCustomControlsToggled: (Boolean) -> Unit,
        onSubmit: (String) -> Unit
    ) {
        // The label takes its own width and the field and button split the rest 4 to 1 by weight;
        // alignByBaseline lines up the label and field text.
        Row(modifier.fillMaxWidth().height(40.dp).padding(4.dp)) {
            Text(
                "Video ID:",
                modifier = Modifier
                    .wrapContentWidth()
                    .fillMaxHeight()
                    .background(Color.LightGray)
                    .padding(4.dp)
                    .alignByBaseline()
            )
            // remember has no key, so the field is seeded from text once and keeps the user's
            // edits across recompositions; later changes to text do not reset it.
            var videoId by remember { mutableStateOf(text) }
            // A numeric keyboard is requested and the field stays on one line; the typed value
            // lives only in videoId until Load is pressed.
            BasicTextField(
                value = videoId,
                onValueChange = { videoId = it },
                modifier = Modifier
                    .weight(0.8f)
                    .fillMaxHeight()
                    .background(Color.White)
                    .padding(4.dp)
                    .alignByBaseline(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true
            )
            // The click reads videoId at press time, so the latest typed text is submitted; the
            // disabled color matches the enabled one.
            Button(
                onClick = { onSubmit(videoId) },
                modifier = Modifier
                    .weight(0.2f)
                    .background(Color.LightGray)
                    .fillMaxHeight(),
                elevation = null,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Blue,
                    contentColor = MaterialTheme.colors.onPrimary,
                    disabledBackgroundColor = Color.Blue
                )
            ) {
                Text("Load")
            }
        }
        // This second Row is a sibling of the first, so inside the caller's Column it appears
        // below the id row; the modifier parameter applies only to the first row.
        Row(
            Modifier
                .background(Color.LightGray)
                .fillMaxWidth()
                .height(40.dp)
                .padding(4.dp)
        ) {
            LabeledSwitch(
                label = "Brightcove Video?",
                checked = darkMode,
                onCheckedChange = onToggled
            )
            // The custom-controls switch appears only while the player switch is on, though the
            // caller keeps its checked value while it is hidden.
            if (darkMode) {
                LabeledSwitch(
                    modifier = Modifier.padding(start = 16.dp),
                    label = "Custom Controls?",
                    checked = showLabel,
                    onCheckedChange = onCustomControlsToggled
                )
            }
        }
    }

    // ─── VideoPlayerSwitch ────────────────────────────────────

    @Composable
    fun VideoPlayerSwitch(
        modifier: Modifier = Modifier,
        videoModule: VideoModule,
        playerManager: PlayerManager,
        showSwitch: Boolean,
        darkMode: Boolean,
        onPlayingChanged: (Boolean) -> Unit
    ) {
        // The shoppable branch ignores videoModule and any submitted id, always playing
        // SAMPLE_VIDEO's data; its onDismiss does nothing.
        if (showSwitch) {
            ShoppableVideoPlayer(
                modifier = modifier.fillMaxSize(),
                useCustomControls = darkMode,
                videoData = SAMPLE_VIDEO.data!!,
                onPlayingChanged = onPlayingChanged,
                onDismiss = {}
            )
        } else {
            // Only this branch uses playerManager and the observed module.
            VideoPlayer(playerManager, videoModule)
        }
    }
}
