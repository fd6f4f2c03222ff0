package api

import app.config.data.ScentScriptionConfigData
import app.content.MemberByLoyaltyIdQuery
import network.GraphQlExecutor

/**
 * The loyalty service: its REST [client] (the member's record under v1/members/<loyalty id>) and the member
 * query of the app's GraphQL server.
 */
class LoyaltyApi(val client: ScentScriptionConfigData, private val graphQl: GraphQlExecutor) {
    /** The member of [loyaltyId], as the GraphQL server has it. */
    suspend fun queryMember(loyaltyId: String) = graphQl.query(MemberByLoyaltyIdQuery(loyaltyId))
}
