/*
 * A choice between format items. Formatting uses only the first item. getParsing collects the
 * first item's parser and then each alternative's parser, in order, into a ParserStructure that
 * has no items of its own.
 */
package parsing;

import builders.ListBuilder;

import collections.EmptyItems;

import formatting.FormatterStructure;

import io.ParserStructure;

import app.support.ParsingUtils;

import java.util.ArrayList;

public final class AlternativesParsing implements ElementStructure {
  public final VideoItem first;
  public final java.util.ArrayList rest;

  public AlternativesParsing(VideoItem first, java.util.ArrayList rest) {
    super();
    this.first = first;
    this.rest = rest;
  }

  @Override
  public FormatterStructure getSpec() {
    // Alternatives in rest never affect formatting.
    return this.first.getSpec();
  }

  @Override
  public ParserStructure getParsing() {
    final EmptyItems empty = EmptyItems.INSTANCE;

    final ListBuilder seq = ParsingUtils.createBuffer();
    seq.add(this.first.getParsing());

    // The raw list is cast, so any element of rest that is not a StructureElement throws
    // ClassCastException here.
    for (StructureElement alt : (ArrayList<StructureElement>) this.rest) {
      seq.add(alt.getParsing());
    }

    final ListBuilder sealed = ParsingUtils.seal(seq);

    return new ParserStructure(empty, sealed);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof AlternativesParsing) {
      if (this.first.equals(((AlternativesParsing) o).first)) {
        if (this.rest.equals(((AlternativesParsing) o).rest)) {
          return true;
        }
      }
    }

    return false;
  }

  @Override
  public int hashCode() {
    // Computes 31 × first's hash plus rest's hash, using the same two fields that equals compares.
    int result = this.first.hashCode() * 31;
    return this.rest.hashCode() + result;
  }

  @Override
  public String toString() {
    // Only rest is printed, so instances that differ only in first produce the same text.
    return "AlternativesParsing(" + this.rest + ")";
  }
}
