/*
 * onCreateView inflates the initContentView layout and passes the new view to initView, which must
 * look up children on that view because getView is still null. openActivity starts a screen
 * without extras.
 */
package com.dortaro.csdapp.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Inflates the fragment's layout and hands it to initView before onViewCreated runs.
 */
public abstract class BaseFragment extends Fragment {

    protected abstract int initContentView();

    protected abstract void initView(View view);

    public abstract boolean onEventBus(BaseEventBean e);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(initContentView(), container, false);
        initView(view);
        return view;
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(getContext(), cls));
    }
}
