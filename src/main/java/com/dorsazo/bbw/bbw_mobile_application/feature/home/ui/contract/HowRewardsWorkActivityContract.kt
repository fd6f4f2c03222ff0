/*
 * View calls for the how-rewards-work screen; each passes nullable data to display: an enrollment
 * date, images, copy strings, and good-to-know text with a phone number.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.contract

import com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWImageConfig

interface HowRewardsWorkActivityContract {
    fun updateEnrollmentAnniversary(enrollmentDate: Long?)
    fun showEnjoyImage(image: BBWImageConfig?)
    fun showInfoImage(image: BBWImageConfig?)
    fun showTimingCopy(timingCopy: String?)
    fun howRewardsFooterCopy(footerCopy: String?)
    fun showGoodToKnowScreen(gooToKnowArray: Map<Int, Array<String>>?, phoneNumber: String?)
}
