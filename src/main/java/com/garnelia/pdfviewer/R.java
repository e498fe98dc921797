package com.garnelia.pdfviewer;

public final class R {
  public static final class anim {
    private anim() {}

    public static final int fade_in = 2130771997;

    public static final int fade_out = 2130771999;

    public static final int slide_in = 2130772021;

    public static final int slide_out = 2130772022;
  }

  public static final class array {
    private array() {}

    public static final int language_key = 2130903049;

    public static final int language_value = 2130903050;

    public static final int switch_pure_theme_value = 2130903073;

    public static final int switch_value = 2130903074;

    public static final int sync_value = 2130903075;
  }

  public static final class attr {
    private attr() {}

    public static final int bottom_nav_default = 2130968750;

    public static final int dividerColor = 2130969004;

    public static final int iconColor = 2130969228;

    public static final int iconPrimaryColor = 2130969232;

    public static final int menuIconColor = 2130969541;
  }

  public static final class color {
    private color() {}

    public static final int all_file_color = 2131099691;

    public static final int alpha_cyan = 2131099694;

    public static final int alpha_dark_primary = 2131099695;

    public static final int alpha_light_gray = 2131099696;

    public static final int black = 2131099728;

    public static final int blue = 2131099729;

    public static final int bottom_nav_color = 2131099730;

    public static final int card_bg_dark = 2131099759;

    public static final int compress_pdf = 2131099788;

    public static final int create_pdf = 2131099789;

    public static final int cyan = 2131099790;

    public static final int cyan_secondary = 2131099792;

    public static final int dark_accent = 2131099793;

    public static final int dark_card_bg = 2131099794;

    public static final int dark_color_secondary = 2131099795;

    public static final int dark_gray = 2131099796;

    public static final int dark_icon_color = 2131099797;

    public static final int dark_primary_color = 2131099799;

    public static final int dcdcdc = 2131099801;

    public static final int divider_color = 2131099844;

    public static final int edit_pdf = 2131099869;

    public static final int edit_photo = 2131099870;

    public static final int excel_color = 2131099873;

    public static final int extract_pdf = 2131099874;

    public static final int folder_color = 2131099875;

    public static final int gray = 2131099878;

    public static final int green = 2131099879;

    public static final int green_secondary = 2131099880;

    public static final int ic_launcher_background = 2131099887;

    public static final int light_card_bg = 2131099898;

    public static final int light_gray = 2131099899;

    public static final int merge_pdf = 2131100736;

    public static final int nav_bar_color = 2131100792;

    public static final int page_bg_color = 2131100795;

    public static final int pdf_secondary = 2131100797;

    public static final int pink = 2131100798;

    public static final int ppt_secondary = 2131100799;

    public static final int primary_text_color = 2131100806;

    public static final int purple = 2131100811;

    public static final int purple_200 = 2131100812;

    public static final int purple_500 = 2131100813;

    public static final int purple_700 = 2131100814;

    public static final int purple_zip = 2131100815;

    public static final int red = 2131100817;

    public static final int revert_pdf = 2131100818;

    public static final int signature_color = 2131100832;

    public static final int split_pdf = 2131100833;

    public static final int teal_200 = 2131100841;

    public static final int teal_700 = 2131100842;

    public static final int title_color = 2131100843;

    public static final int txt_color = 2131100847;

    public static final int white = 2131100876;

    public static final int window_bg_color = 2131100879;

    public static final int word_color = 2131100881;

    public static final int word_color_dark = 2131100882;

    public static final int word_secondary = 2131100883;
  }

  public static final class dimen {
    private dimen() {}

    public static final int activity_horizontal_margin = 2131165265;

    public static final int activity_vertical_margin = 2131165267;

    public static final int border_width = 2131165324;

    public static final int button_height = 2131165329;

    public static final int card_margin_half_left = 2131165334;

    public static final int card_margin_left = 2131165335;

    public static final int card_margin_top = 2131165336;

    public static final int card_radius = 2131165337;

    public static final int content_padding = 2131165355;

    public static final int dot_width = 2131165409;

    public static final int fab_margin = 2131165414;

    public static final int indicator_bottom_margin = 2131165439;

    public static final int main_card_radius = 2131165740;

    public static final int menu_height = 2131165814;

    public static final int menu_icon_size = 2131165815;

    public static final int menu_title_width = 2131165816;

    public static final int nav_header_height = 2131166014;

    public static final int nav_header_vertical_spacing = 2131166015;

    public static final int pdf_corner = 2131166033;

    public static final int pop_divier_height = 2131166034;

    public static final int pop_item_height = 2131166035;

    public static final int pop_item_width = 2131166036;

    public static final int pop_menu_radius = 2131166037;

    public static final int pop_window_middle_width = 2131166038;

    public static final int pop_window_width = 2131166039;

    public static final int premium_bigger_text = 2131166040;

    public static final int premium_margin = 2131166041;

    public static final int premium_margin_start = 2131166042;

    public static final int premium_text = 2131166043;

    public static final int settings_app_icon = 2131166047;
  }

  public static final class drawable {
    private drawable() {}

    public static final int app_icon = 2131230910;

