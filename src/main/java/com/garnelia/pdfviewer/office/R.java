package com.garnelia.pdfviewer.office;

public final class R {
    public static final class array {
        public static final int encoding_items = 2130903046;
        public static final int file_sort_items = 2130903047;
        public static final int setting_items = 2130903072;

        private array() {}
    }

    public static final class attr {
        public static final int bottom_nav_default = 2130968750;
        public static final int dividerColor = 2130969004;
        public static final int iconColor = 2130969228;
        public static final int iconPrimaryColor = 2130969232;
        public static final int menuIconColor = 2130969541;

        private attr() {}
    }

    public static final class color {
        public static final int alpha_bg_color = 2131099692;
        public static final int alpha_dark_primary = 2131099695;
        public static final int black = 2131099728;
        public static final int cyan = 2131099790;
        public static final int cyan_alpha = 2131099791;
        public static final int dark_gray = 2131099796;
        public static final int dark_primary_color = 2131099799;
        public static final int excel_color = 2131099873;
        public static final int gray = 2131099878;
        public static final int highlight_bar_bg = 2131099882;
        public static final int pdf_secondary = 2131100797;
        public static final int ppt_secondary = 2131100799;
        public static final int primary_text_color = 2131100806;
        public static final int purple_200 = 2131100812;
        public static final int purple_500 = 2131100813;
        public static final int purple_700 = 2131100814;
        public static final int red = 2131100817;
        public static final int search_bar_bg = 2131100821;
        public static final int search_bg = 2131100822;
        public static final int sheet_active_color = 2131100830;
        public static final int sheet_bar_bg = 2131100831;
        public static final int teal_200 = 2131100841;
        public static final int teal_700 = 2131100842;
        public static final int txt_color = 2131100847;
        public static final int white = 2131100876;
        public static final int window_bg_color = 2131100879;
        public static final int word_color = 2131100881;
        public static final int word_secondary = 2131100883;
        public static final int xls_active_color = 2131100884;

        private color() {}
    }

    public static final class dimen {
        public static final int pop_item_height = 2131166035;
        public static final int pop_item_width = 2131166036;
        public static final int pop_window_width = 2131166039;
        public static final int search_bar_height = 2131166046;

        private dimen() {}
    }

    public static final class drawable {
        public static final int bottom_menu = 2131231008;
        public static final int bottom_menu_light = 2131231009;
        public static final int clip_circle_left = 2131231032;
        public static final int default_scroll_handle_bottom = 2131231055;
        public static final int default_scroll_handle_left = 2131231056;
        public static final int default_scroll_handle_right = 2131231057;
        public static final int default_scroll_handle_top = 2131231058;
        public static final int file_list_selector = 2131231079;
        public static final int full_screen_bg = 2131231086;
        public static final int highlight_bar_bg = 2131231093;
        public static final int ic_action_search = 2131231097;
        public static final int ic_backwards = 2131231113;
        public static final int ic_bottom_menu = 2131231117;
        public static final int ic_close_white_24dp = 2131231129;
        public static final int ic_continous = 2131231132;
        public static final int ic_copy_text = 2131231134;
        public static final int ic_direction_horizontal = 2131231143;
        public static final int ic_direction_vertical = 2131231144;
        public static final int ic_direction_vetical = 2131231145;
        public static final int ic_draw = 2131231148;
        public static final int ic_equal = 2131231155;
        public static final int ic_forwards = 2131231191;
        public static final int ic_fullscreen = 2131231192;
        public static final int ic_highlight = 2131231199;
        public static final int ic_jump = 2131231202;
        public static final int ic_layout = 2131231207;
        public static final int ic_note = 2131231229;
        public static final int ic_pause = 2131231235;
        public static final int ic_play = 2131231248;
        public static final int ic_ppt_to_pdf = 2131231252;
        public static final int ic_print = 2131231256;
        public static final int ic_rotate = 2131231261;
        public static final int ic_search_gray = 2131231265;
        public static final int ic_slideshow = 2131231266;
        public static final int ic_wp = 2131231292;
        public static final int img = 2131231294;
        public static final int page_number_bg = 2131231394;
        public static final int pop_window_bg = 2131231446;
        public static final int pop_window_bg_light = 2131231447;
        public static final int search_bar_bg = 2131231454;
        public static final int search_bg = 2131231455;
        public static final int sheet_bg = 2131231458;
        public static final int sheet_button = 2131231459;
        public static final int ss_sheetbar_bg = 2131231468;
        public static final int ss_sheetbar_button_focus_left = 2131231469;
        public static final int ss_sheetbar_button_focus_middle = 2131231470;
        public static final int ss_sheetbar_button_focus_right = 2131231471;
        public static final int ss_sheetbar_button_normal_left = 2131231472;
        public static final int ss_sheetbar_button_normal_middle = 2131231473;
        public static final int ss_sheetbar_button_normal_right = 2131231474;
        public static final int ss_sheetbar_button_push_left = 2131231475;
        public static final int ss_sheetbar_button_push_middle = 2131231476;
        public static final int ss_sheetbar_button_push_right = 2131231477;
        public static final int ss_sheetbar_separated_horizontal = 2131231478;
        public static final int ss_sheetbar_shadow_left = 2131231479;
        public static final int ss_sheetbar_shadow_right = 2131231480;
        public static final int tool_bg = 2131231492;
        public static final int toolbar = 2131231493;
        public static final int transparent = 2131231496;

