package app.util

import android.app.Activity
import android.content.Context
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.auth.DataBridge
import com.dorsazo.bbw.ui.nativeCommerce.components.BWButton
import com.dorsazo.bbw.ui.nativeCommerce.components.BWButtonStyle
import com.dorsazo.bbw.ui.nativeCommerce.components.BWQtySelector
import com.dorsazo.bbw.ui.nativeCommerce.components.BagToast
import com.dorsazo.bbw.ui.nativeCommerce.components.DefaultToastContent
import com.dorsazo.bbw.ui.nativeCommerce.components.MPQuantitySelector
import com.dorsazo.bbw.ui.nativeCommerce.components.MPQuantitySelectorStyle
import com.dorsazo.bbw.ui.nativeCommerce.components.ToastContent
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import consent.IabVendorStore
import core.ProfilePreferences
import designsystem.BWText
import designsystem.BWTheme
import java.util.Locale
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject
import app.strings.AppStrings
import theme.LocalBWColors
import theme.themedColor

@Composable
fun renderCartHost(bridge: DataBridge, modifier: Modifier = Modifier) {
    // The cast throws if this is composed outside an Activity.
    val activity = (LocalActivity.current as Activity)
    val cartData = rememberCartData(bridge.cartSource)

    // LaunchedEffect(Unit) starts once while this host stays in composition. snapshotFlow emits
    // only when the cart value changes, so each distinct cart state triggers one options-menu
    // invalidation.
    LaunchedEffect(Unit) {
        // Keeps the host activity in step with the collected cart state.
        snapshotFlow { cartData.value }.collect { activity.invalidateOptionsMenu() }
    }

    Scaffold(
        modifier = modifier,
        topBar = { CartTopBar(bridge) },
        containerColor = themedColor(LocalBWColors.current.backgroundPrimary),
        content = { innerPadding ->
            CartHostContent(bridge, modifier.padding(innerPadding))
        }
    )
}

@Composable
fun BagContent() {
    // Toast content paired with the quantity shown in it.
    var toast by remember {
        mutableStateOf<Pair<ToastContent, Int>>(Pair(DefaultToastContent(), 0))
    }
    var showPromoToast by remember { mutableStateOf(false) }
    var isPromoInProgress by remember { mutableStateOf(true) }
    var promoItemCount by remember { mutableStateOf(0) }
    var isShortToast by remember { mutableStateOf(false) }
    var selectionPending by remember { mutableStateOf(false) }
    var toastMessage by remember { mutableStateOf("") }

    val addToBagText = AppStrings.get().cartScreenAddToBagText
    val itemRemovedText = AppStrings.get().cartScreenItemRemovedText
    val orderLimitReachedText = AppStrings.get().cartScreenOrderLimitReachedText

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(themedColor(BWTheme.colors.backgroundPrimary))
            .padding(BWTheme.spacing.x8),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val buttonModifier = Modifier
                .fillMaxWidth(1.0f)
                .padding(8.dp)

            BWButton(
                style = BWButtonStyle.LargeDefault,
                text = "Add To Bag",
                modifier = buttonModifier,
                onClick = {
                    isShortToast = false
                    toastMessage = addToBagText
                    toast = Pair(toast.first, toast.second + 1)
                },
            )

            BWButton(
                style = BWButtonStyle.LargeDefault,
                text = "Item removed from bag",
                modifier = buttonModifier,
                onClick = {
                    isShortToast = false
                    toastMessage = itemRemovedText
                    toast = Pair(toast.first, toast.second)
                },
            )

            BWButton(
                style = BWButtonStyle.LargeDefault,
                text = "Order limit reached",
                modifier = buttonModifier,
                onClick = {
                    isShortToast = true
                    toastMessage = orderLimitReachedText
                    toast = Pair(toast.first, toast.second)
                },
            )

            Spacer(Modifier.height(BWTheme.spacing.x8))

            BWText(
                text = "First Quantity Selector",
                modifier = Modifier.padding(bottom = BWTheme.spacing.x4),
                textStyle = BWTheme.typography.bodyBase.copy(
                    color = BWTheme.colors.textPrimary,
                    isUnderlined = false,
                ),
            )

            MPQuantitySelector(
                MPQuantitySelectorStyle.FULL_WIDTH,
                0,
                0,
                10,
                isLoading = false,
                onSelectionChange = { previous, current ->
                    if (current > previous) {
                        // The promo count only grows. A decrease changes the message but subtracts
                        // nothing. For example, going from 2 to 5 adds 3, and going back from 5 to
                        // 1 leaves the count unchanged.
                        promoItemCount += current - previous
                        toastMessage = addToBagText
                    } else {
                        toastMessage = itemRemovedText
                    }
                    isPromoInProgress = true
                    isShortToast = false
                    selectionPending = true
                    toast = Pair(toast.first, current)
                },
            )

            Spacer(Modifier.height(BWTheme.spacing.x8))

            BWText(
                text = "Second Quantity Selector",
                modifier = Modifier.padding(bottom = BWTheme.spacing.x4),
                textStyle = BWTheme.typography.bodyBase.copy(
                    color = BWTheme.colors.textPrimary,
                    isUnderlined = false,
                ),
            )

            MPQuantitySelector(
                MPQuantitySelectorStyle.FULL_WIDTH,
                0,
                0,
                10,
                isLoading = false,
                onSelectionChange = { previous, current ->
                    if (current > previous) {
                        // This follows the same rule as the first selector, and both selectors add
                        // into the one shared promo count.
                        promoItemCount += current - previous
                        toastMessage = addToBagText
                    } else {
                        toastMessage = itemRemovedText
                    }
                    isPromoInProgress = true
                    isShortToast = false
                    selectionPending = true
                    toast = Pair(toast.first, current)
                },
            )
        }

        BagToast(
            Modifier.align(Alignment.BottomStart),
            toast.second,
            toast.first,
            if (isShortToast) 0.5f else 2.0f,
            { _, _ ->
                if (selectionPending && promoItemCount > 0) {
                    showPromoToast = true
                }
                selectionPending = false
                isShortToast = false
                toast = Pair(toast.first, 0)
            },
            toastMessage,
        )

        // The promo bar shows progress towards three items until the promotion is received.
        BWQtySelector(
            Modifier.align(Alignment.BottomStart),
            if (isPromoInProgress) 2131231128 else null,
            if (!isPromoInProgress) {
                "Promotion received"
            } else {
                // The progress text is capped at 3, so a count of 5 still reads as 3.
                AppStrings.get().promoProgressText(if (promoItemCount > 3) 3 else promoItemCount)
            },
            if (!isPromoInProgress || promoItemCount >= 3) "test promotion" else "Select Body, Skin & Hair Care",
            if (isPromoInProgress) promoItemCount / 3.0f else null,
            showPromoToast,
            if (showPromoToast) 5000L else 0L,
            { showPromoToast = false },
        )
    }
}

