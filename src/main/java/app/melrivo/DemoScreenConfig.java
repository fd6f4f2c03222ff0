package app.melrivo;

/**
 * A screen of the debug menu's catalogue, as its stack keeps it: each config is a singleton with its own
 * serializer.
 */
public interface DemoScreenConfig extends DemoConfig {
}
