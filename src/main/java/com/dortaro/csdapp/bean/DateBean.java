/*
 * Maps one day's answer from the lunar lookup: BaseResultBean carries code, msg and result, and
 * ResultDTO holds each field of that day as a String. DetailsActivity reads a whole DateBean back
 * from the extra named data. It shows eighteen of these fields, each through its getter, under a
 * fixed label.
 */
package com.dortaro.csdapp.bean;

import com.dortaro.csdapp.base.BaseResultBean;

import java.io.Serializable;

/**
 * One day of the lunar lookup; Serializable so that it travels in an Intent.
 */
public class DateBean extends BaseResultBean<DateBean.ResultDTO> {

    /**
     * Must be Serializable: BaseResultBean is, and Java serialization of the bean also writes the
     * result field, so a non-Serializable result would throw NotSerializableException when the
     * bean is written into an Intent extra.
     */
    public static class ResultDTO implements Serializable {
        /**
         * DetailsActivity prints this after the label 农历.
         */
        private String lunardate;
        /**
         * Shown under 公历节日, next to lunar_festival under 农历节日.
         */
        private String festival;
        private String lunar_festival;
        /**
         * Shown under 五行甲子.
         */
        private String wuxingjiazi;
        /**
         * shengxiao, xingsu and pengzu appear under 生肖, 星宿 and 彭祖百忌.
         */
        private String shengxiao;
        private String xingsu;
        private String pengzu;
        /**
         * chongsha and suisha appear under 冲煞 and 岁煞.
         */
        private String chongsha;
        private String suisha;
        /**
         * wuxingnayear and wuxingnamonth fill the 年五行 and 月五行 lines.
         */
        private String wuxingnayear;
        private String wuxingnamonth;
        /**
         * taishen and jianshen appear under 胎神 and 建神.
         */
        private String taishen;
        private String jianshen;
        /**
         * The three tiangandizhi fields feed the 年干支, 月干支 and 日干支 lines, in year, month, day
         * order.
         */
        private String tiangandizhiyear;
        private String tiangandizhimonth;
        private String tiangandizhiday;
        private String lubarmonth;
        private String lunarday;
        /**
         * fitness and taboo fill the 宜 and 忌 lines, the last two that DetailsActivity writes.
         */
        private String fitness;
        private String taboo;
        private String shenwei;

        /**
         * Each getter returns the stored String unchanged, so a field never set comes back null
         * and is printed as null.
         */
        public String getLunardate() {
            return lunardate;
        }

        public void setLunardate(String lunardate) {
            this.lunardate = lunardate;
        }

        public String getFestival() {
            return festival;
        }

        public void setFestival(String festival) {
            this.festival = festival;
        }

        /**
         * The getter keeps the field's underscore, and DetailsActivity calls it by that exact
         * name.
         */
        public String getLunar_festival() {
            return lunar_festival;
        }

        public void setLunar_festival(String lunar_festival) {
            this.lunar_festival = lunar_festival;
        }

        public String getWuxingjiazi() {
            return wuxingjiazi;
        }

        public void setWuxingjiazi(String wuxingjiazi) {
            this.wuxingjiazi = wuxingjiazi;
        }

        public String getShengxiao() {
            return shengxiao;
        }

        public void setShengxiao(String shengxiao) {
            this.shengxiao = shengxiao;
        }

        public String getXingsu() {
            return xingsu;
        }

        public void setXingsu(String xingsu) {
            this.xingsu = xingsu;
        }

        public String getPengzu() {
            return pengzu;
        }

        public void setPengzu(String pengzu) {
            this.pengzu = pengzu;
        }

        public String getChongsha() {
            return chongsha;
        }

        public void setChongsha(String chongsha) {
            this.chongsha = chongsha;
        }

        public String getSuisha() {
            return suisha;
        }

        public void setSuisha(String suisha) {
            this.suisha = suisha;
        }

        public String getWuxingnayear() {
            return wuxingnayear;
        }

        public void setWuxingnayear(String wuxingnayear) {
            this.wuxingnayear = wuxingnayear;
        }

        public String getWuxingnamonth() {
            return wuxingnamonth;
        }

        public void setWuxingnamonth(String wuxingnamonth) {
            this.wuxingnamonth = wuxingnamonth;
        }

        public String getTaishen() {
            return taishen;
        }

        public void setTaishen(String taishen) {
            this.taishen = taishen;
        }

        public String getJianshen() {
            return jianshen;
        }

        public void setJianshen(String jianshen) {
            this.jianshen = jianshen;
        }

        public String getTiangandizhiyear() {
            return tiangandizhiyear;
        }

        public void setTiangandizhiyear(String tiangandizhiyear) {
            this.tiangandizhiyear = tiangandizhiyear;
        }

        public String getTiangandizhimonth() {
            return tiangandizhimonth;
        }

        public void setTiangandizhimonth(String tiangandizhimonth) {
            this.tiangandizhimonth = tiangandizhimonth;
        }

        public String getTiangandizhiday() {
            return tiangandizhiday;
        }

        public void setTiangandizhiday(String tiangandizhiday) {
            this.tiangandizhiday = tiangandizhiday;
        }

        public String getLubarmonth() {
            return lubarmonth;
        }

        public void setLubarmonth(String lubarmonth) {
            this.lubarmonth = lubarmonth;
        }

        public String getLunarday() {
            return lunarday;
        }

        public void setLunarday(String lunarday) {
            this.lunarday = lunarday;
        }

        public String getFitness() {
            return fitness;
        }

        public void setFitness(String fitness) {
            this.fitness = fitness;
        }

        public String getTaboo() {
            return taboo;
        }

        public void setTaboo(String taboo) {
            this.taboo = taboo;
        }

        public String getShenwei() {
            return shenwei;
        }

        public void setShenwei(String shenwei) {
            this.shenwei = shenwei;
        }
    }
}
