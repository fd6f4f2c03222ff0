package app.bridge

/** A layout's form, as [app.attribute.LayoutData] holds it (its form info). */
open class TreeData
