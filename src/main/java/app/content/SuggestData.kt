package app.content

import graphql.core.r_2

data class SuggestData(
	val suggest : SuggestResults?
): r_2 {
	/**
	 * Prints Data. The suggest field may be null when there are no results.
	 */
	override fun toString() = "Data(suggest=$suggest)"
}
