/*
 * Holds two Compose pieces and zip extraction. LoadingOverlay shows its content only after a
 * delay. LoyaltyMemberCard draws a clickable row of icons and reward text tinted with one color.
 * unzip walks every entry of a zip file, runs each resolved path through checkZipPath so nothing
 * lands outside the destination, creates directories as needed and copies file data with
 * writeStream.
 */
package app.support

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import com.dorsazo.bbw.R
import app.account3.LoyaltyMember
import app.color.Color2
import app.strings.AppStrings
import app.theme.DesignSystem
import kotlinx.coroutines.delay
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipFile

@Composable
fun LoadingOverlay(
    delayMillis: Long,
    key: Any?,
    content: @Composable () -> Unit,
) {
    // show is never set back to false, so once content appears, a later key change restarts the
    // delay without hiding it again.
    val show = remember { mutableStateOf(false) }
    LaunchedEffect(key) {
        delay(delayMillis)
        show.value = true
    }
    if (show.value) content()
}

@Composable
fun LoyaltyMemberCard(
    loyaltyMemberInfo: LoyaltyMember,
    colorHex: String,
    onRewardsInfoIconClicked: () -> Unit,
) {
    // An empty string falls back to the theme's default text color. Six hex digits get an opaque
    // alpha byte ORed in, so "#336699" becomes 0xFF336699 as an Int before widening; eight digits
    // are used as written.
    val parsedColor = if (colorHex.isEmpty()) {
        null
    } else {
        val hex = colorHex.removePrefix("#")
        if (hex.length == 8) {
            Color2(hex.toLong(16))
        } else {
            // colours without an alpha part are made fully opaque
            Color2((hex.toInt(16) or 0xff000000.toInt()).toLong())
        }
    }
    val color = parsedColor ?: DesignSystem.textColorsLocal.current.textDefault

    Row(
        modifier = Modifier
            .wrapContentSize()
            .clickable { onRewardsInfoIconClicked() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The same color tints all three icons and both texts.
        Image(
            painter = IconResources.painter(R.drawable.pagma_cp_icon),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(DesignSystem.toColor(color)),
        )

        val rewardsCount = loyaltyMemberInfo.rewardsCount
        // The reward count text and its icon appear only when there is at least one reward.
        if (rewardsCount > 0) {
            val rewardText = AppStrings.strings().rewardsCount(rewardsCount)
            AppText(
                text = rewardText,
                modifier = Modifier.padding(start = DesignSystem.spacingLocal.current.medium),
                style = DesignSystem.typographyLocal.current.mUISemiBold
                    .copy(foregroundColor = color),
            )

            Image(
                painter = IconResources.painter(R.drawable.reward_current_01),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = DesignSystem.spacingLocal.current.medium),
                colorFilter = ColorFilter.tint(DesignSystem.toColor(color)),
            )
        }

        val pointsToNext = loyaltyMemberInfo.pointsToNextReward
        val pointsText = AppStrings.strings().getPointsToNextRewardLabel(pointsToNext)
        AppText(
            text = pointsText,
            modifier = Modifier.padding(start = DesignSystem.spacingLocal.current.medium),
            style = if (rewardsCount > 0) {
                DesignSystem.typographyLocal.current.mUIReg
                    .copy(foregroundColor = color)
            } else {
                DesignSystem.typographyLocal.current.mUISemiBold
                    .copy(foregroundColor = color)
            },
        )

        Spacer(modifier = Modifier.width(DesignSystem.spacingLocal.current.medium))

        Image(
            painter = IconResources.painter(R.drawable.tier_01),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(DesignSystem.toColor(color)),
        )
    }
}

@Throws(Exception::class)
fun checkZipPath(file: File, destDirectory: String) {
    // Canonical paths resolve "..", "." and symbolic links, so an entry named "../x" is compared
    // by where it really points.
    val canonicalDest = File(destDirectory).canonicalPath
    val canonicalFile = file.canonicalPath
    // The trailing separator keeps a sibling such as /data/outside from matching /data/out. The
    // destination path itself also fails the check, since it lacks that separator.
    val destPrefix = if (canonicalDest.endsWith(File.separator)) canonicalDest else canonicalDest + File.separator
    if (!canonicalFile.startsWith(destPrefix, false)) {
        throw Exception(String.format("found zip path traversal vulnerability with " + file.canonicalPath))
    }
}

@Throws(IOException::class)
fun writeStream(input: InputStream, path: String) {
    // The stream is closed even if a read or write throws.
    BufferedOutputStream(FileOutputStream(path)).use { output ->
        val buffer = ByteArray(4096)
        while (true) {
            // Reads up to 4096 bytes at a time until end of stream; the input is left open for the
            // caller to close.
            val read = input.read(buffer)
            if (read == -1) {
                break
            }
            output.write(buffer, 0, read)
        }
    }
}

@Throws(IOException::class)
fun unzip(file: File, destDirectory: String) {
    val destDir = File(destDirectory)
    // Missing parent levels are created as well.
    if (!destDir.exists()) {
        destDir.mkdirs()
    }
    ZipFile(file).use { zip ->
        for (entry in zip.entries().asSequence()) {
            // Each entry's stream is closed by use once the entry is handled, directories
            // included.
            zip.getInputStream(entry).use { input ->
                val path = destDirectory + File.separator + entry.name
                if (entry.isDirectory) {
                    // All missing directory levels are created; entries that fail the path
                    // check are skipped.
                    try {
                        checkZipPath(File(path), destDirectory)
                        File(path).mkdirs()
                    } catch (e: Exception) {
                    }
                } else if (!path.contains("__MACOSX", false)) {
                    try {
                        checkZipPath(File(path), destDirectory)
                        // Parent directories are made here as well, since a file entry may arrive
                        // without separate directory entries.
                        File(path).parentFile?.mkdirs()
                        writeStream(input, path)
                    } catch (e: Exception) {
                        // entries that fail the path check or cannot be written are skipped
                    }
                }
            }
        }
    }
}
