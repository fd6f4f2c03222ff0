package com.dorsazo.bbw.bbw_mobile_application.common.content

import androidx.lifecycle.MutableLiveData
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.ModuleImageStatus

/**
 * Prefetches images into the image cache, optionally reporting progress through LiveData.
 */
interface BatchImageService {
    /**
     * This method will take list of Image Urls and downloads the same to the cache
     *
     * @param relativeUrls
     */
    fun loadImages(relativeUrls: List<String?>?)

    /**
     * This method will take list of Image Urls and downloads the same to the cache
     *
     * @param relativeUrls
     * @param fullImage     - This is used to load the full size image
     */
    fun loadImages(relativeUrls: List<String?>?, fullImage: Boolean)

    /**
     * This method used to load module images from the module data and update
     * the ModuleImageStatus value for every single image download
     */
    fun loadImages(liveData: MutableLiveData<ModuleImageStatus>?)
}
