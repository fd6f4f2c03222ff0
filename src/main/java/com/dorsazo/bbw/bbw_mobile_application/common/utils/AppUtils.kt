/*
 * Collects app-wide helper functions in one singleton that keeps no mutable state of its own. It
 * builds argument bundles for error screens and turns API error bodies into lists of error items,
 * which the classifying, code-finding and event-logging helpers then read. It maps content module
 * items to integer view types and display names, and validates them. It compares navigation menus
 * to decide whether they must be reloaded. It also derives device identifiers, environment URLs
 * and hashed session identifiers, persisting the app identifier in shared preferences and reading
 * the navigation menu from the data kit's memory and disk caches.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Base64
import android.view.View
import androidx.constraintlayout.widget.Group
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.api.model.BondErrorResponse
import com.dorsazo.bbw.bbw_mobile_application.api.model.BondErrorResponse.ErrorType
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleItem
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBAMenuItem
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBANavigationMenuResponse
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBASubMenuItem
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.config.ApplicationConfig
import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter
import com.dorsazo.bbw.bbw_mobile_application.common.router.RouterUtil
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import retrofit2.HttpException
import java.security.MessageDigest
import java.util.Locale

object AppUtils {
  /**
   * Returns the platform ANDROID_ID secure setting unchanged; generateUniqueAppId builds its
   * persisted identifier from the same setting plus the package name.
   */
  @SuppressLint("HardwareIds")
  @JvmStatic
  fun getDeviceID(context: Context): String {
    return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
  }

  /**
   * Request code that launchAppNotificationSettings passes to startActivityForResult, so the
   * launching activity receives 7 in onActivityResult when the settings screen returns.
   */
  const val OPEN_SETTINGS_SCREEN = 7

  @JvmStatic
  fun launchMarketApp(activity: Activity) {
    // The store screen is opened through a route key rather than an explicit Intent;
    // RouterUtil.startImplicitActivity interprets both the key and the boolean flag.
    val route: String = "ACTION_MARKET"
    RouterUtil.startImplicitActivity(
      activity,
      route,
      true,
    )
  }

  @JvmStatic
  fun getForgotPasswordSuccessBundle(context: Context): Bundle {
    // The error-screen bundle builders all fill the keys EXTRA_ERROR_INFO_HEADER,
    // EXTRA_ERROR_INFO_TEXT and EXTRA_ERROR_INFO_BUTTON from string resources of the given
    // context, so whatever reads them must use exactly these literals.
    val bundle = Bundle()
    bundle.putString("EXTRA_ERROR_INFO_HEADER", context.getString(R.string.heading_text_sent))
    bundle.putString(
      "EXTRA_ERROR_INFO_TEXT",
      context.getString(R.string.forgot_password_success_desc),
    )
    bundle.putString(
      "EXTRA_ERROR_INFO_BUTTON",
      context.getString(R.string.button_check_email),
    )
    // Only this builder sets the forgot-password flag, and its key literal ends in an underscore,
    // so a reader of the flag must match that spelling exactly.
    bundle.putBoolean("EXTRA_IS_FORM_FORGOT_PASSWORD_", true)
    return bundle
  }

  @JvmStatic
  fun getForgotPWNoInternetBundle(context: Context): Bundle {
    val bundle = Bundle()
    bundle.putString("EXTRA_ERROR_INFO_HEADER", context.getString(R.string.heading_sorry))
    bundle.putString(
      "EXTRA_ERROR_INFO_TEXT",
      context.getString(R.string.no_internet_password_reset),
    )
    bundle.putString("EXTRA_ERROR_INFO_BUTTON", context.getString(R.string.button_ok))
    return bundle
  }

  @JvmStatic
  fun getAccountLockedBundle(context: Context): Bundle {
    val bundle = Bundle()
    bundle.putString(
      "EXTRA_ERROR_INFO_HEADER",
      context.getString(R.string.heading_text_account_locked),
    )
    bundle.putString(
      "EXTRA_ERROR_INFO_TEXT",
      context.getString(R.string.account_locked_body_text),
    )
    bundle.putString(
      "EXTRA_ERROR_INFO_BUTTON",
      context.getString(R.string.button_return_to_login),
    )
    // Only the account-locked bundle adds a link entry, and it is a fixed literal rather than a
    // string resource.
    bundle.putString("EXTRA_ERROR_INFO_LINK", "123.456.7890")
    return bundle
  }

  @JvmStatic
  fun getCreateAccountNoInternetBundle(context: Context): Bundle {
    // Uses the same header and button as the forgot-password no-internet bundle and differs from
    // it only in the body text resource.
    val bundle = Bundle()
    bundle.putString("EXTRA_ERROR_INFO_HEADER", context.getString(R.string.heading_sorry))
    bundle.putString(
      "EXTRA_ERROR_INFO_TEXT",
      context.getString(R.string.no_internet_create_account),
    )
    bundle.putString("EXTRA_ERROR_INFO_BUTTON", context.getString(R.string.button_ok))
    return bundle
  }

  @JvmStatic
  fun getCreateAccountErrorLoadingBundle(context: Context): Bundle {
    // Uses the same header and button as the no-internet bundles, but the body text is the
    // page-loading problem message.
    val bundle = Bundle()
    bundle.putString("EXTRA_ERROR_INFO_HEADER", context.getString(R.string.heading_sorry))
    bundle.putString(
      "EXTRA_ERROR_INFO_TEXT",
      context.getString(R.string.problem_loading_page_message),
    )
    bundle.putString("EXTRA_ERROR_INFO_BUTTON", context.getString(R.string.button_ok))
    return bundle
  }

  @JvmStatic
  fun getBondErrorType(errorResponse: List<BondErrorResponse.ErrorsItem>?): ErrorType? =
    when {
      // The checks run in priority order, so the most severe type present wins: a list holding a
      // VALIDATION_EXCEPTION item and a SYSTEM_EXCEPTION item yields SYSTEM_EXCEPTION. A null
      // list, or a list holding none of the three types, yields null.
      errorResponse?.any { it.errorType == ErrorType.SYSTEM_EXCEPTION } == true -> ErrorType.SYSTEM_EXCEPTION
      errorResponse?.any { it.errorType == ErrorType.CUSTOMER_EXCEPTION } == true -> ErrorType.CUSTOMER_EXCEPTION
      errorResponse?.any { it.errorType == ErrorType.VALIDATION_EXCEPTION } == true -> ErrorType.VALIDATION_EXCEPTION
      else -> null
    }

  @JvmStatic
  fun findCustomerExceptionErrorCode(list: ArrayList<BondErrorResponse.ErrorsItem>?): BondErrorResponse.ErrorCode? {
    // Each lookup scans the whole list, so the order of the elvis chain, not the order of the
    // items, sets the priority: a list holding EMAIL_ADDRESS_ALREADY_EXIST first and
    // INELIGIBLE_ZIP_CODE later returns INELIGIBLE_ZIP_CODE. If none of the four codes is present,
    // or the list is null, the result is null.
    return list?.find { it.errorCode == BondErrorResponse.ErrorCode.BLACK_LISTED_EMAIL }?.errorCode
      ?: list?.find { it.errorCode == BondErrorResponse.ErrorCode.INELIGIBLE_ZIP_CODE }?.errorCode
      ?: list?.find { it.errorCode == BondErrorResponse.ErrorCode.TOO_MANY_RESULTS }?.errorCode
      ?: list?.find { it.errorCode == BondErrorResponse.ErrorCode.EMAIL_ADDRESS_ALREADY_EXIST }?.errorCode
  }

  @JvmStatic
  fun logEventsToEmbrace(
    list: ArrayList<BondErrorResponse.ErrorsItem>?,
    eventName: String,
  ) {
    if (list == null) {
      return
    }
    // Parameters are keyed by error type name, so items that share a type overwrite each other:
    // for two CUSTOMER_EXCEPTION items, only the code of the later one is reported.
    val params = HashMap<String, String?>()
    for (item in list) {
      // items without an error type are skipped
      val errorType = item.errorType ?: continue
      // The value stays null when an item has a type but no error code, so the key is still
      // reported.
      params[errorType.name] = item.errorCode?.name
    }
    AppPerformanceReporter.instance.logEvent(
      AppPerformanceReporter.LogLevel.ERROR,
      eventName,
      params,
    )
  }

  /*
   * helper method to parse the response from bond api
   * */
  @JvmStatic
  fun parseResponse(
    error: HttpException? = null,
    body: ResponseBody? = null,
  ): ArrayList<BondErrorResponse.ErrorsItem>? {
    // An anonymous TypeToken subclass keeps the generic element type that erasure would otherwise
    // drop, so Gson can build ErrorsItem objects instead of plain maps.
    val type = object : TypeToken<Collection<BondErrorResponse.ErrorsItem>>() {}.type

    var arrayOfErrors: ArrayList<BondErrorResponse.ErrorsItem>? = null
    try {
      // The HttpException's error body takes precedence and the plain body is used only when there
      // is none; calling string() on an OkHttp ResponseBody consumes it, so that body cannot be
      // read again after this call.
      val jsonObject =
        JsonParser.parseString(error?.response()?.errorBody()?.string() ?: body?.string()).asJsonObject
      // Only the top-level "errors" member is deserialized; any other fields of the error object
      // are ignored.
      arrayOfErrors = Gson().fromJson(jsonObject.get("errors"), type)
    } catch (e: RuntimeException) {
      // Malformed JSON, or a top level that is not an object, raises a runtime exception here,
      // which is logged, and the method then returns null instead of throwing.
      AppPerformanceReporter.instance.logException(e)
    }
    return arrayOfErrors
  }

  /**
   * method used to check whether the generic error should be displayed for a
   * VALIDATION EXCEPTION: it is shown when any error code is
   * REQUIRED_FIELD_MISSING, INVALID_DATA_TYPE or OPTION_NOT_AVAILABLE
   */
  @JvmStatic
  fun shouldShowGenericErrorForValidationException(list: ArrayList<BondErrorResponse.ErrorsItem>?): Boolean {
    val errorCodes =
      listOf(
        BondErrorResponse.ErrorCode.REQUIRED_FIELD_MISSING,
        BondErrorResponse.ErrorCode.INVALID_DATA_TYPE,
        BondErrorResponse.ErrorCode.OPTION_NOT_AVAILABLE,
      )

    // A null or empty list never triggers the generic error.
    if (list.isNullOrEmpty()) {
      return false
    }

    return list.any { it.errorCode in errorCodes }
  }

  @JvmStatic
  val appLocale: Locale
    get() {
      // Always English, whatever the device's locale setting is.
      val locale = Locale.ENGLISH
      return locale
    }

  @JvmStatic
  val model: String
    get() {
      val manufacturer = Build.MANUFACTURER
      val model = Build.MODEL
      // avoid repeating the manufacturer when the model name already starts with it
      if (model != null && model.startsWith(manufacturer)) {
        return StringUtils.convertToNameFormat(model)
      }
      return StringUtils.convertToNameFormat(manufacturer) + " " + StringUtils.convertToNameFormat(model)
    }

  /**
   * get module type int.
   *
   * @param item module item
   * @return int value of module type
   */

  @JvmStatic
  fun getItemType(item: LBAModuleItem): Int {
    // Module types that are not listed below keep 0, and an image-text module with a null or
    // unlisted template keeps 1.
    var itemType = 0
    when (item.moduleType) {
      "cmsdigitalcontent:imagetextModule" -> {
        itemType = 1
        if (item.templateType != null) {
          when (item.templateType) {
            "Top Image" -> {
              val imagesSize = item.images?.size ?: 0
              // A top-image template becomes 14 only when there is more than one image and no
              // positive display duration: three images with a duration of 0 give 14, while the
              // same images with a duration of 5 give 1.
              itemType = if (item.images != null && imagesSize > 1 && item.displayDuration <= 0) {
                14
              } else {
                1
              }
            }

            "Block" -> itemType = 2
            "Side-By-Side-Right" -> itemType = 3
            "Side-By-Side-Left" -> itemType = 4
            "AUTOPLAY VIDEO MODULE" -> itemType = 13
          }
        }
      }

      "cmsdigitalcontent:carouselCenterSwipe" -> itemType = 7
      "cmsdigitalcontent:offerModule" -> itemType = 8
      "cmsdigitalcontent:carouselMosaic" -> itemType = 5
      "cmsdigitalcontent:countdownClocksModule" -> itemType = 15
    }

    return itemType
  }

  /**
   * get the display name of the module type.
   *
   * @param item module item
   * @return name of the module type, or null if it is unknown
   */
  @JvmStatic
  fun getModuleItemType(item: LBAModuleItem?): String? {
    // Module types that are not listed below return null, including countdown clocks, which
    // getItemType maps to 15.
    var moduleItemType: String? = null
    if (item != null && !item.moduleType.isNullOrEmpty()) {
      when (item.moduleType) {
        "cmsdigitalcontent:carouselMosaic" -> moduleItemType = "Carousel 2"
        "cmsdigitalcontent:imagetextModule" -> {
          if (StringUtils.isEmpty(item.templateType)) {
            return "Image+Text 1"
          }
          moduleItemType = when (item.templateType) {
            "Block" -> "Image+Text 2"
            "Top Image" -> "Image+Text 1"
            "Side-By-Side-Left", "Side-By-Side-Right" -> "Image+Text 3"
            else -> "Image+Text 1"
          }
        }

        "cmsdigitalcontent:carouselCenterSwipe" -> moduleItemType = "Carousel 1"
        "cmsdigitalcontent:offerModule" -> moduleItemType = "Large Offer"
      }
    }
    return moduleItemType
  }

  // used to store the menu load status
  enum class NavigationLoadStatus {
    NO_CHANGE,
    FULL_RELOAD,
  }

  /**
   * Compares the menus position by position, under the AppUtils monitor. A missing old menu, a
   * change in size or any unequal top-level item forces FULL_RELOAD with false. Otherwise the
   * result is NO_CHANGE, and the boolean is true when the sub-menu of any More item differs in
   * size or in any entry. The method rewrites the text of TouchID sub-items in the new list, so it
   * changes the items the caller passes in.
   */
  @JvmStatic
  @Synchronized
  fun getMenuLoadStatus(
    newNavigationMenuList: List<LBAMenuItem>,
    oldNavigationMenuList: List<LBAMenuItem>?,
  ): Pair<NavigationLoadStatus, Boolean> {
    val menuSize = newNavigationMenuList.size

    // Check if the menu size has changed
    if (oldNavigationMenuList == null || menuSize != oldNavigationMenuList.size) {
      return Pair(NavigationLoadStatus.FULL_RELOAD, false)
    }

    var itemUpdated = false

    for (i in newNavigationMenuList.indices) {
      val newItem = newNavigationMenuList[i]
      val oldItem = oldNavigationMenuList[i]

      if (newItem != oldItem) {
        return Pair(NavigationLoadStatus.FULL_RELOAD, false)
      }

      // Handle MoreMenuItem separately for sub-menu comparison
      if (newItem.type == LBAMenuItem.NavMenuItemType.More) {
        val newSubMenuList = newNavigationMenuList[i].subMenu
        val oldSubMenuList = oldNavigationMenuList[i].subMenu

        // When the sub-menu sizes differ, the item is only marked as updated and the element-wise
        // comparison is skipped, which avoids indexing past the end of the shorter list.
        if (newSubMenuList?.size != oldSubMenuList?.size) {
          itemUpdated = true
          continue
        }

        newSubMenuList?.forEachIndexed { index, newSubMenuItem ->
          val oldSubMenuItem = oldSubMenuList?.get(index)

          // The biometric placeholder is replaced before the comparison below, so the equality
          // check sees the substituted text, not the raw template.
          if (newSubMenuItem.type == LBASubMenuItem.SubMenuItemType.TouchID) {
            val text = newSubMenuItem.text
            if (text != null && text.isNotEmpty()) {
              if (text.contains("{biometricType}")) {
                newSubMenuItem.text = text.replace("{biometricType}", "Biometrics")
              }
            }
          }

          // Compare the sub-menu items and update itemUpdated if needed
          if (newSubMenuItem != oldSubMenuItem) {
            itemUpdated = true
          }
        }
      }
    }

    // Reached only when every top-level item matched; an update limited to a sub-menu does not
    // force a full reload.
    return Pair(NavigationLoadStatus.NO_CHANGE, itemUpdated)
  }

  /**
   * Module item types that are shown as reveal modules.
   */
  private val revealModuleTypes = setOf(2, 13)

  /**
   * Checks whether the given module item type is a reveal module.
   * @param itemType module item type
   * @return true or false
   */
  @JvmStatic
  fun isModuleItemValidRevealModule(itemType: Int): Boolean {
    return revealModuleTypes.contains(itemType)
  }

  /**
   * Checks that an autoplay video module has a "Video Link" with an href and an image.
   * @param item module item
   * @return true or false
   */
  @JvmStatic
  fun isValidModule(item: LBAModuleItem?): Boolean {
    if (item == null) {
      return false
    }

    // Check for autoplay video module
    if (getItemType(item) == 13) {
      // Validate links
      item.bodyLink?.link
        ?: return false
      // An autoplay video module must pass every check in turn: a link must exist, its click
      // behaviour must be non-empty and equal to "Video Link" in any letter case, its href must be
      // non-empty, and its first image must have a non-empty src. The first check that fails
      // returns false.
      if (item.bodyLink?.link?.clickBehaviourType == null || item.bodyLink?.link?.clickBehaviourType!!.isEmpty()
      ) {
        return false
      }

      if (!item.bodyLink?.link?.clickBehaviourType.equals("Video Link", ignoreCase = true)) {
        return false
      }

      if (item.bodyLink?.link?.href.isNullOrEmpty()) {
        return false
      }

      // Validate images
      if (item.images.isNullOrEmpty() || item.images?.get(0)?.src.isNullOrEmpty()) {
        return false
      }
    }

    // Modules of any type other than 13 are not inspected and are always valid.
    return true
  }

  // validate menu has shopNavigationMenu or not
  @JvmStatic
  fun isContainShopNavigation(context: Context): Boolean {
    // The memory cache is consulted first. Since hasShopNavigationItem returns a non-null value
    // for any receiver, the disk cache is read only when the memory cache has no entry, and a
    // cached menu without a Shop item returns false without going to disk.
    val application = BBWApplication.getApplication()
    val cachedData = application.lbDataKit.lruCache["navigation_menu.json"] as LBANavigationMenuResponse?
    var isContainShopNavigation = cachedData?.hasShopNavigationItem()
    if (isContainShopNavigation == null) {
      val cachedDataDisk = application.lbDataKit.diskCache.get(
        LBANavigationMenuResponse::class.java,
        "navigation_menu.json",
        null,
      )
      isContainShopNavigation = cachedDataDisk.hasShopNavigationItem()
    }
    return isContainShopNavigation == true
  }

  // Check if there is any MenuItem with type = Shop in the response
  private fun LBANavigationMenuResponse?.hasShopNavigationItem(): Boolean =
    this?.data?.any { it.type == LBAMenuItem.NavMenuItemType.Shop } == true

  /*
   * helper method for the click listener
   * */
  private fun invokeClickListener(
    listener: (View) -> Unit,
    view: View,
  ) {
    listener(view)
  }

  /**
   * Set onClickListener for each reference id of the Group
   *
   * @receiver Group on which the onClickListener has to be set
   */
  fun Group.setAllOnClickListener(listener: ((View) -> Unit)?) {
    // Because this is a member extension of AppUtils, callers must be in AppUtils scope to use it.
    // Each view the group references is looked up from the root view, and passing a null listener
    // sets a null click listener on every one of those views.
    referencedIds.forEach { id ->
      rootView.findViewById<View>(id)
        .setOnClickListener(listener?.let { label ->
          View.OnClickListener { view ->
            invokeClickListener(
              label,
              view,
            )
          }
        })
    }
  }

  /**
   * Compute and set the user identifier to be used for the session
   *
   * @param email The email of the customer
   */
  fun setSessionEmail(email: String?) {
    // A null email returns early, and an empty email hashes to null, so in both cases no user
    // identifier is added.
    getHashValue(email ?: return, "SHA-256")?.let {
      AppPerformanceReporter.instance.addUserIdentifier(it)
    }
  }

  /**
   * Get hash value of a String
   *
   * @param stringValue input String
   * @param algorithm hashing algorithm
   *
   * @return Hash value of the given String
   */
  fun getHashValue(
    stringValue: String,
    algorithm: String,
  ): String? {
    // An empty input or an empty algorithm name returns null; an unknown algorithm name makes
    // MessageDigest.getInstance throw NoSuchAlgorithmException.
    if (stringValue.isEmpty() || algorithm.isEmpty()) return null
    // The input is encoded as UTF-8, and each digest byte becomes two lowercase hex digits, with
    // negative bytes formatted as unsigned (-1 gives "ff"). For SHA-256 this always yields 64
    // characters.
    return MessageDigest
      .getInstance(algorithm)
      .digest(stringValue.toByteArray())
      .fold("") { hashValue, byte ->
        "$hashValue${"%02x".format(byte)}"
      }
  }

  fun getNoInternetBundle(context: Context): Bundle =
    Bundle().apply {
      putString("EXTRA_ERROR_INFO_HEADER", context.getString(R.string.heading_sorry))
      putString("EXTRA_ERROR_INFO_TEXT", context.getString(R.string.no_internet_subhead_text))
      putString("EXTRA_ERROR_INFO_BUTTON", context.getString(R.string.button_ok))
    }

  /*extract the module name from the source image path.*/
  @JvmStatic
  fun getModuleName(modulePath: String): String {
    if (modulePath.isEmpty()) {
      return ""
    }
    // Returns the text after the last slash: "a/b/c.png" gives "c.png", a path with no slash is
    // returned whole, and a trailing slash such as "a/b/" gives "".
    val parts = modulePath.split("/".toRegex())
    return parts.lastOrNull().orEmpty()
  }

  @JvmStatic
  fun combinedEnvUrlWithRelativePath(
    context: Context?,
    relativePath: String,
  ): String {
    var trimmed = ""
    context ?: return ""
    // Strips all leading slashes by taking the substring from the first other character, so
    // "//shop/cart" becomes "shop/cart" and is joined with exactly one slash. An empty path or a
    // path made only of slashes leaves the result as the environment URL followed by "/".
    for (i in relativePath.indices) {
      if (relativePath[i] != '/') {
        trimmed = relativePath.substring(i)
        break
      }
    }
    return getEnvUrl(context) + "/" + trimmed
  }

  fun launchAppNotificationSettings(context: Context) {
    val intent = Intent()
    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
    intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)

    // With a non-Activity context nothing is launched, because startActivityForResult exists only
    // on Activity.
    if (context is Activity) {
      context.startActivityForResult(intent, OPEN_SETTINGS_SCREEN)
    }
  }

  @SuppressLint("HardwareIds")
  @JvmStatic
  fun generateUniqueAppId(application: BBWApplication): String {
    application.lbDataKit.sharedPreferences
    // A non-empty stored value is reused as is, so the identifier stays stable across launches; a
    // missing or empty value is rebuilt and saved.
    return application.lbDataKit.sharedPreferences.getStringValue("ANDROID_DEVICE_ID")?.takeIf { it.isNotEmpty() } ?: let {
      // The ANDROID_ID and the package name are concatenated, encoded as UTF-8 and Base64-encoded
      // without line breaks, and the encoded text is the identifier that gets stored.
      val androidId =
        Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID) +
          application.packageName
      val uuIdByte = androidId.toByteArray(charset("UTF8"))
      // Base64 encode the Android ID and package name
      val encodedString = Base64.encodeToString(uuIdByte, Base64.NO_WRAP)
      application.lbDataKit.sharedPreferences.saveStringValue("ANDROID_DEVICE_ID", encodedString)
      encodedString
    }
  }

    @JvmStatic
    fun getEnvUrl(context: Context?): String {
      // A null context gives an empty string, which also makes combinedEnvUrlWithRelativePath
      // return a leading "/" followed by the path.
      if (context == null) return ""
    val lbaAppEnvironment = ApplicationConfig.getSavedEnvironment(context)

    return when {
        // Environment names are matched case-insensitively: PROD and PROOF use the saved shop URL
        // unchanged, while every other environment has the shop web suffix resource appended to
        // it.
        lbaAppEnvironment.name.equals("PROD", ignoreCase = true) ||
            lbaAppEnvironment.name.equals("PROOF", ignoreCase = true) -> {
            lbaAppEnvironment.shopUrl
        }

        else -> {
            lbaAppEnvironment.shopUrl + context.getString(R.string.bbw_shop_web)
        }
    }
}

