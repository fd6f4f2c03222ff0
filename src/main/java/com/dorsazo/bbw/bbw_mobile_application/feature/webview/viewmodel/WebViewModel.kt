/*
 * Supports a web view screen in two ways. One reads the tracking-consent state from a cookie
 * header string, saves it to the session manager and tells the caller whether to show the consent
 * header. The other checks, for signed-in users and three menu types only, whether the cached
 * navigation menu's More section lists that type, and posts itemNotFound when it does not.
 * itemNotFound is the only state this class exposes.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.webview.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorsazo.bbw.bbw_mobile_application.account.manager.SessionManagerContract
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBAMenuItem
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBANavigationMenuResponse
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBASubMenuItem
import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.BaseViewModel
import com.alvenia.libs.datakit.LBDataKit
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class WebViewModel(private val sessionManager: SessionManagerContract, private val lbaLBDataKit: LBDataKit) : BaseViewModel() {

    val itemNotFound: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Returns (showConsentHeader, consentOptedIn). This stays (true, false) unless a c1 entry is
     * found.
     */
    fun detectAndSaveFbConsentState(cookiesList: String?): Pair<Boolean, Boolean> {
        var showConsentHeader = true
        var consentOptedIn = false

        if (cookiesList.isNullOrEmpty()) {
            return Pair(showConsentHeader, consentOptedIn)
        }

        // Example: "a=b; CONSENTMGR=c1%3A1%7Cc2%3A0" decodes to "c1:1|c2:0". The c1 entry is "1",
        // so consent is stored as on and (false, true) is returned.
        cookiesList.split(";".toRegex()).toTypedArray().forEach { item ->
            //cookieList contains CONSENTMGR containing an object with key/value pairs. Find the first one.
            if (item.trim({ it <= ' ' }).startsWith("CONSENTMGR")) {
                // Only the text between the first and second "=" is used as the encoded value.
                val valuesArray = item.split("=".toRegex()).toTypedArray()
                val values = valuesArray[1]
                try {
                    val valuesDecoded = URLDecoder.decode(values, "UTF-8")
                    val keyValuePairList = valuesDecoded.split("\\|".toRegex()).toTypedArray()
                    keyValuePairList.forEach { keyValuePair ->
                        //Target: c1:{0/1} indicating opt-in.
                        if (keyValuePair.startsWith("c1")) {
                            // Only the exact string "1" counts as opted in; any other value saves
                            // false.
                            consentOptedIn = (keyValuePair.split(":".toRegex()).toTypedArray())[1] == "1"
                            showConsentHeader = false
                            sessionManager.setFBAnalyticsEnabled(consentOptedIn)
                            // This return leaves the whole function, not just the lambda, because
                            // forEach is inline.
                            return Pair(showConsentHeader, consentOptedIn)
                        }
                    }

                } catch (e: UnsupportedEncodingException) {
                    AppPerformanceReporter.getInstance().logException(e)
                    e.printStackTrace()
                }

                // Only the first CONSENTMGR cookie is examined. If it has no c1 entry, or decoding
                // fails, the defaults are returned.
                return Pair(showConsentHeader, consentOptedIn)
            }
        }
        return Pair(showConsentHeader, consentOptedIn)
    }

    fun detectNavigationChanges(menuType: LBASubMenuItem.SubMenuItemType?) {

        if (!sessionManager.isUserAuthenticated) {
            return
        }

        // Only MyOrders, MyAddresses and ProductIngredients are checked; a null type or any other
        // type returns without posting.
        if (menuType == null || (menuType != LBASubMenuItem.SubMenuItemType.MyOrders && menuType != LBASubMenuItem.SubMenuItemType.MyAddresses && menuType != LBASubMenuItem.SubMenuItemType.ProductIngredients)) {
            return
        }

        // If no menu is cached under this key, nothing is posted.
        val navigationMenuResponse = lbaLBDataKit.lruCache["navigation_menu.json"] as LBANavigationMenuResponse?

        if (navigationMenuResponse != null) {
            navigationMenuResponse.data?.let { nonNullDat ->
                nonNullDat.asSequence()
                        .filter { it.type == LBAMenuItem.NavMenuItemType.More }
                        .forEach {
                            val matchingItems = it.subMenu
                                    ?.filter { it.type == menuType }
                            // A More item with a null sub-menu also counts as not found. One post
                            // is made per More item that lacks the type, and false is never
                            // posted.
                            if (matchingItems.isNullOrEmpty()) {
                                itemNotFound.postValue(true)
                            }
                        }
            }
        }

    }

}
