/*
 * Lets a header view receive its title text, which may be null.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder.contract

interface BaseHeaderViewContract {
    fun setTitleText(dashBoardTitleBarCopy: String?)
}
