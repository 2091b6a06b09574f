/*
 * Lists holidays, showing each one's name and its TimeUtil.daysBetween count measured from a
 * reference date. setDate replaces that date and rebinds every row, so all counts are recomputed
 * against it.
 */
package com.dortaro.csdapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dortaro.csdapp.R;
import com.dortaro.csdapp.bean.JiaRiBean;
import com.dortaro.csdapp.util.TimeUtil;

public class JiaRiAdapter extends BaseQuickAdapter<JiaRiBean, BaseViewHolder> {

    String date;

    public JiaRiAdapter(String date) {
        super(R.layout.item_jiari);
        this.date = date;
    }

    public void setDate(String date) {
        this.date = date;
        this.notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, JiaRiBean item) {
        helper.setText(R.id.tvName, item.getName())
                .setText(R.id.tvDay, "" + TimeUtil.daysBetween(date, item.getDate()));

    }
}
