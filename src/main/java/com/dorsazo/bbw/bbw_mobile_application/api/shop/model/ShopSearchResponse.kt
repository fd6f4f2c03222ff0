/*
 * Holds one shop search result as read from JSON: the counts, the query, the hits, the phrase and
 * term suggestions and the refinements, with each property mapped to its JSON key by
 * @SerializedName.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.shop.model

import com.dorsazo.bbw.bbw_mobile_application.api.model.ParentDWResponse
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; a JSON body
 * without a given key then leaves 0 or null in that property.
 */
@Parcelize
data class ShopSearchResponse(
    @SerializedName("count")
    var count: Int = 0,

    @SerializedName("start")
    var start: Int = 0,

    @SerializedName("total")
    var total: Int = 0,

    @SerializedName("query")
    var query: String? = null,

    @SerializedName("hits")
    var hits: List<SearchHit>? = null,

    @SerializedName("search_phrase_suggestions")
    var searchPhraseSuggestions: SuggestedPhrase? = null,

    @SerializedName("suggested_terms")
    var suggestedTerms: SuggestedTerm? = null,

    @SerializedName("refinements")
    var refinements: List<SearchRefinement>? = null,

): ParentDWResponse()