        private drawable() {}
    }

    public static final class id {
        public static final int action_convert_to_picture = 2131361866;
        public static final int action_draw_mode = 2131361871;
        public static final int action_notes = 2131361890;
        public static final int action_page_continous = 2131361892;
        public static final int action_page_jump = 2131361894;
        public static final int action_print = 2131361902;
        public static final int action_quit_draw_mode = 2131361903;
        public static final int action_search = 2131361912;
        public static final int actionbar = 2131361922;
        public static final int adView = 2131361925;
        public static final int backwards = 2131362047;
        public static final int bottom_menu_container = 2131362071;
        public static final int close = 2131362134;
        public static final int container = 2131362163;
        public static final int forwards = 2131362312;
        public static final int full_screen = 2131362317;
        public static final int main_root = 2131362434;
        public static final int menu_list = 2131362484;
        public static final int play = 2131362629;
        public static final int play_bar = 2131362630;
        public static final int play_bar_root = 2131362631;
        public static final int pop_window_root = 2131362633;
        public static final int rotate = 2131362683;
        public static final int scroll_direction_horizontal = 2131362705;
        public static final int scroll_direction_vertical = 2131362706;
        public static final int seach_bar = 2131362710;
        public static final int search_bar_root = 2131362713;
        public static final int search_container = 2131362717;
        public static final int search_content = 2131362718;
        public static final int search_icon = 2131362721;
        public static final int search_results = 2131362724;
        public static final int semi_left_view = 2131362748;
        public static final int sys_bottom_menu = 2131362843;
        public static final int sys_copy_text = 2131362844;
        public static final int sys_menu_fullsreen = 2131362845;
        public static final int sys_menu_highlight = 2131362846;
        public static final int sys_menu_rotate = 2131362847;
        public static final int sys_menu_search = 2131362848;
        public static final int sys_menu_slide_show = 2131362849;
        public static final int sys_notes = 2131362850;
        public static final int sys_ppt_view_mode = 2131362851;
        public static final int sys_view_mode = 2131362852;
        public static final int title = 2131362899;
        public static final int toolbar = 2131362906;

        private id() {}
    }

    public static final class layout {
        public static final int activity_office = 2131558453;
        public static final int fragment_bottom = 2131558533;
        public static final int play_top_bar = 2131558677;
        public static final int pop_page_layout = 2131558679;
        public static final int search_top_bar = 2131558682;
        public static final int select_dialog_singlechoice = 2131558685;

        private layout() {}
    }

    public static final class menu {
        public static final int sys_menu = 2131689482;

        private menu() {}
    }

