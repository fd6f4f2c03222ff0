/*
 * Declares activity callbacks for setting an animation and announcing an app upgrade, which may be
 * forced.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.contract

interface BaseActivityContract {
  fun setAnimation(animation: String, alt: String?)
  fun showAppUpgradeAvailable(isForce: Boolean, changeLog: String?)
}
