/*
 * Fieldless value type in which any two instances are equal. hashCode returns a fixed value
 * computed from constants, and toString returns one fixed description string.
 */
package app.content.model;

public final class ImageTextModule2 {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageTextModule2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (Integer.hashCode(2131231006) + 1513387536) * 31 - 1825807926;
    }

    @Override
    public final String toString() {
        return "ImageTextModule(id=af77d051-f92f-4a47-b33b-e36f5c1b0294, imageResource=2131231006, alt=Sample)";
    }
}
