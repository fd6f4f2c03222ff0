/*
 * Renders content modules in Compose and parses animation keyframe data, all through static
 * members of a companion object on an abstract class. The screen entry point wraps module content
 * in a Scaffold with a top bar. The video view binds a shared PlayerHelper's per-module player to
 * an inline PlayerView or a full-screen dialog, and it drives play and pause from visibility and
 * preparation state. Each parsing function hands a reader and composition to KeyframesParser with
 * a chosen scale and value parser, then wraps the keyframe list in a KeyframeValue or
 * ScalableKeyframeValue. The gradient parser also rewrites keyframes whose start and end stops
 * differ in count, so that both ends share one position set.
 */
package app.util

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.media3.ui.PlayerView
import animatable.KeyframeValue
import animatable.ScalableKeyframeValue
import composition.AnimationComposition
import content.PreviewImage
import app.content.model.VideoModule
import controls.ActionIconButton
import app.support.appColors
import app.support.appSpacing
import gradient.GradientValue
import json.JsonObject
import json.JsonParseException
import keyframe.Keyframe
import keyframes.KeyframesParser
import keyframes.ValueParsers
import metrics.Dimensions
import parsing.ValueParser
import player.MediaSourceType
import player.PlayerHelper
import reader.KeyframeReader
import reader.KeyframeStreamReader
import screen.ScreenModel
import strings.appStrings
import telemetry.Viewport
import app.theme.LocalAppColors
import app.theme.toColor
import java.util.Arrays

abstract class ModuleRenderer {

