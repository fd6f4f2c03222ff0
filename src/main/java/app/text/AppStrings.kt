package app.text

/** The catalog's texts under the names the pickup contact rows and the email entry sheet call. */
object AppStrings {
    fun edit(): String = app.strings.AppStrings.current.edit()

    /** The whole catalog, as the email entry sheet reads it. */
    fun current(): app.strings.StringCatalog = app.strings.AppStrings.current

    /** The catalog's title text, as the contact form's close icon describes itself. */
    fun title(): String = app.strings.AppStrings.current.titleText()
}
