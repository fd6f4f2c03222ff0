package colors

/** The design system's colour lookup (`colorOf`), under the name the app's Airship button calls. */
typealias ColorTokens = app.theme.DesignSystem
