package app.screen

/** A screen that the root makes through Koin. */
interface ScreenComponent
