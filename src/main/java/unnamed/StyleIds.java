/*
 * Holds integer identifiers for named styles as public static final int fields, so other code can
 * name a style by field instead of by a literal number. Every initializer is a hex literal
 * beginning 0x7f08, so only the low 16 bits differ between fields, and the top byte 0x7f keeps the
 * sign bit clear, making every value a positive int. Each field is a compile-time constant, so the
 * Java compiler copies its value into every class that reads it; editing a value here has no
 * effect on already-compiled callers until they are rebuilt. There are no methods, no mutable
 * state and no required call order.
 */
package unnamed;

/**
 * Declared final so no subclass can add or shadow fields; since every member is static, callers
 * read the constants as StyleIds.Name without creating an instance, and the constants can serve as
 * switch case labels.
 */
public final class StyleIds {

	/**
	 * Fields are declared in name order, not value order: this one is 0x7f080047 and its Light
	 * form below is 0x7f080048, yet AppWidgetButton a few lines on jumps to 0x7f08019b, so finding
	 * a field by value means scanning the whole list. Debuggers and logs print ints in decimal:
	 * 0x7f080000 is 2130706432, plus 0x47 (71) gives 2131230791 for this field.
	 */
	public static final int AlertDialog_AppCompat = 0x7f080047;

	public static final int AlertDialog_AppCompat_Light = 0x7f080048;

	public static final int Animation_AppCompat_Dialog = 0x7f08004d;

	public static final int Animation_AppCompat_DropDownUp = 0x7f08004e;

	/**
	 * The four AppWidgetButton fields fill the consecutive block 0x7f080198 to 0x7f08019b, but in
	 * reverse of what the names suggest: the plain name holds the highest value and White the
	 * lowest. Pick a variant by its field name; adding an offset to AppWidgetButton would land on
	 * the wrong constant.
	 */
	public static final int AppWidgetButton = 0x7f08019b;

	public static final int AppWidgetButtonBlack = 0x7f080199;

	public static final int AppWidgetButtonTrans = 0x7f08019a;

	public static final int AppWidgetButtonWhite = 0x7f080198;

	/**
	 * Base_ fields are constants of their own, not aliases of their unprefixed namesakes: this is
	 * 0x7f0800cb while AlertDialog_AppCompat is 0x7f080047, so swapping one name for the other
	 * changes the value passed on.
	 */
	public static final int Base_AlertDialog_AppCompat = 0x7f0800cb;

	public static final int Base_AlertDialog_AppCompat_Light = 0x7f0800cc;

	public static final int Base_Animation_AppCompat_Dialog = 0x7f0800c7;

	public static final int Base_Animation_AppCompat_DropDownUp = 0x7f0800ca;

	/**
	 * Name order puts TitleBackground (0x7f0800c5) before Title_AppCompat (0x7f0800c6) because 'B'
	 * (0x42) sorts before '_' (0x5F) in ASCII. Underscore-joined names therefore do not group
	 * strictly by the segment before the underscore.
	 */
	public static final int Base_DialogWindowTitleBackground_AppCompat = 0x7f0800c5;

	public static final int Base_DialogWindowTitle_AppCompat = 0x7f0800c6;

	public static final int Base_TextAppearance_AppCompat = 0x7f0800cf;

	/**
	 * Body1 is 0x7f0800da and Body2 is 0x7f0800d9, so the larger suffix digit carries the smaller
	 * value. The Display1 to Display4 fields below run the same way, downward from 0x...d3 to
	 * 0x...d0. Digits inside a name have no arithmetic link to the constant.
	 */
	public static final int Base_TextAppearance_AppCompat_Body1 = 0x7f0800da;

	public static final int Base_TextAppearance_AppCompat_Body2 = 0x7f0800d9;

	public static final int Base_TextAppearance_AppCompat_Button = 0x7f0800dd;

	public static final int Base_TextAppearance_AppCompat_Caption = 0x7f0800db;

	public static final int Base_TextAppearance_AppCompat_Display1 = 0x7f0800d3;

	public static final int Base_TextAppearance_AppCompat_Display2 = 0x7f0800d2;

	public static final int Base_TextAppearance_AppCompat_Display3 = 0x7f0800d1;

	public static final int Base_TextAppearance_AppCompat_Display4 = 0x7f0800d0;

	public static final int Base_TextAppearance_AppCompat_Headline = 0x7f0800d4;

	/**
	 * Large and Large_Inverse sit one apart (0x...df and 0x...e0), as do Medium (e1/e2) and Small
	 * (e3/e4). That adjacency is a property of these literals only, not a rule code can compute
	 * with, because other Inverse pairs in the class are far apart.
	 */
	public static final int Base_TextAppearance_AppCompat_Inverse = 0x7f0800de;

	public static final int Base_TextAppearance_AppCompat_Large = 0x7f0800df;

	public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x7f0800e0;

	/**
	 * The Light popup-menu text pair here (0x...a6 and 0x...a7) is separate from the non-Light
	 * pair Base_TextAppearance_AppCompat_Widget_PopupMenu_Large/Small further down (0x...a4 and
	 * 0x...a5). Code that needs the Light variant must name it; the other pair yields different
	 * ints.
	 */
	public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f0800a6;

