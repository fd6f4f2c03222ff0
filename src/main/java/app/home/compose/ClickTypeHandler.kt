/*
 * Wraps a guest home view model as a function taking a section click type, so it can be passed
 * wherever a click callback is expected.
 */
package app.home.compose

import app.guesthome.GuestHomeComponent
import app.guesthome.GuestHomeSectionClickType

internal class ClickTypeHandler(
    private val viewModel: GuestHomeComponent,
    private val variant: Int,
) : (GuestHomeSectionClickType) -> Unit {
    override fun invoke(guestHomeSectionClickType: GuestHomeSectionClickType) {
        // The variant selects which view-model handler receives the click
        when (variant) {
            // Only variant 0 reaches this branch, and every other value, negatives included, goes
            // to the image click handler.
            0 -> viewModel.onGuestSectionClick(guestHomeSectionClickType)
            else -> viewModel.onGuestSectionImageClick(guestHomeSectionClickType)
        }
    }
}
