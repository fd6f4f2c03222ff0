package app.listing2

/** What a product list hands its refresh callback (`ProductListComponent.onRefresh`); nothing reads it yet. */
class ProductSearchItem2
