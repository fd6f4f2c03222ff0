package app.modal

/** The leaving-app modal's state while no link waits to be opened (its link, once confirmed, is [ShouldLaunchBrowser]). */
object NoAction : NavigationAction()

/** The location services modal's state: [openSettings] once the member asked for the app's settings page. */
data class PermissionSettingsState(val openSettings: Boolean)

/** The no-internet-connection modal's state: whether a reload was asked for. */
data class ReloadModalState(val isReloading: Boolean)
