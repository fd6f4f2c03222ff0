package app.util

import app.functions.*
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import app.compose.ScreenLambda
import app.compose.ContentLambda
import app.bag.ListMapper
import app.basket.ui.SheetStateAction
import com.arkivanov.decompose.ComponentContext
import app.callbacks.Callback0
import app.callbacks.Callback1
import app.checkout2.CheckoutPageComponent
import app.checkout2.ShippingState
import app.checkout.shippingmethod.ShippingMethod
import app.collections.KeyValuePair
import app.color.TypographyStyle
import app.compose3.OverlayVisibility
import app.consent.ItemLayoutInfo
import app.dialogs.FragmentUtils
import app.events.UiEvent
import app.flow.StateSource
import app.functions.ComposeHelpers
import app.functions.ComposerConstants
import androidx.compose.runtime.MutableState
import app.functions.LambdaDispatcher
import androidx.compose.runtime.Composer
import androidx.compose.ui.materialize
import app.functions.RestartLambda
import app.gesture.ComposableLambdaFactory
import app.host.HostActivity
import app.nodeutil.NodeUpdates
import app.tokens.AppColors
import app.prefs.PreferenceUtils
import app.support.AppText
import app.support.BundleUtils
import app.support.HyperlinkTextUtils
import app.support.ProducerHelpers
import app.support.TooltipPopup
import app.theme.CustomColors
import app.theme.DesignSystem
import app.ui.callbacks.StateUpdater
import app.birthday.SwitchedComposeLambda
import app.strings.AppStrings
import app.functions.UiNodeSetters
import com.dorsazo.bbw.ui.nativeCommerce.components.RadioOptionSize
import com.dorsazo.bbw.ui.nativeCommerce.components.RadioOptions

/**
 * Displays the OneTrust Consent Management UI.
 */