	public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f0800a7;

	public static final int Base_TextAppearance_AppCompat_Medium = 0x7f0800e1;

	public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x7f0800e2;

	public static final int Base_TextAppearance_AppCompat_Menu = 0x7f0800dc;

	public static final int Base_TextAppearance_AppCompat_SearchResult = 0x7f0800a8;

	public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f0800aa;

	public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x7f0800a9;

	public static final int Base_TextAppearance_AppCompat_Small = 0x7f0800e3;

	public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x7f0800e4;

	public static final int Base_TextAppearance_AppCompat_Subhead = 0x7f0800d7;

	public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x7f0800d8;

	public static final int Base_TextAppearance_AppCompat_Title = 0x7f0800d5;

	public static final int Base_TextAppearance_AppCompat_Title_Inverse = 0x7f0800d6;

	/**
	 * ActionBar Title and Subtitle are 0x...90 and 0x...91, and their Inverse forms 0x...92 and
	 * 0x...93, all declared in name order, which interleaves them differently from their values.
	 */
	public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f08008f;

	public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f080091;

	public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f080093;

	public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f080090;

	public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f080092;

	public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f08008e;

	public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f08008d;

	public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x7f08009c;

	public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f0800a4;

	public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f0800a5;

	public static final int Base_TextAppearance_AppCompat_Widget_Switch = 0x7f0800bc;

	public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f0800c4;

	public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f08009d;

	public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f0800b2;

	public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f0800b1;

	/**
	 * The Base_ThemeOverlay fields take scattered values from 0x7f08011a to 0x7f080120: the plain
	 * overlay is 0x11a, Light 0x11d, Dark 0x11e, ActionBar 0x11f and Dark_ActionBar 0x120, with
	 * Platform_ThemeOverlay fields at 0x11b and 0x11c filling the gap.
	 */
	public static final int Base_ThemeOverlay_AppCompat = 0x7f08011a;

	public static final int Base_ThemeOverlay_AppCompat_ActionBar = 0x7f08011f;

	public static final int Base_ThemeOverlay_AppCompat_Dark = 0x7f08011e;

	public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f080120;

	public static final int Base_ThemeOverlay_AppCompat_Light = 0x7f08011d;

	/**
	 * The Base_Theme_AppCompat fields spread across 0x7f08010a to 0x7f080119, with 0x10e and 0x10f
	 * taken by Base_V7 dialog fields. Within that span Dialog (0x110) and Light_Dialog (0x111) are
	 * adjacent, as are Dialog_Alert (0x112) and Light_Dialog_Alert (0x113).
	 */
	public static final int Base_Theme_AppCompat = 0x7f08010a;

	public static final int Base_Theme_AppCompat_CompactMenu = 0x7f08010d;

	public static final int Base_Theme_AppCompat_Dialog = 0x7f080110;

	public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x7f080118;

	public static final int Base_Theme_AppCompat_Dialog_Alert = 0x7f080112;

	public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x7f080116;

	public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x7f080114;

	public static final int Base_Theme_AppCompat_Light = 0x7f08010b;

	public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x7f08010c;

	public static final int Base_Theme_AppCompat_Light_Dialog = 0x7f080111;

	public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x7f080119;

	public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 0x7f080113;

	public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x7f080117;

	public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x7f080115;

	/**
	 * The V7, V11, V12 and V21 segments are part of each identifier and give distinct ints:
	 * Base_V21_Theme_AppCompat is 0x7f080127, Base_V7_Theme_AppCompat is 0x7f080108 and
	 * Base_Theme_AppCompat is 0x7f08010a. This class holds no logic that chooses among them.
	 */
	public static final int Base_V11_Theme_AppCompat_Dialog = 0x7f080123;

	public static final int Base_V11_Theme_AppCompat_Light_Dialog = 0x7f080124;

	public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 0x7f0800ce;

	public static final int Base_V12_Widget_AppCompat_EditText = 0x7f0800cd;

	public static final int Base_V21_Theme_AppCompat = 0x7f080127;

	public static final int Base_V21_Theme_AppCompat_Dialog = 0x7f080129;

	public static final int Base_V21_Theme_AppCompat_Light = 0x7f080128;

	public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x7f08012a;

	public static final int Base_V7_Theme_AppCompat = 0x7f080108;

	public static final int Base_V7_Theme_AppCompat_Dialog = 0x7f08010e;

	public static final int Base_V7_Theme_AppCompat_Light = 0x7f080109;

	public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0x7f08010f;

	public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x7f0800ac;

	public static final int Base_V7_Widget_AppCompat_EditText = 0x7f0800b6;

	/**
	 * Base_Widget_AppCompat_ActionBar (0x7f08007e) and its Light form (0x7f08007f) are adjacent,
	 * and so are Solid (0x080) and Light_Solid (0x081). The TabBar, TabView and TabText groups
	 * further down follow the same pattern, which is why each Light field is declared far from its
	 * value neighbour.
	 */
	public static final int Base_Widget_AppCompat_ActionBar = 0x7f08007e;

	public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x7f080080;

	public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x7f080085;

