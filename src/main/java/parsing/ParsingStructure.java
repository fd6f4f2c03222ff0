/*
 * Exposes a formatter, a parser and a field descriptor for one structure.
 */
package parsing;

import formatting.FormatterStructure;

import io.ParserStructure;

public interface ParsingStructure {
  FormatterStructure getSpec();

  ParserStructure getParsing();

  FieldDescriptor getField();
}
