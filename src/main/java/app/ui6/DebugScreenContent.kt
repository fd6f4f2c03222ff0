/*
 * Renders pieces of composable screen content chosen by an integer index. Index 0 lays out a full
 * screen body: a title, a subtitle, a description and a bordered action button pinned to the
 * bottom. Every other index emits a single text label. Each instance is a three-argument function
 * taking scope, composer and change flags, and invoke forwards them through the content lambda to
 * Content, where a when on index picks the branch. The companion creates one shared instance per
 * index, so callers choose a piece by choosing a field, and an instance's index never changes.
 */
package app.ui6

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import callbacks.Action
import callbacks.ClickCallback
import components.BorderedButton
import app.theme.LocalCustomColors
import app.theme.LocalCustomTypography
import app.support.AppText
import app.theme.DesignSystem
import localization.AppStrings
import palette.AppColors

// The index picks which piece of composable content this instance renders.
class DebugScreenContent(val index: Int) : ClickCallback, (Any?, Any?, Any?) -> Any? {
    /** The compiled call (scope, composer, change flags) that the keyed composable lambdas make, handed to [content]. */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? =
        (content as ComposableLambda).invoke(scope, composer as Composer, changed as Int)

    /**
     * Captures this instance, so the same lambda type yields different UI depending on index.
     * invoke reaches Content only through this property.
     */
    private val content: @Composable (Any?) -> Unit = { scope -> Content(scope) }

    /**
     * Compose passes the slot's receiver as scope; only index 0 reads it, and casts it to
     * PaddingValues, so that instance fails if given anything else. Every branch returns Unit.
     */
    @Composable
    private fun Content(scope: Any?): Any? {
        // Each index from 0 to 28 has its own branch. Index 29 and any other value, including
        // negatives, fall to else.
        when (index) {
            0 -> {
                // The scope is expected to be a slot's padding, such as a scaffold body's. Any
                // other value makes this cast throw.
                val paddingValues = scope as PaddingValues
                // The slot's padding is applied first and then consumed, so nested content does
                // not pad the same insets twice. The horizontal design-system padding is added
                // inside it.
                Column(
                    modifier = Modifier
                        .padding(paddingValues)
                        .consumeWindowInsets(paddingValues)
                        .fillMaxSize()
                        .padding(horizontal = DesignSystem.spacing.medium)
                ) {
                    // The title and subtitle share the title typography. copy changes only the
                    // colour (Blue500 here, Blue800 below) and keeps allCaps off, so neither
                    // renders in capitals.
                    AppText(
                        AppStrings.current.screenTitle(),
                        style = DesignSystem.typography.title.copy(color = AppColors.Blue500.color, allCaps = false)
                    )
                    AppText(
                        AppStrings.current.screenSubtitle(),
                        style = DesignSystem.typography.title.copy(color = AppColors.Blue800.color, allCaps = false)
                    )
                    // Adds a medium gap between the headings and the body text. The description
                    // uses body typography in the theme's primary text colour.
                    Spacer(Modifier.height(DesignSystem.spacing.medium))
                    AppText(
                        AppStrings.current.screenDescription(),
                        style = DesignSystem.typography.body.copy(color = DesignSystem.colors.textPrimary)
                    )
                    // Pushes the action button to the bottom of the column.
                    Spacer(Modifier.weight(1f))
                    // The label is read from the current localized strings on each composition, so
                    // it follows a locale change.
                    val actionLabel = AppStrings.current.actionLabel()
                    // remember keeps the created value across recompositions, so the button
                    // receives the same onClick object each time. The result is cast to Action,
                    // and a value of another type would throw here.
                    val onClick = remember { com.adobe.marketing.mobile.t_2(4) } as Action
                    // The button spans the column's width and has 8 percent rounded corners. A 1
                    // dp border uses the theme's outline colour.
                    BorderedButton(
                        text = actionLabel,
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(8),
                        borderWidth = 1.dp,
                        borderColor = DesignSystem.colors.outline,
                        onClick = onClick
                    )
                    // A large bottom gap, so the button does not touch the screen edge. It sits
                    // after the weighted spacer, so it stays below the button.
                    Spacer(Modifier.height(DesignSystem.spacing.large))
                }
                // Every branch returns Unit, so callers never get a meaningful value from Content.
                return Unit
            }
            // From here on, each branch renders only a label. Most use the plain material Text
            // with its default style.
            1 -> {
                Text("Open App Settings")
                return Unit
            }
            // Index 2 and index 3 produce the same output. Both read the custom typography and
            // colour locals at composition time and style "Show" as a label in the primary colour.
            2 -> {
                val typography = LocalCustomTypography.current
                val colors = LocalCustomColors.current
                AppText("Show", style = typography.label.copy(color = colors.primary))
                return Unit
            }
            // Same content as index 2, kept under its own index so that two separate companion
            // fields can exist.
            3 -> {
                val typography = LocalCustomTypography.current
                val colors = LocalCustomColors.current
                AppText("Show", style = typography.label.copy(color = colors.primary))
                return Unit
            }
            // Indexes 4 through 10 are tracking-event labels, one event name per index, each shown
            // as plain text.
            4 -> {
                Text("TrackInputFocus")
                return Unit
            }
            5 -> {
                Text("TrackAutocompleteSelect")
                return Unit
            }
            6 -> {
                Text("TrackSearchSubmit")
                return Unit
            }
            7 -> {
                Text("TrackSearchResultsLoaded")
                return Unit
            }
            8 -> {
                Text("TrackSearchResultClick")
                return Unit
            }
            9 -> {
                Text("TrackConversion")
                return Unit
            }
            10 -> {
                Text("TrackPurchase")
                return Unit
            }
            // Like the others, this label is only displayed text. Content attaches no action to
            // it.
            11 -> {
                Text("Crash App")
                return Unit
            }
            12 -> {
                Text("E-Gift Card")
                return Unit
            }
            13 -> {
                Text("Physical Gift Card")
                return Unit
            }
            // Indexes 12 through 15 label gift-card and identifier actions.
            14 -> {
                Text("Generate Rendavo ID")
                return Unit
            }
            15 -> {
                Text("Set Customer ID")
                return Unit
            }
            16 -> {
                Text("report")
                return Unit
            }
            17 -> {
                Text("addEvent")
                return Unit
            }
            18 -> {
                Text("getActionsData")
                return Unit
            }
            19 -> {
                Text("getActions")
                return Unit
            }
            // Indexes 20 and 21 prefix the same getActionsData label with a component name, so
            // they read differently from index 18.
            20 -> {
                Text("productThumbnailView getActionsData")
                return Unit
            }
            21 -> {
                Text("socialProofing getActionsData")
                return Unit
            }
            22 -> {
                Text("flush")
                return Unit
            }
            23 -> {
                Text("Copy VID")
                return Unit
            }
            24 -> {
                Text("Load Data from Sample Category API")
                return Unit
            }
            25 -> {
                Text("Store Locator Geolocation Search Without Product Click")
                return Unit
            }
            26 -> {
                Text("Load Data from AppConfig API(MgtBaseUrl)")
                return Unit
            }
            27 -> {
                Text("Load Data from Store API(SFCCBaseUrl) for postalCode 60173")
                return Unit
            }
            // Indexes 24 through 28 label data-loading and search requests. Each request's target
            // is named only in the text.
            28 -> {
                Text("Member Search(BondBaseUrl)")
                return Unit
            }
            else -> {
                // Reached by index 29 and by any index that has no branch above. An out-of-range
                // index therefore shows "GraphQL Query" instead of failing.
                Text("GraphQL Query")
                return Unit
            }
        }
    }

