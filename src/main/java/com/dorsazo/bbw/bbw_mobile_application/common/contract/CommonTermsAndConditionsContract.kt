/*
 * Declares one callback that loads a web view from a default URL and a given URL.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.contract

interface CommonTermsAndConditionsContract {
  fun loadWebView(defaultUrl: String, url: String)
}
