/*
 * Pairs a CreateOrderErrorData source with a label string, both fixed when constructed.
 */
package app.basket.model;

public final class ShipmentLine {
    public final CreateOrderErrorData source;
    public final String label;

    public ShipmentLine(CreateOrderErrorData createOrderErrorData, BagScentInfoConfig bagScentInfoConfig, String label) {
        this.source = createOrderErrorData;
        this.label = label;
    }
}
