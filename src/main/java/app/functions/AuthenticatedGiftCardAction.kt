package app.functions

/**
 * What a sign-in request ([app.root.SignInRoot]) runs once an authenticated gift card flow is signed in. Every
 * request of the app passes none, and nothing reads it yet, so it has no members.
 */
interface AuthenticatedGiftCardAction
