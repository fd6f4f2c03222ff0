/*
 * Starts the video player only when a connection exists, either on an explicit request or when the
 * monitor reports a connection after attach.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.presenter

import com.dorsazo.bbw.bbw_mobile_application.common.connectivity.ConnectivityMonitor
import com.dorsazo.bbw.bbw_mobile_application.common.contract.VideoActivityContract
import com.alvenia.libs.foundationkit.presenter.LBABasePresenter

class VideoActivityPresenter(private val connectivityMonitor: ConnectivityMonitor) :
    LBABasePresenter<VideoActivityContract>() {

    override fun onViewReceived() {
        super.onViewReceived()
        // The false argument is passed to the monitor unchanged; events without a connection are
        // ignored here rather than shown as errors.
        val disposable = connectivityMonitor.listenToConnectivityChange(false).subscribe { event ->
            if (event.isConnectionAvailable) {
                view?.initializePlayer()
            }
        }
        compositeDisposable.add(disposable)
    }

    fun initializePlayer() {
        if (connectivityMonitor.isConnectionAvailable()) {
            view?.initializePlayer()
        } else {
            view?.showInternetError()
        }
    }

}
