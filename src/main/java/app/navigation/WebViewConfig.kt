package app.navigation

import app.component.ScreenEvent
import app.util.EventDeserializer

/** A web page to open: its [url], its analytics [screenEvent], [title] and [section]. */
class WebViewConfig(val url: String, val screenEvent: ScreenEvent, val title: String, val section: String) : EventDeserializer()
