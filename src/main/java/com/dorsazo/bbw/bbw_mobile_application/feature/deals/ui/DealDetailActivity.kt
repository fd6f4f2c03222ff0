/*
 * Shows deals as swipeable detail pages. onCreate reads the start position and nav path from the
 * intent, gives the nav path to the view model, asks it to load offer and reward data, and then
 * observes its deal list. Each list it emits replaces the stored list, gets a fresh inner pager
 * adapter and moves the pager to the stored position. The adapter inflates one page per deal and
 * shows or hides the button, terms title, terms body and image based on which fields the deal's
 * module item has. The list, position and pager state are written to the instance bundle and read
 * back from it.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.deals.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.dorsazo.bbw.R
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import j4.Navigator
import com.dorsazo.bbw.bbw_mobile_application.common.ui.activities.DetailsActivity as BaseActivity
import m4.HtmlTextUtils
import com.dorsazo.bbw.bbw_mobile_application.common.view.helper.UIHelper
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.ViewModelProviderFactory as AppViewModelFactory
import com.dorsazo.bbw.bbw_mobile_application.wallet.model.RewardsOrOfferWrapper as Deal
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutDealDetailItemBinding as DealDetailItemBinding
import x3.ImageUrlResolver
import com.dorsazo.bbw.bbw_mobile_application.feature.deals.viewmodel.DealDetailActivityViewModel as DealDetailViewModel
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleImage as ImageAsset

class DealDetailActivity : BaseActivity() {

    companion object {
        /**
         * Builds the extras that onCreate reads, so these keys must match the ones read there.
         */
        fun prepareBundle(selectedPosition: Int, navPath: String?) = Bundle().apply {
            putString("NAV_PATH", navPath)
            putInt("EXTRA_SELECTED_POSITION", selectedPosition)
        }
    }

    /**
     * The factory is built from the application instance, and the view model is scoped to this
     * activity.
     */
    private val viewModel by viewModels<DealDetailViewModel> { AppViewModelFactory(BBWApplication.getInstance()) }

    private var pagerAdapter: DealPagerAdapter? = null
    private var deals: ArrayList<Deal>? = null
    private var selectedPosition = 0
    private var navPath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setHomeButtonEnabled(false)
        setToolbarTitle(getString(R.string.deal_title))

        // If the position extra is missing it defaults to 0, which is the first page.
        intent?.let {
            navPath = it.getStringExtra("NAV_PATH")
            selectedPosition = it.getIntExtra("EXTRA_SELECTED_POSITION", 0)
        }

        viewModel.navPath = navPath
        viewModel.retrieveOfferRewardsData()
        // Every list delivered here goes through setDeals, which rebuilds the adapter rather than
        // updating it.
        viewModel.setDealToAdapter.observe(this) { deals -> setDeals(deals) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super so the view model can drop the listener it holds once the activity is
        // torn down.
        viewModel.removeListener()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        analyticsTracker.trackScreen(getLocationForRewardsCard())
    }

    /**
     * Restores the list and position before super, then creates an adapter if none exists and
     * notifies it so its count is read again from the restored list.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        deals = savedInstanceState.getParcelableArrayList("DEALS_LIST")
        selectedPosition = savedInstanceState.getInt("EXTRA_SELECTED_POSITION")

        parentBinding?.pager?.onRestoreInstanceState(savedInstanceState.getParcelable("EXTRA_PAGER_INFO"))
        if (pagerAdapter == null) {
            pagerAdapter = DealPagerAdapter()
        }
        pagerAdapter?.notifyDataSetChanged()
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArrayList("DEALS_LIST", deals)
        // The pager's current page is read only when its adapter has at least one item, so an
        // empty or unattached pager keeps the last stored position instead of overwriting it; a
        // pager left on page 3 saves 3.
        parentBinding?.pager?.takeIf { (it.adapter?.count ?: 0) > 0 }?.let { selectedPosition = it.currentItem }
        outState.putInt("EXTRA_SELECTED_POSITION", selectedPosition)
        outState.putParcelable("EXTRA_PAGER_INFO", parentBinding?.pager?.onSaveInstanceState())
    }

    override fun getLocationForRewardsCard(): String = "Deal Details"

    override fun getItemType(): String = getString(R.string.cd_deal)

    /**
     * A new adapter is created for each list, so pages built from an earlier list are dropped.
     * With a null list the count is 0 and the dots are left as they were; two or more deals turn
     * the dots on.
     */
    private fun setDeals(deals: ArrayList<Deal>?) {
        this.deals = deals
        pagerAdapter = DealPagerAdapter()
        parentBinding?.pager?.adapter = pagerAdapter
        parentBinding?.pager?.currentItem = selectedPosition
        this.deals?.let {
            setDotsView(it.size > 1)
        }
    }

    private inner class DealPagerAdapter : PagerAdapter() {
        private val inflater = LayoutInflater.from(this@DealDetailActivity)

        /**
         * A null list gives zero pages.
         */
        override fun getCount(): Int = deals?.size ?: 0

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val itemBinding = DataBindingUtil.inflate<DealDetailItemBinding>(
                inflater, R.layout.layout_deal_detail_item, container, false
            )

            deals?.let { deals ->
                val deal = deals[position]
                val moduleItem = deal.moduleItem

                // The body link is used ahead of the first CTA, and the button is hidden only when
                // both are absent; a null or empty CTA text keeps the layout's own button label.
                val cta = moduleItem?.bodyLink ?: moduleItem?.ctas?.firstOrNull()
                if (cta != null) {
                    itemBinding.button.visibility = View.VISIBLE
                    cta.text?.takeIf { it.isNotEmpty() }?.let { itemBinding.button.text = it }
                    itemBinding.button.setOnClickListener {
                        val extras = Bundle()
                        // The click passes the chosen CTA's link under EXTRA_CTA to the dashboard.
                        extras.putParcelable("EXTRA_CTA", cta.link)
                        Navigator.navigateTo(this@DealDetailActivity, "ACTIVITY_DASHBOARD", extras, 0)
                    }
                } else {
                    itemBinding.button.visibility = View.GONE
                }

                // Each terms section is hidden when its text is null or empty; otherwise it is
                // shown and rendered from HTML.
                if (moduleItem?.textSubHead.isNullOrEmpty()) {
                    itemBinding.termsTitle.visibility = View.GONE
                } else {
                    itemBinding.termsTitle.visibility = View.VISIBLE
                    itemBinding.termsTitle.text = HtmlTextUtils.fromHtml(moduleItem?.textSubHead)
                }

                if (TextUtils.isEmpty(moduleItem?.textBody)) {
                    itemBinding.termsBody.visibility = View.GONE
                } else {
                    itemBinding.termsBody.visibility = View.VISIBLE
                    itemBinding.termsBody.text = HtmlTextUtils.fromHtml(moduleItem?.textBody)
                }

                // Size the image to the screen width, keeping its aspect ratio
                val images = moduleItem?.images
                if (!images.isNullOrEmpty()) {
                    val image: ImageAsset = images[0]
                    // Only the first image is used. A scaled height of zero or less leaves the
                    // view's layout height as it is.
                    val scaledHeight = UIHelper.getScaledHeight(
                        image.height, image.width, UIHelper.getWindowWidth(this@DealDetailActivity)
                    )
                    if (scaledHeight > 0) {
                        val layoutParams = itemBinding.dealImage.layoutParams
                        layoutParams.height = scaledHeight
                        itemBinding.dealImage.layoutParams = layoutParams
                    }
                    val url = ImageUrlResolver.resolve(image.src, this@DealDetailActivity)
                    itemBinding.dealImage.setRetainedImage(url)
                    // Alt text takes priority over the image description; if both are empty, the
                    // content description is not touched.
                    if (!image.alt.isNullOrEmpty()) {
                        itemBinding.dealImage.contentDescription = image.alt
                    } else if (!image.imageDescription.isNullOrEmpty()) {
                        itemBinding.dealImage.contentDescription = image.imageDescription
                    }
                }
            }
            // The page root is both added to the container and returned as the page key, which is
            // why isViewFromObject compares by identity and destroyItem casts the key back to a
            // View to remove it.
            container.addView(itemBinding.root)
            return itemBinding.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj
    }
}