    public static final int bg = 2131231002;

    public static final int black_container = 2131231004;

    public static final int blue_radius = 2131231006;

    public static final int border_line = 2131231007;

    public static final int bottom_menu = 2131231008;

    public static final int bottom_menu_light = 2131231009;

    public static final int brush_color = 2131231015;

    public static final int camerasdk_edit_control = 2131231026;

    public static final int camerasdk_edit_del = 2131231027;

    public static final int circle_btn_bg = 2131231029;

    public static final int circle_container = 2131231030;

    public static final int circle_container_disabled = 2131231031;

    public static final int dash_line = 2131231054;

    public static final int delete_selector = 2131231059;

    public static final int dialog_bg = 2131231065;

    public static final int divider_line = 2131231066;

    public static final int divider_line_one_dp = 2131231067;

    public static final int favorite_selector = 2131231075;

    public static final int file_icon_border = 2131231078;

    public static final int ic_aabbbcc = 2131231096;

    public static final int ic_action_search_black = 2131231098;

    public static final int ic_action_search_white = 2131231099;

    public static final int ic_add = 2131231100;

    public static final int ic_add_image = 2131231101;

    public static final int ic_add_page = 2131231102;

    public static final int ic_add_password = 2131231103;

    public static final int ic_all_file_icon = 2131231105;

    public static final int ic_all_files = 2131231106;

    public static final int ic_arrow_left_vector = 2131231110;

    public static final int ic_arrow_right = 2131231111;

    public static final int ic_bookmark = 2131231115;

    public static final int ic_border = 2131231116;

    public static final int ic_bottom_menu = 2131231117;

    public static final int ic_checkbox_checked = 2131231121;

    public static final int ic_checkbox_default = 2131231122;

    public static final int ic_close_circle = 2131231128;

    public static final int ic_compress = 2131231131;

    public static final int ic_continous = 2131231132;

    public static final int ic_convert = 2131231133;

    public static final int ic_copy_text = 2131231134;

    public static final int ic_crop_space = 2131231136;

    public static final int ic_darkmode = 2131231137;

    public static final int ic_dashboard_black_24dp = 2131231138;

    public static final int ic_delete = 2131231139;

    public static final int ic_delete_pressed = 2131231140;

    public static final int ic_deleteline = 2131231141;

    public static final int ic_details = 2131231142;

    public static final int ic_direction_horizontal = 2131231143;

    public static final int ic_direction_vertical = 2131231144;

    public static final int ic_dots_vertical = 2131231146;

    public static final int ic_double_page = 2131231147;

    public static final int ic_edit_pdf = 2131231149;

    public static final int ic_edit_tools = 2131231150;

    public static final int ic_empty = 2131231151;

    public static final int ic_encrypt_png = 2131231154;

    public static final int ic_eraser = 2131231156;

    public static final int ic_excel = 2131231157;

    public static final int ic_excel_icon = 2131231158;

    public static final int ic_export = 2131231159;

    public static final int ic_export_images = 2131231160;

    public static final int ic_export_img = 2131231161;

    public static final int ic_export_pdf = 2131231162;

    public static final int ic_export_txt = 2131231163;

    public static final int ic_favorite = 2131231164;

    public static final int ic_favorite_main = 2131231165;

    public static final int ic_feedback = 2131231167;

    public static final int ic_folder = 2131231188;

    public static final int ic_folder_icon = 2131231189;

    public static final int ic_gallery = 2131231193;

    public static final int ic_goto = 2131231195;

    public static final int ic_gray_close = 2131231196;

    public static final int ic_gridview = 2131231197;

    public static final int ic_highlight = 2131231199;

    public static final int ic_home_black_24dp = 2131231200;

    public static final int ic_image_scale = 2131231201;

    public static final int ic_jump = 2131231202;

    public static final int ic_language = 2131231204;

    public static final int ic_launcher_background = 2131231205;

    public static final int ic_launcher_foreground = 2131231206;

    public static final int ic_layout = 2131231207;

    public static final int ic_list = 2131231208;

    public static final int ic_listview = 2131231209;

    public static final int ic_lock_black_24dp = 2131231210;

    public static final int ic_lockfile = 2131231211;

    public static final int ic_main = 2131231215;

    public static final int ic_margin = 2131231216;

    public static final int ic_menu_camera = 2131231217;

    public static final int ic_menu_gallery = 2131231218;

    public static final int ic_menu_slideshow = 2131231219;

    public static final int ic_merge = 2131231220;

    public static final int ic_multi_select = 2131231226;

    public static final int ic_night_mode = 2131231228;

    public static final int ic_notifications_black_24dp = 2131231230;

    public static final int ic_outline = 2131231231;

    public static final int ic_page_color = 2131231232;

    public static final int ic_page_size = 2131231233;

    public static final int ic_password_black = 2131231234;

    public static final int ic_pdf = 2131231236;

    public static final int ic_pdf_delete = 2131231237;

    public static final int ic_pdf_icon = 2131231238;

    public static final int ic_pdf_notes = 2131231239;

    public static final int ic_pdf_rotate = 2131231240;

    public static final int ic_pdf_scale = 2131231241;

