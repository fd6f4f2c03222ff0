/*
 * Callbacks a brand moment view holder implements to show either a default background or a
 * configured, possibly null, image.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.contract

import com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWImageConfig

interface BrandMomentViewHolderContract {
    fun showDefaultBackground()
    fun showHomeBackgroundImage(homeBackground: BBWImageConfig?)
}
