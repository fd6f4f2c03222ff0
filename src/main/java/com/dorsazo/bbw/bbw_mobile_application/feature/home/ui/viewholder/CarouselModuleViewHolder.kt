/*
 * Shows a home-screen module as a horizontal, snapping image carousel, with a text box of labels
 * and up to three CTA links, plus a title, description and CTA for the image in the center. The
 * base class drives the flow. attachView clears the adapter's setup flag. Then imageBatchComplete,
 * allImagesSuccess, showDelayedLoading and showError (through showDelayedLoading) all call
 * populateCarousel, which fills the adapter once and snaps to the stored rotation position. The
 * snapping recycler view calls back through centerItemSet and userIsScrolling.
 * lbaModuleItem.imageRotationPos is the shared state that centerItemSet writes and that
 * populateCarousel and centerImageTapped read.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBABaseModuleImage
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleImage
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleItem
import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter
import com.dorsazo.bbw.bbw_mobile_application.common.utils.AppUtils
import com.dorsazo.bbw.bbw_mobile_application.common.view.helper.UIHelper
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutModuleCarouselBinding
import com.alvenia.libs.viewgroup.recyclerview.LBAFocusSnapRecyclerView

/**
 * The constructor is private, so instances come only from getInstance. The holder is also the
 * recycler view's snapping listener, which init registers.
 */
