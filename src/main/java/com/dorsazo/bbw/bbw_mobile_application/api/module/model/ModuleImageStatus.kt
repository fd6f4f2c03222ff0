/*
 * Tracks image loading: each status update sets that image's status and records its index, and the
 * shared list of indices can be emptied again.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.module.model

class ModuleImageStatus {

    val images: List<LBABaseModuleImage>?

    @get:Synchronized
    val loadCompleteList = mutableListOf<Int>()

    constructor(images: Array<LBABaseModuleImage>?) {
        this.images = images?.toList()
    }

    constructor(images: List<LBABaseModuleImage>?) {
        this.images = images
    }

    @Synchronized
    fun clearCompletedList() {
        loadCompleteList.clear()
    }

    /**
     * Gives null instead of throwing when images is null or the position is out of range.
     */
    fun safeGetImage(position: Int) = images?.getOrNull(position)

    /**
     * Does nothing for an invalid position, and updating one position twice records it twice.
     */
    @Synchronized
    fun updateStatusAtPosition(imageStatus: LBABaseModuleImage.ImageStatus?, position: Int) {
        safeGetImage(position)?.let {
            it.imageStatus = imageStatus
            loadCompleteList.add(position)
        }
    }
}
