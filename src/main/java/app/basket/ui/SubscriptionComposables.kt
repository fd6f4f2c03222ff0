/*
 * Renders a basket item's subscription opt-in: a checkbox, a title whose text and color follow the
 * subscribed flag, a description, a learn-more link and, only when subscribed, a frequency
 * dropdown. Checkbox and picker changes go out through callbacks. What is shown comes from
 * item.subscribed, so the caller must supply an updated item before the view changes. The stored
 * frequency counts from 1 while the picker index counts from 0.
 */
package app.basket.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.basket.model.BasketItem
import com.dorsazo.bbw.ui.nativeCommerce.components.CommerceComposables
import app.components.ColorPalette
import app.strings.AppStrings
import app.theme.LocalSpacing
import app.theme.appDimensions
import app.support.appTypography
import app.theme.toColor
import app.theme.toTextStyle
import app.ui.link.TextLink
import app.ui.nativeCommerce.components.CommerceCheckbox
import app.ui.nativeCommerce.components.ComponentSize

object SubscriptionComposables {

    /**
     * Used as the width in dp of the frequency selection grid.
     */
    const val sectionHeight: Float = 243f

    /** Dropdown for choosing the subscription frequency; [selectedIndex] points into the month options. */
    @Composable
    fun MonthPicker(selectedMonth: (Int) -> Unit, selectedIndex: Int) {
        // selectedIndex must lie inside this list, or months[selectedIndex] throws
        // IndexOutOfBoundsException.
        val months: List<String> = AppStrings.current().subscriptionFrequencyOptions()
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = LocalSpacing.current.large, top = 27.dp),
        ) {
            // The same option string is passed as both the selected item and the selected text.
            // onLabel forwards the 0-based index unchanged.
            CommerceComposables.ItemSelectionGrid(
                modifier = Modifier
                    .width(sectionHeight.dp)
                    .padding(top = LocalSpacing.current.small),
                label = AppStrings.current().subscriptionFrequencyLabel(),
                items = months,
                selectedItem = months[selectedIndex],
                selectedText = months[selectedIndex],
                onLabel = { index: Int -> selectedMonth(index) },
            )
        }
    }

    /** Subscription checkbox with its description, a learn-more link and, when subscribed, the frequency picker. */
    @JvmStatic
    @Composable
    fun SubscriptionSection(
        item: BasketItem,
        onSubscriptionChecked: (BasketItem, Boolean) -> Unit,
        onSubscriptionFrequencyUpdated: (BasketItem, Int) -> Unit,
        onLearnMoreClick: () -> Unit,
    ) {
        // Kept across recompositions. It is cleared on every checkbox change and set to the
        // 1-based frequency text when a month is picked.
        val selectedSubscriptionMonths: MutableState<String> = remember { mutableStateOf("") }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = appDimensions.xLarge),
        ) {
            // The checked state is read from item.subscribed rather than local state, so a tap
            // shows only after the caller passes back an updated item.
            CommerceCheckbox(
                checked = item.subscribed,
                onCheckedChange = { checked: Boolean ->
                    selectedSubscriptionMonths.value = ""
                    onSubscriptionChecked(item, checked)
                },
                label = "",
                size = ComponentSize.SMALL,
                modifier = Modifier.padding(top = appDimensions.small),
            )
            Column {
                val subscribed: Boolean = item.subscribed
                val title = buildAnnotatedString {
                    // Unsubscribed gives Gray900 with the subscribe label; subscribed gives
                    // Pink600 with the subscribed label. The span color is applied on top of the
                    // Gray900 in the Text style.
                    val titleColor = if (!subscribed) ColorPalette.Gray900 else ColorPalette.Pink600
                    withStyle(SpanStyle(color = titleColor.token.toColor())) {
                        val titleText: String = if (!subscribed) {
                            AppStrings.current().subscribeLabel()
                        } else {
                            AppStrings.current().subscribedLabel()
                        }
                        append(titleText)
                    }
                }
                val description = buildAnnotatedString {
                    append(AppStrings.current().subscriptionDescription())
                }
                val textColor = ColorPalette.Gray900
                Text(
                    text = title,
                    style = appTypography.body.toTextStyle()
                        .copy(color = textColor.token.toColor(), textAlign = TextAlign.Left),
                )
                Text(
                    text = description,
                    style = appTypography.caption.toTextStyle()
                        .copy(color = textColor.token.toColor(), textAlign = TextAlign.Left),
                )
                TextLink(
                    modifier = Modifier,
                    text = AppStrings.current().learnMoreLabel(),
                    bold = false,
                    color = textColor.token,
                    onClick = { onLearnMoreClick() },
                )
            }
        }
        // The picker and its remembered index exist only while subscribed, so unsubscribing drops
        // the index.
        if (item.subscribed) {
            // The stored frequency counts months from 1, the picker index from 0.
            val selectedIndex = remember {
                val frequency: Int? = item.subscriptionFrequency
                // For example, a frequency of 3 gives index 2, while null or 0 gives index 0.
                // remember has no key, so a later change to item.subscriptionFrequency does not
                // reset this index while the picker stays on screen.
                mutableIntStateOf(if (frequency != null && frequency != 0) frequency - 1 else 0)
            }
            MonthPicker(
                { index: Int ->
                    selectedIndex.intValue = index
                    // Picking index 2 stores "3" and reports 3 to the caller, converting back to
                    // the 1-based count.
                    selectedSubscriptionMonths.value = (index + 1).toString()
                    onSubscriptionFrequencyUpdated(item, index + 1)
                },
                selectedIndex.intValue,
            )
        }
    }
}
