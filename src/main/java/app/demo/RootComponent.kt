/*
 * Builds one component in one of three setups, chosen by which constructor runs: four app-wide
 * modal children, a create-account form with validation and input formatting, or a UiState value
 * fed by two background collectors. The four Any-typed fields are filled differently by each
 * constructor, so each field is read through a cast that only fits the setup that filled it. The
 * form methods read the current CreateAccountState through state, work out a result, and write it
 * back through StateUpdates.update on mutableState. In mode 1 these are one object, so each write
 * is seen by the next read. Every AppComponentContext method is passed on unchanged to the wrapped
 * componentContext, whatever the mode.
 */
package app.demo

import app.auth.AuthOrigin
import app.back.BackDispatcher
import app.basket.model.GiftCardDetails
import app.catalog.ProductOrigin
import app.catalog.StoreSelectionOrigin
import app.component2.ComponentContext as AppComponentContext
import app.component.base.Failure
import app.component.base.InputValidation
import app.component.base.LocalizedString
import app.concurrency.LazyMode
import app.content.model.ContentModuleLink
import app.core.DependencyOwner
import app.coroutines.Launcher
import app.torrebex.Dependencies
import app.errors.FailureReducer
import app.factory.ContextFactory
import app.forms.FormUpdates
import app.instance.InstanceStore
import app.lifecycle.LifecycleHandle
import app.modal.CollectFlowContinuation
import app.modal.CollectStateContinuation
import app.modal.ModeComponentDelegate
import app.modal.ModeSwitchedComponent
import app.modal.ServiceProviderLambda
import app.modal.UiState
import app.navigation.ChildContexts
import app.navigation.Destination
import app.navigation.LifecycleScopes
import app.root.AppRootComponent
import app.root.RootConfig
import app.snackbar.SnackBarStateData
import app.state.SavedStateStore
import app.support.LazyFactory
import app.support.StateFlows
import app.support.StateUpdates
import app.text.Strings
import app.util.AnalyticsTracker
import app.navigation3.NameValidator
import com.arkivanov.decompose.value.MutableValue

/**
 * Component whose behaviour depends on [mode]:
 * 0 holds the app-wide modals, 1 drives the create-account form,
 * 2 owns a [UiState] value and collects its sources in the background.
 * Every context call is forwarded to [componentContext].
 */
@Suppress("UNCHECKED_CAST")
class RootComponent : AppComponentContext, DependencyOwner {
    /**
     * Fixed once by the constructor: 0 for the (Dependencies, context) overload, 2 for the
     * context-only overload, 1 for the overload with a marker byte. Nothing shown changes it
     * afterwards.
     */
    val mode: Int
    /**
     * Parent context that receives every forwarded call. Each constructor sets it first.
     */
    val componentContext: AppComponentContext

    /** Mode 0: something-went-wrong modal; mode 1: website address; mode 2: lazily provided service. */
    val primaryValue: Any

    /** Modes 0 and 1: leaving-app modal; mode 2: mutable [UiState] value. */
    val leavingAppModal: Any

    /** Mode 0: location-services modal; mode 1: mutable form state; mode 2: [UiState] value. */
    val mutableState: Any

    /** Mode 0: no-internet modal; mode 1: form state; mode 2: lazily provided service. */
    val state: Any

    /**
     * Mode 0 setup. The dependencies argument is not read. Each modal gets its own child context,
     * built from this component under its own name. The three ModeSwitchedComponent children
     * differ only in that name and the number passed with it.
     */
    constructor(dependencies: Dependencies, componentContext: AppComponentContext) {
        mode = 0
        // Assigned before any child context is made from this, so a context call that reaches this
        // during construction already has a target.
        this.componentContext = componentContext
        primaryValue = ModeComponentDelegate(ChildContexts.childContext(this, "Something Went Wrong Modal", null), 1)
        leavingAppModal = ModeSwitchedComponent(ChildContexts.childContext(this, "Leaving App Modal", null), 0)
        mutableState = ModeSwitchedComponent(ChildContexts.childContext(this, "Location Services Modal", null), 1)
        state = ModeSwitchedComponent(ChildContexts.childContext(this, "No Internet Connection Modal", null), 2)
    }

