/*
 * Shows a store-finder screen driven by a RootComponent's state, and links location permission and
 * the device's last known location to that component. StoreLocatorScreen keeps local flags in
 * remembered state. A startup effect, the permission launcher's callback and
 * handleLocationPermission all set those flags, and a change in isSearchEnabled calls
 * checkLocationSettings, which passes the location to component.onLocationReceived. The
 * component's state then chooses between a list of StoreItem cards, a spinner or NoStoresContent.
 * Tapping a card calls component.onStoreSelected, and the bottom button saves that choice; the two
 * helpers at the end trim a substring and append it as a TextSpanPart.
 */
package app.support

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.localization.currentStrings
import app.navigation.Page
import app.shop.RootComponent
import app.shop.StoreLocatorEmpty
import app.shop.StoreLocatorLoading
import shop.StoreLocatorSuccess
import app.store.UserSelectedStoreDetail
import app.text.TextSpanPart
import app.theme.LocalColorPalette
import app.theme.LocalSpacing
import app.theme.toColor
import app.ui.compose3.PermissionStatus
import app.ui.topbar.AppTopBar
import app.ui.topbar.model.TopBarIcon
import bottomnavigation.models.CardType
import bottomnavigation.models.ContentType
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonStyle
import com.dorsazo.bbw.ui.nativeCommerce.components.PrimaryButton
import com.google.android.gms.location.LocationServices
import com.lansano.otpublishers.headless.Internal.authenticatedconsent.a_2
import storelocator.StoreLocatorInfo

/**
 * subscribeAsState turns the component's state into Compose state, so each new state the component
 * publishes redraws the screen. The flags below live in remember, so they start again from their
 * initial values whenever the screen leaves composition and comes back.
 */
