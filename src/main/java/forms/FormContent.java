package forms;

/** The content of the components catalog's form route (app.melrivo.FormRoute); no caller reads a member. */
public class FormContent {
}
