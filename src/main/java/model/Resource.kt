package model

import com.datadog.android.rum.model.ViewEvent

/** A RUM view's resources (how many were loaded), as Datadog's view event holds them. */
typealias Resource = ViewEvent.Resource
