package app.text

/** The catalog's texts under the names the pickup contact rows call. */
object AppStrings {
    fun edit(): String = app.strings.AppStrings.current.edit()
}
