/*
 * Forwards each connectivity change to the attached view as a show or hide decision for its
 * no-internet bar, and holds a force-deactivated flag that callers can set and read.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.presenter

import com.dorsazo.bbw.bbw_mobile_application.common.connectivity.ConnectivityAwareView
import com.dorsazo.bbw.bbw_mobile_application.common.connectivity.ConnectivityMonitor
import com.alvenia.libs.foundationkit.presenter.LBABasePresenter

class ConnectivityPresenter(private val connectivityMonitor: ConnectivityMonitor) : LBABasePresenter<ConnectivityAwareView>() {

    fun activateNetworkCheckBehavior() {
        // The subscription is kept in compositeDisposable with the presenter's other
        // subscriptions; each event's isConnectionAvailable is passed straight to the view.
        val disposable = connectivityMonitor.listenToConnectivityChange(true).subscribe { connectivityEvent ->
            view?.toggleShowNoInternetConnectionBar(connectivityEvent.isConnectionAvailable)
        }
        compositeDisposable.add(disposable)
    }

    fun deactivateNetworkCheckBehavior(deactivate: Boolean) {
        forceDeactivated = deactivate
    }

    fun isForceDeactivated() = forceDeactivated

    companion object {
        /**
         * Because it lives in the companion, one value is shared by every ConnectivityPresenter
         * instance, so setting it from one screen changes isForceDeactivated on all of them.
         */
        private var forceDeactivated: Boolean = false
    }

}
