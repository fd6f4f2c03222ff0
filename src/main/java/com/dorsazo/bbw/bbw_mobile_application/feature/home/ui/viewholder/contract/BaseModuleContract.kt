/*
 * Declares the view side that BaseModulePresenter drives for one module. The presenter reads state
 * from it on attach: module images, an optional overlay image, the reveal flag, and LiveData
 * holders that carry image load status. It then calls the view-state methods as images load, fail
 * or finish as a batch.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder.contract

import androidx.lifecycle.MutableLiveData
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBABaseModuleImage
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleItem
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.ModuleImageStatus

interface BaseModuleContract {
    // region Properties

    val viewPosition: Int
    /**
     * The presenter writes allImagesSuccessful back onto this item, so load results carry over
     * when the view is attached again.
     */
    val moduleItem: LBAModuleItem?
    val moduleImages: Array<LBABaseModuleImage>?
    val observableImages: MutableLiveData<ModuleImageStatus>?
    val observableOverlayImage: MutableLiveData<ModuleImageStatus>?
    val overlayImage: LBABaseModuleImage?
    val isAnimationRevealed: Boolean

    // endregion Properties

    // region View States

    fun attachView(moduleItem: LBAModuleItem?)
    fun dropView()
    fun hasOverlay(): Boolean
    fun overlayImageDownloadSuccess()
    fun setUpViewParams()
    fun onTapOrShakeReveal()
    fun showAnimatedImageIfPresent()
    fun overlayImageSetOnView()
    fun showLoading()
    fun viewVisible()
    fun viewHidden()
    fun singleImageSuccess(position: Int)
    fun singleImageFailure(position: Int)
    fun imageBatchComplete()
    fun firstImageSuccess()
    fun firstImageFailure()
    fun setDataToLabels()
    fun showError()
    fun startLoadTimer()
    fun stopLoadTimer()
    fun allImagesSuccess()
    fun showDelayedLoading()

    // endregion View States
}
