package ui.gesture2

import android.net.ConnectivityManager
import app.constructor.ConstructorTracker
import app.constructor.RecaptchaVerifier
import app.network2.NetworkConnectivityMonitor
import com.dorsazo.bbw.BBWApplication
import kotlin.jvm.functions.Function1
import modules.ModuleBuilder

/**
 * Builds one of three application-scoped objects, chosen by i. Case 0 gives a connectivity monitor
 * over the system ConnectivityManager, case 1 a ConstructorTracker, and any other value a
 * RecaptchaVerifier. The builder argument is never used.
 */
class NativeModuleFactory(val application: BBWApplication, val i: Int) : Function1<ModuleBuilder, Any> {

  override fun invoke(scope: ModuleBuilder): Any {
    return when (i) {
      0 -> {
        val manager = application.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
        NetworkConnectivityMonitor(manager)
      }
      1 -> ConstructorTracker(application)
      else -> RecaptchaVerifier(application)
    }
  }
}
