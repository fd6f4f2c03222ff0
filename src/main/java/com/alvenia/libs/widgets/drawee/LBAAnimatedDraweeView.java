/*
 * A Fresco drawee view whose image source can be swapped at any time while the same controller
 * stays attached. The constructor reads the resize settings, then builds a controller bound to
 * imageSupplier. Each loadImage call builds an ImageRequest and replaces the supplier's current
 * source. setRetainedImage picks the target size from the view's current geometry before handing
 * off to loadImage.
 */
package com.alvenia.libs.widgets.drawee;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

import com.facebook.common.references.CloseableReference;

import com.facebook.imagepipeline.common.ResizeOptions;

import com.facebook.imagepipeline.request.ImageRequest;

import com.facebook.imagepipeline.request.ImageRequestBuilder;

import com.facebook.datasource.RetainingDataSourceSupplier;

import com.facebook.imagepipeline.image.CloseableImage;

import w7.c_2;

import widgetres.WidgetStyleables;

public class LBAAnimatedDraweeView extends SimpleDraweeView {
    /**
     * Given to the controller once in setupController. Later loads only replace its inner
     * supplier, so the controller is not rebuilt.
     */
    final RetainingDataSourceSupplier<CloseableReference<CloseableImage>> imageSupplier =  new RetainingDataSourceSupplier<>();
    /**
     * XML can disable resizing, in which case loadImage never sets resize options, whatever size
     * it is given.
     */
    private boolean resizeEnabled = true;
    private float resizeFactor = 1.0f;
    
    public LBAAnimatedDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        setupController();
    }
    
    private void readAttributes(AttributeSet attrs){
        if(attrs == null)
            return;
        TypedArray attributes = this.getContext().obtainStyledAttributes(attrs, WidgetStyleables.AnimatedDraweeView);
        this.resizeEnabled = attributes.getBoolean(WidgetStyleables.AnimatedDraweeView_resizeEnabled, true);
        this.resizeFactor = attributes.getFloat(WidgetStyleables.AnimatedDraweeView_resizeFactor, 1.0f);
        // Zero or negative factors from XML are clamped to 0.1 so the factor stays positive.
        if(this.resizeFactor <= 0)
            this.resizeFactor = 0.1f;
        attributes.recycle();
    }
    
    private void setupController(){
        this.setController(Fresco.newDraweeControllerBuilder()
                .setDataSourceSupplier(this.imageSupplier)
                .build());
    }
    
    public void loadImage(Uri originalUri, int width, int height){
        
        if(originalUri != null){
            
            // Requests skip progressive decoding and local thumbnail previews, and allow only a
            // full fetch.
            final ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(originalUri)
                                          .setProgressiveRenderingEnabled(false)
                                          .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                                          .setLocalThumbnailPreviewsEnabled(false);
            
            // Resize options are set only when both sizes are positive and resizing is enabled.
            // For example, 400 by 300 with resizeFactor 0.5 asks for 200 by 150, and the int cast
            // drops any fraction.
            if(width > 0 && height > 0 & this.resizeEnabled){
                builder.setResizeOptions(new ResizeOptions((int)(width * resizeFactor),(int)(height * resizeFactor)));
            }
            
            final ImageRequest imageRequested = builder.build();
            
            // The built request is passed to c_2.a().k with a null second argument and FULL_FETCH,
            // and the result becomes imageSupplier's new source.
            this.imageSupplier.replaceSupplier(c_2.a()
                                         .k(imageRequested,null, ImageRequest.RequestLevel.FULL_FETCH));
        } else {
            
            this.imageSupplier.replaceSupplier(c_2.a().k(ImageRequest.fromUri(originalUri),null,ImageRequest.RequestLevel.FULL_FETCH));
        }
    }
    
    public void setRetainedImage(Uri image){
        // Size is taken in order of preference: laid-out size, then measured size, then positive
        // layout-param sizes. wrap_content and match_parent are negative constants, so they fail
        // the last check.
        if(this.getHeight() > 0 && this.getWidth() > 0){
            this.loadImage(image, this.getWidth(), this.getHeight());
        }
        else if(this.getMeasuredHeight() > 0 && this.getMeasuredWidth() > 0){
            this.loadImage(image, this.getMeasuredWidth(), this.getMeasuredHeight());
        }
        else if(this.getLayoutParams() != null &&
                    this.getLayoutParams().height > 0 && this.getLayoutParams().width > 0){
            this.loadImage(image, this.getLayoutParams().width, this.getLayoutParams().height);
        }
        else{
            // With no usable size, passing 0 by 0 makes loadImage skip resize options.
            this.loadImage(image,0,0);
        }
    }
}
