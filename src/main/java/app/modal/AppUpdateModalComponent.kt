package app.modal

import app.component2.ComponentContext

/** The modal that asks the user to update the app. */
class AppUpdateModalComponent(componentContext: ComponentContext) : ComponentContext by componentContext
