/*
 * Shows a remote or local image in Compose, plus two standalone helpers: a Parcel-based copier for
 * Parcelables and a prefix stripper for FqName. SourceImage keeps three shared states (size pair,
 * error flag, loading flag) that it hands to SubmitAction.UpdateDocument and ListBuilderLambda. It
 * also derives the value that ComposeSetter.Image draws. Once that value is non-empty, it overlays
 * either a fallback image or a delayed loading overlay, depending on two per-image flags.
 */
package app.support

import android.content.ContextWrapper
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.MediaDescriptionCompat
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import app.account.SubmitAction
import app.basket.ui.ListBuilderLambda
import app.basket.ui.PromoCodeLambda
import app.rewards2.RewardsScreens
import app.tasks.MediaLibraryInfo
import app.gesture.ComposeSetter
import app.ui.image.FqName
import kotlin.time.Duration.Companion.milliseconds

@Composable
fun SourceImage(
    sourcePath: String,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    fallbackResId: Int = 0,
    contentScale: ContentScale = ContentScale.FillWidth,
    alignment: Alignment = Alignment.Center,
    alpha: Float = 0f,
    isVisible: Boolean = false,
    onLoading: @Composable () -> Unit = {}
) {
    // Created once per composition and reused across recompositions, so the same state objects
    // reach every helper built below.
    val pairState = remember { mutableStateOf(Pair(0, 0)) }
    val errorState = remember { mutableStateOf(false) }
    val loadingState = remember { mutableStateOf(false) }
    // Keyed on alpha, so a new alpha argument replaces this state; otherwise its value persists
    // across recompositions.
    val alphaAnim = remember(alpha) { mutableFloatStateOf(alpha) }
    // Throws ClassCastException if the current context is not a ContextWrapper.
    val context = LocalContext.current as ContextWrapper

    // Keyed on sourcePath, so a new path rebuilds the derived state, while the three shared states
    // above stay the same objects.
    val glideAtomState = remember(sourcePath) {
        derivedStateOf(
            SubmitAction.UpdateDocument(sourcePath, context, pairState, errorState, loadingState)
        )
    }

    val baseModifier = modifier.fillMaxWidth(1.0f)
    // A positive value becomes the width-to-height ratio. For example, 1.5 with a width of 300
    // gives a height of 200. Zero or a negative value makes the box fill the available height
    // instead.
    val finalModifier = if (alphaAnim.floatValue > 0f) {
        baseModifier.aspectRatio(alphaAnim.floatValue, false)
    } else {
        baseModifier.fillMaxHeight()
    }

    // Tracks the measured size of the container
    val backgroundComposable = remember(glideAtomState, contentScale) {
        ListBuilderLambda(
            contentScale,
            glideAtomState,
            errorState,
            loadingState,
            pairState
        )
    }

    // The size callback is remembered, so layout passes reuse one instance until glideAtomState or
    // contentScale changes.
    Box(
        modifier = finalModifier.onSizeChanged(backgroundComposable),
        contentAlignment = Alignment.Center
    ) {
        val glideAtom = glideAtomState.value
        // While the derived value is empty, the box stays empty: no image, placeholder or overlay.
        if (glideAtom.isNotEmpty()) {
            // Both flags reset (loading true, error false) whenever the derived value changes, so
            // each new image starts in the loading state.
            val showLoadingState = remember(glideAtom) { mutableStateOf(true) }
            val showErrorState = remember(glideAtom) { mutableStateOf(false) }

            val finalModifier2 = Modifier.fillMaxSize()
            val backgroundModifier = remember(sourcePath, showErrorState, showLoadingState, isVisible, alphaAnim) {
                PromoCodeLambda(
                    sourcePath,
                    showErrorState,
                    showLoadingState,
                    isVisible,
                    alphaAnim
                )
            }

            ComposeSetter.Image(
                glideAtom,
                contentDescription,
                finalModifier2,
                alignment,
                contentScale,
                onState = backgroundModifier
            )

            // Error takes precedence over loading, so a failed image never shows the loading
            // overlay.
            val behavior = showErrorState.value
            if (behavior) {
                val placeholderRes = fallbackResId
                // Zero, the default, counts as no fallback resource and falls through to
                // RewardsScreens.ImageHeader.
                if (placeholderRes > 0) {
                    PlaceholderIcon(placeholderRes, contentScale, Modifier)
                } else {
                    RewardsScreens.ImageHeader()
                }
            } else if (showLoadingState.value) {
                // Receives a 300 ms duration, with glideAtom passed as a key-like argument
                // alongside the caller's loading content.
                LoadingOverlay(300.milliseconds, glideAtom) {
                    onLoading()
                }
            }
        }
    }
}

