package app.melrivo;

/**
 * The base of the components catalog's routes (a list, a carousel, a sheet, a form), each carrying what it shows.
 */
public abstract class DemoRoute {
}
