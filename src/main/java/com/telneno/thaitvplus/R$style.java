package com.telneno.thaitvplus;

/**
 * Identifiers for styles and themes, with type byte 0x0d under package 0x7f. A style whose XML
 * name is dotted, such as Theme.AppCompat.Light, appears here with each dot replaced by an
 * underscore, giving Theme_AppCompat_Light.
 */
public final class R$style {
    /**
     * Indices cover 0x0000 through 0x00ad with no gaps, 174 entries in all. They do not follow
     * declaration order, so no code should assume that field order matches identifier order.
     * Arithmetic or range checks across neighbouring fields are not meaningful.
     */
    public static final int AppTheme = 0x7f0d0000;
    public static final int DialogSlideFromDownAnimation = 0x7f0d0001;
    public static final int MediaController_SeekBar = 0x7f0d0002;
    public static final int MediaController_Text = 0x7f0d0003;
    public static final int RegisterFormDialog = 0x7f0d0004;
    public static final int RegisterFormDialogAnimation = 0x7f0d0005;
    public static final int TextAppearance_AppCompat_Base_CompactMenu_Dialog = 0x7f0d0006;
    public static final int TextAppearance_AppCompat_Base_SearchResult = 0x7f0d0007;
    public static final int TextAppearance_AppCompat_Base_SearchResult_Subtitle = 0x7f0d0008;
    public static final int TextAppearance_AppCompat_Base_SearchResult_Title = 0x7f0d0009;
    public static final int TextAppearance_AppCompat_Base_Widget_PopupMenu_Large = 0x7f0d000a;
    public static final int TextAppearance_AppCompat_Base_Widget_PopupMenu_Small = 0x7f0d000b;
    public static final int TextAppearance_AppCompat_Light_Base_SearchResult = 0x7f0d000c;
    public static final int TextAppearance_AppCompat_Light_Base_SearchResult_Subtitle = 0x7f0d000d;
    public static final int TextAppearance_AppCompat_Light_Base_SearchResult_Title = 0x7f0d000e;
    public static final int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Large = 0x7f0d000f;
    public static final int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Small = 0x7f0d0010;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x7f0d0011;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x7f0d0012;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f0d0013;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f0d0014;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f0d0015;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 0x7f0d0016;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f0d0017;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f0d0018;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f0d0019;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f0d001a;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f0d001b;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f0d001c;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x7f0d001d;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f0d001e;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x7f0d001f;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Menu = 0x7f0d0020;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle = 0x7f0d0021;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle_Inverse = 0x7f0d0022;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Title = 0x7f0d0023;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Title_Inverse = 0x7f0d0024;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle = 0x7f0d0025;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle_Inverse = 0x7f0d0026;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Title = 0x7f0d0027;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Title_Inverse = 0x7f0d0028;
    public static final int TextAppearance_AppCompat_Widget_Base_DropDownItem = 0x7f0d0029;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x7f0d002a;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f0d002b;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f0d002c;
    public static final int TextAppearance_TabPageIndicator = 0x7f0d002d;
    public static final int TextAppearance_Widget_AppCompat_Base_ExpandedMenu_Item = 0x7f0d002e;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f0d002f;
    public static final int TextWithShadowStyle = 0x7f0d0030;
    public static final int ThaiTvPlusButtonStyle = 0x7f0d0031;
    public static final int ThaiTvPlusButtonSubmitRegisterStyle = 0x7f0d0032;
    public static final int Theme_ActionBar = 0x7f0d0033;
    public static final int Theme_ActionBar_Player = 0x7f0d0034;
    public static final int Theme_AppCompat = 0x7f0d0035;
    /**
     * This Dialog variant has index 0x37, while the plain CompactMenu variant declared right after
     * it has 0x36. That is the reverse of the listing order.
     */
    public static final int Theme_AppCompat_Base_CompactMenu_Dialog = 0x7f0d0037;
    public static final int Theme_AppCompat_Base_CompactMenu = 0x7f0d0036;
    /**
     * The same reversal as above: this Dialog variant is 0x39 and the plain CompactMenu variant
     * after it is 0x38.
     */
    public static final int Theme_AppCompat_CompactMenu_Dialog = 0x7f0d0039;
    public static final int Theme_AppCompat_CompactMenu = 0x7f0d0038;
    public static final int Theme_AppCompat_DialogWhenLarge = 0x7f0d003a;
    public static final int Theme_AppCompat_Light = 0x7f0d003b;
    public static final int Theme_AppCompat_Light_DarkActionBar = 0x7f0d003c;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 0x7f0d003d;
    public static final int Theme_AppCompat_Player = 0x7f0d003e;
    public static final int Theme_AppCompat_Transparent = 0x7f0d003f;
    /**
     * These Dialog and DialogWhenLarge entries begin at 0x42. Theme_Base and Theme_Base_AppCompat,
     * listed further down, hold the lower indices 0x40 and 0x41.
     */
    public static final int Theme_Base_AppCompat_Dialog_FixedSize = 0x7f0d0042;
    public static final int Theme_Base_AppCompat_Dialog_Light_FixedSize = 0x7f0d0043;
    public static final int Theme_Base_AppCompat_DialogWhenLarge = 0x7f0d0044;
    /**
     * This identifier is 0x00ac, far above its neighbours. Its Light counterpart a few fields down
     * is 0x00ad. These two are the highest style indices, above tooltip_bubble_text at 0x00ab.
     */
    public static final int Theme_Base_AppCompat_DialogWhenLarge_Base = 0x7f0d00ac;
    public static final int Theme_Base_AppCompat_Light = 0x7f0d0045;
    public static final int Theme_Base_AppCompat_Light_DarkActionBar = 0x7f0d0046;
    public static final int Theme_Base_AppCompat_Light_DialogWhenLarge = 0x7f0d0047;
    public static final int Theme_Base_AppCompat_Light_DialogWhenLarge_Base = 0x7f0d00ad;
    /**
     * Theme_Base is 0x40, lower than the Theme_Base_AppCompat_Dialog and DialogWhenLarge entries
     * declared before it. Sorting fields by name does not sort them by identifier.
     */
    public static final int Theme_Base = 0x7f0d0040;
    public static final int Theme_Base_AppCompat = 0x7f0d0041;
    public static final int Theme_Base_Light = 0x7f0d0048;
    public static final int Theme_IAPTheme = 0x7f0d0049;
    public static final int Theme_PageIndicatorDefaults = 0x7f0d004a;
    public static final int Theme_Transparent = 0x7f0d004b;
    public static final int Theme_TransparentDialog = 0x7f0d004c;
    public static final int Theme_TransparentDialogSlideFromDown = 0x7f0d004d;
    public static final int Theme_TransparentDialog_No_Diming = 0x7f0d004e;
    public static final int Theme_TransparentDialog_No_DimingSlideFromDown = 0x7f0d004f;
    public static final int WalletFragmentDefaultButtonTextAppearance = 0x7f0d0050;
    public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 0x7f0d0051;
    public static final int WalletFragmentDefaultDetailsTextAppearance = 0x7f0d0052;
    public static final int WalletFragmentDefaultStyle = 0x7f0d0053;
    public static final int Widget = 0x7f0d0054;
    public static final int Widget_AppCompat_ActionBar = 0x7f0d0055;
    public static final int Widget_AppCompat_ActionBar_Solid = 0x7f0d0056;
    public static final int Widget_AppCompat_ActionBar_TabBar = 0x7f0d0057;
    public static final int Widget_AppCompat_ActionBar_TabText = 0x7f0d0058;
    public static final int Widget_AppCompat_ActionBar_TabView = 0x7f0d0059;
    public static final int Widget_AppCompat_ActionButton = 0x7f0d005a;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 0x7f0d005b;
    public static final int Widget_AppCompat_ActionButton_Overflow = 0x7f0d005c;
    public static final int Widget_AppCompat_ActionMode = 0x7f0d005d;
    public static final int Widget_AppCompat_ActivityChooserView = 0x7f0d005e;
    public static final int Widget_AppCompat_AutoCompleteTextView = 0x7f0d005f;
    public static final int Widget_AppCompat_Base_ActionBar = 0x7f0d0060;
    public static final int Widget_AppCompat_Base_ActionBar_Solid = 0x7f0d0061;
    public static final int Widget_AppCompat_Base_ActionBar_TabBar = 0x7f0d0062;
    public static final int Widget_AppCompat_Base_ActionBar_TabText = 0x7f0d0063;
    public static final int Widget_AppCompat_Base_ActionBar_TabView = 0x7f0d0064;
    public static final int Widget_AppCompat_Base_ActionButton = 0x7f0d0065;
    public static final int Widget_AppCompat_Base_ActionButton_CloseMode = 0x7f0d0066;
    public static final int Widget_AppCompat_Base_ActionButton_Overflow = 0x7f0d0067;
    public static final int Widget_AppCompat_Base_ActionMode = 0x7f0d0068;
    public static final int Widget_AppCompat_Base_ActivityChooserView = 0x7f0d0069;
    public static final int Widget_AppCompat_Base_AutoCompleteTextView = 0x7f0d006a;
    public static final int Widget_AppCompat_Base_DropDownItem_Spinner = 0x7f0d006b;
    public static final int Widget_AppCompat_Base_ListPopupWindow = 0x7f0d006c;
    public static final int Widget_AppCompat_Base_ListView_DropDown = 0x7f0d006d;
    public static final int Widget_AppCompat_Base_ListView_Menu = 0x7f0d006e;
    public static final int Widget_AppCompat_Base_PopupMenu = 0x7f0d006f;
    public static final int Widget_AppCompat_Base_ProgressBar = 0x7f0d0070;
    public static final int Widget_AppCompat_Base_ProgressBar_Horizontal = 0x7f0d0071;
    public static final int Widget_AppCompat_Base_Spinner = 0x7f0d0072;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 0x7f0d0073;
    public static final int Widget_AppCompat_Light_ActionBar = 0x7f0d0074;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x7f0d0075;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x7f0d0076;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x7f0d0077;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x7f0d0078;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x7f0d0079;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f0d007a;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 0x7f0d007b;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x7f0d007c;
    public static final int Widget_AppCompat_Light_ActionButton = 0x7f0d007d;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 0x7f0d007e;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 0x7f0d007f;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 0x7f0d0080;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 0x7f0d0081;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 0x7f0d0082;
    public static final int Widget_AppCompat_Light_Base_ActionBar = 0x7f0d0083;
    public static final int Widget_AppCompat_Light_Base_ActionBar_Solid = 0x7f0d0084;
    public static final int Widget_AppCompat_Light_Base_ActionBar_Solid_Inverse = 0x7f0d0085;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabBar = 0x7f0d0086;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabBar_Inverse = 0x7f0d0087;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabText = 0x7f0d0088;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabText_Inverse = 0x7f0d0089;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabView = 0x7f0d008a;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabView_Inverse = 0x7f0d008b;
    public static final int Widget_AppCompat_Light_Base_ActionButton = 0x7f0d008c;
    public static final int Widget_AppCompat_Light_Base_ActionButton_CloseMode = 0x7f0d008d;
    public static final int Widget_AppCompat_Light_Base_ActionButton_Overflow = 0x7f0d008e;
    public static final int Widget_AppCompat_Light_Base_ActionMode_Inverse = 0x7f0d008f;
    public static final int Widget_AppCompat_Light_Base_ActivityChooserView = 0x7f0d0090;
    public static final int Widget_AppCompat_Light_Base_AutoCompleteTextView = 0x7f0d0091;
    public static final int Widget_AppCompat_Light_Base_DropDownItem_Spinner = 0x7f0d0092;
    public static final int Widget_AppCompat_Light_Base_ListPopupWindow = 0x7f0d0093;
    public static final int Widget_AppCompat_Light_Base_ListView_DropDown = 0x7f0d0094;
    public static final int Widget_AppCompat_Light_Base_PopupMenu = 0x7f0d0095;
    public static final int Widget_AppCompat_Light_Base_Spinner = 0x7f0d0096;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x7f0d0097;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 0x7f0d0098;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 0x7f0d0099;
    public static final int Widget_AppCompat_Light_PopupMenu = 0x7f0d009a;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x7f0d009b;
    public static final int Widget_AppCompat_ListPopupWindow = 0x7f0d009c;
    public static final int Widget_AppCompat_ListView_DropDown = 0x7f0d009d;
    public static final int Widget_AppCompat_ListView_Menu = 0x7f0d009e;
    public static final int Widget_AppCompat_PopupMenu = 0x7f0d009f;
    public static final int Widget_AppCompat_ProgressBar = 0x7f0d00a0;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 0x7f0d00a1;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f0d00a2;
    public static final int Widget_IconPageIndicator = 0x7f0d00a3;
    public static final int Widget_Styled_Base_ActionButton = 0x7f0d00a4;
    public static final int Widget_TabPageIndicator = 0x7f0d00a5;
    /**
     * Worked example: 0x7f0d00a6 splits into package 0x7f, type 0x0d and entry 0x00a6, which is
     * index 166 in the style table.
     */
    public static final int appiratorButton = 0x7f0d00a6;
    public static final int com_facebook_loginview_default_style = 0x7f0d00a7;
    public static final int com_facebook_loginview_silver_style = 0x7f0d00a8;
    public static final int myTheme_ActionBar_Text = 0x7f0d00a9;
    public static final int myTheme_ActionBar_Text_Player = 0x7f0d00aa;
    /**
     * This entry is index 0x00ab (171). It is the last field declared but not the highest
     * identifier, because 0x00ac and 0x00ad belong to the two DialogWhenLarge_Base themes above.
     */
    public static final int tooltip_bubble_text = 0x7f0d00ab;
}
