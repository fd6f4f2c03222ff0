package ml

/** Ktor's multi-valued string map (headers, parameters), under the coded name the compiled helpers take. */
typealias q_2 = io.ktor.util.StringValues
