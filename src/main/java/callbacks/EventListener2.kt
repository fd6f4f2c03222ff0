package callbacks

/** Listener slot of the app lifecycle tracker; nothing calls into it. */
interface EventListener2
