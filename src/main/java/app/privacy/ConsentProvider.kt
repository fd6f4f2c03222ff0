package app.privacy

/** The app's consent manager, as the root and the site settings take it from the container. */
interface ConsentProvider
