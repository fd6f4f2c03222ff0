package app.checkout2

/**
 * Which pickup contact error a field shows: 7 and 9 the first name's (empty, invalid), 11 and 12 the
 * last name's. The form's text for it is in no file.
 */
data class ContactErrorText(val kind: Int)
