/*
 * Shows mosaic images as a row of fixed-size, clickable RecyclerView items. setupAdapter stores
 * the item size, the image list and the item count, then triggers a rebind; destroyAdapter resets
 * them. onBindViewHolder maps each position onto the list, sizes the image view, loads the image
 * through ImageUtils, picks an accessibility text and forwards clicks to the listener. The list
 * reference is kept rather than copied, so clearing it also empties the caller's list.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAMosaicModuleImage
import com.dorsazo.bbw.bbw_mobile_application.common.content.ImageUtils
import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter
import com.dorsazo.bbw.bbw_mobile_application.common.view.helper.UIHelper
import com.alvenia.libs.widgets.drawee.LBAAnimatedDraweeView

class HorizontalMosaicAdapter(
    private val context: Activity, private val listener: (Int) -> Unit
) :
    RecyclerView.Adapter<HorizontalMosaicAdapter.HorizontalItemViewHolder>() {

    /**
     * Set only in setupAdapter and destroyAdapter, so later changes to the list made elsewhere are
     * not counted until setupAdapter runs again.
     */
    private var itemCount: Int = 0
    private var images: MutableList<LBAMosaicModuleImage>? = ArrayList()
    /**
     * True from setupAdapter until destroyAdapter.
     */
    var adapterSetup = false
    fun isAdapterSetup() = adapterSetup
    private var focusHeight: Int = 0
    private var focusWidth: Int = 0

    /**
     * Clears the shared list and resets itemCount, so getItemCount reports zero after this call.
     */
    fun destroyAdapter() {
        adapterSetup = false
        itemCount = 0
        try {
            images?.clear()
        } catch (exception: UnsupportedOperationException) {
            // The list handed in may not support removal
            AppPerformanceReporter.instance.logException(exception)
        }
        notifyDataSetChanged();
    }

    inner class HorizontalItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var singleHorizontalImage: LBAAnimatedDraweeView =
            itemView.findViewById(R.id.singleHorizontalImage)
        var layoutHolder: FrameLayout = itemView.findViewById(R.id.holderLayout)
    }

    override fun getItemCount(): Int = itemCount

    fun setupAdapter(
        focusHeight: Int,
        focusWidth: Int,
        images: MutableList<LBAMosaicModuleImage>?
    ) {
        this.focusHeight = focusHeight
        this.focusWidth = focusWidth
        this.images = images
        itemCount = images?.size ?: 0
        adapterSetup = true
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: HorizontalItemViewHolder, position: Int) {
        // Wraps the position into the list range, e.g. position 7 with 5 images binds image 2.
        val mosaicPos = position % itemCount

        val currentImage: LBAMosaicModuleImage? =
            images?.getOrNull(mosaicPos)

        val layoutParams = holder.singleHorizontalImage.layoutParams
        layoutParams.height = focusHeight
        layoutParams.width = focusWidth

        // UIHelper turns 10 and the screen density into the start padding applied below.
        val startMarginDp = UIHelper.getSizeInDp(10, context.getResources().getDisplayMetrics().density)

        holder.layoutHolder.setPadding(startMarginDp, 0, 0, 0)

        holder.singleHorizontalImage.layoutParams = layoutParams
        holder.singleHorizontalImage.setRetainedImage(
            ImageUtils.buildImageURI(
                currentImage,
                context
            )
        )

        val alt = currentImage?.alt
        val description = currentImage?.imageDescription

        // Alt text takes priority over the image description; if both are empty, the view keeps
        // whatever description it already had.
        when {
            !alt.isNullOrEmpty() -> {
                holder.singleHorizontalImage.contentDescription = alt
            }

            !description.isNullOrEmpty() -> {
                holder.singleHorizontalImage.contentDescription = description
            }
        }
        holder.singleHorizontalImage.setBackgroundResource(R.drawable.bg_rectangle_light_grey_with_padding)
        // The listener gets the adapter position, not the wrapped mosaicPos.
        holder.itemView.setOnClickListener { listener(position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HorizontalItemViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself.
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.layout_carousel_horizontal_item, parent, false)
        return HorizontalItemViewHolder(view)
    }
}
