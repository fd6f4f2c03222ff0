package app.content

import graphql.core.OperationData

data class ContentComponentData4(

  val contentComponent: ContentComponent3?,
) : OperationData {
  /**
   * The printed name is Data; contentComponent is null when nothing was returned.
   */
  override fun toString(): String = "Data(contentComponent=$contentComponent)"
}
