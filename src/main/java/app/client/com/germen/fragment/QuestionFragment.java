/*
 * Runs a timed multiple-choice quiz. initView loads the question list once from DatabaseAccess,
 * and startQuiz resets the answers, pager and clock. Each tap on a page goes through answer, which
 * records the choice, colors the page and after a pause either advances the pager or calls
 * showResult. The pager, the result list and the favorite toggle all read mList and mChosen by
 * position, and one Handler carries both the once-a-second clock and the delayed page moves, so
 * clearing it stops both.
 */
package app.client.com.germen.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.client.com.germen.R;
import app.client.com.germen.data.database.DatabaseAccess;
import app.client.com.germen.data.model.QuestionDB;
import app.client.com.germen.unit.BaseFragment;
import app.client.com.germen.unit.Constants;
import app.client.com.germen.unit.CustomArcProgress;
import app.client.com.germen.unit.SlidingPanelWithoutSwipe;
import app.client.com.germen.unit.TypeQuestion;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;
import java.util.Locale;

/**
 * The quiz over one lesson's questions (type "0") or over every saved question (type "1"). An
 * answer moves on to the next page; after the last one the result panel shows the right answers.
 * The views are bound by the checked-in QuestionFragment_ViewBinding.
 */
public class QuestionFragment extends BaseFragment implements View.OnClickListener {
    /**
     * The order matches answers A to D in instantiateItem, and markAnswers walks the same ids, so
     * a page's four text views and the four stored answers line up by index.
     */
    private static final int[] ANSWER_IDS = {R.id.tv_answer_a, R.id.tv_answer_b, R.id.tv_answer_c, R.id.tv_answer_d};

    ImageView imageView;
    TextView txtTitle;
    ProgressBar progressBar;
    TextView tvTimer;
    TextView tvProgress;
    ImageView imvFavorited;
    ViewPager viewPager;
    LinearLayout lnResult;
    TextView tvRetake;
    ImageView imvResult;
    SlidingPanelWithoutSwipe slidePanel;
    TextView tvCheckAns;
    RecyclerView recResult;
    TextView tvMenuRetake;
    AdView adView;
    LinearLayout banner_container;

    private CustomArcProgress arcProgress;
    private DatabaseAccess databaseAccess;
    /**
     * Loaded once per view; startQuiz reuses it, so a retake asks the same questions and keeps
     * favorite changes made in the last run.
     */
    private List<QuestionDB> mList;
    // The answer text chosen for each question, null while it is unanswered.
    private String[] mChosen;
    private String foreignKey, type;
    private long startTime;
    private final Handler handler = new Handler();
    /**
     * Reposts itself every second until removed and shows whole minutes and seconds since
     * startTime, e.g. 125 s elapsed shows 02:05; minutes are not wrapped at an hour.
     */
    private final Runnable timer = new Runnable() {
        @Override
        public void run() {
            long seconds = (SystemClock.elapsedRealtime() - startTime) / 1000;
            tvTimer.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
            handler.postDelayed(this, 1000);
        }
    };

