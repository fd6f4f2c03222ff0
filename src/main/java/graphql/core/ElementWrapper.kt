package graphql.core

/** The typenames of a fragment's type condition. */
data class ElementList(@JvmField val items: List<*>)

/** A fragment's type condition: the typenames it applies to. Each one is told apart by identity. */
class ElementWrapper(@JvmField val elements: ElementList)

/** The conditions that always hold (resolved) and never hold (pending). */
object SentinelValue {
    @JvmField val resolved: ElementWrapper = ElementWrapper(ElementList(emptyList<String>()))

    @JvmField val pending: ElementWrapper = ElementWrapper(ElementList(emptyList<String>()))
}
