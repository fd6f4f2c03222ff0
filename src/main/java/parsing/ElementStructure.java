/*
 * Subtype of StructureElement that adds no methods. The alternatives and signed-format elements
 * implement it.
 */
package parsing;

public interface ElementStructure extends StructureElement {
}
