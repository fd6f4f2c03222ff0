// The personalization SDK's product (a plain stand-in): its id and the kind of id it is (a SKU...).
package net.model;

public final class ProductItem {
    public String id;
    public String idType;
}