	public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x7f080089;

	public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x7f080087;

	public static final int Base_Widget_AppCompat_ActionButton = 0x7f080082;

	public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x7f080083;

	public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x7f080084;

	public static final int Base_Widget_AppCompat_ActionMode = 0x7f08008c;

	public static final int Base_Widget_AppCompat_ActivityChooserView = 0x7f0800ad;

	public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x7f0800ab;

	public static final int Base_Widget_AppCompat_Button = 0x7f0800be;

	public static final int Base_Widget_AppCompat_ButtonBar = 0x7f0800c8;

	public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x7f0800c9;

	public static final int Base_Widget_AppCompat_Button_Borderless = 0x7f0800c0;

	public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 0x7f0800c1;

	public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f0800c2;

	public static final int Base_Widget_AppCompat_Button_Small = 0x7f0800bf;

	public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x7f0800b9;

	public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x7f0800ba;

	public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x7f0800bb;

	public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x7f0800b8;

	public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x7f0800b7;

	public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x7f080099;

	public static final int Base_Widget_AppCompat_EditText = 0x7f0800b5;

	public static final int Base_Widget_AppCompat_Light_ActionBar = 0x7f08007f;

	public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x7f080081;

	public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x7f080086;

	public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x7f08008a;

	public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f08008b;

	public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x7f080088;

	public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x7f0800a3;

	public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f0800a1;

	public static final int Base_Widget_AppCompat_ListPopupWindow = 0x7f08009f;

	public static final int Base_Widget_AppCompat_ListView = 0x7f08009a;

	public static final int Base_Widget_AppCompat_ListView_DropDown = 0x7f08009b;

	public static final int Base_Widget_AppCompat_ListView_Menu = 0x7f08009e;

	public static final int Base_Widget_AppCompat_PopupMenu = 0x7f0800a2;

	public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x7f0800a0;

	public static final int Base_Widget_AppCompat_PopupWindow = 0x7f0800ae;

	public static final int Base_Widget_AppCompat_ProgressBar = 0x7f080095;

	public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x7f080094;

	public static final int Base_Widget_AppCompat_RatingBar = 0x7f0800bd;

	public static final int Base_Widget_AppCompat_SearchView = 0x7f0800b3;

	public static final int Base_Widget_AppCompat_SearchView_ActionBar = 0x7f0800b4;

	public static final int Base_Widget_AppCompat_Spinner = 0x7f080096;

	public static final int Base_Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f080098;

	public static final int Base_Widget_AppCompat_Spinner_Underlined = 0x7f080097;

	public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 0x7f0800c3;

	public static final int Base_Widget_AppCompat_Toolbar = 0x7f0800af;

	public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x7f0800b0;

	/**
	 * From here on come many names without an AppCompat segment, with values mostly from
	 * 0x7f08012b upward. Their values are just as opaque as those above; nothing in the class ties
	 * a name to a number except its own initializer.
	 */
	public static final int BetterPickersDialogFragment = 0x7f080178;

	public static final int BetterPickersDialogFragment_Light = 0x7f080179;

	public static final int BoxTitleTextAppearance = 0x7f080141;

	/**
	 * CheckBox (0x7f080143) and Form_CheckBox (0x7f080135) are different constants, so a Form_
	 * prefix never selects the same value as the bare name. The same holds for CheckBoxesGroup
	 * (0x142) against Form_CheckBoxesGroup (0x136).
	 */
	public static final int CheckBox = 0x7f080143;

	public static final int CheckBoxesGroup = 0x7f080142;

	public static final int CropImgButton = 0x7f08017b;

	public static final int CropImgRootLayout = 0x7f08017a;

	public static final int CurrencyEditText = 0x7f08013c;

	public static final int CurrencyViewWithIcon = 0x7f080182;

	public static final int DateTimeInput = 0x7f08017d;

	/**
	 * Dialog, DialogWhite, DialogWhite_MessageAppearence and DialogWhite_WindowTitleStyle hold
	 * consecutive values 0x13d to 0x140. References must use the field names exactly as spelled
	 * here, since Java resolves fields by exact name.
	 */
	public static final int Dialog = 0x7f08013d;

	public static final int DialogButtonsBar = 0x7f080144;

	public static final int DialogButtonsBarButton = 0x7f080145;

	public static final int DialogButtonsBarButtonLeft = 0x7f080146;

	public static final int DialogButtonsBarButtonRight = 0x7f080147;

	/**
	 * The three title fields hold 0x19c (Row), 0x19d (VehiPic) and 0x19e (DialogTitle), so
	 * DialogTitle is declared first but has the highest value of the three.
	 */
	public static final int DialogTitle = 0x7f08019e;

	public static final int DialogTitleRow = 0x7f08019c;

	public static final int DialogTitleVehiPic = 0x7f08019d;

	public static final int DialogWhite = 0x7f08013e;

	public static final int DialogWhite_MessageAppearence = 0x7f08013f;

	public static final int DialogWhite_WindowTitleStyle = 0x7f080140;

	public static final int EmissionClassesDlgClass = 0x7f080184;

	public static final int EmissionClassesDlgRange = 0x7f080183;

