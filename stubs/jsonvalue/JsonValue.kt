// Stand-in for the Urban Airship SDK's JSON value and error under the package name some compiled files import them
// from (no registry serves it): the JSON stand-in's own classes.
package jsonvalue

typealias JsonValue = com.urbanairship.json.JsonValue

typealias JsonException = com.urbanairship.json.JsonException
