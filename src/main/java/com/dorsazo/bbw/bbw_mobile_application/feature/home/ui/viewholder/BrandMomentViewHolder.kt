/*
 * Builds the brand moment header row and shows either a bundled background or a remote one in its
 * bound homeBackground view. The getInstance factory inflates the layout. The constructor binds
 * the view and creates a presenter from the application data kit's disk cache, LRU cache and the
 * useDefault flag. attachView hands this holder to the presenter as its contract view, and
 * showDefaultBackground and showHomeBackgroundImage implement that contract. On the remote path,
 * the view is sized from the configured width and height once Fresco sets the final image, and the
 * header action listener is then asked to reposition the onboarding tooltip.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder

import android.content.Context
import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWImageConfig
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.content.ImageUtils
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutBrandMomentBinding
import com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.contract.BrandMomentViewHolderContract
import com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder.presenter.BrandMomentViewHolderPresenter
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo

/**
 * The constructor is private, so rows are built through getInstance, which inflates
 * layout_brand_moment first.
 */
class BrandMomentViewHolder private constructor(view: View, context: Context, useDefault: Boolean) :
    HeaderViewHolder(view),
    BrandMomentViewHolderContract {

    /**
     * Nullable, so every use goes through safe calls, and a null binding turns both show methods
     * into no-ops.
     */
    private val binding: LayoutBrandMomentBinding?
    private val context: Context
    private val presenter: BrandMomentViewHolderPresenter

    init {
        this.context = context
        this.binding = DataBindingUtil.bind(view)
        // The presenter uses the application-wide data kit caches, not caches of its own.
        val lbDataKit = BBWApplication.application.lbDataKit
        presenter = BrandMomentViewHolderPresenter(
            lbDataKit.diskCache, lbDataKit.lruCache, useDefault
        )
    }

    /**
     * Until this runs the presenter has no view to call back into; dropView in the base class is
     * the matching teardown for the listener.
     */
    override fun attachView() {
        presenter.takeView(this)
    }

    /**
     * Width fills the parent and height follows the fixed ratio, so a 1080 px wide view ends up
     * about 359 px tall (1080 / 3.00469).
     */
    override fun showDefaultBackground() {
        binding?.homeBackground?.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        binding?.homeBackground?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding?.homeBackground?.aspectRatio = 3.00469f

        // Local resource URI of the default background image
        val sourceUri = Uri.Builder().scheme("res")
            .path("2131230998").build()
        binding?.homeBackground?.setRetainedImage(sourceUri)
        binding?.homeBackground?.contentDescription =
            context.getString(R.string.cd_my_bath_and_body_works_image)
    }

    /**
     * A null config changes nothing, so whatever image the view already holds stays.
     */
    override fun showHomeBackgroundImage(homeBackground: BBWImageConfig?) {
        if (homeBackground != null) {
            val listener =
                object : BaseControllerListener<ImageInfo>() {
                    override fun onFinalImageSet(
                            id: String,
                            imageInfo: ImageInfo?,
                            anim: Animatable?
                    ) {
                        // Use the image dimensions to set the imageview so the layout will
                        // size appropriately
                        var aspectRatio: Double? = null
                        // The ratio is width / height, so width 1200 and height 400 give 3.0; if
                        // either value is missing the ratio stays null and 0f is applied below.
                        homeBackground.height?.toDouble()?.let { height ->
                            aspectRatio = homeBackground.width?.toDouble()?.div(height)
                        }

                        // apply the image's aspect ratio to the view
                        binding?.homeBackground?.aspectRatio = aspectRatio?.toFloat() ?: 0f
                        // Update the onboarding tooltip position after a short delay so the
                        // layout has been recalculated
                        binding?.homeBackground?.postDelayed({
                            // The 100 ms delay gives layout time to settle; if dropView has
                            // cleared the listener by then, nothing happens.
                            headerActionListener?.updateOnboardingTooltipPosition()
                        }, 100)
                    }

                    override fun onIntermediateImageSet(
                            id: String,
                            imageInfo: ImageInfo?
                    ) {
                    }

                    // Uses the same fixed ratio as showDefaultBackground, so a failed load is
                    // sized like the default image.
                    override fun onFailure(id: String, throwable: Throwable) {
                        // replacement image should retain the default aspect ratio, not be stretched as a 0:0 image.
                        binding?.homeBackground?.setAspectRatio(3.00469f)
                    }
                }

            // Passing the old controller lets Fresco reuse it when the same view is bound again.
            val controller = Fresco.newDraweeControllerBuilder()
                .setUri(ImageUtils.buildImageURI(homeBackground.src, context)).setControllerListener(listener)
                .setOldController(binding?.homeBackground?.controller)
                .build()

            binding?.homeBackground?.controller = controller

            // An empty alt falls back to the app string; a null alt goes to the else branch and
            // clears the description.
            if (homeBackground.alt?.isEmpty() == true) {
                binding?.homeBackground?.contentDescription =
                    context.getString(R.string.cd_my_bath_and_body_works_image)
            } else {
                binding?.homeBackground?.contentDescription = homeBackground.alt
            }
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(
            inflater: LayoutInflater, context: Context, parent: ViewGroup?, useDefault: Boolean
        ): BrandMomentViewHolder {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            val view = inflater.inflate(R.layout.layout_brand_moment, parent, false)
            return BrandMomentViewHolder(view, context, useDefault)
        }
    }
}
