/*
 * Reads and writes a customer record as a ten-key JSON object, producing a User. decode collects
 * each key into a local variable, hands dateOfBirth to DayMonthAdapter and membershipTier to
 * LoyaltyTierAdapter as nested objects, and then builds the User; encode emits the same ten keys
 * in fieldNames order. Eight fields may be absent. email and memberSince are treated as required:
 * they use StringAdapter rather than NullableStringAdapter, and decode falls back to missingField
 * when either was not read.
 */
package app.graphql.adapter

import app.content.BirthDate
import app.content.MembershipTier
import app.content.User
import app.support.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object CustomerAdapter : FieldResolver<User> {
    /**
     * The index order here drives the when branches in decode, with customerId at 0 and
     * membershipTier at 9.
     */
    val fieldNames = listOf("customerId", "firstName", "lastName", "email", "phone", "dateOfBirth", "zipCode", "userType", "memberSince", "membershipTier")

    override fun decode(reader: JsonReader, customScalarAdapters: ExecutionContext): User {
        var customerId: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var phone: String? = null
        var dateOfBirth: BirthDate? = null
        var zipCode: String? = null
        var userType: String? = null
        var memberSince: String? = null
        var membershipTier: MembershipTier? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // Keys are matched by name, so input order does not matter. A key seen twice keeps
                // its last value, and the loop stops as soon as selectName returns anything
                // outside 0 to 9.
                0 -> customerId = Adapters.NullableStringAdapter.decode(reader, customScalarAdapters) as String?
                1 -> firstName = Adapters.NullableStringAdapter.decode(reader, customScalarAdapters) as String?
                2 -> lastName = Adapters.NullableStringAdapter.decode(reader, customScalarAdapters) as String?
                3 -> email = Adapters.StringAdapter.decode(reader, customScalarAdapters) as String?
                4 -> phone = Adapters.NullableStringAdapter.decode(reader, customScalarAdapters) as String?
                5 -> dateOfBirth = Adapters.nullable(Adapters.obj(DayMonthAdapter, false)).decode(reader, customScalarAdapters) as BirthDate?
                6 -> zipCode = Adapters.NullableStringAdapter.decode(reader, customScalarAdapters) as String?
                7 -> userType = Adapters.NullableStringAdapter.decode(reader, customScalarAdapters) as String?
                8 -> memberSince = Adapters.StringAdapter.decode(reader, customScalarAdapters) as String?
                9 -> membershipTier = Adapters.nullable(Adapters.obj(LoyaltyTierAdapter, false)).decode(reader, customScalarAdapters) as MembershipTier?
                else -> break
            }
        }

        // email and memberSince are checked only here, after the loop. A payload lacking
        // memberSince still decodes the other nine keys normally and then calls
        // missingField(reader, "memberSince") in place of a value.
        return User(
            customerId = customerId,
            firstName = firstName,
            lastName = lastName,
            email = email ?: missingField(reader, "email"),
            phone = phone,
            dateOfBirth = dateOfBirth,
            zipCode = zipCode,
            userType = userType,
            memberSince = memberSince ?: missingField(reader, "memberSince"),
            membershipTier = membershipTier,
        )
    }

    /**
     * Output keys always follow fieldNames order, whatever order they were read in.
     */
    override fun encode(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: User) {
        val stringAdapter = Adapters.NullableStringAdapter
        writer.name("customerId")
        stringAdapter.encode(writer, customScalarAdapters, value.customerId)
        writer.name("firstName")
        stringAdapter.encode(writer, customScalarAdapters, value.firstName)
        writer.name("lastName")
        stringAdapter.encode(writer, customScalarAdapters, value.lastName)
        // email is encoded with the non-nullable StringAdapter, matching how decode reads it.
        writer.name("email")
        Adapters.StringAdapter.encode(writer, customScalarAdapters, value.email)
        writer.name("phone")
        stringAdapter.encode(writer, customScalarAdapters, value.phone)
        writer.name("dateOfBirth")
        Adapters.nullable(Adapters.obj(DayMonthAdapter, false)).encode(writer, customScalarAdapters, value.dateOfBirth)
        writer.name("zipCode")
        stringAdapter.encode(writer, customScalarAdapters, value.zipCode)
        writer.name("userType")
        stringAdapter.encode(writer, customScalarAdapters, value.userType)
        // memberSince likewise uses StringAdapter, because decode treats it as the second required
        // field.
        writer.name("memberSince")
        Adapters.StringAdapter.encode(writer, customScalarAdapters, value.memberSince)
        writer.name("membershipTier")
        Adapters.nullable(Adapters.obj(LoyaltyTierAdapter, false)).encode(writer, customScalarAdapters, value.membershipTier)
    }
}
