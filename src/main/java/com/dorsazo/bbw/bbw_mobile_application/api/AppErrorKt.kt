/*
 * Defines error-type labels and a Single extension that replaces any upstream error with an
 * AppError tagged with one label, so subscribers can tell which operation failed.
 */
@file:JvmName("AppErrorKt")

package com.dorsazo.bbw.bbw_mobile_application.api

import io.reactivex.Single
import io.reactivex.SingleSource

const val LOGIN_ERROR = "loginError"
const val MEMBER_ACCESS_TOKEN_ERROR = "memberAccessToken"

const val ADD_MEMBER_ERROR = "addMemberError"
const val SEARCH_MEMBER_ERROR = "searchMemberError"

const val GUEST_TOKEN_ERROR = "guestTokenError"
const val JWT_TOKEN_ERROR = "jwtTokenError"



private fun <T : Any?> wrapWithAppError(errorType: String, throwable: Throwable): SingleSource<T> =
    Single.error<T>(AppError(errorType, throwable))

/**
 * Success values pass through unchanged; only the error path is rewrapped.
 */
fun <T : Any?> Single<T>.resumeErrorWithWrappedError(errorType: String): Single<T> =
    onErrorResumeNext { error ->
        wrapWithAppError(errorType, error)
    }
