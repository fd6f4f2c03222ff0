/*
 * Declares view callbacks for the loading state, no connection, a generic error, a phone number,
 * navigation to benefits, and starting login with posUser.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.contract

interface MemberStatusInfoContract {
  fun showLoadingState()
  fun hideLoadingState()
  fun showNoConnection()
  fun setGenericError()
  fun setCccPhoneNumber(phoneNumber: String)
  fun navigateToBenefitsScreen()
  fun startLoginActivity(posUser: Int)
}
