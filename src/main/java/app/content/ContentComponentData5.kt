package app.content

import graphql.core.r_2

data class ContentComponentData5(
    val contentComponent: ContentComponent5?
) : r_2 {
    /**
     * The printed name is plain Data, so logs do not say which response class they came from.
     */
    override fun toString(): String = "Data(contentComponent=$contentComponent)"
}
