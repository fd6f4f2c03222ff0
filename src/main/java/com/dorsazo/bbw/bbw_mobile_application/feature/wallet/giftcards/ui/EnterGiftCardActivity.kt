/*
 * Screen where the user enters a gift card. Its layout is bound to a shared view model through
 * data binding. Observers attached in onCreate react to three view model streams: a loading flag
 * that drives the progress UI, an alert string shown inline or as a dialog, and an added card
 * number that ends the screen. The toolbar's back icon closes the screen, and its bag icon opens
 * the dashboard on the Shop menu.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.dorsazo.bbw.bbw_mobile_application.common.app.BaseActivity
import com.dorsazo.bbw.bbw_mobile_application.databinding.ActivityEnterGcScreenBinding as EnterGiftCardBinding
import com.dorsazo.bbw.R
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.ViewModelProviderFactory as AppViewModelFactory
import m4.LocaleUtils
import j4.Navigator
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBAMenuItem
import com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.viewmodel.EnterGiftCardViewModel as GiftCardViewModel

/**
 * Gift card entry screen. It reports back through setResult with the added card's number (the view
 * model reports no other success).
 */
class EnterGiftCardActivity : BaseActivity(), View.OnClickListener {
    private var binding: EnterGiftCardBinding? = null
    /**
     * The factory is built from the application instance, and the view model is created on first
     * access, which here is setViewModel in onCreate.
     */
    private val viewModel by viewModels<GiftCardViewModel> {
        AppViewModelFactory(
            BBWApplication.getInstance()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_enter_gc_screen)
        binding?.incAppToolbar?.appHomeBack?.visibility = View.VISIBLE
        increaseTouchArea(binding?.incAppToolbar?.appHomeBack)
        // The heading is lowercased with the app's locale rather than the device default.
        binding?.incAppToolbar?.txtHeading?.text = getString(R.string.gift_card).lowercase(LocaleUtils.getAppLocale())
        binding?.incAppToolbar?.appHomeBack?.setOnClickListener(this)
        binding?.incAppToolbar?.bagHolder?.setOnClickListener(this)
        binding?.incAppToolbar?.appHomeBack?.contentDescription =
            getString(R.string.cd_back_to_gift_cards_button)
        // The view model is bound to the layout before the LiveData observers are attached.
        binding?.setViewModel(viewModel)
        observeViewModel()
        setupBaseObservers()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        analyticsTracker.trackScreen("Load a Gift Card")
    }

    private fun observeViewModel() {
        // Both the global progress indicator and the addWallet button spinner follow this single
        // flag.
        viewModel.loading.observe(this, Observer { isLoading: Boolean ->
            if (isLoading) {
                showLoadingState()
            } else {
                hideLoadingState()
            }
        })
        // A non-null value becomes the inline error text. A null value hides that block and shows
        // a generic server error dialog instead.
        viewModel.showAlert.observe(this, Observer { cardNumber: String? ->
            showCardNumber(cardNumber)
        })
        // Null emissions are ignored, so only a real card number closes the screen.
        viewModel.showAddedCard.observe(this, Observer { cardNumber: String? ->
            if (cardNumber != null) {
                returnCardNumber(cardNumber)
            }
        })
    }

    private fun returnCardNumber(cardNumber: String) {
        val result = Intent().apply {
            putExtra("EXTRA_GC_CARD_NUMBER", cardNumber)
        }
        // Callers must check for result code 100 and the "EXTRA_GC_CARD_NUMBER" extra to read the
        // card.
        setResult(100, result)
        finish()
    }

    private fun showCardNumber(cardNumber: String?) {
        if (cardNumber != null) {
            binding?.giftCardError?.highLevelErrorText?.text = cardNumber
            binding?.giftCardError?.root?.visibility = View.VISIBLE
        } else {
            binding?.giftCardError?.root?.visibility = View.GONE
            val title = resources.getString(R.string.generic_server_error_message)
            val button = getString(R.string.button_dismiss)
            showAlertDialog(
                null,
                title,
                button,
                null,
                View.OnClickListener { dismissAlertDialog() },
                null
            )
        }
    }

    private fun showLoadingState() {
        showProgress()
        binding?.addWallet?.showLoading()
    }

    private fun hideLoadingState() {
        hideProgress()
        binding?.addWallet?.stopLoading()
    }

    private fun onSubmitSuccess() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onClick(view: View) {
        // Views are matched by reference against the included toolbar's back and bag views, so
        // clicks from any other view do nothing.
        if (binding?.incAppToolbar?.appHomeBack == view) {
            this.finish()
        } else if (binding?.incAppToolbar?.bagHolder == view) {
            // The dashboard is opened with the Shop menu type under "EXTRA_NAV_TYPE".
            Navigator.navigateTo(this, "ACTIVITY_DASHBOARD", Bundle().apply { putParcelable("EXTRA_NAV_TYPE", LBAMenuItem.NavMenuItemType.Shop) }, 0)
        }
    }
}
