/*
 * Abstract RecyclerView holder for LBASwipeOpenViewHolder that returns itself as the view holder
 * and leaves both open notifications empty; subclasses still supply the swipe view and hidden
 * sizes.
 */
package com.alvenia.libs.viewgroup.recyclerview.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LBABaseLBASwipeOpenViewHolder extends RecyclerView.ViewHolder
        implements LBASwipeOpenViewHolder {

    public LBABaseLBASwipeOpenViewHolder(View itemView) {
        super(itemView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder getViewHolder() {
        return this;
    }

    @Override
    public void notifyEndOpen() {

    }

    @Override
    public void notifyStartOpen() {

    }
}
