package app.checkout2

/** Returns the captured values as a list, whatever list it is given. */
class ArrayListMapper(val index: Int, val values: Array<out Any?>) : (List<*>) -> List<Any?> {
    /**
     * The input list is ignored; the result is a fixed-size view over [values].
     */
    override fun invoke(statuses: List<*>): List<Any?> = values.asList()
}
