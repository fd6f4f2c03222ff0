/*
 * Contract for a swipeable row: the moving view, the hidden sizes at the start and end sides, its
 * RecyclerView holder, and start and end open notifications.
 */
package com.alvenia.libs.viewgroup.recyclerview.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public interface LBASwipeOpenViewHolder {

    float getEndHiddenViewSize();

    float getStartHiddenViewSize();

    @NonNull
    View getSwipeView();

    @NonNull
    RecyclerView.ViewHolder getViewHolder();

    void notifyEndOpen();

    void notifyStartOpen();
}
