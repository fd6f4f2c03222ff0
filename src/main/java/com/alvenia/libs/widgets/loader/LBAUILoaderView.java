/*
 * A frame that shows either an idle image or an indeterminate progress spinner, plus a top image
 * and an optional loading message, all inflated from one layout. Drawables and text come from XML
 * attributes, with library defaults for any missing drawable, and are applied once at
 * construction. showLoading and hideLoading switch between the two states and set the loading
 * flag. onDraw, onDetachedFromWindow and setVisibility reapply the idle state or stop the spinner
 * whenever the view is not loading or not visible.
 */
package com.alvenia.libs.widgets.loader;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import widgetres.WidgetDrawables;
import widgetres.WidgetIds;
import widgetres.WidgetLayouts;
import widgetres.WidgetStyleables;

public class LBAUILoaderView extends FrameLayout{
    private FrameLayout container;
    private ImageView topImage;
    private ImageView idleImage;
    private ProgressBar progressBar;
    private TextView loadingText;
    private Drawable imageDrawable;
    private Drawable progressDrawable;
    private Drawable idleDrawable;
    private String loadingMessage;
    /**
     * True only between showLoading and the next hideLoading or non-visible setVisibility call;
     * onDraw reads it to decide whether to restore the idle state.
     */
    private boolean loading = false;
    
    public LBAUILoaderView(Context context,
                           AttributeSet attrs) {
        super(context, attrs);
        initViews(context,attrs);
    }
    
    private void initViews(Context context, AttributeSet attrs){
        //Reading Properties
        setupAttributes(attrs);
        //Inflate views
        container = (FrameLayout)LayoutInflater.from(context).inflate(WidgetLayouts.loader_view,this,true);
        //Top Image
        topImage = (ImageView) container.findViewById(WidgetIds.loader_image);
        topImage.setImageDrawable(this.imageDrawable);
        //ProgressBar
        progressBar = (ProgressBar)container.findViewById(WidgetIds.loader_progress);
        // The spinner is made indeterminate at construction, but its visibility is left to the
        // inflated layout until showLoading or hideLoading runs.
        progressBar.setIndeterminateDrawable(progressDrawable);
        progressBar.setIndeterminate(true);
        final ViewGroup.LayoutParams layoutParams = progressBar.getLayoutParams();
        if(layoutParams != null){
            // Sizes the progress bar to the drawable's minimum size. When either minimum is 0 or
            // less, the size from the layout is kept.
            final int minHeight = progressDrawable.getMinimumHeight();
            final int minWidth = progressDrawable.getMinimumWidth();
            if(minHeight > 0 && minWidth > 0){
                layoutParams.height = minHeight;
                layoutParams.width = minWidth;
                progressBar.setLayoutParams(layoutParams);
            }
        }
        //Idle Image
        idleImage = (ImageView) container.findViewById(WidgetIds.loader_idle);
        idleImage.setImageDrawable(idleDrawable);
        //Loading Text
        loadingText = (TextView) container.findViewById(WidgetIds.loader_text);
        // The label is shown only for a non-empty message; otherwise its visibility from the
        // layout is left untouched.
        if(!TextUtils.isEmpty(this.loadingMessage)){
            loadingText.setText(this.loadingMessage);
            loadingText.setVisibility(VISIBLE);
        }
    }
    
    private void setupAttributes(AttributeSet attrs){
        // Runs before inflation so that initViews can apply the values. With null attrs, all three
        // drawables take the library defaults and no message is set.
        if(attrs != null) {
            final TypedArray styledAttrs = getContext().obtainStyledAttributes(attrs, WidgetStyleables.LoaderView);
            //Getting resources
            this.imageDrawable = styledAttrs.getDrawable(WidgetStyleables.LoaderView_image);
            this.progressDrawable = styledAttrs.getDrawable(WidgetStyleables.LoaderView_progressDrawable);
            this.idleDrawable = styledAttrs.getDrawable(WidgetStyleables.LoaderView_idleImage);
            this.loadingMessage = styledAttrs.getString(WidgetStyleables.LoaderView_loadingText);
            styledAttrs.recycle();
        }
        if(this.imageDrawable == null){
            this.imageDrawable = ResourcesCompat.getDrawable(this.getResources(), WidgetDrawables.loader_image,null);
        }
        if(this.progressDrawable == null){
            this.progressDrawable = ResourcesCompat.getDrawable(this.getResources(),WidgetDrawables.loader_progress,null);
        }
        if(this.idleDrawable == null){
            this.idleDrawable = ResourcesCompat.getDrawable(this.getResources(),WidgetDrawables.loader_idle,null);
        }
    }
    
    public void showLoading(){
        this.loading = true;
        this.idleImage.setVisibility(INVISIBLE);
        this.progressBar.setVisibility(VISIBLE);
        // The drawable is set again because hideLoading and setVisibility clear it to null.
        this.progressBar.setIndeterminateDrawable(this.progressDrawable);
        this.progressBar.setIndeterminate(true);
    }
    
    public void hideLoading(){
        this.loading = false;
        this.progressBar.setVisibility(INVISIBLE);
        this.progressBar.setIndeterminate(false);
        // Clearing the indeterminate drawable is why showLoading must reinstall progressDrawable
        // before the spinner can animate again.
        this.progressBar.setIndeterminateDrawable(null);
        this.idleImage.setVisibility(VISIBLE);
    }

    /** The loading animation under the names the older app's screens start and stop it by. */
    public void startLoadAnimation() {
        showLoading();
    }

    public void stopLoadAnimation() {
        hideLoading();
    }
    
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching always resets to the idle state, so a view attached again later shows the idle
        // image until showLoading is called.
        this.hideLoading();
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Whenever a draw pass runs while not loading, the idle state is reapplied, which hides
        // any spinner that the layout left visible.
        if (!loading)
            hideLoading();
    }
    
    public void setLoadingText(String text){
        // Empty or null text hides the label but keeps the previous loadingMessage; non-empty text
        // is stored and shown.
        if(TextUtils.isEmpty(text)){
            this.loadingText.setVisibility(GONE);
        } else {
            this.loadingMessage = text;
            this.loadingText.setText(text);
            this.loadingText.setVisibility(VISIBLE);
        }
    }
    
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Any non-visible state stops the spinner and clears the loading flag but leaves the child
        // views' visibility unchanged, so showLoading is needed to resume.
        if(visibility != VISIBLE){
            this.loading = false;
            this.progressBar.setIndeterminate(false);
            this.progressBar.setIndeterminateDrawable(null);
        }
    }
}
