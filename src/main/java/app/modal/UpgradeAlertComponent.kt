/*
 * Decides whether to show an app-upgrade alert and hosts it in a child slot. On lifecycle create
 * it launches checkAppVersion in the lifecycle coroutine scope. handleUpgradeAlert then moves the
 * slot to a config built from the update data, unless the update is optional and its version
 * equals the one stored in the update checker's settings. When the alert child calls back,
 * saveLastUpgradeVersion stores that version and clears the slot, so an optional alert shows once
 * per version.
 */
package app.modal

import app.api.SessionProvider
import app.analytics.AnalyticsService
import app.component2.ComponentContext
import app.modal.AppUpdateModalConfig as UpgradeAlertComponentConfig
import app.update.AppUpdateData
import app.update3.AppUpdateChecker
import com.arkivanov.decompose.router.slot.SlotNavigation as SavedStateStore
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.value.MutableValue as StateValue
import com.arkivanov.decompose.value.MutableValue as mutableStateValue
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope as getCoroutineScope
import com.arkivanov.essenty.lifecycle.doOnCreate
import kotlinx.coroutines.launch

class UpgradeAlertComponent(componentContext: ComponentContext) :
  ComponentContext by componentContext, SessionProvider {

  private var handled = false

  private val coroutineScope = getCoroutineScope()
  /** The container's update checker; its settings keep the last version alerted. */
  internal val preferencesLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<AppUpdateChecker>() }

  /** The installed app's version. */
  internal val appInfoLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<AnalyticsService>() }

  /** True while a check runs. */
  internal var initialized = false
  /**
   * Slot navigation source: navigating to a config creates the alert child, and navigating to null
   * destroys it; configs go through the given serializer.
   */
  private val persistentState = SavedStateStore<UpgradeAlertComponentConfig>()

  private val _modalDataState: StateValue<UpgradeAlertComponentModel> = mutableStateValue(

    UpgradeAlertComponentModel(false)
  )
  /**
   * Exposes the mutable holder itself, not a read-only view.
   */
  val modalDataState = _modalDataState

  /** The alert, while one shows. */
  val dialogSlot = childSlot(
    source = persistentState,
    handleBackButton = true,
    serializer = UpgradeAlertComponentConfig.serializer(),
    childFactory = { config, childComponentContext ->
      UpgradeAlertModalComponent(childComponentContext, config) { saveLastUpgradeVersion(config) }
    }
  )

      init {
        val lifecycle = componentContext.lifecycle
        lifecycle.doOnCreate {
          initialized = true
          // The scope is bound to the lifecycle, so the check is cancelled when the component is
          // destroyed.
          coroutineScope.launch { checkAppVersion(this@UpgradeAlertComponent) }
        }

      }



      // Shows the alert unless this version was already shown and the update is not forced.
      internal fun handleUpgradeAlert(appUpdateData: AppUpdateData) {
        with(appUpdateData) {
          // Example: stored "5.2" and current "5.2" with force false returns early; with force
          // true the alert is shown anyway.
          val modalConfig = UpgradeAlertComponentConfig(currentVersion, changeLog, force)
          if (!force) {
            // Forced updates never reach this lookup.
            val lastVersion = preferencesLazy.value.settings.getString("com.bathandbodyworks.LastUpgradeVersionAlertKey", "")
            if (lastVersion == currentVersion) {  //Modal has already been shown once for this version check.
             return
            }
          }
   // Replaces any alert already in the slot; the completion callback ignores the old and new
   // configs.
   persistentState.navigate({ modalConfig }, { _, _ -> })
        }
      }

      private fun saveLastUpgradeVersion(state: UpgradeAlertComponentConfig) {
        // The version is written before the slot is cleared, so the next check for the same
        // optional version returns early.
        preferencesLazy.value.settings.putString("com.bathandbodyworks.LastUpgradeVersionAlertKey", state.currentVersion)
        // Close the modal
        persistentState.navigate({ null }, { _, _ -> })
      }
}
