/*
 * Shows a swipeable pager of offer or reward details, with titles, analytics names and
 * descriptions chosen by detailType. The list, start position and type come from saved state when
 * the activity is recreated, otherwise from the intent extras built by prepareIntent. Each list
 * the view model emits goes through setOffers, which builds the adapter, moves to the start page
 * and sets the barcode-driven card state. Page selections update position, that card state and the
 * adapter's copy status, and onSaveInstanceState writes the same keys back for the next onCreate.
 */
package com.dorsazo.bbw.bbw_mobile_application.wallet.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.viewpager.widget.ViewPager
import com.dorsazo.bbw.R
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.ui.activities.DetailsActivity as BaseActivity
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.ViewModelProviderFactory as AppViewModelFactory
import com.dorsazo.bbw.bbw_mobile_application.wallet.model.RewardsOrOfferWrapper as Deal
import com.dorsazo.bbw.bbw_mobile_application.wallet.ui.WalletOfferAndRewardsDetailsAdapter as OffersPagerAdapter
import com.dorsazo.bbw.bbw_mobile_application.wallet.viewmodel.WalletOffersRewardsDetailsViewModel as OffersViewModel
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAAssociatedOffer as Offer

class WalletOffersAndRewardsDetailsActivity : BaseActivity(), ViewPager.OnPageChangeListener {
    /**
     * Replaced on each view-model emission, and read by showBarCodeAt and onSaveInstanceState.
     */
    private var offers: ArrayList<Deal>? = null
    /**
     * Current page index, restored on creation and updated on every page selection.
     */
    private var position: Int = 0
    // 101 for offers, 102 for rewards
    private var detailType: Int = 0
    private var barCodeVisible = false
    private var pagerAdapter: OffersPagerAdapter? = null
    private val viewModel: OffersViewModel by viewModels {
        AppViewModelFactory(
            BBWApplication.getInstance()
        )
    }
    override fun getItemType(): String {
        // Any type other than 101, including the default 0, is labelled as a reward.
        return if(detailType == 101) getString(R.string.cd_offer) else getString(R.string.cd_reward)
    }
    override fun getLocationForRewardsCard(): String {
        return if(detailType == 101) "Offers Details" else "Rewards Details"
    }

    /**
     * Stores the result in barCodeVisible as well as returning it, so the flag follows the last
     * offer checked.
     */
    private fun checkBarCode(offer: Offer): Boolean {
        if (offer.barCode == null && offer.barCode.isNullOrEmpty()) {
            barCodeVisible = false
            return false
        } else {
            barCodeVisible = true
            return true
        }
    }

    private fun setOffers(offersList: ArrayList<Deal>?) {
        offers = offersList
        if(!offersList.isNullOrEmpty()) {
            pagerAdapter = OffersPagerAdapter(this, offersList, detailType)
            parentBinding?.pager?.adapter = pagerAdapter
            parentBinding?.pager?.addOnPageChangeListener(this)
            // The position wraps by modulo: position 7 with 5 items selects page 2. Position 0
            // leaves the pager on its first page.
            if (position > 0) {
                parentBinding?.pager?.currentItem = position % offersList.size
            }
            // Called directly because, when position is 0, currentItem is never set, so no page
            // selection reports the first page.
            showBarCodeAt(position % offersList.size)
            // Dots are shown only when there is more than one page.
            setDotsView(offersList.size > 1)
        }else{
            finish()
        }
    }

    /**
     * The index must lie within offers. An entry without associatedOffer leaves the card state
     * unchanged, and a null or empty barcode disables the card.
     */
    private fun showBarCodeAt(index: Int) {
        val offer = offers?.get(index)?.associatedOffer
        if (offer != null) {
            if (offer.barCode == null || offer.barCode?.isEmpty() == true) {
                barCodeVisible = false
                setMyCardEnabled(barCodeVisible)
            } else {
                setMyCardEnabled(checkBarCode(offer))
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {
        this.position = position
        showBarCodeAt(position)
        pagerAdapter?.let {
            // Relies on each page view being tagged "page_adapter_tag" plus its index; the view is
            // null when no child carries that tag.
            val view = parentBinding?.pager?.findViewWithTag<View>("page_adapter_tag" + position)
            it.resetCopyStatusIfRequired(position, view)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarBackEnabled(true)
        // Saved state takes priority over the intent, so a recreated screen keeps the user's page
        // rather than the launch position.
        if (savedInstanceState != null) {
            offers = savedInstanceState.getParcelableArrayList(KEY_OFFERS)
            position = savedInstanceState.getInt(KEY_POSITION)
            parentBinding?.pager?.onRestoreInstanceState(savedInstanceState.getParcelable(KEY_PAGER_POSITION))
            detailType = savedInstanceState.getInt(KEY_TYPE, 0)
        } else {
            intent?.let {
                offers = it.getParcelableArrayListExtra(KEY_OFFERS)
                position = it.getIntExtra(KEY_POSITION, 0)
                detailType = it.getIntExtra(KEY_TYPE, 0)
            }
        }
        // Only whether a list was supplied is passed. The list itself reaches the screen only
        // through offersList emissions.
        viewModel.init(detailType, offers != null)
        viewModel.offersList.observe(this) { result ->
            result?.let {
                setOffers(it)
            }
        }

        parentBinding?.incAppToolbar?.appHomeBack?.setOnClickListener { finish() }
        // Types other than 101 and 102 get no title, no screen tracking and no back-button
        // description.
        when(detailType) {
            101 -> {
                setToolbarTitle(getString(R.string.offer_details_header))
                analyticsTracker.trackScreen("Offer Details")
                parentBinding?.incAppToolbar?.appHomeBack?.contentDescription = getString(R.string.cd_back_to_offers_button)
            }
            102 -> {
                setToolbarTitle(getString(R.string.deal_details_header))
                analyticsTracker.trackScreen("Reward Detail")
                parentBinding?.incAppToolbar?.appHomeBack?.contentDescription = getString(R.string.cd_back_to_rewards_button)
            }
        }

        // Uses the restored or launch position, before any list has been emitted.
        setDescriptionNavigationView(position)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArrayList(KEY_OFFERS, offers)
        outState.putInt(KEY_POSITION, position)
        outState.putInt(KEY_TYPE, detailType)
        val state = parentBinding?.pager?.onSaveInstanceState()
        outState.putParcelable(KEY_PAGER_POSITION, state)
    }

    companion object {
        private const val KEY_OFFERS = "EXTRA_OFFERS_LIST"
        private const val KEY_POSITION = "EXTRA_POSITION"
        private const val KEY_PAGER_POSITION = "EXTRA_PAGER_INFO"
        private const val KEY_TYPE = "EXTRA_DETAIL_TYPE"

        /**
         * Returns a Bundle, not an Intent. It must be added to the launching intent's extras,
         * because onCreate reads these keys from those extras.
         */
        fun prepareIntent(offers: ArrayList<Deal>?, position: Int, type: Int): Bundle {
            return Bundle().apply {
                putParcelableArrayList(KEY_OFFERS, offers)
                putInt(KEY_POSITION, position)
                putInt(KEY_TYPE, type)
            }
        }
    }
}
