/*
 * Holds constant breadcrumb labels for the email entry, enrollment, login and forgot-password
 * steps.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.performance

object BreadCrumbs {
  const val EMAIL_SUBMITTED = "Email Submitted"
  const val DIFFERENT_EMAIL_CLICKED = "Use Different Email Clicked"
  const val EMAIL_ENROLLED = "Email Enrolled"
  const val LOGIN_CLICKED = "Login Clicked"
  const val FORGOT_PASSWORD_CLICKED = "Forgot Password Clicked"
  const val FORGOT_PASSWORD_SUBMITTED = "Forgot Password Submitted"
}
