package com.market;

public final class R {
    private R(){}

    public static final class attr {
        private attr(){}
        public static int title=0x7f03056d;
    }

    public static final class color {
        private color(){}
        public static int background=0x7f05001d;
        public static int bg_line=0x7f050022;
        public static int bg_progress_end=0x7f050023;
        public static int bg_progress_star=0x7f050024;
        public static int bg_progressbar=0x7f050025;
        public static int bg_progressbar1=0x7f050026;
        public static int black=0x7f050028;
        public static int btn_background_black=0x7f05002f;
        public static int btn_background_white=0x7f050030;
        public static int btn_text_black=0x7f050031;
        public static int btn_text_black_t_40=0x7f050032;
        public static int btn_text_black_t_60=0x7f050033;
        public static int btn_text_white=0x7f050034;
        public static int colorTextDark=0x7f050050;
        public static int colorTextLight=0x7f050051;
        public static int color_focus_stroke=0x7f050052;
        public static int dialog_background=0x7f050079;
        public static int purple_200=0x7f0503ad;
        public static int purple_500=0x7f0503ae;
        public static int purple_700=0x7f0503af;
        public static int teal_200=0x7f0503c8;
        public static int teal_700=0x7f0503c9;
        public static int theme_bg=0x7f0503ca;
        public static int tips_text1=0x7f0503cb;
        public static int transparent=0x7f0503ce;
        public static int tv_text1=0x7f0503cf;
        public static int tv_text2=0x7f0503d0;
        public static int white=0x7f0503d2;
    }

    public static final class dimen {
        private dimen(){}
        public static int dp0p2=0x7f060090;
        public static int dp1=0x7f060091;
        public static int dp10=0x7f060092;
        public static int dp100=0x7f060093;
        public static int dp108=0x7f060094;
        public static int dp12=0x7f060095;
        public static int dp14=0x7f060096;
        public static int dp140=0x7f060097;
        public static int dp141=0x7f060098;
        public static int dp16=0x7f060099;
        public static int dp160=0x7f06009a;
        public static int dp18=0x7f06009b;
        public static int dp186=0x7f06009c;
        public static int dp20=0x7f06009d;
        public static int dp23=0x7f06009e;
        public static int dp24=0x7f06009f;
        public static int dp25=0x7f0600a0;
        public static int dp3=0x7f0600a1;
        public static int dp30=0x7f0600a2;
        public static int dp32=0x7f0600a3;
        public static int dp380=0x7f0600a4;
        public static int dp40=0x7f0600a5;
        public static int dp46=0x7f0600a6;
        public static int dp48=0x7f0600a7;
        public static int dp5=0x7f0600a8;
        public static int dp50=0x7f0600a9;
        public static int dp500=0x7f0600aa;
        public static int dp51=0x7f0600ab;
        public static int dp56=0x7f0600ac;
        public static int dp58=0x7f0600ad;
        public static int dp59=0x7f0600ae;
        public static int dp60=0x7f0600af;
        public static int dp64=0x7f0600b0;
        public static int dp640=0x7f0600b1;
        public static int dp72=0x7f0600b2;
        public static int dp80=0x7f0600b3;
        public static int origin_dp26=0x7f060355;
        public static int sp14=0x7f060357;
        public static int sp22=0x7f060358;
        public static int sp24=0x7f060359;
        public static int sp28=0x7f06035a;
        public static int sp32=0x7f06035b;
        public static int sp36=0x7f06035c;
        public static int sp40=0x7f06035d;
    }

