/*
 * Checks a password against separate rules: length range, a lowercase letter, an uppercase letter,
 * a digit, no space. Each rule returns false for null, so a caller can combine them with &&.
 */
package com.dorsazo.bbw.bbw_mobile_application.account.utils

import com.dorsazo.bbw.bbw_mobile_application.common.utils.AppUtils
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic

object PasswordUtils {

    const val PASSWORD_MINIMUM_LENGTH = 8
    const val PASSWORD_MAXIMUM_LENGTH = 50

    @JvmStatic
    fun isValidLength(password: String?) : Boolean {
        // Both bounds are inclusive: 8 and 50 characters pass, 7 and 51 fail.
        return password != null && password.length >= PASSWORD_MINIMUM_LENGTH && password.length <= PASSWORD_MAXIMUM_LENGTH
    }

    @JvmStatic
    fun containsLowerCase(password: String?) : Boolean {
        // A lowercase letter changes when uppercased in AppUtils.appLocale, so "ABC1" equals its
        // uppercase form and gives false.
        if (password != null && password != password.uppercase(AppUtils.appLocale)) {
            return true
        }
        return false
    }

    @JvmStatic
    fun containsUppercase(password: String?) : Boolean {
        if (password != null && password != password.lowercase(AppUtils.appLocale)) {
            return true
        }
        return false
    }

    @JvmStatic
    fun containsAtLeastOneNumber(password: String?) : Boolean {
        if (password == null) {
            return false
        }
        // find() succeeds if any character from 0 to 9 appears anywhere in the string.
        val patternNums = Pattern.compile(".*[0-9].*")
        val matcherNum = patternNums.matcher(password)

        return matcherNum.find()
    }

    @JvmStatic
    fun containsNoSpace(password: String?) : Boolean {
        return password != null && !password.contains(" ")
    }
}
