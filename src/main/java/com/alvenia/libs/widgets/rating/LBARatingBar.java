/*
 * Row of rating items, each holding an empty image and a filled image inside a clip view whose
 * width shows a fractional fill. The constructor reads the item count, size, margin, drawables and
 * initial rating from XML. inflateItems then checks them, builds maxRating items with IDs stored
 * in itemIds, and applies the initial rating. setRating later finds each item again by those IDs
 * and sets each clip view's width to the share of itemWidth that the rating covers.
 */
package com.alvenia.libs.widgets.rating;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.concurrent.atomic.AtomicInteger;

import res.Ids;
import res.Layouts;
import res.Styleables;

public class LBARatingBar extends LinearLayout {

    private int maxRating = 5;

    /**
     * -1 means the attribute was absent, and inflateItems rejects it; the same holds for
     * emptyResId.
     */
    private int filledResId = -1;

    private int emptyResId = -1;

    private int itemWidth;

    private int itemHeight;

    /**
     * View IDs of the items in order, which setRating uses to find each item again.
     */
    private int[] itemIds;

    private float rating = 0;

    private Context context;

    private int itemMargin = 0;

    /**
     * Static, so IDs from generateId do not repeat across rating bars.
     */
    private static final AtomicInteger nextViewId = new AtomicInteger(1);

    public LBARatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        inflateItems();
    }

    /**
     * Needs readAttributes to have run first, because it uses the stored context and every value
     * read there.
     */
    private void inflateItems() {
        if(filledResId == -1 || emptyResId == -1) {
            throw new IllegalArgumentException("Filled and Empty resources must both be defined");
        }

        if(maxRating <= 0) {
            throw new IllegalArgumentException("Max rating must be greater than 0.");
        }
        if(itemHeight == 0 || itemWidth == 0) {
            throw new IllegalArgumentException("Height and Width of rating item " +
                    "must be greater than 0");
        }

        setOrientation(HORIZONTAL);

        LayoutInflater inflater = LayoutInflater.from(context);
        itemIds = new int[maxRating];

        for (int i = 0; i < maxRating; i++) {
            View itemView = inflater.inflate(Layouts.rating_item, null);
            // Only items after the first get a left margin, so itemMargin appears between items
            // and not before the first one.
            if (i != 0) {
                LinearLayout.LayoutParams rParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                rParams.setMargins(itemMargin,0,0,0);
                itemView.setLayoutParams(rParams);
            }

            ImageView emptyView = (ImageView) itemView.findViewById(Ids.rating_empty);
            ImageView filledView = (ImageView) itemView.findViewById(Ids.rating_filled);
            // Both images get the same itemWidth by itemHeight size.
            ViewGroup.LayoutParams params = emptyView.getLayoutParams();

            params.height = itemHeight;
            params.width = itemWidth;

            emptyView.setLayoutParams(params);


            ViewGroup.LayoutParams params2 = filledView.getLayoutParams();

            params2.height = itemHeight;
            params2.width = itemWidth;

            filledView.setLayoutParams(params2);

            emptyView.setImageResource(emptyResId);
            filledView.setImageResource(filledResId);

            int id = getNewId();
            itemIds[i] = id;
            itemView.setId(id);
            addView(itemView);
        }
        // Applies the rating read from XML; it throws if that value is above maxRating.
        setRating(rating);
    }

    /**
     * Compare-and-set loop: if another thread moves the counter between get and compareAndSet, the
     * attempt repeats with the new value. It returns the value from before the increment, so the
     * first ID is 1.
     */
    private int generateId() {
        for (;;) {
            final int result = nextViewId.get();
            // Keep generated IDs within 1..0x00FFFFFF.
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
            if (nextViewId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        this.context = context;
        final TypedArray a = context.obtainStyledAttributes(attrs, Styleables.LBARatingBar);
        maxRating = a.getInt(Styleables.LBARatingBar_maxRating, 5);
        rating = a.getFloat(Styleables.LBARatingBar_rating, 0);
        itemMargin = a.getDimensionPixelSize(Styleables.LBARatingBar_itemMargin, 0);
        filledResId = a.getResourceId(Styleables.LBARatingBar_filledResource, -1);
        emptyResId = a.getResourceId(Styleables.LBARatingBar_emptyResource, -1);
        itemHeight = a.getDimensionPixelSize(Styleables.LBARatingBar_itemHeight, 0);
        itemWidth = a.getDimensionPixelSize(Styleables.LBARatingBar_itemWidth, 0);
        a.recycle();
    }

    /**
     * offset is the fraction of itemWidth to show: 0.5 on a 40 px item gives a width of 20. A null
     * view, which findViewById returns when an item has no clip view, is skipped.
     */
    private void setItemFill(View filledView, float offset) {

        if(filledView == null) {
            return;
        }

        float newWidth = itemWidth * offset;

        ViewGroup.LayoutParams lp = filledView.getLayoutParams();
        lp.width = (int) newWidth;
        filledView.setLayoutParams(lp);
        filledView.invalidate();
    }


    /**
     * View.generateViewId exists only from API 17, so older devices use the local counter.
     */
    private int getNewId() {
        if (Build.VERSION.SDK_INT < 17) {
            return generateId();
        } else {
            return generateViewId();
        }
    }


    public float getCurrentRating() {
        return rating;
    }


    public int getMaxRating() {
        return maxRating;
    }


    public void setRating(float rating) {
        this.rating = rating;
        if(rating > maxRating) {
            throw new IllegalArgumentException("rating must be less than the number of items.");
        }
        for(int i=0;i<itemIds.length;i++) {
            // chunk is the rating minus the item's 1-based position. With a rating of 3.5, items 0
            // to 2 get 2.5, 1.5 and 0.5, item 3 gets -0.5 and item 4 gets -1.5.
            float chunk = this.rating - (i+1);
            View v = findViewById(itemIds[i]);
            View filled = v.findViewById(Ids.rating_fill_clip);
            if(chunk > 0) {
                setItemFill(filled, 1f);
            } else if(chunk <= -1) {
                setItemFill(filled, 0.0f);
            } else {
                float percent = chunk + 1;
                setItemFill(filled, percent);
            }
        }
    }

}
