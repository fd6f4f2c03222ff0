/*
 * Accumulates SQL text in a StringBuilder, formatting keywords, names, columns and comma-separated
 * lists. Most appenders leave one trailing space. appendComma and closeParenthesis then overwrite
 * that space instead of adding another, so fragments join as "a, b" and "(x)" without stray
 * blanks. Keywords are lowercased with the root locale when the dialect's lowercaseKeywords flag
 * is set. The text is exposed as a CharSequence by delegating to the builder.
 */
package database;

import app.content.GlobalAppSettingsQuery;

import app.core2.Dialect;

import metamodel.FieldSchema;
import metamodel.ModelDefinition;
import metamodel.Schema;
import metamodel.SortableNode;

import query.ColumnKey;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

public final class SqlBuilder implements CharSequence {

    public final Dialect dialect;

    public final StringBuilder sql;

    public SqlBuilder(Dialect dialect) {
        this.dialect = dialect;
        this.sql = new StringBuilder(32);
    }

    /**
     * Writes the column, a dot, then the owner field's name and a space; for example, "t" with
     * field "id" gives "t.id ".
     */
    public final void appendColumn(String column, SortableNode owner) {
        this.appendValue(column, false);
        this.appendValue(".", false);
        this.appendField(owner);
    }

    /**
     * Separates elements with appendComma, and a null writer falls back to appendValue, which
     * writes toString with no space. For example, [a, b] gives "a", then "a, ", then "a, b". An
     * empty collection appends nothing.
     */
    public final SqlBuilder appendList(Collection<?> collection, ValueWriter writer) {
        Iterator iterator = collection.iterator();
        for (int index = 0; iterator.hasNext(); ++index) {
            Object next = iterator.next();
            if (index > 0) {
                this.appendComma();
            }
            if (writer == null) {
                this.appendValue(next, false);
            } else {
                writer.writeValue(this, next);
            }
        }
        return this;
    }

    public final void appendSet(Set<?> collection) {
        // The set's elements are written through this writer rather than by plain toString.
        GlobalAppSettingsQuery globalappsettingsquery = new GlobalAppSettingsQuery(15);
        this.appendList(collection, globalappsettingsquery);
    }

    public final char charAt(int i) {
        return this.sql.charAt(i);
    }

    public final CharSequence subSequence(int i, int i2) {
        return this.sql.subSequence(i, i2);
    }

    public final String toString() {
        return this.sql.toString();
    }

    public final void ensureSpace() {
        StringBuilder sb = this.sql;

        // Requires non-empty text, since charAt(length - 1) throws StringIndexOutOfBoundsException
        // on an empty builder; the same holds for closeParenthesis and appendComma.
        if (sb.charAt(sb.length() - 1) != ' ') {
            sb.append(" ");
        }
    }

    public final void openParenthesis() {
        this.sql.append("(");
    }

    /** Closes a group, replacing a trailing space with the parenthesis. */
    public final void closeParenthesis() {
        StringBuilder sb = this.sql;

        // For example, "(a " becomes "(a)", while "(a" becomes "(a)" by appending.
        if (sb.charAt(sb.length() - 1) == ' ') {
            this.sql.setCharAt(this.sql.length() - 1, ')');
        } else {
            this.sql.append(')');
        }
    }

    public final void appendValue(Object value, boolean addSpace) {
        StringBuilder sb = this.sql;
        // A null value writes the NULL keyword, and appendKeywords follows it with a space even
        // when addSpace is false.
        if (value == null) {
            this.appendKeywords(BonusLineItem.NULL);
        } else if (value instanceof String[]) {
            // String arrays are written as a comma-separated list.
            this.appendList(Arrays.asList((String[]) value), null);
        } else if (value instanceof BonusLineItem) {
            String s = value.toString();
            // BonusLineItem values follow the dialect's lowercase setting, just as keywords do.
            sb.append(this.dialect.lowercaseKeywords ? s.toLowerCase(Locale.ROOT) : s);
        } else {
            sb.append(value.toString());
        }
        if (addSpace) {
            sb.append(" ");
        }
    }

    /** Appends a separator, replacing a trailing space with the comma. */
    public final void appendComma() {
        StringBuilder sb = this.sql;
        if (sb.charAt(sb.length() - 1) == ' ') {
            this.sql.setCharAt(this.sql.length() - 1, ',');
        } else {
            this.sql.append(',');
        }
        // Ensures exactly one space after the comma before the next item.
        this.ensureSpace();
    }

    public final void appendKeywords(BonusLineItem... k) {
        StringBuilder sb = this.sql;

        // Each keyword is followed by one space, so two keywords produce "A B ".
        for (Object val : k) {
            if (this.dialect.lowercaseKeywords) {
                val = val.toString().toLowerCase(Locale.ROOT);
            }
            sb.append(val).append(" ");
        }
    }

    /** Appends the distinct declaring-type names of the given attribute columns. */
    public final void appendColumnNames(Set<ColumnKey> columns) {
        // The LinkedHashSet keeps first-seen order and drops duplicate declaring types, so two
        // columns from one type yield one name.
        LinkedHashSet<ModelDefinition> names = new LinkedHashSet<>();

        for (ColumnKey key : columns) {
            // Only keys whose expression type is 4 are read as fields; all other keys are ignored.
            if (key.getExpressionType() == 4) {
                FieldSchema field = (FieldSchema) (SortableNode) key;
                names.add(field.declaringType);
            }
        }

        Iterator iterator = names.iterator();
        for (int index = 0; iterator.hasNext(); ++index) {
            Schema next = (Schema) (ModelDefinition) iterator.next();
            if (index > 0) {
                this.appendComma();
            }
            // appendName leaves a trailing space, which the next appendComma replaces with the
            // comma.
            this.appendName(next.name);
        }
    }

    public final int length() {
        return this.sql.length();
    }

    public final void appendField(SortableNode owner) {
        // This call only fails fast with NullPointerException when dialect is null; the dialect
        // does not change the written name.
        this.dialect.getClass();
        // owner must be a FieldSchema, or this cast throws ClassCastException.
        String column = ((FieldSchema) owner).name;

        this.appendValue(column, false);
        this.ensureSpace();
    }

    public final void appendName(String name) {
        this.appendValue(name.toString(), false);
        this.ensureSpace();
    }
}
