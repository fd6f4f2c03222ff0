package app.strings;

/** The store locator's texts, as the catalog's {@code storeLocator} gives them. */
public interface StoreLocatorStrings {
    String getSearchAroundAreaError();
}