    public static final class string {
        public static final int app_searchbar_backward = 2132017264;
        public static final int app_searchbar_failed = 2132017265;
        public static final int app_searchbar_find = 2132017266;
        public static final int app_searchbar_forward = 2132017267;
        public static final int app_searchbar_reachedBegin = 2132017268;
        public static final int app_searchbar_reachedEnd = 2132017269;
        public static final int app_toolsbar_approve = 2132017270;
        public static final int app_toolsbar_back = 2132017271;
        public static final int app_toolsbar_color = 2132017272;
        public static final int app_toolsbar_draw = 2132017273;
        public static final int app_toolsbar_eraser = 2132017274;
        public static final int app_toolsbar_eraser_check = 2132017275;
        public static final int app_toolsbar_find = 2132017276;
        public static final int app_toolsbar_generated_picture = 2132017277;
        public static final int app_toolsbar_hyperlink = 2132017278;
        public static final int app_toolsbar_internet_search = 2132017279;
        public static final int app_toolsbar_pen = 2132017280;
        public static final int app_toolsbar_pen_check = 2132017281;
        public static final int app_toolsbar_read = 2132017282;
        public static final int app_toolsbar_share = 2132017283;
        public static final int content_not_found = 2132017405;
        public static final int continus = 2132017406;
        public static final int copy_to_clipboard = 2132017412;
        public static final int current_page_no_notes = 2132017428;
        public static final int dialog_ascending = 2132017449;
        public static final int dialog_create_folder_error = 2132017450;
        public static final int dialog_delete_file = 2132017451;
        public static final int dialog_descending = 2132017452;
        public static final int dialog_encoding_title = 2132017453;
        public static final int dialog_error_title = 2132017454;
        public static final int dialog_file_name = 2132017455;
        public static final int dialog_file_rename_error = 2132017456;
        public static final int dialog_folder_name = 2132017457;
        public static final int dialog_format_error = 2132017458;
        public static final int dialog_insufficient_memory = 2132017459;
        public static final int dialog_move_file_error = 2132017460;
        public static final int dialog_name_error = 2132017461;
        public static final int dialog_old_document = 2132017462;
        public static final int dialog_overwrite_file = 2132017463;
        public static final int dialog_parse_error = 2132017464;
        public static final int dialog_rtf_file = 2132017465;
        public static final int dialog_system_crash_error = 2132017466;
        public static final int double_page = 2132017471;
        public static final int file_message_empty_directory = 2132017540;
        public static final int file_toolsbar_copy = 2132017546;
        public static final int file_toolsbar_create_folder = 2132017547;
        public static final int file_toolsbar_cut = 2132017548;
        public static final int file_toolsbar_delete = 2132017549;
        public static final int file_toolsbar_mark_star = 2132017550;
        public static final int file_toolsbar_paste = 2132017551;
        public static final int file_toolsbar_print = 2132017552;
        public static final int file_toolsbar_rename = 2132017553;
        public static final int file_toolsbar_share = 2132017554;
        public static final int file_toolsbar_sort = 2132017555;
        public static final int file_toolsbar_unmark_star = 2132017556;
        public static final int horizontal = 2132017606;
        public static final int jump = 2132017638;
        public static final int page_layout = 2132017811;
        public static final int page_transition = 2132017815;
        public static final int pg_slideshow = 2132017852;
        public static final int pg_slideshow_pagedown = 2132017853;
        public static final int pg_slideshow_pageup = 2132017854;
        public static final int pg_toolsbar_note = 2132017855;
        public static final int ppt_to_pdf = 2132017865;
        public static final int print = 2132017866;
        public static final int scroll_direction = 2132017926;
        public static final int search_begin = 2132017928;
        public static final int search_end = 2132017929;
        public static final int single_page = 2132017956;
        public static final int ss_toolsbar_sheet_switch = 2132017995;
        public static final int sys_button_cancel = 2132018007;
        public static final int sys_button_local_storage = 2132018008;
        public static final int sys_button_mark_files = 2132018009;
        public static final int sys_button_memory_card = 2132018010;
        public static final int sys_button_ok = 2132018011;
        public static final int sys_button_recently_files = 2132018012;
        public static final int sys_button_search = 2132018013;
        public static final int sys_copy_text = 2132018014;
        public static final int sys_generate_picture = 2132018015;
        public static final int sys_menu_about = 2132018016;
        public static final int sys_menu_account = 2132018017;
        public static final int sys_menu_draw = 2132018018;
        public static final int sys_menu_help = 2132018019;
        public static final int sys_menu_no_draw = 2132018020;
        public static final int sys_menu_settings = 2132018021;
        public static final int sys_name = 2132018022;
        public static final int sys_no_match = 2132018023;
        public static final int sys_progress_message_loading = 2132018024;
        public static final int sys_search_hint = 2132018025;
        public static final int sys_select_text = 2132018026;
        public static final int sys_share_title = 2132018027;
        public static final int sys_slide_full = 2132018028;
        public static final int sys_slide_show = 2132018029;
        public static final int sys_view_mode = 2132018030;
        public static final int vertical = 2132018064;
        public static final int wp_toolsbar_print_mode = 2132018083;
        public static final int wp_toolsbar_select_text = 2132018084;
        public static final int wp_toolsbar_switch_view = 2132018085;

        private string() {}
    }

    public static final class style {
        public static final int AppTheme_Excel = 2132082738;
        public static final int AppTheme_PPT = 2132082743;
        public static final int AppTheme_Txt = 2132082746;
        public static final int AppTheme_Word = 2132082747;
        public static final int LightActionBarItems = 2132083031;
        public static final int PopMenuItemStyle = 2132083085;
        public static final int Theme_OfficeDemo = 2132083388;
        public static final int Theme_OfficeDemo_AppBarOverlay = 2132083389;
        public static final int Theme_OfficeDemo_NoActionBar = 2132083391;
        public static final int Theme_OfficeDemo_PopupOverlay = 2132083392;
        public static final int title_background_drawable_horizontal = 2132083927;
        public static final int title_background_drawable_vertical = 2132083928;
        public static final int title_background_horizontal = 2132083929;
        public static final int title_background_vertical = 2132083930;

        private style() {}
    }

    public static final class xml {
        public static final int searchable = 2132213762;

        private xml() {}
    }
}
