/*
 * Base for screens: onCreateView inflates the subclass's layout, binds its fields, then runs
 * initView, so subclasses can use bound views in initView but not before it.
 */
package app.client.com.germen.unit;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Inflates getIdLayoutRes(), binds the subclass's views with ButterKnife, then calls initView().
 */
public abstract class BaseFragment extends Fragment {
    protected AppCompatActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an AppCompatActivity, or this cast throws.
        mActivity = (AppCompatActivity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getIdLayoutRes(), container, false);
        // Binding has to come before initView, which reads the bound fields.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    protected abstract int getIdLayoutRes();

    protected abstract void initView();
}