@Composable
fun StoreLocatorScreen(component: RootComponent) {
    val storeLocatorState = component.state
    // uiState drives the when block further down, while the Empty and bottom-button checks read
    // storeLocatorState.value directly; both read the same component state.
    val uiState by storeLocatorState.subscribeAsState()
    var showPermissionDialog by remember { mutableStateOf(false) }
    var showLocationServicesDialog by remember { mutableStateOf(false) }
    // When true, the outer Box fills the full height, so the button column aligned to BottomCenter
    // sits at the bottom of the screen rather than under the content.
    val isLocationEnabled = remember { mutableStateOf(false) }
    // Acts only as a trigger: the LaunchedEffect keyed on it asks for the last location each time
    // it changes from false to true.
    val isSearchEnabled = remember { mutableStateOf(false) }
    // Empty fields until a store card is tapped. Pressing the bottom button before that saves
    // nothing.
    var selectedStore by remember { mutableStateOf(UserSelectedStoreDetail("", "", "")) }
    // Set on the first card tap and never cleared in this function, so later taps only replace
    // selectedStore.
    var isStoreChosen by remember { mutableStateOf(false) }
    // Records the outcome of the system permission prompt; handleLocationPermission branches on it
    // to decide between launching the prompt, going to the home page or turning the location UI
    // on.
    val consentState = remember { mutableStateOf(PermissionStatus.NotSubmitted) }
    val showBottomSheet = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Built again on every recomposition rather than remembered. The lifecycle observer below
    // keeps the instance from the composition in which its effect started.
    val consentManager = a_2(context, 5)
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on Unit, so it runs once each time the screen enters composition. A grant of either
    // fine or coarse location counts. With a grant and q() true, it turns the location UI on and
    // fetches the location directly, leaving isSearchEnabled false. With a grant and q() false,
    // only consentState changes.
    LaunchedEffect(Unit) {
        val hasPermission =
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
        if (hasPermission) {
            consentState.value = PermissionStatus.Granted
            if (consentManager.q()) {
                isLocationEnabled.value = true
                showBottomSheet.value = true
                checkLocationSettings(context, component)
            }
        }
    }
    // The callback gets a map from permission name to granted flag, and any single true value
    // counts. For example, {FINE=false, COARSE=true} still sets Granted. After a full denial,
    // consentState is Denied, so the next tap either goes home or launches the prompt again,
    // depending on q().
    val locationPermissionLauncher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestMultiplePermissions(),
        ) { permissions ->
            if (permissions.values.any { it }) {
                consentState.value = PermissionStatus.Granted
                if (consentManager.q()) {
                    // Setting this flag, rather than calling checkLocationSettings here, leaves
                    // the location fetch to the effect keyed on isSearchEnabled after
                    // recomposition.
                    isSearchEnabled.value = true
                    isLocationEnabled.value = true
                    showBottomSheet.value = true
                } else {
                    component.navigateTo(Page.HomePage)
                }
            } else {
                consentState.value = PermissionStatus.Denied
            }
        }
    // The observer is added when the effect starts and removed in onDispose, so it does not
    // outlive the screen; it is set up again if lifecycleOwner changes. On resume it can only
    // raise consentState to Granted. It never sets Denied and never shows the list.
    DisposableEffect(lifecycleOwner) {
        // Re-checks the location state when the user returns to the screen
        val observer =
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME && consentManager.q() &&
                    (
                        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                            PackageManager.PERMISSION_GRANTED ||
                            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                            PackageManager.PERMISSION_GRANTED
                    )
                ) {
                    consentState.value = PermissionStatus.Granted
                }
            }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // It fires on every change of the flag, but only the change to true fetches. Clearing the
    // search field sets the flag back to false, so a later location tap fetches again.
    LaunchedEffect(isSearchEnabled.value) {
        if (isSearchEnabled.value) {
            checkLocationSettings(context, component)
        }
    }
    // Shared by both branches of the Box modifier below, which differ only in fillMaxHeight.
    val backgroundModifier = Modifier.background(DesignSystem.colors.surface.toColor()).fillMaxWidth()
    Box(
        modifier = if (isLocationEnabled.value) backgroundModifier.fillMaxHeight() else backgroundModifier,
    ) {
        // The bottom padding leaves room under the scrolling content, because the button column is
        // drawn over this column at the bottom of the Box.
        Column(
            modifier =
                Modifier
                    .padding(bottom = DesignSystem.spacing.huge)
                    .verticalScroll(rememberScrollState()),
        ) {
            // Empty title; the back icon calls component.onBackClicked.
            AppTopBar(
                "",
                null,
                TopBarIcon(
                    2131230913,
                    DesignSystem.colors.iconPrimary.toColor(),
                    currentStrings().backButtonLabel,
                    { component.onBackClicked() },
                ),
            )
            AppText(
                text = currentStrings().findStoreTitle,
                modifier =
                    Modifier.padding(
                        start = DesignSystem.spacing.medium,
                        end = DesignSystem.spacing.medium,
                        bottom = DesignSystem.spacing.medium,
                    ),
                style = DesignSystem.typography.headline,
                textAlign = TextAlign.Start,
            )
            Row(modifier = Modifier.fillMaxWidth()) {
                // Every keystroke goes to component.onSearchQueryChanged. The placeholder switches
                // to the current-location text once showBottomSheet is set. Clearing resets the
                // four local flags but leaves consentState alone, so after a grant a later
                // location tap does not show the prompt again.
                SearchTextField(
                    modifier =
                        Modifier
                            .weight(1f)
                            .padding(
                                start = DesignSystem.spacing.medium,
                                top = DesignSystem.spacing.large,
                                end = DesignSystem.spacing.medium,
                                bottom = DesignSystem.spacing.large,
                            ).border(1.dp, DesignSystem.colors.border.toColor(), RoundedCornerShape(32)),
                    contentPadding = DesignSystem.spacing.xSmall,
                    onValueChange = { component.onSearchQueryChanged(it) },
                    placeholder =
                        if (showBottomSheet.value) {
                            currentStrings().currentLocation
                        } else {
                            currentStrings().searchStoresHint
                        },
                    onClear = {
                        showPermissionDialog = false
                        isSearchEnabled.value = false
                        isLocationEnabled.value = false
                        showBottomSheet.value = false
                    },
                    showClear = showBottomSheet.value || showPermissionDialog,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    onLocationClick = {
                        handleLocationPermission(
                            consentManager,
                            isSearchEnabled,
                            isLocationEnabled,
                            component,
                            locationPermissionLauncher,
                            consentState,
                            showBottomSheet,
                        )
                    },
                )
            }
            // The link row shows only while neither flag is set; once location is in use, a
            // divider takes its place. The link and the field's location icon call
            // handleLocationPermission with the same arguments.
            if (!showPermissionDialog && !showBottomSheet.value) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Row(
                        modifier = Modifier.padding(DesignSystem.spacing.medium),
                        horizontalArrangement =
                            Arrangement.spacedBy(DesignSystem.spacing.small, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Image(
                            painter = drawablePainter(2131230899),
                            contentDescription = currentStrings().currentLocation,
                        )
                        LinkText(
                            text = currentStrings().useCurrentLocation,
                            style = DesignSystem.typography.linkMedium,
                            onClick = {
                                handleLocationPermission(
                                    consentManager,
                                    isSearchEnabled,
                                    isLocationEnabled,
                                    component,
                                    locationPermissionLauncher,
                                    consentState,
                                    showBottomSheet,
                                )
                            },
                        )
                    }
                }
            } else {
                Spacer(modifier = Modifier.height(DesignSystem.spacing.medium))
                HorizontalDivider(
                    modifier =
                        Modifier
                            .padding(horizontal = DesignSystem.spacing.medium)
                            .background(DesignSystem.colors.divider.toColor())
                            .height(1.dp)
                            .fillMaxWidth(),
                )
            }
            // Binding uiState to a local val lets the branches smart-cast it. Any state other than
            // Success or Loading draws nothing here; Empty is handled after this block.
            when (val state = uiState) {
                is StoreLocatorSuccess -> {
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(DesignSystem.spacing.medium),
                    ) {
                        Spacer(modifier = Modifier.height(DesignSystem.spacing.large))
                        AppText(
                            text = currentStrings().nearbyStores,
                            style = DesignSystem.typography.titleSmall,
                        )
                        Spacer(modifier = Modifier.height(DesignSystem.spacing.medium))
                        // A null stores list draws no cards, but the heading still shows.
                        // showDistance is true only for a non-empty search query, and in StoreItem
                        // it controls the open/closed line, not the distance text. Tapping the
                        // details link calls onStoreDetailsClicked, while tapping anywhere on the
                        // card stores what onStoreSelected returns and sets the button label back.
                        state.stores?.forEach { store ->
                            StoreItem(
                                store = store,
                                isSelected = store.isSelected,
                                showDistance = !component.searchQuery.isNullOrEmpty(),
                                onClick = { component.onStoreDetailsClicked(store) },
                                onFilterClick = {
                                    selectedStore = component.onStoreSelected(store)
                                    isStoreChosen = true
                                    showLocationServicesDialog = false
                                },
                            )
                        }
                    }
                }
                is StoreLocatorLoading -> {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Spacer(modifier = Modifier.height(DesignSystem.spacing.medium))
                        CircularProgressIndicator()
                    }
                }
                else -> {}
            }
            // Shows the empty-state text inside the scrolling column, under the top bar and search
            // field.
            if (storeLocatorState.value is StoreLocatorEmpty) {
                Box(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .padding(horizontal = LocalSpacing.current.medium, vertical = LocalSpacing.current.large),
                    contentAlignment = Alignment.Center,
                ) {
                    Spacer(modifier = Modifier.height(LocalSpacing.current.large))
                    NoStoresContent()
                }
            }
        }
        // The button block appears only for a Success whose list has at least one store; a null or
        // empty list hides it.
        if (storeLocatorState.value is StoreLocatorSuccess) {
            // The cast repeats the is-check because the property is read again, so no smart cast
            // applies.
            val stores = (storeLocatorState.value as StoreLocatorSuccess).stores
            if (!stores.isNullOrEmpty()) {
                Column(
                    modifier =
                        Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .background(DesignSystem.colors.surface.toColor()),
                ) {
                    HorizontalDivider(
                        modifier =
                            Modifier
                                .padding(horizontal = DesignSystem.spacing.xSmall)
                                .background(DesignSystem.colors.divider.toColor())
                                .height(1.dp)
                                .fillMaxWidth(),
                    )
                    // The label changes to the selected text after a save and changes back on the
                    // next card tap, because the card's onFilterClick sets
                    // showLocationServicesDialog to false.
                    val buttonLabel =
                        if (showLocationServicesDialog) {
                            currentStrings().myStoreSelected
                        } else {
                            currentStrings().setAsMyStore
                        }
                    PrimaryButton(
                        ButtonStyle.LargeDefault,
                        buttonLabel,
                        Modifier.fillMaxWidth().padding(DesignSystem.spacing.medium),
                        onClick = {
                            if (isStoreChosen) {
                                // Saves the store returned by onStoreSelected for the most recent
                                // card tap.
                                component.saveSelectedStore(selectedStore)
                                showLocationServicesDialog = true
                            }
                        },
                    )
                }
            }
        }
    }
}

