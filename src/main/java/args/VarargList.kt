package args

/** The values of a vararg call as a list, with the kind number its maker gives it. */
class VarargList(val values: List<Any>, val kind: Int) : List<Any> by values