	public static final int EmissionClassesDlgVehicleRate = 0x7f080185;

	public static final int FakeFocusEditText = 0x7f080148;

	public static final int Fieldset = 0x7f080149;

	public static final int FieldsetLegend = 0x7f08014a;

	/**
	 * The Form and Form_ fields fill one unbroken block from 0x7f08012b to 0x7f08013b, exactly 17
	 * values (0x13b minus 0x12b plus one) for the 17 fields: Form 0x12b, ScrollView 0x12c,
	 * TableLayout 0x12d, GridLayout 0x12e, Fieldset 0x12f, the Input group 0x130 to 0x134, then
	 * CheckBox, CheckBoxesGroup, DateTimeInput, MeasureInput, Spinner, Label and Label_AlignRight.
	 */
	public static final int Form = 0x7f08012b;

	/**
	 * The FormHorizontal fields use 0x14b to 0x14f, but Label_Fill (0x14f) is not next to Label
	 * (0x14c); Control (0x14d) and Control_Fill (0x14e) sit between them.
	 */
	public static final int FormHorizontalControl = 0x7f08014d;

	public static final int FormHorizontalControl_Fill = 0x7f08014e;

	public static final int FormHorizontalGroup = 0x7f08014b;

	public static final int FormHorizontalLabel = 0x7f08014c;

	public static final int FormHorizontalLabel_Fill = 0x7f08014f;

	public static final int Form_CheckBox = 0x7f080135;

	public static final int Form_CheckBoxesGroup = 0x7f080136;

	public static final int Form_DateTimeInput = 0x7f080137;

	public static final int Form_Fieldset = 0x7f08012f;

	public static final int Form_GridLayout = 0x7f08012e;

	public static final int Form_Input = 0x7f080130;

	public static final int Form_Input_Email = 0x7f080132;

	public static final int Form_Input_Number = 0x7f080131;

	public static final int Form_Input_Password = 0x7f080133;

	public static final int Form_Input_Text = 0x7f080134;

	public static final int Form_Label = 0x7f08013a;

	public static final int Form_Label_AlignRight = 0x7f08013b;

	public static final int Form_MeasureInput = 0x7f080138;

	public static final int Form_ScrollView = 0x7f08012c;

	public static final int Form_Spinner = 0x7f080139;

	public static final int Form_TableLayout = 0x7f08012d;

	/**
	 * The five Fuel text-appearance fields run 0x187 to 0x18b in declaration order.
	 * FuellEfficiencyViewStyle has the value just below them (0x186) but is declared after them,
	 * because 'P' sorts before 'l' in ASCII.
	 */
	public static final int FuelBioTextAppearence = 0x7f080187;

	public static final int FuelDefaultTextAppearence = 0x7f080188;

	public static final int FuelElectricityTextAppearence = 0x7f080189;

	public static final int FuelGazTextAppearence = 0x7f08018a;

	public static final int FuelPremiumTextAppearence = 0x7f08018b;

	public static final int FuellEfficiencyViewStyle = 0x7f080186;

	public static final int InlineIconTextView = 0x7f080181;

	public static final int Label = 0x7f080150;

	public static final int LabelGrey = 0x7f080151;

	public static final int LabelRed = 0x7f080152;

	/**
	 * MeasureTextView is 0x153, its Value and Unit text appearances are 0x154 and 0x155, and
	 * MeasureEditText is 0x156. Name order lists EditText first, the reverse of value order.
	 */
	public static final int MeasureEditText = 0x7f080156;

	public static final int MeasureTextView = 0x7f080153;

	public static final int MeasureTextViewUnitTextAppearence = 0x7f080155;

	public static final int MeasureTextViewValueTextAppearence = 0x7f080154;

	/**
	 * The two theme fields here are 0x1b0 (Home) and 0x1af, while the five Toolbar themes that
	 * follow run 0x1a5 to 0x1a9. Home is therefore declared first but has the largest value of the
	 * seven.
	 */
	public static final int MonicarHomeTheme = 0x7f0801b0;

	public static final int MonicarTheme = 0x7f0801af;

	public static final int MonicarToolbarFormTheme = 0x7f0801a7;

	public static final int MonicarToolbarPopupFormTheme = 0x7f0801a8;

	public static final int MonicarToolbarPopupTheme = 0x7f0801a6;

	public static final int MonicarToolbarTheme = 0x7f0801a5;

	public static final int MonicarToolbarTransparentTheme = 0x7f0801a9;

	/**
	 * The NavPanel fields occupy 0x18c to 0x190, with Title at 0x18c as the lowest, even though
	 * Title is the last NavPanel name declared.
	 */
	public static final int NavPanelButton = 0x7f08018f;

	public static final int NavPanelMenuItem = 0x7f080190;

	public static final int NavPanelText = 0x7f08018d;

	public static final int NavPanelTextHilite = 0x7f08018e;

	public static final int NavPanelTitle = 0x7f08018c;

	/**
	 * The Platform_ fields are interleaved in value with Base_ fields: Platform_AppCompat and its
	 * Light form are 0x106 and 0x107, just under Base_V7_Theme_AppCompat at 0x108. The V11 pair is
	 * 0x121/0x122 and the V14 pair 0x125/0x126.
	 */
	public static final int Platform_AppCompat = 0x7f080106;