    public static final class drawable {
        private drawable(){}
        public static int bg_contact_info=0x7f07007a;
        public static int bg_focusable_btn=0x7f07007b;
        public static int bg_progressbar_gradient=0x7f07007c;
        public static int bg_transparent_focusable_btn=0x7f07007d;
        public static int btn_bg_round_black=0x7f07007e;
        public static int btn_bg_round_black_radius_10=0x7f07007f;
        public static int btn_bg_round_black_radius_8_40=0x7f070080;
        public static int btn_bg_round_black_radius_8_80=0x7f070081;
        public static int btn_bg_round_white=0x7f070082;
        public static int btn_bg_round_white_radius_10=0x7f070083;
        public static int btn_bg_round_white_radius_8=0x7f070084;
        public static int dialog_bg_round_radius_24=0x7f070092;
        public static int ic_address=0x7f070094;
        public static int ic_app_download=0x7f070095;
        public static int ic_app_pause=0x7f070096;
        public static int ic_back=0x7f070098;
        public static int ic_circle_loading=0x7f0700a1;
        public static int ic_dashboard_black_24dp=0x7f0700a7;
        public static int ic_email=0x7f0700a9;
        public static int ic_empty=0x7f0700aa;
        public static int ic_empty_network=0x7f0700ab;
        public static int ic_home_black_24dp=0x7f0700ac;
        public static int ic_launcher=0x7f0700b0;
        public static int ic_launcher_background=0x7f0700b1;
        public static int ic_launcher_foreground=0x7f0700b2;
        public static int ic_loading=0x7f0700b3;
        public static int ic_more=0x7f0700b7;
        public static int ic_notifications_black_24dp=0x7f0700bc;
        public static int ic_permission_other=0x7f0700be;
        public static int ic_privacy_policy=0x7f0700c0;
        public static int ic_search=0x7f0700c3;
        public static int ic_up_arrow=0x7f0700d0;
        public static int ic_website=0x7f0700d2;
        public static int icon_bg_round=0x7f0700d8;
        public static int progressbar_loading=0x7f070122;
        public static int shape_bg_focused=0x7f07012e;
        public static int shape_bg_rectangle=0x7f07012f;
    }

