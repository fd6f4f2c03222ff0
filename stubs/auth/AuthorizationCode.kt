// Stand-in for the sign-in SDK's (not served) authorization code: the code that the browser's answer carries and the
// PKCE verifier of the request it answers, for the code's exchange.
package auth

data class AuthorizationCode(val code: String, val codeVerifier: String?)
