/*
 * Hosts the home fragment in the main container and takes over the back button. At the root of the
 * back stack it either needs a second press within two seconds to exit, or shows a rating dialog,
 * depending on a flag read once from preferences in onCreate. The dialog's NEVER button, LATER
 * button and rating bar each close the activity; NEVER and any rating also store first_time as
 * true.
 */
package app.client.com.germen.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import app.client.com.germen.R;
import app.client.com.germen.fragment.HomeFragment;
import app.client.com.germen.unit.CommonUtils;
import app.client.com.germen.unit.Constants;
import app.client.com.germen.unit.Pref;

import butterknife.ButterKnife;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class FrormActivity extends AppCompatActivity {
    /**
     * Set by the first root back press and cleared by a delayed task two seconds later; a press
     * while it is true exits.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Read in onCreate with false as the default, so with no stored value the first root back
     * press shows the rating dialog instead of double-tap exit.
     */
    private boolean isShowRateDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form);
        ButterKnife.bind(this);
        isShowRateDialog = Pref.getBoolean(this, Constants.PREF_IS_FIRST_TIME, false);
        initView();
    }

    private void initView() {
        try {
            // Not added to the back stack, so with only this fragment showing the back stack count
            // is zero and onBackPressed takes its custom branch.
            getSupportFragmentManager().beginTransaction().replace(R.id.main, HomeFragment.newInstance()).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        try {
            FragmentManager mgr = getSupportFragmentManager();
            if (mgr.getBackStackEntryCount() == 0) {
                if(isShowRateDialog){
                    doubleTaptoExit();
                }else {
                    showRateDialog();
                }
            } else {
                // Below the root, one press pops one entry and never reaches the exit or rating
                // logic.
                mgr.popBackStack();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void doubleTaptoExit() {
        if (doubleBackToExitPressedOnce) {
            // A second press inside the two-second window falls through to the default back
            // handling.
            super.onBackPressed();
        } else {
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Double TAP to exit", Toast.LENGTH_SHORT).show();
            // Created on the UI thread, so the reset runs there 2000 ms after the first press and
            // the cycle starts over.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }

    @SuppressLint("ResourceAsColor")
    private void showRateDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        View dialogView = getLayoutInflater().inflate(R.layout.discover_review, null);
        rateDialogEvent(dialogView);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setIcon(android.R.drawable.stat_sys_warning);
        dialogBuilder.setTitle("Rating !");
        dialogBuilder.setNeutralButton("NEVER", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                // Stores first_time as true and closes the activity without a rating.
                Pref.setBoolean(FrormActivity.this, "first_time", true);
                finish();
            }
        });
        dialogBuilder.setNegativeButton("LATER ", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // LATER only closes the activity and stores nothing.
                finish();
            }
        });
        if (dialogBuilder != null)
            dialogBuilder.show();
    }

    private void rateDialogEvent(View view) {
        // The inflated dialog layout must contain rateGGStore, or the listener call below fails on
        // null.
        final SimpleRatingBar rateGGStore = view.findViewById(R.id.rateGGStore);
        rateGGStore.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            // Any rating change stores first_time and is_rating and closes the activity. Only
            // ratings above 4 (such as 4.5 or 5) open the store page, while 4 and below just show
            // thanks.
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                Pref.setBoolean(FrormActivity.this, "first_time",true);
                Pref.setBoolean(FrormActivity.this, "is_rating",true);
                if (rating > 4){
                    Toast.makeText(FrormActivity.this, "Rate us on Google play !", Toast.LENGTH_SHORT).show();
                    finish();
                    // finish() only schedules the close, so the store launch after it still runs,
                    // using the application context.
                    CommonUtils.openGGplay(getApplicationContext(), getPackageName());
                }
                else {
                    finish();
                    Toast.makeText(FrormActivity.this, "Thanks for your rating !", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
