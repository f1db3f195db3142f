/*
 * A SlidingPaneLayout whose touch handling stays off unless canslide is set. Every constructor
 * starts canslide at false. While it is false, both touch hooks return false, so the layout never
 * starts a drag. setCanslide turns the superclass touch handling back on.
 */
package app.client.com.germen.unit;

import android.content.Context;
import android.support.v4.widget.SlidingPaneLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SlidingPanelWithoutSwipe extends SlidingPaneLayout {

    private boolean canslide;

    public SlidingPanelWithoutSwipe(Context context) {
        super(context);
        canslide = false;
    }

    public SlidingPanelWithoutSwipe(Context context, AttributeSet attrs) {
        super(context, attrs);
        canslide = false;
    }

    public SlidingPanelWithoutSwipe(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        canslide = false;
    }

    public boolean isCanslide() {
        return canslide;
    }

    public void setCanslide(boolean canslide) {
        this.canslide = canslide;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves the event for child views instead of the pane's drag logic.
        return canslide ? super.onInterceptTouchEvent(ev) : false;
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When disabled, the layout reports that it did not handle the event.
        return canslide ? super.onTouchEvent(ev) : false;
    }
}