    /**
     * Mode 2 setup. All four fields are assigned before the two coroutines start, so the
     * continuations that receive this find every field set.
     */
    constructor(componentContext: AppComponentContext) {
        mode = 2
        this.componentContext = componentContext
        val scope = LifecycleScopes.coroutineScope(this)
        val lazyMode = LazyMode.SYNCHRONIZED
        // Both lazy fields share one LazyMode and differ only in the 0 or 1 given to
        // ServiceProviderLambda along with this.
        primaryValue = LazyFactory.create(lazyMode, ServiceProviderLambda(this, 0))
        leavingAppModal = StateFlows.create(UiState(null, true))
        // This is an alias, not a copy. mutableState and leavingAppModal are the same object, so a
        // write through one is visible through the other.
        mutableState = leavingAppModal
        state = LazyFactory.create(lazyMode, ServiceProviderLambda(this, 1))
        // The two collectors are launched last, into the scope taken above, after every field they
        // could reach through this is assigned.
        Launcher.launch(scope, null, null, CollectFlowContinuation(this, null), 3)
        Launcher.launch(scope, null, null, CollectStateContinuation(this, null), 3)
    }

    /**
     * Mode 1 setup for the create-account form. The marker only selects this overload and its
     * value is never read; neither is dependencies.
     */
    constructor(dependencies: Dependencies, componentContext: AppComponentContext, marker: Byte) {
        mode = 1
        this.componentContext = componentContext
        leavingAppModal = ModeSwitchedComponent(ChildContexts.childContext(this, "Leaving App Modal", null), 0)
        primaryValue = "https://www.shop.example/"
        // The form starts with every text field empty.
        mutableState = StateFlows.create(
            CreateAccountState(
                "", "", true, "", null, "", null, "", null, "", null, "", null, null,
                "", null, "", null
            )
        )
        // state and mutableState end up as the same object. The form methods depend on this: they
        // read through state and write through mutableState, and a later read sees the earlier
        // write.
        state = mutableState
    }

    /**
     * Like every override below, each branch makes the same call on componentContext, so the
     * behaviour does not vary with mode.
     */
    override fun setLoading(loading: Boolean) {
        when (mode) {
            0 -> componentContext.setLoading(loading)
            1 -> componentContext.setLoading(loading)
            else -> componentContext.setLoading(loading)
        }
    }

    override fun openCategory(id: String, origin: ProductOrigin?) {
        when (mode) {
            0 -> componentContext.openCategory(id, origin)
            1 -> componentContext.openCategory(id, origin)
            else -> componentContext.openCategory(id, origin)
        }
    }

    override fun goBack() {
        when (mode) {
            0 -> componentContext.goBack()
            1 -> componentContext.goBack()
            else -> componentContext.goBack()
        }
    }

    override fun navigateTo(destination: Destination) {
        when (mode) {
            0 -> componentContext.navigateTo(destination)
            1 -> componentContext.navigateTo(destination)
            else -> componentContext.navigateTo(destination)
        }
    }

    override fun openCart() {
        when (mode) {
            0 -> componentContext.openCart()
            1 -> componentContext.openCart()
            else -> componentContext.openCart()
        }
    }

    override fun toggleFavorite(productId: String, favorite: Boolean) {
        when (mode) {
            0 -> componentContext.toggleFavorite(productId, favorite)
            1 -> componentContext.toggleFavorite(productId, favorite)
            else -> componentContext.toggleFavorite(productId, favorite)
        }
    }

    override fun openLink(link: String) {
        when (mode) {
            0 -> componentContext.openLink(link)
            1 -> componentContext.openLink(link)
            else -> componentContext.openLink(link)
        }
    }

    override fun openNotifications() {
        when (mode) {
            0 -> componentContext.openNotifications()
            1 -> componentContext.openNotifications()
            else -> componentContext.openNotifications()
        }
    }

    override fun openStoreDetails(origin: StoreSelectionOrigin, storeId: String) {
        when (mode) {
            0 -> componentContext.openStoreDetails(origin, storeId)
            1 -> componentContext.openStoreDetails(origin, storeId)
            else -> componentContext.openStoreDetails(origin, storeId)
        }
    }

    override fun showSnackBar(snackBarStateData: SnackBarStateData) {
        when (mode) {
            0 -> componentContext.showSnackBar(snackBarStateData)
            1 -> componentContext.showSnackBar(snackBarStateData)
            else -> componentContext.showSnackBar(snackBarStateData)
        }
    }

    override fun openSearch() {
        when (mode) {
            0 -> componentContext.openSearch()
            1 -> componentContext.openSearch()
            else -> componentContext.openSearch()
        }
    }

