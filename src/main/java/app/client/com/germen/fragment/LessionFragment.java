/*
 * Lists the lessons under one parent code, shows each lesson's score as text and as a five-star
 * rating, and opens the question screen for a tapped lesson. newInstance stores the parent code
 * and title in the arguments. initView reads them back, fills LessionAdapter from the database and
 * wires the adapter's tap callback to changeFragment. The parent code stays in a field so doSearch
 * can query the same lessons again and refresh the rows with current scores.
 */
package app.client.com.germen.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.client.com.germen.R;
import app.client.com.germen.data.database.DatabaseAccess;
import app.client.com.germen.data.model.LessonDB;
import app.client.com.germen.unit.BaseFragment;
import app.client.com.germen.unit.CustomRatingBar;
import app.client.com.germen.unit.TypeQuestion;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

public class LessionFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.imv_back)
    ImageView imageView;
    @BindView(R.id.tv_header_title)
    TextView txtTitle;
    private LessionAdapter mAdapter;
    private DatabaseAccess databaseAccess;
    /**
     * Set in initView and reused by doSearch, so doSearch depends on initView having run with
     * arguments present.
     */
    private String foreignKey;

    /**
     * The keys foreign_key and title must match the ones initView reads back.
     */
    public static LessionFragment newInstance(String foreignKey, String titleValue) {
        LessionFragment fragment = new LessionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("foreign_key", foreignKey);
        bundle.putString("title", titleValue);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        // Without arguments nothing is wired: the list gets no adapter and the back image has no
        // click handler.
        if (bundle != null) {
            recyclerView.setHasFixedSize(true);

            imageView.setOnClickListener(this);
            recyclerView.addItemDecoration(new DividerItemDecoration(mActivity, LinearLayoutManager.VERTICAL));
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            databaseAccess = DatabaseAccess.getInstance(mActivity);
            mAdapter = new LessionAdapter(mActivity);

            foreignKey = bundle.getString("foreign_key");
            String titleValue =  bundle.getString("title");
            txtTitle.setText(titleValue);
            // The header always shows the title in capitals, whatever case it has in the database.
            txtTitle.setAllCaps(true);
            mAdapter.setItemlistenner(new LessionAdapter.onItemlistenner() {
                @Override
                public void clickItem(LessonDB item, int position) {
                    // The tapped lesson's code and name become the key and header title of the
                    // question screen.
                    changeFragment(item.getLessonCode(),item.getLessonName());
                }
            });


            imageView.setOnClickListener(this);
            mAdapter.updateData(databaseAccess.getListDataLession(foreignKey));
            recyclerView.setAdapter(mAdapter);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_back:
                mActivity.onBackPressed();
                break;
        }

    }

    @Override
    protected int getIdLayoutRes() {
        return R.layout.fragment_lession;
    }



    /**
     * Opens questions of the non-saving type for one lesson. It is skipped when a QuestionFragment
     * is already in R.id.main, so a double tap does not stack two. Exceptions are printed and
     * otherwise ignored.
     */
    private void changeFragment(String foreignKey, String titleValue) {
        try {
            Fragment fragment = mActivity.getSupportFragmentManager().findFragmentById(R.id.main);
            if (fragment == null || !(fragment instanceof QuestionFragment))
                mActivity.getSupportFragmentManager().beginTransaction().add(R.id.main, QuestionFragment.newInstance(foreignKey, titleValue, TypeQuestion.TYPE_NO_SAVE))
                        .addToBackStack(QuestionFragment.class.getSimpleName())
                        .commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queries the lessons for the stored parent code again and replaces the adapter content with
     * the result.
     */
    public void doSearch() {
        mAdapter.updateData(databaseAccess.getListDataLession(foreignKey));
    }

    /**
     * Binds each lesson to a row with its name, a score text and a rating bar.
     */
    public static class LessionAdapter extends RecyclerView.Adapter<LessionAdapter.CreateViewHolder> {
        private Context context;
        private List<LessonDB> mList;
        private onItemlistenner itemlistenner;

        public interface onItemlistenner {
            void clickItem(LessonDB item, int position);
        }

        public void setItemlistenner(onItemlistenner itemlistenner) {
            this.itemlistenner = itemlistenner;
        }

        public LessionAdapter(Context context) {
            this.context = context;
            this.mList = new ArrayList<>();

        }

        public void updateData(List<LessonDB> list) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }

        public class CreateViewHolder extends RecyclerView.ViewHolder {
            private TextView txtName;
            private CustomRatingBar ratingBar;
            private TextView txtNumber;

            public CreateViewHolder(View itemView) {
                super(itemView);
                // bind view
                txtName = itemView.findViewById(R.id.tv_topic_name);
                txtNumber = itemView.findViewById(R.id.tv_score);
                ratingBar = itemView.findViewById(R.id.rating_bar);

            }
        }

        @NonNull
        @Override
        public CreateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_lession, parent, false);
            return new CreateViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CreateViewHolder holder, int position) {
            final LessonDB item = mList.get(position);
            holder.txtName.setText(item.getLessonName());
            // A missing or zero score or maximum shows "Score : 0 / 0" with no stars. Testing the
            // maximum for "0" here also keeps the rating formula below from dividing by zero.
            if (item.getScore() == null || item.getMaxScore() == null || item.getScore().equals("0") || item.getMaxScore().equals("0")) {
                holder.txtNumber.setText("Score : 0" + " / 0");
                holder.ratingBar.setRating(0);
            } else {
                // parseInt turns the stored strings into numbers, so a value such as "07" is shown
                // as 7.
                holder.txtNumber.setText("Score : " + Integer.parseInt(item.getScore()) + "/" + Integer.parseInt(item.getMaxScore()));
                // Scales the score to five stars with float division: a score of 3 out of 4 gives
                // 15 / 4 = 3.75 stars, and full marks give 5.
                holder.ratingBar.setRating(((float) (Integer.parseInt(item.getScore()) * 5) / Integer.parseInt(item.getMaxScore())));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        // setItemlistenner must have been called before any tap, because the
                        // callback is used without a null check.
                        itemlistenner.clickItem(item, position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }
}
