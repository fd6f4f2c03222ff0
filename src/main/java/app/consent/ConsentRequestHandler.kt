/*
 * Builds and sends consent-log requests, or drives a small state container, depending on which
 * constructor created the instance. The Context constructor fills the eight fields with strings
 * from shared preferences and SDK parameters, and callSaveConsentApi turns group and vendor
 * statuses into a JSON body posted asynchronously. The seven-argument constructor stores
 * collaborators in the same fields instead. handleEvent then computes, commits and announces each
 * new state through them in a fixed order.
 */
package app.consent

import app.bag.CouponCallbacks

import actions.ActionsRunner

import app.util.MediaModules
import app.util.HyperlinkUtils

import text.StringUtils

import kotlinx.coroutines.CoroutineScope
import coroutines.CoroutineLauncher

import http.HttpResponseHolder
import http.ButtonType
import http.ConverterFactory

import state.ButtonVariant

import store.Store
import store.InitialStateCoroutine

import timer.DisplayTimer

import attributes.AttributeHandler

import events.EventHandler

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import androidx.compose.foundation.text.a0_2

import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams
import com.lansano.otpublishers.headless.Public.uiutils.OTVendorUtils

import app.bridge.TreeData
import app.sync.tree.ChildProvider
import com.arkivanov.decompose.value.Value as ObservableValue

import functions.ClickCallback

import okhttp3.OkHttpClient

import org.json.JSONArray
import org.json.JSONObject

class ConsentRequestHandler {

    /**
     * Each field is Any? because its role depends on the constructor: strings after the Context
     * constructor, collaborators in declaration order after the seven-argument one, with
     * apiVersion taking the event handler's state.
     */
    @JvmField
    var requestContext: Any? = null
    @JvmField
    var blobLocation: Any? = null
    @JvmField
    var domain: Any? = null
    @JvmField
    var languageCode: Any? = null
    @JvmField
    var countryCode: Any? = null
    @JvmField
    var regionCode: Any? = null
    @JvmField
    var uiMode: Any? = null
    @JvmField
    var apiVersion: Any? = null

    /**
     * A preference key that is absent yields "", and countryCode and regionCode stay "" unless the
     * SDK parameters supply non-empty values.
     */
    constructor(requestContext: Context) {
        val preference: SharedPreferences
        this.requestContext = requestContext
        preference = requestContext.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER",
            Context.MODE_PRIVATE
        )
        var preferenceFinal = preference
        // Check if multi-profile concept should replace the final reference
        if (HyperlinkUtils.isMultiProfileEnabled(requestContext)) {
            val profileId = preferenceFinal.getString("OT_ACTIVE_PROFILE_ID", "")
            // The store read below becomes whatever Preferences.c_2 returns for the context, the
            // default store and the saved profile id, which is "" when none was saved.
            preferenceFinal = com.lansano.otpublishers.headless.Internal.Preferences.c_2(
                requestContext,
                preferenceFinal,
                profileId
            )

        }

        countryCode = ""
        regionCode = ""

