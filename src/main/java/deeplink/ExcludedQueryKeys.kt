package deeplink

/** Query parameter names stripped from a deep link before it is handed on; the code names none. */
object ExcludedQueryKeys {
    @JvmField
    val keys: ArrayList<String> = ArrayList()
}
