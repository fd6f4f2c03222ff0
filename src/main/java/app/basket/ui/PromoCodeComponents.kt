/*
 * Builds the Compose UI for the basket's promo code area: a titled section card for applied
 * promos, a code entry field with an attached apply button, per-promo cards, and a header that
 * switches to a disabled notice. AppliedPromosSection collects the component's promo state. It
 * hands that state, with one shared overlay-visibility holder, to the card content and to the
 * accelerator sheet, so any of them can open or close the sheet by writing that single value.
 * PromoCodeInputField embeds ApplyCodeButton as trailing content, and the button's variant decides
 * both its color and whether it accepts taps. User actions leave these composables only through
 * the callbacks passed in.
 */
package app.basket.ui

import app.bag.AppliedPromoListData
import app.bag.ButtonVariant
import app.bag.CartComponent
import app.basket.model.AppPrefs
import app.basket.model.CouponType
import app.component.base.ErrorMessage
import app.component.base.LocalizedString
import app.compose3.OverlayVisibility
import app.palette.AppColors
import app.strings.localizedStrings
import app.color.ThemeMode
import app.support.AppText
import app.support.OverlaySheet
import app.support.appColors
import app.support.appSpacing
import app.support.appTypography
import app.theme.DesignSystem
import app.theme.colorOf
import app.theme.colorOfValue
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dorsazo.bbw.ui.nativeCommerce.components.AppTextField
import com.dorsazo.bbw.ui.nativeCommerce.components.PromoChip
import wallet.model.PromoDisplayItem

/**
 * Shared stroke width, used here for the section card outline.
 */
val BorderWidth = 1.dp

private val samplePromoItem = PromoDisplayItem(
    "", "Welcome Reward", "Applied: SAVE20", "SAVE20", true, null, "c1", false, CouponType.OFFER, false, false, "",
    null, null
)

@Composable
fun AppliedPromosSection(
    modifier: Modifier = Modifier,
    onPromoCodeClick: () -> Unit = {},
    list: List<PromoDisplayItem> = arrayListOf(),
    shopAllTapped: () -> Unit = {},
    selectedPromos: AppliedPromoListData,
    onRemovePromoCodeClick: (PromoDisplayItem) -> Unit = {},
    component: CartComponent,
    onDisplayToast: (String, String) -> Unit = { _, _ -> },
    onActivateMeltaTo: (String, String?) -> Unit = { _, _ -> },
    updateAcceleratorStatus: (Int?, String) -> Unit = { _, _ -> },
    appPrefs: AppPrefs
) {
    // Remembered across recompositions and starts HIDDEN. The same holder goes to the card content
    // and to the sheet content, and the sheet's dismiss callback resets it to HIDDEN, so the sheet
    // reflects whichever of them wrote last.
    val overlayState = remember { mutableStateOf(OverlayVisibility.HIDDEN) }
    // Subscribes to the component's promo state flow. The State object is passed down rather than
    // its value, so the read happens inside the child and picks up the latest emission.
    val state = component.promoState.collectAsState()

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(appSpacing().medium),
    ) {
        AppText(
            localizedStrings().promoCodesTitle(),
            Modifier.padding(start = appSpacing().small, bottom = 12.dp),
            appTypography().sectionTitle.copy(color = appColors().textPrimary),
        )
        // White container with an outline in the theme border color; the clip keeps the content
        // inside the rounded outline.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .border(BorderWidth, colorOfValue(appColors().border), RoundedCornerShape(8.dp))
                .clip(RoundedCornerShape(8.dp)),
            shape = RoundedCornerShape(appSpacing().medium),
            colors = CardDefaults.cardColors(containerColor = colorOf(AppColors.White.token)),
        ) {
            // Arguments are positional, so their order must match AppliedPromosCardContent's
            // parameter list.
            AppliedPromosCardContent(
                list,
                component,
                onPromoCodeClick,
                onRemovePromoCodeClick,
                selectedPromos,
                appPrefs,
                state,
                overlayState,
            )
        }
        // The accelerator sheet is only offered while there are promos to act on.
        if (list.isNotEmpty()) {
            // Skipped entirely for an empty list, so no sheet exists to open when there are no
            // promos.
            OverlaySheet(
                overlayState.value,
                {
                    // The sheet content receives the full list and the callbacks, plus
                    // overlayState, which gives it write access to the sheet's visibility.
                    MeltaToSheetContent(
                        list,
                        onActivateMeltaTo,
                        updateAcceleratorStatus,
                        onDisplayToast,
                        overlayState,
                    )
                },
                { overlayState.value = OverlayVisibility.HIDDEN },
                true,
            )
        }
    }
}

