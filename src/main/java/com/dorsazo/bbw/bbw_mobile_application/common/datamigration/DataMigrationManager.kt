/*
 * Brings stored app data up to data version 4 by reading the saved version. When it is below 4,
 * the manager clears web cookies if it is below 3 and then logs the user in again. The manager is
 * its own lifecycle owner, which lets it observe the login manager's success and error streams;
 * the registry is started before migrating and destroyed, with observers removed, when the work
 * ends. Whenever the saved version is 4 or more, or login runs to its end, the listener gets its
 * completion or error callback.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.datamigration

import android.webkit.CookieManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.dorsazo.bbw.bbw_mobile_application.account.manager.SessionManagerContract
import com.dorsazo.bbw.bbw_mobile_application.api.BondLoginApiManager
import com.dorsazo.bbw.bbw_mobile_application.api.account.model.Customer
import com.dorsazo.bbw.bbw_mobile_application.common.datamigration.contract.DataMigrationManagerContract
import com.dorsazo.bbw.bbw_mobile_application.common.utils.AppUtils
import com.alvenia.libs.datakit.sharedpref.LBDSharedPreferencesContract

/**
 * Manages all data migrations to be performed on the app's data
 */

class DataMigrationManager(private val sharedPref: LBDSharedPreferencesContract,
                           private val sessionManager: SessionManagerContract,
                           private val bondLoginApiManager: BondLoginApiManager) :
  DataMigrationManagerContract, LifecycleOwner {

  /**
   * Returns the registry set in handleDataMigration; reading it before that throws, because the
   * field is lateinit.
   */
  override val lifecycle get() = lifecycleRegistry

  private lateinit var lifecycleRegistry: LifecycleRegistry

  private fun destroy() {
    // Moving the owner to destroyed stops delivery, and the explicit removals drop both observers.
    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    bondLoginApiManager.error.removeObservers(this)
    bondLoginApiManager.success.removeObservers(this)
  }

  private fun reauthenticateUser(listener: DataMigrationManagerContract.DataMigrationListener) {
    if (sessionManager.isUserAuthenticated()) {
      // Sign out, then log in again with the stored private data
      sessionManager.signOut(0)
      // Both observers are attached before doLogin, so the login result reaches onLoginSuccess or
      // onLoginError.
      bondLoginApiManager.success.observe(this, { onLoginSuccess(listener, it) })
      bondLoginApiManager.error.observe(this, { onLoginError(listener, it) })
      bondLoginApiManager.doLogin(sessionManager.getPrivateData())
    }
    else {
      // With no authenticated session there is nothing to refresh, so the lifecycle is closed and
      // the migration reported done.
      destroy()
      listener.onDataMigrationCompleted()
    }
  }

  private fun onLoginSuccess(listener: DataMigrationManagerContract.DataMigrationListener, customer: Customer) {
    saveCustomerSession(customer)
    // Observers are dropped before the listener runs, so one login result finishes the migration
    // once.
    destroy()
    listener.onDataMigrationCompleted()
  }

  private fun onLoginError(listener: DataMigrationManagerContract.DataMigrationListener, e: Throwable) {
    destroy()
    listener.onDeliverError(e)
  }

  private fun saveCustomerSession(loginResponse: Customer) {
    AppUtils.setSessionEmail(loginResponse.email)
    sessionManager.updateSessionData(loginResponse)
    sessionManager.sessionCall = false
  }

  private fun migrateFromVersion(dataVersion: Int, listener: DataMigrationManagerContract.DataMigrationListener) {
    // For example, stored version 2 clears cookies and then reauthenticates, while version 3 skips
    // cookie clearing and only reauthenticates.
    if (dataVersion < 3) {
      val cookieManager = CookieManager.getInstance()
      cookieManager.removeAllCookies(null)
    }

    if (dataVersion < 4) {
      reauthenticateUser(listener)
    }
    else {
      listener.onDataMigrationCompleted()
    }
  }

  override fun handleDataMigration(listener: DataMigrationManagerContract.DataMigrationListener) {
    val dataVersion = sharedPref.getIntValue("CURRENT_DATA_VERSION")

    if (dataVersion < 4) {
      // A fresh registry is moved to started, so observers added in reauthenticateUser become
      // active.
      lifecycleRegistry = LifecycleRegistry(this)
      lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)

      // The new version is saved before migrating, so if login fails, the next call reads 4 and
      // completes at once.
      sharedPref.saveIntValue("CURRENT_DATA_VERSION", 4)
      migrateFromVersion(dataVersion, listener)
    }
    else {
      listener.onDataMigrationCompleted()
    }
  }
}
