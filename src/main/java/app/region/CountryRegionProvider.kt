package app.region

/** The shopper's country and region, handed to the menu's destination resolver (which calls none of its members). */
class CountryRegionProvider
