/*
 * Maps any input string to a comma and a space, ignoring the argument.
 */
package com.dorsazo.bbw.bbw_mobile_application.account.ui

private object CommaSeparatorFirst : (String) -> CharSequence {
    override fun invoke(p1: String): CharSequence {
        return ", "
    }
}
