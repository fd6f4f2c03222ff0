package app.constructor

/** The recommendation tracker's build settings: its account's API id (the setting "rendavo.api.id"). */
object BuildConfig {
    val CONSTRUCTOR_RENDAVO_API_ID: String = System.getProperty("rendavo.api.id", "")
}
