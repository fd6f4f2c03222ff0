/*
 * Plugin subtype that adds no members of its own.
 */
package app.plugins;

public interface ExtendedPlugin extends Plugin {}
