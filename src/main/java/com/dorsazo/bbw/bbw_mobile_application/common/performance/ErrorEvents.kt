/*
 * Holds one constant event name, used for API errors.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.performance

object ErrorEvents {
  const val API_ERRORS = "API_ERRORS"
}