    public static final int ic_pdf_sign = 2131231242;

    public static final int ic_pdf_tools = 2131231243;

    public static final int ic_photo_edit = 2131231245;

    public static final int ic_photo_editer = 2131231246;

    public static final int ic_pie = 2131231247;

    public static final int ic_ppt = 2131231250;

    public static final int ic_ppt_icon = 2131231251;

    public static final int ic_print = 2131231256;

    public static final int ic_pure_theme = 2131231257;

    public static final int ic_recent = 2131231258;

    public static final int ic_remove_password = 2131231259;

    public static final int ic_revert = 2131231260;

    public static final int ic_rotate = 2131231261;

    public static final int ic_rotate_pdf = 2131231262;

    public static final int ic_save_circle = 2131231263;

    public static final int ic_small_notification = 2131231267;

    public static final int ic_sort = 2131231268;

    public static final int ic_sort_aec = 2131231269;

    public static final int ic_sort_desend = 2131231271;

    public static final int ic_sort_list = 2131231273;

    public static final int ic_star = 2131231274;

    public static final int ic_sync = 2131231278;

    public static final int ic_tag = 2131231279;

    public static final int ic_text = 2131231280;

    public static final int ic_toolbox_icon = 2131231281;

    public static final int ic_txt_icon = 2131231282;

    public static final int ic_underline = 2131231283;

    public static final int ic_unfavorite = 2131231284;

    public static final int ic_unzip = 2131231285;

    public static final int ic_vi = 2131231286;

    public static final int ic_vip_logo = 2131231288;

    public static final int ic_watermark = 2131231289;

    public static final int ic_word = 2131231290;

    public static final int ic_word_icon = 2131231291;

    public static final int ic_zip = 2131231293;

    public static final int indicator_drawable = 2131231296;

    public static final int item_grid_divider = 2131231300;

    public static final int md_item_selected = 2131231330;

    public static final int md_item_selector_dark = 2131231333;

    public static final int operate_area = 2131231390;

    public static final int page_number_bg = 2131231394;

    public static final int pdf = 2131231396;

    public static final int pdf_bg_1 = 2131231397;

    public static final int place_holder = 2131231444;

    public static final int place_holder_no_cornder = 2131231445;

    public static final int pop_window_bg = 2131231446;

    public static final int pop_window_bg_light = 2131231447;

    public static final int popup_bg = 2131231448;

    public static final int progressbar_drawable = 2131231451;

    public static final int rect_corner = 2131231452;

    public static final int shadow_bg = 2131231456;

    public static final int side_nav_bar = 2131231460;

    public static final int sign_size_big = 2131231463;

    public static final int sign_size_middle = 2131231464;

    public static final int sign_size_small = 2131231465;

    public static final int toolbar = 2131231493;

    public static final int transparent = 2131231496;

    public static final int white_container = 2131231521;
  }

  public static final class id {
    private id() {}

    public static final int action_add = 2131361849;

    public static final int action_add_highlight = 2131361850;

    public static final int action_add_image = 2131361851;

    public static final int action_add_margins = 2131361852;

    public static final int action_add_password = 2131361853;

    public static final int action_add_watermark = 2131361854;

    public static final int action_bar = 2131361855;

    public static final int action_border_width = 2131361862;

    public static final int action_compress_pdf = 2131361863;

    public static final int action_copy_text = 2131361867;

    public static final int action_convert_to_pdf = 2131362973;
    public static final int action_create_pdf = 2131361868;

    public static final int action_crop_white_space = 2131361869;

    public static final int action_edit_image = 2131361872;

    public static final int action_edit_pdf = 2131361873;

    public static final int action_extract_image = 2131361874;

    public static final int action_extract_txt = 2131361875;

    public static final int action_favorite = 2131361876;

    public static final int action_fullscreen = 2131361877;

    public static final int action_go_to = 2131361878;

    public static final int action_image_compression = 2131361880;

    public static final int action_layout = 2131361881;

    public static final int action_merge_pdf = 2131361884;

    public static final int action_name_desc = 2131361888;

    public static final int action_nightmode = 2131361889;

    public static final int action_page_color = 2131361891;

    public static final int action_page_continous = 2131361892;

    public static final int action_page_double = 2131361893;

    public static final int action_page_jump = 2131361894;

    public static final int action_page_numbers = 2131361895;

    public static final int action_page_single = 2131361896;

    public static final int action_page_size = 2131361897;

    public static final int action_password = 2131361898;

    public static final int action_pdf = 2131361899;

    public static final int action_pdf_details = 2131361900;

    public static final int action_pdf_sign = 2131361901;

    public static final int action_print = 2131361902;

    public static final int action_remove_highlight = 2131361904;

    public static final int action_remove_password = 2131361905;

    public static final int action_revert_pdf = 2131361906;

    public static final int action_rotate = 2131361907;

    public static final int action_save = 2131361908;

    public static final int action_save_2 = 2131361909;

    public static final int action_save_text = 2131361910;

    public static final int action_scale_type = 2131361911;

    public static final int action_search = 2131361912;

    public static final int action_settings = 2131361913;

    public static final int action_split_pdf = 2131361915;

