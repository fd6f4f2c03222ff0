/*
 * Apollo query result data whose only field is an optional search page.
 */
package app.content

import com.apollographql.apollo3.api.Query

data class Data(val search: SearchPage?) : Query.Data
