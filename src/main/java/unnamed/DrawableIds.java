/*
 * Holds a table of named int identifiers as public static final fields, with no instance state.
 * Every value is distinct. Each field except missing_file is a compile-time constant, so javac
 * copies its value into every class that reads it, and changing one means recompiling those
 * classes. missing_file is a blank final assigned in the static block, so reads of it go through
 * this class at run time.
 */
package unnamed;

public final class DrawableIds {
    /**
     * The first sixty values, through aboutactivity_box_background, rise by exactly one each.
     * After them the sequence has gaps, so no identifier may be computed from another by adding an
     * offset. All values are positive and fit in an int.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
    public static final int abc_btn_borderless_material = 2130837505;
    public static final int abc_btn_check_material = 2130837506;
    public static final int abc_btn_check_to_on_mtrl_000 = 2130837507;
    public static final int abc_btn_check_to_on_mtrl_015 = 2130837508;
    public static final int abc_btn_default_mtrl_shape = 2130837509;
    public static final int abc_btn_radio_material = 2130837510;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2130837511;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2130837512;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837513;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837514;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837515;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837516;
    public static final int abc_cab_background_internal_bg = 2130837517;
    public static final int abc_cab_background_top_material = 2130837518;
    public static final int abc_cab_background_top_mtrl_alpha = 2130837519;
    public static final int abc_dialog_material_background_dark = 2130837520;
    public static final int abc_dialog_material_background_light = 2130837521;
    public static final int abc_edit_text_material = 2130837522;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837523;
    public static final int abc_ic_clear_mtrl_alpha = 2130837524;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837525;
    public static final int abc_ic_go_search_api_mtrl_alpha = 2130837526;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837527;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2130837528;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837529;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837530;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837531;
    public static final int abc_ic_menu_share_mtrl_alpha = 2130837532;
    public static final int abc_ic_search_api_mtrl_alpha = 2130837533;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837534;
    public static final int abc_item_background_holo_dark = 2130837535;
    public static final int abc_item_background_holo_light = 2130837536;
    public static final int abc_list_divider_mtrl_alpha = 2130837537;
    public static final int abc_list_focused_holo = 2130837538;
    public static final int abc_list_longpressed_holo = 2130837539;
    public static final int abc_list_pressed_holo_dark = 2130837540;
    public static final int abc_list_pressed_holo_light = 2130837541;
    public static final int abc_list_selector_background_transition_holo_dark = 2130837542;
    public static final int abc_list_selector_background_transition_holo_light = 2130837543;
    public static final int abc_list_selector_disabled_holo_dark = 2130837544;
    public static final int abc_list_selector_disabled_holo_light = 2130837545;
    public static final int abc_list_selector_holo_dark = 2130837546;
    public static final int abc_list_selector_holo_light = 2130837547;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837548;
    public static final int abc_popup_background_mtrl_mult = 2130837549;
    public static final int abc_ratingbar_full_material = 2130837550;
    public static final int abc_spinner_mtrl_am_alpha = 2130837551;
    public static final int abc_spinner_textfield_background_material = 2130837552;
    public static final int abc_switch_thumb_material = 2130837553;
    public static final int abc_switch_track_mtrl_alpha = 2130837554;
    public static final int abc_tab_indicator_material = 2130837555;
    public static final int abc_tab_indicator_mtrl_alpha = 2130837556;
    public static final int abc_text_cursor_mtrl_alpha = 2130837557;
    public static final int abc_textfield_activated_mtrl_alpha = 2130837558;
    public static final int abc_textfield_default_mtrl_alpha = 2130837559;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2130837560;
    public static final int abc_textfield_search_default_mtrl_alpha = 2130837561;
    public static final int abc_textfield_search_material = 2130837562;
    public static final int aboutactivity_box_background = 2130837563;
    /**
     * The value jumps by fifteen from the previous field rather than by one.
     */
    public static final int appwidget_bg_black = 2130837578;
    public static final int background_button = 2130837580;
    public static final int background_button_float = 2130837581;
    public static final int background_button_rectangle = 2130837582;
    public static final int background_checkbox = 2130837583;
    public static final int background_checkbox_check = 2130837584;
    public static final int background_checkbox_uncheck = 2130837585;
    public static final int background_progress = 2130837586;
    public static final int background_switch_ball_uncheck = 2130837587;
    public static final int background_transparent = 2130837589;
    public static final int btn_default_pressed_holo_light = 2130837590;
    public static final int btn_dialog = 2130837591;
    public static final int btn_pressed_grey = 2130837593;
    public static final int button_transparent = 2130837614;
    public static final int button_transparent_grey = 2130837615;
    public static final int camera_crop_height = 2130837616;
    public static final int camera_crop_width = 2130837617;
    public static final int clear = 2130837618;
    public static final int common_full_open_on_phone = 2130837619;
    public static final int common_ic_googleplayservices = 2130837620;
    /**
     * This field and the twenty-three after it, through common_signin_btn_text_pressed_light, form
     * an unbroken run of twenty-four consecutive values.
     */
    public static final int common_signin_btn_icon_dark = 2130837621;
    public static final int common_signin_btn_icon_disabled_dark = 2130837622;
    public static final int common_signin_btn_icon_disabled_focus_dark = 2130837623;
    public static final int common_signin_btn_icon_disabled_focus_light = 2130837624;
    public static final int common_signin_btn_icon_disabled_light = 2130837625;
    public static final int common_signin_btn_icon_focus_dark = 2130837626;
    public static final int common_signin_btn_icon_focus_light = 2130837627;
    public static final int common_signin_btn_icon_light = 2130837628;
    public static final int common_signin_btn_icon_normal_dark = 2130837629;
    public static final int common_signin_btn_icon_normal_light = 2130837630;
    public static final int common_signin_btn_icon_pressed_dark = 2130837631;
    public static final int common_signin_btn_icon_pressed_light = 2130837632;
    public static final int common_signin_btn_text_dark = 2130837633;
    public static final int common_signin_btn_text_disabled_dark = 2130837634;
    public static final int common_signin_btn_text_disabled_focus_dark = 2130837635;
    public static final int common_signin_btn_text_disabled_focus_light = 2130837636;
    public static final int common_signin_btn_text_disabled_light = 2130837637;
    public static final int common_signin_btn_text_focus_dark = 2130837638;
    public static final int common_signin_btn_text_focus_light = 2130837639;
    public static final int common_signin_btn_text_light = 2130837640;
    public static final int common_signin_btn_text_normal_dark = 2130837641;
    public static final int common_signin_btn_text_normal_light = 2130837642;
    public static final int common_signin_btn_text_pressed_dark = 2130837643;
    public static final int common_signin_btn_text_pressed_light = 2130837644;
    public static final int cropimg_button_background = 2130837645;
    public static final int dialog_background = 2130837646;
    public static final int drawer_shadow = 2130837651;
    public static final int fieldset_legend_bg = 2130837655;
    public static final int float_button1_shadowp = 2130837656;
    public static final int float_button_shadow1 = 2130837657;
    public static final int ic_action_about = 2130837668;
    public static final int ic_action_accept = 2130837669;
    public static final int ic_action_backup_restore = 2130837671;
    public static final int ic_action_camera = 2130837672;
    public static final int ic_action_cancel = 2130837673;
    public static final int ic_action_close = 2130837674;
    public static final int ic_action_content_picture = 2130837675;
    public static final int ic_action_copy = 2130837676;
    public static final int ic_action_debug = 2130837677;
    public static final int ic_action_delete = 2130837678;
    public static final int ic_action_download = 2130837680;
    public static final int ic_action_edit = 2130837682;
    public static final int ic_action_exit = 2130837683;
    public static final int ic_action_export = 2130837686;
    public static final int ic_action_filter = 2130837688;
    public static final int ic_action_folder = 2130837689;
    public static final int ic_action_help = 2130837690;
    public static final int ic_action_import = 2130837691;
    public static final int ic_action_list = 2130837692;
    public static final int ic_action_new = 2130837693;
    public static final int ic_action_new_folder = 2130837699;
    public static final int ic_action_overflow = 2130837703;
    public static final int ic_action_overflow_g = 2130837704;
    public static final int ic_action_playstore = 2130837705;
    public static final int ic_action_settings = 2130837709;
    public static final int ic_action_share = 2130837710;
    public static final int ic_action_sort_by = 2130837711;
    public static final int ic_action_sort_by_asc = 2130837712;
    public static final int ic_action_stats = 2130837714;
    public static final int ic_action_stats_2 = 2130837715;
    public static final int ic_action_undo = 2130837717;
    public static final int ic_action_upload = 2130837718;
    public static final int ic_btn_accept = 2130837731;
    public static final int ic_btn_add = 2130837732;
    public static final int ic_btn_camera = 2130837733;
    public static final int ic_btn_clear = 2130837734;
    public static final int ic_btn_download = 2130837735;
    public static final int ic_btn_feedback = 2130837736;
    public static final int ic_btn_folder = 2130837737;
    public static final int ic_btn_like = 2130837738;
    public static final int ic_btn_mail = 2130837739;
    public static final int ic_btn_picture = 2130837740;
    public static final int ic_btn_playstore = 2130837741;
    public static final int ic_btn_rate = 2130837743;
    public static final int ic_btn_rate_later = 2130837744;
    public static final int ic_btn_request = 2130837745;
    public static final int ic_btn_save = 2130837746;
    public static final int ic_btn_trash = 2130837748;
    public static final int ic_btn_undo = 2130837749;
    public static final int ic_btn_unlike = 2130837750;
    public static final int ic_btn_web = 2130837751;
    public static final int ic_bulbslifetime = 2130837752;
    public static final int ic_cancel = 2130837753;
    public static final int ic_christmasgifts = 2130837763;
    public static final int ic_dialog_bug = 2130837767;
    public static final int ic_dialog_feedback = 2130837769;
    public static final int ic_dialog_help = 2130837770;
    public static final int ic_dialog_whatsnew = 2130837771;
    public static final int ic_discountcalculator = 2130837772;
    public static final int ic_drawer = 2130837773;
    public static final int ic_drawer_white = 2130837774;
    public static final int ic_edit_white_24dp = 2130837781;
    public static final int ic_edit_white_36dp = 2130837782;
    public static final int ic_error = 2130837783;
    public static final int ic_error_left = 2130837784;
    public static final int ic_images_crop = 2130837816;
    public static final int ic_import_export = 2130837817;
    public static final int ic_info = 2130837818;
    public static final int ic_info_left = 2130837819;
    public static final int ic_monicar = 2130837836;
    public static final int ic_play_shopping_bag_grey600_24dp = 2130837853;
    public static final int ic_plusone_medium_off_client = 2130837854;
    public static final int ic_plusone_small_off_client = 2130837855;
    public static final int ic_plusone_standard_off_client = 2130837856;
    public static final int ic_plusone_tall_off_client = 2130837857;
    public static final int ic_reloj_max = 2130837862;
    public static final int ic_rotate_left = 2130837879;
    public static final int ic_rotate_right = 2130837880;
    public static final int ic_save = 2130837881;
    public static final int ic_search_white_36dp = 2130837883;
    public static final int ic_system_update_white_24dp = 2130837895;
    public static final int ic_system_update_white_36dp = 2130837896;
    public static final int ic_warning = 2130837901;
    public static final int ic_wattson = 2130837902;
    public static final int ic_whooosbeengood = 2130837903;
    public static final int indicator_autocrop = 2130837904;
    public static final int label_grey = 2130837908;
    public static final int label_red = 2130837909;
    public static final int label_transparent = 2130837910;
    public static final int list_item_odd_bg_grey = 2130837913;
    public static final int list_item_par_bg_darker_grey = 2130837914;
    /**
     * A blank final with no initializer: the compiler requires the static block below to assign it
     * exactly once. Because it is not a constant variable, it cannot be used as a switch case
     * label or in any other constant expression, unlike the fields around it.
     */
    public static final int missing_file;
    public static final int list_pressed_holo_light = 2130837916;
    public static final int loading_file = 2130837919;
    /**
     * This value breaks the ascending order of the table and is higher than every value declared
     * after it, so declaration order cannot be used to sort the identifiers.
     */
    public static final int notification_template_icon_bg = 2130837977;
    public static final int powered_by_google_dark = 2130837924;
    public static final int powered_by_google_light = 2130837925;
    public static final int qc_background_normal = 2130837927;
    public static final int qc_menu_selector = 2130837928;
    public static final int quick_action_popup_window_arrow_down = 2130837929;
    public static final int quick_action_popup_window_arrow_up = 2130837930;
    public static final int quick_action_popup_window_bg = 2130837931;
    public static final int quick_action_popup_window_item_bg = 2130837932;
    public static final int rate_my_app_5_stars = 2130837933;
    public static final int shadow_down = 2130837943;
    public static final int shadow_right = 2130837944;
    public static final int sprite_check = 2130837952;
    public static final int white_box_with_bottom_shadow = 2130837973;
    public static final int white_box_with_bottom_shadow_clickable = 2130837974;
    public static final int white_box_with_bottom_shadow_nopadding = 2130837975;
    public static final int white_titled_box_selector = 2130837976;

    static {
        // Runs once during class initialization. A first read of missing_file from another class
        // triggers it, while reads of the inlined constants do not.
        missing_file = 2130837921;
    }

    /**
     * Every field is static, so no instance is needed to read the table, and an instance carries
     * no state.
     */
    public DrawableIds() {
    }
}
