/*
 * Gathers unrelated helpers that share no state: parsing a slash-separated class string into a
 * ClassId, splitting a top-level name, ranking decoders by whether one reaches 720p at 60 fps, and
 * drawing an error banner. Each call stands alone. The decoder query swallows
 * DecoderQueryException and reports 0, so callers always get a level from 0 to 2.
 */
package app.support

import android.media.MediaCodecInfo
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.codec.CodecSelector
import app.codec.DecoderInfo
import app.codec.DecoderLookup
import app.codec.DecoderQueryException
import app.component.base.LocalizedString
import app.strings.AppStrings
import app.media.FormatBuilder
import app.media.MimeTypeUtils
import app.ui.attrs.TrackFormat
import app.names.ClassId
import app.names.FqName
import app.theme.DesignSystem

object ErrorViewAndCodecUtils {
    fun parseClassId(string: String, outermostFirst: Boolean): ClassId {
        // Only slashes before the first backtick count as package separators, so a backticked name
        // may itself hold slashes. For a/b/`x/y` the backtick is at 4 and the last slash before it
        // is at 3, which gives package a.b and class x/y.
        val backTickEndIndex = string.indexOf('`')
        val slashIndex = string.lastIndexOf("/", if (backTickEndIndex == -1) string.length else backTickEndIndex)
        val packageFqName: String
        val relativeClassName: String
        if (slashIndex == -1) {
            // With no slash, the package is left empty and the whole string, minus backticks,
            // becomes the class name.
            packageFqName = ""
            relativeClassName = string.replace("`", "")
        } else {
            val packagePart = string.substring(0, slashIndex)
            packageFqName = packagePart.replace('/', '.')
            val classNamePart = string.substring(slashIndex + 1)
            relativeClassName = classNamePart.replace("`", "")
        }
        return ClassId(FqName(packageFqName), FqName(relativeClassName), outermostFirst)
    }

    fun getTopLevelClassId(topLevelFqName: FqName): ClassId {
        // The parent of the name becomes the package, and the short name of its fqName becomes the
        // class name.
        return ClassId(topLevelFqName.parent(), topLevelFqName.fqName.shortName())
    }

    /**
     * Returns 2 if the first decoder that reports performance points has one covering 1280x720 at
     * 60 fps. It returns 1 if that decoder reports points but none cover that target. It returns 0
     * when no decoder reports any points, when the MIME type is null, or when the query throws
     * DecoderQueryException.
     */
    fun queryHevcPerformanceLevel(isSecure: Boolean): Int {
        try {
            val format = FormatBuilder()
            format.sampleMimeType = MimeTypeUtils.normalize("video/avc")
            val trackFormat = TrackFormat(format)
            if (trackFormat.sampleMimeType != null) {
                val decoders = DecoderLookup.getDecoderInfos(CodecSelector.DEFAULT, trackFormat, isSecure, false)
                for (i in 0 until decoders.size) {
                    val decoder = decoders[i] as DecoderInfo
                    val codecInfo = decoder.codecInfo
                    // Decoders without codec info or video capabilities are skipped, and the
                    // method returns at the first one with a non-empty point list, so later
                    // decoders are never weighed.
                    if (codecInfo != null && codecInfo.videoCapabilities != null) {
                        val performancePoints = codecInfo.videoCapabilities.supportedPerformancePoints
                        if (!performancePoints.isNullOrEmpty()) {
                            // 720p at 60 fps
                            val targetPerformance = MediaCodecInfo.VideoCapabilities.PerformancePoint(
                                1280, 720, 60
                            )
                            for (pp in performancePoints) {
                                if (pp.covers(targetPerformance)) {
                                    return 2
                                }
                            }
                            return 1
                        }
                    }
                }
            }
        } catch (e: DecoderQueryException) {
            // Ignore
        }
        return 0
    }

    @Composable
    fun ErrorMessageContent(errorMessage: LocalizedString) {
        val colors = AmmpTheme.colors()
        val spacing = AmmpTheme.spacing()
        val typography = AmmpTheme.typography()
        // The row spans the full width on the error background, showing the icon and then the
        // message, vertically centred, with the text inset by the small spacing.
        Row(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .background(DesignSystem.ammpColorValue(colors.errorBackground), RectangleShape)
                .padding(spacing.medium),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = IconResource.painter(2131230847),
                contentDescription = AppStrings.strings().errorIconDescription(),
                tint = DesignSystem.ammpColorValue(colors.errorIcon)
            )
            AmmpText(
                text = AppStrings.resolve(errorMessage),
                modifier = Modifier.padding(start = spacing.small),
                typography = typography.body.copy(color = colors.errorText)
            )
        }
        // The Spacer is emitted after the Row, so the large horizontal gap lands in the caller's
        // layout rather than inside the banner.
        Spacer(modifier = Modifier.width(spacing.large))
    }
}
