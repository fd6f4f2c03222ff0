package app.account2

/** The account details form's fields that [AccountDetailsComponent] checks by kind. */
enum class InputFieldType { FIRST_NAME, LAST_NAME, CITY, ZIPCODE }
