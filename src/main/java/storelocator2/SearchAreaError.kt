package storelocator2

/** The error of a search around the map's area: a failure message, as `shop.ReducerLambda` makes it from `searchAroundAreaError`. */
typealias SearchAreaError = app.component.base.Failure