    companion object {

        /**
         * Builds the per-screen state once: a remembered selection holder, the soft keyboard
         * controller and a source state derived from the screen model's source. It passes these,
         * with the Scaffold's inner padding, to the content so the content sits below the top bar.
         */
        @JvmStatic
        @Composable
        fun ModuleScreen(screenModel: ScreenModel, modifier: Modifier = Modifier) {
            val selection = remember { mutableStateOf<Any?>(null) }
            val platformService = LocalSoftwareKeyboardController.current
            val sourceState = rememberSourceState(screenModel.source)
            val colors = LocalAppColors.current
            Scaffold(
                topBar = { ModuleTopBar(screenModel) },
                containerColor = toColor(colors.background),
            ) { padding ->
                ModuleScreenContent(modifier, screenModel, platformService, sourceState, selection, padding)
            }
        }

        /**
         * Plays one video module inline and opens it full screen on tap. Playback state comes from
         * playerHelper's entry for module.id; if no entry exists yet, the player is null and the
         * audio and playing flags fall back to fresh false states.
         */
        @JvmStatic
        @Composable
        fun VideoModuleView(
            module: VideoModule,
            isVisible: Boolean,
            isActive: Boolean,
            playerHelper: PlayerHelper,
            mediaSource: MediaSourceType = MediaSourceType.MediaUrl,
            onClick: (VideoModule) -> Unit,
        ) {
            // Called in the composable body, so the source is prepared again on each recomposition
            // of this view.
            mediaSource.prepare(playerHelper, module)
            val screenWidthDp = LocalConfiguration.current.screenWidthDp
            // Height that keeps the preview's aspect ratio across the full screen width.
            val height = remember(screenWidthDp, module.previewImage) { derivedStateOf { normalizeWidth(screenWidthDp, module.previewImage) } }
            val id = module.id
            // Keyed on id so that a different module gets its own player, audio and preparation
            // state instead of the previous module's.
            val playerState = remember(id) { mutableStateOf(playerHelper.entry(id)?.player) }
            val isMuted = remember { playerHelper.isMuted }
            val isPrepared = remember(id) { playerHelper.preparedState(id) }
            val hasStarted = remember { mutableStateOf(false) }
            val hasAudio = remember(id) { playerHelper.entry(id)?.hasAudio ?: mutableStateOf(false) }
            // Starts playback the first time the player reports it is prepared. hasStarted stops
            // this effect from starting it again once playback has begun through either effect.
            LaunchedEffect(isPrepared.value, hasStarted.value) {
                if (isPrepared.value && !hasStarted.value) {
                    playerHelper.play(module.id)
                    hasStarted.value = true
                }
            }
            // Reruns whenever visibility or the active flag changes. The video plays only when
            // both are true; any other combination pauses it, so scrolling away or deactivating
            // the screen stops playback.
            LaunchedEffect(isVisible, isActive) {
                if (isVisible && isActive) {
                    playerHelper.play(module.id)
                    hasStarted.value = true
                } else {
                    playerHelper.pause(module.id)
                }
            }
            val isPlaying = remember(id) { playerHelper.entry(id)?.isPlaying ?: mutableStateOf(false) }
            val isFullScreen = remember { mutableStateOf(false) }
            Box(modifier = Modifier.fillMaxWidth().height(height.value.dp)) {
                // While full screen, the inline view leaves composition and its update also clears
                // the player, so the one player is never attached to the inline view and the
                // dialog at once.
                if (!isFullScreen.value) {
                    val colors = LocalAppColors.current
                    AndroidView(
                        factory = { context -> PlayerView(context) },
                        modifier = Modifier.fillMaxSize()
                            .background(toColor(colors.mediaBackground), RectangleShape)
                            .clickable {
                                // The caller is notified before the switch. The click sets
                                // full-screen mode without pausing, so playback continues into the
                                // dialog.
                                onClick(module)
                                isFullScreen.value = true
                            },
                        update = { view -> view.player = if (isFullScreen.value) null else playerState.value },
                    )
                }
                if (isFullScreen.value) {
                    // Dismissing restores the inline view and resumes playback by id. The dialog
                    // spans the whole window because platform default width and decor fitting are
                    // turned off.
                    Dialog(
                        onDismissRequest = {
                            isFullScreen.value = false
                            playerHelper.play(module.id)
                        },
                        properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
                    ) {
                        FullScreenVideo(playerState, isFullScreen, playerHelper, module, hasAudio, isMuted, isPlaying)
                    }
                }
                Row(
                    modifier = Modifier.align(Alignment.TopEnd)
                        .padding(top = appSpacing().iconPadding, end = appSpacing().iconPadding),
                ) {
                    // The mute toggle appears only for videos with audio, and its icon and label
                    // swap on isMuted. The spacer keeps a fixed gap before the play/pause button
                    // either way.
                    if (hasAudio.value) {
                        ActionIconButton(
                            playerHelper::muteAudioToggle,
                            if (isMuted.value) 2131231052 else 2131231053,
                            if (isMuted.value) appStrings().unmuteLabel() else appStrings().muteLabel(),
                            toColor(appColors().background),
                        )
                    }
                    Spacer(Modifier.width(appSpacing().iconGap))
                    // Play/pause toggles by module id, and the icon and label follow isPlaying so
                    // they show the action a tap will take.
                    ActionIconButton(
                        { playerHelper.playPauseToggle(module.id) },
                        if (isPlaying.value) 2131231050 else 2131231051,
                        if (isPlaying.value) appStrings().pauseLabel() else appStrings().playLabel(),
                        toColor(appColors().background),
                    )
                }
            }
        }

        /**
         * Reads the numeric width and height fields and wraps them in a Viewport. Any
         * IllegalStateException, NumberFormatException or NullPointerException raised while
         * reading is rethrown as JsonParseException, with the original exception kept as the
         * cause.
         */
        @JvmStatic
        fun parseViewport(jsonObject: JsonObject): Viewport {
            try {
                val width = jsonObject.get("width").getAsNumber()
                val height = jsonObject.get("height").getAsNumber()
                return Viewport(width, height)
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type Viewport", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type Viewport", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type Viewport", e)
            }
        }

        /**
         * Returns the height that keeps the aspect ratio of [previewImage] at the given width.
         */
        @JvmStatic
        fun normalizeWidth(width: Int, previewImage: PreviewImage): Double {
            // Divides the width by the image aspect ratio, which equals width times image height
            // over image width. For a 360 dp width and a 1920 by 1080 image, 1920/1080 is about
            // 1.778 and the result is 202.5. The ratio is computed in float before being widened
            // to double.
            return width.toDouble() / (previewImage.width.toFloat() / previewImage.height)
        }

        @JvmStatic
        fun parseDefaultValue(reader: KeyframeStreamReader, composition: AnimationComposition): KeyframeValue {
            // Values are unscaled and read with the default value parser, with the last flag
            // false.
            return KeyframeValue(KeyframesParser.parse(reader, composition, 1.0f, ValueParsers.DEFAULT, false), 0)
        }

        @JvmStatic
        fun parseScalableValue(
            reader: KeyframeReader,
            composition: AnimationComposition,
            scaled: Boolean,
        ): ScalableKeyframeValue {
            // When scaled is true, each value is multiplied by the device's dp scale from
            // Dimensions; otherwise the factor is 1 and values stay as read.
            return ScalableKeyframeValue(
                KeyframesParser.parse(
                    reader,
                    composition,
                    if (scaled) Dimensions.dpScale() else 1.0f,
                    ValueParsers.SCALABLE,
                    false,
                ),
                6,
            )
        }

        @JvmStatic
        fun parseGradientValue(
            reader: KeyframeStreamReader,
            composition: AnimationComposition,
            count: Int,
        ): KeyframeValue {
            // The stop count is set on the parser before the parser is handed to KeyframesParser.
            val parser = ValueParser(5)
            parser.count = count
            val keyframes = KeyframesParser.parse(reader, composition, 1.0f, parser, false)
            // Each keyframe is replaced in place. Keyframes with a null start or end value, or
            // with equal position counts, are written back unchanged.
            for (i in 0 until keyframes.size) {
                var keyframe = keyframes[i] as Keyframe
                val start = keyframe.startValue as GradientValue?
                val end = keyframe.endValue as GradientValue?
                if (start != null && end != null) {
                    val startPositions = start.positions
                    val endPositions = end.positions
                    if (startPositions.size != endPositions.size) {
                        // Merge both position sets into one sorted, de-duplicated set so start and end line up.
                        val total = startPositions.size + endPositions.size
                        val merged = FloatArray(total)
                        System.arraycopy(startPositions, 0, merged, 0, startPositions.size)
                        System.arraycopy(endPositions, 0, merged, startPositions.size, endPositions.size)
                        Arrays.sort(merged)
                        // NaN compares unequal to every float, including itself, so the first
                        // merged value is always kept. For start positions 0, 0.5, 1 and end
                        // positions 0, 1, the sorted array is 0, 0, 0.5, 1, 1, and the loop
                        // compacts it to 0, 0.5, 1 with unique at 3.
                        var last = Float.NaN
                        var unique = 0
                        for (j in 0 until total) {
                            val value = merged[j]
                            if (value != last) {
                                merged[unique] = value
                                unique++
                                last = merged[j]
                            }
                        }
                        // Only the first unique entries are valid; the tail of merged still holds
                        // leftover values from before compaction.
                        val positions = Arrays.copyOfRange(merged, 0, unique)
                        // The merged keyframe keeps the original's frames and interpolator, so its timing is unchanged.
                        keyframe = Keyframe(
                            composition,
                            start.withPositions(positions),
                            end.withPositions(positions),
                            keyframe.interpolator,
                            keyframe.startFrame,
                            keyframe.endFrame,
                        )
                    }
                }
                // Written back even when unchanged, so the list ends with one entry per parsed
                // keyframe, in the same order.
                keyframes[i] = keyframe
            }
            return KeyframeValue(keyframes, 1)
        }

        @JvmStatic
        fun parseAlternateValue(reader: KeyframeReader, composition: AnimationComposition): KeyframeValue {
            // Values are unscaled and read with the alternate value parser.
            return KeyframeValue(KeyframesParser.parse(reader, composition, 1.0f, ValueParsers.ALTERNATE, false), 2)
        }

        @JvmStatic
        fun parseScaledValue(reader: KeyframeStreamReader, composition: AnimationComposition): KeyframeValue {
            // Unlike parseScalableValue, this applies the dp scale unconditionally. It is the only
            // parser call here that passes true as the last argument.
            return KeyframeValue(
                KeyframesParser.parse(reader, composition, Dimensions.dpScale(), ValueParsers.SCALED, true),
                3,
            )
        }
    }
}
