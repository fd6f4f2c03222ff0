package app.modal

import app.api.SessionProvider
import app.component2.ComponentContext
import app.flow3.StateValue
import app.flow3.mutableStateValue
import app.navigation.childSlot
import app.navigation.getCoroutineScope
import app.update.AppUpdateData
import app.update3.AppUpdateChecker
import app.update3.AppUpdateLauncher
import app.util2.SavedStateStore
import com.arkivanov.essenty.lifecycle.doOnCreate

/**
 * Shows a one-time upgrade alert per version; forced updates are shown every time regardless of
 * the stored version.
 */
class UpgradeAlertComponent(componentContext: ComponentContext) :
  ComponentContext by componentContext, SessionProvider {

  private var handled = false

  private val coroutineScope = getCoroutineScope()
  /**
   * The checker is built with an empty version and no changelog; only its settings store is used
   * here.
   */
  private val preferencesLazy by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    AppUpdateChecker(
      AppUpdateData(currentVersion = "", force = false, changeLog = emptyList())
    )
  }

  private val stateLazy : AppUpdateLauncher by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {

    AppUpdateLauncher(preferencesLazy.settings)
  }
  private val persistentState = SavedStateStore<UpgradeAlertComponentConfig>()

  private val _modalDataState: StateValue<UpgradeAlertComponentModel> = mutableStateValue(

    UpgradeAlertComponentModel(false)
  )
  val modalDataState = _modalDataState

  private val slot = childSlot(
    source = persistentState,
    handleBackButton = true,
    serializer = UpgradeAlertComponentConfig.serializer(),
    childFactory = { config, childComponentContext ->
      UpgradeAlertModalComponent(childComponentContext, config) { saveLastUpgradeVersion(config) }
    }
  )

      /**
       * The lookup runs once on first create, so recreation from saved state does not query again.
       */
      init {
        val lifecycle = componentContext.lifecycle
        lifecycle.doOnCreate(isOneTime = true) {
          stateLazy.getAppUpdateData(coroutineScope) { appUpdateData ->
            handleUpgradeAlert(appUpdateData)
          }
        }

      }



      // Shows the alert unless this version was already shown and the update is not forced.
      private fun handleUpgradeAlert(appUpdateData: AppUpdateData) {
        with(appUpdateData) {
          val modalConfig = UpgradeAlertComponentConfig(currentVersion, changeLog, force)
          if (!force) {
            // An empty default never equals a real version, so a first launch always shows the
            // alert.
            val lastVersion = preferencesLazy.settings.getString("com.bathandbodyworks.LastUpgradeVersionAlertKey", "")
            if (lastVersion == currentVersion) {  //Modal has already been shown once for this version check.
             return
            }
          }
   // Opening the slot with this config shows the child modal; the slot's serializer lets it
   // survive recreation.
   persistentState.navigate({ modalConfig }, { _, _ -> })
        }
      }

      /**
       * Storing the version before closing means a non-forced alert for this version is suppressed
       * on later launches.
       */
      private fun saveLastUpgradeVersion(state: UpgradeAlertComponentConfig) {
        preferencesLazy.settings.putString("com.bathandbodyworks.LastUpgradeVersionAlertKey", state.currentVersion)
        // Close the modal
        persistentState.navigate({ null }, { _, _ -> })
      }
}
