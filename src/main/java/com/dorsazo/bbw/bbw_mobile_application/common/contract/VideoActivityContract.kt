/*
 * Declares callbacks to initialize a player and to show an internet error.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.contract

interface VideoActivityContract {
  fun initializePlayer()
  fun showInternetError()
}