fun showConsentUi(
    context: HostActivity,
    uiCallback: com.lansano.otpublishers.headless.Internal.Event.a_2?,
    config: OTConfiguration?,
    displayReason: OTUIDisplayReason,
    oTPublishersHeadlessSDK: OTPublishersHeadlessSDK?
) {
    // Check if banner is already showing
    if (com.lansano.otpublishers.headless.Internal.a_2.h(context, "OT_BANNER")) {
        // The function returns early when a banner with this tag is already present, so calling it
        // repeatedly never stacks a second banner or sends a duplicate UI event.
        return
    }

    // Get preferences
    var preferences: SharedPreferences = context.getSharedPreferences(
        "com.lansano.otpublishers.headless.preference".plus("OTT_DEFAULT_USER"), 0
    )
    val defaultUserPreferences = context.getSharedPreferences(
        "com.lansano.otpublishers.headless.preference".plus("OTT_DEFAULT_USER"), 0
    )

    // Check for multi-profile
    var activeProfilePreferences: SharedPreferences? = null
    var isMultiProfileEnabled = false

    // Multi-profile mode is read from the default-user store. When it is on, UI settings come from
    // the active profile's store instead of the default one.
    val multiProfileEnabled = PreferenceUtils.getBoolean(
        false,
        defaultUserPreferences,
        "OT_ENABLE_MULTI_PROFILE"
    )

    if (multiProfileEnabled) {
        val activeProfileId = preferences.getString("OT_ACTIVE_PROFILE_ID", "")
        // An unset active profile id reaches this call as an empty string, not null.
        activeProfilePreferences = com.lansano.otpublishers.headless.Internal.Preferences.c_2(context, preferences, activeProfileId)
        isMultiProfileEnabled = true
    }

    // Get UI mode type
    val uiPreferences = if (isMultiProfileEnabled) {
        // The `!!` holds because both variables are set together inside the block above.
        activeProfilePreferences!!
    } else {
        preferences
    }

    OTLogger.c("OneTrust", 4, "ui type " + uiPreferences.getInt("OT_UI_MODE_TYPE", 102))

    // Create and show the appropriate fragment
    val shouldShowTvUi = uiPreferences.getInt("OT_UI_MODE_TYPE", 102) == 101
    if (shouldShowTvUi) {
        val tvFragment = com.lansano.otpublishers.headless.UI.TVUI.fragments.V_2()
        tvFragment.W(
            Bundle().apply {
                putString("FRAGMENT_TAG", "OT_TV_CONTAINER")
            }
        )
        tvFragment.n1 = uiCallback
        tvFragment.o1 = 0
        tvFragment.s1 = config

        FragmentUtils.showFragment(tvFragment, context, "OT_TV_CONTAINER")
    } else {
        val arguments = BundleUtils.bundleOf(KeyValuePair("FRAGMENT_TAG", "OT_BANNER"))
        val fragment = com.lansano.otpublishers.headless.UI.fragment.e_2()
        fragment.W(arguments)
        fragment.l1 = uiCallback
        fragment.m1 = config

        // The SDK instance reaches the fragment only when a configuration exists and enables this
        // option. Otherwise the fragment never receives it.
        if (config != null && config.issSncOTUIWithBYOUIMethodsEnabled()) {
            fragment.i1 = oTPublishersHeadlessSDK
        }

        FragmentUtils.showFragment(fragment, context, "OT_BANNER")
    }

    OTLogger.c("OneTrust", 4, "Showing Banner")
    OTLogger.c("OneTrust", 4, displayReason.logReason())

    // The UI event goes out after the fragment is handed to `FragmentUtils`. A null listener is
    // only logged, and the preference update below still runs.
    val uiEvent = UiEvent(1, 2)
    uiEvent.displayReason = displayReason
    if (uiCallback != null) {
        uiCallback.a(uiEvent)
    } else {
        OTLogger.c(
            "OneTrust",
            6,
            "Error on sending UI events, listener set was found to be null." +
                "This could be because the activity has been recreated. \n " +
                "Please set listener to get UI event callbacks."
        )
    }

    // Store that banner was shown
    val updatedPreferences = context.getSharedPreferences(
        "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER",
        Context.MODE_PRIVATE
    )
    val multiProfileCheck = PreferenceUtils.getBoolean(
        false,
        context.getSharedPreferences("com.lansano.otpublishers.headless.preference".plus("OTT_DEFAULT_USER"), 0),
        "OT_ENABLE_MULTI_PROFILE"
    )

    var finalPreferences: SharedPreferences = updatedPreferences
    if (multiProfileCheck) {
        val activeProfileId = updatedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
        finalPreferences = com.lansano.otpublishers.headless.Internal.Preferences.c_2(
            context,
            updatedPreferences,
            activeProfileId
        )
    }

    // The shown-flag is written only when the stored value is below 1, and a missing key reads as
    // -1. This resolves the profile the same way as above, so the check reads the same store the
    // UI settings came from.
    if (finalPreferences.getInt(
            "OneTrustBannerShownToUser",
            -1
        ) < 1
    ) {
        com.lansano.otpublishers.headless.Internal.a_2.c(context, 1)
    }
}

/**
 * Renders the checkout [page] inside a scaffold with a top bar and content.
 *
 * @param changed - Compose change flags,
 * @param composer - The composer to render the Composable views,
 * @param page - CheckoutPage component,
 * @param layoutModifier - Modifier for the parent layout.
 */
