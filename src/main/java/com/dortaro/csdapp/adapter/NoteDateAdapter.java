/*
 * Binds each note's date to tvName and its description to tvDay, giving one item_note row per
 * NoteDateBean.
 */
package com.dortaro.csdapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dortaro.csdapp.R;
import com.dortaro.csdapp.bean.NoteDateBean;

public class NoteDateAdapter extends BaseQuickAdapter<NoteDateBean, BaseViewHolder> {

    public NoteDateAdapter() {
        super(R.layout.item_note);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoteDateBean item) {
        helper.setText(R.id.tvName, item.getDate())
                .setText(R.id.tvDay, item.getDesc());

    }
}
