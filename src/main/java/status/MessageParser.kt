package status

/** A status that is enabled or not, as its states `app.birthday.EnabledStatus` and `DisabledStatus` report it. */
abstract class MessageParser {
    abstract fun isEnabled(): Boolean
}
