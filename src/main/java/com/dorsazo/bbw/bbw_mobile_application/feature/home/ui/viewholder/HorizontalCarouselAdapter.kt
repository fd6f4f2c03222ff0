/*
 * Feeds a horizontal RecyclerView with a seemingly endless carousel. setupAdapter stores the
 * images and focus size, and getItemCount reports 200 positions per image, so each position maps
 * back to an image by modulo. destroyAdapter zeroes the count and clears the list, so the view
 * shows nothing until setupAdapter runs again. Each bound item is resized to the focus dimensions,
 * loads its image, takes a content description and gets the shared click listener.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleImage
import com.dorsazo.bbw.bbw_mobile_application.common.content.ImageUtils
import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter
import com.alvenia.libs.widgets.drawee.LBAAnimatedDraweeView

class HorizontalCarouselAdapter(private val context: Activity) :
    RecyclerView.Adapter<HorizontalCarouselAdapter.HorizontalItemViewHolder>() {

    private var viewClickListener: View.OnClickListener? = null
    /**
     * Holds the caller's list by reference, so clearing it in destroyAdapter also empties the
     * caller's list.
     */
    private var images: MutableList<LBAModuleImage>? = ArrayList()
    private var imageCount = 0
    private var focusWidth = 0
    private var focusHeight = 0
    var adapterSetup = false
    fun isAdapterSetup() = adapterSetup

    fun destroyAdapter() {
        // imageCount is reset here, so getItemCount reports no positions after the list is
        // cleared.
        adapterSetup = false
        imageCount = 0
        if (images != null) {
            // A read-only list throws UnsupportedOperationException here; it is logged and the
            // count still drops to zero.
            try {
                images?.clear()
            } catch (e: UnsupportedOperationException) {
                AppPerformanceReporter.getInstance().logException(e)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * The position wraps by modulo: with 3 images, position 7 gives image 1, and an index outside
     * the list yields null.
     */
    fun getItemAtPos(pos: Int): LBAModuleImage? {
        return try {
            images?.getOrNull((pos % imageCount))
        } catch (e: IndexOutOfBoundsException) {
            AppPerformanceReporter.getInstance().logException(e)
            LBAModuleImage()
        }
    }

    override fun getItemCount(): Int {
        // With 5 images this reports 1000 positions; with none it reports 0, so onBindViewHolder
        // never divides by a zero count.
        return imageCount * 200
    }

    fun setViewClickListener(viewClickListener: View.OnClickListener?) {
        this.viewClickListener = viewClickListener
    }

    fun setupAdapter(focusHeight: Int, focusWidth: Int, images: MutableList<LBAModuleImage>?) {
        this.focusHeight = focusHeight
        this.focusWidth = focusWidth
        this.images = images
        // A null list counts as zero images.
        imageCount = images?.size ?: 0
        adapterSetup = true
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: HorizontalItemViewHolder, position: Int) {
        // With 4 images, position 9 binds image 1.
        val adjPos = position % imageCount
        val image = images?.getOrNull(adjPos)
        // Resize imageview to the focus dimensions
        val viewParams = holder.singleHorizontalImage.layoutParams
        viewParams.height = focusHeight
        viewParams.width = focusWidth
        holder.singleHorizontalImage.layoutParams = viewParams
        // Start load for single item
        holder.singleHorizontalImage.setRetainedImage(ImageUtils.buildImageURI(image, context))
        // alt wins over imageDescription; if both are empty, a recycled view keeps the description
        // it had.
        if (image?.alt?.isNotEmpty() == true) {
            holder.singleHorizontalImage.contentDescription = image.alt
        } else if (image?.imageDescription?.isNotEmpty() == true) {
            holder.singleHorizontalImage.contentDescription = image.imageDescription
        }
        // Only set when a listener exists, so a recycled view otherwise keeps whatever listener it
        // already had.
        viewClickListener?.let {
            holder.itemView.setOnClickListener(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HorizontalItemViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(
                R.layout.layout_carousel_horizontal_item, parent, false
            )
        return HorizontalItemViewHolder(itemView)
    }

    inner class HorizontalItemViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var singleHorizontalImage: LBAAnimatedDraweeView = itemView.findViewById(R.id.singleHorizontalImage)
    }
}
