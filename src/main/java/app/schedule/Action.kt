package app.schedule

/** What a schedule runs when it triggers: JSON actions or an in-app message. */
abstract class Action
