package app.auth

/** Sign-in and sign-out, as the root holds it. */
interface AuthManager