    public static final int action_unzip = 2131361917;

    public static final int action_view_mode = 2131361918;

    public static final int action_vip = 2131361919;

    public static final int action_white_search = 2131361920;

    public static final int action_zip_to_pdf = 2131361921;

    public static final int actionbar = 2131361922;

    public static final int ad_button = 2131361926;

    public static final int ad_container = 2131361927;

    public static final int ad_description = 2131361930;

    public static final int ad_icon = 2131361931;

    public static final int ad_include = 2131361932;

    public static final int ad_media_view = 2131361933;

    public static final int ad_tips = 2131361935;

    public static final int ad_title = 2131361936;

    public static final int add_watermark = 2131361939;

    public static final int agree_privacy = 2131361944;

    public static final int allow_permission = 2131361994;

    public static final int alphaSlideBar = 2131361995;

    public static final int app_icon = 2131362007;

    public static final int app_info = 2131362008;

    public static final int app_name = 2131362009;

    public static final int appbar = 2131362012;

    public static final int arrow = 2131362032;

    public static final int author = 2131362037;

    public static final int author_container = 2131362038;

    public static final int author_title = 2131362039;

    public static final int auto = 2131362040;

    public static final int backwards = 2131362047;

    public static final int bar_color = 2131362052;

    public static final int bar_exit = 2131362053;

    public static final int bottom = 2131362062;

    public static final int bottom_ad_container = 2131362065;

    public static final int bottom_container = 2131362068;

    public static final int bottom_menu_container = 2131362071;

    public static final int brightnessSlide = 2131362079;

    public static final int brush_black = 2131362088;

    public static final int brush_blue = 2131362089;

    public static final int brush_red = 2131362090;

    public static final int brush_size_big = 2131362091;

    public static final int brush_size_middle = 2131362092;

    public static final int brush_size_small = 2131362093;

    public static final int btn_favorite = 2131362094;

    public static final int cancel = 2131362103;

    public static final int cb_all_page = 2131362107;

    public static final int cb_insert_image = 2131362108;

    public static final int check_status = 2131362118;

    public static final int choose_watermark_font_family = 2131362122;

    public static final int choose_watermark_style = 2131362123;

    public static final int clear = 2131362128;

    public static final int clear_highlight = 2131362129;

    public static final int close = 2131362134;

    public static final int colorPickerView = 2131362137;

    public static final int confirm = 2131362159;

    public static final int container = 2131362163;

    public static final int content = 2131362164;

    public static final int copy_text = 2131362173;

    public static final int count_container = 2131362175;

    public static final int count_title = 2131362176;

    public static final int cover = 2131362178;

    public static final int cover_container = 2131362179;

    public static final int cropped_image_view = 2131362182;

    public static final int data_list = 2131362189;

    public static final int delete = 2131362199;

    public static final int divider_color = 2131362218;

    public static final int document_info = 2131362219;

    public static final int dots_indicator = 2131362220;

    public static final int edit = 2131362238;

    public static final int empty_content = 2131362245;

    public static final int empty_view = 2131362247;

    public static final int encryption = 2131362249;

    public static final int encryption_container = 2131362250;

    public static final int encryption_title = 2131362251;

    public static final int end = 2131362252;

    public static final int enter_watermark_font_size = 2131362258;

    public static final int export = 2131362271;

    public static final int fiften = 2131362276;

    public static final int file_count = 2131362277;

    public static final int file_date = 2131362278;

    public static final int file_info_container = 2131362279;

    public static final int file_list = 2131362280;

    public static final int file_lock = 2131362281;

    public static final int file_name = 2131362282;

    public static final int file_path = 2131362283;

    public static final int file_path_title = 2131362284;

    public static final int file_size = 2131362285;

    public static final int file_type_count = 2131362286;

    public static final int file_type_name = 2131362287;

    public static final int five = 2131362299;

    public static final int folder_container = 2131362306;

    public static final int folder_list = 2131362307;

    public static final int format = 2131362309;

    public static final int format_container = 2131362310;

    public static final int format_title = 2131362311;

    public static final int forwards = 2131362312;

    public static final int fragment_container = 2131362313;

    public static final int gif_view = 2131362322;

    public static final int gif_view_frame = 2131362323;

    public static final int grant_button = 2131362327;

    public static final int guide_line = 2131362335;

    public static final int guide_vertical_line = 2131362336;

    public static final int header = 2131362338;

    public static final int header_container = 2131362339;

    public static final int header_title = 2131362340;

    public static final int highlight_bar = 2131362344;

    public static final int highlight_bar_root = 2131362345;

    public static final int highlight_basic = 2131362346;

    public static final int highlight_status = 2131362347;

    public static final int hightlight_clear = 2131362348;

    public static final int hightlight_deletline = 2131362349;

    public static final int hightlight_underline = 2131362350;

    public static final int icon = 2131362357;

    public static final int icon_container = 2131362358;

    public static final int image = 2131362364;

    public static final int image_view = 2131362366;

    public static final int info = 2131362380;

    public static final int info_divider = 2131362381;

    public static final int item_card = 2131362391;

    public static final int item_info = 2131362393;

    public static final int layout_document = 2131362402;

