package com.peltatec.freddie.photoeditor;

public final class R {
  public static final class animator {
    public static final int fragment_close_enter = 0x7f020003;
    public static final int fragment_close_exit = 0x7f020004;
    public static final int fragment_fade_enter = 0x7f020005;
    public static final int fragment_fade_exit = 0x7f020006;
    public static final int fragment_open_enter = 0x7f020007;
    public static final int fragment_open_exit = 0x7f020008;

    private animator() {}
  }
  public static final class color {
    public static final int camerasdk_action_bar = 0x7f060061;
    public static final int camerasdk_action_bar_press = 0x7f060062;
    public static final int camerasdk_divider_color = 0x7f060063;
    public static final int camerasdk_filter_tab_selected = 0x7f060064;
    public static final int camerasdk_filter_tab_unselected = 0x7f060065;
    public static final int camerasdk_frame = 0x7f060066;
    public static final int camerasdk_guide = 0x7f060067;
    public static final int camerasdk_handle = 0x7f060068;
    public static final int camerasdk_main_bg = 0x7f060069;
    public static final int camerasdk_main_bottom_bg = 0x7f06006a;
    public static final int camerasdk_main_tools_bg = 0x7f06006b;
    public static final int camerasdk_overlay = 0x7f06006c;
    public static final int camerasdk_txt_normal = 0x7f06006d;
    public static final int camerasdk_txt_selected = 0x7f06006e;
    public static final int icon_color = 0x7f0600f0;
    public static final int icon_color_status = 0x7f0600f1;
    public static final int imgly_icon_color = 0x7f0600f2;
    public static final int imgly_icon_color_active = 0x7f0600f3;
    public static final int imgly_icon_color_disabled = 0x7f0600f4;
    public static final int imgly_icon_color_on_canvas = 0x7f0600f5;
    public static final int imgly_icon_color_on_canvas_disabled = 0x7f0600f6;
    public static final int imgly_icon_color_secondary = 0x7f0600f7;
    public static final int select_color = 0x7f06049d;
    public static final int seek_background_color = 0x7f06049c;
    public static final int background_color = 0x7f06004b;
    public static final int main_bottom_bg = 0x7f06024d;
    public static final int list_bg = 0x7f0600fd;
    public static final int bottom_tab_color = 0x7f060053;
    public static final int adjust_color_selector = 0x7f060022;
    public static final int button_text_color_selector = 0x7f060060;
    public static final int white = 0x7f0604cc;
    public static final int black = 0x7f060050;
    public static final int green = 0x7f0600e7;
    public static final int purple_200 = 0x7f06048c;
    public static final int purple_500 = 0x7f06048d;
    public static final int purple_700 = 0x7f06048e;
    public static final int teal_200 = 0x7f0604a9;
    public static final int teal_700 = 0x7f0604aa;
    public static final int ucrop_color_active_controls_color = 0x7f0604b1;
    public static final int ucrop_color_statusbar = 0x7f0604be;
    public static final int ucrop_color_toolbar = 0x7f0604bf;
    public static final int ucrop_color_toolbar_widget = 0x7f0604c0;
    public static final int ucrop_color_widget_active = 0x7f0604c3;
    public static final int ucrop_color_widget_background = 0x7f0604c4;
    public static final int ucrop_color_widget_rotate_mid_line = 0x7f0604c6;
    public static final int unselect_color = 0x7f0604c9;

    private color() {}
  }
  
  public static final class dimen {
    public static final int bottom_tab_height = 0x7f07008d;
    public static final int button_height = 0x7f070091;
    public static final int camerasdk_actionbar_height = 0x7f070093;
    public static final int camerasdk_bootom_tab_height = 0x7f070094;
    public static final int filter_height = 0x7f0700f1;
    public static final int mosaic_pen_width = 0x7f07027a;
    public static final int text_size_m = 0x7f07036a;
    public static final int text_size_s = 0x7f07036b;
    public static final int dialog_corner = 0x7f0700de;
    public static final int folder_cover_size = 0x7f0700f3;
    public static final int image_size = 0x7f0700fc;
    public static final int space_size = 0x7f070365;
    public static final int thumbnail_height = 0x7f07036e;
    public static final int thumbnail_width = 0x7f07036f;

