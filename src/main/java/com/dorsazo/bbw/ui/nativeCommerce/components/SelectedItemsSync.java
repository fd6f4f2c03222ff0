/*
 * Coroutine effect body that rebuilds selectedItems from sourceItems, keeping only the
 * FilterSubCategory entries whose isChecked is true, in source order. invoke creates a fresh copy
 * and runs invokeSuspend directly, and there is no suspension point.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import kotlin.Unit;
import shop.filters.FilterSubCategory;
import app.support.ResultUnwrapper;
import kotlin.coroutines.Continuation;

import java.util.List;

public final class SelectedItemsSync extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.runtime.snapshots.SnapshotStateList selectedItems;
    public final List sourceItems;

    public SelectedItemsSync(androidx.compose.runtime.snapshots.SnapshotStateList selectedItems, List sourceItems, Continuation continuation) {
        super(2, continuation);
        this.selectedItems = selectedItems;
        this.sourceItems = sourceItems;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SelectedItemsSync(this.selectedItems, this.sourceItems, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SelectedItemsSync selectedItemsSync = (SelectedItemsSync) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unitValue = Unit.INSTANCE;
        selectedItemsSync.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUnwrapper.throwOnFailure(obj);
        androidx.compose.runtime.snapshots.SnapshotStateList availableLockerTabMapping = this.selectedItems;
        // Clearing first drops entries that are no longer checked; an empty source leaves the list
        // empty.
        availableLockerTabMapping.clear();
        // Elements are cast to FilterSubCategory, so any other type fails with ClassCastException.
        // A checked entry that appears twice in the source is added twice.
        for (FilterSubCategory subCategoryItemEntity : (List<FilterSubCategory>) this.sourceItems) {
            if (subCategoryItemEntity.isChecked()) {
                availableLockerTabMapping.add(subCategoryItemEntity);
            }
        }
        return Unit.INSTANCE;
    }
}
