/*
 * Common contract for a format element: a formatter specification and a parser structure.
 */
package parsing;

import formatting.FormatterStructure;

import io.ParserStructure;

public interface StructureElement {
  FormatterStructure getSpec();

  ParserStructure getParsing();
}
