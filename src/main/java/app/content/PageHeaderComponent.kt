/*
 * Pairs a required __typename string with an optional OnAccountGreeting value.
 */
package app.content

data class PageHeaderComponent(
    val __typename: String,
    val onAccountGreeting: OnAccountGreeting?
)