	public static final int Platform_AppCompat_Light = 0x7f080107;

	public static final int Platform_ThemeOverlay_AppCompat_Dark = 0x7f08011b;

	public static final int Platform_ThemeOverlay_AppCompat_Light = 0x7f08011c;

	public static final int Platform_V11_AppCompat = 0x7f080121;

	public static final int Platform_V11_AppCompat_Light = 0x7f080122;

	public static final int Platform_V14_AppCompat = 0x7f080125;

	public static final int Platform_V14_AppCompat_Light = 0x7f080126;

	/**
	 * PopupMenu is 0x1b1, with its Small and Large text appearances at 0x1b2 and 0x1b3, so Small
	 * has the lower value even though Large is declared first.
	 */
	public static final int PopupMenu = 0x7f0801b1;

	public static final int PopupMenuTextAppearanceLarge = 0x7f0801b3;

	public static final int PopupMenuTextAppearanceSmall = 0x7f0801b2;

	public static final int ProgressBarAppTheme = 0x7f080197;

	/**
	 * QuickActionPopup is 0x157, its three PopUpAnim fields are 0x158 to 0x15a (Center, Left,
	 * Right) and the PopDownAnim fields 0x15b to 0x15d. Name order lists PopDown first, but value
	 * order puts PopUp first, so PopDownAnimCenter is QuickActionPopup plus 4.
	 */
	public static final int QuickActionPopup = 0x7f080157;

	public static final int QuickActionPopup_PopDownAnimCenter = 0x7f08015b;

	public static final int QuickActionPopup_PopDownAnimLeft = 0x7f08015c;

	public static final int QuickActionPopup_PopDownAnimRight = 0x7f08015d;

	public static final int QuickActionPopup_PopUpAnimCenter = 0x7f080158;

	public static final int QuickActionPopup_PopUpAnimLeft = 0x7f080159;

	public static final int QuickActionPopup_PopUpAnimRight = 0x7f08015a;

	/**
	 * The RateDlg fields hold three consecutive values: TextStyle 0x15e, ButtonTextStyle 0x15f and
	 * ButtonTextStyleSecondary 0x160.
	 */
	public static final int RateDlgButtonTextStyle = 0x7f08015f;

	public static final int RateDlgButtonTextStyleSecondary = 0x7f080160;

	public static final int RateDlgTextStyle = 0x7f08015e;

	public static final int RecurrenceDayOfWeekStyle = 0x7f080175;

	/**
	 * The 14 RtlOverlay fields fill the unbroken block 0x7f0800e5 to 0x7f0800f2 (0xf2 minus 0xe5
	 * plus one is 14). This field holds the top value, 0xf2, while SearchView_MagIcon holds the
	 * bottom, 0xe5.
	 */
	public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x7f0800f2;

	public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x7f0800eb;

	public static final int RtlOverlay_Widget_AppCompat_ActionButton_Overflow = 0x7f0800ec;

	public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x7f0800f1;

	public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x7f0800ed;

	public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x7f0800ee;

	public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x7f0800ef;

	public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x7f0800e5;

	public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x7f0800e6;

	public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x7f0800e8;

	public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x7f0800e9;

	public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x7f0800e7;

	public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x7f0800ea;

	public static final int RtlOverlay_Widget_AppCompat_Toolbar_Button_Navigation = 0x7f0800f0;

	public static final int SegmentedRadioButtonStyle = 0x7f08017c;

	/**
	 * The Station fields run 0x191 to 0x196, with Company, Location and PricingName at 0x191 to
	 * 0x193, followed by PricingLast, PricingLabel and PricingValue, so PricingLabel is declared
	 * first among the Pricing fields but is not the lowest.
	 */
	public static final int StationCompany = 0x7f080191;

	public static final int StationLocation = 0x7f080192;

	public static final int StationPricingLabel = 0x7f080195;

	public static final int StationPricingLast = 0x7f080194;

	public static final int StationPricingName = 0x7f080193;

	public static final int StationPricingValue = 0x7f080196;

	/**
	 * The six StatsFgmt fields run 0x19f to 0x1a4 in the same order they are declared, from Title
	 * up to WhiteBoxValue_Last.
	 */
	public static final int StatsFgmtTitle = 0x7f08019f;

	public static final int StatsFgmtTitleBold = 0x7f0801a0;

	public static final int StatsFgmtWhiteBoxLabel = 0x7f0801a1;

	public static final int StatsFgmtWhiteBoxValue = 0x7f0801a2;

	public static final int StatsFgmtWhiteBoxValue_Avg = 0x7f0801a3;

	public static final int StatsFgmtWhiteBoxValue_Last = 0x7f0801a4;

	/**
	 * Compared with their Base_ forms, these fields differ by 0x80 from the plain
	 * TextAppearance_AppCompat (0xcf against 0x4f) through Menu (0xdc against 0x5c), but Button
	 * breaks the pattern (0xdd against 0x64), as does Inverse (0xde against 0x5d). No fixed offset
	 * converts a Base_ value into its unprefixed one.
	 */
	public static final int TextAppearance_AppCompat = 0x7f08004f;

