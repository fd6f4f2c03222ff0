package concat

/** Two strings joined, as the compiled string templates join them (a null reads "null"). */
object StringConcat {
    @JvmStatic
    fun concat(first: String?, second: String?): String = first + second
}
