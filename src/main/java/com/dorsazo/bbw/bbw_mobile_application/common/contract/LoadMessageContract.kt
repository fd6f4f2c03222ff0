/*
 * Declares callbacks to show or hide a loading state and to report no connection.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.contract

interface LoadMessageContract {
  fun showLoadingState()
  fun hideLoadingState()
  fun showNoConnection()
}
