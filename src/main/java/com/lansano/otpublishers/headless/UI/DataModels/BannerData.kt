package com.lansano.otpublishers.headless.UI.DataModels

import layout.GridItemMeasure
import com.lansano.otpublishers.headless.UI.UIProperty.e_2

/**
 * Used to provide data for the banner UI
 * @param alertMoreInfoText the moreInfoText
 * @param alertAllowCookiesText text of accept button
 * @param bannerShowRejectAllButton to show reject all button
 * @param bannerRejectAllButtonText the reject all button text
 * @param bannerSettingButtonDisplayLink True if the link is displayed for the settings
 * @param bannerMPButtonColor the MP button color
 * @param bannerMPButtonTextColor will show the button text color
 * @param textColor primary text color
 * @param buttonColor for button color
 * @param buttonTextColor the button text color
 * @param backgroundColor the background color
 * @param bannerLinksTextColor the link color
 * @param showBannerAcceptButton True if the accept option is enabled in the banner
 * @param showBannerCookieSetting True if the cookie setting is displayed in the banner
 * @param bannerAdditionalDescPlacement the Additional Description placement Property
 * @param isIABEnabled the IAB enabled Property
 * @param iABType the IAB type
 * @param bannerDPDTitle the Banner DPD(Data privacy description)
 * @param bannerDPDDescription  the Description DPD(Data privacy description)
 */
internal data class BannerData(
    val alertMoreInfoText: String,
    val alertAllowCookiesText: String?,
    val bannerShowRejectAllButton: Boolean,
    val bannerRejectAllButtonText: String,
    val bannerSettingButtonDisplayLink: Boolean,
    val bannerMPButtonColor: String?,
    val bannerMPButtonTextColor: String?,
    val textColor: String?,
    val buttonColor: String?,
    val buttonTextColor: String?,
    val backgroundColor: String?,
    val bannerLinksTextColor: String?,
    val showBannerAcceptButton: Boolean,
    val showBannerCookieSetting: Boolean,
    val bannerAdditionalDescPlacement: String,
    val isIABEnabled : Boolean,
    val iABType: String?,
    val bannerDPDTitle: String,
    val bannerDPDDescription: String,
    val otBannerUIProperty: e_2,
    val otGlobalUIProperty: GridItemMeasure?)
