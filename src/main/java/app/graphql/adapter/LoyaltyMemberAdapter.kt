/*
 * Wraps the object that holds memberByLoyaltyId into Data. LoyaltyMemberAdapter2 reads and writes
 * the member object itself, through a nullable wrapper so the member may be null.
 */
package app.graphql.adapter

import app.content.Data
import app.content.MemberByLoyaltyId
import app.support.ParsingUtils
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object LoyaltyMemberAdapter : FieldResolver<Any> {
    val RESPONSE_KEYS: List<String> = ParsingUtils.wrapSingleton("memberByLoyaltyId")
    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var memberByLoyaltyId: MemberByLoyaltyId? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // If the key is missing or its value is null, memberByLoyaltyId stays null and
                // Data(null) is returned.
                0 -> memberByLoyaltyId = Adapters.nullable(Adapters.obj(LoyaltyMemberAdapter2,
                    false)).resolveField(reader, customScalarAdapters) as MemberByLoyaltyId?
                else -> break
            }
        }
        return Data(memberByLoyaltyId)
    }

    /**
     * A value that is not Data fails the cast. The nested member goes through the same nullable
     * obj wrapper used for reading, so it is written back in the same shape.
     */
    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
        val value = value as Data
        writer.name("memberByLoyaltyId")
        Adapters.nullable(Adapters.obj(LoyaltyMemberAdapter2, false)).emitResult(writer,
            customScalarAdapters, value.memberByLoyaltyId)
    }
}
