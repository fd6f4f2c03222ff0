/*
 * Lists the two request methods, GET and POST, with an empty constructor.
 */
package app.consent;

public enum HttpMethod {

    GET,
    POST;

    HttpMethod() {
    }
}
