package app.melrivo;

/**
 * The debug menu's child: what its stack shows for one of its configs, each kind wrapping the component or
 * screen that it shows.
 */
public abstract class DemoChild {
}
