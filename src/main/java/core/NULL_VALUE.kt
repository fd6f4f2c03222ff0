package core

/** The value an attribute map holds for an attribute set to null; it converts to JSON null. */
object NULL_VALUE
