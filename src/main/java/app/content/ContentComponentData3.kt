package app.content

import graphql.core.r_2

data class ContentComponentData3(
    val contentComponent: ContentComponent2?
) : r_2 {
    /**
     * The log label is "Data", as the wrapper of the response content.
     */
    override fun toString(): String {
        return "Data(contentComponent=$contentComponent)"
    }
}
