@file:JvmName("TealiumComposables")

package app.util

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.strings.AppStrings
import app.melrivo.DemoScreen
import com.datadog.android.rum.model.ViewEvent.CiTest
import app.support.AppText
import app.support.IconResources
import app.theme.AppFont
import app.theme.DesignSystem
import app.theme.toComposeColor
import app.theme.toTextStyle
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import wallet.model.GiftCard
import java.util.Locale

/**
 * Displays the "Tealium Demo" title, the name of the tracked screen and a button
 * acting on the given [screenName].
 *
 * @param screenName The screen whose title is shown.
 * @param modifier The modifier to apply to the column.
 */
@Composable
fun TrackedScreen(screenName: DemoScreen, modifier: Modifier = Modifier) {
        Column(
            modifier = modifier.padding(20.dp).background(Color.White).fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(20.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(text = "Tealium Demo")
            Text(text = "Tracked screen name: " + screenName.title)
            // Tapping calls track on the screen itself, so each tap reports again rather than once
            // per display.
            Button(onClick = { screenName.track() }) {
                Text(text = screenName.actionLabel)
            }
        }
    }

/**
 * A composable function that displays a [GiftCard] item.
 *
 * Shows an icon, the gift card title and its formatted amount, followed by a trailing icon
 * and a divider. The whole item is clickable.
 *
 * @param giftCard The [GiftCard] object to display.
 * @param onClick The callback to invoke when the gift card is clicked.
 */
@Composable
fun GiftCardItem(
    giftCard: GiftCard,
    onClick: () -> Unit,
) {
    val spacingMedium = DesignSystem.spacing.medium
    val spacingSmall = DesignSystem.spacing.small
    // The interaction source is remembered so the same instance survives recomposition and the
    // ripple state is not reset on each redraw.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = { onClick() },
            )
            .fillMaxSize()
            .background(DesignSystem.colors.cardBackground.toComposeColor()),
    ) {
        Column(modifier = Modifier.padding(vertical = spacingMedium)) {
            Row(
                modifier = Modifier.padding(horizontal = spacingMedium),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = IconResources.painter(2131231007),
                    contentDescription = AppStrings.current().giftCardIconDescription(),
                    modifier = Modifier.size(68.dp),
                    contentScale = ContentScale.Fit,
                )
                // Weight 1f lets the text column take the space left between the fixed 68 dp image
                // and the trailing chevron.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = spacingMedium),
                ) {
                    AppText(
                        text = AppStrings.current().giftCardTitle(),
                        style = DesignSystem.typography.body.copy(
                            font = AppFont.SourceSansSemiBold,
                            color = DesignSystem.colors.primaryTextColor,
                        ),
                    )
                    // Formatting uses the device locale, so 12.5 shows as "12.50" in English and
                    // "12,50" in French; the string is passed whole into the localized balance
                    // text.
                    val amount = String.format(Locale.getDefault(), "%.2f", giftCard.amount)
                    Text(
                        text = AppStrings.current().giftCardBalance(amount),
                        modifier = Modifier.padding(top = spacingSmall),
                        style = DesignSystem.typography.caption.copy(
                            fontSize = 12f,
                            color = DesignSystem.colors.secondaryTextColor,
                        ).toTextStyle(),
                    )
                }
                Icon(
                    painter = IconResources.painter(2131230876),
                    contentDescription = AppStrings.current().chevronDescription(),
                )
            }
        }
        // The divider sits in the Box after the Column and is aligned to the box's bottom, so it
        // appears below the padded content as a separator.
        HorizontalDivider(
            modifier = Modifier.align(Alignment.BottomCenter),
            thickness = 1.dp,
            color = DesignSystem.colors.divider.toComposeColor(),
        )
    }
}

/**
 * Reads a [CiTest] from its JSON form.
 *
 * @throws JsonParseException if the object cannot be read as a [CiTest].
 */
fun parseCiTest(jsonObject: JsonObject): CiTest {
    try {
        // A missing key makes get return null and the asString call throws NullPointerException; a
        // non-primitive or array value throws IllegalStateException, both turned into
        // JsonParseException below.
        val testExecutionId = jsonObject.get("test_execution_id").asString
        return CiTest(testExecutionId)
    } catch (e: IllegalStateException) {
        // Each failure is rethrown as JsonParseException with the cause kept, so callers handle
        // one exception type for any malformed object.
        throw JsonParseException("Unable to parse json into type CiTest", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type CiTest", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type CiTest", e)
    }
}

/** Scrambles the bits of a hash code using the MurmurHash3 mixing constants. */
fun smear(hashCode: Int): Int {
    // The constants are the MurmurHash3 c1 and c2 multipliers; the product is taken in Long and
    // truncated back to Int, so the result wraps exactly as 32-bit multiplication would.
    return (Integer.rotateLeft((hashCode * -862048943L).toInt(), 15) * 461845907L).toInt()
}
