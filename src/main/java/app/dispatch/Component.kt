package app.dispatch

/** The base of what a modular block holds: its components and the content loaded for it. */
abstract class Component