        // Open the default and the active profile preference stores
        val defaultPreferences = requestContext.getSharedPreferences(
            "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER",
            Context.MODE_PRIVATE
        )
        if (HyperlinkUtils.isMultiProfileEnabled(requestContext)) {
            val activeProfileId = defaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            val profilePreferences = requestContext.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference.OTT_USER_" +
                    com.lansano.otpublishers.headless.Internal.profile.a_2(requestContext).n(activeProfileId),
                Context.MODE_PRIVATE
            )
            defaultPreferences.edit()
            profilePreferences.edit()
        }

        blobLocation = preferenceFinal.getString("OTT_BLOBLOCATION", "")!!
        domain = preferenceFinal.getString("OTT_DOMAIN", "")!!
        languageCode = preferenceFinal.getString("OTT_LANG_CODE", "")!!

        // Only a stored 101 selects "ctv"; any other value, including the 102 default used when
        // the key is absent, selects "mobile".
        uiMode = when (preferenceFinal.getInt(
            "OT_UI_MODE_TYPE", 102)
        ) {
            101 -> "ctv"
            else -> "mobile"
        }

        val otDefaultApiVersion = requestContext.getString(2131886520)
        val otSdkParams: OTSdkParams = com.lansano.otpublishers.headless.Internal.a_2.i(requestContext)
        val sdkApiVersion = otSdkParams.getOTSdkAPIVersion()
        // The SDK value wins only when a_2.l returns false for it and it differs from the bundled
        // string; e.g. bundled "X" and SDK "Y" give "Y" with a warning, while SDK "X" gives "X"
        // with an info log.
        apiVersion = if (!com.lansano.otpublishers.headless.Internal.a_2.l(sdkApiVersion) &&
            otDefaultApiVersion != sdkApiVersion
        ) {

            OTLogger.c(
                "OneTrust",
                Log.WARN,
                "API version has been overridden. This feature is for testing only. Do not go live with an overridden API version."
            )
            sdkApiVersion

        } else {
            MediaModules.logWithPrefix(
                "SDK api version not overridden, using SDK version = ",
                Log.INFO,
                otDefaultApiVersion,
                "NetworkRequestHandler"
            )
            otDefaultApiVersion
        }

        if (!otSdkParams.getOTCountryCode().isNullOrEmpty()) countryCode =
            otSdkParams.getOTCountryCode()!!

        if (!otSdkParams.getOTRegionCode().isNullOrEmpty()) regionCode =
            otSdkParams.getOTRegionCode()!!
    }

    fun callSaveConsentApi(
        type: String,
        includeConsent: Boolean,
        customGroupDetails: com.lansano.otpublishers.headless.Internal.Helper.g_2,
        otVendorUtils: OTVendorUtils,
        environment: String
    ) {

        // For environment "dev" or "qa" in any letter case, the URL passes through
        // StringUtils.replace with ".io" and ".dev"; an empty or other environment keeps the
        // default URL.
        var baseUrl = if (environment.isNotEmpty() && (environment.equals("dev", true) || environment.equals("qa", true)))
            StringUtils.replace("https://mobile-data.onetrust.io/cfw/cmp/v1/save-log-consent", ".io", ".dev", true)
        else "https://mobile-data.onetrust.io/cfw/cmp/v1/save-log-consent"

        val apiBuilder = OkHttpClient.Builder()

        val retrofit = ButtonType()
        // The builder's base URL stays fixed; the full per-call URL goes to service.a below, so
        // only that argument follows the environment.
        retrofit.baseUrl("https://mobile-data.onetrust.io/")
        retrofit.converterFactories.add(ConverterFactory(2))
        apiBuilder.interceptors().add(
            com.lansano.otpublishers.headless.cmp.api.e_2(this, 2)
        )
        retrofit.client = (OkHttpClient(apiBuilder))

        // Create Service
        val service = retrofit.build().create(com.lansano.otpublishers.headless.cmp.api.f_2::class.java)
            as com.lansano.otpublishers.headless.cmp.api.f_2

        val groupsObject: TreeData = customGroupDetails.h
        val vendors = otVendorUtils.getCmpChangedVendors()
        val consentApi = JSONObject()
        val purposesArray = JSONArray()
        val vendorArray = JSONArray()

        // Both halves of the tree data must be JSONObjects mapping group ids to booleans, or the
        // cast throws ClassCastException.
        val groupStatus: JSONObject = groupsObject.first as JSONObject
        val groupLIStatus: JSONObject = (groupsObject.second) as JSONObject
        OTLogger.c("OTCMP", Log.DEBUG, "getConsentApiInputData: $groupStatus")

        val groupCount = groupStatus.length()
        // Each group in the first map becomes {groupId, status}, plus liStatus when the second map
        // has the same id; e.g. first {"C1":true} and second {"C1":false,"C2":true} yield
        // {"groupId":"C1","status":true,"liStatus":false}.
        for (index in 0 until groupCount) {

            val groupObject = JSONObject()
            val name = groupStatus.names()?.get(index)
            val status: Boolean = groupStatus.getBoolean(name.toString())

            groupObject.put("groupId", name)
            groupObject.put("status", status)
            if (groupLIStatus.has(name.toString())) {
                groupObject.put("liStatus", groupLIStatus.getBoolean(name.toString()))
            }

            purposesArray.put(groupObject)
        }

        // Groups that only have a legitimate interest status
        val liGroups: JSONObject = (groupsObject.second) as JSONObject
        val liGroupCount = liGroups.length()
        val liGroupKeys = liGroups.keys()
        // Continuing the example, C2 exists only in the second map and is added as
        // {"groupId":"C2","liStatus":true} without status; ids already handled above are skipped
        // so no group appears twice.
        repeat(liGroupCount) {
            val groupId: String = liGroupKeys.next()
            if (!groupStatus.has(groupId)) {
                val groupObjectLI = JSONObject()
                val liStatus: Boolean = liGroups.getBoolean(groupId)

                groupObjectLI.put("groupId", groupId)
                groupObjectLI.put("liStatus", liStatus)

                purposesArray.put(groupObjectLI)
            }
        }

        consentApi.put("purposesStatus", purposesArray)

            // Any label not listed, including one in different letter case, sends an empty
            // interactionType.
            val interactionTypeCode =
                when (type) {
                    "Banner - Allow All" -> "BANNER_ALLOW_ALL"
                    "Banner - Reject All" -> "BANNER_REJECT_ALL"
                    "Banner - Close" -> "BANNER_CLOSE"
                    "Banner - Continue Without Accepting" -> "BANNER_CONTINUE_WITHOUT_ACCEPTING"
                    "Preference Center - Allow All" -> "PREFERENCE_CENTER_ALLOW_ALL"
                    "Preference Center - Confirm" -> "PREFERENCE_CENTER_CONFIRM"
                    "Preference Center - Reject All" -> "PREFERENCE_CENTER_REJECT_ALL"
                    "VendorList - Allow All" -> "VENDOR_LIST_ALLOW_ALL"
                    "VendorList - Confirm" -> "VENDOR_LIST_CONFIRM"
                    "VendorList - Reject All" -> "VENDOR_LIST_REJECT_ALL"
                    "SDKList - Allow All" -> "SDK_LIST_ALLOW_ALL"
                    "SDKList - Confirm" -> "SDK_LIST_CONFIRM"
                    "SDKList - Reject All" -> "SDK_LIST_REJECT_ALL"
                    else -> ""
                }

            val bodyObject = JSONObject()
            bodyObject.put("interactionType", interactionTypeCode)


            // When includeConsent is false, the body carries only interactionType and the purpose
            // and vendor arrays are not sent.
            if (includeConsent) {
                bodyObject.put("consent", consentApi)
            }

            //TCF Vendor values
            for(j in 0 until vendors.length()){

                // Vendor ID
                val k = vendors.names()?.get(j)
                // consentStatus and legIntStatus become true only when they equal 1; e.g. 1 and 0
                // give status true and liStatus false, and a missing field throws JSONException.
                val value = vendors.getJSONObject(k.toString())

                val vendorObject = JSONObject()
                vendorObject.put("vId", k)
                vendorObject.put("status", value.getInt("consentStatus") == 1)
                vendorObject.put("liStatus", value.getInt("legIntStatus") == 1)
                vendorArray.put(vendorObject)
            }

        // Although consentApi was already placed in the body, the body keeps a reference to the
        // same JSONObject, so this array still appears when it is serialized below.
        consentApi.put("iabVendorsStatus", vendorArray)
            val body = bodyObject.toString()

            OTLogger.c("OTCMP", Log.DEBUG, "callSaveConsentApi: url = $baseUrl" +", input = $body")

            // If service.a returns null nothing is sent; otherwise the request is queued and this
            // method returns without waiting for the reply.
            service.a(baseUrl, body)
                ?.enqueue(
                    a0_2(
                        this, 10
                    )
                )

    }

    /**
     * apiVersion starts as the event handler's state cast to ButtonVariant, and an
     * InitialStateCoroutine for this instance is launched in modelScope before the constructor
     * returns.
     */
    constructor(
        store: Store,
        reporter: a0_2,
        actionsRunner: ActionsRunner,
        displayTimer: DisplayTimer,
        modelScope: CoroutineScope,
        attributeHandler: AttributeHandler,
        eventHandler: EventHandler
    ) {

        requestContext = store
        blobLocation = reporter
        domain = actionsRunner
        languageCode = displayTimer
        countryCode = modelScope
        regionCode = attributeHandler
        uiMode = eventHandler
        apiVersion = eventHandler.state as ButtonVariant

        CoroutineLauncher.launch(modelScope, null, null,
        InitialStateCoroutine(this, null), 3)
    }

    /**
     * Leaves every field null, so handleEvent or updateState on such an instance throws at its
     * first cast.
     */
    constructor()

    /**
     * Needs an instance from the seven-argument constructor whose stored objects are a TreeData, a
     * two-argument function and a ClickCallback; the new state is committed to the tree before
     * updateState and onEvent run, so both see it stored alongside the previous one.
     */
    fun handleEvent(event : Any) {
        val requestContext = this.requestContext as TreeData
        val current = requestContext.second as ChildProvider

        // Calculate the new state.
        val s = domain as Function2<Any?, Any?, Any?>
        val newState = s.invoke(current, event) as ChildProvider

        // Commit the new state.
        requestContext.replaceChildren(newState.getChildren())
        requestContext.second = newState
        // Notify
        updateState(newState, current)
        (countryCode as ClickCallback).onEvent(event, newState, current)
    }

    /**
     * The function in regionCode maps the new state to an optional action kept in apiVersion, and
     * edit mode is reported to the CouponCallbacks in languageCode exactly when that action is
     * non-null.
     */
    fun updateState(newState: ChildProvider, oldState: ChildProvider) {

        val scope = regionCode as Function1<Any?, Function0<*>?>
        var tempScope = scope.invoke(newState) as Function0<*>?

        apiVersion  = tempScope


        val requestContextLocal = this.requestContext as TreeData
        val items = requestContextLocal.itemList()

        // The function in blobLocation combines the new state with the tree's current items, and
        // its result is published through the observable value held in uiMode.
        val o = (blobLocation as Function2<Any?, Any?, Any?>).invoke(newState, items)

        val consumableValue = uiMode as  ObservableValue<Any?>
        consumableValue.setValue(o)

        val isEditMode = apiVersion != null
        val handler = languageCode as CouponCallbacks
        handler.onStateUpdated(newState, oldState, isEditMode)
    }

    companion object {

        /**
         * True only for a non-null holder with raw code exactly 200 and a non-null body; e.g. 204,
         * or 200 with a null body, gives false.
         */
        @JvmStatic
        fun isSuccessful(response: HttpResponseHolder?): Boolean {
            return if (response != null) {
                200 == response.rawResponse.code && response.body != null
            } else {
                false
            }
        }
    }
}
