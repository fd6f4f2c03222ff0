package com.dorsazo.bbw.bbw_mobile_application.common.connectivity

/**
 * Implemented by screens that show or hide a bar when connectivity changes.
 */
interface ConnectivityAwareView {
    /**
     * Implementation to handle views while internet connectivity changes.
     */
    fun toggleShowNoInternetConnectionBar(isConnectionAvailable: Boolean)
}
