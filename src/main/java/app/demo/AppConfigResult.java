/*
 * Empty abstract base type that declares no fields or methods.
 */
package app.demo;

public abstract class AppConfigResult {
}
