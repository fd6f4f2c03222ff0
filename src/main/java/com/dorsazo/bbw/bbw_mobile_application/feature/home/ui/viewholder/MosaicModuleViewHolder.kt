/*
 * Shows a mosaic module as a horizontally scrolling RecyclerView, with every item sized from the
 * screen width and the first image's proportions. setUpViewParams works out mosaicWidth and
 * imageHeight and clears the adapter's setup flag. The base-class callbacks allImagesSuccess,
 * imageBatchComplete and showDelayedLoading then reach refreshMosaicContent, which hands those
 * sizes and the mosaic images to HorizontalMosaicAdapter, so the sizes must be computed first or
 * the adapter receives zeros. singleImageSuccess pushes each loaded image into the bound views
 * showing it, and a click maps an adapter position back to an image by modulo.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBABaseModuleImage
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleLinkContainer
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAMosaicModuleImage
import com.dorsazo.bbw.bbw_mobile_application.common.content.ImageUtils
import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter
import com.dorsazo.bbw.bbw_mobile_application.common.view.helper.UIHelper
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutModuleMosaicBinding
import com.alvenia.libs.widgets.drawee.LBAAnimatedDraweeView

/**
 * MosaicModuleViewHolder - holder for mosaic module
 */
class MosaicModuleViewHolder private constructor(
    view: View,
    context: Activity
) : BaseModuleViewHolder(view, context) {

    /**
     * Null when the view has no data-binding layout; every view access below is null-guarded, so
     * the holder then shows nothing instead of crashing.
     */
    private val binding: LayoutModuleMosaicBinding? = DataBindingUtil.bind(view)
    /**
     * Item width in pixels, set by setUpViewParams and passed to the adapter; it keeps its
     * previous value when the image list is empty or null.
     */
    private var mosaicWidth: Int = 0
    private var imageHeight: Int = 0
    private val adapter: HorizontalMosaicAdapter?

    private val onImageClick: ((Int) -> Unit) = { index ->
        lbaModuleItem?.let { lbaModuleItem ->
            lbaModuleItem.mosaicImages?.let { images ->
                val imagesSize = images.size
                // Expects at least one image. Index 0 and negative indexes give the first image,
                // and positive indexes wrap: with 3 images, index 7 gives 7 % 3 = 1.
                var image = images[0]
                if (index > 0) {
                    image = images[index % imagesSize]
                }
                // A null link is forwarded as is when the image has no CTA link.
                listener?.onMosaicCarouselImageClicked(lbaModuleItem,
                    image.imageCtaLink?.link)
            }
        }
    }

    init {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        layoutManager.initialPrefetchItemCount = 4
        adapter = HorizontalMosaicAdapter(context, onImageClick)

        binding?.scrollHorizontalRecyclerView?.layoutManager = layoutManager
        binding?.scrollHorizontalRecyclerView?.adapter = adapter
    }

    /**
     * Builds a new array from mosaicImages on every read, so callers that index it repeatedly each
     * get their own copy.
     */
    override val moduleImages: Array<LBABaseModuleImage>? get() =
        lbaModuleItem?.mosaicImages?.toTypedArray()

    override fun setModuleBackground() {
        // parseColor throws IllegalArgumentException for a malformed string; that case is logged
        // and falls back to the same white used for a missing colour.
        if (lbaModuleItem?.backgroundColor.isNullOrEmpty().not()) {
            try {
                viewContainer?.setBackgroundColor(
                    Color.parseColor(lbaModuleItem?.backgroundColor)
                )
            } catch (ex: IllegalArgumentException) {
                AppPerformanceReporter.getInstance().logException(ex)
                //show default background color
                viewContainer?.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.app_white
                    )
                )
            }

        } else {
            //show default background color
            viewContainer?.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.app_white
                )
            )
        }
    }

    override fun setUpViewParams() {
        // Cleared before new sizes are computed, because refreshMosaicContent skips setupAdapter
        // while isAdapterSetup() reports true.
        adapter?.adapterSetup = false
        val container = binding ?: return
        moduleImages?.let { moduleImages ->
            if (moduleImages.isNotEmpty()) {
                // For a 1080 px window, three or more images give 486 minus the 20-unit margin
                // from getSizeInDp, two images give 572 minus 30, and one image gives 1069 minus
                // 20.
                when {
                    moduleImages.size >= 3 -> {
                        val windowWidth = UIHelper.getWindowWidth(context)
                        val widthFraction = (windowWidth * 0.45).toInt()
                        val marginStartEnd = UIHelper.getSizeInDp(
                            20,
                            context.resources.displayMetrics.density
                        )
                        mosaicWidth = widthFraction - marginStartEnd
                    }
                    moduleImages.size == 2 -> {
                        val windowWidth = UIHelper.getWindowWidth(context)
                        val widthFraction = (windowWidth * 0.53).toInt()
                        val marginStartEnd = UIHelper.getSizeInDp(
                            30,
                            context.resources.displayMetrics.density
                        )
                        mosaicWidth = widthFraction - marginStartEnd
                    }
                    moduleImages.size == 1 -> {
                        val windowWidth = UIHelper.getWindowWidth(context)
                        val widthFraction = (windowWidth * 0.99).toInt()
                        val marginStartEnd = UIHelper.getSizeInDp(
                            20,
                            context.resources.displayMetrics.density
                        )
                        mosaicWidth = widthFraction - marginStartEnd
                    }
                }
                // Every item uses the first image's aspect ratio scaled to mosaicWidth. A null
                // first image gives 0, which leaves the RecyclerView height unchanged.
                val firstImageHeight: Int = moduleImages[0]?.let { it ->
                    UIHelper.getScaledHeight(it.height, it.width, mosaicWidth)
                } ?: 0
                imageHeight = firstImageHeight
                if (imageHeight > 0) {
                    // Existing params are reused so their other fields survive; otherwise new
                    // params take the full parent width.
                    var layoutParams = container.scrollHorizontalRecyclerView.layoutParams
                    if (layoutParams != null)
                        layoutParams.height = imageHeight
                    else
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            imageHeight
                        )
                    container.scrollHorizontalRecyclerView.layoutParams = layoutParams
                }
            }
        }
    }

    private fun refreshMosaicContent() {
        destroyLoadView()
        // A null list is not treated as empty: the carousel is made visible and setupAdapter
        // receives null.
        moduleImages.let { moduleImages ->
            if (moduleImages?.isEmpty() == true) {
                binding?.scrollHorizontalRecyclerView?.visibility = View.GONE
                return //early exit edge case
            } else {
                binding?.scrollHorizontalRecyclerView?.visibility = View.VISIBLE
            }
            // Keeps repeated callbacks from rebuilding the adapter until setUpViewParams clears
            // the flag again.
            if (adapter?.isAdapterSetup() == true) {
                return //early exit adapter already built
            }
            adapter?.setupAdapter(
                imageHeight,
                mosaicWidth,
                moduleImages?.mapNotNull { baseImage ->
                    if (baseImage is LBAMosaicModuleImage) {
                        baseImage
                    } else null
                }?.toMutableList()
            )
            // The text box becomes visible only after the adapter has been set up, not on the
            // early exits above.
            binding?.textBoxContainer?.visibility = View.VISIBLE
        }
    }

    /**
     * Builds the carousel first, so bound view holders exist before each image is pushed into
     * them.
     */
    override fun allImagesSuccess() {
        refreshMosaicContent()

        binding?.textBoxContainer?.let { fadeViewIn(it) }
        moduleImages?.let {
            for (i in it.indices) {
                singleImageSuccess(i)
            }
        }
    }

    override fun singleImageSuccess(pos: Int) {
        moduleImages?.let { moduleImages ->
            var mutablePosition = pos
            // Every adapter position below 8 that shows this image is updated: with 3 images and
            // pos 1, positions 1, 4 and 7 are set. Positions with no bound view holder are
            // skipped.
            mutablePosition %= moduleImages.size
            // the carousel repeats the images, so every adapter position showing this image is updated
            while (mutablePosition < 8) {
                binding?.scrollHorizontalRecyclerView
                    ?.findViewHolderForAdapterPosition(mutablePosition)
                    ?.itemView?.findViewById<LBAAnimatedDraweeView>(R.id.singleHorizontalImage)
                    ?.let {
                        val baseModuleImage: LBABaseModuleImage? = moduleImages[pos]
                        val imageUri = ImageUtils.buildImageURI(
                            baseModuleImage,
                            it.context
                        )
                        it.setRetainedImage(imageUri)
                        // alt takes priority over imageDescription; when both are empty, the
                        // previous contentDescription is kept.
                        if (baseModuleImage != null &&
                            baseModuleImage.alt.isNullOrEmpty().not()
                        ) {
                            it.contentDescription = baseModuleImage.alt
                        } else if (baseModuleImage != null &&
                            baseModuleImage.imageDescription.isNullOrEmpty().not()
                        ) {
                            it.contentDescription = baseModuleImage.imageDescription
                        }
                    }

                mutablePosition += moduleImages.size
            }
        }
    }

    override fun singleImageFailure(pos: Int) {
        // A failed image falls back to delayed loading, which still builds the carousel from the
        // images available.
        showDelayedLoading()
    }

    override fun firstImageSuccess() {
        destroyLoadView()
        binding?.textBoxContainer?.let { fadeViewIn(it) }
    }

    override fun firstImageFailure() {
        showDelayedLoading()
    }

    override fun imageBatchComplete() {
        refreshMosaicContent()
    }

    override fun showLoading() {
        super.showLoading()
        // INVISIBLE rather than GONE keeps the text box's space, so the layout does not jump when
        // fadeViewIn shows it again.
        binding?.textBoxContainer?.visibility = View.INVISIBLE
    }

    override fun showError() {
        showDelayedLoading()
    }

    override fun showDelayedLoading() {
        super.showDelayedLoading()
        // Refreshes the content even on error or failure, so the carousel and text still appear
        // after the delayed loading state.
        refreshMosaicContent()
        binding?.textBoxContainer?.let { fadeViewIn(it) }
    }

    override fun setDataToLabels() {
        val container = binding ?: return

        setTextOrHide(lbaModuleItem?.textLeadIn, container.textHead)
        setTextOrHide(lbaModuleItem?.textHeadline1, container.headLineTextOne)
        setTextOrHide(lbaModuleItem?.textHeadline2, container.headLineTextTwo)
        setTextOrHide(lbaModuleItem?.textSubHead, container.subHeadText)
        setTextOrHide(lbaModuleItem?.textBody, container.body)

        // Only the first CTA is bound; any further entries in ctas are ignored.
        if (lbaModuleItem?.ctas.isNullOrEmpty()) {
            container.mosaicCTA.visibility = View.GONE
        } else {
            val ctaContainer: LBAModuleLinkContainer? = lbaModuleItem?.ctas?.get(0)
            ctaContainer?.let {
                setupButtonCTALink(
                    4,
                    it,
                    container.mosaicCTA
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(
            inflater: LayoutInflater,
            parent: ViewGroup,
            context: Activity
        ): MosaicModuleViewHolder {
            // attachToRoot is false because the RecyclerView attaches item views itself.
            val view = inflater.inflate(R.layout.layout_module_mosaic, parent, false)
            return MosaicModuleViewHolder(view, context)
        }
    }
}
