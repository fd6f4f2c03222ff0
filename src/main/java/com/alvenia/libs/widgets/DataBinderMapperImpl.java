/*
 * Maps this library's two data-binding layouts to their generated binding classes. A layout
 * resource id is first translated to a small local number through layoutIds, and the view's tag
 * must then match the exact layout tag string before a binding is built. getLayoutId runs the
 * reverse lookup from tag to resource id. collectDependencies adds the base-adapters mapper as
 * this mapper's single dependency.
 */
package com.alvenia.libs.widgets;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.alvenia.libs.widgets.databinding.LayoutSnackbarBindingImpl;
import com.alvenia.libs.widgets.databinding.LbaLayoutNotificationBarBindingImpl;
import widgetres.WidgetLayouts;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a resource id to a local case number. SparseIntArray.get returns 0 for an absent key,
     * which both getDataBinder methods treat as not one of these layouts.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(2);
    
    static {
        layoutIds.put(WidgetLayouts.layout_snackbar, 1);
        layoutIds.put(WidgetLayouts.lba_layout_notification_bar, 2);
    }
    
    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
    
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unknown layoutId yields 0, skips the whole block and returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A layout of this library whose root has no tag cannot be matched, so this case
            // throws instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // Only the exact _0 tag is accepted. Any other tag value, even for the right
                    // layout, throws IllegalArgumentException.
                    if ("layout/layout_snackbar_0".equals(tag)) {
                        return new LayoutSnackbarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for layout_snackbar is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/lba_layout_notification_bar_0".equals(tag)) {
                        return new LbaLayoutNotificationBarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for lba_layout_notification_bar is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }
    
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // The multi-root form checks only the first view's tag. It returns null for every input,
        // and throws only when a registered layout's first view has no tag.
        if(view == null || view.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    
    @Override
    public String convertBrIdToString(int localId) {
        // The two layouts bind no variables, so only _all (0) has a name.
        return localId == 0 ? "_all" : null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagMap.layoutNames.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }
    
    private static class LayoutTagMap {
        /**
         * Reverse of layoutIds, keyed by the tag strings that getDataBinder checks. Because it
         * sits in a nested class, the map is built on the first use of getLayoutId.
         */
        static final HashMap<String, Integer> layoutNames = new HashMap<>(2);
        
        static {
            layoutNames.put("layout/layout_snackbar_0", WidgetLayouts.layout_snackbar);
            layoutNames.put("layout/lba_layout_notification_bar_0", WidgetLayouts.lba_layout_notification_bar);
        }
    }
    
}