/**
     * function is used to extract the DW name from the shop url
     */
    fun getDWName(shopUrl:String):String{
        // Substring checks run top to bottom and the first match wins: a URL containing both
        // "staging" and "dev05" returns "staging", and a URL containing "dev12" returns "dev12". A
        // URL that matches nothing also falls back to "staging".
        when{
            shopUrl.contains("staging")->return "staging"
            shopUrl.contains("development")->return "development"
            shopUrl.contains("dev01")->return "dev01"
            shopUrl.contains("dev02")->return "dev02"
            shopUrl.contains("dev03")->return "dev03"
            shopUrl.contains("dev04")->return "dev04"
            shopUrl.contains("dev05")->return "dev05"
            shopUrl.contains("demo")->return "demo"
            shopUrl.contains("dev07")->return "dev07"
            shopUrl.contains("dev08")->return "dev08"
            shopUrl.contains("dev09")->return "dev09"
            shopUrl.contains("dev10")->return "dev10"
            shopUrl.contains("dev11")->return "dev11"
            shopUrl.contains("dev12")->return "dev12"
            shopUrl.contains("dev13")->return "dev13"
            shopUrl.contains("dev14")->return "dev14"
            shopUrl.contains("dev15")->return "dev15"
            shopUrl.contains("dev16")->return "dev16"
            shopUrl.contains("dev17")->return "dev17"
            shopUrl.contains("dev18")->return "dev18"
            shopUrl.contains("dev19")->return "dev19"
            shopUrl.contains("dev20")->return "dev20"
            shopUrl.contains("dev21")->return "dev21"
            shopUrl.contains("dev22")->return "dev22"
            shopUrl.contains("dev23")->return "dev23"
            shopUrl.contains("dev24")->return "dev24"
            shopUrl.contains("dev25")->return "dev25"
            shopUrl.contains("dev26")->return "dev26"
            shopUrl.contains("dev27")->return "dev27"
            shopUrl.contains("dev28")->return "dev28"
            shopUrl.contains("dev29")->return "dev29"
            shopUrl.contains("dev30")->return "dev30"
            shopUrl.contains("dev31")->return "dev31"
            shopUrl.contains("dev32")->return "dev32"
            shopUrl.contains("dev33")->return "dev33"
            shopUrl.contains("dev34")->return "dev34"
            shopUrl.contains("dev35")->return "dev35"
            shopUrl.contains("dev36")->return "dev36"
            shopUrl.contains("dev37")->return "dev37"
            shopUrl.contains("dev38")->return "dev38"
            shopUrl.contains("dev39")->return "dev39"
            shopUrl.contains("dev40")->return "dev40"
            // Only a URL containing this literal yields "prod", and it is checked last, so any
            // earlier match takes precedence.
            shopUrl.contains("examplestore")->return "prod"
            else->return "staging"
        }
    }
}