	public static final int TextAppearance_AppCompat_Body1 = 0x7f08005a;

	public static final int TextAppearance_AppCompat_Body2 = 0x7f080059;

	public static final int TextAppearance_AppCompat_Button = 0x7f080064;

	public static final int TextAppearance_AppCompat_Caption = 0x7f08005b;

	public static final int TextAppearance_AppCompat_Display1 = 0x7f080053;

	public static final int TextAppearance_AppCompat_Display2 = 0x7f080052;

	public static final int TextAppearance_AppCompat_Display3 = 0x7f080051;

	public static final int TextAppearance_AppCompat_Display4 = 0x7f080050;

	public static final int TextAppearance_AppCompat_Headline = 0x7f080054;

	public static final int TextAppearance_AppCompat_Inverse = 0x7f08005d;

	public static final int TextAppearance_AppCompat_Large = 0x7f08005e;

	public static final int TextAppearance_AppCompat_Large_Inverse = 0x7f08005f;

	public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x7f08006b;

	public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x7f08006a;

	public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f080032;

	public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f080033;

	public static final int TextAppearance_AppCompat_Medium = 0x7f080060;

	public static final int TextAppearance_AppCompat_Medium_Inverse = 0x7f080061;

	public static final int TextAppearance_AppCompat_Menu = 0x7f08005c;

	public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f080035;

	public static final int TextAppearance_AppCompat_SearchResult_Title = 0x7f080034;

	public static final int TextAppearance_AppCompat_Small = 0x7f080062;

	public static final int TextAppearance_AppCompat_Small_Inverse = 0x7f080063;

	public static final int TextAppearance_AppCompat_Subhead = 0x7f080057;

	public static final int TextAppearance_AppCompat_Subhead_Inverse = 0x7f080058;

	public static final int TextAppearance_AppCompat_Title = 0x7f080055;

	public static final int TextAppearance_AppCompat_Title_Inverse = 0x7f080056;

	/**
	 * The Widget_ActionBar text appearances take the low values 0x0b to 0x0e, and ActionMode Title
	 * and Subtitle take 0x1e and 0x1f, but their Inverse forms sit far away at 0x6d and 0x6e.
	 */
	public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f08001c;

	public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f08000c;

	public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f08000e;

	public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f08000b;

	public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f08000d;

	public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f08001f;

	public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x7f08006e;

	public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f08001e;

	public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x7f08006d;

	public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x7f080020;

	public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f080030;

	public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f080031;

	public static final int TextAppearance_AppCompat_Widget_Switch = 0x7f080065;

	public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f080066;

	/**
	 * The EditEvent, Holo, Recurrence and Widget_Holo fields use 0x172 to 0x177: the two Holo
	 * fields are 0x172 and 0x173, TextAppearance_RecurrencePickerStyle is 0x174,
	 * RecurrenceDayOfWeekStyle is 0x175 and the two EditEvent fields are 0x176 and 0x177.
	 */
	public static final int TextAppearance_EditEvent_Spinner = 0x7f080176;

	public static final int TextAppearance_EditEvent_SpinnerButton = 0x7f080177;

	public static final int TextAppearance_Holo_Light_Widget_Switch = 0x7f080173;

	public static final int TextAppearance_RecurrencePickerStyle = 0x7f080174;

	/**
	 * The StatusBar_EventContent group runs 0x79 (EventContent), 0x7a (Title), 0x7b (Line2), 0x7c
	 * (Info), 0x7d (Time), which differs from the alphabetical declaration order.
	 */
	public static final int TextAppearance_StatusBar_EventContent = 0x7f080079;

	public static final int TextAppearance_StatusBar_EventContent_Info = 0x7f08007c;

	public static final int TextAppearance_StatusBar_EventContent_Line2 = 0x7f08007b;

	public static final int TextAppearance_StatusBar_EventContent_Time = 0x7f08007d;

	public static final int TextAppearance_StatusBar_EventContent_Title = 0x7f08007a;

	public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f080028;

	public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f08004c;

	public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f08004b;

	/**
	 * The ThemeOverlay_AppCompat fields fill 0x101 to 0x105: plain 0x101, Light 0x102, Dark 0x103,
	 * ActionBar 0x104, Dark_ActionBar 0x105.
	 */
	public static final int ThemeOverlay_AppCompat = 0x7f080101;

	public static final int ThemeOverlay_AppCompat_ActionBar = 0x7f080104;

	public static final int ThemeOverlay_AppCompat_Dark = 0x7f080103;

	public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f080105;

	public static final int ThemeOverlay_AppCompat_Light = 0x7f080102;

	/**
	 * The Theme_AppCompat fields fill 0xf3 to 0x100. In each pair here the Light form is one above
	 * the other: 0xf3/0xf4, NoActionBar 0xf6/0xf7, DialogWhenLarge 0xf8/0xf9, Dialog 0xfa/0xfb,
	 * Alert 0xfc/0xfd, MinWidth 0xfe/0xff. Light_DarkActionBar (0xf5) and CompactMenu (0x100) have
	 * no such partner.
	 */
	public static final int Theme_AppCompat = 0x7f0800f3;

