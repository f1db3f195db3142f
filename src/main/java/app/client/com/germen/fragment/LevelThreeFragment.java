/*
 * Lists the level-three entries under one level-two code, numbered from 1, and opens the lesson
 * list when an entry is tapped. newInstance puts the parent code and title into the arguments.
 * initView reads them, fills LevelThreeAdapter from the database and wires the adapter's tap
 * callback to changeFragment, which adds a LessionFragment over this screen. The header's back
 * image hands control to the activity's back handling, which returns to the screen beneath.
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
import app.client.com.germen.data.model.LevelThreeDB;
import app.client.com.germen.unit.BaseFragment;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

public class LevelThreeFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.imv_back)
    ImageView imageView;
    @BindView(R.id.tv_header_title)
    TextView txtTitle;
    private LevelThreeAdapter mAdapter;
    private DatabaseAccess databaseAccess;

    /**
     * The keys foreign_key and title must match the ones initView reads back.
     */
    public static LevelThreeFragment newInstance(String foreignKey, String titleValue) {
        LevelThreeFragment fragment = new LevelThreeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("foreign_key", foreignKey);
        bundle.putString("title", titleValue);

        fragment.setArguments(bundle);
        return fragment;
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
        return R.layout.fragment_level_three;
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
            mAdapter = new LevelThreeAdapter(mActivity);

            // The level-two code this screen was opened with; it selects which level-three rows
            // are loaded.
            String foreignKey = bundle.getString("foreign_key");
            String titleValue =  bundle.getString("title");
            txtTitle.setText(titleValue);
            mAdapter.setItemlistenner(new LevelThreeAdapter.onItemlistenner() {
                @Override
                public void clickItem(LevelThreeDB item, int position) {
                    // The tapped entry's code becomes the parent key of the lesson list, and its
                    // name becomes that screen's title.
                    changeFragment(item.getLevelThreeCode(),item.getLevelThreeName());
                }
            });


            imageView.setOnClickListener(this);
            // Rows are loaded once and are not refreshed while this screen stays on the stack.
            mAdapter.updateData(databaseAccess.getListLevelThreeForLevelTwoCode(foreignKey));
            recyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * Adds LessionFragment to R.id.main unless one is already shown there, so a quick double tap
     * pushes only one screen. Exceptions are printed and otherwise ignored, leaving this list in
     * place.
     */
    private void changeFragment(String foreignKey, String titleValue) {
        try {
            Fragment fragment = mActivity.getSupportFragmentManager().findFragmentById(R.id.main);
            if (fragment == null || !(fragment instanceof LessionFragment))
                mActivity.getSupportFragmentManager().beginTransaction().add(R.id.main, LessionFragment.newInstance(foreignKey, titleValue))
                        .addToBackStack(LessionFragment.class.getSimpleName())
                        .commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds each level-three entry to a row that shows its name and its one-based number.
     */
    public static class LevelThreeAdapter extends RecyclerView.Adapter<LevelThreeAdapter.CreateViewHolder> {
        private Context context;
        private List<LevelThreeDB> mList;
        private onItemlistenner itemlistenner;

        public interface onItemlistenner {
            void clickItem(LevelThreeDB item, int position);
        }

        public void setItemlistenner(onItemlistenner itemlistenner) {
            this.itemlistenner = itemlistenner;
        }

        public LevelThreeAdapter(Context context) {
            this.context = context;
            this.mList = new ArrayList<>();

        }

        /**
         * Replaces the whole content rather than appending, then redraws every row.
         */
        public void updateData(List<LevelThreeDB> list) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }

        public class CreateViewHolder extends RecyclerView.ViewHolder {
            private TextView txtName;
            private TextView txtNumber;

            public CreateViewHolder(View itemView) {
                super(itemView);
                // bind view
                txtName = itemView.findViewById(R.id.tv_topic_name);
                txtNumber = itemView.findViewById(R.id.tv_num);

            }
        }

        @NonNull
        @Override
        public CreateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Reuses the level-two row layout, which has the same name and number views.
            View view = LayoutInflater.from(context).inflate(R.layout.item_level_two, parent, false);
            return new CreateViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CreateViewHolder holder, int position) {
            final LevelThreeDB item = mList.get(position);
            holder.txtName.setText(item.getLevelThreeName());
            // The number comes from the list position, not the data: the first row shows 1 and the
            // third shows 3.
            holder.txtNumber.setText("" + (position + 1));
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