    public static final int limit_price = 2131362412;

    public static final int list = 2131362418;

    public static final int listview = 2131362422;

    public static final int main_card = 2131362430;

    public static final int main_grid_list = 2131362432;

    public static final int main_refresh = 2131362433;

    public static final int markdown = 2131362435;

    public static final int media_view = 2131362480;

    public static final int menu_list = 2131362484;

    public static final int merge_order_icon = 2131362486;

    public static final int mobile_navigation2 = 2131362491;

    public static final int more_options = 2131362499;

    public static final int name = 2131362529;

    public static final int name_title = 2131362530;

    public static final int native_ad_card = 2131362531;

    public static final int native_ad_view = 2131362532;

    public static final int nav_host_fragment_activity_main2 = 2131362537;

    public static final int nav_list_home = 2131362539;

    public static final int nav_view = 2131362540;

    public static final int navigation_dashboard = 2131362547;

    public static final int navigation_home = 2131362549;

    public static final int navigation_notifications = 2131362550;

    public static final int next_button = 2131362555;

    public static final int page_count = 2131362581;

    public static final int page_number = 2131362585;

    public static final int page_number_tv = 2131362586;

    public static final int path = 2131362609;

    public static final int pdf_container = 2131362611;

    public static final int pdf_edit_menu = 2131362612;

    public static final int pdf_image = 2131362613;

    public static final int pdf_left_list = 2131362614;

    public static final int pdf_left_menu = 2131362615;

    public static final int pdf_reader = 2131362616;

    public static final int pdf_view = 2131362617;

    public static final int percent = 2131362620;

    public static final int pie = 2131362624;

    public static final int pie_image = 2131362625;

    public static final int pop_window_root = 2131362633;

    public static final int price = 2131362639;

    public static final int progress_bar = 2131362643;

    public static final int radio_button = 2131362650;

    public static final int read = 2131362657;

    public static final int refresh_layout = 2131362664;

    public static final int rename = 2131362665;

    public static final int root = 2131362680;

    public static final int root_folder = 2131362681;

    public static final int root_folder_container = 2131362682;

    public static final int save = 2131362691;

    public static final int save_watermark = 2131362695;

    public static final int scroll_direction_horizontal = 2131362705;

    public static final int scroll_direction_vertical = 2131362706;

    public static final int scrollview = 2131362709;

    public static final int search_bar = 2131362712;

    public static final int search_bar_root = 2131362713;

    public static final int search_container = 2131362717;

    public static final int search_content = 2131362718;

    public static final int search_icon = 2131362721;

    public static final int search_results = 2131362724;

    public static final int search_view_layout = 2131362733;

    public static final int settings_container = 2131362751;

    public static final int settings_content = 2131362752;

    public static final int share = 2131362753;

    public static final int share_divider = 2131362754;

    public static final int shimmer_layout = 2131362757;

    public static final int sign_size = 2131362764;

    public static final int signature_color = 2131362765;

    public static final int signature_image = 2131362766;

    public static final int signature_main = 2131362767;

    public static final int signature_pad = 2131362768;

    public static final int size = 2131362771;

    public static final int size_title = 2131362772;

    public static final int slogan = 2131362778;

    public static final int start = 2131362823;

    public static final int sub_title = 2131362837;

    public static final int summary = 2131362840;

    public static final int tab_layout = 2131362855;

    public static final int tabs = 2131362856;

    public static final int ten = 2131362870;

    public static final int text = 2131362871;

    public static final int text_dashboard = 2131362879;

    public static final int text_gallery = 2131362880;

    public static final int text_notifications = 2131362884;

    public static final int text_slideshow = 2131362885;

    public static final int title = 2131362899;

    public static final int title_container = 2131362901;

    public static final int title_title = 2131362904;

    public static final int toolbar = 2131362906;

    public static final int top = 2131362908;

    public static final int turn_on_animation = 2131362922;

    public static final int txtAppName = 2131362931;

    public static final int unzip = 2131362939;

    public static final int version = 2131362943;

    public static final int view = 2131362949;

    public static final int viewPager = 2131362950;

    public static final int view_pager = 2131362953;

    public static final int vip = 2131362959;

    public static final int watermarkFontFamily = 2131362964;

    public static final int watermarkFontSize = 2131362965;

    public static final int watermarkStyle = 2131362966;

    public static final int watermark_edittext = 2131362967;

    public static final int watermark_layout = 2131362968;

    public static final int widget = 2131362972;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_archives = 2131558445;

    public static final int activity_container = 2131558446;

    public static final int activity_folders = 2131558447;

    public static final int activity_main2 = 2131558448;

    public static final int activity_media = 2131558450;

    public static final int activity_officemain = 2131558454;

    public static final int activity_pdf = 2131558455;

    public static final int activity_pdf_drawer = 2131558456;

    public static final int activity_pdf_images = 2131558457;

    public static final int activity_premium = 2131558459;

    public static final int activity_scanner = 2131558460;

    public static final int activity_signature = 2131558461;

    public static final int activity_splash = 2131558462;

    public static final int activity_webview = 2131558463;

    public static final int ad_item_small_native = 2131558464;

