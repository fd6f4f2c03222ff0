/*
 * Wraps a format structure that must contain signed fields. The constructor collects the
 * structure's parsing elements, puts the non-null sign types of their fields into a set, and
 * rejects a structure that has none. getSpec wraps the inner formatter in a SignedFormatter.
 * getParsing places a sign parser in front of the inner format's parser.
 */
package parsing;

import builders.ListBuilder;

import collections.CollectionExtensions;
import collections.CollectionsKt;
import collections.EmptyItems;

import format.FieldSign;

import formatting.FormatterStructure;
import formatting.SignedFormatter;

import io.ParserStructure;
import io.SignParser;

import app.sdk.UiLambda;

import utils.FieldCollector;
import utils.ParserStructures;
import app.support.ParsingUtils;

import java.util.Set;

public final class SignedFormatStructure implements ElementStructure {
  public final FormatStructure structure;
  public final Set signedFields;

  public SignedFormatStructure(FormatStructure structure) {
    super();
    this.structure = structure;
    final ListBuilder buffer = ParsingUtils.createBuffer();
    // FieldCollector fills the buffer from the structure. Each collected element is cast to
    // ParsingStructure below, so any other element type throws ClassCastException.
    FieldCollector.collect(buffer, structure);
    final ListBuilder plan = ParsingUtils.seal(buffer);
    final java.util.ArrayList dest = new java.util.ArrayList();

    for (Object element : plan) {
      ParsingStructure it = (ParsingStructure) element;
      final FieldSign tag = it.getField().getFieldType();

      // Fields without a sign type are skipped. Repeated sign types collapse into one entry when
      // dest becomes a set.
      if (tag != null) {
        dest.add(tag);
      }
    }

    this.signedFields = CollectionExtensions.toSet(dest);

    // The double negation reduces to isEmpty(): the check fails when no collected field has a sign
    // type.
    if (!(!(this.signedFields.isEmpty()))) {
      String message = "Signed format must contain at least one field with a sign";
      throw new IllegalArgumentException(message);
    }
  }

  @Override
  public FormatterStructure getSpec() {
    return new SignedFormatter(this.structure.format.getSpec(),
        new androidx.compose.foundation.text.input.internal.b_2(this));
  }

  @Override
  public ParserStructure getParsing() {
    // The sign parser's description includes the set's text, for example "sign for [X]".
    final SignParser signature = new SignParser(
        new UiLambda(this, 13), "sign for " +
        this.signedFields);

    // The sign step comes first, and the inner format's parser follows it in the concatenated
    // structure.
    return ParserStructures.concat(
        CollectionsKt.listOf(new ParserStructure[]{
            new ParserStructure(ParsingUtils.wrapSingleton(signature),
                EmptyItems.INSTANCE),
            this.structure.format.getParsing()}));
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof SignedFormatStructure) {
      if (this.structure.equals(((SignedFormatStructure) o).structure)) {
        return true;
      }
    }

    return false;
  }

  @Override
  public int hashCode() {
    int result = this.structure.format.hashCode() * 31;
    return Boolean.hashCode(true) + result;
  }

  @Override
  public String toString() {
    return "SignedFormatStructure(" + this.structure + ")";
  }
}