    private dimen() {}
  }
  public static final class drawable {
    public static final int shape_circle = 0x7f0802e1;
    public static final int button_bg_selector = 0x7f080131;
    public static final int ic_arrow_left = 0x7f080185;
    public static final int ic_previous = 0x7f080217;
    public static final int ic_next = 0x7f0801fb;
    public static final int pe_icon_redo = 0x7f0802ca;
    public static final int pe_icon_redo_disabled = 0x7f0802cb;
    public static final int pe_icon_redo_enabled = 0x7f0802cc;
    public static final int pe_icon_replace = 0x7f0802cd;
    public static final int pe_icon_rotate = 0x7f0802cf;
    public static final int pe_icon_save = 0x7f0802d0;
    public static final int pe_icon_tool_overlay = 0x7f0802d1;
    public static final int ic_crop_rotate = 0x7f08019f;
    public static final int ic_filter = 0x7f0801d2;
    public static final int ic_mosaic = 0x7f0801f5;
    public static final int ic_adjust = 0x7f080180;

    public static final int pe_select_bg = 0x7f0802d2;
    public static final int pe_icon_reset = 0x7f0802ce;

    public static final int pe_icon_option_blacks = 0x7f0802a6;
    public static final int pe_icon_option_blacks_active = 0x7f0802a7;
    public static final int pe_icon_option_blacks_normal = 0x7f0802a8;

    public static final int pe_icon_option_brightness = 0x7f0802a9;
    public static final int pe_icon_option_brightness_active = 0x7f0802aa;
    public static final int pe_icon_option_brightness_normal = 0x7f0802ab;

    public static final int pe_icon_option_clarity = 0x7f0802ac;
    public static final int pe_icon_option_clarity_active = 0x7f0802ad;
    public static final int pe_icon_option_clarity_normal = 0x7f0802ae;

    public static final int pe_icon_option_contrast = 0x7f0802af;
    public static final int pe_icon_option_contrast_active = 0x7f0802b0;
    public static final int pe_icon_option_contrast_normal = 0x7f0802b1;

    public static final int pe_icon_option_exposure = 0x7f0802b2;
    public static final int pe_icon_option_exposure_active = 0x7f0802b3;
    public static final int pe_icon_option_exposure_normal = 0x7f0802b4;

    public static final int pe_icon_option_gamma = 0x7f0802b5;
    public static final int pe_icon_option_gamma_active = 0x7f0802b6;
    public static final int pe_icon_option_gamma_normal = 0x7f0802b7;

    public static final int pe_icon_option_highlight = 0x7f0802b8;
    public static final int pe_icon_option_highlight_active = 0x7f0802b9;
    public static final int pe_icon_option_highlight_normal = 0x7f0802ba;

    public static final int pe_icon_option_saturation = 0x7f0802bb;
    public static final int pe_icon_option_saturation_active = 0x7f0802bc;
    public static final int pe_icon_option_saturation_normal = 0x7f0802bd;

    public static final int pe_icon_option_shadow = 0x7f0802be;
    public static final int pe_icon_option_shadow_active = 0x7f0802bf;
    public static final int pe_icon_option_shadow_normal = 0x7f0802c0;

    public static final int pe_icon_option_sharpness = 0x7f0802c1;
    public static final int pe_icon_option_sharpness_active = 0x7f0802c2;
    public static final int pe_icon_option_sharpness_normal = 0x7f0802c3;

    public static final int pe_icon_option_tempature = 0x7f0802c4;
    public static final int pe_icon_option_temperature_active = 0x7f0802c5;
    public static final int pe_icon_option_temperature_normal = 0x7f0802c6;

    public static final int pe_icon_option_whites = 0x7f0802c7;
    public static final int pe_icon_option_whites_active = 0x7f0802c8;
    public static final int pe_icon_option_whites_normal = 0x7f0802c9;



    public static final int ic_eraser = 0x7f0801b4;
    public static final int ic_clear = 0x7f080194;
    public static final int ic_blur = 0x7f08018a;
    public static final int ic_feather = 0x7f0801be;

