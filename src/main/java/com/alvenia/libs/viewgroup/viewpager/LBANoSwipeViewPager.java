/*
 * A ViewPager that never responds to touch, so pages change only through setCurrentItem. It uses
 * the same reflective scroller swap as LBACustomViewPager but has no XML attribute. Construction
 * installs a DurationScroller, and setScrollDurationFactor scales how long each later programmatic
 * page change takes.
 */
package com.alvenia.libs.viewgroup.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

@Deprecated
public class LBANoSwipeViewPager extends ViewPager {
    private DurationScroller scroller = null;
    
    public LBANoSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectScroller();
    }
    
    // Replaces the pager's internal scroller with one whose scroll duration can be scaled
    private void injectScroller(){
        // If field p or p0 cannot be found or accessed, the exception is swallowed and scroller
        // remains null, which setScrollDurationFactor checks before use.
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
    
    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Always false, so the pager never intercepts a gesture and touches go on to the page
        // contents.
        return false;
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Also always false, so even a gesture that reaches the pager itself is never handled as a
        // swipe.
        return false;
    }
    
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }
    
    public void setScrollDurationFactor(double scrollFactor) {
        if(this.scroller != null)
            this.scroller.setFactor(scrollFactor);
    }
    
    private class DurationScroller extends Scroller {
        
        private double factor = 1.0;
    
        public DurationScroller(Context context, Interpolator interpolator){
        super(context,interpolator);
    }
    
        public void setFactor(double factor){
            this.factor = factor;
        }
    
        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The double product is truncated to int. A 300 ms scroll with factor 1.5 becomes 450
            // ms, and factor 0 gives a duration of 0.
            duration *= this.factor;
            super.startScroll(startX, startY, dx, dy, duration);
        }
    
    }
}
