/*
 * Abstract type requiring subclasses to supply a title and a subtitle string.
 */
package app.components;

public abstract class TitledEntry {
    public abstract String getTitle();
    public abstract String getSubtitle();
}
