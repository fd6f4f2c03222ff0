package app.web

import app.component2.ComponentContext

/** The root's web content, in the given [mode]. */
class WebContentComponent(componentContext: ComponentContext, val mode: Int) : ComponentContext by componentContext
