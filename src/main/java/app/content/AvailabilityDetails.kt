/*
 * Pairs a GraphQL __typename with an optional Availability value, which may be null.
 */
package app.content

data class AvailabilityDetails(

	val __typename: String,
	val onAvailability: Availability?
)
