package app.modal

import app.component2.ComponentContext

/** The alert offering the update to [config]'s version; [onDismiss] closes it and keeps that version as alerted. */
class UpgradeAlertModalComponent(
    componentContext: ComponentContext,
    val config: AppUpdateModalConfig,
    val onDismiss: () -> Unit,
) : ComponentContext by componentContext
