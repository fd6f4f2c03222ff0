/*
 * Declares a single callback that receives the URL of a clicked link.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.contract

interface LinkClickListener {
  fun onLinkClicked(url: String)
}
