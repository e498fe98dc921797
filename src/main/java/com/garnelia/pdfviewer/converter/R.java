package com.garnelia.pdfviewer.converter;

public final class R {

    public static final class array {
        public static final int array_dot_active = 2130903042;
        public static final int array_dot_inactive = 2130903043;
        public static final int array_page_sizes_a0_b10 = 2130903044;
        public static final int array_page_sizes_b0_b10 = 2130903045;
        public static final int fontStyles = 2130903048;

        private array() {
        }
    }

    public static final class color {
        public static final int alpha_cyan = 2131099694;
        public static final int alpha_dark_primary = 2131099695;
        public static final int black = 2131099728;
        public static final int colorAccent = 2131099764;
        public static final int colorBackground_black = 2131099765;
        public static final int colorBlackAlt = 2131099766;
        public static final int colorBlackAltLight = 2131099767;
        public static final int colorBluishGrey = 2131099768;
        public static final int colorDarkGrey = 2131099769;
        public static final int colorGray = 2131099770;
        public static final int colorLightGrey = 2131099771;
        public static final int colorPrimary = 2131099772;
        public static final int colorPrimaryDark = 2131099773;
        public static final int cyan = 2131099790;
        public static final int dark_primary_color = 2131099799;
        public static final int dark_purple = 2131099800;
        public static final int divider_color = 2131099844;
        public static final int dot_inactive = 2131099845;
        public static final int grey = 2131099881;
        public static final int light_gray = 2131099899;
        public static final int lighter_gray = 2131099900;
        public static final int red = 2131100817;
        public static final int toolbar_text_color = 2131100844;
        public static final int white = 2131100876;
        public static final int windowBackground_dark = 2131100877;
        public static final int windowBackground_light = 2131100878;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165265;
        public static final int activity_vertical_margin = 2131165267;
        public static final int dots_height = 2131165410;
        public static final int half_margin = 2131165428;
        public static final int img_height = 2131165437;
        public static final int img_width = 2131165438;
        public static final int nav_header_height = 2131166014;
        public static final int radio_height = 2131166044;
        public static final int radio_text_size = 2131166045;
        public static final int standard_margin = 2131166054;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ic_color = 2131231130;
        public static final int ic_filter_list = 2131231187;
        public static final int ic_page_color = 2131231232;

        private drawable() {
        }
    }

    public static final class id {
        public static final int aspect_ratio = 2131362034;
        public static final int border_width = 2131362061;
        public static final int bottomMarginEditText = 2131362063;
        public static final int cbSetDefault = 2131362106;
        public static final int compress_container = 2131362157;
        public static final int compress_title = 2131362158;
        public static final int create_pdf = 2131362181;
        public static final int deg0 = 2131362195;
        public static final int deg180 = 2131362196;
        public static final int deg270 = 2131362197;
        public static final int deg90 = 2131362198;
        public static final int end_page = 2131362254;
        public static final int enter_password = 2131362257;
        public static final int file_name = 2131362282;
        public static final int gray_scale_cb = 2131362330;
        public static final int leftMarginEditText = 2131362407;
        public static final int list = 2131362418;
        public static final int page_num_opt1 = 2131362582;
        public static final int page_num_opt2 = 2131362583;
        public static final int page_num_opt3 = 2131362584;
        public static final int page_size = 2131362587;
        public static final int page_size_a0_a10 = 2131362588;
        public static final int page_size_b0_b10 = 2131362589;
        public static final int page_size_default = 2131362590;
        public static final int page_size_executive = 2131362591;
        public static final int page_size_img = 2131362592;
        public static final int page_size_ledger = 2131362593;
        public static final int page_size_legal = 2131362594;
        public static final int page_size_letter = 2131362595;
        public static final int page_size_tabloid = 2131362596;
        public static final int password = 2131362605;
        public static final int password_protection = 2131362606;
        public static final int passwordlayout = 2131362608;
        public static final int quality = 2131362646;
        public static final int radioGroup = 2131362649;
        public static final int radio_group_page_size = 2131362651;
        public static final int radio_high = 2131362652;
        public static final int radio_low = 2131362653;
        public static final int radio_medium = 2131362654;
        public static final int radio_original = 2131362655;
        public static final int rightMarginEditText = 2131362675;
        public static final int rotation_angle = 2131362685;
        public static final int scale_type = 2131362699;
        public static final int select_images = 2131362744;
        public static final int set_as_default = 2131362750;
        public static final int spinner_page_size_a0_a10 = 2131362794;
        public static final int spinner_page_size_b0_b10 = 2131362795;
        public static final int start_page = 2131362827;
        public static final int stretch = 2131362836;
        public static final int topMarginEditText = 2131362909;

        private id() {
        }
    }

    public static final class layout {
        public static final int add_margins_dialog = 2131558470;
        public static final int add_pgnum_dialog = 2131558471;
        public static final int compress_image_dialog = 2131558496;
        public static final int custom_dialog = 2131558499;
        public static final int dialog_border_image = 2131558515;
        public static final int dialog_create_pdf = 2131558518;
        public static final int dialog_rotate_pdf = 2131558524;
        public static final int dialog_split = 2131558525;
        public static final int fragment_image2pdf = 2131558541;
        public static final int image_scale_type_dialog = 2131558556;
        public static final int set_page_size_dialog = 2131558687;

