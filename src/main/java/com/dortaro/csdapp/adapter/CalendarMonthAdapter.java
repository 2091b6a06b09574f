/*
 * Renders one month per row. Each row has a label, and under it a seven-column grid with scrolling
 * turned off, filled by a fresh CalendarDaysAdapter. convert reads the month's days from
 * TimeUtil.dayReport. It adds one empty cell for each weekday before the first day, in a
 * Sunday-first layout, and sets the label container's width from that offset.
 */
package com.dortaro.csdapp.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dortaro.csdapp.R;
import com.dortaro.csdapp.bean.CalendarDaysBean;
import com.dortaro.csdapp.util.DisplayUtils;
import com.dortaro.csdapp.util.OnDayClick;
import com.dortaro.csdapp.util.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarMonthAdapter extends BaseQuickAdapter<Date, BaseViewHolder> {

    private Context context;
    private OnDayClick onDayClick;

    public CalendarMonthAdapter(Context context, OnDayClick onDayClick) {
        super(R.layout.item_calendar_month);
        this.context = context;
        this.onDayClick = onDayClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, Date item) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        LinearLayout llMonth = helper.getView(R.id.llMonth);
        TextView tvMonth = helper.getView(R.id.tvMonth);
        // Date.getMonth is zero-based, hence the +1.
        tvMonth.setText((item.getMonth() + 1) + "月");
        recyclerView.setLayoutManager(new GridLayoutManager(context, 7) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        CalendarDaysAdapter calendarDaysAdapter = new CalendarDaysAdapter(context, onDayClick);
        recyclerView.setAdapter(calendarDaysAdapter);
        List<CalendarDaysBean> monthDays = TimeUtil.dayReport(item);
        if (monthDays.size() > 0) {
            String time = monthDays.get(0).getValue();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(TimeUtil.date2Time(time, "yyyy-MM-dd")));
            int index = calendar.get(Calendar.DAY_OF_WEEK);
            // DAY_OF_WEEK runs from Sunday = 1, so index is the number of blank cells. For a month
            // that starts on Wednesday, index is 4 − 1 = 3.
            index = index - 1;

            int itemWidth = DisplayUtils.getScreenWidth(context) / 14;
            // On a 1080 px screen a cell is 154 px and itemWidth is 77 px, so index 3 gives 1080 −
            // 462 − 77 = 541 px.
            int width = DisplayUtils.getScreenWidth(context) - (DisplayUtils.getScreenWidth(context) / 7) * index - itemWidth;
            ViewGroup.LayoutParams params = llMonth.getLayoutParams();
            // When the month starts on Saturday, the half-cell is not subtracted, giving 1080 −
            // 924 = 156 px.
            if (index == 6) {
                params.width = DisplayUtils.getScreenWidth(context) - (DisplayUtils.getScreenWidth(context) / 7) * index;
            } else {
                params.width = width;
            }
            llMonth.setLayoutParams(params);
            List<CalendarDaysBean> blanks = new ArrayList<>();
            //添加空白信息
            for (int i = 0; i < index; i++) {
                blanks.add(new CalendarDaysBean(""));
            }
            // The blanks go in front of the real days and have empty values, which
            // CalendarDaysAdapter hides.
            monthDays.addAll(0, blanks);
        }
        calendarDaysAdapter.setNewInstance(monthDays);
    }
}
