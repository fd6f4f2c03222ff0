/*
 * A single view call that passes possibly null body copy to display.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.contract

interface WhyBalanceNegativeActivityContract {
    fun loadBodyCopy(bodyCopy: String?)
}