    /**
     * runOnStoreSelected is handed on unchanged. This component never invokes it itself.
     */
    override fun selectStore(storeId: String?, origin: StoreSelectionOrigin, runOnStoreSelected: () -> Unit) {
        when (mode) {
            0 -> componentContext.selectStore(storeId, origin, runOnStoreSelected)
            1 -> componentContext.selectStore(storeId, origin, runOnStoreSelected)
            else -> componentContext.selectStore(storeId, origin, runOnStoreSelected)
        }
    }

    override fun openAccount() {
        when (mode) {
            0 -> componentContext.openAccount()
            1 -> componentContext.openAccount()
            else -> componentContext.openAccount()
        }
    }

    override fun openContentLink(link: ContentModuleLink) {
        when (mode) {
            0 -> componentContext.openContentLink(link)
            1 -> componentContext.openContentLink(link)
            else -> componentContext.openContentLink(link)
        }
    }

    /**
     * successHandler is passed straight through. Whether and when it runs is left to
     * componentContext.
     */
    override fun resetPassword(email: String, successHandler: () -> Unit) {
        when (mode) {
            0 -> componentContext.resetPassword(email, successHandler)
            1 -> componentContext.resetPassword(email, successHandler)
            else -> componentContext.resetPassword(email, successHandler)
        }
    }

    override fun attachRootComponent(rootComponent: AppRootComponent) {
        when (mode) {
            0 -> componentContext.attachRootComponent(rootComponent)
            1 -> componentContext.attachRootComponent(rootComponent)
            else -> componentContext.attachRootComponent(rootComponent)
        }
    }

    override fun analytics(): AnalyticsTracker {
        return when (mode) {
            0 -> componentContext.analytics()
            1 -> componentContext.analytics()
            else -> componentContext.analytics()
        }
    }

    override fun isSignedIn(): Boolean {
        return when (mode) {
            0 -> componentContext.isSignedIn()
            1 -> componentContext.isSignedIn()
            else -> componentContext.isSignedIn()
        }
    }

    /**
     * Returns the parent's lifecycle object as is. This component holds none of its own, and the
     * same holds for stateKeeper, instanceKeeper, backHandler and contextFactory.
     */
    override fun lifecycle(): LifecycleHandle {
        return when (mode) {
            0 -> componentContext.lifecycle()
            1 -> componentContext.lifecycle()
            else -> componentContext.lifecycle()
        }
    }

    override fun stateKeeper(): SavedStateStore {
        return when (mode) {
            0 -> componentContext.stateKeeper()
            1 -> componentContext.stateKeeper()
            else -> componentContext.stateKeeper()
        }
    }

    override fun instanceKeeper(): InstanceStore {
        return when (mode) {
            0 -> componentContext.instanceKeeper()
            1 -> componentContext.instanceKeeper()
            else -> componentContext.instanceKeeper()
        }
    }

    override fun openEmailSignUp(email: String) {
        when (mode) {
            0 -> componentContext.openEmailSignUp(email)
            1 -> componentContext.openEmailSignUp(email)
            else -> componentContext.openEmailSignUp(email)
        }
    }

    override fun openProduct(productId: String, origin: ProductOrigin?, variantId: String?) {
        when (mode) {
            0 -> componentContext.openProduct(productId, origin, variantId)
            1 -> componentContext.openProduct(productId, origin, variantId)
            else -> componentContext.openProduct(productId, origin, variantId)
        }
    }

    override fun openPointsHistory(pointsHistoryLink: String) {
        when (mode) {
            0 -> componentContext.openPointsHistory(pointsHistoryLink)
            1 -> componentContext.openPointsHistory(pointsHistoryLink)
            else -> componentContext.openPointsHistory(pointsHistoryLink)
        }
    }

    override fun openAddress(addressLink: String) {
        when (mode) {
            0 -> componentContext.openAddress(addressLink)
            1 -> componentContext.openAddress(addressLink)
            else -> componentContext.openAddress(addressLink)
        }
    }

    override fun backHandler(): BackDispatcher {
        return when (mode) {
            0 -> componentContext.backHandler()
            1 -> componentContext.backHandler()
            else -> componentContext.backHandler()
        }
    }

    override fun openHome() {
        when (mode) {
            0 -> componentContext.openHome()
            1 -> componentContext.openHome()
            else -> componentContext.openHome()
        }
    }

    override fun contextFactory(): ContextFactory {
        return when (mode) {
            0 -> componentContext.contextFactory()
            1 -> componentContext.contextFactory()
            else -> componentContext.contextFactory()
        }
    }

