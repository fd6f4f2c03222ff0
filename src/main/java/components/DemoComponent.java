package components;

/** A components catalog demo's component, the payload of app.melrivo.ResultHolderA; no caller reads a member. */
public class DemoComponent {
}
