/*
 * Defines a lookup that turns a string resource id, plus optional format arguments, into text.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.utils

import androidx.annotation.StringRes

interface StringResolver {

    fun getString(@StringRes stringRes: Int, vararg formatArgs: Any): String?
}
