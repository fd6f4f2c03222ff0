/*
 * Marker interface: a NavCard is a ShopUiCategory and adds no members.
 */
package bottomnavigation.models;

public interface NavCard extends ShopUiCategory {
}
