package app.content

/** A customer's date of birth as the customer query reads it: day and month, both required. */
data class BirthDate(
    val day: Int,
    val month: Int,
)