	public static final int Theme_AppCompat_CompactMenu = 0x7f080100;

	public static final int Theme_AppCompat_Dialog = 0x7f0800fa;

	public static final int Theme_AppCompat_DialogWhenLarge = 0x7f0800f8;

	public static final int Theme_AppCompat_Dialog_Alert = 0x7f0800fc;

	public static final int Theme_AppCompat_Dialog_MinWidth = 0x7f0800fe;

	public static final int Theme_AppCompat_Light = 0x7f0800f4;

	public static final int Theme_AppCompat_Light_DarkActionBar = 0x7f0800f5;

	public static final int Theme_AppCompat_Light_Dialog = 0x7f0800fb;

	public static final int Theme_AppCompat_Light_DialogWhenLarge = 0x7f0800f9;

	public static final int Theme_AppCompat_Light_Dialog_Alert = 0x7f0800fd;

	public static final int Theme_AppCompat_Light_Dialog_MinWidth = 0x7f0800ff;

	public static final int Theme_AppCompat_Light_NoActionBar = 0x7f0800f7;

	public static final int Theme_AppCompat_NoActionBar = 0x7f0800f6;

	/**
	 * This holds the lowest value among the fields shown, 0x7f080002, just below the four
	 * WalletFragment fields at 0x03 to 0x06.
	 */
	public static final int Theme_IAPTheme = 0x7f080002;

	public static final int VehicleViewCardActionBtn = 0x7f0801ae;

	public static final int VehicleViewCardIcon = 0x7f0801aa;

	public static final int VehicleViewCardSubtitle = 0x7f0801ad;

	public static final int VehicleViewCardTitle = 0x7f0801ab;

	public static final int VehicleViewCardTitleSep = 0x7f0801ac;

	/**
	 * In value order the WalletFragment fields run Details 0x03, DetailsHeader 0x04, Button 0x05
	 * and DefaultStyle 0x06, the reverse of how the first three are declared.
	 */
	public static final int WalletFragmentDefaultButtonTextAppearance = 0x7f080005;

	public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 0x7f080004;

	public static final int WalletFragmentDefaultDetailsTextAppearance = 0x7f080003;

	public static final int WalletFragmentDefaultStyle = 0x7f080006;

	/**
	 * ActionBar 0x07, Light_ActionBar 0x08, ActionBar_Solid 0x09 and Light_ActionBar_Solid 0x0a
	 * alternate plain and Light forms in value order.
	 */
	public static final int Widget_AppCompat_ActionBar = 0x7f080007;

	public static final int Widget_AppCompat_ActionBar_Solid = 0x7f080009;

	public static final int Widget_AppCompat_ActionBar_TabBar = 0x7f080014;

	public static final int Widget_AppCompat_ActionBar_TabText = 0x7f080018;

	public static final int Widget_AppCompat_ActionBar_TabView = 0x7f080016;

	public static final int Widget_AppCompat_ActionButton = 0x7f080011;

	public static final int Widget_AppCompat_ActionButton_CloseMode = 0x7f080012;

	public static final int Widget_AppCompat_ActionButton_Overflow = 0x7f080013;

	public static final int Widget_AppCompat_ActionMode = 0x7f08001d;

	public static final int Widget_AppCompat_ActivityChooserView = 0x7f080037;

	public static final int Widget_AppCompat_AutoCompleteTextView = 0x7f080036;

	public static final int Widget_AppCompat_Button = 0x7f08003f;

	public static final int Widget_AppCompat_ButtonBar = 0x7f080044;

	public static final int Widget_AppCompat_ButtonBar_AlertDialog = 0x7f080045;

	public static final int Widget_AppCompat_Button_Borderless = 0x7f080041;

	public static final int Widget_AppCompat_Button_Borderless_Colored = 0x7f080042;

	public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f080043;

	public static final int Widget_AppCompat_Button_Small = 0x7f080040;

	public static final int Widget_AppCompat_CompoundButton_CheckBox = 0x7f08003c;

	public static final int Widget_AppCompat_CompoundButton_RadioButton = 0x7f08003d;

	public static final int Widget_AppCompat_CompoundButton_Switch = 0x7f08003b;

	public static final int Widget_AppCompat_DrawerArrowToggle = 0x7f080019;

	public static final int Widget_AppCompat_DropDownItem_Spinner = 0x7f080025;

	public static final int Widget_AppCompat_EditText = 0x7f08003a;

	/**
	 * Light forms are not one above their plain forms across the board: Light_ActionBar is one
	 * above ActionBar (0x08 against 0x07), but Light_ActionButton is 0x71 against ActionButton's
	 * 0x11.
	 */
	public static final int Widget_AppCompat_Light_ActionBar = 0x7f080008;

	public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x7f08000a;

	public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x7f080067;

	public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x7f080015;

	public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x7f080068;

	public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x7f08001a;

	public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f08001b;

	public static final int Widget_AppCompat_Light_ActionBar_TabView = 0x7f080017;

	public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x7f080069;

	public static final int Widget_AppCompat_Light_ActionButton = 0x7f080071;

