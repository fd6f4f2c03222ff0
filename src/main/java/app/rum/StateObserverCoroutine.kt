package app.rum

import Tn.v0
import app.state.StateCallbacks
import kotlin.jvm.internal.x_2
import com.lansano.otpublishers.headless.UI.TVUI.datautils.d_2

// Collects for as long as the caller stays active; never returns normally.
suspend fun StateObserverCoroutine(dataSource: d_2): Nothing {
    // A fresh holder is created on each call and passed into the callbacks.
    val previous = x_2()
    (dataSource.h as v0).a(StateCallbacks(2, previous, dataSource))
}
