/*
 * Binds each day cell of a single month grid. A cell with an empty value is a leading blank and
 * stays invisible. For a real day, the cell shows "今日" or the day of the month and is coloured by
 * selection and by whether the day is past. A click makes that day the only selected one in this
 * adapter's list, then reports the day with -1, 0 or 1 for past, today or future. Each month
 * builds its own instance, so selection clears only within that month.
 */
package com.dortaro.csdapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dortaro.csdapp.R;
import com.dortaro.csdapp.bean.CalendarDaysBean;
import com.dortaro.csdapp.util.OnDayClick;
import com.dortaro.csdapp.util.TimeUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CalendarDaysAdapter extends BaseQuickAdapter<CalendarDaysBean, BaseViewHolder> {

    private Context context;
    private OnDayClick onDayClick;

    public CalendarDaysAdapter(Context context, OnDayClick onDayClick) {
        super(R.layout.item_calendar_days);
        this.context = context;
        this.onDayClick = onDayClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, CalendarDaysBean item) {
        TextView tvCount = helper.getView(R.id.tvCount);
        if (TextUtils.isEmpty(item.getValue())) {
            tvCount.setVisibility(View.INVISIBLE);
        } else {
            tvCount.setVisibility(View.VISIBLE);
            // Today's string is compared with the item's yyyy-MM-dd value and parsed with the same
            // pattern, so both sides compare as midnight timestamps.
            String time = TimeUtil.timeToFormatTime(new Date().getTime());
            Date date = new Date(TimeUtil.date2Time(item.getValue(), "yyyy-MM-dd"));
            DateFormat sdf = new SimpleDateFormat("dd");
            if (time.equals(item.getValue())) {
                tvCount.setText("今日");
            } else {
                tvCount.setText(sdf.format(date));
            }
            if (item.isCheck()) {
                tvCount.setBackgroundResource(R.drawable.bg_btn);
                tvCount.setTextColor(Color.parseColor("#ffffff"));
            } else {
                tvCount.setBackgroundResource(R.color.white);
                tvCount.setTextColor(Color.parseColor("#000000"));
                // Unselected days before today are shown in grey #6a6a6a. Today and later days
                // stay black.
                if (date.getTime() < TimeUtil.date2Time(time, "yyyy-MM-dd")) {
                    tvCount.setTextColor(Color.parseColor("#6a6a6a"));
                }
            }
            tvCount.setOnClickListener(v -> {
                if (item.isCheck()) {
                    tvCount.setBackgroundResource(R.color.white);
                    tvCount.setTextColor(Color.parseColor("#000000"));
                } else {
                    tvCount.setBackgroundResource(R.drawable.bg_btn);
                    tvCount.setTextColor(Color.parseColor("#ffffff"));
                }
                // setNotSelect has already cleared this item, so the toggle below always leaves it
                // selected. notifyDataSetChanged then rebinds every cell, replacing the colours
                // set just above.
                setNotSelect();
                item.setCheck(!item.isCheck());
                notifyDataSetChanged();
                // For example, yesterday parses below today's midnight and reports -1, today
                // reports 0, and tomorrow reports 1.
                if (date.getTime() < TimeUtil.date2Time(time, "yyyy-MM-dd")) {
                    onDayClick.dayClick(-1, item.getValue());
                } else if (date.getTime() == TimeUtil.date2Time(time, "yyyy-MM-dd")) {
                    onDayClick.dayClick(0, item.getValue());
                } else if (date.getTime() > TimeUtil.date2Time(time, "yyyy-MM-dd")) {
                    onDayClick.dayClick(1, item.getValue());
                }
            });
        }
    }

    private void setNotSelect() {
        for (CalendarDaysBean day : getData()) {
            day.setCheck(false);
        }
    }
}
