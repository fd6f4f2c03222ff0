package settings

/** The app's global settings (their loader), under the name the product list takes them from the container by. */
typealias GlobalSettings = app.settings.GlobalSettingsLoader
