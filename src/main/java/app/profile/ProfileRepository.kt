package app.profile

/** The member's profile, as the root holds it. */
interface ProfileRepository
