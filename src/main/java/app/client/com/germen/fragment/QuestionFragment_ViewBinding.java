/*
 * Binds the view fields of a QuestionFragment to views found by resource id in a root view, and
 * clears them again. The constructor fills each field with a required lookup; ButterKnife's lookup
 * throws if the id is absent or the view is not of the expected class. unbind nulls the same
 * sixteen fields and the stored target. Build it after the fragment's layout exists and call
 * unbind before that layout is discarded. Field access reaches the fragment directly, so those
 * fields must not be private.
 */
package app.client.com.germen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.client.com.germen.R;
import app.client.com.germen.unit.SlidingPanelWithoutSwipe;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class QuestionFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null means the bindings were already cleared.
   */
  private QuestionFragment target;

  @UiThread
  public QuestionFragment_ViewBinding(QuestionFragment target, View source) {
    this.target = target;

    // The quoted description names the field and appears in the exception message when a lookup
    // fails, which helps trace a wrong id in the layout.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imv_back, "field 'imageView'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'txtTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.imvFavorited = Utils.findRequiredViewAsType(source, R.id.imv_favorited, "field 'imvFavorited'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.lnResult = Utils.findRequiredViewAsType(source, R.id.ln_result, "field 'lnResult'", LinearLayout.class);
    target.tvRetake = Utils.findRequiredViewAsType(source, R.id.tv_retake, "field 'tvRetake'", TextView.class);
    target.imvResult = Utils.findRequiredViewAsType(source, R.id.imv_result, "field 'imvResult'", ImageView.class);
    target.slidePanel = Utils.findRequiredViewAsType(source, R.id.sliding_pane_layout, "field 'slidePanel'", SlidingPanelWithoutSwipe.class);
    target.tvCheckAns = Utils.findRequiredViewAsType(source, R.id.tv_check_ans, "field 'tvCheckAns'", TextView.class);
    target.recResult = Utils.findRequiredViewAsType(source, R.id.rec_result, "field 'recResult'", RecyclerView.class);
    target.tvMenuRetake = Utils.findRequiredViewAsType(source, R.id.tv_menu_retake, "field 'tvMenuRetake'", TextView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.banner_container = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'banner_container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionFragment target = this.target;
    // A second unbind on the same instance throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the old view hierarchy be collected while the fragment object
    // lives on.
    target.imageView = null;
    target.txtTitle = null;
    target.progressBar = null;
    target.tvTimer = null;
    target.tvProgress = null;
    target.imvFavorited = null;
    target.viewPager = null;
    target.lnResult = null;
    target.tvRetake = null;
    target.imvResult = null;
    target.slidePanel = null;
    target.tvCheckAns = null;
    target.recResult = null;
    target.tvMenuRetake = null;
    target.adView = null;
    target.banner_container = null;
  }
}
