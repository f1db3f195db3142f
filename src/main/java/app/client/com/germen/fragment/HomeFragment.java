/*
 * Shows the top-level categories from the database as a vertical list and opens the next screen
 * when one is tapped. initView loads every level-one row into HomeAdapter and registers a click
 * callback. The adapter forwards each row tap to that callback, which either starts a retest of
 * saved questions or opens the level-two list for the tapped code. Both routes add a new fragment
 * on top of the container R.id.main and push it on the back stack, so the home list stays
 * underneath and back returns to it.
 */
package app.client.com.germen.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.client.com.germen.R;
import app.client.com.germen.data.database.DatabaseAccess;
import app.client.com.germen.data.model.LevelOneDB;
import app.client.com.germen.data.model.QuestionDB;
import app.client.com.germen.unit.BaseFragment;
import app.client.com.germen.unit.TypeQuestion;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    /**
     * Holds the level-one rows; created in initView and given its click callback there before it
     * is attached to the list.
     */
    private HomeAdapter mAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Kept as a field so the click handlers can still query questions after initView has returned.
     */
    private DatabaseAccess databaseAccess;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getIdLayoutRes() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        databaseAccess = DatabaseAccess.getInstance(mActivity);
        mAdapter = new HomeAdapter(mActivity);
        // Loads every row once, before the adapter is attached; the adapter copies them into its
        // own list.
        mAdapter.updateData(databaseAccess.getAllListLevelOne());

        mAdapter.setItemlistenner(new HomeAdapter.onItemlistenner() {
            @Override
            public void clickItem(LevelOneDB item, int position) {
                // The code "0" marks the retest entry. It starts saved-type questions with an
                // empty key and the fixed title RE-TEST. Every other code opens the level-two list
                // filtered by that code.
                if (item.getLevelOneCode().equals("0")) {
                    changeFragmentQuestion("", "RE-TEST");
                } else {
                    changeFragment(item.getLevelOneCode(), item.getLevelOneName());
                }
            }
        });

        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Pushes the question screen only when at least one saved question exists; an empty result
     * shows a short toast and pushes nothing. Checking R.id.main first stops a second tap from
     * stacking another QuestionFragment. Exceptions are printed and swallowed, so a failed query
     * leaves the home screen unchanged.
     */
    private void changeFragmentQuestion(String foreignKey, String titleValue) {
        try {
            List<QuestionDB> questionDBS = databaseAccess.getListDataQuestion("", TypeQuestion.TYPE_SAVE);
            if (questionDBS.size() == 0) {
                Toast.makeText(mActivity, "List Empty", Toast.LENGTH_SHORT).show();
            } else {
                Fragment fragment = mActivity.getSupportFragmentManager().findFragmentById(R.id.main);
                if (fragment == null || !(fragment instanceof QuestionFragment))
                    mActivity.getSupportFragmentManager().beginTransaction().add(R.id.main, QuestionFragment.newInstance(foreignKey, titleValue, TypeQuestion.TYPE_SAVE))
                            .addToBackStack(QuestionFragment.class.getSimpleName())
                            .commit();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds LevelTwoFragment unless one is already in R.id.main; its back stack entry is unnamed,
     * unlike the other screens, which use the class name.
     */
    private void changeFragment(String foreignKey, String titleValue) {
        try {
            Fragment fragment = mActivity.getSupportFragmentManager().findFragmentById(R.id.main);
            if (fragment == null || !(fragment instanceof LevelTwoFragment))
                mActivity.getSupportFragmentManager().beginTransaction().add(R.id.main, LevelTwoFragment.newInstance(foreignKey, titleValue))
                        .addToBackStack(null)
                        .commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds each level-one row to a one-line item layout and reports taps through onItemlistenner.
     */
    public static class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.CreateViewHolder> {
        private Context context;
        private List<LevelOneDB> mList;
        private onItemlistenner itemlistenner;

        public interface onItemlistenner {
            void clickItem(LevelOneDB item, int position);
        }

        public void setItemlistenner(onItemlistenner itemlistenner) {
            this.itemlistenner = itemlistenner;
        }

        public HomeAdapter(Context context) {
            this.context = context;
            this.mList = new ArrayList<>();

        }

        /**
         * Replaces the whole content rather than appending, then redraws every row: passing three
         * rows after five leaves exactly three.
         */
        public void updateData(List<LevelOneDB> list) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }

        public class CreateViewHolder extends RecyclerView.ViewHolder {
            private TextView txtName;

            public CreateViewHolder(View itemView) {
                super(itemView);
                // bind view
                txtName = itemView.findViewById(R.id.txt_name);
            }
        }

        @NonNull
        @Override
        public CreateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home, parent, false);
            return new CreateViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CreateViewHolder holder, int position) {
            final LevelOneDB item = mList.get(position);
            holder.txtName.setText(item.getLevelOneName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setItemlistenner must have been called before any tap, because the callback
                    // is used without a null check.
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
