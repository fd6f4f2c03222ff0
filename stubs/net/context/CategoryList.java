// The personalization SDK's category context (a plain stand-in): the category ids of the page.
package net.context;

public final class CategoryList {
    public String[] items = new String[0];

    public void setItems(String[] items) {
        this.items = items;
    }
}
