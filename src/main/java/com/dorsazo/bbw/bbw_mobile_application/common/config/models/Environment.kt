/*
 * Holds one environment's service addresses, analytics and enrollment keys, and build flags as a
 * data class. The SerializedName annotations give Gson the JSON key for each marked field; name,
 * default and bazaarKey carry none, so their property names serve as keys.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.config.models

import com.google.gson.annotations.SerializedName

/**
 * Only updateDWEnv is a var, so it alone can change after construction.
 */
data class Environment(
  val name: String,

  @SerializedName("test_build")
  val testBuild: Boolean = false,

  val default: Boolean = false,

  @SerializedName("dw_services_url")
  val shopUrl: String,

  @SerializedName("mgt_url")
  val mgtUrl: String,

  @SerializedName("bond_services_url")
  val bondServiceUrl: String,

  @SerializedName("base_image_url")
  val baseImageUrl: String,

  @SerializedName("app_cookie_editor")
  val cookieEditor: String? = null,

  val bazaarKey: String,

  @SerializedName("localytics_api_key")
  val localyticsKey: String,

  @SerializedName("localytics_api_key_manifest_test")
  val localyticsManifestTestKey: String,

  @SerializedName("sales_force_pos_enroll_key")
  val salesforcePosKey: String,

  @SerializedName("shop_web_username")
  val shopWebUsername: String? = null,

  @SerializedName("shop_web_password")
  val shopWebPassword: String? = null,

  @SerializedName("updated_dw_url_name")
  var updateDWEnv: String
)