class CarouselModuleViewHolder private constructor(
    itemView: View,
    context: Activity
) : BaseModuleViewHolder(itemView, context),
    LBAFocusSnapRecyclerView.SnappingCenterListener {

    /**
     * The binding is nullable, so most methods check it or use safe calls before touching views.
     */
    private val binding: LayoutModuleCarouselBinding? = DataBindingUtil.bind(itemView)
    /**
     * One adapter per holder is reused across binds. Its adapterSetup flag decides whether
     * populateCarousel refills it.
     */
    private val adapter: HorizontalCarouselAdapter? = HorizontalCarouselAdapter(context)
    /**
     * Both sizes are set in setUpViewParams and passed to setupAdapter. They stay 0 when the
     * module has no images.
     */
    private var imageWidth = 0
    private var imageHeight = 0

    /**
     * centerItemSet reaches this through post, so the fade runs on a later main-thread pass, after
     * updateImageDetails has filled the texts.
     */
    private fun fadeInImageDescription(holder: CarouselModuleViewHolder) {
        holder.fadeViewIn(binding!!.imageDescriptionContainer)
    }

    private fun populateCarousel() {
        destroyLoadView()
        val moduleImages = moduleImages
        // An empty array hides the carousel and its details. A null array (no carousel images) is
        // not caught here: the recycler stays visible and setupAdapter receives a null list.
        if (moduleImages?.isEmpty() == true) {
            binding?.imageDescriptionContainer?.visibility = View.GONE
            binding?.horizontalRecyclerView?.visibility = View.GONE
            return
        } else {
            binding?.horizontalRecyclerView?.visibility = View.VISIBLE
        }

        // Several callbacks can call this method for one bind. The flag makes sure only the first
        // one fills the adapter and snaps.
        if (adapter?.adapterSetup != true) {
            adapter?.setupAdapter(
                imageHeight,
                imageWidth,
                moduleImages?.filterIsInstance<LBAModuleImage>()?.toMutableList()
            )
            binding?.textBoxContainer?.visibility = View.VISIBLE

            lbaModuleItem?.let {
                // A rotation position of 0 starts the carousel on its middle item
                if (it.imageRotationPos == 0) {
                    // The middle is itemCount / 2 with integer division, so 5 items give index 2
                    // (the third) and 4 items also give index 2.
                    val center = adapter?.itemCount?.div(2)
                    if (center != null) {
                        binding?.horizontalRecyclerView?.snapToPosition(center)
                        updateImageDetails(center)
                    }
                } else {
                    // A nonzero position is used as stored. updateImageDetails ignores it if it is
                    // past the last item.
                    val rotPos = it.imageRotationPos
                    binding?.horizontalRecyclerView?.snapToPosition(rotPos)
                    updateImageDetails(rotPos)
                }
            }
        }
    }

    /**
     * Shows the title, accessibility text, description and CTA of the item at pos. Nothing changes
     * when there is no module, the adapter is empty, or pos is not below itemCount.
     */
    private fun updateImageDetails(pos: Int) {

        if (lbaModuleItem == null) return
        if (adapter == null || adapter.itemCount == 0 || adapter.itemCount <= pos) return

        val current = adapter.getItemAtPos(pos)


        if (binding == null) return

        if (current != null && current.imageTitle?.isNotEmpty() == true) {
            setTextOrHide(current.imageTitle, binding.imageTitle)
            binding.imageTitle.contentDescription =
                current.imageTitle?.lowercase(AppUtils.appLocale)
        } else {
            binding.imageTitle.visibility = View.GONE
        }

        // alt wins over imageDescription. The chosen text is joined to the role and swipe strings
        // with no separator added. If both are empty, the recycler keeps its previous content
        // description.
        var cd = ""
        if (current != null && !current.alt.isNullOrEmpty()) {
            cd =
                cd + current.alt + context.getString(R.string.cd_carousel_image_role) + context.getString(
                    R.string.cd_carousel_swipe
                )
            binding.horizontalRecyclerView?.contentDescription = cd
        } else {
            if (current != null && !current.imageDescription.isNullOrEmpty()) {
                cd =
                    cd + current.imageDescription + context.getString(R.string.cd_carousel_image_role) + context.getString(
                        R.string.cd_carousel_swipe
                    )
                binding.horizontalRecyclerView?.contentDescription = cd
            }
        }

        setTextOrHide(current?.imageDescription, binding.imageDescription)
        // The description is capped at five lines.
        setupBodyMaxLines(binding.imageDescription, 5, current?.imageDescription)
        val moduleImageLink = current?.imageCtaLink
        if (current != null && !moduleImageLink.isNullOrEmpty()) {
            // Only the first image CTA link is shown, set up as CTA number 1.
            current.imageCtaLink?.get(0)?.let { setupCTALink(1, it, binding.imageCTA) }
        } else {
            binding.imageCTA.visibility = View.GONE
        }
    }

    override fun allImagesSuccess() {
        populateCarousel()
    }

    override fun attachView(moduleItem: LBAModuleItem?) {
        // The flag is cleared before binding the new item. This lets the next populateCarousel
        // refill the adapter with this item's images instead of keeping the old ones.
        adapter?.adapterSetup = false
        super.attachView(moduleItem)
        setupBodyLink(itemView)
        setupModuleLongClick(itemView)
    }

    /**
     * Works from the stored rotation position, not the tapped view. Each `?: return` leaves
     * quietly when the item or position is missing. A position past the end also stops here.
     */
    override fun centerImageTapped(view: View?) {

        if (lbaModuleItem == null) return

        if (adapter == null || !adapter.adapterSetup || adapter.itemCount == 0) return

        if (adapter.itemCount <= (lbaModuleItem?.imageRotationPos ?: return)) return

        val imageLink =
            adapter.getItemAtPos(lbaModuleItem?.imageRotationPos ?: return) ?: return

        // The destructuring takes the item's first two components. The first is the link list,
        // whose first link is reported. The second only has to be non-null for the click to be
        // sent.
        val (ctaLinks, ctaLink) = imageLink

        if (listener != null && ctaLink != null && !ctaLinks.isNullOrEmpty()) {
            // The label "Carousel Image 1" is fixed whatever the centered position is.
            listener?.onModuleCTAClicked(
                ctaLinks[0].link, "Carousel Image 1",
                lbaModuleItem, viewPosition
            )
        }
    }

    override fun centerItemSet(pos: Int) {
        // The position is stored on the module item so that populateCarousel can snap back to the
        // same image on a later fill, and centerImageTapped reads it.
        lbaModuleItem?.imageRotationPos = pos
        updateImageDetails(pos)
        binding?.imageDescriptionContainer?.post { fadeInImageDescription(this@CarouselModuleViewHolder) }
    }

    override fun dropView() {
        if (adapter != null) {
            adapter.destroyAdapter()
        }
        presenter.dropView()
    }

    override fun fadeViewOut(view: View) {
        // Only a fully shown, opaque view is animated, so repeated scroll callbacks do not restart
        // the fade. fillAfter holds alpha 0 until onAnimationEnd makes the view INVISIBLE, which
        // keeps its layout space.
        if (view.visibility == View.VISIBLE && view.alpha == 1.0f) {
            val fadeOut: Animation = AlphaAnimation(1.0f, 0.0f)
            fadeOut.duration = 200L
            fadeOut.fillAfter = true

            fadeOut.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    view.visibility = View.INVISIBLE
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            view.startAnimation(fadeOut)
        }
    }

    override val moduleImages: Array<LBABaseModuleImage>? get() {
        // Returns null when either the module item or its carousel list is absent.
        return lbaModuleItem?.carouselImages?.toTypedArray()
    }

    override fun imageBatchComplete() {
        populateCarousel()
    }

    /**
     * These per-image callbacks do nothing here. The carousel is filled only on batch or
     * all-success completion.
     */
    override fun firstImageFailure() {
    }

    override fun firstImageSuccess() {
    }

    override fun setDataToLabels() {
        if (binding == null) return

        lbaModuleItem?.let {

            setTextOrHide(it.textLeadIn, binding.label)
            setTextOrHide(it.textHeadline1, binding.headLineTextOne)
            setTextOrHide(it.textHeadline2, binding.headLineTextTwo)
            setTextOrHide(it.textSubHead, binding.strap)
            setTextOrHide(it.textBody, binding.body)
        }

        // getOrNull lets a list with fewer than three CTAs hide the missing buttons instead of
        // throwing. Only the first CTA uses the button style.
        val cta1 = lbaModuleItem?.ctas?.getOrNull(0)
        val cta2 = lbaModuleItem?.ctas?.getOrNull(1)
        val cta3 = lbaModuleItem?.ctas?.getOrNull(2)

        if (cta1 != null) {
            setupButtonCTALink(1, cta1, binding.cta1)
        } else {
            binding.cta1.visibility = View.GONE
        }

        if (cta2 != null) {
            setupCTALink(2, cta2, binding.cta2)
        } else {
            binding.cta2.visibility = View.GONE
        }

        if (cta3 != null) {
            setupCTALink(3, cta3, binding.cta3)
        } else {
            binding.cta3.visibility = View.GONE
        }
    }

    override fun setModuleBackground() {
        if (!lbaModuleItem?.backgroundColor.isNullOrEmpty()) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot read. The
            // exception is logged and both containers fall back to app_white, the same as when no
            // color is given.
            try {
                viewContainer?.setBackgroundColor(Color.parseColor(lbaModuleItem?.backgroundColor))
                binding?.textBoxContainer?.setBackgroundColor(Color.parseColor(lbaModuleItem?.backgroundColor))
            } catch (e: java.lang.IllegalArgumentException) {
                AppPerformanceReporter.getInstance().logException(e)
                viewContainer?.setBackgroundColor(ContextCompat.getColor(context, R.color.app_white))
                binding?.textBoxContainer?.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.app_white
                    )
                )
            }
        } else {
            viewContainer?.setBackgroundColor(ContextCompat.getColor(context, R.color.app_white))
            binding?.textBoxContainer
                ?.setBackgroundColor(ContextCompat.getColor(context, R.color.app_white))
        }
    }

    override fun setUpViewParams() {
        val images = moduleImages
        if (images != null && images.isNotEmpty()) {
            val firstImage = images[0]

            // The image width is 60% of the window, so a 1080-pixel window gives 648. The height
            // keeps the first image's proportions at that width.
            imageWidth = (UIHelper.getWindowWidth(context) * .60).toInt()
            imageHeight = if (firstImage != null) {
                UIHelper.getScaledHeight(
                    firstImage.height,
                    firstImage.width,
                    imageWidth
                )
            } else {
                0
            }

            // The recycler's height changes only for a positive height. If the recycler has no
            // layout params, new MATCH_PARENT-width params are created.
            if (imageHeight > 0) {

                val layoutParams = binding?.horizontalRecyclerView?.layoutParams

                layoutParams?.height = imageHeight
                binding?.horizontalRecyclerView?.layoutParams =
                    layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight)
            }
        }
    }


    override fun showDelayedLoading() {
        super.showDelayedLoading()
        // The carousel is filled and the text box faded in together. This undoes the hiding done
        // in showLoading.
        populateCarousel()
        if (binding != null) {
            fadeViewIn(binding.textBoxContainer)
        }
    }

    override fun showError() {
        // An error reuses the delayed-loading path, so whatever text and images are already there
        // are still shown.
        showDelayedLoading()
    }

    override fun showLoading() {
        super.showLoading()
        if (binding != null) {
            // INVISIBLE keeps the text box's space while loading, so the layout does not jump when
            // it fades in.
            binding.textBoxContainer.visibility = View.INVISIBLE
        }
    }

    override fun singleImageFailure(pos: Int) {
    }

    override fun singleImageSuccess(pos: Int) {}

    override fun userIsScrolling() {
        // The details fade out while the user swipes. centerItemSet fades them back in when a new
        // item snaps to the center.
        if (binding != null) {
            fadeViewOut(binding.imageDescriptionContainer)
        }
    }

    companion object {

        @JvmStatic
        fun getInstance(
            inflater: LayoutInflater,
            parent: ViewGroup?, context: Activity
        ): CarouselModuleViewHolder {
            return CarouselModuleViewHolder(
                inflater.inflate(
                    R.layout.layout_module_carousel,
                    parent, false
                ), context
            )
        }
    }

    /**
     * This block runs after the property initializers above, so the binding and adapter already
     * exist.
     */
    init {
        val horizontalLayoutManager = LinearLayoutManager(context)
        horizontalLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        // This is how many nested items the manager lets the outer RecyclerView prefetch when this
        // carousel comes into view.
        horizontalLayoutManager.setInitialPrefetchItemCount(4)
        binding?.horizontalRecyclerView?.layoutManager = horizontalLayoutManager
        binding?.horizontalRecyclerView?.adapter = adapter
        binding?.horizontalRecyclerView?.setSnappingCenterListener(this)
    }
}