fun ProductSection(
    changed: Int, composer: Composer?, page: CheckoutPageComponent, layoutModifier: Modifier
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.g0(-1606767246)
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.j(page)) 4 else 2) or changed
    }
    // The second slot is forced to 0x30, so the modifier parameter never triggers recomposition by
    // itself and never blocks the skip check below.
    dirty = dirty or 0x30
    val usedModifier: Modifier
    // 0x13 keeps bit 0 and the low bit of the first two parameter slots. 18 (2 + 16) means `page`
    // compared equal and the always-set 0x30 slot counts as unchanged, so the scaffold is skipped
    // when the composer allows it.
    if ((dirty and 0x13) == 18 && composerImpl.H()) {
        composerImpl.Y()
        usedModifier = layoutModifier
    } else {
        val companion = Modifier.Companion
        val selectedShippingOption = FlowStates.collectAsState(page.state as StateSource, composerImpl, 0)
        composerImpl.e0(746382607)
        // The remembered state is created only once. Line 227 then overwrites it on every
        // composition, so it always mirrors the current `ShippingState.selection` and is never
        // left behind it.
        var cachedShippingId = composerImpl.S()
        if (cachedShippingId === ComposerConstants.empty) {
            cachedShippingId = ComposeHelpers.mutableStateOf((selectedShippingOption.value as ShippingState).selection)
            composerImpl.p0(cachedShippingId)
        }
        val shippingId = cachedShippingId as MutableState<Any?>
        composerImpl.s(false)
        shippingId.value = (selectedShippingOption.value as ShippingState).selection
        composerImpl.e0(1573113757)
        val custom = composerImpl.l(DesignSystem.LocalCustomColors) as CustomColors
        composerImpl.s(false)
        val containerColor = DesignSystem.toColor(custom.background)
        androidx.compose.material3.a2_2.a(
            null,
            ComposableLambdaFactory.composableLambda(1017437494, ScreenLambda(page, 21), composerImpl),
            null,
            null,
            null,
            0,
            containerColor,
            0L,
            null,
            ComposableLambdaFactory.composableLambda(
                17562177, ContentLambda(companion, selectedShippingOption, shippingId, page, 5), composerImpl
            ),
            composerImpl,
            805306416,
            445
        )
        usedModifier = companion
    }
    val e1 = composerImpl.w() ?: return
    e1.block = RestartLambda(page, usedModifier, changed, 26)
}

// Shipping options list
fun ShippingOptionsList(
    shippingOptions: ItemLayoutInfo, composer: Composer?, changed: Int
) {
    var dirty = changed
    val composerImpl = composer as ComposerImpl
    composerImpl.g0(-1555544167)
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.j(
                shippingOptions
            )
        ) 4 else 2) or changed
    }
    // Skipping needs the first slot to read 2 (unchanged) with bit 0 clear. Otherwise the list is
    // rebuilt.
    if ((dirty and 3) == 2 && composerImpl.H()) {
        composerImpl.Y()
    } else {
        composerImpl.e0(394061552)
        val options = shippingOptions.options
        val shippingOptionsChanged = composerImpl.j(
            options
        )
        var cachedShippingList = composerImpl.S()
        // The row mapper is cached in the slot table and rebuilt only when `options` differs from
        // the last composition, or when the slot is empty on first composition.
        if (shippingOptionsChanged || cachedShippingList === ComposerConstants.empty) {
            cachedShippingList = ListMapper(options, 6)
            composerImpl.p0(cachedShippingList)
        }
        val shippingOptionsList = cachedShippingList as Callback1
        composerImpl.s(false)
        LazyLists.lazyColumn(null, null, null, false, null, null, null, false, null, shippingOptionsList, composerImpl, 0, 511)
    }
    val e1 = composerImpl.w() ?: return
    e1.block = SwitchedComposeLambda(
        shippingOptions, changed, 11
    )
}

