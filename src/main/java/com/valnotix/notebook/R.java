package com.valnotix.notebook;

public final class R {
    private R() {}
    public static final class color {
        private color() {}

        public static int black = 0x7f050021;
        public static int my_light_primary = 0x7f0502ce;
        public static int white = 0x7f0502e7;
    }
    public static final class drawable {
        private drawable() {}

        public static int baseline_account_circle_24 = 0x7f07007a;
        public static int baseline_arrow_back_24 = 0x7f07007b;
        public static int baseline_border_color_24 = 0x7f07007c;
        public static int baseline_feed_24 = 0x7f07007d;
        public static int baseline_keyboard_arrow_right_24 = 0x7f07007e;
        public static int baseline_manage_search_24 = 0x7f07007f;
        public static int baseline_more_horiz_24 = 0x7f070080;
        public static int baseline_search_24 = 0x7f070081;
        public static int ic_baseline_https_24 = 0x7f070090;
        public static int ic_launcher_background = 0x7f070094;
        public static int ic_launcher_foreground = 0x7f070095;
        public static int login_et_bg = 0x7f07009e;
    }
    public static final class id {
        private id() {}

        public static int base_content_container = 0x7f080058;
        public static int base_overlay_webview = 0x7f080059;
        public static int base_web_progress = 0x7f08005a;
        public static int bottomNavigationView = 0x7f080061;
        public static int btn_about = 0x7f080066;
        public static int btn_clean = 0x7f080067;
        public static int btn_create_note = 0x7f080068;
        public static int btn_edit_pwd = 0x7f080069;
        public static int btn_exit = 0x7f08006a;
        public static int btn_helper = 0x7f08006b;
        public static int btn_login = 0x7f08006c;
        public static int btn_register = 0x7f08006d;
        public static int btn_search = 0x7f08006e;
        public static int btn_submit = 0x7f08006f;
        public static int btn_update_pwd = 0x7f080070;
        public static int checkbox = 0x7f08007e;
        public static int content = 0x7f08008c;
        public static int et_confirm_password = 0x7f0800c1;
        public static int et_new_password = 0x7f0800c2;
        public static int et_note_content = 0x7f0800c3;
        public static int et_note_title = 0x7f0800c4;
        public static int et_password = 0x7f0800c5;
        public static int et_search = 0x7f0800c6;
        public static int et_username = 0x7f0800c7;
        public static int home = 0x7f0800e6;
        public static int iv_more = 0x7f0800f8;
        public static int iv_not_top = 0x7f0800f9;
        public static int ll_empty = 0x7f080106;
        public static int main = 0x7f080108;
        public static int mine = 0x7f080124;
        public static int recyclerView = 0x7f08017f;
        public static int recyclerview = 0x7f080180;
        public static int search = 0x7f080193;
        public static int toolbar = 0x7f0801ea;
        public static int tv_date = 0x7f0801f6;
        public static int tv_month = 0x7f0801f7;
        public static int tv_nickname = 0x7f0801f8;
        public static int tv_note_content = 0x7f0801f9;
        public static int tv_note_create_time = 0x7f0801fa;
        public static int tv_note_title = 0x7f0801fb;
        public static int tv_username = 0x7f0801fc;
    }
    public static final class layout {
        private layout() {}

        public static int activity_about = 0x7f0b001c;
        public static int activity_create_note = 0x7f0b001d;
        public static int activity_login = 0x7f0b001e;
        public static int activity_main = 0x7f0b001f;
        public static int activity_note_detail = 0x7f0b0020;
        public static int activity_register = 0x7f0b0021;
        public static int activity_update_pwd = 0x7f0b0022;
        public static int activity_user_helper = 0x7f0b0023;
        public static int fragment_home = 0x7f0b0034;
        public static int fragment_mine = 0x7f0b0035;
        public static int fragment_search = 0x7f0b0036;
        public static int layout_base_webview_host = 0x7f0b0037;
        public static int note_list_item = 0x7f0b006b;
        public static int search_list_item = 0x7f0b0072;
    }
    public static final class menu {
        private menu() {}

        public static int navigation = 0x7f0d0000;
    }
    public static final class mipmap {
        private mipmap() {}

        public static int default_icon = 0x7f0e0000;
        public static int ic_launcher = 0x7f0e0001;
        public static int ic_launcher_round = 0x7f0e0002;
        public static int img_bg = 0x7f0e0003;
        public static int img_empty = 0x7f0e0004;
        public static int img_logo = 0x7f0e0005;
        public static int img_mine_header = 0x7f0e0006;
        public static int img_top = 0x7f0e0007;
    }
    public static final class string {
        private string() {}

        public static int app_name = 0x7f10001c;
        public static int app_name_dynamic = 0x7f10001d;
        public static int hello_blank_fragment = 0x7f10002e;
    }
    public static final class style {
        private style() {}

        public static int Base_Theme_Androidnote = 0x7f11004b;
        public static int Theme_Androidnote = 0x7f11020c;
    }
    public static final class xml {
        private xml() {}

        public static int backup_rules = 0x7f130000;
        public static int data_extraction_rules = 0x7f130001;
        public static int file_provider_paths = 0x7f130002;
    }
}
