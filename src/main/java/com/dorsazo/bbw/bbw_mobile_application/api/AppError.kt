/*
 * Throwable whose message is the error-type label, keeping the original throwable alongside.
 */
package com.dorsazo.bbw.bbw_mobile_application.api

class AppError(val errorType: String, val wrappedError: Throwable) : Throwable(errorType)
