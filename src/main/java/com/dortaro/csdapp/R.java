package com.dortaro.csdapp;

public final class R {
    private R() {}

    public static final class anim {
        public static final int slide_in_stay = 2130772012;
        public static final int slide_out_stay = 2130772013;
        public static final int slide_to_left = 2130772014;
        public static final int slide_to_right = 2130772015;
        public static final int translate_dialog_in = 2130772016;
        public static final int translate_dialog_out = 2130772017;
        private anim() {}
    }

    public static final class color {
        public static final int black = 2131034145;
        public static final int black_030303 = 2131034146;
        public static final int black_999 = 2131034147;
        public static final int color_btn = 2131034160;
        public static final int color_btn_shadow = 2131034161;
        public static final int gray_566170 = 2131034211;
        public static final int gray_bg = 2131034212;
        public static final int gray_fo = 2131034213;
        public static final int gray_right = 2131034214;
        public static final int main_color = 2131034552;
        public static final int main_color2 = 2131034553;
        public static final int no = 2131034739;
        public static final int onr = 2131034743;
        public static final int pingj = 2131034744;
        public static final int purple_200 = 2131034753;
        public static final int purple_500 = 2131034754;
        public static final int purple_700 = 2131034755;
        public static final int red = 2131034756;
        public static final int shiyi = 2131034763;
        public static final int teal_200 = 2131034770;
        public static final int teal_700 = 2131034771;
        public static final int tips_color = 2131034772;
        public static final int white = 2131034775;
        private color() {}
    }

    public static final class drawable {
        public static final int bg_add = 2131165306;
        public static final int bg_btn = 2131165307;
        public static final int bg_dialog = 2131165308;
        public static final int bg_ji = 2131165309;
        public static final int bg_jiari = 2131165310;
        public static final int bg_main_no = 2131165311;
        public static final int bg_main_top = 2131165312;
        public static final int bg_main_white = 2131165313;
        public static final int bg_main_yes = 2131165314;
        public static final int bg_max = 2131165315;
        public static final int bg_min = 2131165316;
        public static final int bg_note = 2131165317;
        public static final int bg_tips = 2131165318;
        public static final int bg_toast = 2131165319;
        public static final int bg_white_8 = 2131165320;
        public static final int bg_yi = 2131165321;
        public static final int edit_cursor = 2131165338;
        public static final int ic_1_select = 2131165339;
        public static final int ic_1_unselect = 2131165340;
        public static final int ic_2_select = 2131165341;
        public static final int ic_2_unselect = 2131165342;
        public static final int ic_3_select = 2131165343;
        public static final int ic_3_unselect = 2131165344;
        public static final int ic_add = 2131165345;
        public static final int ic_guan_yu = 2131165352;
        public static final int ic_jinian = 2131165354;
        public static final int ic_launcher_background = 2131165356;
        public static final int ic_launcher_foreground = 2131165357;
        public static final int ic_left = 2131165358;
        public static final int ic_left_no = 2131165359;
        public static final int ic_qiqiu = 2131165367;
        public static final int ic_right = 2131165369;
        public static final int ic_right_no = 2131165370;
        public static final int shape_black = 2131165443;
        public static final int switch_thumb = 2131165444;
        public static final int switch_thumb_blue = 2131165445;
        public static final int switch_thumb_gray = 2131165446;
        public static final int switch_track = 2131165447;
        public static final int switch_track_blue = 2131165448;
        public static final int switch_track_gray = 2131165449;
        private drawable() {}
    }

