/*
 * Lists the level-two entries under one level-one code, numbered from 1. A tap opens either the
 * lesson list or a further level-three list, depending on the entry's detail flag. newInstance
 * stores the parent code and title in the arguments. initView reads them, fills LevelTwoAdapter
 * from the database and wires the adapter's tap callback to changeScreen. The adapter asks
 * InterstitialAdController to show an ad on each tap before it reports the tap, so the ad call
 * always comes before navigation.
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
import app.client.com.germen.data.model.LevelTwoDB;
import app.client.com.germen.unit.BaseFragment;
import app.client.com.germen.unit.InterstitialAdController;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

public class LevelTwoFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.imv_back)
    ImageView imageView;
    @BindView(R.id.tv_header_title)
    TextView txtTitle;
    private LevelTwoAdapter mAdapter;
    private DatabaseAccess databaseAccess;

    /**
     * The keys foreign_key and title must match the ones initView reads back.
     */
    public static LevelTwoFragment newInstance(String foreignKey, String titleValue) {
        LevelTwoFragment fragment = new LevelTwoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("foreign_key", foreignKey);
        bundle.putString("title", titleValue);

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The flag chooses the next screen: "1" opens the lessons for this code directly, and any
     * other value, such as "0", opens the level-three list first. A null flag makes equals throw,
     * which the catch prints, so no screen opens. Each branch skips the push when a fragment of
     * the target type is already in R.id.main.
     */
    private void changeScreen(String foreignKey, String isCodeChangeScreen, String titleValue) {
        try {
            if (isCodeChangeScreen.equals("1")) {
                Fragment fragment = mActivity.getSupportFragmentManager().findFragmentById(R.id.main);
                if (fragment == null || !(fragment instanceof LessionFragment))
                    mActivity.getSupportFragmentManager().beginTransaction().add(R.id.main, LessionFragment.newInstance(foreignKey, titleValue))
                            .addToBackStack(LessionFragment.class.getSimpleName())
                            .commit();
            } else {
                Fragment fragment = mActivity.getSupportFragmentManager().findFragmentById(R.id.main);
                if (fragment == null || !(fragment instanceof LevelThreeFragment))
                    mActivity.getSupportFragmentManager().beginTransaction().add(R.id.main, LevelThreeFragment.newInstance(foreignKey,titleValue))
                            .addToBackStack(LevelThreeFragment.class.getSimpleName())
                            .commit();
            }

        } catch (Exception e) {
            e.printStackTrace();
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
        return R.layout.fragment_level_two;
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
            mAdapter = new LevelTwoAdapter(mActivity);
            // The level-one code this screen was opened with; it selects which level-two rows are
            // loaded.
            String foreignKey = bundle.getString("foreign_key");
            String titleValue =  bundle.getString("title");
            txtTitle.setText(titleValue);
            mAdapter.setItemlistenner(new LevelTwoAdapter.onItemlistenner() {
                @Override
                public void clickItem(LevelTwoDB item, int position) {
                    // The entry's code becomes the next screen's parent key, its detail flag picks
                    // the screen, and its name becomes the title.
                    changeScreen(item.getLevelTwoCode(), item.getFlagDetail(), item.getLevelTwoName());
                }
            });


            imageView.setOnClickListener(this);
            // Rows are loaded once and are not refreshed while this screen stays on the stack.
            mAdapter.updateData(databaseAccess.getListForLevelOne(foreignKey));
            recyclerView.setAdapter(mAdapter);
        }
    }


    /**
     * Binds each level-two entry to a row that shows its name and its one-based number.
     */
    public static class LevelTwoAdapter extends RecyclerView.Adapter<LevelTwoAdapter.CreateViewHolder> {
        private Context context;
        private List<LevelTwoDB> mList;
        private onItemlistenner itemlistenner;

        public interface onItemlistenner {
            void clickItem(LevelTwoDB item, int position);
        }

        public void setItemlistenner(onItemlistenner itemlistenner) {
            this.itemlistenner = itemlistenner;
        }

        public LevelTwoAdapter(Context context) {
            this.context = context;
            this.mList = new ArrayList<>();

        }

        /**
         * Replaces the whole content rather than appending, then redraws every row.
         */
        public void updateData(List<LevelTwoDB> list) {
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
            View view = LayoutInflater.from(context).inflate(R.layout.item_level_two, parent, false);
            return new CreateViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CreateViewHolder holder, int position) {
            final LevelTwoDB item = mList.get(position);
            holder.txtName.setText(item.getLevelTwoName());
            // The number comes from the list position: the first row shows 1.
            holder.txtNumber.setText("" + (position + 1));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The ad controller is requested on every tap, before the tap reaches the
                    // fragment.
                    InterstitialAdController.getInstance(context).showAds();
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
