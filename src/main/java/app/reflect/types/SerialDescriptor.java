package app.reflect.types;

import androidx.annotation.NonNull;

import app.support.DescriptorKind;

import java.util.List;

/**
 * Describes a serializable type: its name, classifier kind, and inline and nullable flags. Its
 * elements are indexed by position and have names, child descriptors, annotations and optionality.
 * indexOfName maps a name to its position.
 */
public interface SerialDescriptor {
    @NonNull
    String getName();

    @NonNull
    DescriptorKind getClassifier();

    boolean isInline();

    boolean isNullable();

    int indexOfName(@NonNull String name);

    int size();

    @NonNull
    String nameAt(int pos);

    @NonNull
    SerialDescriptor elementAt(int pos);

    @NonNull
    List annotationsAt(int pos);

    boolean isOptionalAt(int pos);

    @NonNull
    List getAnnotations();
}
