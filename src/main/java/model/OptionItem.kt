package model

/** One option of the component samples' chip list: its id and its label. */
data class OptionItem(val id: String, val label: String)