    /**
     * Needs mode 1: the casts assume state and mutableState hold the form value, which only the
     * mode-1 constructor sets up. The password must pass all five checks. The && chain stops at
     * the first check that fails, and exactly one of two updates is applied.
     */
    fun validatePassword() {
        val password = (state as MutableValue<CreateAccountState>).current().password
        // The failure value is built on every call, even when the password passes and the value
        // goes unused.
        val failure = Failure(LocalizedString(CreateAccountActions(13)))
        val hasValidLength = InputValidation.hasValidLength(password)
        val mutable = mutableState as MutableValue<CreateAccountState>
        // For example, "Abcdefg1" has an upper-case letter, a lower-case letter and a digit, but
        // no special character, so it takes the failure branch whatever the length rule decides.
        if (hasValidLength && InputValidation.upperCasePattern.containsMatchIn(password) &&
            InputValidation.containsDigit(password) &&
            InputValidation.lowerCasePattern.containsMatchIn(password) &&
            InputValidation.specialCharPattern.containsMatchIn(password)
        ) {
            StateUpdates.update(mutable, CreateAccountActions(14))
        } else {
            StateUpdates.update(mutable, FailureReducer(failure, 25))
        }
    }

    override fun openWallet() {
        when (mode) {
            0 -> componentContext.openWallet()
            1 -> componentContext.openWallet()
            else -> componentContext.openWallet()
        }
    }

    /**
     * Mode 1 only, like the other form methods. The email is checked once, then
     * CreateAccountActions(5) is applied on success and CreateAccountActions(6) otherwise.
     */
    fun validateEmail() {
        val valid = InputValidation.isValidEmail((state as MutableValue<CreateAccountState>).current().email)
        val mutable = mutableState as MutableValue<CreateAccountState>
        if (valid) {
            StateUpdates.update(mutable, CreateAccountActions(5))
        } else {
            StateUpdates.update(mutable, CreateAccountActions(6))
        }
    }

    /**
     * Unlike the email and password checks, a failed name check applies a ComponentUpdate carrying
     * this component: 0 here and 1 for the last name. A pass applies FormUpdates(29).
     */
    fun validateFirstName() {
        val valid = NameValidator.isValid((state as MutableValue<CreateAccountState>).current().firstName)
        val mutable = mutableState as MutableValue<CreateAccountState>
        if (valid) {
            StateUpdates.update(mutable, FormUpdates(29))
        } else {
            StateUpdates.update(mutable, ComponentUpdate(this, 0))
        }
    }

    override fun applyConfig(config: RootConfig) {
        when (mode) {
            0 -> componentContext.applyConfig(config)
            1 -> componentContext.applyConfig(config)
            else -> componentContext.applyConfig(config)
        }
    }

    /**
     * Mirrors validateFirstName for lastName, applying CreateAccountActions(0) on success and
     * ComponentUpdate(this, 1) on failure.
     */
    fun validateLastName() {
        val valid = NameValidator.isValid((state as MutableValue<CreateAccountState>).current().lastName)
        val mutable = mutableState as MutableValue<CreateAccountState>
        if (valid) {
            StateUpdates.update(mutable, CreateAccountActions(0))
        } else {
            StateUpdates.update(mutable, ComponentUpdate(this, 1))
        }
    }

