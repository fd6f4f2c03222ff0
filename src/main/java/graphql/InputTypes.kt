package graphql

/** The schema's PersonalizationRequest input object; the app builds none, so it holds nothing here. */
class PersonalizationRequest

/** The schema's ProductSearchRequestFacetFilter input object; the app builds none, so it holds nothing here. */
class ProductSearchRequestFacetFilter