	public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 0x7f080073;

	public static final int Widget_AppCompat_Light_ActionButton_Overflow = 0x7f080072;

	public static final int Widget_AppCompat_Light_ActionMode_Inverse = 0x7f08006c;

	public static final int Widget_AppCompat_Light_ActivityChooserView = 0x7f080078;

	public static final int Widget_AppCompat_Light_AutoCompleteTextView = 0x7f080077;

	public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x7f08006f;

	public static final int Widget_AppCompat_Light_ListPopupWindow = 0x7f080076;

	public static final int Widget_AppCompat_Light_ListView_DropDown = 0x7f080075;

	public static final int Widget_AppCompat_Light_PopupMenu = 0x7f08002d;

	public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f08002b;

	public static final int Widget_AppCompat_Light_SearchView = 0x7f080070;

	public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x7f080074;

	public static final int Widget_AppCompat_ListPopupWindow = 0x7f080029;

	public static final int Widget_AppCompat_ListView = 0x7f080026;

	public static final int Widget_AppCompat_ListView_DropDown = 0x7f080027;

	public static final int Widget_AppCompat_ListView_Menu = 0x7f08002e;

	public static final int Widget_AppCompat_PopupMenu = 0x7f08002c;

	public static final int Widget_AppCompat_PopupMenu_Overflow = 0x7f08002a;

	public static final int Widget_AppCompat_PopupWindow = 0x7f08002f;

	/**
	 * ProgressBar is 0x10 while ProgressBar_Horizontal is 0x0f, so the longer name holds the
	 * smaller value.
	 */
	public static final int Widget_AppCompat_ProgressBar = 0x7f080010;

	public static final int Widget_AppCompat_ProgressBar_Horizontal = 0x7f08000f;

	public static final int Widget_AppCompat_RatingBar = 0x7f08003e;

	public static final int Widget_AppCompat_SearchView = 0x7f080038;

	public static final int Widget_AppCompat_SearchView_ActionBar = 0x7f080039;

	/**
	 * The Spinner fields take four consecutive values: Spinner 0x21, Underlined 0x22, DropDown
	 * 0x23, DropDown_ActionBar 0x24.
	 */
	public static final int Widget_AppCompat_Spinner = 0x7f080021;

	public static final int Widget_AppCompat_Spinner_DropDown = 0x7f080023;

	public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f080024;

	public static final int Widget_AppCompat_Spinner_Underlined = 0x7f080022;

	public static final int Widget_AppCompat_TextView_SpinnerItem = 0x7f080046;

	public static final int Widget_AppCompat_Toolbar = 0x7f080049;

	public static final int Widget_AppCompat_Toolbar_Button_Navigation = 0x7f08004a;

	public static final int Widget_Holo_Light_CompoundButton_Switch = 0x7f080172;

	/**
	 * Lowercase names come after every capitalized one because ASCII lowercase letters sort after
	 * uppercase letters and '_'. ampm_label (0x17f) and aosp_ampm_label (0x170) are different
	 * constants, as are day_of_week_label_condensed (0x180) and aosp_day_of_week_label_condensed
	 * (0x171).
	 */
	public static final int ampm_label = 0x7f08017f;

	public static final int aosp_ampm_label = 0x7f080170;

	public static final int aosp_day_of_week_label_condensed = 0x7f080171;

	public static final int aosp_time_label = 0x7f08016f;

	public static final int day_of_week_label_condensed = 0x7f080180;

	/**
	 * dialpad and dialpad_text are 0x16a and 0x16b, dialog_button is 0x16c, and the tablet_ pair
	 * that follows is 0x16d and 0x16e.
	 */
	public static final int dialog_button = 0x7f08016c;

	public static final int dialpad = 0x7f08016a;

	public static final int dialpad_text = 0x7f08016b;

	/**
	 * Java names are case-sensitive, so label (0x7f080169) and Label (0x7f080150) are two separate
	 * fields with different values; a change in capital letters selects a different constant.
	 */
	public static final int label = 0x7f080169;

	/**
	 * The medium_ fields fill 0x161 to 0x168: medium_bold 0x161 and medium_bold_hms 0x162,
	 * medium_light 0x163, header 0x164 and hms 0x165, then medium_bold_date 0x166,
	 * medium_light_date 0x167 and expiration 0x168.
	 */
	public static final int medium_bold = 0x7f080161;

	public static final int medium_bold_date = 0x7f080166;

	public static final int medium_bold_hms = 0x7f080162;

	public static final int medium_light = 0x7f080163;

	public static final int medium_light_date = 0x7f080167;

	public static final int medium_light_expiration = 0x7f080168;

	public static final int medium_light_header = 0x7f080164;

	public static final int medium_light_hms = 0x7f080165;

	public static final int tablet_dialpad = 0x7f08016d;

	public static final int tablet_dialpad_text = 0x7f08016e;

	/**
	 * time_label (0x17e) is distinct from aosp_time_label (0x16f), and together with ampm_label
	 * (0x17f) and day_of_week_label_condensed (0x180) it forms the consecutive block 0x17e to
	 * 0x180.
	 */
	public static final int time_label = 0x7f08017e;
}