/**
 * Picks the response to a location tap from the recorded permission outcome and q(). Granted with
 * q() true sets all three flags to true, which at the call sites are isSearchEnabled,
 * isLocationEnabled and showBottomSheet. Granted with q() false goes home, and so does Denied with
 * q() false. NotSubmitted, or Denied with q() true, launches the system prompt again.
 */
fun handleLocationPermission(
    consentManager: a_2,
    locationEnabledState: MutableState<Boolean>,
    locationServiceState: MutableState<Boolean>,
    component: RootComponent,
    launcher: ManagedActivityResultLauncher<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>,
    noPermissionState: MutableState<PermissionStatus>,
    noPermissionDialog: MutableState<Boolean>,
) {
    when {
        noPermissionState.value == PermissionStatus.Granted -> {
            val hasLocationPermissions = consentManager.q()
            if (hasLocationPermissions) {
                // All three flags get the same value, which is always true in this branch.
                locationEnabledState.value = hasLocationPermissions
                noPermissionDialog.value = hasLocationPermissions
                locationServiceState.value = hasLocationPermissions
            } else {
                component.navigateTo(Page.HomePage)
            }
        }

        noPermissionState.value == PermissionStatus.Denied && !consentManager.q() -> {
            component.navigateTo(Page.HomePage)
        }
        else -> {
            // Only starts the prompt; the result arrives in the launcher's callback in
            // StoreLocatorScreen, which updates consentState and the flags.
            launcher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                ),
            )
        }
    }
}