@Throws(JSONException::class)
fun initOneTrustProfile(context: Context, sdk: OTPublishersHeadlessSDK, jsonObject: JSONObject) {
    var otDataJSONObject: JSONObject? = null
    var iabDataJSONObject: JSONObject? = null
    var googleDataJSONObject: JSONObject? = null

    // Each section is optional. A missing key leaves its object null, and the matching store step
    // below is skipped. If a key holds something other than an object, getJSONObject throws
    // JSONException, which this function declares.
    if (jsonObject.has("otData")) otDataJSONObject = jsonObject.getJSONObject("otData")
    if (jsonObject.has("vendorListData")) {
        val vendorListDataJSONObject =
            jsonObject.getJSONObject("vendorListData")
        if (vendorListDataJSONObject.has("iabData")) {
            iabDataJSONObject =
                vendorListDataJSONObject.getJSONObject("iabData")
        }
        if (vendorListDataJSONObject.has("googleData")) {
            googleDataJSONObject =
                vendorListDataJSONObject.getJSONObject("googleData")
        }
    }
    val mPreferences = ProfilePreferences(
        context,
        "OTT_DEFAULT_USER"
    )
    val ottProfileId = mPreferences.preferences()
        .getString("OT_ACTIVE_PROFILE_ID", "")
    // The stored active id defaults to an empty string when the key is absent, so a first run
    // reaches this check with "" rather than null.
    if (com.lansano.otpublishers.headless.Internal.a_2.l(ottProfileId)) {
        var ottGenericProfileIdentifier =
            mPreferences.preferences()
                .getString(
                    "OT_GENERIC_PROFILE_IDENTIFIER",
                    null
                )
        // The generic identifier is read with a null default. When the check passes, a random UUID
        // is generated and saved, so later runs reuse it instead of creating a new one.
        if (com.lansano.otpublishers.headless.Internal.a_2.l(ottGenericProfileIdentifier)) {
            ottGenericProfileIdentifier = UUID.randomUUID().toString()
            mPreferences.preferences()
                .edit()
                .putString(
                    "OT_GENERIC_PROFILE_IDENTIFIER",
                    ottGenericProfileIdentifier
                )
                .apply()
        }
        mPreferences.preferences()
            .edit()
            .putString(
                "OT_ACTIVE_PROFILE_ID",
                ottGenericProfileIdentifier!!.lowercase(Locale.US)
            )
            .apply()
    }
    // The active profile id is settled above before any of the three payloads is handed on.
    if (otDataJSONObject != null) {
        com.lansano.otpublishers.headless.Internal.Network
            .d_2(context)
            .c(null, otDataJSONObject.toString(), null, null, sdk, false)
    }
    if (iabDataJSONObject != null) {
        IabVendorStore(
            context,
            2
        ).storeIabData(context, iabDataJSONObject.toString())
    }
    if (googleDataJSONObject != null) {
        com.lansano.otpublishers.headless.Internal.Helper.a_2
            .c(context, googleDataJSONObject.toString())
    }
}