    /**
     * One shared instance per index from 0 to 29. The field names mirror the label each index
     * renders.
     */
    companion object {
        /**
         * The only instance whose content needs PaddingValues as scope. It is meant for a slot
         * that supplies padding.
         */
        @JvmField val ContentColumn = DebugScreenContent(0)
        @JvmField val OpenAppSettingsButton = DebugScreenContent(1)
        @JvmField val ShowTextButton = DebugScreenContent(2)
        @JvmField val ShowTextButtonSecond = DebugScreenContent(3)
        @JvmField val TrackInputFocusButton = DebugScreenContent(4)
        @JvmField val TrackAutocompleteSelectButton = DebugScreenContent(5)
        @JvmField val TrackSearchSubmitButton = DebugScreenContent(6)
        @JvmField val TrackSearchResultsLoadedButton = DebugScreenContent(7)
        @JvmField val TrackSearchResultClickButton = DebugScreenContent(8)
        @JvmField val TrackConversionButton = DebugScreenContent(9)
        @JvmField val TrackPurchaseButton = DebugScreenContent(10)
        @JvmField val CrashAppButton = DebugScreenContent(11)
        @JvmField val EGiftCardButton = DebugScreenContent(12)
        @JvmField val PhysicalGiftCardButton = DebugScreenContent(13)
        @JvmField val GenerateRendavoIdButton = DebugScreenContent(14)
        @JvmField val SetCustomerIdButton = DebugScreenContent(15)
        @JvmField val ReportButton = DebugScreenContent(16)
        @JvmField val AddEventButton = DebugScreenContent(17)
        @JvmField val GetActionsDataButton = DebugScreenContent(18)
        @JvmField val GetActionsButton = DebugScreenContent(19)
        @JvmField val ProductThumbnailViewActionsButton = DebugScreenContent(20)
        @JvmField val SocialProofingActionsButton = DebugScreenContent(21)
        @JvmField val FlushButton = DebugScreenContent(22)
        @JvmField val CopyVidButton = DebugScreenContent(23)
        @JvmField val LoadSampleCategoryButton = DebugScreenContent(24)
        @JvmField val StoreLocatorGeolocationButton = DebugScreenContent(25)
        @JvmField val LoadAppConfigButton = DebugScreenContent(26)
        @JvmField val LoadStoreApiButton = DebugScreenContent(27)
        @JvmField val MemberSearchButton = DebugScreenContent(28)
        /**
         * Index 29 has no branch of its own and reaches Content's else case.
         */
        @JvmField val GraphQLQueryButton = DebugScreenContent(29)
    }
}