    public static final class id {
        private id(){}
        public static int app_details=0x7f080057;
        public static int btn_download=0x7f08006c;
        public static int btn_install=0x7f08006d;
        public static int cl_app_operate=0x7f080088;
        public static int cl_head=0x7f080089;
        public static int cl_head1=0x7f08008a;
        public static int cl_loading=0x7f08008b;
        public static int cl_progressbar=0x7f08008c;
        public static int cl_root=0x7f08008d;
        public static int cl_root_tip=0x7f08008e;
        public static int container=0x7f080098;
        public static int dialog_content=0x7f0800b3;
        public static int dialog_title=0x7f0800b4;
        public static int download_progress=0x7f0800bc;
        public static int et_search_bar=0x7f0800d9;
        public static int fl_update=0x7f0800ee;
        public static int header_view=0x7f080101;
        public static int img=0x7f08010f;
        public static int img_icon=0x7f080110;
        public static int iv_account=0x7f08011a;
        public static int iv_address=0x7f08011b;
        public static int iv_back=0x7f08011c;
        public static int iv_contact_info_arrow=0x7f08011d;
        public static int iv_download=0x7f08011e;
        public static int iv_email=0x7f08011f;
        public static int iv_icon=0x7f080120;
        public static int iv_more=0x7f080121;
        public static int iv_privacy_policy_title=0x7f080122;
        public static int iv_rated=0x7f080123;
        public static int iv_screenshot=0x7f080124;
        public static int iv_search=0x7f080125;
        public static int iv_website=0x7f080126;
        public static int layout_address=0x7f08012b;
        public static int layout_contact_info_content=0x7f08012c;
        public static int layout_details_app=0x7f08012d;
        public static int layout_details_app_base=0x7f08012e;
        public static int layout_details_app_dependencies=0x7f08012f;
        public static int layout_details_app_description=0x7f080130;
        public static int layout_details_app_download=0x7f080131;
        public static int layout_details_app_more_base=0x7f080132;
        public static int layout_details_changelog=0x7f080133;
        public static int layout_details_contact_info=0x7f080134;
        public static int layout_details_permission=0x7f080135;
        public static int layout_details_tip=0x7f080136;
        public static int layout_email=0x7f080137;
        public static int layout_empty=0x7f080138;
        public static int layout_open=0x7f080139;
        public static int layout_permission=0x7f08013a;
        public static int layout_privacy_policy=0x7f08013b;
        public static int layout_start_download=0x7f08013e;
        public static int layout_unload=0x7f08013f;
        public static int layout_website=0x7f080140;
        public static int line=0x7f080144;
        public static int ll_empty=0x7f08014f;
        public static int loading=0x7f080150;
        public static int loading_progressbar=0x7f080151;
        public static int login=0x7f080153;
        public static int main=0x7f080157;
        public static int market_cancel=0x7f080158;
        public static int market_confirm=0x7f080159;
        public static int navigation_dashboard=0x7f08019f;
        public static int navigation_home=0x7f0801a1;
        public static int navigation_notifications=0x7f0801a2;
        public static int packageName=0x7f0801c2;
        public static int permission_labels=0x7f0801ce;
        public static int permissions_container=0x7f0801cf;
        public static int progressbar=0x7f0801d7;
        public static int progressbar1=0x7f0801d8;
        public static int rb_device_phone=0x7f0801db;
        public static int rb_device_tv=0x7f0801dc;
        public static int rg_device_info=0x7f0801e3;
        public static int root=0x7f0801e8;
        public static int rv_app_info=0x7f0801ec;
        public static int rv_app_list=0x7f0801ed;
        public static int rv_badges=0x7f0801ee;
        public static int rv_screenshot=0x7f0801ef;
        public static int scrollView=0x7f0801f8;
        public static int text_dashboard=0x7f080253;
        public static int text_home=0x7f080254;
        public static int text_notifications=0x7f080258;
        public static int tv_address_content=0x7f080274;
        public static int tv_address_title=0x7f080275;
        public static int tv_app_details=0x7f080276;
        public static int tv_app_info_title=0x7f080277;
        public static int tv_base_line=0x7f080278;
        public static int tv_base_line1=0x7f080279;
        public static int tv_base_line2=0x7f08027a;
        public static int tv_base_line3=0x7f08027b;
        public static int tv_company_name=0x7f08027c;
        public static int tv_content=0x7f08027d;
        public static int tv_display_name=0x7f08027e;
        public static int tv_download=0x7f08027f;
        public static int tv_email_content=0x7f080280;
        public static int tv_email_title=0x7f080281;
        public static int tv_get_mg_user=0x7f080282;
        public static int tv_hint=0x7f080283;
        public static int tv_info=0x7f080284;
        public static int tv_installing=0x7f080285;
        public static int tv_loading=0x7f080286;
        public static int tv_more=0x7f080287;
        public static int tv_name=0x7f080288;
        public static int tv_open=0x7f080289;
        public static int tv_packageName=0x7f08028a;
        public static int tv_permission=0x7f08028b;
        public static int tv_permission_foot=0x7f08028c;
        public static int tv_privacy_policy_title=0x7f08028d;
        public static int tv_rated=0x7f08028e;
        public static int tv_rating=0x7f08028f;
        public static int tv_reviews_num=0x7f080290;
        public static int tv_space=0x7f080291;
        public static int tv_start_download=0x7f080292;
        public static int tv_state=0x7f080293;
        public static int tv_tag=0x7f080294;
        public static int tv_title=0x7f080295;
        public static int tv_title2=0x7f080296;
        public static int tv_unload=0x7f080297;
        public static int tv_update=0x7f080298;
        public static int tv_updated_time=0x7f080299;
        public static int tv_value=0x7f08029a;
        public static int tv_version=0x7f08029b;
        public static int tv_version_name=0x7f08029c;
        public static int tv_website_content=0x7f08029d;
        public static int tv_website_title=0x7f08029e;
        public static int txt_line1=0x7f08029f;
        public static int txt_line2=0x7f0802a0;
        public static int txt_line3=0x7f0802a1;
        public static int txt_line4=0x7f0802a2;
        public static int view_flipper=0x7f0802b0;
    }

