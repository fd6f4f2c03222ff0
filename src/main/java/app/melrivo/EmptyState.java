/*
 * DemoChild variant with no fields, so it carries no data.
 */
package app.melrivo;

public final class EmptyState extends DemoChild {
}
