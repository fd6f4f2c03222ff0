/*
 * Marker interface: a NavComponent is ShopTabContent and adds no members.
 */
package bottomnavigation.models;

public interface NavComponent extends ShopTabContent {
}
