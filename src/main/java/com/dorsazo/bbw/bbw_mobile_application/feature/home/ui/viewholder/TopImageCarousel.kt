/*
 * A view holder for a home-screen module that shows text, up to three call-to-action links and
 * images, and turns into a horizontally snapping carousel with indicator dots when the module has
 * more than one image. The base class's image-loading callbacks (all images loaded, a batch
 * completed, first-image failure, error) all end in setUpCarousel. setUpCarousel builds the
 * RecyclerView adapter once and reuses it on later calls. The module item's imageRotationPos is
 * shared state: setUpCarousel seeds it, the scroll listener rewrites it when scrolling stops, and
 * the dots read it modulo the image count.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBABaseModuleImage
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleImage
import com.dorsazo.bbw.bbw_mobile_application.common.view.helper.UIHelper
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutModuleTopImageCarouselBinding

/**
 * @ClassName TopImageCarousel
 * @Description TopImageCarousel View Holder to handle the TopImageCarousel Module.
 * Supports 1 or more images.
 */
class TopImageCarousel private constructor(view: View, context: Activity) :
    BaseModuleViewHolder(view, context) {
    /**
     * Created on the first setUpCarousel call that reaches the adapter step and reused afterwards;
     * stays null while the module has one image or none.
     */
    private var carouselAdapter: HorizontalCarouselAdapter? = null
    /**
     * Nullable, so every access below is a safe call or an early return.
     */
    private val binding = DataBindingUtil.bind<LayoutModuleTopImageCarouselBinding>(view)
    /**
     * Both hold 0 until setUpViewParams runs, and the adapter is given whatever values are stored
     * at that moment.
     */
    private var scaledImageHeight: Int = 0
    private var windowWidth2: Int = 0

    override fun allImagesSuccess() {
        setUpCarousel()
    }

    /**
     * Destroys the adapter only when it finished setup, then releases the presenter.
     */
    override fun dropView() {
        super.dropView()
        carouselAdapter?.let {
            if (it.isAdapterSetup()) {
                it.destroyAdapter()
            }
        }
        presenter.dropView()
    }

    /**
     * When a swipe settles, stores the first visible adapter position as the rotation position;
     * the 0 fallback applies only when the binding, the RecyclerView or a LinearLayoutManager is
     * missing.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                carouselAdapter?.let {
                    if (it.isAdapterSetup()) {
                        this@TopImageCarousel.getLbaModuleItem()?.imageRotationPos =
                            (binding?.horizontalRecyclerView?.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                                ?: 0
                        updateDotSelection()
                    }
                }

            }
        }
    }

    /**
     * Shares the delayed-loading path, which still builds the carousel and shows the text.
     */
    override fun firstImageFailure() {
        showDelayedLoading()
    }

    override fun firstImageSuccess() {
        //Do nothing.
    }

    /**
     * Each read builds a fresh array from the module item's image list, and is null when the item
     * or its list is absent.
     */
    override val moduleImages: Array<LBABaseModuleImage>? get() {
        return getLbaModuleItem()?.images?.toTypedArray()
    }

    override fun imageBatchComplete() {
        setUpCarousel()
    }

    /**
     * Empty texts are hidden, and CTAs are taken by index: index 0 goes to the button, 1 and 2 go
     * to the plain links, and any missing index hides its view.
     */
    override fun setDataToLabels() {
        val binding = binding ?: return
        setTextOrHide(getLbaModuleItem()?.textLeadIn, binding.textHead)
        setTextOrHide(getLbaModuleItem()?.textHeadline1, binding.headLineTextOne)
        setTextOrHide(getLbaModuleItem()?.textHeadline2, binding.headLineTextTwo)
        setTextOrHide(getLbaModuleItem()?.textSubHead, binding.subHeadText)
        setTextOrHide(getLbaModuleItem()?.textBody, binding.body)
        val buttonOneLink = getLbaModuleItem()?.ctas?.getOrNull(0)
        val buttonTwoLink = getLbaModuleItem()?.ctas?.getOrNull(1)
        val linkTextLink = getLbaModuleItem()?.ctas?.getOrNull(2)

        if (buttonOneLink != null) {
            setupButtonCTALink(1, buttonOneLink, binding.cta1)
        } else {
            binding.cta1.visibility = View.GONE
        }

        if (buttonTwoLink != null) {
            setupCTALink(2, buttonTwoLink, binding.cta2)
        } else {
            binding.cta2.visibility = View.GONE
        }


        if (linkTextLink != null) {
            setupCTALink(3, linkTextLink, binding.cta3)
        } else {
            binding.cta3.visibility = View.GONE
        }
    }

    /**
     * Ends the loading state by building the carousel and fading in the text, even when images
     * failed.
     */
    override fun showDelayedLoading() {
        super.showDelayedLoading()
        setUpCarousel()
        binding?.textBoxContainer?.let {
            fadeViewIn(it)
        }
    }

    override fun showError() {
        showDelayedLoading()
    }

    /**
     * Only the first image's size is used; with no images the height stays 0.
     */
    override fun setUpViewParams() {
        val image = moduleImages?.getOrNull(0)
        windowWidth2 = UIHelper.getWindowWidth(context)
        scaledImageHeight = image?.let {
            UIHelper.getScaledHeight(it.height, it.width, windowWidth2)
        } ?: kotlin.run { 0 }
    }

    override fun showLoading() {
        super.showLoading()
        binding?.textBoxContainer?.visibility = View.INVISIBLE
    }

    override fun singleImageFailure(pos: Int) {
        //Do nothing.
    }

    override fun singleImageSuccess(pos: Int) {
        //Do nothing.
    }

    /**
     * Rebuilds the dot row with one dot per image, giving each dot its index as view id so
     * updateDotSelection can find it later. For example, 3 images and rotation position 7 give 7
     * rem 3 = 1, so only the second dot is enabled.
     */
    private fun populateDots() {
        binding?.dotView?.visibility = View.VISIBLE
        binding?.dotView?.removeAllViewsInLayout()
        // With no image array the row is left visible but empty.
        val totalItemSize: Int = moduleImages?.size ?: return
        val moduleImages = moduleImages ?: return
        val selectedItem: Int? = getLbaModuleItem()?.imageRotationPos?.rem(moduleImages.size)

        for (itemCount in 0 until totalItemSize) {
            val imageView = ImageView(context)
            imageView.id = itemCount
            imageView.setPadding(
                context.resources.getDimension(R.dimen.bbw_size_5dp).toInt(),
                0,
                context.resources.getDimension(R.dimen.bbw_size_5dp).toInt(),
                0
            )
            imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.selector_circle
                )
            )
            imageView.isEnabled = selectedItem != null && itemCount == selectedItem
            binding?.dotView?.addView(imageView)
        }
    }

    /**
     * The text box is shown and the loading view removed before the image count is checked, so a
     * single-image module still leaves the loading state here.
     */
    private fun setUpCarousel() {


        binding?.textBoxContainer?.visibility = View.VISIBLE
        destroyLoadView()

        val moduleImages = moduleImages

        // A null array does not return here; only a known count of 0 or 1 skips the RecyclerView
        // and the dots.
        if (moduleImages != null && moduleImages.size <= 1) {
            //One image. Do not load the carousel.
            return
        }
        // On first use this builds a horizontal layout manager and attaches a PagerSnapHelper so
        // each swipe settles on one item; on later calls it clears the setup flag so the adapter
        // is fed the current images again.
        if (carouselAdapter == null) {
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            layoutManager.initialPrefetchItemCount = 4
            carouselAdapter =
                HorizontalCarouselAdapter(context)
            binding?.horizontalRecyclerView?.layoutManager = layoutManager
            binding?.horizontalRecyclerView?.adapter = carouselAdapter
            val snapHelper: SnapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(binding?.horizontalRecyclerView)

        } else {
            carouselAdapter?.adapterSetup = false
        }

        binding?.horizontalRecyclerView?.visibility = View.VISIBLE
        binding?.horizontalRecyclerView?.addOnScrollListener(scrollListener)

        // Clicks are routed through the companion and do not use the clicked view.
        carouselAdapter?.setViewClickListener { view -> onCarouselClicked(this, view) }
        if (carouselAdapter?.isAdapterSetup() != true) {

            carouselAdapter?.setupAdapter(
                scaledImageHeight,
                windowWidth2, moduleImages?.filterIsInstance<LBAModuleImage>()?.toMutableList()
            )

            // Start from the middle of the adapter's items.
            if (getLbaModuleItem()?.imageRotationPos == 0) {
                // A position of 0 is treated as unset and moved to the middle, e.g. 9 items give
                // 4, so the user can swipe in both directions.
                getLbaModuleItem()?.imageRotationPos = carouselAdapter?.itemCount?.div(2) ?: 0
            }

            getLbaModuleItem()?.imageRotationPos?.let { imageRotationPos ->
                binding?.horizontalRecyclerView?.scrollToPosition(
                    imageRotationPos
                )
            }
        }

        populateDots()
    }

    /**
     * Only changes which dot is enabled, without rebuilding the row; it relies on the index ids
     * set in populateDots.
     */
    private fun updateDotSelection() {
        val moduleImages = moduleImages ?: return
        val selectedItem: Int? = getLbaModuleItem()?.imageRotationPos?.rem(moduleImages.size)
        for (itemCount in 0 until moduleImages.size) {
            val imageView = binding?.dotView?.findViewById<View>(itemCount)
            imageView?.isEnabled = selectedItem != null && itemCount == selectedItem
        }
    }

    companion object {
        /**
         * The constructor is private, so this inflation, made without attaching to the parent, is
         * how instances are created.
         */
        fun getInstance(
            inflater: LayoutInflater,
            parent: ViewGroup,
            context: Activity
        ): TopImageCarousel {
            val view = inflater.inflate(
                R.layout.layout_module_top_image_carousel,
                parent,
                false
            )
            return TopImageCarousel(view, context)
        }

        /**
         * Handles the CTA link clicked event.
         */
        private fun onCarouselClicked(carousel: TopImageCarousel, view: View) {
            // Ignores which view was clicked and always calls setUpLink.
            carousel.setUpLink()
        }
    }
}
