package app.client.com.germen.unit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * The stars of a lesson row: its score scaled to five.
 */
public class CustomRatingBar extends RatingBar {

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
