/*
 * Drives a product details screen: it keeps the wishlist icon in step with the wish manager, loads
 * a review summary and further pages of reviews, and decides whether to show onboarding tips. The
 * presenter registers as a wishlist listener when the view arrives and unregisters when the view
 * is dropped, so add and remove callbacks reach it only while a view is attached. Review
 * subscriptions go into the base presenter's composite disposable. The onboarding check runs once
 * the summary request returns a non-null response or fails, and two shared-preference flags set by
 * the dismiss methods suppress it.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.shop.presenter

import com.dorsazo.bbw.bbw_mobile_application.api.valdelio.ValdeLioManager
import com.dorsazo.bbw.bbw_mobile_application.api.lists.util.WishListListener
import com.dorsazo.bbw.bbw_mobile_application.api.lists.util.WishListManagerContract
import com.dorsazo.bbw.bbw_mobile_application.api.shop.model.ProductInventory
import com.dorsazo.bbw.bbw_mobile_application.api.shop.model.ProductItem
import com.dorsazo.bbw.bbw_mobile_application.feature.shop.ui.contract.ProductDetailsContract
import com.dorsazo.bbw.bbw_mobile_application.feature.wishlist.model.WishListItem
import com.alvenia.libs.datakit.sharedpref.LBDSharedPreferencesContract
import com.alvenia.libs.foundationkit.presenter.LBABasePresenter
import com.alvenia.libs.foundationkit.utils.LBALogging

import java.util.ArrayList

class ProductDetailsPresenter(
        private val wishManager: WishListManagerContract,
        private val valdeLioManager: ValdeLioManager,
        private val productItem: ProductItem,
        private val sharedPreferences: LBDSharedPreferencesContract) : LBABasePresenter<ProductDetailsContract>(),
        WishListListener {

    override fun deliverEmptyList() {

    }

    override fun wishListError(isNetwork: Boolean) {

    }

    override fun wishListUpdated(wishList: ArrayList<WishListItem>?) {

    }

    override fun wishListRetrieved(wishList: ArrayList<WishListItem>) {

    }

    override fun savedScansComplete(totalAdded: Int) {

    }

    /**
     * True only when inventory is present and its ats exceeds 15; ats 15 gives false, ats 16 gives
     * true, and null inventory gives false.
     */
    fun isAts(inventory: ProductInventory?): Boolean {

        return inventory != null && inventory.ats > 15
    }

    override fun onDropView() {

        // Unregistering before the base teardown stops the wish manager from calling back into
        // this presenter once its view is going away.
        wishManager.removeListener(this)
        super.onDropView()
    }

    override fun onViewReceived() {

        super.onViewReceived()
        // The listener is registered before the first icon update so later add and remove results
        // are delivered here; with no product id the icon is left untouched.
        wishManager.addListener(this)
        productItem.id?.let { itemId ->
            view?.updateWishlistIcon(wishManager.isProductSaved(itemId), false)
        }
        loadPdpReviews()
    }

    private fun loadPdpReviews() {

        productItem.id?.let {

            val disposable = valdeLioManager.getPdpReviews(it, 4).subscribe({ pdpReviewsResponse ->

                pdpReviewsResponse?.let {

                    it.results?.let {

                        if (it.isNotEmpty()) {

                            val topResult = it[0]

                            topResult?.let {

                                it.reviewStatistics?.let { statistics ->

                                    val avgRating = statistics.averageOverallRating
                                    val reviews = it.reviews
                                    val totalReviews = statistics.totalReviewCount

                                    // Reviews and rating reach the view only when all three checks
                                    // pass; an average of 0 with five reviews, or reviews with a
                                    // total of 0, shows nothing.
                                    if (avgRating > 0f &&
                                            reviews != null && reviews.isNotEmpty() && totalReviews > 0) {

                                        view?.updateReviewsAndRating(avgRating, reviews, totalReviews)
                                    }
                                }
                            }
                        }
                    }

                    // Runs whether or not statistics were shown, but only when the response itself
                    // is non-null.
                    checkForOnboardingInfo()
                }
            }, {
                // On failure the onboarding check still runs, so tips do not wait on reviews
                // loading.
                checkForOnboardingInfo()
            })

            compositeDisposable.add(disposable)
        }
    }

    fun checkForOnboardingInfo() {

        // "NEVER_SHOW_ME_TIPS" is checked first and wins over "PDP_ONBOARDING"; the view shows
        // onboarding only when neither flag is true.
        if (sharedPreferences.getBooleanValue("NEVER_SHOW_ME_TIPS")) {

            LBALogging.i("ProductDetailsPresenter", "Never show me tips logged")

        } else if (sharedPreferences.getBooleanValue("PDP_ONBOARDING")) {

            LBALogging.i("ProductDetailsPresenter", "Pdp onboarding already shown")

        } else {

            view?.showOnboardingForPdp()
        }
    }

    /**
     * The start offset goes to the manager and is passed back to the view with the page, and the
     * loading indicator is hidden on success and failure alike.
     */
    fun getReviews(start: Int) {

        productItem.id?.let {

            compositeDisposable.add(valdeLioManager.getReviews(it, start, 4).subscribe({ productDisplayPageResponse ->

                view?.hideLoadingFragment()
                if (productDisplayPageResponse != null) {
                    val productReviews = productDisplayPageResponse.results
                    val totalReviews = productDisplayPageResponse.totalResults

                    // An empty page or a zero total leaves the view unchanged.
                    if (productReviews != null && productReviews.isNotEmpty() && totalReviews > 0) {

                        view?.updateReviews(productReviews, totalReviews, start, true)
                    }
                }
            }, {
                view?.hideLoadingFragment()
            }))

        }
    }

    override fun productAdded() {

        view?.hideLoadingFragment()
        view?.updateWishlistIcon(true, true)
    }

    override fun productAddedError(isNetwork: Boolean, errorCode: Int) {

        view?.hideLoadingFragment()
        // The add failed, so the icon returns to unsaved; network failures get the internet
        // message and all others the wishlist message.
        view?.updateWishlistIcon(false, false)

        if (isNetwork) {
            view?.showInternetError()

        } else {

            view?.showWishlistError()
        }
    }

    override fun productRemoved() {

        view?.hideLoadingFragment()
        view?.updateWishlistIcon(false, true) }

    override fun productRemovedError(isNetwork: Boolean, errorCode: Int) {

        view?.hideLoadingFragment()
        // The removal failed, so the icon returns to saved.
        view?.updateWishlistIcon(true, false)

        if (isNetwork) {
            view?.showInternetError()

        } else {

            view?.showWishlistError()
        }
    }

    fun toggleWishList() {

        productItem.id?.let {

            // Removal uses the listProductId of the stored wish item rather than the product id;
            // if that item or its listProductId is null, nothing is removed.
            if (wishManager.isProductSaved(it)) {

                wishManager.retrieveWishItem(it)?.listProductId?.let {

                    wishManager.removeProduct(it, WishListManagerContract.FromScreen.PRODUCT_DETAIL_ACTIVITY)
                }

            } else {

                wishManager.addProduct(productItem)
            }
        }
    }

    fun neverShowOnBoarding() {

        // This flag overrides the per-screen flag in checkForOnboardingInfo.
        sharedPreferences.saveBooleanValue("NEVER_SHOW_ME_TIPS", true)
        view?.dismissOnboarding()
    }

    fun updatePdpOnBoarding() {

        // Sets the per-screen flag so this screen's onboarding is not shown again.
        sharedPreferences.saveBooleanValue("PDP_ONBOARDING", true)
        view?.dismissOnboarding()
    }
}
