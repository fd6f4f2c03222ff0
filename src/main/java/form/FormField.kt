package form

/** The address form's fields, as its focus listener records the one that holds focus. */
enum class FormField {
    ZIPCODE,
    FIRST_NAME,
    LAST_NAME,
    PHONE_NUMBER,
    ADDRESS_LINE1,
    CITY,
}
