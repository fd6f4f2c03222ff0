package app.config

/** The app's configuration as the screens read it. */
interface ConfigRepository {
    val config: Config

    /** The configuration: the legal pages' links. */
    class Config(val legalLinks: LegalLinks)
}
