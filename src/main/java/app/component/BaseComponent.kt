package app.component

import app.component2.ComponentContext

/** The base of a screen's component, on its [componentContext], named for analytics by [screenName] in [section]. */
abstract class BaseComponent(componentContext: ComponentContext, val screenName: String, val section: String)
