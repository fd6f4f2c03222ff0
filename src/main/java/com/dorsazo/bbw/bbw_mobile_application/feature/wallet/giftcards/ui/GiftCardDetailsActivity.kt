/*
 * Shows a swipeable pager of gift cards and handles the actions taken on them, with a view model
 * supplying the data through observed LiveData. onCreate registers the observers before asking the
 * view model whether the PIN must be unmasked, so a PIN request reaches showPinLogin, which opens
 * the login screen; onActivityResult later redisplays the cached cards. Each emitted card list
 * rebuilds the pager adapter and jumps to the position passed in the launching intent. A remove
 * event asks for confirmation before deleting, and a refresh event closes the screen with result
 * code 101. The card list, position, pager state and label config survive recreation through the
 * saved instance state.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import com.dorsazo.bbw.R
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.ui.GiftCardAdapter as GiftCardPagerAdapter
import com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.viewmodel.GiftCardDetailViewModel as GiftCardViewModel
import com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWLabelConfig as AppConfig
import j4.Navigator
import com.dorsazo.bbw.bbw_mobile_application.common.ui.activities.DetailsActivity as BaseActivity
import com.dorsazo.bbw.bbw_mobile_application.api.giftcard.model.LBAGiftCardBody as GiftCard
import m4.HtmlTextUtils
import m4.LocaleUtils
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.ViewModelProviderFactory as AppViewModelFactory
import com.dorsazo.bbw.bbw_mobile_application.analytics.AnalyticsAttributeSet as EventParams

class GiftCardDetailsActivity : BaseActivity() {

    private var pagerAdapter: GiftCardPagerAdapter? = null
    /**
     * Cached list, reused by onResume and by the post-login redisplay, and saved across
     * recreation.
     */
    private var giftCards: ArrayList<GiftCard>? = null
    private var selectedPosition = 0
    private var labelConfig: AppConfig? = null
    /**
     * True while the login screen is open, so onResume does not redisplay the cards before the
     * login result arrives.
     */
    private var isPinShowing = false

    private val viewModel: GiftCardViewModel by viewModels {
        AppViewModelFactory(BBWApplication.getInstance())
    }

    private fun showRemoveConfirmation(card: GiftCard) {
        val onClickListener = View.OnClickListener { view ->
            alertDialog?.dismiss()
            val btnSubmit = alertDialog?.getButton(android.app.AlertDialog.BUTTON_POSITIVE)
            // Both dialog buttons share this listener; only the confirm button removes the card
            if (view === btnSubmit) {
                analyticsTracker.trackCustomEvent("Remove GC Selected")
                viewModel.deleteGiftCard(card)
            }
        }

        // The same listener serves both the positive and the negative button, and the title is
        // null.
        showAlertDialog(
            null,
            getString(R.string.msg_info),
            getString(R.string.button_ok).uppercase(LocaleUtils.getLocale()),
            getString(R.string.button_cancel).uppercase(LocaleUtils.getLocale()),
            onClickListener,
            onClickListener
        )
    }

    private fun showPinLogin() {
        isPinShowing = true
        analyticsTracker.trackScreen("showPin")
        val bundle = Bundle()
        // The login result comes back through onActivityResult, where EXTRA_LOGIN_RESULT decides
        // whether the cards are redisplayed.
        bundle.putInt("EXTRA_STATE", 1010)
        Navigator.open(
            this,
            "ACTIVITY_LOGIN",
            bundle,
            1,
            1
        )
    }

    private fun observeViewModel() {
        viewModel.showBBWLabelConfigData.observe(this) { config -> labelConfig = config }
        viewModel.loading.observe(this) { isLoading ->
            if (isLoading != null) {
                if (isLoading) showProgress() else hideProgress()
            }
        }
        // The observer only passes true, so only the no-internet branch of showServerError is
        // reached from here.
        viewModel.showErrorMessage.observe(this) { isError -> if (isError != null && isError) showServerError(isError) }
        viewModel.refreshGCFragment.observe(this) { finishWithResult() }
        viewModel.showGiftCards.observe(this) { cards -> displayGiftCards(cards) }
        viewModel.giftCardRemoveEvent.observe(this) { card -> showRemoveConfirmation(card) }
        viewModel.requestToShowPin.observe(this) { showPinLogin() }
    }

    override fun getItemType(): String =
        getString(R.string.cd_gift_card)

    override fun performOnPositionChanged(currentModule: Int) {
        // A null list or an out-of-range index returns without tracking anything.
        val card = giftCards?.getOrNull(currentModule) ?: return
        // Only the card type and its amount are read, as its type and balance.
        val (_, _, cardType, _, balance) = card
        // Any type other than "egiftcard" is reported as physical.
        val giftCardType = if (cardType == "egiftcard") "E-Gift Card" else "Physical Gift Card"
        val params = EventParams()
        // Balance is added only when an amount is present, formatted as a price.
        balance?.amount?.toDouble()?.let {
            params.put("Balance", HtmlTextUtils.formatPrice(it))
        }
        // Reported 1-based: index 0 is sent as "1".
        params.put("Module Position", (currentModule + 1).toString())
        // The list cannot be null here because of the early return above, so this is its real
        // size.
        params.put("Total Tile Modules Displayed", giftCards?.size.toString())
        params.put("Type", giftCardType)
        analyticsTracker.trackCustomEvent("GC Tile Selected", params)
    }

    fun finishWithResult() {
        val resultIntent = Intent()
        // The empty intent carries no data, so callers can only check the 101 code.
        setResult(101, resultIntent)
        finish()
    }

    fun displayGiftCards(giftCards: ArrayList<GiftCard>?) {
        // Without a launching intent there is no selected position to read, so the screen closes.
        if (intent == null) {
            finish()
            return
        }
        this.giftCards = giftCards
        // Re-read from the intent on every display: an extra of 2 with three cards shows the third
        // card, and a missing extra shows the first.
        selectedPosition = intent.getIntExtra("EXTRA_SELECTED_POSITION", 0)
        // The adapter receives whatever labelConfig is held at this moment, so a config that
        // arrives later is not seen until the next display.
        pagerAdapter = GiftCardPagerAdapter(this, giftCards, labelConfig, viewModel)
        parentBinding?.pager?.adapter = pagerAdapter
        parentBinding?.pager?.currentItem = selectedPosition
        setDescriptionNavigationView(selectedPosition)
        if (giftCards != null) {
            // Dots appear only for two or more cards, and a null list leaves them unchanged.
            setDotsView(giftCards.size > 1)
        }
        configureToolbar()
        pagerAdapter?.notifyDataSetChanged()
        // No page change is reported when the first page is shown, so track it here
        if (selectedPosition == 0) {
            parentBinding?.pager?.currentItem?.let { performOnPositionChanged(it) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        isPinShowing = false
        // Reload the cards after a successful login
        if (resultCode == Activity.RESULT_OK && (data != null && data.getBooleanExtra(
                "EXTRA_LOGIN_RESULT",
                false
            ))
        ) {
            // Reuses the cached list rather than asking the view model for new data.
            displayGiftCards(giftCards)
        }
    }

    private fun configureToolbar() {
        setToolbarEnabled(true)
        setToolbarBackEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarBackEnabled(true)
        setToolbarTitle(getString(R.string.gift_card).lowercase(LocaleUtils.getLocale()))

        observeViewModel()
        // Called after the observers are registered so that a PIN request already has a listener.
        viewModel.isRequiredToUnMaskedPin()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        analyticsTracker.trackScreen("Gift Card Details")
        val headerBinding = parentBinding?.incAppToolbar
        val headerContainer: FrameLayout? = headerBinding?.appHomeBack
        // Enlarges the touch target of the toolbar back button, the same view that gets the
        // content description below.
        increaseTouchArea(headerContainer)
        val leftBtn: FrameLayout? = parentBinding?.incAppToolbar?.appHomeBack
        leftBtn?.contentDescription = getString(R.string.cd_back_to_gift_cards)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        giftCards =
            savedInstanceState.getParcelableArrayList("EXTRA_GIFT_CARDS_LIST")
        labelConfig =
            savedInstanceState.getParcelable("EXTRA_BBW_LABEL_CONFIG")
        selectedPosition = savedInstanceState.getInt("EXTRA_SELECTED_POSITION")
        // The adapter is created here only when none exists, and it is attached to the pager
        // later, in displayGiftCards.
        if (pagerAdapter == null) {
            pagerAdapter = GiftCardPagerAdapter(this, giftCards, labelConfig, viewModel)
        }
        // Pager state is restored from the key written in onSaveInstanceState.
        parentBinding?.pager?.onRestoreInstanceState(
            savedInstanceState.getParcelable<Parcelable>("EXTRA_PAGER_INFO")
        )
        pagerAdapter?.notifyDataSetChanged()
        // Called after the fields are restored, so they are set before the base class restores its
        // own state.
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Redisplays only when cards were shown before, no login is in progress and the view model
        // is not loading.
        if (pagerAdapter != null && !isPinShowing && viewModel.loading.value != true) {
            displayGiftCards(giftCards)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArrayList("EXTRA_GIFT_CARDS_LIST", giftCards)
        outState.putInt("EXTRA_SELECTED_POSITION", selectedPosition)
        outState.putParcelable(
            "EXTRA_PAGER_INFO",
            parentBinding?.pager?.onSaveInstanceState()
        )
        // Written only when present, so a restore without it leaves labelConfig null.
        if (labelConfig != null) {
            outState.putParcelable(
                "EXTRA_BBW_LABEL_CONFIG",
                labelConfig
            )
        }
    }

    /**
     * True shows the no-internet error dialog, and false shows a generic server error with one
     * dismiss button.
     */
    fun showServerError(isAuthentication: Boolean) {
        if (isAuthentication) {
            showErrorDialog(getString(R.string.no_internet_dialog_message))
        } else {
            showAlertDialog(
                null,
                getString(R.string.generic_server_error_message),
                getString(R.string.button_dismiss).uppercase(LocaleUtils.getLocale()),
                null,
                View.OnClickListener { dismissAlertDialog() },
                null
            )
        }
    }

    /**
     * Location label this screen returns to the base class.
     */
    override fun getLocationForRewardsCard(): String =
        "Gift Cards Details"

    companion object
}