    public static QuestionFragment newInstance(String foreignKey, String titleValue, String type) {
        QuestionFragment fragment = new QuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putString(Constants.FOREIGN_KEY, foreignKey);
        bundle.putString(Constants.TITLE, titleValue);
        bundle.putString(Constants.QUESTION_TYPE, type);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getIdLayoutRes() {
        return R.layout.fragment_question;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        foreignKey = bundle.getString(Constants.FOREIGN_KEY);
        type = bundle.getString(Constants.QUESTION_TYPE);
        txtTitle.setText(bundle.getString(Constants.TITLE));
        arcProgress = lnResult.findViewById(R.id.arc_progress);

        imageView.setOnClickListener(this);
        imvFavorited.setOnClickListener(this);
        tvRetake.setOnClickListener(this);
        tvCheckAns.setOnClickListener(this);
        tvMenuRetake.setOnClickListener(this);

        databaseAccess = DatabaseAccess.getInstance(mActivity);
        mList = databaseAccess.getListDataQuestion(foreignKey, type);
        progressBar.setMax(mList.size());
        recResult.setLayoutManager(new LinearLayoutManager(mActivity));
        // Every page change, by swipe or by setCurrentItem from answer, updates the counter and
        // the heart for the new question.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showQuestion(position);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
        startQuiz();
    }

    /**
     * Starts from the first question with no answers, the clock at zero and the pane closed.
     */
    private void startQuiz() {
        // Clears the running clock and any pending page move from answer; without this a retake
        // would post the timer a second time and the clock would tick twice a second.
        handler.removeCallbacksAndMessages(null);
        mChosen = new String[mList.size()];
        // A new adapter rebuilds all pages, so the colors of the earlier run are gone.
        viewPager.setAdapter(new QuestionAdapter());
        lnResult.setVisibility(View.GONE);
        slidePanel.closePane();
        startTime = SystemClock.elapsedRealtime();
        handler.post(timer);
        // The counter and heart for the first page are set here directly rather than waiting for a
        // page-change event.
        showQuestion(0);
    }

    private void showQuestion(int position) {
        // Positions start at 0, so the second of three questions shows 2/3 and fills two thirds of
        // the bar, whose max is the list size.
        tvProgress.setText((position + 1) + "/" + mList.size());
        progressBar.setProgress(position + 1);
        imvFavorited.setSelected(TypeQuestion.TYPE_SAVE.equals(mList.get(position).getStatusSave()));
    }

    /**
     * Records the first answer to a question, marks it right or wrong, and moves on to the next
     * question, or to the result after the last one.
     */
    private void answer(View page, final int position, TextView chosen) {
        if (mChosen[position] != null) {
            return;
        }
        mChosen[position] = chosen.getText().toString();
        markAnswers(page, position);
        // The 800 ms pause leaves the marked answers on screen before the page changes; startQuiz
        // and onDestroyView cancel it if they run first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // For 3 questions, answering position 2 fails this test and goes to the result
                // instead of a fourth page.
                if (position + 1 < mList.size()) {
                    viewPager.setCurrentItem(position + 1);
                } else {
                    showResult();
                }
            }
        }, 800);
    }

    private void markAnswers(View page, int position) {
        // The right answer is always green; the chosen one is red only when it differs, so
        // choosing B where C is right colors C green and B red, while a right choice gives a
        // single green.
        for (int id : ANSWER_IDS) {
            TextView answer = page.findViewById(id);
            String text = answer.getText().toString();
            if (text.equals(mList.get(position).getAnswerCorrect())) {
                answer.setBackgroundResource(R.color.right);
            } else if (text.equals(mChosen[position])) {
                answer.setBackgroundResource(R.color.wrong);
            }
        }
    }

    private void showResult() {
        // Stopping the clock here freezes the time shown beside the result.
        handler.removeCallbacks(timer);
        int right = 0;
        for (int i = 0; i < mList.size(); i++) {
            // Compares texts; a question swiped past without an answer holds null and counts as
            // wrong. With 2 matches out of 3 the arc shows 2 with the suffix /3.
            if (mList.get(i).getAnswerCorrect().equals(mChosen[i])) {
                right++;
            }
        }
        arcProgress.setMax(mList.size());
        arcProgress.setProgress(right);
        arcProgress.setSuffixText("/" + mList.size());
        recResult.setAdapter(new ResultAdapter());
        lnResult.setVisibility(View.VISIBLE);
        if (TypeQuestion.TYPE_NO_SAVE.equals(type)) {
            // Only runs whose type equals TYPE_NO_SAVE write a score, under foreignKey.
            databaseAccess.updateScore(foreignKey, right, mList.size());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_back:
                mActivity.onBackPressed();
                break;
            case R.id.imv_favorited:
                // Flips from the heart's current state: a selected heart writes TYPE_NO_SAVE and
                // an unselected one TYPE_SAVE, for the question on the current page.
                String save = imvFavorited.isSelected() ? TypeQuestion.TYPE_NO_SAVE : TypeQuestion.TYPE_SAVE;
                QuestionDB question = mList.get(viewPager.getCurrentItem());
                databaseAccess.saveFavorites(save, question.getQuestionCode());
                // Updating the list copy too keeps showQuestion right when the user swipes away
                // and back.
                question.setStatusSave(save);
                imvFavorited.setSelected(TypeQuestion.TYPE_SAVE.equals(save));
                break;
            case R.id.tv_check_ans:
                slidePanel.openPane();
                break;
            case R.id.tv_retake:
            case R.id.tv_menu_retake:
                startQuiz();
                break;
        }
    }

    /**
     * Stops the clock and has the lessons list under this screen reload, so it shows the new score.
     */
    @Override
    public void onDestroyView() {
        // Stops the clock and any pending page move so neither touches the views after they are
        // gone.
        handler.removeCallbacksAndMessages(null);
        for (Fragment fragment : mActivity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LessionFragment) {
                ((LessionFragment) fragment).doSearch();
            }
        }
        super.onDestroyView();
    }

    private class QuestionAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so identity is the test.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            final View page = LayoutInflater.from(mActivity).inflate(R.layout.item_question, container, false);
            QuestionDB question = mList.get(position);
            ((TextView) page.findViewById(R.id.tv_question)).setText(question.getQuestionTitle());
            String[] answers = {question.getAnswersA(), question.getAnswersB(), question.getAnswersC(), question.getAnswersD()};
            for (int i = 0; i < ANSWER_IDS.length; i++) {
                TextView answer = page.findViewById(ANSWER_IDS[i]);
                answer.setText(answers[i]);
                // The listener keeps this page and position, so the answer is filed under the
                // page's own question even if the pager has moved on.
                answer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        answer(page, position, (TextView) v);
                    }
                });
            }
            // A page made again after scrolling away keeps showing its answer.
            if (mChosen[position] != null) {
                markAnswers(page, position);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    private class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The root of simple_list_item_1 is a TextView, which onBindViewHolder casts itemView
            // to.
            View view = LayoutInflater.from(mActivity).inflate(android.R.layout.simple_list_item_1, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            QuestionDB question = mList.get(position);
            // A question swiped past without an answer shows - as its answer.
            String chosen = mChosen[position] == null ? "-" : mChosen[position];
            ((TextView) holder.itemView).setText((position + 1) + ". " + question.getQuestionTitle()
                    + "\nYour answer: " + chosen + "\nRight answer: " + question.getAnswerCorrect());
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }
}
