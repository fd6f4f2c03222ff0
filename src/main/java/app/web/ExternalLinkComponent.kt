package app.web

import app.component2.ComponentContext

/** The root's handling of links that open outside the app. */
class ExternalLinkComponent(componentContext: ComponentContext) : ComponentContext by componentContext
