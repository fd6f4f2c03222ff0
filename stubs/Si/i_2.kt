// Stand-in for the Tealium SDK's consent policy as the app's coded calls name it.
package Si

typealias i_2 = com.tealium.core.consent.ConsentPolicy
