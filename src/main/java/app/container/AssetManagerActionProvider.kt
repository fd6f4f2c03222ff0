package app.container

/** A provider of the asset manager's actions, as `app.ui.compose2.StateTransformer`'s kind 2 takes it (it reads no member). */
interface AssetManagerActionProvider