    public static final int action_btn = 0x7f08008b;
    public static final int amaro_map = 0x7f0800bd;
    public static final int blackboard = 0x7f08011d;
    public static final int brannan_blowout = 0x7f080122;
    public static final int brannan_contrast = 0x7f080123;
    public static final int brannan_luma = 0x7f080124;
    public static final int brannan_process = 0x7f080125;
    public static final int brannan_screen = 0x7f080126;
    public static final int button_bg_pressed = 0x7f080130;
    public static final int earlybird_blowout = 0x7f08015c;
    public static final int earlybird_curves = 0x7f08015d;
    public static final int earlybird_map = 0x7f08015e;
    public static final int earlybird_overlay_map = 0x7f08015f;
    public static final int edge_burn = 0x7f080160;
    public static final int hefe_gradient_map = 0x7f080171;
    public static final int hefe_map = 0x7f080172;
    public static final int hefe_metal = 0x7f080173;
    public static final int hefe_soft_light = 0x7f080174;
    public static final int hudson_background = 0x7f080176;
    public static final int hudson_map = 0x7f080177;
    public static final int inkwell_map = 0x7f080241;
    public static final int kelvin_map = 0x7f080245;
    public static final int layer_drawable = 0x7f080246;
    public static final int lomo_map = 0x7f080247;
    public static final int nashville_map = 0x7f08028e;
    public static final int nblowout = 0x7f080290;
    public static final int nmap = 0x7f080291;
    public static final int overlay_map = 0x7f08029f;
    public static final int photoeditor_button_bg = 0x7f0802d3;
    public static final int rise_map = 0x7f0802dd;
    public static final int sierra_map = 0x7f0802e5;
    public static final int sierra_vignette = 0x7f0802e6;
    public static final int soft_light = 0x7f0802ea;
    public static final int song2map = 0x7f0802eb;
    public static final int sutro_curves = 0x7f0802fa;
    public static final int sutro_edge_burn = 0x7f0802fb;
    public static final int sutro_metal = 0x7f0802fc;
    public static final int toaster_color_shift = 0x7f0802ff;
    public static final int toaster_curves = 0x7f080300;
    public static final int toaster_metal = 0x7f080301;
    public static final int toaster_overlay_map_warm = 0x7f080302;
    public static final int toaster_soft_light = 0x7f080303;
    public static final int valencia_gradient_map = 0x7f08031c;
    public static final int valencia_map = 0x7f08031d;
    public static final int vignette_map = 0x7f08031e;
    public static final int walden_map = 0x7f08031f;
    public static final int xpro_map = 0x7f080323;

    private drawable() {}
  }
  public static final class id {
    public static final int iv_image = 0x7f0a025b;
    public static final int bottom = 0x7f0a010e;
    public static final int action_bar = 0x7f0a003f;
    public static final int tab_item_container = 0x7f0a0426;
    public static final int state = 0x7f0a040c;
    public static final int effect_img = 0x7f0a01c0;
    public static final int effect_title = 0x7f0a01c1;
    public static final int bottom_cropper = 0x7f0a0115;
    public static final int gpu_image = 0x7f0a0216;
    public static final int bottom_adjust = 0x7f0a0112;
    public static final int bottom_filter = 0x7f0a0116;
    public static final int bottom_mosaic = 0x7f0a0118;
    public static final int back = 0x7f0a00fd;
    public static final int next = 0x7f0a02fa;
    public static final int bottom_contaienr = 0x7f0a0113;
    public static final int filter_list = 0x7f0a01f4;
    public static final int grid = 0x7f0a021b;
    public static final int eraser = 0x7f0a01d3;
    public static final int clear = 0x7f0a0150;
    public static final int blur = 0x7f0a010c;
    public static final int other_list = 0x7f0a030e;
    public static final int item_container = 0x7f0a0258;
    public static final int previous = 0x7f0a034e;
    public static final int tv_name = 0x7f0a046e;
    public static final int seekbar = 0x7f0a03b6;
    public static final int adjust_img = 0x7f0a0095;
    public static final int adjust_name = 0x7f0a0096;
    public static final int text = 0x7f0a0437;

