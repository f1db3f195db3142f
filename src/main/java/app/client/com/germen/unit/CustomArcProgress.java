/*
 * Draws an ArcProgress's text in a font loaded from the app's assets. Every constructor applies
 * the font after the superclass constructor returns. setSuffixText and setProgress apply it again
 * after their superclass calls. setMax only passes through.
 */
package app.client.com.germen.unit;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.lzyzsd.circleprogress.ArcProgress;

public class CustomArcProgress extends ArcProgress {

    public CustomArcProgress(Context context) {
        super(context);
        setTypeFace(context);
    }

    public CustomArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeFace(context);
    }

    public CustomArcProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeFace(context);
    }

    public void setTypeFace(Context context) {
        // Each call builds a new Typeface from the asset, so the font file must exist at this path
        // under assets.
        Typeface type = Typeface.createFromAsset(context.getAssets() , "fonts/DinRoundMedium.ttf");
        textPaint.setTypeface(type);
    }

    @Override
    public void setMax(int max) {
        super.setMax(max);
    }

    @Override
    public void setSuffixText(String suffixText) {
        super.setSuffixText(suffixText);
        // Reapplied after the superclass has changed the suffix.
        setTypeFace(this.getContext());

    }
    @Override
    public void setProgress(int progress) {
        super.setProgress(progress);
        // Runs on every progress update and loads the asset again each time.
        setTypeFace(this.getContext());
    }
}
