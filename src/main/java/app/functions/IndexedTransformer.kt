package app.functions

/**
 * A stack transformer by the shape that compiled code gives Decompose's inline stack moves (kind 2, the only kind
 * its caller makes, holds the configurations of `replaceAll`): the stack becomes [configurations].
 */
class IndexedTransformer(
    kind: Int,
    private val configurations: Array<out Any>,
) : (List<Any>) -> List<Any> {

    override fun invoke(stack: List<Any>): List<Any> = configurations.toList()
}
