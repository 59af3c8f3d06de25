/*
 * Pairs names with fixed int values in the same flat-table form, with public static final int
 * fields and no methods. The four DefPref_ fields are blank finals filled in by the static
 * initializer, so, unlike the rest, they are not compile-time constants; callers read them at run
 * time, which initializes the class on first use.
 */
package unnamed;

public final class MiscIds {
  public static final int DefPref_DefaultDrivingStyle;
  public static final int DefPref_DefaultFuelStation;
  public static final int DefPref_FuelEfficiencyExp;
  public static final int DefPref_MeasureSystem;
  /**
   * The ROBOTO_ values span 2131361798 to 2131361812, with THIN and THINITALIC lowest though they
   * are listed last. The SEVEN_SEGMENTS fields continue from 2131361813 to 2131361819.
   */
  public static final int ROBOTO_BLACK = 2131361800;
  public static final int ROBOTO_BLACKITALIC = 2131361801;
  public static final int ROBOTO_BOLD = 2131361802;
  public static final int ROBOTO_BOLDCONDENSED = 2131361803;
  public static final int ROBOTO_BOLDCONDENSEDITALIC = 2131361804;
  public static final int ROBOTO_CONDENSED = 2131361805;
  public static final int ROBOTO_CONDENSEDITALIC = 2131361806;
  public static final int ROBOTO_LIGHT = 2131361807;
  public static final int ROBOTO_LIGHTITALIC = 2131361808;
  public static final int ROBOTO_MEDIUM = 2131361809;
  public static final int ROBOTO_MEDIUMITALIC = 2131361810;
  public static final int ROBOTO_REGULAR = 2131361811;
  public static final int ROBOTO_REGULARITALIC = 2131361812;
  public static final int ROBOTO_THIN = 2131361798;
  public static final int ROBOTO_THINITALIC = 2131361799;
  public static final int SEVEN_SEGMENTS = 2131361813;
  public static final int SEVEN_SEGMENTS2 = 2131361814;
  public static final int SEVEN_SEGMENTS2_ITALIC = 2131361815;
  public static final int SEVEN_SEGMENTS3 = 2131361816;
  public static final int SEVEN_SEGMENTS3_BOLD = 2131361817;
  public static final int SEVEN_SEGMENTS3_BOLDITALIC = 2131361818;
  public static final int SEVEN_SEGMENTS3_ITALIC = 2131361819;
  public static final int abc_config_activityDefaultDur = 2131361794;
  public static final int abc_config_activityShortDur = 2131361793;
  public static final int abc_max_action_buttons = 2131361797;
  public static final int cancel_button_image_alpha = 2131361796;
  public static final int google_play_services_version = 2131361792;
  public static final int status_bar_notification_info_maxnum = 2131361795;

  static {
    // Assigned out of name order: DefPref_MeasureSystem gets the lowest of the four, 2131361820,
    // one above the last SEVEN_SEGMENTS value.
    DefPref_DefaultDrivingStyle = 2131361822;
    DefPref_DefaultFuelStation = 2131361823;
    DefPref_FuelEfficiencyExp = 2131361821;
    DefPref_MeasureSystem = 2131361820;
  }
}
