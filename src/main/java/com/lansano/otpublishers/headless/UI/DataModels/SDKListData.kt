package com.lansano.otpublishers.headless.UI.DataModels

import text.TextProperty
import com.lansano.otpublishers.headless.UI.UIProperty.b_2
import com.lansano.otpublishers.headless.UI.UIProperty.g_2
import com.lansano.otpublishers.headless.UI.UIProperty.h

/**
 * This class provides the data for the SDKList UI
 * @param showSdkDescription /couldShow or could not Show the SDKDescription/
 * @param backButtonColor /color of the BackButton in Vendor List/
 * @param backgroundColor /color of the background for the vendor list/
 * @param filterOnColor /color of Filter on /
 * @param filterOffColor /color of Filter Off/
 * @param dividerColor /color of the divider in Vendor List/
 * @param toggleThumbColorOn /thumb color for the toggle on/
 * @param toggleThumbColorOff /thumb color for the toggle off/
 * @param toggleTrackColor /track color for the toggle/
 * @param consentLabel /label for the consents/
 * @param summaryTitle /label for the summaryTitle/
 * @param summaryDescription /label for the summaryDescription /
 * @param otSdkListUIProperty Contains the UI properties for the SdkList UI
 * @param otPCUIProperty to have information among the UI properties
 */
internal data class SDKListData (

    val showSdkDescription: Boolean,
    val backButtonColor:String?,
    val backgroundColor:String?,
    val filterOnColor:String?,
    val filterOffColor:String?,
    val dividerColor:String?,
    val toggleThumbColorOn:String?,
    val toggleThumbColorOff:String?,
    val toggleTrackColor:String?,
    val consentLabel: String,
    val summaryTitle : TextProperty,
    val summaryDescription : TextProperty,
    val searchBarProperty: b_2,
    val allowAllToggleTextProperty: TextProperty,
    val otSdkListUIProperty: h,
    val otPCUIProperty: g_2?
)
