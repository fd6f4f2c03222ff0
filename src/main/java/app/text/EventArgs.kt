package app.text

/** The arguments of a text event, as `app.ui.compose2.StateTransformer`'s kind 21 takes them (it reads no member). */
interface EventArgs
