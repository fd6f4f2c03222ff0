package app.modal

/** Whether the update alert shows. */
data class UpgradeAlertComponentModel(val showAlert: Boolean)
