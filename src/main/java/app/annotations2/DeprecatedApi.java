/*
 * Declares an element-free marker annotation; without @Retention it keeps the default class-file
 * retention, so reflection cannot see it at runtime.
 */
package app.annotations2;

public @interface DeprecatedApi {
}
