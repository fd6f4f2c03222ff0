/*
 * Loads a module's images and optional overlay image through BatchImageService and turns load
 * progress into view callbacks. On attach it puts ModuleImageStatus values into the view's
 * LiveData holders, registers observers with observeForever and starts the service. onChanged and
 * the overlay observer react to each progress event, and onDropView removes both observers. A
 * revealed flag for each module id is kept in a memory cache and mirrored to disk.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder.presenter

import androidx.lifecycle.Observer
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBABaseModuleImage
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleItem
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.ModuleImageStatus
import com.dorsazo.bbw.bbw_mobile_application.common.content.BatchImageService
import com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder.contract.BaseModuleContract
import com.alvenia.libs.datakit.disk.LBDDiskCacheContract
import com.alvenia.libs.datakit.lru.LBDCacheContract
import com.alvenia.libs.foundationkit.presenter.LBABasePresenter

class BaseModulePresenter(
    private val imageService: BatchImageService,
    private val cache: LBDCacheContract,
    private val diskCache: LBDDiskCacheContract
) : LBABasePresenter<BaseModuleContract>(), Observer<ModuleImageStatus> {

    /** Number of failed image loads. */
    private var failureCount = 0

    /** Number of previously iterated images in a change event. */
    private var processedCount = 0

    /** Whether or not the first image has loaded. */
    private var firstImageLoaded = false

    /**
     * Held in a field so that onDropView can remove the same instance it registered; a new lambda
     * there would not match.
     */
    private val overlayObserver = Observer<ModuleImageStatus> { changed ->
        onOverlayStatusChanged(changed)
    }
    /**
     * onChanged reads this to decide whether the first image can be reported yet, or whether the
     * overlay observer will report it later.
     */
    private var overlayImageLoaded = false

    /**
     * Only the first completed entry is checked, because the overlay status is built from at most
     * one image.
     */
    private fun onOverlayStatusChanged(changed: ModuleImageStatus?) {
        if (changed == null || changed.loadCompleteList?.isEmpty() == true) {
            return
        }
        val overlayImageIndex = changed.loadCompleteList?.get(0)
        val image = overlayImageIndex?.let { changed.safeGetImage(it) }
        if (image?.imageStatus == LBABaseModuleImage.ImageStatus.Success) {
            overlayImageLoaded = true
            view?.overlayImageDownloadSuccess()
            if(firstImageLoaded){
                view?.firstImageSuccess()
            }
        }
    }

    /**
     * Reads the memory map first and the disk map only if memory has none. An unknown id or a
     * missing map returns false.
     */
    fun isRevealed(moduleItem: LBAModuleItem): Boolean {
        val items = cache.get("MODULE_ITEMS_REVEALED") as HashMap<String, Boolean>?
            ?: diskCache.get(HashMap::class.java, "MODULE_ITEMS_REVEALED") as? HashMap<String, Boolean>
        return items?.get(moduleItem.id)?.let {
            return it
        }?:run{
            return false
        }
    }

    /**
     * Observers added with observeForever have no lifecycle owner, so each is removed explicitly.
     */
    override fun onDropView() {
        view?.observableOverlayImage?.removeObserver(overlayObserver)
        super.onDropView()
        overlayImageLoaded = false
        view?.observableImages?.removeObserver(this)
    }

    override fun onViewReceived() {
        super.onViewReceived()

        overlayImageLoaded = false

        // module images to load
        val moduleImages : Array<LBABaseModuleImage>? = view?.moduleImages
        // the overlay image is optional
        val overlayImageArray =  view?.overlayImage
        if (overlayImageArray != null) {
            // The overlay is not loaded once the reveal animation has been shown. The loading
            // state appears only if the overlay has not already succeeded.
            if(view?.isAnimationRevealed != true) {
                val overlayImage = view?.overlayImage?.imageStatus
                if (overlayImage != LBABaseModuleImage.ImageStatus.Success) {
                    view?.showLoading()
                }
                // Set Overlay Image
                this.view?.observableOverlayImage?.setValue(
                    ModuleImageStatus(
                        listOfNotNull(
                            this.view?.overlayImage
                        ).toTypedArray()
                    )
                )
                // Observe image and initiate image service for overlay image
                this.view?.observableOverlayImage?.observeForever(overlayObserver)
                // LiveData gives an observer the current value when it registers, so the overlay
                // observer first sees the value set just above.
                imageService.loadImages(this.view?.observableOverlayImage)
            }
        }
        // With no module images there is nothing to load, so the error state is shown. Any overlay
        // load started above keeps running.
        if(moduleImages.isNullOrEmpty()){
            view?.showError()
            return
        }
        // True only if onChanged recorded a fully successful batch on an earlier attach. A missing
        // item or value counts as false, which forces a reload.
        val allImagesSuccessfullyAttempted : Boolean = view?.moduleItem?.allImagesSuccessful as? Boolean?: false
        if (allImagesSuccessfullyAttempted) {
            view?.imageBatchComplete()
            view?.allImagesSuccess()
        } else {
            // if images was not loaded successfully previously, try to download them again
            this.view?.observableImages?.observeForever(this)
            // Set images
            if(this.view?.observableImages?.value == null){
                this.view?.observableImages?.setValue(ModuleImageStatus(view?.moduleImages))
            }
            // The list is known to be non-empty here. A first image that already succeeded skips
            // the loading state.
            val firstImage = view?.moduleImages?.get(0)?.imageStatus
            firstImageLoaded = firstImage == LBABaseModuleImage.ImageStatus.Success
            if(!firstImageLoaded ){
                val isOverlayDelayedViewShowing = view?.moduleItem?.delayedViewShowing == true
                if(isOverlayDelayedViewShowing){
                    view?.showDelayedLoading()
                }else {
                    view?.showLoading()
                }
            }
            view?.startLoadTimer()
            // start loading images
            // Initiate the image service
            failureCount = 0
            processedCount = 0
            imageService.loadImages(this.view?.observableImages)
        }
    }

    /**
     * Starts from the memory map, or a new empty map, then writes that map to both caches under
     * the same key.
     */
    fun setRevealed(moduleItem: LBAModuleItem, revealed: Boolean) {
    var items: HashMap<String?, Boolean?> =  cache.get("MODULE_ITEMS_REVEALED") as HashMap<String?, Boolean?>? ?: HashMap<String?, Boolean?>()
    items.put(moduleItem.id, revealed)
    cache.set("MODULE_ITEMS_REVEALED", items)
    diskCache.set("MODULE_ITEMS_REVEALED", items)
}

    override fun onChanged(changed: ModuleImageStatus) {
        if (changed == null || changed.loadCompleteList?.isEmpty() == true) {
            return
        }
        // retrieve successful images to notify the observers
        for (position: Int in processedCount until ((changed.loadCompleteList).size)) {
            val imageIndex = changed.loadCompleteList[position]
            // Skips an entry with no matching image; later entries in this event are still handled.
            val image = changed.safeGetImage(imageIndex) ?: continue
            if (image.imageStatus == LBABaseModuleImage.ImageStatus.Success) {
                // Success of image 0 is reported here only if there is no overlay or the overlay
                // has already loaded. Otherwise the overlay observer reports it when the overlay
                // succeeds.
                if (imageIndex == 0) {
                    firstImageLoaded = true
                    val hasOverlay = view?.hasOverlay() == true
                    if (!hasOverlay || overlayImageLoaded) {
                        view?.firstImageSuccess()
                    }
                }
                view?.singleImageSuccess(imageIndex)
            } else {
                failureCount++
                if (imageIndex == 0) {
                    firstImageLoaded = false
                    view?.firstImageFailure()
                    view?.stopLoadTimer()
                }
                view?.singleImageFailure(imageIndex)
            }
        }
        // Marks every entry as seen, skipped ones included.
        processedCount = changed.loadCompleteList.size
        // Failures still count toward completion, so 3 completed entries for 3 images ends the
        // batch even if one of them failed.
        if (processedCount == changed.images?.size) {
            view?.imageBatchComplete()
            // If all the images have been loaded without failure the load is considered successful and does not start a load timer if
            // the view appears again.
            if (failureCount == 0) {
                // Without a module item, nothing is recorded and allImagesSuccess is not called.
                if (view?.moduleItem != null) {
                    view?.moduleItem?.allImagesSuccessful = true
                    view?.allImagesSuccess()
                }
            }
        }
    }

}