    public static final int ad_native2 = 2131558465;

    public static final int ad_native3 = 2131558466;

    public static final int ad_native4 = 2131558467;

    public static final int ad_native_medium = 2131558468;

    public static final int ad_small_native = 2131558469;

    public static final int app_bar_main = 2131558474;

    public static final int brush_color_list = 2131558494;

    public static final int brush_size = 2131558495;

    public static final int custom_attach_popup = 2131558498;

    public static final int dialog_crop_margin = 2131558519;

    public static final int dialog_grant = 2131558520;

    public static final int dialog_listview = 2131558522;

    public static final int dialog_watermark = 2131558527;

    public static final int empty = 2131558528;

    public static final int folder_attach_popup = 2131558531;

    public static final int fragment_addwatermark = 2131558532;

    public static final int fragment_bottom = 2131558533;

    public static final int fragment_dashboard = 2131558534;

    public static final int fragment_document_info = 2131558535;

    public static final int fragment_extract_text = 2131558536;

    public static final int fragment_file_list = 2131558537;

    public static final int fragment_file_list2 = 2131558538;

    public static final int fragment_gallery = 2131558539;

    public static final int fragment_home = 2131558540;

    public static final int fragment_list_file = 2131558542;

    public static final int fragment_main = 2131558543;

    public static final int fragment_markdown = 2131558544;

    public static final int fragment_notifications = 2131558546;

    public static final int fragment_outline = 2131558547;

    public static final int fragment_pdf = 2131558548;

    public static final int fragment_pdfresult = 2131558549;

    public static final int fragment_photo = 2131558550;

    public static final int fragment_settings = 2131558552;

    public static final int fragment_slideshow = 2131558553;

    public static final int fragment_tools = 2131558554;

    public static final int highlight_bar = 2131558555;

    public static final int item_file = 2131558560;

    public static final int item_grid_file = 2131558561;

    public static final int item_grid_file2 = 2131558562;

    public static final int item_image = 2131558564;

    public static final int item_name = 2131558567;

    public static final int item_outline = 2131558568;

    public static final int item_pdf_grid = 2131558569;

    public static final int item_pdf_grid2 = 2131558570;

    public static final int item_pdf_image = 2131558571;

    public static final int item_pdf_list = 2131558572;

    public static final int item_pdf_tools = 2131558573;

    public static final int item_text = 2131558577;

    public static final int layout_searchview = 2131558579;

    public static final int nav_header_main = 2131558664;

    public static final int pdf_left_layout = 2131558671;

    public static final int pdf_main = 2131558672;

    public static final int pop_list = 2131558678;

    public static final int popup_pdf = 2131558681;

    public static final int search_top_bar = 2131558682;

    public static final int settings_item_view = 2131558688;

    public static final int splash_bottom = 2131558689;

    public static final int zip_attach_popup = 2131558701;
  }

  public static final class menu {
    private menu() {}

    public static final int bottom_nav_menu = 2131689472;

    public static final int file_list_menu = 2131689474;

    public static final int main = 2131689475;

    public static final int menu_archive = 2131689477;

    public static final int menu_bookmarks = 2131689478;

    public static final int menu_images = 2131689479;

    public static final int menu_pdf = 2131689480;

    public static final int search_menu = 2131689481;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 2131755009;

    public static final int ic_launcher_round = 2131755010;
  }

  public static final class navigation {
    private navigation() {}

    public static final int mobile_navigation2 = 2131820544;
  }

  public static final class string {
    private string() {}

    public static final int about = 2132017181;

    public static final int action_extract_text = 2132017182;

    public static final int action_layout = 2132017183;

    public static final int action_night = 2132017184;

    public static final int action_print = 2132017185;

    public static final int action_rotate = 2132017186;

    public static final int action_save = 2132017187;

    public static final int action_save_txt = 2132017188;

    public static final int action_settings = 2132017189;

    public static final int add_highlight = 2132017190;

    public static final int add_image = 2132017191;

    public static final int add_image_to_pdf = 2132017192;

    public static final int add_margins = 2132017193;

    public static final int add_password = 2132017194;

    public static final int add_signature = 2132017195;

    public static final int add_watermark = 2132017197;

    public static final int all_files = 2132017254;

    public static final int all_rights_reserved = 2132017255;

    public static final int allow_access_all_files = 2132017256;

    public static final int allow_manage_all_files = 2132017257;

    public static final int an_error_occurred = 2132017259;

    public static final int animation_turn_on = 2132017261;

    public static final int app_name = 2132017262;

    public static final int app_name_info = 2132017263;

    public static final int apply_all_page = 2132017315;

    public static final int archives = 2132017318;

    public static final int at_least_one_page = 2132017321;

    public static final int auto = 2132017322;

    public static final int auto_scan_storage = 2132017324;

    public static final int billing_error = 2132017327;

    public static final int book_author = 2132017329;

    public static final int book_count = 2132017330;

    public static final int book_encryption = 2132017331;

    public static final int book_format = 2132017332;

    public static final int book_name = 2132017333;

    public static final int book_path = 2132017334;

    public static final int book_size = 2132017335;

    public static final int book_title = 2132017336;

