/*
 * Builds one ViewPager page per RewardsOrOfferWrapper, showing an offer or reward's image, expiry
 * date, terms, and an in-store barcode, an online code with a copy button, or both.
 * instantiateItem inflates the layout, picks the description wording by detailType, then sends the
 * page to bindInStoreBarcode and/or bindOnlineCode according to OfferUtils.getOfferType. The copy
 * handler puts the code on the clipboard, records it in copiedCode and reverts the button label
 * ten seconds later. resetCopyStatusIfRequired reads that same copiedCode to set the right label
 * on a given page. Each page root is tagged with PAGE_ADAPTER_TAG followed by its position, e.g.
 * page_adapter_tag3.
 */
package com.dorsazo.bbw.bbw_mobile_application.wallet.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.analytics.AnalyticsAttributeSet
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAAssociatedOffer
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.content.ImageUtils
import com.dorsazo.bbw.bbw_mobile_application.common.utils.OfferUtils
import com.dorsazo.bbw.bbw_mobile_application.common.utils.StringUtils
import com.dorsazo.bbw.bbw_mobile_application.common.view.helper.UIHelper
import com.dorsazo.bbw.bbw_mobile_application.common.view.helper.WCAGHelper
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutItemOfferDetailsBinding
import com.dorsazo.bbw.bbw_mobile_application.wallet.model.RewardsOrOfferWrapper
import com.alvenia.libs.formui.button.LBAFormButton
import com.alvenia.libs.foundationkit.barcode.Code128

/**
 * detailType selects offer (101) or reward (102) wording and analytics; any other value leaves the
 * description and web code text as the layout sets them. A null offersList yields zero pages.
 */
class WalletOfferAndRewardsDetailsAdapter(private val context: Context, private val offersList: ArrayList<RewardsOrOfferWrapper>?, private val detailType: Int) : PagerAdapter() {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    private val clipboardManager: ClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    /**
     * The online code last copied on any page, shared by all pages of this adapter; each delayed
     * reset after a copy sets it to null.
     */
    private var copiedCode: String? = ""

    /**
     * Offers hide the deal description and use fixed in-app and checkout instructions.
     */
    private fun setupOfferDescriptions(binding: LayoutItemOfferDetailsBinding) {
        binding.txtDealDescription.visibility = View.GONE
        binding.inAppDescription.text = context.getString(R.string.offer_details_in_app_description)
        binding.onlineDescription.text = context.getString(R.string.enter_the_code_during_checkout)
    }

    private fun setupRewardDescriptions(binding: LayoutItemOfferDetailsBinding, offer: LBAAssociatedOffer) {
        binding.txtDealDescription.visibility = View.VISIBLE
        binding.txtDealDescription.setText(R.string.reward_details_description)
        binding.inAppDescription.setText(R.string.reward_details_in_app_description)
        // Recurring and Birthday rewards (case-insensitive match) get drop-down wording and hide
        // btnContainer entirely; every other reward type keeps it and gets the general rewards
        // text.
        if ("Recurring".equals(offer.offerType, true) || "Birthday".equals(offer.offerType, true)) {
            binding.onlineDescription.text = context.getString(R.string.enter_the_code_during_rewards_drop_down_menu)
            binding.btnContainer.visibility = View.GONE
        } else {
            binding.onlineDescription.text = context.getString(R.string.enter_the_code_during_rewards)
        }
    }

    private fun bindInStoreBarcode(binding: LayoutItemOfferDetailsBinding, offer: LBAAssociatedOffer?) {
        binding.inStoreContainer.visibility = View.VISIBLE
        // A null offer or barCode goes straight to Code128; setNoText(true) leaves the digits out
        // of the bitmap, and barcodeText shows the raw code instead.
        val barCode = Code128(context, offer?.barCode)
        barCode.setNoText(true)
        val barCodeBitMap = barCode.bitmap
        binding.barcode.setImageBitmap(barCodeBitMap)
        binding.barcodeText.text = offer?.barCode
    }

    private fun onCopyCodeClicked(adapter: WalletOfferAndRewardsDetailsAdapter, offer: LBAAssociatedOffer?, binding: LayoutItemOfferDetailsBinding, v: View) {
        adapter.copiedCode = offer?.onlineOfferCode
        val clipData = ClipData.newPlainText("COPY_CODE", offer?.onlineOfferCode)
        adapter.clipboardManager.setPrimaryClip(clipData)
        binding.btnCopyCode.text = adapter.context.getString(R.string.btn_copy_code_copied)
        binding.btnCopyCode.announceForAccessibility(adapter.context.getString(R.string.cd_code_copied))
        binding.btnCopyCode.contentDescription = adapter.context.getString(R.string.cd_code_copied)

        val tracker = BBWApplication.getApplication().analyticsTracker
        val attributes = AnalyticsAttributeSet()
        // Empty or null descriptions are reported as "None", so the attribute is always present.
        attributes.add("Description", if (StringUtils.isEmpty(offer?.description)) "None" else offer?.description)
        // 101: opened from an offer, 102: opened from a reward
        when (adapter.detailType) {
            101 -> {
                attributes.add("Offer Type", if (StringUtils.isEmpty(offer?.offerType)) "None" else offer?.offerType)
                tracker.trackCustomEvent("Offer Copy Code", attributes)
            }
            102 -> {
                attributes.add("Reward Type", if (StringUtils.isEmpty(offer?.offerType)) "None" else offer?.offerType)
                tracker.trackCustomEvent("Reward Copy Code", attributes)
            }
        }

        // Each tap posts its own reset after 10000 ms. One reset also clears a later copy made on
        // another page, e.g. copy A at 0 s and B at 6 s, then copiedCode becomes null at 10 s.
        binding.root.postDelayed({
            binding.btnCopyCode.text = adapter.context.getString(R.string.button_copy_code)
            binding.btnCopyCode.contentDescription = adapter.context.getString(R.string.cd_copy_code_button)
            adapter.copiedCode = null
        }, 10000)
    }