    public static final class id {
        public static final int agreement_tv = 2131230824;
        public static final int back = 2131230841;
        public static final int btnSwitch = 2131230853;
        public static final int btn_left = 2131230854;
        public static final int btn_right = 2131230855;
        public static final int btn_right_second = 2131230856;
        public static final int editText = 2131230936;
        public static final int flContent = 2131230960;
        public static final int image = 2131230991;
        public static final int image1 = 2131230992;
        public static final int image2 = 2131230993;
        public static final int image3 = 2131230994;
        public static final int imageLeft = 2131230995;
        public static final int imageRight = 2131230996;
        public static final int ll1 = 2131231019;
        public static final int ll2 = 2131231020;
        public static final int ll3 = 2131231021;
        public static final int ll4 = 2131231022;
        public static final int llBanBen = 2131231023;
        public static final int llDetail = 2131231024;
        public static final int llMonth = 2131231025;
        public static final int llShi = 2131231026;
        public static final int llThree = 2131231027;
        public static final int llTop = 2131231028;
        public static final int llZhuXiao = 2131231029;
        public static final int login_btn = 2131231038;
        public static final int login_check = 2131231039;
        public static final int msg = 2131231078;
        public static final int notice_rela = 2131231118;
        public static final int notice_tv = 2131231119;
        public static final int notice_view = 2131231120;
        public static final int personal_my_about_rela = 2131231141;
        public static final int privacy = 2131231146;
        public static final int privacy_tv = 2131231147;
        public static final int pwd_et = 2131231150;
        public static final int recycler = 2131231154;
        public static final int recyclerView = 2131231155;
        public static final int recyclerView2 = 2131231156;
        public static final int recyclerView3 = 2131231157;
        public static final int register_btn = 2131231158;
        public static final int register_pwd_et = 2131231159;
        public static final int register_tv = 2131231160;
        public static final int register_user_name_et = 2131231161;
        public static final int setup_rela = 2131231211;
        public static final int text = 2131231265;
        public static final int title = 2131231282;
        public static final int title_main = 2131231284;
        public static final int tlBottomTab = 2131231286;
        public static final int tv1 = 2131231299;
        public static final int tv2 = 2131231300;
        public static final int tv3 = 2131231301;
        public static final int tvAdd = 2131231302;
        public static final int tvAddress = 2131231303;
        public static final int tvBtn = 2131231304;
        public static final int tvBuYi = 2131231305;
        public static final int tvCaiShen = 2131231306;
        public static final int tvCancel = 2131231307;
        public static final int tvChongSha = 2131231308;
        public static final int tvClose = 2131231309;
        public static final int tvContent = 2131231310;
        public static final int tvCount = 2131231311;
        public static final int tvDay = 2131231312;
        public static final int tvDu = 2131231313;
        public static final int tvFeng = 2131231314;
        public static final int tvFuShen = 2131231315;
        public static final int tvGlJie = 2131231316;
        public static final int tvImage = 2131231317;
        public static final int tvJi = 2131231318;
        public static final int tvJiaZi = 2131231319;
        public static final int tvJianShen = 2131231320;
        public static final int tvLine = 2131231321;
        public static final int tvMax = 2131231322;
        public static final int tvMin = 2131231323;
        public static final int tvMonth = 2131231324;
        public static final int tvName = 2131231325;
        public static final int tvNlJie = 2131231326;
        public static final int tvNongLi = 2131231327;
        public static final int tvNull = 2131231328;
        public static final int tvOK = 2131231329;
        public static final int tvPengZu = 2131231330;
        public static final int tvShenWei = 2131231331;
        public static final int tvShenXiao = 2131231332;
        public static final int tvShi = 2131231333;
        public static final int tvShiYi = 2131231334;
        public static final int tvSuiSha = 2131231335;
        public static final int tvTD = 2131231336;
        public static final int tvTGN = 2131231337;
        public static final int tvTGR = 2131231338;
        public static final int tvTGY = 2131231339;
        public static final int tvTaiShen = 2131231340;
        public static final int tvTemperature1 = 2131231341;
        public static final int tvTemperature2 = 2131231342;
        public static final int tvTemperature3 = 2131231343;
        public static final int tvTime = 2131231344;
        public static final int tvTips = 2131231345;
        public static final int tvTitle = 2131231346;
        public static final int tvWeather = 2131231347;
        public static final int tvWuXNina = 2131231348;
        public static final int tvWuXYue = 2131231349;
        public static final int tvXiShen = 2131231350;
        public static final int tvXingXiu = 2131231351;
        public static final int tvYi = 2131231352;
        public static final int tvYue = 2131231353;
        public static final int user_name_et = 2131231361;
        public static final int user_service = 2131231362;
        public static final int user_webview = 2131231363;
        public static final int view_bottom = 2131231365;
        public static final int view_right = 2131231367;
        public static final int view_right_second = 2131231368;
        public static final int view_top = 2131231369;
        private id() {}
    }

    public static final class layout {
        public static final int about_activity = 2131427356;
        public static final int activity_about_us = 2131427357;
        public static final int activity_add_note = 2131427358;
        public static final int activity_details = 2131427359;
        public static final int activity_face_blck = 2131427360;
        public static final int activity_flash_screen = 2131427361;
        public static final int activity_main = 2131427362;
        public static final int agreement_pop = 2131427363;
        public static final int dialog_user_role = 2131427388;
        public static final int empty_note = 2131427389;
        public static final int fragment_main = 2131427390;
        public static final int fragment_mine = 2131427391;
        public static final int fragment_weather = 2131427392;
        public static final int headview = 2131427393;
        public static final int item_calendar_days = 2131427394;
        public static final int item_calendar_month = 2131427395;
        public static final int item_jiari = 2131427396;
        public static final int item_note = 2131427397;
        public static final int item_user_role = 2131427398;
        public static final int item_weather = 2131427399;
        public static final int layout_alert_dialog = 2131427400;
        public static final int layout_toast = 2131427407;
        public static final int login_activity = 2131427408;
        public static final int msg_activity = 2131427428;
        public static final int notice_activity = 2131427463;
        public static final int register_activity = 2131427479;
        public static final int user_service_activity = 2131427484;
        private layout() {}
    }

    public static final class mipmap {
        public static final int bg1 = 2131558400;
        public static final int bg_me = 2131558401;
        public static final int boyu = 2131558402;
        public static final int cai_shen = 2131558403;
        public static final int duoyun = 2131558405;
        public static final int fu_shen = 2131558406;
        public static final int huangli2 = 2131558407;
        public static final int ic_launcher = 2131558408;
        public static final int ic_launcher_round = 2131558409;
        public static final int ic_upload_def = 2131558410;
        public static final int icon_back = 2131558411;
        public static final int logo = 2131558412;
        public static final int me_icon_more = 2131558413;
        public static final int page_collection = 2131558414;
        public static final int qing = 2131558415;
        public static final int xi_shen = 2131558416;
        public static final int xue = 2131558417;
        public static final int yin = 2131558418;
        public static final int yl_weather_duoyun = 2131558419;
        public static final int yl_weather_head_3 = 2131558420;
        public static final int yl_weather_mark = 2131558421;
        public static final int yu = 2131558422;
        private mipmap() {}
    }

    public static final class string {
        public static final int agreement = 2131689499;
        public static final int app_name = 2131689501;
        public static final int del = 2131689517;
        public static final int shen = 2131689632;
        public static final int tongyi = 2131689636;
        private string() {}
    }

    public static final class style {
        public static final int BottomDialog_InToAnimation = 2131755289;
        public static final int FullScreenDialogStyle = 2131755298;
        public static final int Theme_CaiShen = 2131755550;
        private style() {}
    }

    public static final class xml {
        public static final int backup_rules = 2131886080;
        public static final int data_extraction_rules = 2131886081;
        private xml() {}
    }
}
