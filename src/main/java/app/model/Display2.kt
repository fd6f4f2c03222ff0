package app.model

import com.datadog.android.rum.model.ViewEvent

/** A RUM view's display: its viewport and how far it was scrolled, each when known. */
data class Display2(val viewport: Viewport?, val scroll: ViewEvent.Scroll?)