@Composable
fun ApplyCodeButton(
    state: ButtonVariant,
    onClick: () -> Unit,
) {
    // Only ENABLED accepts taps. LOADING keeps the dark ENABLED color but is not clickable, so
    // during loading the button looks active yet ignores presses. DISABLED is both gray and inert.
    val buttonEnabled = state == ButtonVariant.ENABLED

    Box(
        modifier = Modifier
            .height(53.dp)
            .width(104.dp)
            .background(
                colorOf(
                    when (state) {
                        ButtonVariant.ENABLED -> AppColors.Gray900.token
                        ButtonVariant.DISABLED -> AppColors.Gray400.token
                        ButtonVariant.LOADING -> AppColors.Gray900.token
                    }
                ),
                RoundedCornerShape(topStart = 0.dp, topEnd = 8.dp, bottomEnd = 8.dp, bottomStart = 0.dp)
            )
            .clickable(enabled = buttonEnabled) { onClick() }
            .testTag("Apply code"),
        contentAlignment = Alignment.Center,
    ) {
        AppText(
            text = localizedStrings().applyCodeLabel(),
            style = DesignSystem.typography.button.copy(color = AppColors.White.token),
        )
    }
}

@Composable
fun PromoCodeCard(
    promoItem: PromoDisplayItem,
    onApplyCode: (String?) -> Unit,
    onRemovePromoCode: (String?) -> Unit,
    appliedPromoList: List<AppliedPromoListData>,
) {
    // Per-card flag that starts false and survives recomposition. It is handed to the content as a
    // MutableState, so the content can read and write it for this card alone.
    val showPromoDetails = remember { mutableStateOf(false) }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp)
            .testTag("PromoCodeCard"),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = colorOf(AppColors.Gray50.token)),
    ) {
        PromoCodeCardContent(
            promoItem,
            appliedPromoList,
            onApplyCode,
            showPromoDetails,
            onRemovePromoCode,
        )
    }
}

@Composable
fun AppliedPromoContent(
    onRemove: () -> Unit,
    onApplyCode: (PromoDisplayItem) -> Unit,
    list: List<PromoDisplayItem>,
    modifier: Modifier = Modifier,
    appPrefs: AppPrefs?,
) {
    // A null appPrefs counts as promos enabled. Only a present prefs object with promosDisabled
    // set switches the header to the disabled notice.
    val promosDisabled = appPrefs != null && appPrefs.promosDisabled

    Column(
        modifier = Modifier.padding(horizontal = appSpacing().medium, vertical = appSpacing().medium),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(if (promosDisabled) Modifier else Modifier.clickable(onClick = onRemove)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val title = if (promosDisabled) {
                localizedStrings().disabledHeaderTitle()
            } else {
                localizedStrings().promoHeaderTitle()
            }
            AppText(
                title,
                Modifier.weight(1f),
                appTypography().cardTitle.copy(color = appColors().textPrimary),
            )
            if (!promosDisabled) {
                // The icon appears only in the enabled state, matching the clickable row.
                Icon(
                    painter = painterResource(2131230876),
                    contentDescription = localizedStrings().promoHeaderIconDescription(),
                    tint = colorOf(AppColors.Gray900.token),
                )
            }
        }
        if (promosDisabled) {
            Spacer(Modifier.height(appSpacing().extraSmall))
            AppText(
                localizedStrings().disabledPromosMessage(),
                Modifier,
                appTypography().body.copy(color = appColors().textSecondary),
                TextAlign.Left,
            )
        } else {
            // Renders one chip per promo, in list order; an empty list leaves only the header row.
            // Each chip's tap passes its own promo to onApplyCode.
            for (promo in list) {
                val label = localizedStrings().appliedPromoLabel(promo.title)
                PromoChip(
                    label,
                    Modifier.padding(top = DesignSystem.spacing.medium),
                    { onApplyCode(promo) },
                )
            }
        }
    }
}

@Composable
fun PromoCodeInputField(
    promoCode: String,
    onValueChange: (String) -> Unit,
    applyButtonEnabled: ButtonVariant,
    onApplyClick: () -> Unit,
    onDone: () -> Unit,
    isError: Boolean,
    messageInvalidCode: String,
    dismissKeyboard: Boolean,
) {
    val keyboardController = LocalSoftwareKeyboardController.current

    // Runs directly during composition rather than in an effect. Every composition pass in which
    // the flag is still true hides the keyboard and calls onDone.
    if (dismissKeyboard) {
        keyboardController?.hide()
        onDone()
    }

    // The field shows the invalid-code message only when isError is true. The lambda returns the
    // messageInvalidCode captured in this composition.
    val error = if (isError) ErrorMessage(LocalizedString { messageInvalidCode }) else null

    // The keyboard's Done action takes the same path as the dismissKeyboard flag: hide the
    // keyboard, then call onDone. The apply button is supplied as trailing content, so its
    // enabled, disabled or loading look follows applyButtonEnabled.
    AppTextField(
        promoCode,
        onValueChange,
        "",
        false,
        false,
        null,
        error,
        false,
        false,
        false,
        KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
        KeyboardActions(onDone = {
            keyboardController?.hide()
            onDone()
        }),
        ThemeMode.DARK,
        { ApplyCodeButton(applyButtonEnabled, onApplyClick) },
        null,
        Modifier
            .fillMaxWidth()
            .padding(bottom = DesignSystem.spacing.large),
    )
}
