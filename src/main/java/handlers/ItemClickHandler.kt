package handlers

/**
 * A component sample's item click, by [kind]; the chip list sample's (kind 6) hands the option on to nothing, since
 * a sample has no screen to open.
 */
class ItemClickHandler(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = Unit
}
