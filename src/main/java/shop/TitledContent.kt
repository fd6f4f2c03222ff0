package shop

import app.navigation.ComponentDelegate

// The title is only required by the constructor; it is not kept.
class  TitledTabContent(
    override val delegate: ComponentDelegate,
    title: String,
    val content: TabContent
) : NavContent()