    private fun bindOnlineCode(binding: LayoutItemOfferDetailsBinding, offer: LBAAssociatedOffer?) {
        binding.onlineContainer.visibility = View.VISIBLE
        when (detailType) {
            // The same code is passed as a format argument into offer or reward wording.
            101 -> binding.webCode.text = context.getString(R.string.offer_details_web_code, offer?.onlineOfferCode)
            102 -> binding.webCode.text = context.getString(R.string.reward_details_web_code, offer?.onlineOfferCode)
        }
        // The listener captures this page's binding and offer, so each page copies its own code.
        binding.btnCopyCode.setOnClickListener { v -> onCopyCodeClicked(this, offer, binding, v) }
    }

    private fun bindEmptyContent(binding: LayoutItemOfferDetailsBinding, offer: LBAAssociatedOffer?) {
    }

    override fun getCount(): Int {
        return offersList?.size ?: 0
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Each page object is its root view itself, as returned by instantiateItem.
        return view === obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * Inflates without attaching because the view is added to the container explicitly at the end.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = DataBindingUtil.inflate<LayoutItemOfferDetailsBinding>(layoutInflater, R.layout.layout_item_offer_details, container, false)

        val wrapper = offersList?.get(position)
        val offer = wrapper?.associatedOffer
        when (detailType) {
            101 -> setupOfferDescriptions(binding)
            // A reward page with no associated offer skips the reward descriptions and keeps the
            // layout's text.
            102 -> if (offer != null) setupRewardDescriptions(binding, offer)
        }


        val image = offer?.imageThumbnail
        // A missing thumbnail or an empty src hides the image view.
        if (image == null || image.src.isNullOrEmpty()) {
            binding.offerImage.visibility = View.GONE
        } else {
            // The scaled height is computed from the image's height and width for the window
            // width; a non-positive result leaves the layout's height untouched.
            val imageHeight = UIHelper.getScaledHeight(image.height, image.width, UIHelper.getWindowWidth(context))
            if (imageHeight > 0) {
                val params = binding.offerImage.layoutParams
                params.height = imageHeight
                binding.offerImage.layoutParams = params
            }
            binding.offerImage.setRetainedImage(ImageUtils.buildImageURI(image.src, context))
            // alt text takes precedence over imageDescription; with neither, no content
            // description is set here.
            when {
                !image.alt.isNullOrEmpty() -> WCAGHelper.setImageContentDescription(context, binding.offerImage, image.alt)
                !image.imageDescription.isNullOrEmpty() -> WCAGHelper.setImageContentDescription(context, binding.offerImage, image.imageDescription)
            }
        }
        // expiryDate is null when there is no offer, and the string is then formatted with null as
        // its argument.
        val expiryDate = offer?.let {
            OfferUtils.formatExpiryDate(OfferUtils.getExpiryDate(offer) * 1000) // value is required in mills.
        }

        binding.txtOfferExpiry.text = StringUtils.getSpannableStringValue(context, context.getString(R.string.valid_through_text, expiryDate), 0)
        val details = offer?.details
        // Only the first details entry is used; its bullets are joined with single spaces before
        // HTML parsing, e.g. ["<b>A</b>", "B"] becomes "<b>A</b> B".
        if (details?.isNotEmpty() == true) {
            val detail = details[0]
            if (detail.bullets?.isNotEmpty() == true) {
                binding.termsNConditionsText.text = StringUtils.getHtml(detail.bullets?.joinToString(" ") ?: "")
            }
            if (detail.title?.isNotEmpty() == true) {
                binding.tNnHeader.text = StringUtils.getHtml(detail.title)
            }
        }


        val offerType = offer?.let {OfferUtils.getOfferType(offer)  }
        // InStore shows only the barcode and Online only the code; any other type, including a
        // null offer, shows both.
        when (offerType) {
            OfferUtils.OfferType.InStore -> {
                bindInStoreBarcode(binding, offer)
            }
            OfferUtils.OfferType.Online -> {
                bindEmptyContent(binding, offer)
                bindOnlineCode(binding, offer)
            }
            else -> {
                bindEmptyContent(binding, offer)
                bindInStoreBarcode(binding, offer)
                bindOnlineCode(binding, offer)
            }
        }
        val layout = binding.root
        layout.tag = PAGE_ADAPTER_TAG + position
        container.addView(layout)
        return layout
    }

    /**
     * Sets a page's copy button label from copiedCode. It shows copied only when copiedCode is
     * non-empty and equals that page's online code, e.g. copiedCode "X" keeps copied on a page
     * with code "X" and resets a page with code "Y". A null view does nothing.
     */
    fun resetCopyStatusIfRequired(position: Int, view: View?) {
        val wrapper = offersList?.get(position)
        if (view == null) {
            return
        }
        val copyButton = view.findViewById<LBAFormButton>(R.id.btnCopyCode)
        if (copiedCode.isNullOrEmpty() || copiedCode != wrapper?.associatedOffer?.onlineOfferCode) {
            copyButton.text = context.getString(R.string.button_copy_code)
            copyButton.contentDescription = context.getString(R.string.cd_copy_code_button)
        } else {
            copyButton.text = context.getString(R.string.btn_copy_code_copied)
            copyButton.contentDescription = context.getString(R.string.cd_code_copied)
        }
    }

    companion object {
        const val PAGE_ADAPTER_TAG = "page_adapter_tag"
    }
}
