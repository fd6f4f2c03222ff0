package app.demo

/** The state that the demo's forwarding context (ComponentContextDelegate) holds: it carries nothing. */
class DelegateState