        private layout() {
        }
    }

    public static final class string {
        public static final int a0_to_a10 = 2132017152;
        public static final int a4 = 2132017153;
        public static final int add_margins = 2132017193;
        public static final int add_password = 2132017194;
        public static final int add_text = 2132017196;
        public static final int add_watermark = 2132017197;
        public static final int allow_text = 2132017258;
        public static final int arrow_down = 2132017319;
        public static final int arrow_up = 2132017320;
        public static final int b0_to_b10 = 2132017325;
        public static final int border = 2132017337;
        public static final int border_dialog_title = 2132017338;
        public static final int border_width_prompt = 2132017340;
        public static final int bottom = 2132017341;
        public static final int cancel = 2132017362;
        public static final int cannot_add_password = 2132017363;
        public static final int change_master_pwd = 2132017364;
        public static final int choose_page_number_style = 2132017368;
        public static final int choose_watermark_color = 2132017369;
        public static final int choose_watermark_font_family = 2132017370;
        public static final int choose_watermark_style = 2132017371;
        public static final int compress_dialog_enter_prompt = 2132017395;
        public static final int compress_dialog_percentage = 2132017396;
        public static final int compress_image = 2132017397;
        public static final int compress_info = 2132017398;
        public static final int compress_pdf = 2132017399;
        public static final int compress_pdf_prompt = 2132017401;
        public static final int compression_image_edit = 2132017402;
        public static final int confirm_exit_message = 2132017404;
        public static final int courier = 2132017414;
        public static final int create_images = 2132017417;
        public static final int create_new_pdfs = 2132017418;
        public static final int create_pdf = 2132017419;
        public static final int create_pdf_text = 2132017421;
        public static final int creating_pdf = 2132017424;
        public static final int creating_txt = 2132017425;
        public static final int current_master_pwd = 2132017427;
        public static final int decrypt_message = 2132017430;
        public static final int decrypted_file = 2132017431;
        public static final int default_content_description = 2132017432;
        public static final int default_font_family_text = 2132017434;
        public static final int default_page_size = 2132017435;
        public static final int degree_0 = 2132017438;
        public static final int degree_180 = 2132017439;
        public static final int degree_270 = 2132017440;
        public static final int degree_90 = 2132017441;
        public static final int delete = 2132017442;
        public static final int delete_file = 2132017443;
        public static final int details = 2132017448;
        public static final int done = 2132017469;
        public static final int dont_show_again = 2132017470;
        public static final int download_app = 2132017472;
        public static final int edit_images_text = 2132017474;
        public static final int encrypted_file_text = 2132017480;
        public static final int encrypted_pdf = 2132017481;
        public static final int enhance_created_pdfs = 2132017482;
        public static final int enter_file_name = 2132017483;
        public static final int enter_password = 2132017484;
        public static final int enter_password_custom = 2132017485;
        public static final int enter_rotation_angle = 2132017486;
        public static final int enter_watermark_angle = 2132017487;
        public static final int enter_watermark_font_size = 2132017488;
        public static final int enter_watermark_text = 2132017489;
        public static final int error_invalid_input = 2132017493;
        public static final int error_no_image_in_zip = 2132017494;
        public static final int error_occurred = 2132017496;
        public static final int error_page_number = 2132017502;
        public static final int error_page_range = 2132017503;
        public static final int error_path_not_found = 2132017504;
        public static final int example = 2132017507;
        public static final int example_pass_123 = 2132017508;
        public static final int executive = 2132017512;
        public static final int file_access_error = 2132017536;
        public static final int file_name_text = 2132017541;
        public static final int file_order = 2132017544;
        public static final int filter_file_name = 2132017563;
        public static final int filter_not_saved = 2132017571;
        public static final int font_family_edit = 2132017585;
        public static final int font_family_text = 2132017586;
        public static final int font_family_value_def = 2132017587;
        public static final int font_size_edit = 2132017588;
        public static final int font_size_value_def = 2132017589;
        public static final int grayscale_images = 2132017600;
        public static final int helvetica = 2132017602;
        public static final int image_compression_value_default = 2132017609;
        public static final int image_quality = 2132017611;
        public static final int image_rearranging_options = 2132017612;
        public static final int image_scale_type = 2132017613;
        public static final int image_successfully_cropped = 2132017614;
        public static final int images_rearranged = 2132017617;
        public static final int img = 2132017618;
        public static final int img_info = 2132017619;
        public static final int input_password = 2132017625;
        public static final int invalid_entry = 2132017629;
        public static final int invert_pdf = 2132017630;
        public static final int invert_pdf_info = 2132017631;
        public static final int invert_pdf_title = 2132017632;
        public static final int ledger = 2132017641;
        public static final int left = 2132017642;
        public static final int legal = 2132017643;
        public static final int letter = 2132017644;
        public static final int maintain_aspect_ratio = 2132017664;
        public static final int master_password_changed = 2132017668;
        public static final int merge_pdf = 2132017694;
        public static final int modify_existing_pdfs = 2132017695;
        public static final int more_options = 2132017696;
        public static final int ok = 2132017800;
        public static final int open_pdf_text = 2132017804;
        public static final int overwrite_message = 2132017809;
        public static final int page_size_value_def = 2132017814;
        public static final int page_x = 2132017816;
        public static final int page_x_of_n = 2132017817;
        public static final int password_protect_pdf_text = 2132017818;
        public static final int password_remove = 2132017819;
        public static final int pdf_added_to_list = 2132017826;
        public static final int pdf_does_not_exist_message = 2132017830;
        public static final int pdf_end_page = 2132017831;
        public static final int pdf_ext = 2132017832;
        public static final int pdf_quality_100 = 2132017839;
        public static final int pdf_quality_20 = 2132017840;
        public static final int pdf_quality_60 = 2132017841;
        public static final int pdf_quality_75 = 2132017842;
        public static final int pdf_removed_from_list = 2132017843;
        public static final int pdf_start_page = 2132017846;
        public static final int pdf_to_images = 2132017847;
        public static final int pdf_type = 2132017848;
        public static final int prompt_input = 2132017871;
        public static final int quality_image = 2132017876;
        public static final int rate_dialog_text = 2132017882;
        public static final int rate_negative = 2132017883;
        public static final int rate_positive = 2132017884;
        public static final int rate_title = 2132017885;
        public static final int rate_us_never = 2132017886;
        public static final int rearrange_images = 2132017888;
        public static final int rearrange_text = 2132017889;
        public static final int remove_dialog = 2132017892;
        public static final int remove_duplicate = 2132017893;
        public static final int remove_duplicate_info = 2132017894;
        public static final int remove_duplicate_pages = 2132017895;
        public static final int remove_image_message = 2132017897;
        public static final int remove_page_message = 2132017898;
        public static final int remove_pages = 2132017899;
        public static final int remove_pages_error = 2132017900;
        public static final int remove_password = 2132017901;
        public static final int rename_file = 2132017903;
        public static final int reorder_pages = 2132017905;
        public static final int reset = 2132017906;
        public static final int right = 2132017909;
        public static final int rotate = 2132017911;
        public static final int rotate_pages = 2132017912;
        public static final int rotated_file_name = 2132017913;
        public static final int search = 2132017927;
        public static final int search_hint = 2132017930;
        public static final int select_files = 2132017935;
        public static final int select_images_text = 2132017936;
        public static final int select_pdf_file = 2132017937;
        public static final int select_text = 2132017938;
        public static final int selected_image = 2132017940;
        public static final int set_as_default = 2132017941;
        public static final int set_page_size_text = 2132017942;
        public static final int set_password = 2132017943;
        public static final int settings = 2132017944;
        public static final int settings_info = 2132017945;
        public static final int share_chooser = 2132017948;
        public static final int share_files = 2132017949;
        public static final int share_images = 2132017950;
        public static final int show_pg_num = 2132017953;
        public static final int snackbar_name_not_blank = 2132017958;
        public static final int snackbar_no_images = 2132017959;
        public static final int snackbar_no_pdf_app = 2132017960;
        public static final int snackbar_no_pdfs_selected = 2132017961;
        public static final int snackbar_password_cannot_be_blank = 2132017962;
        public static final int snackbar_pdfCreated = 2132017963;
        public static final int snackbar_undoAction = 2132017964;
        public static final int snackbar_viewAction = 2132017965;
        public static final int split_one_page_pdf_alert = 2132017975;
        public static final int split_pdf = 2132017976;
        public static final int storage_location_info = 2132018002;
        public static final int storage_location_modified = 2132018003;
        public static final int stretch_image = 2132018004;
        public static final int symbol = 2132018006;
        public static final int tabloid = 2132018032;
        public static final int theme_edit = 2132018036;
        public static final int theme_system = 2132018037;
        public static final int theme_value_def = 2132018038;
        public static final int times_roman = 2132018039;
        public static final int top = 2132018044;
        public static final int txt_type = 2132018046;
        public static final int undefined = 2132018055;
        public static final int view = 2132018065;
        public static final int view_images = 2132018066;
        public static final int view_in_gallery = 2132018067;
        public static final int view_pdf = 2132018068;
        public static final int view_pdfs = 2132018069;
        public static final int warning = 2132018071;
        public static final int warning_content = 2132018072;
        public static final int watermark_angle = 2132018074;
        public static final int watermark_font_size = 2132018076;
        public static final int x = 2132018087;
        public static final int zapfdingbats = 2132018096;

        private string() {
        }
    }

    public static final class style {
        public static final int CustomDarkTheme = 2132083024;
        public static final int CustomTheme = 2132083026;
        public static final int TextLabel = 2132083283;

        private style() {
        }
    }

    public static final class xml {
        public static final int provider_paths = 2132213761;

        private xml() {
        }
    }
}
