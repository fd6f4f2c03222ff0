/*
 * Draws one list row chosen by a fixed kind code, casting items[index] to the type that kind
 * expects. Kind 0 draws a divider, 1 a section header followed by its rows, 2 a reward card, and
 * any other value numbered text.
 */
package app.birthday

import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import cart.CartItemData
import app.common.RewardItemCard
import app.melrivo.DemoSection
import app.modal.HomeBottomSheetUiData
import app.theme.DesignSystem
import app.util.ComposeHelpers
import app.util.ThreadUiComponents
import app.widgets.SectionHeader

class ContentLambda(
    val items: List<Any?>,
    val kind: Int,
) {
    @Composable
    operator fun invoke(scope: Any, index: Int) {
        // kind is fixed per instance, so every item must match its type; a mismatched item throws
        // ClassCastException at the cast.
        when (kind) {
            0 -> {
                // The cast only checks the item's type; the row itself is just a themed divider.
                items[index] as CartItemData

                Divider(
                    thickness = ItemListContent.unitSize,
                    color = DesignSystem.ammpColorValue(
                        DesignSystem.textColorsLocal.current.borderPrimary
                    ),
                )
            }

            1 -> {
                val section = items[index] as DemoSection
                SectionHeader(section.header)
                for (entry in section.items) {
                    ThreadUiComponents.BottomBorderThreadRow(entry)
                }
            }

            2 -> {
                val pageItems = items
                RewardItemCard(
                    data = pageItems[index] as HomeBottomSheetUiData,
                    null,
                    addVerticalPadding = pageItems.size > 1,
                    applyDefaultBackground = true,
                )
            }

            else -> {
                val text = items[index] as String
                // The raw zero-based index is passed as the number.
                ComposeHelpers.NumberedItem(text, index)
            }
        }
    }
}
