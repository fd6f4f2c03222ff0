/*
 * Builds a member list holding one clone descriptor owned by the class descriptor given to the
 * constructor, with OPEN visibility and DEFAULT modality.
 */
package builtins;

import members.Modality;
import members.StandardTypes;
import members.TypeHandle;
import members.Visibility;

import descriptors.ClassDescriptor;
import descriptors.ConstructorDescriptor;
import descriptors.ReceiverType;

import storage.StorageManager;

import app.support.ParsingUtils;

import items.EmptyItems;

import names.Fetch;

import resolve.AnnotationResolver;

import scopes.BuiltInDescriptor;

import java.util.List;

/** Supplies a `clone()` member for a class descriptor. */
public final class CloneMethodDescriptor extends BuiltInDescriptor {

    public static final Fetch CLONE_NAME = Fetch.of("clone");

    public CloneMethodDescriptor(StorageManager storageManager, ClassDescriptor classDescriptor) {
        super(storageManager, classDescriptor);
    }

    @Override
    public final List buildMembers() {
        TypeHandle type = StandardTypes.NONE;
        ClassDescriptor owner = classDescriptor;

        ConstructorDescriptor method = ConstructorDescriptor.create(owner, CLONE_NAME, 1, type);
        ReceiverType receiverType = owner.getReceiverType();
        EmptyItems empty = EmptyItems.INSTANCE;

        // initialize runs before wrapping, so the returned member is fully set up; the first
        // argument is null, and one EmptyItems instance fills all three list slots.
        method.initialize(null, receiverType, empty, empty, empty, AnnotationResolver.forClass(owner).getType(), Visibility.OPEN, Modality.DEFAULT);

        return ParsingUtils.wrapSingleton(method);
    }

}