@Composable
fun PlaceholderIcon(
    placeholder: Int,
    contentScale: ContentScale,
    modifier: Modifier.Companion
) {
    Image(
        painter = painterResource(placeholder),
        contentDescription = null,
        modifier = modifier,
        contentScale = contentScale
    )
}

/**
 * Copies by round trip: write into a Parcel, rewind to position 0 so the creator reads from the
 * start, then recreate. A null source returns null. The finally block recycles the parcel even if
 * writing or creation throws.
 */
fun copyParcelable(source: Parcelable?, creator: Parcelable.Creator<*>): Parcelable? {
    if (source == null) {
        return null
    }
    val actualSrc = unwrapMediaItem(source) as Parcelable
    val parcel = Parcel.obtain()
    try {
        actualSrc.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val created = creator.createFromParcel(parcel)
        return unwrapMediaItem(created as Parcelable) as Parcelable
    } finally {
        parcel.recycle()
    }
}

/**
 * Outside API levels 21 and 22, the input is returned as is. On those levels, MediaItem and
 * MediaDescriptionCompat become new objects with the same fields, and other types pass through.
 */
fun unwrapMediaItem(source: Parcelable): Any {
    val sdkVersion = MediaLibraryInfo.SDK_INT
    if (sdkVersion !in 21..22) {
        return source
    }
    // On API 21 and 22 media items and descriptions are rebuilt field by field
    return if (source is MediaItem) {
        val descCompat = source.description
        MediaItem(
            MediaDescriptionCompat(
                descCompat.mediaId,
                descCompat.title,
                descCompat.subtitle,
                descCompat.description,
                descCompat.iconBitmap,
                descCompat.iconUri,
                descCompat.extras,
                descCompat.mediaUri
            ),
            source.flags
        )
    } else if (source is MediaDescriptionCompat) {
        MediaDescriptionCompat(
            source.mediaId,
            source.title,
            source.subtitle,
            source.description,
            source.iconBitmap,
            source.iconUri,
            source.extras,
            source.mediaUri
        )
    } else {
        source
    }
}

/**
 * For example, "a.b.c" minus "a.b" gives "c", and "a.bc" minus "a.b" is returned unchanged. A name
 * equal to the prefix gives ROOT, and a root prefix leaves the name unchanged.
 */
fun FqName.removePrefix(prefix: FqName): FqName {
    val nameUnsafe = toUnsafe()
    val prefixUnsafe = prefix.toUnsafe()
    if (this != prefix && !prefixUnsafe.isRoot) {
        val nameStr = nameUnsafe.asString()
        val prefixStr = prefixUnsafe.asString()
        // The character after the prefix must be '.', so a match covers whole segments only; the
        // index is read only after startsWith has passed.
        if (!nameStr.startsWith(prefixStr, false) || nameStr[prefixStr.length] != '.') {
            return this
        }
    }
    if (!prefixUnsafe.isRoot) {
        if (this == prefix) {
            return FqName.ROOT
        }
        // Skips the prefix plus its separating dot.
        val baseName = nameUnsafe.asString().substring(prefixUnsafe.asString().length + 1)
        return FqName(baseName)
    }
    return this
}
