package session

// media3-session's types under the names that the video SDK's media session service and its notification actions
// (com/brightcove/player/playback) import them by; each is the library's own type.

/** The library's [androidx.media3.session.MediaSessionService] (the service's base). */
typealias SessionService = androidx.media3.session.MediaSessionService

/** The library's [androidx.media3.session.MediaSession]. */
typealias OverLimitError = androidx.media3.session.MediaSession

/** The library's [androidx.media3.session.MediaSession.ControllerInfo]. */
typealias ControllerInfo = androidx.media3.session.MediaSession.ControllerInfo

/** The library's [androidx.media3.session.MediaNotification.Provider]. */
typealias NotificationProvider = androidx.media3.session.MediaNotification.Provider

/** The library's [androidx.media3.session.SessionCommand] (a controller's custom command). */
typealias CustomCommand = androidx.media3.session.SessionCommand

/** The library's [androidx.media3.session.CommandButton] (no caller reads one). */
typealias ButtonState = androidx.media3.session.CommandButton

/** A session's custom buttons, as media3 takes them (no caller reads one). */
typealias OutlinedFieldState = com.google.common.collect.ImmutableList<androidx.media3.session.CommandButton>