    public static final int border_width = 2132017339;

    public static final int cancel = 2132017362;

    public static final int com_crashlytics_android_build_id = 2132017376;

    public static final int compress_pdf = 2132017399;

    public static final int compress_pdf_info = 2132017400;

    public static final int confirm = 2132017403;

    public static final int continus = 2132017406;

    public static final int convert_to_pdf = 2132017408;

    public static final int convert_to_pdf_info = 2132017409;

    public static final int convert_zip_to_pdf = 2132017410;

    public static final int copy_text = 2132017411;

    public static final int copy_to_clipboard = 2132017412;

    public static final int create_archive = 2132017415;

    public static final int create_folder_failed = 2132017416;

    public static final int create_pdf = 2132017419;

    public static final int create_pdf_info = 2132017420;

    public static final int create_pdf_title = 2132017422;

    public static final int create_signature = 2132017423;

    public static final int crop_white_space = 2132017426;

    public static final int dark_mode = 2132017429;

    public static final int default_web_client_id = 2132017437;

    public static final int delete = 2132017442;

    public static final int delete_file_failed = 2132017444;

    public static final int delete_file_success = 2132017445;

    public static final int delete_highlight_confirm = 2132017446;

    public static final int delete_singature_confirm = 2132017447;

    public static final int document_info = 2132017467;

    public static final int document_view_not_supported = 2132017468;

    public static final int double_page = 2132017471;

    public static final int edit_pdf = 2132017475;

    public static final int edit_pdf_info = 2132017476;

    public static final int edit_with = 2132017477;

    public static final int enable_file_access_permission = 2132017479;

    public static final int enter_password = 2132017484;

    public static final int excel = 2132017509;

    public static final int exported_failed = 2132017513;

    public static final int exported_success = 2132017514;

    public static final int external_storage = 2132017517;

    public static final int extract_images = 2132017518;

    public static final int extract_images_info = 2132017519;

    public static final int extract_text = 2132017520;

    public static final int extract_text_info = 2132017521;

    public static final int failed_add_signature = 2132017527;

    public static final int favorite = 2132017532;

    public static final int feedback = 2132017533;

    public static final int feedback_desc = 2132017534;

    public static final int file_count = 2132017537;

    public static final int file_one_count = 2132017542;

    public static final int find_text = 2132017579;

    public static final int folder_already_exists = 2132017581;

    public static final int folder_name = 2132017582;

    public static final int follow_system = 2132017584;

    public static final int gcm_defaultSenderId = 2132017591;

    public static final int go_to = 2132017592;

    public static final int go_to_page = 2132017593;

    public static final int google_api_key = 2132017595;

    public static final int google_app_id = 2132017596;

    public static final int google_crash_reporting_api_key = 2132017597;

    public static final int google_storage_bucket = 2132017598;

    public static final int grant = 2132017599;

    public static final int highlight = 2132017604;

    public static final int horizontal = 2132017606;

    public static final int image_compress = 2132017608;

    public static final int image_scale_type = 2132017613;

    public static final int image_viewer = 2132017616;

    public static final int info = 2132017622;

    public static final int input = 2132017623;

    public static final int input_page_number = 2132017624;

    public static final int input_password = 2132017625;

    public static final int input_watermark = 2132017626;

    public static final int insert_image = 2132017627;

    public static final int internal_storage = 2132017628;

    public static final int jump = 2132017638;

    public static final int language = 2132017639;

    public static final int library_no_external_storage = 2132017645;

    public static final int library_not_a_directory = 2132017646;

    public static final int library_permission_denied = 2132017647;

    public static final int light_mode_pure_theme = 2132017648;

    public static final int make_zip_failed = 2132017665;

    public static final int make_zip_success = 2132017667;

    public static final int maximum_share_reached = 2132017691;

    public static final int merge_files = 2132017692;

    public static final int merge_files_info = 2132017693;

    public static final int night_mode = 2132017773;

    public static final int no_app_found = 2132017775;

    public static final int no_bookmarks = 2132017776;

    public static final int no_documents = 2132017777;

    public static final int no_highlight_content = 2132017778;

    public static final int no_keywords_found = 2132017779;

    public static final int no_recognizable_text = 2132017780;

    public static final int no_text = 2132017782;

    public static final int not_supported_open_folder = 2132017786;

    public static final int not_supported_rar_v5 = 2132017787;

    public static final int notification_subtitle = 2132017789;

    public static final int notification_title = 2132017790;

    public static final int off = 2132017791;

    public static final int ok = 2132017800;

    public static final int on = 2132017801;

    public static final int open_with = 2132017805;

    public static final int outline = 2132017808;

    public static final int page_color = 2132017810;

    public static final int page_layout = 2132017811;

    public static final int page_numbers = 2132017812;

    public static final int page_size = 2132017813;

    public static final int page_transition = 2132017815;

    public static final int pdf = 2132017825;

    public static final int pdf_bg_color = 2132017827;

    public static final int pdf_page_zoom_50 = 2132017838;

    public static final int photo_edit = 2132017856;

    public static final int photo_edit_desc = 2132017858;

    public static final int ppt = 2132017862;

