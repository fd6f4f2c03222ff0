/*
 * Extends ViewPager so that finger swiping can be turned on or off and the page-change animation
 * can be slowed down or sped up. The constructor first reads swipeEnabled from XML, with false as
 * the default, and then installs a DurationScroller by reflection. setScrollDurationFactor later
 * changes that scroller's multiplier. Touch events reach ViewPager only while swipeEnabled is
 * true, so setCurrentItem still moves pages when swiping is off.
 */
package com.alvenia.libs.viewgroup.viewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import pagerres.PagerStyleables;

public class LBACustomViewPager extends ViewPager {
    protected boolean swipeEnabled;
    private DurationScroller scroller = null;
    
    public LBACustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupAttributes(attrs);
        injectScroller();
    }
    
    // Replaces the pager's internal scroller with one whose scroll duration can be scaled
    private void injectScroller(){
        // Writes into ViewPager's declared field p and reads its static field p0 as the
        // Interpolator. If either lookup or access throws, the exception is dropped, scroller
        // stays null, and duration scaling does nothing.
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("p");
            scrollerField.setAccessible(true);
            final Field interpolatorField = ViewPager.class.getDeclaredField("p0");
            interpolatorField.setAccessible(true);
            this.scroller = new DurationScroller(this.getContext(),(Interpolator)interpolatorField.get(null));
            scrollerField.set(this,this.scroller);
        } catch (Exception e) {
        }
    }
    
    private void setupAttributes(AttributeSet attrs){
        // Without XML attributes, swipeEnabled keeps its Java default of false, so a pager built
        // this way ignores touches until setSwipeEnabled(true) is called.
        if(attrs == null)
            return;
        final TypedArray styledAttrs = getContext().obtainStyledAttributes(attrs, PagerStyleables.CustomViewPager);
        this.swipeEnabled = styledAttrs.getBoolean(PagerStyleables.CustomViewPager_swipeEnabled,false);
        styledAttrs.recycle();
    }
    
    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here and in onTouchEvent means the pager neither claims nor consumes any
        // gesture while swiping is off.
        return this.swipeEnabled ? super.onInterceptTouchEvent(event) : false;
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.swipeEnabled ? super.onTouchEvent(event) : false;
    }
    
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }
    
    public void setScrollDurationFactor(double scrollFactor) {
        // Does nothing when the injection failed. Otherwise the factor applies only to scrolls
        // started after this call.
        if(this.scroller != null)
            this.scroller.setFactor(scrollFactor);
    }
    
    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }
    
    private class DurationScroller extends Scroller {
        
        /**
         * Multiplier applied to every duration passed to startScroll; 1.0 leaves ViewPager's
         * timing unchanged.
         */
        private double factor = 1.0;
        
        public DurationScroller(Context context, Interpolator interpolator){
            super(context,interpolator);
        }
    
        public void setFactor(double factor){
            this.factor = factor;
        }
        
        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The compound assignment truncates the double product back to int. For example, 250
            // ms with factor 2.5 gives 625, and with factor 0.33 gives 82 (82.5 truncated).
            duration *= this.factor;
            super.startScroll(startX, startY, dx, dy, duration);
        }
    
    }
}