/**
 * Two centred lines of text; fillMaxSize fills the Box that StoreLocatorScreen wraps around it.
 */
@Composable
fun NoStoresContent() {
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(horizontal = DesignSystem.spacing.medium, vertical = DesignSystem.spacing.large),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AppText(
            text = currentStrings().noStoresFound,
            style = DesignSystem.typography.titleSmall,
        )

        Spacer(modifier = Modifier.height(DesignSystem.spacing.small))

        AppText(
            text = currentStrings().noStoresFoundHint,
            style = DesignSystem.typography.bodyMedium,
        )
    }
}

/**
 * A store card whose border is 2dp with the selected colour when isSelected is true and 1dp with
 * the normal border colour otherwise. A tap anywhere on the card runs onFilterClick, while the
 * details link runs onClick.
 */
@Composable
fun StoreItem(
    store: StoreLocatorInfo,
    isSelected: Boolean,
    showDistance: Boolean,
    onClick: () -> Unit,
    onFilterClick: () -> Unit,
) {
    var showDialog by remember { mutableStateOf(false) }
    val borderWidth = if (isSelected) 2 else 1
    val borderColor =
        if (isSelected) {
            LocalColorPalette.current.borderSelected.toColor()
        } else {
            LocalColorPalette.current.border.toColor()
        }
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .border(borderWidth.dp, borderColor, RoundedCornerShape(12))
                .clickable {
                    showDialog = true
                    onFilterClick()
                },
    ) {
        Column(
            modifier = Modifier.padding(DesignSystem.spacing.large),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacing.medium),
                verticalAlignment = Alignment.Top,
            ) {
                // localizedStoreName may return null, in which case the name shows as empty text.
                AppText(
                    text = currentStrings().localizedStoreName(store.name) ?: "",
                    modifier = Modifier.weight(1f),
                    style = DesignSystem.typography.titleSmall,
                )
                AppText(
                    text = currentStrings().distanceAway(store.distanceUnit, store.distance),
                    style = DesignSystem.typography.bodySmall,
                )
            }
            Spacer(modifier = Modifier.height(DesignSystem.spacing.medium))
            AppText(
                text = currentStrings().storeAddress(store.address, store.city, store.state, store.zipCode),
                style = DesignSystem.typography.bodySmall.copy(color = DesignSystem.colors.textSecondary),
            )
            Spacer(modifier = Modifier.height(DesignSystem.spacing.medium))
            LinkText(
                text = currentStrings().storeDetails,
                style = DesignSystem.typography.bodySmall,
                onClick = { onClick() },
            )
            // The open or closed line appears only when showDistance is true, and its colour
            // follows store.isOpen.
            if (showDistance) {
                Spacer(modifier = Modifier.height(DesignSystem.spacing.medium))
                val isOpen = store.isOpen
                val statusText = if (isOpen) currentStrings().openNow else currentStrings().closed
                val statusColor = if (isOpen) DesignSystem.colors.success else DesignSystem.colors.error
                AppText(
                    text = statusText,
                    style = DesignSystem.typography.bodySmall.copy(color = statusColor),
                )
            }
        }
    }
    // Sits outside the card's Column, so it adds the gap between cards in the caller's forEach.
    Spacer(modifier = Modifier.height(DesignSystem.spacing.medium))
}

