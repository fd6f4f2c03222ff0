/*
 * Wraps the nullable suggest result as Apollo query response data.
 */
package app.content

import com.apollographql.apollo3.api.Query

data class SuggestData(
	val suggest : SuggestResults?
): Query.Data {
	override fun toString() = "Data(suggest=$suggest)"
}
