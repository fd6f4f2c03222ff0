package widgets;

/** The components catalog's widget demo's component, the payload of app.melrivo.ResultHolderB; no caller reads a member. */
public class WidgetComponent {
}
