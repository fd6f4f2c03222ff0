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
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import callbacks.Action
import callbacks.ClickCallback
import components.BorderedButton
import app.theme.LocalCustomColors
import customtheme.LocalCustomTypography
import app.support.AppText
import app.theme.DesignSystem
import app.strings.AppStrings
import app.tokens.AppColors

// The index picks which piece of composable content this instance renders.
class DebugScreenContent(val index: Int) : ClickCallback {
    /**
     * Compose passes the slot's receiver as scope; only index 0 reads it, and casts it to
     * PaddingValues, so that instance fails if given anything else. The composer and changed
     * arguments are never read, and every branch returns Unit.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        when (index) {
            0 -> {
                val paddingValues = scope as PaddingValues
                // The scaffold padding is applied first and then consumed, so nested content does
                // not inset for the same window edges again; the horizontal padding comes last and
                // adds to it.
                Column(
                    modifier = Modifier
                        .padding(paddingValues)
                        .consumeWindowInsets(paddingValues)
                        .fillMaxSize()
                        .padding(horizontal = DesignSystem.spacing.medium)
                ) {
                    // Title and subtitle share the title style and differ only in colour; allCaps
                    // is turned off on both copies.
                    AppText(
                        AppStrings.current.screenTitle(),
                        style = DesignSystem.typography.title.copy(color = AppColors.Blue500.color, allCaps = false)
                    )
                    AppText(
                        AppStrings.current.screenSubtitle(),
                        style = DesignSystem.typography.title.copy(color = AppColors.Blue800.color, allCaps = false)
                    )
                    Spacer(Modifier.height(DesignSystem.spacing.medium))
                    // The description takes its colour from DesignSystem.colors rather than from
                    // the fixed AppColors palette used by the two headings.
                    AppText(
                        AppStrings.current.screenDescription(),
                        style = DesignSystem.typography.body.copy(color = DesignSystem.colors.textPrimary)
                    )
                    // Pushes the action button to the bottom of the column.
                    Spacer(Modifier.weight(1f))
                    val actionLabel = AppStrings.current.actionLabel()
                    // remember keeps the one Action built on first composition and reuses it on
                    // every recomposition, so BorderedButton gets the same onClick each time
                    // instead of a new object.
                    val onClick = remember { com.adobe.marketing.mobile.t_2(4) } as Action
                    BorderedButton(
                        text = actionLabel,
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(8),
                        borderWidth = 1.dp,
                        borderColor = DesignSystem.colors.outline,
                        onClick = onClick
                    )
                    // Leaves a large gap under the button so it does not sit on the bottom edge of
                    // the padded column.
                    Spacer(Modifier.height(DesignSystem.spacing.large))
                }
                return Unit
            }
            1 -> {
                Text("Open App Settings")
                return Unit
            }
            2 -> {
                // Indexes 2 and 3 render the same label in the same style; only the constant used
                // to reach them differs.
                val typography = LocalCustomTypography.current
                val colors = LocalCustomColors.current
                // The label style and colour come from the LocalCustomTypography and
                // LocalCustomColors composition locals read above, so they follow whatever
                // provider encloses this call.
                AppText("Show", style = typography.label.copy(color = colors.primary))
                return Unit
            }
            3 -> {
                val typography = LocalCustomTypography.current
                val colors = LocalCustomColors.current
                AppText("Show", style = typography.label.copy(color = colors.primary))
                return Unit
            }
            4 -> {
                // Indexes 1 and 4 through 29 render only a plain Text label; the click handling
                // for these buttons is not in this class.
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
                // The postal code is part of the label text only; nothing in this class passes it
                // to a request.
                Text("Load Data from Store API(SFCCBaseUrl) for postalCode 60173")
                return Unit
            }
            28 -> {
                Text("Member Search(BondBaseUrl)")
                return Unit
            }
            else -> {
                Text("GraphQL Query")
                return Unit
            }
        }
    }

    companion object {
        /**
         * Each constant fixes one index to one branch of the when in invoke; renumbering either
         * side shifts which content a caller gets.
         */
        val ContentColumn = DebugScreenContent(0)
        val OpenAppSettingsButton = DebugScreenContent(1)
        val ShowTextButton = DebugScreenContent(2)
        val ShowTextButtonSecond = DebugScreenContent(3)
        val TrackInputFocusButton = DebugScreenContent(4)
        val TrackAutocompleteSelectButton = DebugScreenContent(5)
        val TrackSearchSubmitButton = DebugScreenContent(6)
        val TrackSearchResultsLoadedButton = DebugScreenContent(7)
        val TrackSearchResultClickButton = DebugScreenContent(8)
        val TrackConversionButton = DebugScreenContent(9)
        val TrackPurchaseButton = DebugScreenContent(10)
        val CrashAppButton = DebugScreenContent(11)
        val EGiftCardButton = DebugScreenContent(12)
        val PhysicalGiftCardButton = DebugScreenContent(13)
        val GenerateRendavoIdButton = DebugScreenContent(14)
        val SetCustomerIdButton = DebugScreenContent(15)
        val ReportButton = DebugScreenContent(16)
        val AddEventButton = DebugScreenContent(17)
        val GetActionsDataButton = DebugScreenContent(18)
        val GetActionsButton = DebugScreenContent(19)
        val ProductThumbnailViewActionsButton = DebugScreenContent(20)
        val SocialProofingActionsButton = DebugScreenContent(21)
        val FlushButton = DebugScreenContent(22)
        val CopyVidButton = DebugScreenContent(23)
        val LoadSampleCategoryButton = DebugScreenContent(24)
        val StoreLocatorGeolocationButton = DebugScreenContent(25)
        val LoadAppConfigButton = DebugScreenContent(26)
        val LoadStoreApiButton = DebugScreenContent(27)
        val MemberSearchButton = DebugScreenContent(28)
        /**
         * Index 29 has no branch of its own and is served by else, so any index above 28, or below
         * 0, also renders "GraphQL Query".
         */
        val GraphQLQueryButton = DebugScreenContent(29)
    }
}
