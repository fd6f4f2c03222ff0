/*
 * PagerAdapter that inflates one data-bound detail page per gift card, filling in the card, the
 * view model, the label config, a card type string and a Code128 barcode. Each page root is tagged
 * with its card, so getItemPosition can find the page again after the list changes, or return
 * POSITION_NONE so the pager drops it. A single barcode is cached and reused when the next page
 * bound has the same card number.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWLabelConfig
import com.dorsazo.bbw.bbw_mobile_application.api.giftcard.model.LBAGiftCardBody
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutGiftCardDetailUiBinding
import com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.viewmodel.GiftCardDetailViewModel
import com.alvenia.libs.foundationkit.barcode.Code128

/**
 * GiftCardAdapter
 * Adapter with gift card details
 */

internal class GiftCardAdapter(
    private val context: Context,
    private val giftCards: ArrayList<LBAGiftCardBody>?,
    private val bbwLabelConfig: BBWLabelConfig?,
    private val giftCardDetailViewModel: GiftCardDetailViewModel
) : PagerAdapter() {

    /**
     * Only the last generated barcode is kept, so moving between different cards builds a new one
     * each time.
     */
    private var barcode: Code128? = null

    private fun bindBarcode(binding: LayoutGiftCardDetailUiBinding, giftCard: LBAGiftCardBody) {
        // The number is shown as text in its own view, beside the barcode image.
        binding.barcodeText.text = giftCard.cardNumber
        binding.barcode.visibility = View.VISIBLE

        // The comparison ignores case, so a cached barcode for the same number is reused instead
        // of being built again.
        if (barcode?.data.equals(giftCard.cardNumber, true)) {
            binding.barcode.setImageBitmap(barcode?.bitmap)
        } else {
            barcode = Code128(context, giftCard.cardNumber).apply {
                setNoText(true)
            }

            binding.barcode.setImageBitmap(barcode?.bitmap)
        }
    }

    private fun bindGiftCard(binding: LayoutGiftCardDetailUiBinding, position: Int) {
        giftCards?.let {
            // With a null list nothing is bound, although getCount returns 0 in that case.
            val giftCard = it[position]
            binding.giftCardDetails = giftCard
            binding.viewModel = giftCardDetailViewModel
            bbwLabelConfig?.let { b -> binding.bbwConfig = b }

            // Only the exact value "egiftcard" selects the e-gift layout; null, empty or other
            // spellings such as "EGiftCard" fall back to "giftcard".
            binding.type = if (!giftCard.cardType.isNullOrEmpty() && giftCard.cardType == "egiftcard")
                "egiftcard" else "giftcard"

            bindBarcode(binding, giftCard)

            binding.redeemInAppContainer.visibility = View.GONE
            // This tag is what getItemPosition reads to map the page back to its card.
            binding.root.tag = giftCard
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return giftCards?.size ?: 0
    }

    /**
     * A card moved from index 2 to 0 returns 0. A card no longer in the list, or a page without a
     * card tag, returns POSITION_NONE so the pager destroys the page.
     */
    override fun getItemPosition(`object`: Any): Int {
        val view = `object` as? View
        val cardForView = view?.tag as? LBAGiftCardBody ?: return POSITION_NONE

        return giftCards?.indexOf(cardForView)?.let {
            if (it >= 0) it else POSITION_NONE
        } ?: POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated without a parent; it is attached to the container below and returned as the
        // page key.
        val binding = LayoutGiftCardDetailUiBinding.inflate(LayoutInflater.from(context))
        bindGiftCard(binding, position)

        val v = binding.root
        container.addView(v)
        return v
    }

    /**
     * The page key is the root view itself, so identity comparison is enough.
     */
    override fun isViewFromObject(view: View, viewObject: Any): Boolean {
        return view === viewObject
    }
}
