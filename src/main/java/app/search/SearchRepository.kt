package app.search

/** The shop's search, as the root holds it. */
interface SearchRepository
