package app.melrivo;

/** The content of the components catalog's sheet route (SheetRoute); no caller reads a member. */
public class UiHelpers {
}