    public static final int print = 2132017866;

    public static final int privacy_policy = 2132017867;

    public static final int process_pdf = 2132017868;

    public static final int project_id = 2132017870;

    public static final int pulldown_remind = 2132017872;

    public static final int purchased_notification = 2132017873;

    public static final int pure_theme_multicolor = 2132017874;

    public static final int pure_theme_white = 2132017875;

    public static final int rate_app = 2132017880;

    public static final int rate_app_desc = 2132017881;

    public static final int read = 2132017887;

    public static final int remind = 2132017890;

    public static final int remove_all_ads = 2132017891;

    public static final int remove_highlight = 2132017896;

    public static final int remove_password = 2132017901;

    public static final int rename = 2132017902;

    public static final int rename_file_failed = 2132017904;

    public static final int revert_pdf = 2132017907;

    public static final int revert_pdf_info = 2132017908;

    public static final int root_folder = 2132017910;

    public static final int scan_storage = 2132017924;

    public static final int scan_storage_release = 2132017925;

    public static final int scroll_direction = 2132017926;

    public static final int search = 2132017927;

    public static final int search_hint = 2132017930;

    public static final int select_text = 2132017938;

    public static final int settings = 2132017944;

    public static final int share = 2132017947;

    public static final int share_via = 2132017951;

    public static final int single_page = 2132017956;

    public static final int slogan = 2132017957;

    public static final int sort = 2132017966;

    public static final int sort_asc_by_file_size = 2132017967;

    public static final int sort_asc_by_name = 2132017968;

    public static final int sort_asc_by_update = 2132017969;

    public static final int sort_desc_by_file_size = 2132017970;

    public static final int sort_desc_by_name = 2132017971;

    public static final int sort_desc_by_update = 2132017972;

    public static final int split_pdf = 2132017976;

    public static final int split_pdf_Info = 2132017977;

    public static final int start_now = 2132017997;

    public static final int start_privacy_summary = 2132017998;

    public static final int start_scan_storage = 2132017999;

    public static final int storage = 2132018001;

    public static final int subscribe = 2132018005;

    public static final int text = 2132018035;

    public static final int title_favorite = 2132018040;

    public static final int title_home = 2132018041;

    public static final int title_recent = 2132018042;

    public static final int tools = 2132018043;

    public static final int unknown = 2132018056;

    public static final int unknown_error_occurred = 2132018057;

    public static final int unlock_premium_feature = 2132018058;

    public static final int unzip = 2132018059;

    public static final int unzip_failed = 2132018060;

    public static final int unzip_success = 2132018061;

    public static final int unzip_to_folder = 2132018062;

    public static final int vertical = 2132018064;

    public static final int view_pdf = 2132018068;

    public static final int vip = 2132018070;

    public static final int watermark = 2132018073;

    public static final int watermark_color_Picker = 2132018075;

    public static final int watermark_remind = 2132018078;

    public static final int word = 2132018080;

    public static final int zip_viewer = 2132018097;
  }

  public static final class style {
    private style() {}

    public static final int AppBottomSheetDialogTheme = 2132082699;

    public static final int AppModalStyle = 2132082733;

    public static final int AppTheme_Amber_1000 = 2132082734;

    public static final int AppTheme_Amber_900 = 2132082735;

    public static final int AppTheme_ArchiveTheme = 2132082736;

    public static final int AppTheme_Cyan = 2132082737;

    public static final int AppTheme_FolderTheme = 2132082739;

    public static final int AppTheme_Green_700 = 2132082740;

    public static final int AppTheme_Grey_700_core = 2132082741;

    public static final int AppTheme_NoActionBar_SplashTheme = 2132082742;

    public static final int AppTheme_Purple_700 = 2132082744;

    public static final int AppTheme_Transparent = 2132082745;

    public static final int AppTheme_Word = 2132082747;

    public static final int CustomPopupMenu = 2132083025;

    public static final int DocumentTheme = 2132083029;

    public static final int LightActionBarItems = 2132083031;

    public static final int MaterialAlertDialogText = 2132083066;

    public static final int PopMenuItemStyle = 2132083085;

    public static final int PopMenuTextStyle = 2132083086;

    public static final int PopupMenuText = 2132083089;

    public static final int SearchViewTheme = 2132083107;

    public static final int Theme_MyApp_Dialog_Alert = 2132083387;

    public static final int Theme_OfficeDemo = 2132083388;

    public static final int Theme_OfficeDemo_AppBarOverlay = 2132083389;

    public static final int Theme_OfficeDemo_AppBarOverlay2 = 2132083390;

    public static final int Theme_OfficeDemo_NoActionBar = 2132083391;

    public static final int Theme_OfficeDemo_PopupOverlay = 2132083392;

    public static final int Theme_OfficeDemo_PopupOverlay2 = 2132083393;

    public static final int Theme_White_AppBarOverlay = 2132083400;

    public static final int Theme_White_PopupOverlay = 2132083401;

    public static final int ToolbarTheme = 2132083515;

    public static final int menu_labels_style = 2132083926;
  }

  public static final class xml {
    private xml() {}

    public static final int provider_paths = 2132213761;
  }
}
