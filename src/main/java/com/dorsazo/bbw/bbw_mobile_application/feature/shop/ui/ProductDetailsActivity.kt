/*
 * Shows one product's details: name, image, price, stock, badge, collapsible description sections,
 * rating and a paged review list, with wishlist, share and shop actions. The activity reads the
 * product and entry data from its intent, builds a presenter around it and binds the static fields
 * at once. It attaches the presenter in onPostCreate and detaches it in onDestroy. Between those
 * calls the presenter pushes ratings, review pages, wishlist state, onboarding and errors back
 * through the ProductView callbacks. Review paging is kept in reviewStart, which moves in steps of
 * four and is restored after recreation.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.shop.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.dorsazo.bbw.R
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.view.OnboardingView
import com.valdelio.bvandroidsdk.Badge
import com.valdelio.bvandroidsdk.Review
import io.embrace.android.embracesdk.ViewSwazzledHooks
import j4.Navigator
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import com.dorsazo.bbw.bbw_mobile_application.api.shop.model.ProductItem as WishlistProductItem
import com.dorsazo.bbw.bbw_mobile_application.common.ui.fragments.OnboardingDialogFragment as OnboardingDialog
import com.dorsazo.bbw.bbw_mobile_application.common.utils.DateUtils
import m4.HtmlTextUtils
import m4.LocaleUtils
import com.dorsazo.bbw.bbw_mobile_application.feature.shop.presenter.ProductDetailsPresenter as ProductPresenter
import com.dorsazo.bbw.bbw_mobile_application.common.app.BaseActivity
import com.dorsazo.bbw.bbw_mobile_application.feature.shop.ui.contract.ProductDetailsContract as ProductView
import com.dorsazo.bbw.bbw_mobile_application.databinding.ActivityPdpLayoutBinding
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutPdpProductReviewItemBinding as ReviewItemBinding
import com.dorsazo.bbw.bbw_mobile_application.analytics.AnalyticsAttributeSet as AnalyticsParams
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleLink as CtaLink

class ProductDetailsActivity : BaseActivity(), ProductView, View.OnClickListener, OnboardingView.OnClickCallbackListener {

    companion object {

        /**
         * Builds the intent extras this activity reads in onCreate; the four keys here must match
         * the keys read there and in onSaveInstanceState.
         */
        fun createArgs(product: WishlistProductItem, parentCategory: String, pdpHeader: String, pdpEntry: String) = Bundle().apply {
            putParcelable("EXTRA_PRODUCT", product)
            putString("EXTRA_PARENT_CATEGORY", parentCategory)
            putString("EXTRA_PDP_HEADER", pdpHeader)
            putString("EXTRA_PDP_ENTRY", pdpEntry)
        }
    }

    /**
     * Compared with getHookFlag() in onClick; because getHookFlag returns this same field, the two
     * values match and the pre-click hook runs before handleClick.
     */
    private var clickHookId: Long = 2986454910

    private lateinit var binding: ActivityPdpLayoutBinding

    private var presenter: ProductPresenter? = null
    private var pdpHeader: String? = null
    private var parentCategory: String? = null
    private var product: WishlistProductItem? = null
    /**
     * Zero-based index of the first review on the current page; the pagination buttons move it by
     * four, and updateReviews sets it once a page is shown.
     */
    private var reviewStart = 0
    private var onboardingDialog: OnboardingDialog? = null
    /**
     * The single description body that is open at the moment, or null; expandView collapses it
     * before opening another, so at most one section stays open.
     */
    private var expandedView: View? = null
    /**
     * Used by openShopTab for its tracking tag; it keeps this scan default when the intent has no
     * extras or the key is absent.
     */
    private var pdpEntry = "PDP_ENTRY_SCAN"

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // The binding must exist before anything below, because bindProduct and the click wiring
        // both read its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pdp_layout)

        val application = BBWApplication.getInstance()
        increaseTouchArea(binding.btnCloseBtn)
        binding?.btnCloseBtn?.setOnClickListener {
            onBackPressed()
        }
        intent?.apply {
            pdpHeader = getStringExtra("EXTRA_PDP_HEADER")
            extras?.let {
                pdpEntry = it.getString("EXTRA_PDP_ENTRY", "PDP_ENTRY_SCAN")
            }
            // Without a product no presenter is created and the activity finishes; the remaining
            // lines still run on the bound layout until the activity is torn down.
            product = getParcelableExtra("EXTRA_PRODUCT")
            product?.let {
                // The presenter is built before bindProduct runs, because bindProduct reads
                // presenter.isAts for the stock state and the badge.
                presenter = ProductPresenter(application.wishListManager, application.valdeLioManager, it, application.lbDataKit.sharedPreferences)
                parentCategory = intent.getStringExtra("EXTRA_PARENT_CATEGORY")
                bindProduct(it)
            }
                    ?: run {
                        finish()
                    }

        }

        // Only the review offset is taken from saved state; updateReviewsAndRating uses a non-zero
        // value to ask the presenter for that page again.
        if (savedInstanceState != null) {
            reviewStart = savedInstanceState.getInt("EXTRA_PDP_REVIEW_START")
        }

        increaseTouchArea(binding.wishListImage)

        binding?.apply {
            wishListImage.setOnClickListener(this@ProductDetailsActivity)
            txtPaginationLast.setOnClickListener(this@ProductDetailsActivity)
            txtPaginationNext.setOnClickListener(this@ProductDetailsActivity)
            reviewLink.setOnClickListener(this@ProductDetailsActivity)
            btnShare.setOnClickListener(this@ProductDetailsActivity)
        }
    }

    override fun onDestroy() {
        // Detaches the view before teardown so the presenter stops calling back into a destroyed
        // activity; it pairs with takeView in onPostCreate.
        presenter?.dropView()
        super.onDestroy()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        analyticsTracker.trackScreen("Product Details Page")
        // Attached after onCreate has bound the product, so presenter callbacks that arrive from
        // here on find the views already filled.
        presenter?.takeView(this)
        setupActionButtons()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.run {
            putParcelable("EXTRA_PRODUCT", product)
            putString("EXTRA_PARENT_CATEGORY", parentCategory)
            putString("EXTRA_PDP_HEADER", pdpHeader)
            putInt("EXTRA_PDP_REVIEW_START", reviewStart)
            super.onSaveInstanceState(this)
        }
    }

    /**
     * Hides both the rating and review containers unless the rating is positive and a review list
     * exists. The rating is rounded half up to one decimal and shown with "#.#": 4.25 becomes 4.3,
     * and 4.0 prints as "4".
     */
    override fun updateReviewsAndRating(rating: Float, reviews: List<Review>?, totalReviews: Int) {
        if (rating > 0 && reviews != null) {
            val ratingValue = BigDecimal.valueOf(rating.toDouble()).setScale(1, RoundingMode.HALF_UP).toFloat()

            binding.ratingContainer.visibility = View.VISIBLE
            binding.reviewsContainer.visibility = View.VISIBLE
            binding.productRating.setRating(ratingValue)
            binding.ratingNumber.text = String.format(getString(R.string.rating_format), ratingFormat.format(ratingValue.toDouble()))
            binding.ratingNumber.contentDescription = String.format(getString(R.string.cd_rating_format), ratingFormat.format(ratingValue.toDouble()))

            binding.productRatingBV.setRating(ratingValue)
            val string: String? = String.format(getString(R.string.rating_format_no_paran), ratingFormat.format(ratingValue.toDouble()))
            binding.txtBVAvgRating.text = getString(R.string.text_pdp_average_rating, string)
            binding.txtBVAvgRating.contentDescription = String.format(getString(R.string.cd_text_pdp_average_rating), ratingFormat.format(ratingValue.toDouble()))

            // After recreation with a non-zero offset, the presenter fetches that page instead of
            // showing the first-page list passed in here.
            if (reviewStart > 0) {
                presenter?.getReviews(reviewStart)
            } else {
                updateReviews(reviews, totalReviews, 0, false)
            }
            // The jump-to-reviews link is shown only when at least one review is in the list and
            // the total count is positive.
            binding.reviewLink.visibility = if (reviews.isEmpty() || totalReviews <= 0) View.GONE else View.VISIBLE
        } else {
            binding.ratingContainer.visibility = View.GONE
            binding.reviewsContainer.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        if (clickHookId != getHookFlag()) {
            handleClick(v);
            return;
        }
        ViewSwazzledHooks.OnClickListener._preOnClick(this, v);
        handleClick(v);
    }

    @SuppressLint("NonConstantResourceId")
    private fun handleClick(v: View) {
        // Pages hold four reviews, so Next asks for reviewStart + 4 and Last asks for reviewStart
        // - 4. Last is hidden while reviewStart is below 4, so its request does not go below zero.
        when (v.id) {
            R.id.txtPaginationNext -> {
                setSessionCheckEnabled(true)
                presenter?.getReviews(reviewStart + 4)
                analyticsTracker.trackCustomEvent("PDP Pagination Selected")
            }

            R.id.txtPaginationLast -> {
                setSessionCheckEnabled(true)
                presenter?.getReviews(reviewStart - 4)
                analyticsTracker.trackCustomEvent("PDP Pagination Selected")
            }

            R.id.reviewLink -> {
                binding.scrollView.smoothScrollTo(0, binding.reviewsContainer.bottom)
                analyticsTracker.trackCustomEvent("Read CTA link on PDP")
            }

            R.id.wishListImage -> {
                setSessionCheckEnabled(true)
                presenter?.toggleWishList();
            }

            R.id.btnShare -> {
                // The share button stays disabled for 250 ms after a tap, so a quick second tap
                // does not open the share flow twice.
                v.isEnabled = false
                // The shared link is the locale base URL followed by "/<product id>.html".
                Navigator.navigate(this, "ACTION_SHARE", String.format("%1\$s/%2\$s.html", LocaleUtils.getBaseUrl(this), product?.id), false)
                analyticsTracker.trackCustomEvent("PDP Share")
                v.postDelayed({ v.isEnabled = true }, 250)
            }

            R.id.appStoresIcon -> {
                startStoreLandingActivity()
            }
        }
    }

    /**
     * Grows the view's height in step with the animation. For a 300 px target, the height is 150
     * px halfway through. On the last frame the height switches to WRAP_CONTENT, so the view can
     * still resize if its text reflows.
     */
    private class ExpandAnimation(private val view: View, private val mHeight: Int) : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            view.layoutParams.height = if (interpolatedTime == 1f)
                ViewGroup.LayoutParams.WRAP_CONTENT
            else
                (mHeight * interpolatedTime).toInt()
            view.requestLayout()
        }

        override fun willChangeBounds() = true
    }

    /**
     * Shrinks the view from its measured height toward zero and hides it with GONE on the last
     * frame. The stored height is left at its last partial value, and expandView replaces it on
     * the next open.
     */
    private class CollapseAnimation(private val view: View, private val mHeight: Int) : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            when (interpolatedTime) {
                1f -> view.visibility = View.GONE
                else -> {
                    view.layoutParams.height = mHeight - (mHeight * interpolatedTime).toInt()
                    view.requestLayout()
                }
            }
        }

        override fun willChangeBounds() = true
    }

    /**
     * Shows at most one decimal and drops a trailing zero, so 4.3 prints "4.3" and 4.0 prints "4".
     */
    private val ratingFormat = DecimalFormat("#.#")

    /**
     * Called from onPostCreate; it re-enables both buttons and sets their labels. The share
     * button's click handler turns it off for a moment on each tap.
     */
    private fun setupActionButtons() {

        val getNow = binding.btnGetNow
        val share = binding.btnShare

        getNow.apply { isEnabled = true; setText(getString(R.string.pdp_get_now)) }
        share.apply { isEnabled = true; setText(getString(R.string.cd_general_share)) }
    }

    /**
     * Method to bind the product details views with product values.
     *
     * @param product the selected product whose values should be bound with respective views.
     */
    private fun bindProduct(product: WishlistProductItem) {

        // The fragrance name is preferred; the descriptive name is the fallback. The same choice
        // is made again for the analytics product name in updateWishlistIcon.
        if (!product.cFragranceName.isNullOrEmpty()) {
            binding.productName.text = HtmlTextUtils.fromHtml(product.cFragranceName)
            binding.productName.contentDescription = HtmlTextUtils.plainText(product.cFragranceName)
        } else {
            binding.productName.text = HtmlTextUtils.fromHtml(product.cDescriptiveName)
            binding.productName.contentDescription = HtmlTextUtils.plainText(product.cDescriptiveName)
        }

        if (!product.brand.isNullOrEmpty()) {
            binding.breadcrumbs.text = HtmlTextUtils.fromHtml(product.brand)
        } else {
            binding.breadcrumbs.visibility = View.GONE
        }

        if (!product.cForm.isNullOrEmpty()) {
            binding.formName.text = HtmlTextUtils.fromHtml(product.cForm)
        } else {
            binding.formName.visibility = View.GONE
        }

        // Uses the first image group whose second component is "hires" and that has at least one
        // image. That group's first image supplies the URL (third component) and the content
        // description (second component). If no group matches, the image view is left as it is.
        product.imageGroups?.let {
            for (imageGroup in it) {
                val images = imageGroup.component3()
                if (imageGroup.component2() != "hires" || images == null || images.isEmpty()) {
                    continue
                }
                val image = images[0]
                // The "sh" query value is the 500dp dimension in pixels for this device, so a
                // denser screen requests a larger height.
                binding.productImage.setRetainedImage(Uri.parse(image.component3() + "?sh=" + resources.getDimensionPixelOffset(R.dimen.bbw_size_500dp)))
                binding.productImage.contentDescription = image.component2()
                break;
            }
        }

        if (product.cSize.isNullOrEmpty()) {
            binding.productSize.visibility = View.GONE
        } else {
            binding.productSize.visibility = View.VISIBLE
            binding.productSize.text = getString(R.string.text_pdp_size, product.cSize)
        }

        // Sale pricing is used only when prices exists, the current price differs from the
        // original and the original is not zero. For example, a price of 10 with an original of 15
        // shows 15 struck through next to the 10 sale price. Otherwise only the current price is
        // shown.
        if (product.prices != null && product.price != product.prices?.originalPrice && product.prices?.originalPrice != 0.0) {
            binding.productPrice.text = getString(R.string.product_price, product.prices?.originalPrice)
            binding.productSalePrice.text = getString(R.string.product_price, product.price)
            binding.productPrice.paintFlags = binding.productPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            binding.productPrice.text = getString(R.string.product_price, product.price)
            binding.productSalePrice.visibility = View.GONE
        }

        // The stock branch runs only if a presenter exists, which onCreate guarantees whenever a
        // product is bound.
        presenter?.let {
            if (it.isAts(product.inventory)) {
                binding.productStatus.setText(R.string.pdp_product_in_stock)

                binding.btnGetNow.visibility = View.VISIBLE

                binding?.btnGetNow?.setOnClickListener {
                    openShopTab(product)
                }

                // Joins promotion texts with " Or ", so promotions "A" and "B" show "A Or B". With
                // a null list the promo line is hidden, while an empty list leaves it visible with
                // no text.
                product.productPromotions?.let {
                    val promoSb = StringBuilder()
                    var or = ""
                    for (promotions in it) {
                        promoSb.append(or).append(promotions.component2())
                        or = " Or "
                    }
                    binding.promoText.text = HtmlTextUtils.fromHtml(promoSb.toString())
                } ?: run {
                    binding.promoText.visibility = View.GONE
                }
                binding.buttonContainer.visibility = View.GONE
            } else {
                binding.productStatus.setText(R.string.pdp_product_out_of_stock)
                binding.productStatus.contentDescription = getString(R.string.cd_pdp_product_out_of_stock)
                binding.productStatus.setTextAppearance(R.style.trade_17_light)
                binding.promoText.visibility = View.GONE
                binding.buttonContainer.visibility = View.GONE
                binding.btnGetNow.visibility = View.GONE
            }
        }

        // Hides the status line whichever stock branch ran above, so the stock text and style set
        // there are not visible.
        binding.productStatus.visibility = View.GONE // Hide product stock availability

        presenter?.let {
            it.isAts(product.inventory)
            val badge = product.cProductBadge
            if (!badge.isNullOrEmpty()) {
                // Badge names are compared ignoring case. Any value other than the three known
                // ones hides the badge image, as does a missing or empty value.
                when {
                    badge.equals("You Wrap", ignoreCase = true) -> {
                        binding.wishBadgeImage.visibility = View.VISIBLE
                        binding.wishBadgeImage.setImageResource(R.drawable.badge_you_wrap)
                    }
                    badge.equals("Online Only", true) -> {
                        binding.wishBadgeImage.visibility = View.VISIBLE
                        binding.wishBadgeImage.setImageResource(R.drawable.badge_online_only)
                    }
                    badge.equals("Best Seller", true) -> {
                        binding.wishBadgeImage.visibility = View.VISIBLE
                        binding.wishBadgeImage.setImageResource(R.drawable.badge_best_seller)
                    }
                    else -> {
                        binding.wishBadgeImage.visibility = View.GONE
                    }
                }
            } else {
                binding.wishBadgeImage.visibility = View.GONE
            }
        }

        binding.btnShare.setLockedIcon(true)

        // Description sections are appended to the container on each call, so bindProduct is
        // expected to run once per activity instance.
        addDescriptionSections(product) // Adding product details to description section
    }

    /**
     * Opens one description body. Any other open body is collapsed first, and the title's content
     * description is updated to the expanded text.
     */
    private fun expandView(view: View?) {
        if (view == null) return

        view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        view.isFocusable = true
        if (expandedView != null) {
            collapseView(expandedView)
        }
        expandedView = view

        (view.parent as ViewGroup?)?.let {
            val detail = it.findViewById<View>(R.id.titleHolder)
            val title = it.findViewById<TextView>(R.id.title)
            if (title != null && detail != null) {
                detail.contentDescription = "${title.text}${getString(R.string.pdp_details_expanded_text)}"
            }
        }

        val parent = view.parent

        (parent as View).findViewById<ImageView>(R.id.expandIcon).setImageResource(R.drawable.ic_list_collapse)
        // The view is measured at the parent's exact width with an unbounded height
        view.measure(View.MeasureSpec.makeMeasureSpec((parent as View).width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val measuredHeight = view.measuredHeight

        val layoutParams: ViewGroup.LayoutParams = view.layoutParams
        // Setting the height to 1 before making the body visible stops it from showing at full
        // height for a frame before the animation starts.
        layoutParams.height = 1
        view.visibility = View.VISIBLE

        val anim = ExpandAnimation(view, measuredHeight)
        anim.duration = measuredHeight.toLong()
        view.startAnimation(anim)
    }

    /**
     * Uses the height from the last measure, which expandView set, as both the start height and
     * the duration in milliseconds. It clears expandedView only when the closing view is the open
     * one.
     */
    private fun collapseView(view: View?) {
        if (view == null) return

        if (view.parent != null) {
            val group = view.parent as ViewGroup
            val detail = group.findViewById<View>(R.id.titleHolder)
            val title = group.findViewById<TextView>(R.id.title)
            if (title != null && detail != null) {
                detail.contentDescription = "${title.text}${getString(R.string.pdp_details_collapsed_text)}"
            }
        }

        (view.parent as View).findViewById<ImageView>(R.id.expandIcon)
                .setImageResource(R.drawable.ic_list_expand)
        val finalHeight = view.measuredHeight

        val anim = CollapseAnimation(view, finalHeight)
        anim.duration = finalHeight.toLong()
        view.startAnimation(anim)

        if (view == expandedView) {
            expandedView = null
        }
    }

    /**
     * Builds up to four title and body pairs, in the order fragrance, overview, usage and more
     * info, skipping any empty field. No section is added when all four are empty.
     */
    private fun addDescriptionSections(product: WishlistProductItem) {
        val descriptionSectionData: MutableList<Array<String?>> = ArrayList()

        if (!product.cFragranceDescription.isNullOrEmpty()) {
            descriptionSectionData.add(arrayOf(getString(R.string.pdp_fragrance), product.cFragranceDescription))
        }
        if (!product.longDescription.isNullOrEmpty()) {
            descriptionSectionData.add(arrayOf(getString(R.string.pdp_overview_text), product.longDescription))
        }
        if (!product.cUsage.isNullOrEmpty()) {
            descriptionSectionData.add(arrayOf(getString(R.string.pdp_usage), product.cUsage))
        }

        if (!product.cCandleSafety.isNullOrEmpty()) {
            descriptionSectionData.add(arrayOf(getString(R.string.pdp_more_info), product.cCandleSafety))
        }
        if (descriptionSectionData.isEmpty()) {
            return
        }

        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        for (collapsableViewData in descriptionSectionData) {
            // Inflated with no parent; it gets its layout params when it is added to the container
            // at the end of the loop.
            val collapsibleView = inflater.inflate(R.layout.layout_pdp_product_description, null)
            val title = collapsibleView.findViewById<TextView>(R.id.title)
            val detail = collapsibleView.findViewById<View>(R.id.titleHolder)
            title.text = HtmlTextUtils.fromHtml(collapsableViewData[0])
            detail.contentDescription = HtmlTextUtils.plainText(collapsableViewData[0]) + getString(R.string.pdp_details_collapsed_text)

            val content = collapsibleView.findViewById<TextView>(R.id.detail)
            content.text = HtmlTextUtils.fromHtml(collapsableViewData[1])
            content.contentDescription = HtmlTextUtils.plainText(collapsableViewData[1])
            // The body is hidden from accessibility because the row's content description already
            // reads the title and the body together.
            content.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO

            collapsibleView.tag = collapsableViewData[0]
            val contentDescription = collapsableViewData[0].toString() + " , , " + collapsableViewData[1]
            val collapsableLayout = collapsibleView.findViewById<RelativeLayout>(R.id.collapsableviewroot)
            collapsableLayout.contentDescription = contentDescription
            increaseTouchArea(detail)
            // A tap toggles the section by the body's current visibility. Only an expand sends the
            // engagement event, using the title text.
            detail.setOnClickListener {
                if (content.visibility == View.GONE) {
                    if (title.text != null) {
                        analyticsTracker.trackProductDetailsEngagement(title.text.toString());
                    }
                    expandView(content)
                } else {
                    collapseView(content)
                }
            }
            binding.productDetailsContainer.addView(collapsibleView)
        }
    }

    /**
     * Both onboarding buttons hand the choice to the presenter, which decides whether to dismiss
     * the overlay through dismissOnboarding.
     */
    override fun onClickNext(view: View) {
        presenter?.updatePdpOnBoarding()
    }

    override fun onClickNeverShow() {
        presenter?.neverShowOnBoarding()
    }


    private fun openShopTab(product: WishlistProductItem) {
        // Maps the entry extra to a tracking label; any value other than the three known ones
        // keeps "Default".
        var entry = "Default"
        when {
            pdpEntry == "PDP_ENTRY_WISH" -> entry = "Wishlist"
            pdpEntry == "PDP_ENTRY_DEEP" -> entry = "Deeplink"
            pdpEntry == "PDP_ENTRY_SCAN" -> entry = "Scan"

        }
        val ctaLink = CtaLink().apply {
            clickBehaviourType = "Shop Tab Link"
            // The link is the product page plus two query parts: a tracking value and
            // pb=loyalty_app. For product 123 opened from a scan, the path is 123.html and the
            // tracking value is cm_mmc=App-_-Product-_-Scan-_-123.
            href = String.format("%1\$s/%2\$s.html?%3\$s&%4\$s", LocaleUtils.getBaseUrl(this@ProductDetailsActivity), product?.id, String.format("cm_mmc=App-_-Product-_-%1\$s-_-%2\$s", entry, product.id),
                    "pb=loyalty_app")
        }
        // Signed-in users are sent to the dashboard with the link and this screen closes; others
        // see a dialog, and the URL opens only when its OK button is tapped.
        if (BBWApplication.getInstance().sessionManager.isUserAuthenticated) {
            Navigator.navigate(this, "ACTIVITY_DASHBOARD", Bundle().apply { putParcelable("EXTRA_CTA", ctaLink) }, 0)
            analyticsTracker.trackShopOnlineSelected("PDP")
            finish()
        } else {
            // The OK and Cancel buttons share one listener. It always dismisses the dialog and
            // opens the URL only when the tapped view is the positive button.
            val onClickListener = View.OnClickListener { view ->
                alertDialog?.dismiss()
                if (view === alertDialog?.getButton(android.app.AlertDialog.BUTTON_POSITIVE)) {
                    ctaLink.href?.let {
                        openUrl(it)
                        analyticsTracker.trackShopOnlineSelected("PDP")
                    }
                }
            }
            showAlertDialog(null, getString(R.string.start_shopping_dialog_msg), getString(R.string.button_ok).uppercase(LocaleUtils.getLocale()),
                    getString(R.string.button_cancel).uppercase(LocaleUtils.getLocale()), onClickListener, onClickListener)
        }
    }

    /**
     * Does nothing for a null or empty list or a zero total. With a start of 4 and a total of 10,
     * it shows "5 to 8 of 10" with both buttons. With a start of 8, the end is capped at 10 and
     * Next hides. The plural count text replaces the range when the total is four or fewer, or
     * when the page holds only the last review.
     */
    override fun updateReviews(reviews: List<Review>?, totalReviewCount: Int, reviewStart: Int, scrollToReviews: Boolean) {
        if (reviews != null && !reviews.isEmpty() && totalReviewCount > 0) {
            this.reviewStart = reviewStart
            val displayEnd = reviewStart + 4
            val reviewCountString: String
            reviewCountString = if (totalReviewCount > 4 && reviewStart + 1 != totalReviewCount) {
                getString(R.string.review_count, reviewStart + 1, if (displayEnd > totalReviewCount) totalReviewCount else displayEnd, totalReviewCount)
            } else {
                resources.getQuantityString(R.plurals.review_count_less, totalReviewCount, totalReviewCount)
            }
            binding.txtPaginationReviewCount.text = reviewCountString

            binding.txtPaginationLast.visibility = if (this.reviewStart < 4) View.GONE else View.VISIBLE
            binding.txtPaginationNext.visibility = if (displayEnd >= totalReviewCount) View.GONE else View.VISIBLE

            bindReviews(reviews)

            if (scrollToReviews) {
                // Posted so the scroll runs after the newly added review rows are laid out, when
                // reviewsContainer.top has its final value.
                binding.scrollView.post(Runnable { binding.scrollView.scrollTo(0, binding.reviewsContainer.top) })
            }
        }
    }

    override fun dismissOnboarding() {
        onboardingDialog?.dismissAllowingStateLoss()
    }

    override fun updateWishlistIcon(onList: Boolean, trigger: Boolean) {
        binding?.wishListImage?.setImageResource(if (onList) R.drawable.ic_wishlist_on else R.drawable.ic_wishlist_off)
        binding?.wishListImage?.contentDescription = if (onList) "Wish list badge toggle selected" else "Wish list badge toggle unselected"
        // The add-to-list event is sent only when the item is now on the list and trigger is true,
        // so refreshing the icon does not report an add.
        if (onList && trigger) {
            val params = AnalyticsParams()
            params.put("Product ID", product?.id)
            if (!product?.cFragranceName.isNullOrEmpty()) {
                params.put("Product Name", HtmlTextUtils.plainText(product?.cFragranceName))
            } else {
                params.put("Product Name", HtmlTextUtils.plainText(product?.cDescriptiveName))
            }
            analyticsTracker.trackCustomEvent("Product added to list from PDP", params);
        }
    }

    override fun showOnboardingForPdp() {
        // Posted so it runs after layout, once the wishlist icon has a position to highlight. It
        // is skipped if the activity is finishing, because showing a dialog fragment then would
        // fail.
        binding.scrollView.post(Runnable {
            if (!isFinishing) {
                binding.scrollView.smoothScrollTo(0, 0)
                onboardingDialog = OnboardingDialog()

                onboardingDialog?.setViewAndMessage(getString(R.string.pdp_onboarding_vector_path), binding.wishListImage,
                        OnboardingView.HighlightType.TYPE_DEFAULT, getString(R.string.pdp_onboarding_message), resources.getDimensionPixelOffset(R.dimen.bbw_size_10dp))

                onboardingDialog?.setOnClickCallbackListener(this)
                onboardingDialog?.show(supportFragmentManager, OnboardingDialog::class.java.simpleName)
            }
        })
    }

    /**
     * Replaces the whole visible list with one row per review in the given page, clearing the
     * previous rows first.
     */
    private fun bindReviews(reviews: List<Review>) {
        binding.productBVReviewsList.removeAllViews()
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        for (review in reviews) {
            val reviewBinding = DataBindingUtil.inflate<ReviewItemBinding>(inflater, R.layout.layout_pdp_product_review_item, binding.productBVReviewsList, false)
            val rating = review.getRating()
            reviewBinding.productRating.setRating(rating.toFloat())
            reviewBinding.ratingNumber.text = String.format(getString(R.string.rating_format), ratingFormat.format(rating.toDouble()))
            reviewBinding.ratingNumber.contentDescription = String.format(getString(R.string.cd_rating_format), ratingFormat.format(rating.toDouble()))
            if (review.getTitle().isNullOrEmpty()) {
                reviewBinding.reviewTitle.visibility = View.GONE
            } else {
                reviewBinding.reviewTitle.text = review.getTitle()
                // When a title is shown, the user name is aligned to the baseline of the dummy
                // title view.
                val layoutParams = reviewBinding.txtUserName.layoutParams as RelativeLayout.LayoutParams
                layoutParams.addRule(RelativeLayout.ALIGN_BASELINE, R.id.dummyReviewTitle)
                reviewBinding.txtUserName.layoutParams = layoutParams
            }
            if (review.getReviewText().isNullOrEmpty()) {
                reviewBinding.reviewComment.visibility = View.GONE
            } else {
                reviewBinding.reviewComment.text = review.getReviewText()
            }
            reviewBinding.txtRatingDate.text = DateUtils.formatToMmDdYyyy(review.getSubmissionDate().getTime())

            if (review.getUserNickname().isNullOrEmpty()) {
                reviewBinding.txtUserName.visibility = View.GONE
            } else {
                reviewBinding.txtUserName.text = review.getUserNickname()
            }
            if (review.getUserLocation().isNullOrEmpty()) {
                reviewBinding.txtUserLocation.visibility = View.GONE
            } else {
                reviewBinding.txtUserLocation.text = review.getUserLocation()
            }

            val badges: Map<String, Badge>? = review.getBadges()
            if (badges == null || badges.isEmpty()) {
                reviewBinding.badgeIcon.visibility = View.GONE
            } else {
                // Each badge entry overwrites the icon's visibility, so the last entry in
                // iteration order decides whether the icon shows. The icon shows only when that
                // entry is of Merit type.
                for (badge in badges.entries) {
                    val b: Badge? = badge.value
                    reviewBinding.badgeIcon.visibility = if (b?.getType() === Badge.Type.Merit) View.VISIBLE else View.GONE
                }
            }
            binding.productBVReviewsList.addView(reviewBinding.root)
        }
    }

    override fun showInternetError() {
        showErrorDialog(getString(R.string.no_internet_dialog_message))
    }

    override fun hideLoadingFragment() {
        hideProgress()
    }

    override fun showWishlistError() {
        showAlertDialog(
                null, getString(R.string.generic_server_error_message), getString(R.string.button_dismiss).uppercase(LocaleUtils.getLocale()), null,
                View.OnClickListener { dismissAlertDialog() }, null)
    }

    /**
     * Returns the same field that onClick compares against, so the hook check in onClick always
     * matches.
     */
    fun getHookFlag(): Long {
        return clickHookId;
    }

}