/**
 * Asks the fused location provider for the last known location and passes it on only on success. A
 * failed request has no listener, so nothing happens. lastLocation can complete with null when
 * there is no cached fix, and that null goes to onLocationReceived unchanged.
 */
fun checkLocationSettings(
    context: Context,
    component: RootComponent,
) {
    LocationServices
        .getFusedLocationProviderClient(context)
        .lastLocation
        .addOnSuccessListener { location -> component.onLocationReceived(location) }
}

// Adds the trimmed text between the indices with its attributes, skipping blank segments
fun replaceFirstEntryMatchingWithKey(
    parts: Lazy<ArrayList<TextSpanPart>>,
    text: String,
    startIndex: Int,
    endIndex: Int,
    attributes: String,
) {
    // Example: for the text "a  hello  b", startIndex 1 and endIndex 9 give "  hello ", which
    // trims to "hello".
    val content = existsInitialSegment(startIndex, endIndex, text)
    // Returning before parts.value means a Lazy that has not been initialised stays uninitialised
    // when the segment is blank.
    if (content.isEmpty()) return
    parts.value.add(TextSpanPart(content, attributes))
}

/**
 * endIndex is exclusive, and equal indices give an empty string. substring throws if startIndex is
 * greater than endIndex or either index falls outside the text.
 */
fun existsInitialSegment(
    startIndex: Int,
    endIndex: Int,
    text: String,
): String = text.substring(startIndex, endIndex).trim()

