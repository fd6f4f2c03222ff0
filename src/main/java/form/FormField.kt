package form

/** The address and contact forms' fields, as their focus listeners record the one that holds focus. */
enum class FormField {
    ZIPCODE,
    FIRST_NAME,
    LAST_NAME,
    PHONE_NUMBER,
    ADDRESS_LINE1,
    CITY,
    EMAIL,
}
