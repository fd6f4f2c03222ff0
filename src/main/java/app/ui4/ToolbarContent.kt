/*
 * Draws the header bar for one of three screens chosen by variant, each with a title, a back
 * action and a store action wired to controller. Variant 1 uses secondaryTitle and variant 0 uses
 * primaryTitle, both uppercased, while any other value uses tertiaryTitle as it is. Every branch
 * reads the brand icon color from DesignSystem.localColors for both tints and builds
 * AppBarActionItem objects with remembered click callbacks. It then passes them to
 * HeaderComponents.primaryHeader. The branches differ only in the title and the numeric keys they
 * pass, so an edit to one usually belongs in all three.
 */
package app.ui4

import com.dorsazo.bbw.R
import app.account2.WebViewComponent
import app.birthday.AppBarActionItem
import androidx.compose.runtime.Composer
import app.functions.ComposerConstants
import app.strings.AppStrings
import app.theme.CustomColors
import app.theme.DesignSystem
import ui.header.HeaderComponents
import androidx.compose.runtime.ComposerImpl
import java.util.Locale
import app.functions.*

class ToolbarContent(
    val controller: WebViewComponent,
    val variant: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        val c = composer as ComposerImpl
        // Skips only when flags masked with 3 equals 2 and c.H() is true: flags 2 qualifies, but
        // flags 3 or 0 does not. In the skip case c.Y() runs instead of drawing the header.
        if ((flags and 0x3) == 2 && c.H()) {
            c.Y()
            return
        }

        when (variant) {
            1 -> {
                // Locale.ROOT keeps the uppercasing the same on every device locale, avoiding
                // locale rules such as the Turkish dotted I.
                val title = AppStrings.of(composer).secondaryTitle().uppercase(Locale.ROOT)
                // Each c.e0 call in these branches is followed by a c.s(false) after the color or
                // callback read, so keep those calls in the same order and count when changing a
                // branch.
                c.e0(1573113757)
                val backColors = c.l(DesignSystem.localColors) as CustomColors
                c.s(false)
                val backTint = DesignSystem.resolveColor(backColors.iconBrandDefault)
                val backLabel = com.squareup.picasso.r_2.i(composer, c, -898460881)
                // The callbacks are remembered until the controller changes.
                val backChanged = c.j(controller)
                // A new reference to controller.onBackClicked is built only when c.j(controller)
                // reports a change or the slot read by c.S() still holds ComposerConstants.Empty.
                // The new reference is stored through c.p0; otherwise the earlier object is
                // reused.
                var onBack = c.S()
                if (backChanged || onBack === ComposerConstants.Empty) {
                    onBack = controller::onBackClicked
                    c.p0(onBack)
                }
                // This c.s(false) has no c.e0 of its own in this branch and comes after r_2.i and
                // the callback lookup, while the store lookup is preceded by its own c.e0.
                c.s(false)
                // The unchecked cast relies on the slot holding the bound method reference stored
                // above.
                val backAction = AppBarActionItem(
                    icon = R.drawable.chevron_back,
                    tint = backTint,
                    text = backLabel,
                    onClick = onBack as () -> Unit
                )
                c.e0(1573113757)
                val storeColors = c.l(DesignSystem.localColors) as CustomColors
                c.s(false)
                // The store and back actions share the iconBrandDefault tint, but each reads it
                // through a separate color lookup.
                val storeTint = DesignSystem.resolveColor(storeColors.iconBrandDefault)
                val storeLabel = AppStrings.of(c).storeLabel()
                c.e0(-898450128)
                val storeChanged = c.j(controller)
                var onStore = c.S()
                if (storeChanged || onStore === ComposerConstants.Empty) {
                    onStore = controller::onStoreClicked
                    c.p0(onStore)
                }
                c.s(false)

                HeaderComponents.primaryHeader(
                    title = title,
                    backAction = backAction,
                    storeAction = AppBarActionItem(
                        icon = R.drawable.store,
                        tint = storeTint,
                        text = storeLabel,
                        onClick = onStore as () -> Unit
                    ),
                    composer = c,
                    changed = 0
                )
            }
            // Follows the same steps as variant 1, but with primaryTitle and its own constants for
            // r_2.i and c.e0.
            0 -> {
                val title = AppStrings.of(composer).primaryTitle().uppercase(Locale.ROOT)
                c.e0(1573113757)
                val backColors = c.l(DesignSystem.localColors) as CustomColors
                c.s(false)
                val backTint = DesignSystem.resolveColor(backColors.iconBrandDefault)
                val backLabel = com.squareup.picasso.r_2.i(composer, c, -1691615037)
                val backChanged = c.j(controller)
                var onBack = c.S()
                if (backChanged || onBack === ComposerConstants.Empty) {
                    onBack = controller::onBackClicked
                    c.p0(onBack)
                }
                c.s(false)
                val backAction = AppBarActionItem(
                    icon = R.drawable.chevron_back,
                    tint = backTint,
                    text = backLabel,
                    onClick = onBack as () -> Unit
                )
                c.e0(1573113757)
                val storeColors = c.l(DesignSystem.localColors) as CustomColors
                c.s(false)
                val storeTint = DesignSystem.resolveColor(storeColors.iconBrandDefault)
                val storeLabel = AppStrings.of(c).storeLabel()
                c.e0(-1691604284)
                val storeChanged = c.j(controller)
                var onStore = c.S()
                if (storeChanged || onStore === ComposerConstants.Empty) {
                    onStore = controller::onStoreClicked
                    c.p0(onStore)
                }
                c.s(false)

                HeaderComponents.primaryHeader(
                    title = title,
                    backAction = backAction,
                    storeAction = AppBarActionItem(
                        icon = R.drawable.store,
                        tint = storeTint,
                        text = storeLabel,
                        onClick = onStore as () -> Unit
                    ),
                    composer = c,
                    changed = 0
                )
            }
            else -> {
                // This default branch, for any variant other than 0 and 1, leaves tertiaryTitle in
                // its own case.
                val title = AppStrings.of(composer).tertiaryTitle()
                c.e0(1573113757)
                val backColors = c.l(DesignSystem.localColors) as CustomColors
                c.s(false)
                val backTint = DesignSystem.resolveColor(backColors.iconBrandDefault)
                val backLabel = com.squareup.picasso.r_2.i(composer, c, -1382098557)
                val backChanged = c.j(controller)
                var onBack = c.S()
                if (backChanged || onBack === ComposerConstants.Empty) {
                    onBack = controller::onBackClicked
                    c.p0(onBack)
                }
                c.s(false)
                val backAction = AppBarActionItem(
                    icon = R.drawable.chevron_back,
                    tint = backTint,
                    text = backLabel,
                    onClick = onBack as () -> Unit
                )
                c.e0(1573113757)
                val storeColors = c.l(DesignSystem.localColors) as CustomColors
                c.s(false)
                val storeTint = DesignSystem.resolveColor(storeColors.iconBrandDefault)
                val storeLabel = AppStrings.of(c).storeLabel()
                c.e0(-1382087804)
                val storeChanged = c.j(controller)
                var onStore = c.S()
                if (storeChanged || onStore === ComposerConstants.Empty) {
                    onStore = controller::onStoreClicked
                    c.p0(onStore)
                }
                c.s(false)

                // The header gets the same argument shape in all three branches, so a new
                // parameter must be added three times.
                HeaderComponents.primaryHeader(
                    title = title,
                    backAction = backAction,
                    storeAction = AppBarActionItem(
                        icon = R.drawable.store,
                        tint = storeTint,
                        text = storeLabel,
                        onClick = onStore as () -> Unit
                    ),
                    composer = c,
                    changed = 0
                )
            }
        }
    }
}