    /** Keeps at most ten digits and shows a full number as "(123) 456-7890". */
    fun formatPhoneNumber() {
        // Read once here. The check at the end reads through it again, after the formatted text
        // has been written.
        val current = state as MutableValue<CreateAccountState>
        val phoneNumber = current.current().phoneNumber
        val builder = StringBuilder()
        val length = phoneNumber.length
        for (i in 0 until length) {
            val charAt = phoneNumber[i]
            if (Character.isDigit(charAt)) {
                builder.append(charAt)
            }
        }
        // Every non-digit is dropped first, so spaces, brackets, dashes and a leading plus sign
        // never count toward the length limits below.
        var digits = builder.toString()
        // A leading country code 1 is dropped; other extra digits are cut from the end. For
        // example, "555-123-45678" becomes "5551234567".
        if (digits.length == 11 && digits.startsWith("1")) {
            // Only an exact 11-digit run starting with 1 loses its first digit. For example, "+1
            // (555) 123-4567" gives "15551234567" and then "5551234567".
            digits = digits.substring(1)
        } else if (digits.length > 10) {
            // Any other run longer than ten keeps its first ten digits. For example, "25551234567"
            // becomes "2555123456", later shown as "(255) 512-3456".
            digits = digits.substring(0, 10)
        }
        val digitBuilder = StringBuilder()
        val digitCount = digits.length
        for (i in 0 until digitCount) {
            val charAt = digits[i]
            if (Character.isDigit(charAt)) {
                digitBuilder.append(charAt)
            }
        }
        var formatted = digitBuilder.toString()
        // Only exactly ten digits get brackets and a dash. Shorter input is stored as bare digits,
        // so "555-12" becomes "55512", and empty input stays empty.
        if (formatted.length == 10) {
            val areaCode = formatted.substring(0, 3)
            val prefix = formatted.substring(3, 6)
            val lineNumber = formatted.substring(6)
            // With "5551234567" the pieces are "555", "123" and "4567", giving "(555) 123-4567".
            formatted = Strings.builderOf("(", areaCode, ") ", prefix, "-").append(lineNumber).toString()
        }
        val update = TextUpdate(formatted, 2)
        val mutable = mutableState as MutableValue<CreateAccountState>
        // The formatted text is written before validation, and it is written even when it equals
        // what the user typed.
        StateUpdates.update(mutable, update)
        // Reads phoneNumber back after the TextUpdate, so the result reflects what that update
        // stored. Checking before the write would validate the unformatted text.
        if (InputValidation.isValidPhoneNumber(current.current().phoneNumber)) {
            StateUpdates.update(mutable, CreateAccountActions(3))
        } else {
            StateUpdates.update(mutable, CreateAccountActions(4))
        }
    }

    override fun editAddress(addressLink: String) {
        when (mode) {
            0 -> componentContext.editAddress(addressLink)
            1 -> componentContext.editAddress(addressLink)
            else -> componentContext.editAddress(addressLink)
        }
    }

    override fun trackScreen(screenType: String) {
        when (mode) {
            0 -> componentContext.trackScreen(screenType)
            1 -> componentContext.trackScreen(screenType)
            else -> componentContext.trackScreen(screenType)
        }
    }

    /** Keeps at most five digits of the entered zip code. */
    fun formatZipCode() {
        // Mode 1 only: the cast assumes the form value made by the mode-1 constructor.
        val zipCode = (state as MutableValue<CreateAccountState>).current().zipCode
        val builder = StringBuilder()
        val length = zipCode.length
        for (i in 0 until length) {
            val charAt = zipCode[i]
            if (Character.isDigit(charAt)) {
                builder.append(charAt)
            }
        }
        var digits = builder.toString()
        // For example, "12345-6789" filters to "123456789" and is cut to "12345". "12a3" becomes
        // "123" and is kept without padding, and empty input stays empty.
        if (digits.length > 5) {
            digits = digits.substring(0, 5)
        }
        // The result is written back on every call, even when it equals the current zip code. No
        // validity update follows, unlike the phone number.
        val update = TextUpdate(digits, 0)
        StateUpdates.update(mutableState as MutableValue<CreateAccountState>, update)
    }

    override fun openOffers() {
        when (mode) {
            0 -> componentContext.openOffers()
            1 -> componentContext.openOffers()
            else -> componentContext.openOffers()
        }
    }

    override fun openSignIn(origin: AuthOrigin) {
        when (mode) {
            0 -> componentContext.openSignIn(origin)
            1 -> componentContext.openSignIn(origin)
            else -> componentContext.openSignIn(origin)
        }
    }

    override fun openSettings() {
        when (mode) {
            0 -> componentContext.openSettings()
            1 -> componentContext.openSettings()
            else -> componentContext.openSettings()
        }
    }

    override fun openScanner() {
        when (mode) {
            0 -> componentContext.openScanner()
            1 -> componentContext.openScanner()
            else -> componentContext.openScanner()
        }
    }

    override fun openStoreLocator() {
        when (mode) {
            0 -> componentContext.openStoreLocator()
            1 -> componentContext.openStoreLocator()
            else -> componentContext.openStoreLocator()
        }
    }

    /**
     * Forwarded like the other overrides. The gift card details reach componentContext unchanged.
     */
    override fun openGiftCard(giftCard: GiftCardDetails) {
        when (mode) {
            0 -> componentContext.openGiftCard(giftCard)
            1 -> componentContext.openGiftCard(giftCard)
            else -> componentContext.openGiftCard(giftCard)
        }
    }
}
