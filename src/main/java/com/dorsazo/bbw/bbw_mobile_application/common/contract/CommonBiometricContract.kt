/*
 * Declares callbacks for showing a biometrics alert or a biometrics-not-available message.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.contract

interface CommonBiometricContract {
  fun showBiometricsAlert()
  fun showBiometricsNotAvailable()
}
