package preferences

/** The app's preferences under the name the home's repository holds them by. */
typealias PreferencesStore = app.prefs.PreferenceStore
