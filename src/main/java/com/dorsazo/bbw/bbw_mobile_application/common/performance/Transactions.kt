/*
 * Names the enrollment transaction and the reasons given when it is cancelled.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.performance

object Transactions {
  const val BBW_ENROLLMENT = "BBW Enrollment"

  object CancelReason {
    const val RESET = "Transaction is reset"
    const val UNKNOWN = "Reason Unknown"
  }
}
