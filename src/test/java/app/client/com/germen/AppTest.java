/*
 * Robolectric tests that drive the real activity and its fragments by tapping rows and buttons,
 * then check screen text, stored scores, preferences, dialogs, toasts and ad log lines. Each test
 * builds a fresh FrormActivity, and forgetSingletons clears the static instances afterward so
 * database and ad counters start over. The helpers top, list, row and tap always act on whatever
 * fragment fills R.id.main at that moment, and every tap is followed by idle, so posted work such
 * as page moves and timers runs before the next assertion.
 */
package app.client.com.germen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import app.client.com.germen.activity.FrormActivity;
import app.client.com.germen.data.database.DatabaseAccess;
import app.client.com.germen.fragment.HomeFragment;
import app.client.com.germen.fragment.LessionFragment;
import app.client.com.germen.fragment.LevelThreeFragment;
import app.client.com.germen.fragment.LevelTwoFragment;
import app.client.com.germen.fragment.QuestionFragment;
import app.client.com.germen.unit.CustomArcProgress;
import app.client.com.germen.unit.InterstitialAdController;
import app.client.com.germen.unit.Pref;
import app.client.com.germen.unit.SlidingPanelWithoutSwipe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * The jobs of shared/jobs.md, each tapped through from the launcher activity on the shipped
 * database, and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private FrormActivity activity;

    @Before
    public void start() {
        // setup takes the activity through create, start, resume and visible, so the home list is
        // laid out before any test taps it.
        activity = Robolectric.buildActivity(FrormActivity.class).setup().get();
    }

    /**
     * The app's singletons live as long as its process; each test stands for a new start.
     */
    @After
    public void forgetSingletons() throws Exception {
        // Clears each class's static instance field through reflection; otherwise the ad call
        // count from one test would decide when the next test's interstitial appears.
        for (Class<?> type : new Class<?>[]{DatabaseAccess.class, InterstitialAdController.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** Lets this much time pass, then draws a frame, which moves the pager and the pane on. */
    private void idle(int millis) {
        // The paused main looper runs only what falls due within this span, including delayed
        // posts such as the quiz's 800 ms page move and the clock ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        View screen = activity.getWindow().getDecorView();
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private Fragment top() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main);
    }

    private RecyclerView list() {
        return top().getView().findViewById(R.id.recycler_view);
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private View row(int position) {
        // Only rows already laid out have a holder; a row off screen gives null here.
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private void tapRow(int position) {
        row(position).performClick();
        idle(100);
    }

    private void tap(int id) {
        top().getView().findViewById(id).performClick();
        // One second covers the quiz's 800 ms delay after an answer.
        idle(1000);
    }

    /** Taps the answer with this text on the current page and waits for the next page. */
    private void answer(String text) {
        ViewPager pager = top().getView().findViewById(R.id.viewpager);
        View page = pager.getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The pager keeps neighbor pages as children laid side by side, so the current page is
            // the child whose left edge is currentItem times the pager width, e.g. item 2 at width
            // 360 starts at 720.
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                page = pager.getChildAt(i);
            }
        }
        for (int id : new int[]{R.id.tv_answer_a, R.id.tv_answer_b, R.id.tv_answer_c, R.id.tv_answer_d}) {
            if (text(page, id).equals(text)) {
                page.findViewById(id).performClick();
            }
        }
        idle(1000);
    }

    /** Home, Beginner, Greetings, then the lesson "Hello and goodbye" (lesson L1). */
    private void openFirstLesson() {
        tapRow(0);
        tapRow(0);
        tapRow(0);
    }

    private CharSequence toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void startShowsHomeWithFavoritesLast() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(FrormActivity.class.getName(), launch.getComponent().getClassName());
        // The Application class here is MainActivity, and its static self() hands back this same
        // object.
        assertTrue(app instanceof MainActivity);
        assertEquals(app, MainActivity.self());
        assertTrue(top() instanceof HomeFragment);
        // Three home rows, with favorites at index 2, which other tests tap through tapRow(2).
        assertEquals(3, list().getAdapter().getItemCount());
        assertEquals("Beginner", text(row(0), R.id.txt_name));
        assertEquals("My Favorites", text(row(2), R.id.txt_name));
    }

    @Test
    public void levelTwoFlagLeadsToLessonsOrLevelThree() {
        tapRow(0);
        assertTrue(top() instanceof LevelTwoFragment);
        assertEquals("Beginner", text(top().getView(), R.id.tv_header_title));
        assertEquals("1", text(row(0), R.id.tv_num));
        assertEquals("2", text(row(1), R.id.tv_num));

        tapRow(0);
        assertTrue(top() instanceof LessionFragment);
        assertEquals("Hello and goodbye", text(row(0), R.id.tv_topic_name));
        tap(R.id.imv_back);
        assertTrue(top() instanceof LevelTwoFragment);

        // The second level-two row opens a level-three list, while the first row went straight to
        // lessons.
        tapRow(1);
        assertTrue(top() instanceof LevelThreeFragment);
        assertEquals("Articles", text(row(0), R.id.tv_topic_name));
        tapRow(1);
        assertTrue(top() instanceof LessionFragment);
        assertEquals("ich bin, du bist", text(row(0), R.id.tv_topic_name));
        tap(R.id.imv_back);
        assertTrue(top() instanceof LevelThreeFragment);
        // Two backs: level three to level two, then level two to home.
        tap(R.id.imv_back);
        tap(R.id.imv_back);
        assertTrue(top() instanceof HomeFragment);
    }

    @Test
    public void lessonRowsScaleTheScoreToFiveStars() {
        // Set before opening so the lesson list reads it: 1 of 3 scaled to five stars is 5 × 1/3 ≈
        // 1.67, while the untouched first lesson shows 0 / 0 and no stars.
        DatabaseAccess.getInstance(app).updateScore("L2", 1, 3);
        tapRow(0);
        tapRow(0);
        assertEquals("Score : 0 / 0", text(row(0), R.id.tv_score));
        assertEquals(0, ((RatingBar) row(0).findViewById(R.id.rating_bar)).getRating(), 0.01);
        assertEquals("Score : 1/3", text(row(1), R.id.tv_score));
        assertEquals(1.67, ((RatingBar) row(1).findViewById(R.id.rating_bar)).getRating(), 0.01);
    }

    @Test
    public void quizCountsRightAnswersAndStoresTheScore() {
        openFirstLesson();
        assertTrue(top() instanceof QuestionFragment);
        View quiz = top().getView();
        assertEquals("Hello and goodbye", text(quiz, R.id.tv_header_title));
        assertEquals("1/3", text(quiz, R.id.tv_progress));
        // Right, wrong, right: the second question wants Goodbye, as the retake test shows, so
        // this run ends 2 of 3.
        answer("Good morning");
        assertEquals("2/3", text(quiz, R.id.tv_progress));
        answer("Hello");
        answer("Thank you");
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.ln_result).getVisibility());
        CustomArcProgress arc = quiz.findViewById(R.id.arc_progress);
        assertEquals(2, arc.getProgress());
        assertEquals(3, arc.getMax());
        String clock = text(quiz, R.id.tv_timer);
        // Three answers with a one-second idle each put the clock near three seconds; three more
        // idle seconds without a change show that showResult stopped it.
        assertTrue(clock, clock.matches("00:0[2-4]"));
        idle(3000);
        assertEquals(clock, text(quiz, R.id.tv_timer));

        tap(R.id.imv_back);
        assertTrue(top() instanceof LessionFragment);
        // Leaving the quiz reloads the lesson list, which now shows the stored score.
        assertEquals("Score : 2/3", text(row(0), R.id.tv_score));
    }

    @Test
    public void reviewListsAnswersAndRetakeStartsAgain() {
        openFirstLesson();
        View quiz = top().getView();
        answer("Good night");
        answer("Goodbye");
        answer("Thank you");
        SlidingPanelWithoutSwipe pane = quiz.findViewById(R.id.sliding_pane_layout);
        // A touch-down on the pane is neither intercepted nor handled, so it cannot be dragged
        // open; only the check button opens it.
        MotionEvent drag = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 300, 0);
        assertFalse(pane.onInterceptTouchEvent(drag));
        assertFalse(pane.onTouchEvent(drag));
        assertFalse(pane.isOpen());

        tap(R.id.tv_check_ans);
        assertTrue(pane.isOpen());
        RecyclerView review = quiz.findViewById(R.id.rec_result);
        assertEquals(3, review.getAdapter().getItemCount());
        assertEquals("1. Guten Morgen\nYour answer: Good night\nRight answer: Good morning",
                ((TextView) review.findViewHolderForAdapterPosition(0).itemView).getText().toString());

        // Retake from the pane closes it, hides the result and restarts the counter and the clock.
        tap(R.id.tv_menu_retake);
        assertFalse(pane.isOpen());
        assertEquals(View.GONE, quiz.findViewById(R.id.ln_result).getVisibility());
        assertEquals("1/3", text(quiz, R.id.tv_progress));
        assertEquals("00:00", text(quiz, R.id.tv_timer));
        answer("Good morning");
        answer("Goodbye");
        answer("Thank you");
        assertEquals(3, ((CustomArcProgress) quiz.findViewById(R.id.arc_progress)).getProgress());
        tap(R.id.tv_retake);
        assertEquals(View.GONE, quiz.findViewById(R.id.ln_result).getVisibility());
    }

    @Test
    public void favoritesAreRetestedUntilAllUnsaved() {
        // With nothing saved, the favorites row only toasts and the home screen stays.
        tapRow(2);
        assertEquals("List Empty", toast());
        assertTrue(top() instanceof HomeFragment);

        openFirstLesson();
        View mark = top().getView().findViewById(R.id.imv_favorited);
        assertFalse(mark.isSelected());
        tap(R.id.imv_favorited);
        assertTrue(mark.isSelected());
        // Three backs leave the quiz, the lesson list and level two, ending at home.
        activity.onBackPressed();
        activity.onBackPressed();
        activity.onBackPressed();
        idle(100);
        tapRow(2);
        assertTrue(top() instanceof QuestionFragment);
        assertEquals("RE-TEST", text(top().getView(), R.id.tv_header_title));
        // The favorites quiz holds just the one saved question.
        assertEquals("1/1", text(top().getView(), R.id.tv_progress));
        answer("Good morning");
        // Unsaving inside the re-test empties the saved set, so the favorites row goes back to
        // toasting.
        tap(R.id.imv_favorited);
        tap(R.id.imv_back);
        tapRow(2);
        assertTrue(top() instanceof HomeFragment);
        assertEquals("List Empty", toast());
    }

    private void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle(100);
    }

    private AlertDialog backAtRoot() {
        activity.onBackPressed();
        idle(100);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void backPopsScreensThenLaterCloses() {
        tapRow(0);
        assertNull(ShadowDialog.getLatestDialog());
        activity.onBackPressed();
        idle(100);
        assertTrue(top() instanceof HomeFragment);
        assertNull(ShadowDialog.getLatestDialog());
        // The first back from level two only pops it; the next at home shows the exit dialog,
        // whose negative button finishes without setting first_time.
        click(backAtRoot(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
        assertFalse(Pref.getBoolean(app, "first_time", false));
    }

    @Test
    public void neverLeadsToDoubleTapExit() {
        // The neutral button finishes and sets first_time, after which a back at home on the next
        // start gives a toast instead of a dialog, so the shown-dialog count stays at the earlier
        // one.
        click(backAtRoot(), DialogInterface.BUTTON_NEUTRAL);
        assertTrue(activity.isFinishing());
        assertTrue(Pref.getBoolean(app, "first_time", false));

        activity = Robolectric.buildActivity(FrormActivity.class).setup().get();
        backAtRoot();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals("Double TAP to exit", toast());
        assertFalse(activity.isFinishing());
        // After 2.1 s the earlier press no longer counts, so it takes two fresh presses to finish.
        idle(2100);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ratingAboveFourOpensTheStorePage() {
        ((RatingBar) backAtRoot().findViewById(R.id.rateGGStore)).setRating(4.5f);
        assertEquals("Rate us on Google play !", toast());
        assertTrue(activity.isFinishing());
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=app.client.com.germen", store.getDataString());
    }

    @Test
    public void ratingOfFourOnlyThanks() {
        ((RatingBar) backAtRoot().findViewById(R.id.rateGGStore)).setRating(4f);
        assertEquals("Thanks for your rating !", toast());
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(Pref.getBoolean(app, "first_time", false));
    }

    private int adsShown() {
        // Each shown interstitial leaves one log line tagged Ads, so counting lines counts shows.
        return ShadowLog.getLogsForTag("Ads").size();
    }

    @Test
    public void interstitialShowsOnSecondLevelTwoTapAndBannerLoads() {
        // The first tap on a level-two row shows no ad and the second shows one; the quiz opened
        // after that loads its banner, whose view reads Ad here.
        tapRow(0);
        tapRow(0);
        assertEquals(0, adsShown());
        tap(R.id.imv_back);
        tapRow(0);
        assertEquals(1, adsShown());
        tapRow(0);
        assertEquals("Ad", text(top().getView(), R.id.adView));
    }

    @Test
    public void interstitialShowsEveryFifthCountAfterTheSecondCall() {
        // Calls 2 and 7 show and calls 3 to 6 do not: after the second call an ad comes every
        // fifth call.
        InterstitialAdController ads = InterstitialAdController.getInstance(app);
        ads.showAds();
        ads.showAds();
        assertEquals(1, adsShown());
        for (int i = 0; i < 4; i++) {
            ads.showAds();
        }
        assertEquals(1, adsShown());
        ads.showAds();
        assertEquals(2, adsShown());
    }
}
