package app.ui5

/** The onboarding form's field that has the focus, which is checked when it loses it. */
enum class FocusedField { Password, FirstName, LastName, PhoneNumber }
