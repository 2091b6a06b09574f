/*
 * Hosts the three tab fragments in flContent and switches between them in selectTab. selectTab
 * runs one FragmentTransaction over all tabs: it marks the chosen tab with its highlighted top
 * icon, adds or shows that tab's fragment, and hides any other fragment that was added. initView
 * must fill tabs before calling selectTab(0), because selectTab indexes tabs.
 */
package com.dortaro.csdapp;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dortaro.csdapp.base.BaseActivity;
import com.dortaro.csdapp.base.BaseEventBean;
import com.dortaro.csdapp.fragment.MainFragment;
import com.dortaro.csdapp.fragment.MineFragment;
import com.dortaro.csdapp.fragment.WeatherFragment;

/**
 * Three bottom tabs: calendar, weather and mine. A tab's fragment is added the first time it is
 * chosen and hidden, not removed, when another is chosen.
 */
public class MainActivity extends BaseActivity {

    /**
     * fragments, selectIcons, unselectIcons and tabs are parallel arrays: index i is the same tab
     * in all four, so they must keep the same length and order.
     */
    private final Fragment[] fragments = {new MainFragment(), new WeatherFragment(), new MineFragment()};
    private final int[] selectIcons = {R.drawable.ic_1_select, R.drawable.ic_2_select, R.drawable.ic_3_select};
    private final int[] unselectIcons = {R.drawable.ic_1_unselect, R.drawable.ic_2_unselect, R.drawable.ic_3_unselect};
    private TextView[] tabs;

    @Override
    protected int initContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected String titleName() {
        return null;
    }

    @Override
    protected void initView() {
        tabs = new TextView[]{findViewById(R.id.tv1), findViewById(R.id.tv2), findViewById(R.id.tv3)};
        for (int i = 0; i < tabs.length; i++) {
            // A copy for each pass, because the lambda can capture only an effectively final
            // local, not i.
            int index = i;
            tabs[i].setOnClickListener(v -> selectTab(index));
        }
        selectTab(0);
    }

    private void selectTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            boolean selected = i == index;
            tabs[i].setSelected(selected);
            tabs[i].setCompoundDrawablesWithIntrinsicBounds(0, selected ? selectIcons[i] : unselectIcons[i], 0, 0);
            // Example, choosing tab 1 after start: tab 0 is added and gets hidden, tab 1 is not
            // yet added and gets added, and tab 2 was never added and is left alone.
            if (selected && !fragments[i].isAdded()) {
                transaction.add(R.id.flContent, fragments[i]);
            } else if (selected) {
                transaction.show(fragments[i]);
            } else if (fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();
    }

    @Override
    public boolean onEventBus(BaseEventBean event) {
        return false;
    }
}