    public static final int simple_list = 0x7f0a03d1;
    public static final int mosaicview = 0x7f0a02c4;
    public static final int feather = 0x7f0a01e3;
    public static final int save_to_picture = 0x7f0a0386;
    public static final int adView = 0x7f0a0085;

    private id() {}
  }
  public static final class layout {
    public static final int item_effect = 0x7f0d009f;
    public static final int item_small_imageview = 0x7f0d00b0;
    public static final int item_text = 0x7f0d00b1;
    public static final int menu_item = 0x7f0d00e7;
    public static final int activity_mosaic = 0x7f0d0034;
    public static final int item_adjust = 0x7f0d009e;
    public static final int activity_photoedit = 0x7f0d003a;

    private layout() {}
  }
  public static final class string {
    public static final int camerasdk_tab_cropper = 0x7f1400ce;
    public static final int camerasdk_tab_adjust = 0x7f1400cd;
    public static final int camerasdk_tab_filter = 0x7f1400d0;
    public static final int camerasdk_tab_enhance = 0x7f1400cf;
    public static final int camerasdk_tab_graffiti = 0x7f1400d1;
    public static final int save_photo = 0x7f140303;
    public static final int brightness = 0x7f1400c4;
    public static final int mosaic_eraser = 0x7f140224;
    public static final int mosaic_clear = 0x7f140223;
    public static final int reset = 0x7f1402f2;
    public static final int mosaic_grid = 0x7f140225;
    public static final int save = 0x7f140302;
    public static final int shadows = 0x7f14031a;
    public static final int auto_fix = 0x7f1400ab;
    public static final int sharpness = 0x7f140320;
    public static final int highlights = 0x7f1401c5;
    public static final int temperature = 0x7f140371;
    public static final int exported_success = 0x7f14016a;
    public static final int blacks = 0x7f1400b0;
    public static final int mosaic_blur = 0x7f140222;
    public static final int exposure = 0x7f14016c;
    public static final int gamma = 0x7f1401b6;
    public static final int filter_sketch = 0x7f1401a5;
    public static final int yes = 0x7f1403af;
    public static final int clarity = 0x7f1400dc;
    public static final int filter_lomo = 0x7f1401a0;
    public static final int filter_lord_kelvin = 0x7f1401a1;
    public static final int contrast = 0x7f1400ff;
    public static final int saturation = 0x7f140301;
    public static final int no = 0x7f14026e;
    public static final int none = 0x7f140277;
    public static final int whites = 0x7f14039f;

    public static final int filter_brannan = 0x7f140198;
    public static final int filter_amaro = 0x7f140197;
    public static final int filter_grayscale = 0x7f14019c;
    public static final int filter_toaster = 0x7f1401a7;
    public static final int filter_sierra = 0x7f1401a4;
    public static final int filter_sutro = 0x7f1401a6;
    public static final int filter_constrast = 0x7f140199;
    public static final int filter_walden = 0x7f1401a9;
    public static final int filter_1977 = 0x7f140196;
    public static final int filter_early_bird = 0x7f14019a;
    public static final int filter_inkwell = 0x7f14019f;
    public static final int filter_hefe = 0x7f14019d;
    public static final int filter_nashville = 0x7f1401a2;
    public static final int filter_xproii = 0x7f1401aa;
    public static final int filter_hudson = 0x7f14019e;
    public static final int filter_valencia = 0x7f1401a8;

    private string() {}
  }
  public static final class style {
    public static final int camerasdk_tab_text = 0x7f1504b9;
    public static final int Theme_PhotoEditorLib_Main_AppBarOverlay = 0x7f1502c5;
    public static final int Theme_PhotoEditorLib_Main_NoActionBar = 0x7f1502c6;
    public static final int CropTheme = 0x7f15014f;
    public static final int Theme_PhotoEditorLib_Main = 0x7f1502c4;
    public static final int PhotoEditorButtonStyle = 0x7f15017e;
    public static final int Theme_PhotoEditorLib_Main_PopupOverlay = 0x7f1502c7;

    private style() {}
  }
}
