package app.util

import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.binary.KotlinClass
import app.content.model.VideoModule
import app.loader.ClassFinder
import app.metadata.JvmMetadataVersion
import app.name.ClassId
import app.text.Style
import app.ui3.PlayerManager

// Moved as they stand from ModuleScreenUtils.kt: the content module screen, a Kotlin class's metadata lookup and a
// subtitle style merge (app.ui3.PlayerManager of another shape, BaseViewModel, ModuleFC; the compiler's ClassFinder,
// ClassId, JvmMetadataVersion, KotlinClass; app.text.Style, media3's package-private TTML style, in no file).
@Composable
fun ModuleScreen(
    module: VideoModule,
    verticalMode: Boolean,
    fullscreen: Boolean,
    playerHelper: PlayerManager,
    onClick: (BaseViewModel.UiState) -> Unit
) {
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    // Uses the current screen width and module.
    val height = remember(screenWidthDp, module) {
        // Because remember is keyed on them, a later change in screen width or module recomputes
        // the height.
        derivedStateOf {
            moduleHeight(screenWidthDp, module)
        }
    }

    // While false, the module cover is shown above the content.
    val moduleTransition = rememberSaveable { mutableStateOf(false) }

    // Reading the state value here recomposes this screen when the module's playing state changes.
    val playingState =
        playerHelper.getPlayingState(module.id).value

    // Restarts whenever the playing state or orientation mode changes, cancelling the previous
    // run.
    LaunchedEffect(playingState, verticalMode) {
        effect(playerHelper, module, verticalMode, moduleTransition)
    }

    val modifier = Modifier.fillMaxWidth(1f).height(height.value.dp)

    Column {
        Box(
            modifier = modifier,
        ) {
            ModuleContent(module, verticalMode, fullscreen, playerHelper) {
                onClick(it)
            }

            // Qualified so the ColumnScope overload is not picked up from the outer Column.
            androidx.compose.animation.AnimatedVisibility(
                visible = moduleTransition.value.not(),
                modifier = Modifier.fillMaxSize(),
                exit = fadeOut(),
            ) {
                ModuleFC(module)
            }
        }
    }
}

/**
 * Looks up the class with the given id and returns it as a [KotlinClass], or null when it is
 * not found.
 */
fun ClassFinder.findMetadataFor(
    classId: ClassId,
    jvmMetadataVersion: JvmMetadataVersion,
): KotlinClass? =
    findKotlinClass(classId, jvmMetadataVersion)?.binaryClass as KotlinClass?
/**
 * Merges the styles named by [styleIds] into [style]. Without a [style], a single id returns the
 * looked-up style itself and several ids are merged into a new one.
 */
fun mergeStyles(style: Style?, styleIds: Array<String>?, styles: Map<String, Style>): Style? {
    if (style == null) {
        if (styleIds == null) {
            return null
        }
        // A single id returns the shared style from the map, so callers must not modify it; an
        // empty array falls through and returns null.
        if (styleIds.size == 1) {
            return styles[styleIds[0]]
        }
        if (styleIds.size > 1) {
            // Several ids are merged into a fresh Style so the styles in the map stay unchanged.
            val merged = Style()
            for (styleId in styleIds) {
                merged.merge(styles[styleId])
            }
            return merged
        }
    } else {
        // A given style is modified in place and returned; ids missing from the map pass null to
        // merge.
        if (styleIds != null && styleIds.size == 1) {
            style.merge(styles[styleIds[0]])
            return style
        }
        if (styleIds != null && styleIds.size > 1) {
            for (styleId in styleIds) {
                style.merge(styles[styleId])
            }
        }
    }
    return style
}