    public static final class layout {
        private layout(){}
        public static int activity_app_details=0x7f0b001c;
        public static int activity_app_details_v1=0x7f0b001d;
        public static int activity_app_list=0x7f0b001e;
        public static int activity_install=0x7f0b001f;
        public static int activity_login=0x7f0b0020;
        public static int activity_search=0x7f0b0021;
        public static int fragment_app_details_main=0x7f0b0033;
        public static int fragment_app_details_main_new=0x7f0b0034;
        public static int fragment_app_details_more=0x7f0b0035;
        public static int fragment_app_details_permissions=0x7f0b0036;
        public static int fragment_dashboard=0x7f0b0037;
        public static int fragment_home=0x7f0b0038;
        public static int fragment_notifications=0x7f0b0039;
        public static int layout_adapter_app_info=0x7f0b003c;
        public static int layout_adapter_badges=0x7f0b003d;
        public static int layout_app_details_badges_permission=0x7f0b003e;
        public static int layout_details_app_base=0x7f0b003f;
        public static int layout_details_app_dependencies=0x7f0b0040;
        public static int layout_details_app_description=0x7f0b0041;
        public static int layout_details_app_download=0x7f0b0042;
        public static int layout_details_app_info=0x7f0b0043;
        public static int layout_details_app_more_base=0x7f0b0044;
        public static int layout_details_app_v1=0x7f0b0045;
        public static int layout_details_contact_info=0x7f0b0046;
        public static int layout_details_tip=0x7f0b0047;
        public static int layout_dialog_base=0x7f0b0048;
        public static int layout_empty=0x7f0b0049;
        public static int layout_header_left=0x7f0b004a;
        public static int layout_loding_dialog=0x7f0b004b;
        public static int layout_permission=0x7f0b004c;
        public static int layout_popup_sugges_list=0x7f0b004d;
        public static int layout_user_check=0x7f0b004e;
        public static int view_app_info=0x7f0b008c;
        public static int view_screenshot=0x7f0b008d;
        public static int view_search_app_info=0x7f0b008e;
        public static int view_search_sugges=0x7f0b008f;
    }

    public static final class menu {
        private menu(){}
        public static int bottom_nav_menu=0x7f0d0000;
    }

    public static final class mipmap {
        private mipmap(){}
        public static int ic_launcher=0x7f0e0000;
        public static int ic_launcher_round=0x7f0e0001;
    }

    public static final class string {
        private string(){}
        public static int app_name=0x7f11001f;
        public static int applist_describe=0x7f110021;
        public static int btn_install=0x7f110028;
        public static int details=0x7f110035;
        public static int details_Renewal=0x7f110036;
        public static int details_about_data_safety=0x7f110037;
        public static int details_about_this_app=0x7f110038;
        public static int details_address=0x7f110039;
        public static int details_app_access_authorization=0x7f11003a;
        public static int details_app_info=0x7f11003b;
        public static int details_changelog=0x7f11003c;
        public static int details_changelog_unavailable=0x7f11003d;
        public static int details_contains_ads=0x7f11003e;
        public static int details_detailed_information=0x7f11003f;
        public static int details_developer_contact_information=0x7f110040;
        public static int details_download=0x7f110041;
        public static int details_email=0x7f110042;
        public static int details_foot_permission=0x7f110043;
        public static int details_free=0x7f110044;
        public static int details_install=0x7f110045;
        public static int details_no_ads=0x7f110046;
        public static int details_open=0x7f110047;
        public static int details_paid=0x7f110048;
        public static int details_privacy_policy=0x7f110049;
        public static int details_reviews=0x7f11004a;
        public static int details_unload=0x7f11004b;
        public static int details_updated_on=0x7f11004c;
        public static int details_version_permission=0x7f11004d;
        public static int details_website=0x7f11004e;
        public static int empty_applist=0x7f11004f;
        public static int finish=0x7f110055;
        public static int loading=0x7f110059;
        public static int refresh=0x7f1100ca;
        public static int tip_network_exception=0x7f1100e0;
        public static int tips=0x7f1100e1;
        public static int tips_cancel=0x7f1100e2;
        public static int tips_login=0x7f1100e3;
        public static int title_activity_main=0x7f1100e4;
        public static int title_activity_main2=0x7f1100e5;
        public static int title_dashboard=0x7f1100e6;
        public static int title_home=0x7f1100e7;
        public static int title_notifications=0x7f1100e8;
        public static int user_check_tips_content=0x7f1100e9;
    }

    public static final class style {
        private style(){}
        public static int Theme_Market=0x7f120242;
    }

    public static final class styleable {
        private styleable(){}
        public static int LayoutHeaderView_title=0;
        public static int[] LayoutHeaderView={0x7f03056d};
    }

    public static final class xml {
        private xml(){}
        public static int backup_rules=0x7f140000;
        public static int data_extraction_rules=0x7f140001;
    }
}
