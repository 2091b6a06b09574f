/*
 * Fills one row per forecast day with the date, weather, high and low, weekday and wind fields. It
 * then chooses an icon and a suitability tip by matching the weatherimg file name. The three exact
 * names are checked first, then the substrings "yu" and "xue", and anything else falls back to the
 * yin icon.
 */
package com.dortaro.csdapp.adapter;

import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dortaro.csdapp.R;
import com.dortaro.csdapp.base.WeatherSevenDataBean;

public class WeatherAdapter extends BaseQuickAdapter<WeatherSevenDataBean.ResultDTO.ListDTO, BaseViewHolder> {

    public WeatherAdapter() {
        super(R.layout.item_weather);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeatherSevenDataBean.ResultDTO.ListDTO item) {
        helper.setText(R.id.tvTime, item.getDate())
                .setText(R.id.tvTemperature1, item.getWeather())
                .setText(R.id.tvMax, item.getHighest())
                .setText(R.id.tvDay, item.getWeek())
                .setText(R.id.tvMin, item.getLowest())
                .setText(R.id.tvFeng, item.getWind())
                .setText(R.id.tvJi, item.getWindsc());
        String weatherimg = item.getWeatherimg();
        ImageView image = helper.getView(R.id.image);
        TextView tvTips = helper.getView(R.id.tvTips);
        Log.e("天气", "" + weatherimg);
        if ("yin.png".equals(weatherimg)) {
            image.setImageDrawable(getContext().getDrawable(R.mipmap.yin));
            tvTips.setText("一般适宜");
            tvTips.setBackground(getContext().getDrawable(R.drawable.bg_main_yes));
        } else if ("duoyun.png".equals(weatherimg)) {
            image.setImageDrawable(getContext().getDrawable(R.mipmap.duoyun));
            tvTips.setText("一般适宜");
            tvTips.setBackground(getContext().getDrawable(R.drawable.bg_main_yes));
        } else if ("qing.png".equals(weatherimg)) {
            image.setImageDrawable(getContext().getDrawable(R.mipmap.qing));
            tvTips.setText("一般适宜");
            tvTips.setBackground(getContext().getDrawable(R.drawable.bg_main_yes));
        } else if (weatherimg.contains("yu")) {
            image.setImageDrawable(getContext().getDrawable(R.mipmap.yu));
            tvTips.setText("一般适宜");
            tvTips.setBackground(getContext().getDrawable(R.drawable.bg_main_yes));
        } else if (weatherimg.contains("xue")) {
            image.setImageDrawable(getContext().getDrawable(R.mipmap.xue));
            // Snow is the only case that shows "不适宜" on the bg_main_no background.
            tvTips.setText("不适宜");
            tvTips.setBackground(getContext().getDrawable(R.drawable.bg_main_no));
        } else {
            image.setImageDrawable(getContext().getDrawable(R.mipmap.yin));
            tvTips.setText("一般适宜");
            tvTips.setBackground(getContext().getDrawable(R.drawable.bg_main_yes));
        }


    }
}