// Individual shipping option row
fun ShippingMethodRow(
    selectedShippingOptionId: String?, shippingMethod: ShippingMethod, isSelected: Boolean, onSelectionChanged: Callback1, composer: Composer?, changed: Int
) {
    var dirty = changed
    val composerImpl = composer as ComposerImpl
    composerImpl.g0(-488865558)
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.h(
                selectedShippingOptionId
            )
        ) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerImpl.j(
                shippingMethod
            )
        ) 32 else 16
    }
    if ((changed and 384) == 0) {
        dirty = dirty or if (composerImpl.i(
                isSelected
            )
        ) 256 else 128
    }
    if ((changed and 3072) == 0) {
        dirty = dirty or if (composerImpl.j(
                onSelectionChanged
            )
        ) 2048 else 1024
    }
    // Each parameter holds two bits of dirty, bits 1-2 for the first and so on. 1171 masks the low
    // "unchanged" bit of all four parameters plus bit 0, and 1170 means all four compared equal
    // (2+16+128+1024) with bit 0 clear, so the body can be skipped.
    val useCachedLayout = (dirty and 1171) == 1170
    if (useCachedLayout && composerImpl.H()) {
        composerImpl.Y()
    } else {
        composerImpl.e0(-1022690214)
        var tooltipVisibility = composerImpl.S()
        val empty = ComposerConstants.empty
        if (tooltipVisibility === empty) {
            tooltipVisibility = ComposeHelpers.mutableStateOf(OverlayVisibility.HIDDEN)
            composerImpl.p0(tooltipVisibility)
        }
        val tooltipVisibilityState = tooltipVisibility as MutableState<Any?>
        composerImpl.s(false)
        val horizontalModifier = Modifier.Companion
        val verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top
        val horizontalAlignment = androidx.compose.ui.Alignment.Start
        val columnPolicy = androidx.compose.foundation.layout.A_2.a(verticalArrangement, horizontalAlignment, composerImpl, 0)
        val compositeKeyHash = composerImpl.R.hashCode()
        val localMap = composerImpl.n()
        val materializedModifier = composerImpl.materialize(horizontalModifier)
        val nodeFactory = UiNodeSetters.nodeFactory
        // Creating a layout node requires a valid applier, so a missing one is reported before
        // `i0` starts the node.
        if (composerImpl.B() == null) {
            ComposeHelpers.invalidApplier()
        }
        composerImpl.i0()
        // While inserting, a new node is created from the factory. Otherwise the existing node is
        // reused and only its changed properties are updated below.
        if (composerImpl.Q) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.s0()
        }
        val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
        ComposeHelpers.updateNode(composerImpl, columnPolicy, setMeasurePolicy)
        val setCompositionLocalMap = UiNodeSetters.setCompositionLocalMap
        ComposeHelpers.updateNode(composerImpl, localMap, setCompositionLocalMap)
        val setCompositeKeyHash = UiNodeSetters.setCompositeKeyHash
        // The composite key hash is rewritten only on insertion or when the stored value differs,
        // which avoids redundant node writes.
        if (composerImpl.Q || composerImpl.S() != compositeKeyHash) {
            NodeUpdates.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        val setModifier = UiNodeSetters.setModifier
        ComposeHelpers.updateNode(composerImpl, materializedModifier, setModifier)
        val paddedModifier = androidx.compose.foundation.layout.c_2.G(
            horizontalModifier, 0.0f, ProducerHelpers.spacing(composerImpl).defaultPadding, 1
        )
        val innerColumnPolicy = androidx.compose.foundation.layout.A_2.a(verticalArrangement, horizontalAlignment, composerImpl, 0)
        val innerKeyHash = composerImpl.R.hashCode()
        val innerLocalMap = composerImpl.n()
        val innerModifier = composerImpl.materialize(paddedModifier)
        if (composerImpl.B() == null) {
            ComposeHelpers.invalidApplier()
        }
        composerImpl.i0()
        if (composerImpl.Q) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.s0()
        }
        ComposeHelpers.updateNode(composerImpl, innerColumnPolicy, setMeasurePolicy)
        ComposeHelpers.updateNode(composerImpl, innerLocalMap, setCompositionLocalMap)
        if (composerImpl.Q || composerImpl.S() != innerKeyHash) {
            NodeUpdates.updateCompositeKeyHash(innerKeyHash, composerImpl, innerKeyHash, setCompositeKeyHash)
        }
        ComposeHelpers.updateNode(composerImpl, innerModifier, setModifier)
        // A row counts as selected when its id equals the selected id, so a null selection leaves
        // every row unselected. The divider below uses the separate `isSelected` flag, not this
        // comparison.
        val isRowSelected = shippingMethod.id == selectedShippingOptionId
        composerImpl.e0(607676652)
        // (dirty and 7168) == 2048 means the fourth parameter, `onSelectionChanged`, was reported
        // as changed. Either that or a new `shippingMethod` invalidates the cached dispatcher, so
        // a row never fires a stale callback.
        val selectionChanged = ((dirty and 7168) == 2048) or composerImpl.j(shippingMethod)
        var selectionCallback = composerImpl.S()
        if (selectionChanged || selectionCallback === empty) {
            selectionCallback = LambdaDispatcher(18, onSelectionChanged, shippingMethod)
            composerImpl.p0(selectionCallback)
        }
        val onRowSelected = selectionCallback as Callback1
        composerImpl.s(false)
        RadioOptions.radioOption(
            null, isRowSelected, onRowSelected, AppStrings.current(composerImpl).shippingMethodTitle(
                String.format("%.2f", shippingMethod.cost), shippingMethod.name
            ), com.squareup.picasso.r_2.m(
                StringBuilder("("), shippingMethod.description, ")"
            ), null, RadioOptionSize.MEDIUM, false, composerImpl, 1572864, 161
        )
        val ssPriceText = AppStrings.current(
            composerImpl
        ).shippingEstimate(shippingMethod.estimatedDelivery)
        val bodyStyle = ProducerHelpers.typography(composerImpl).bodySmall
        val gray700 = AppColors.Gray700
        val text2Style = TypographyStyle.copy(
            bodyStyle, null, 0.0f, 0.0f, 0.0f, gray700.value, false, false, 239
        )
        AppText.text(
            ssPriceText,
            androidx.compose.foundation.layout.c_2.G(horizontalModifier, ProducerHelpers.spacing(composerImpl).defaultPadding, 0.0f, 2),
            text2Style, null, 0, 0, composerImpl, 0, 56
        )
        val txtMoreInfo = AppStrings.current(
            composerImpl
        ).moreInfo()
        val text3Style = TypographyStyle.copy(
            ProducerHelpers.typography(composerImpl).bodySmall, null, 0.0f, 0.0f, 0.0f, gray700.value, false, false, 239
        )
        val textModifier = androidx.compose.foundation.layout.c_2.G(
            horizontalModifier, ProducerHelpers.spacing(composerImpl).defaultPadding, 0.0f, 2
        )
        composerImpl.e0(607715562)
        // The click handler is remembered once per row and only toggles the shared tooltip state.
        // The popup below reads that state and is given its own remembered dismiss action.
        var slaInfoText = composerImpl.S()
        if (slaInfoText === empty) {
            slaInfoText = StateUpdater(5, tooltipVisibilityState)
            composerImpl.p0(slaInfoText)
        }
        val onSlaInfoClicked = slaInfoText as Callback1
        composerImpl.s(false)
        HyperlinkTextUtils.clickableText(
            txtMoreInfo, textModifier, text3Style, null, false, onSlaInfoClicked, composerImpl, 196608, 24
        )
        composerImpl.s(true)
        composerImpl.e0(1365789961)
        if (isSelected) {
            androidx.compose.material3.V1_2.f(
                null, 1, DesignSystem.toColor(ProducerHelpers.colors(composerImpl).divider), composerImpl, 48, 1
            )
        }
        composerImpl.s(false)
        composerImpl.s(true)
        val tooltipVisibilityValue = tooltipVisibilityState.value as OverlayVisibility
        val overlayContent = ComposableLambdaFactory.composableLambda(398475320, ScreenLambda(shippingMethod, 20), composerImpl)
        composerImpl.e0(-1022631007)
        var tooltipDismissCallback = composerImpl.S()
        if (tooltipDismissCallback === empty) {
            tooltipDismissCallback = SheetStateAction(22, tooltipVisibilityState)
            composerImpl.p0(tooltipDismissCallback)
        }
        val onShippingEstimationInfoClicked = tooltipDismissCallback as Callback0
        composerImpl.s(false)
        TooltipPopup.popup(
            tooltipVisibilityValue, overlayContent, onShippingEstimationInfoClicked, true, null, composerImpl, 3504, 16
        )
    }
    val e1 = composerImpl.w() ?: return
    e1.block = { restartComposer: Composer, _: Int ->
        ShippingMethodRow(selectedShippingOptionId, shippingMethod, isSelected, onSelectionChanged, restartComposer, changed or 1)
    }
}
