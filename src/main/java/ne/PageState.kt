package ne

/** A RUM view's page state and when it began: the state by number (1 active to 5 terminated, as `DatadogEnumNames.viewState` names it). */
data class PageState(val state: Int, val start: Long)
