/*
 * Ignores its string argument and always yields the separator comma-space.
 */
package com.dorsazo.bbw.bbw_mobile_application.account.ui

private object CommaSeparatorSecond : (String) -> CharSequence {
    override fun invoke(p1: String): CharSequence {
        return ", "
    }
}
