/*
 * Pairs a required type-name string with a HomePage payload that may be null.
 */
package app.content

data class HomePageEntry(
    val __typename: String,
    val onHomePage: HomePage?
)
