/*
 * Reads the DateBean carried in the Serializable extra "data" and writes eighteen of its result
 * fields into labelled TextViews, one show call per field. Each line reads label, full-width
 * colon, value. A missing bean, or a bean without a result, ends the screen with a toast before
 * any view is touched.
 */
package com.dortaro.csdapp;

import android.widget.TextView;

import com.dortaro.csdapp.base.BaseActivity;
import com.dortaro.csdapp.base.BaseEventBean;
import com.dortaro.csdapp.base.ToastUtils;
import com.dortaro.csdapp.bean.DateBean;

/**
 * Shows the whole lunar lookup passed as "data".
 */
public class DetailsActivity extends BaseActivity {

    @Override
    protected int initContentView() {
        return R.layout.activity_details;
    }

    @Override
    protected String titleName() {
        return "黄历详情";
    }

    @Override
    protected void initView() {
        DateBean dateBean = (DateBean) getIntent().getSerializableExtra("data");
        // The null test on the bean comes first, so getResult is only called on a real object.
        // Either case finishes the screen, and the return stops initView from reading fields.
        if (dateBean == null || dateBean.getResult() == null) {
            ToastUtils.showToast("暂无黄历数据");
            finish();
            return;
        }
        DateBean.ResultDTO result = dateBean.getResult();
        show(R.id.tvNongLi, "农历", result.getLunardate());
        show(R.id.tvGlJie, "公历节日", result.getFestival());
        show(R.id.tvNlJie, "农历节日", result.getLunar_festival());
        show(R.id.tvJiaZi, "五行甲子", result.getWuxingjiazi());
        show(R.id.tvShenXiao, "生肖", result.getShengxiao());
        show(R.id.tvXingXiu, "星宿", result.getXingsu());
        show(R.id.tvPengZu, "彭祖百忌", result.getPengzu());
        show(R.id.tvChongSha, "冲煞", result.getChongsha());
        show(R.id.tvSuiSha, "岁煞", result.getSuisha());
        show(R.id.tvWuXNina, "年五行", result.getWuxingnayear());
        show(R.id.tvWuXYue, "月五行", result.getWuxingnamonth());
        show(R.id.tvTaiShen, "胎神", result.getTaishen());
        show(R.id.tvJianShen, "建神", result.getJianshen());
        show(R.id.tvTGN, "年干支", result.getTiangandizhiyear());
        show(R.id.tvTGY, "月干支", result.getTiangandizhimonth());
        show(R.id.tvTGR, "日干支", result.getTiangandizhiday());
        show(R.id.tvYi, "宜", result.getFitness());
        show(R.id.tvJi, "忌", result.getTaboo());
    }

    /**
     * Joins label, colon and value; a null value is written as the text null, so an unset field
     * reads as the label, the colon, then null.
     */
    private void show(int id, String name, String value) {
        ((TextView) findViewById(id)).setText(name + "：" + value);
    }

    @Override
    public boolean onEventBus(BaseEventBean event) {
        return false;
    }
}
