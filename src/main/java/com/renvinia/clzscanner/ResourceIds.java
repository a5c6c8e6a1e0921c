/*
 * Holds the app's Android resource identifiers as int constants, grouped into one nested class per
 * resource kind so that callers write names such as ResourceIds.color.black or
 * ResourceIds.layout.fragment_scan. No code runs here: every member is either a static final field
 * or a private constructor, so the outer class and each nested class serve only as namespaces.
 * Within a nested class all values share their upper 16 bits (0x7f05 for color, 0x7f08 for id and
 * so on) and differ only in the low 16, and no two nested classes share a prefix. The fields are
 * compile-time constants, so the Java compiler copies their values into every class that reads
 * them, and a changed value reaches those classes only when they are recompiled.
 */
package com.renvinia.clzscanner;

/**
 * Being final with only a private constructor, it can be neither subclassed nor instantiated, so
 * it can be reached only statically through the nested classes.
 */
public final class ResourceIds {

    /**
     * Because this is the only constructor, new ResourceIds() fails to compile outside the class;
     * each nested class repeats this guard.
     */
    private ResourceIds() { }
    /**
     * Named after the resource kind, not Java's boolean type; bool is not a reserved word, so this
     * lowercase class name compiles.
     */
    public static final class bool {
        /**
         * Holds a resource ID, not the flag itself, so the true or false must be read through
         * Android's Resources, for example getBoolean(ResourceIds.bool.isTablet); testing this int
         * directly always sees 0x7f040003, which is nonzero.
         */
        public static final int isTablet = 0x7f040003;

        private bool() { }
    }
    /**
     * These are IDs, not colours, so an actual colour needs a Resources or ContextCompat lookup
     * first; passing 0x7f050022 straight to a method that expects an ARGB colour would paint with
     * that raw number instead.
     */
    public static final class color {
        /**
         * Values rise in the order the names are listed, and that order sorts names by character
         * code: gameQueueToggleColorTextUnselected (0x7f05007b) comes before
         * game_hardware_toggle_background (0x7f05007c) because Q sorts before the underscore.
         */
        public static final int background_queue_direct_toggle = 0x7f050021;
        public static final int black = 0x7f050022;
        public static final int buddyColor = 0x7f050029;
        public static final int clzLogoBackgroundLeftColor = 0x7f050032;
        public static final int clzLogoBackgroundRightColor = 0x7f050033;
        public static final int colorAccent = 0x7f050034;
        public static final int colorPrimary = 0x7f050035;
        public static final int colorPrimaryDark = 0x7f050036;
        public static final int darkThemeBackground = 0x7f050043;
        public static final int deleteButtonBackgroundColor = 0x7f050044;
        public static final int deleteButtonPressedBackgroundColor = 0x7f050045;
        public static final int doneGreenColor = 0x7f050070;
        public static final int extension_toggle_background = 0x7f050074;
        public static final int extension_toggle_text = 0x7f050075;
        public static final int gameQueueToggleColorBackground = 0x7f050078;
        public static final int gameQueueToggleColorBorder = 0x7f050079;
        public static final int gameQueueToggleColorText = 0x7f05007a;
        public static final int gameQueueToggleColorTextUnselected = 0x7f05007b;
        public static final int game_hardware_toggle_background = 0x7f05007c;
        public static final int game_hardware_toggle_text = 0x7f05007d;
        public static final int leftMenuIconColor = 0x7f050080;
        public static final int lightThemeBackground = 0x7f050081;
        public static final int listSeparatorColor = 0x7f050082;
        public static final int listSeparatorColorDark = 0x7f050083;
        public static final int logoutColor = 0x7f050084;
        /**
         * The jump from logoutColor at 0x7f050084 to 0x7f050238 shows that the low halves are not
         * dense, so they can't serve as array indexes and neighbouring names need not differ by
         * one.
         */
        public static final int mainTopBarColorLight = 0x7f050238;
        public static final int manualInputButtonBackgroundColor = 0x7f050239;
        public static final int manualInputButtonBackgroundColorPressed = 0x7f05023a;
        public static final int manualInputButtonTextColor = 0x7f05023b;
        public static final int noBuddiesColor = 0x7f050317;
        public static final int noConnectionColor = 0x7f050318;
        public static final int secondaryButtonBorder = 0x7f05032b;
        public static final int secondaryButtonColor = 0x7f05032c;
        public static final int secondaryButtonContentColor = 0x7f05032d;
        public static final int transparent = 0x7f05033b;
        public static final int white = 0x7f05033e;

        private color() { }
    }
    /**
     * Dimension IDs under 0x7f06; the size behind each is read through a Resources call such as
     * getDimensionPixelSize, never taken from the constant.
     */
    public static final class dimen {
        public static final int barcodeKeyBoardKeyHeight = 0x7f060052;
        public static final int barcodeKeyBoardKeyMargin = 0x7f060053;
        public static final int barcodeKeyBoardKeySize = 0x7f060054;
        public static final int barcodeKeyBoardKeyWidth = 0x7f060055;
        public static final int fab_margin = 0x7f060094;
        /**
         * This group covers six media kinds (book, comic, game, hardware, movie, music) and has no
         * toy entry, although the cell_barcode layouts include a toy variant, so a lookup by media
         * kind can't assume every kind is present here.
         */
        public static final int queue_cell_cover_width_book = 0x7f060328;
        public static final int queue_cell_cover_width_comic = 0x7f060329;
        public static final int queue_cell_cover_width_game = 0x7f06032a;
        public static final int queue_cell_cover_width_hardware = 0x7f06032b;
        public static final int queue_cell_cover_width_movie = 0x7f06032c;
        public static final int queue_cell_cover_width_music = 0x7f06032d;
        public static final int queue_cell_height = 0x7f06032e;
        public static final int secondaryButtonCornerRadius = 0x7f06032f;

        private dimen() { }
    }
    /**
     * Drawable IDs under 0x7f07; several backgrounds come in sets with a bare name plus normal,
     * pressed and, for the secondary button, disabled forms.
     */
    public static final class drawable {
        public static final int alreadyscanned_background = 0x7f070077;
        public static final int background_delete_button = 0x7f07007a;
        public static final int background_delete_button_normal = 0x7f07007b;
        public static final int background_delete_button_pressed = 0x7f07007c;
        public static final int background_dragger_light = 0x7f07007d;
        public static final int background_input_button = 0x7f07007e;
        public static final int background_input_button_normal = 0x7f07007f;
        public static final int background_input_button_pressed = 0x7f070080;
        public static final int background_rounded_light = 0x7f070081;
        public static final int background_rounded_ripple_8dp = 0x7f070082;
        public static final int background_rounded_ripple_oval = 0x7f070083;
        public static final int background_secondary_button = 0x7f070084;
        public static final int background_secondary_button_disabled = 0x7f070085;
        public static final int background_secondary_button_normal = 0x7f070086;
        public static final int background_secondary_button_pressed = 0x7f070087;
        /**
         * bar_background, ic_queue and the mipmap cover_placeholder groups each list the same five
         * media kinds (book, comic, game, movie, music); hardware and toy have no entry in any of
         * them.
         */
        public static final int bar_background_book = 0x7f070088;
        public static final int bar_background_comic = 0x7f070089;
        public static final int bar_background_game = 0x7f07008a;
        public static final int bar_background_movie = 0x7f07008b;
        public static final int bar_background_music = 0x7f07008c;
        public static final int baseline_brightness_1_24 = 0x7f07008d;
        public static final int dialog_activity_background = 0x7f0700ae;
        public static final int dialog_activity_background_no_padding = 0x7f0700af;
        public static final int ic_backspace_outline = 0x7f0700b4;
        public static final int ic_baseline_arrow_drop_down_24 = 0x7f0700b5;
        public static final int ic_baseline_clear_24 = 0x7f0700b6;
        public static final int ic_baseline_delete_24 = 0x7f0700b7;
        public static final int ic_baseline_done_24 = 0x7f0700b8;
        public static final int ic_baseline_keyboard_24 = 0x7f0700b9;
        public static final int ic_baseline_search_24 = 0x7f0700ba;
        public static final int ic_baseline_send_24 = 0x7f0700bb;
        public static final int ic_baseline_settings_24 = 0x7f0700bc;
        public static final int ic_drag_horizontal = 0x7f0700c5;
        public static final int ic_drag_vertical = 0x7f0700c6;
        /**
         * Nine movie format icons, one of them named other, are all the choices available to
         * anything that maps a movie format to an icon.
         */
        public static final int ic_format_movie_bluray = 0x7f0700c7;
        public static final int ic_format_movie_bluray3d = 0x7f0700c8;
        public static final int ic_format_movie_dvd = 0x7f0700c9;
        public static final int ic_format_movie_hddvd = 0x7f0700ca;
        public static final int ic_format_movie_laserdisc = 0x7f0700cb;
        public static final int ic_format_movie_other = 0x7f0700cc;
        public static final int ic_format_movie_uhd = 0x7f0700cd;
        public static final int ic_format_movie_umd = 0x7f0700ce;
        public static final int ic_format_movie_vhs = 0x7f0700cf;
        public static final int ic_help24 = 0x7f0700d0;
        public static final int ic_info32 = 0x7f0700d1;
        public static final int ic_keyboard32 = 0x7f0700d2;
        public static final int ic_launcher_background = 0x7f0700d4;
        public static final int ic_launcher_foreground = 0x7f0700d5;
        public static final int ic_launcher_monochrome = 0x7f0700d6;
        public static final int ic_mail24 = 0x7f0700da;
        public static final int ic_person24 = 0x7f0700df;
        public static final int ic_person32 = 0x7f0700e0;
        public static final int ic_queue_book28 = 0x7f0700e1;
        public static final int ic_queue_comic28 = 0x7f0700e2;
        public static final int ic_queue_game28 = 0x7f0700e3;
        public static final int ic_queue_movie28 = 0x7f0700e4;
        public static final int ic_queue_music28 = 0x7f0700e5;
        public static final int ic_review24 = 0x7f0700e6;
        public static final int list_divider = 0x7f0700e9;
        public static final int logo_login_screen = 0x7f0700ea;
        public static final int logo_toolbar = 0x7f0700eb;
        public static final int test = 0x7f070135;

        private drawable() { }
    }
    /**
     * View IDs under 0x7f08. As compile-time constants they are valid case labels in a switch over
     * View.getId(), and since the values are distinct, no two labels can clash.
     */
    public static final class id {
        public static final int accountLinearLayout = 0x7f080031;
        public static final int appVersionTextView = 0x7f080057;
        public static final int artistTextView = 0x7f080059;
        public static final int authorTextView = 0x7f08005c;
        public static final int autoFitSurfaceView = 0x7f080061;
        public static final int barcodeEditText = 0x7f080063;
        public static final int barcodeTextInputLayout = 0x7f080064;
        public static final int barcodeTextView = 0x7f080065;
        public static final int barcodeTrackingView = 0x7f080066;
        public static final int bottomBar = 0x7f08006f;
        public static final int bottomViewBar = 0x7f080070;
        /**
         * The ten digit buttons form an unbroken run: button9 minus button0 is 0x7f08007e -
         * 0x7f080075 = 9, so digit n sits at button0 + n. The run ends there, because buttonDel is
         * 0x7f08007f and buttonX is 0x7f080081, skipping 0x80.
         */
        public static final int button0 = 0x7f080075;
        public static final int button1 = 0x7f080076;
        public static final int button2 = 0x7f080077;
        public static final int button3 = 0x7f080078;
        public static final int button4 = 0x7f080079;
        public static final int button5 = 0x7f08007a;
        public static final int button6 = 0x7f08007b;
        public static final int button7 = 0x7f08007c;
        public static final int button8 = 0x7f08007d;
        public static final int button9 = 0x7f08007e;
        public static final int buttonDel = 0x7f08007f;
        public static final int buttonX = 0x7f080081;
        public static final int cancelDirectModeButton = 0x7f080084;
        public static final int chooseConnectAppButton = 0x7f080093;
        public static final int clearButton = 0x7f080096;
        public static final int clzAccountButton = 0x7f08009c;
        public static final int clzLogoBackgroundView = 0x7f08009d;
        public static final int connectAccountTitleTextView = 0x7f0800a1;
        public static final int connectAppIconImageView = 0x7f0800a2;
        public static final int connectAppTitleTextView = 0x7f0800a3;
        public static final int connectionIndicatorImageView = 0x7f0800a4;
        public static final int contentFrameLayout = 0x7f0800a8;
        public static final int deleteButton = 0x7f0800bd;
        public static final int detailTextView = 0x7f0800c5;
        public static final int doneButton = 0x7f0800ce;
        public static final int draggableSplitView = 0x7f0800d7;
        public static final int drawerAccountLinearLayout = 0x7f0800d8;
        public static final int drawerUserNameTextView = 0x7f0800d9;
        public static final int drawer_layout = 0x7f0800da;
        public static final int editButton = 0x7f0800e1;
        public static final int enterButton = 0x7f0800ea;
        public static final int fab = 0x7f0800ef;
        public static final int forgotPasswordButton = 0x7f0800fe;
        public static final int formatTextView = 0x7f0800ff;
        public static final int iconImageView = 0x7f080114;
        public static final int imageView = 0x7f08011c;
        public static final int inputManuallyButton = 0x7f080121;
        public static final int isbnKeyboard = 0x7f080125;
        public static final int leftDrawerRootLinearLayout = 0x7f08012e;
        public static final int logOutButton = 0x7f080138;
        public static final int loginButton = 0x7f080139;
        public static final int loginConfirmationImageView = 0x7f08013a;
        public static final int loginWithQrCodeButton = 0x7f08013b;
        public static final int loginWithUsernameButton = 0x7f08013c;
        public static final int ocrTrackingView = 0x7f08018e;
        public static final int passwordTextInputEditText = 0x7f0801a9;
        public static final int platformTextView = 0x7f0801b0;
        public static final int progressBar = 0x7f0801b8;
        public static final int progressBarSync = 0x7f0801b9;
        public static final int qrLoginScannerFragment = 0x7f0801bc;
        public static final int recyclerView = 0x7f0801c1;
        public static final int rootCoordinatorLayout = 0x7f0801cb;
        public static final int rootFrameLayout = 0x7f0801cc;
        public static final int searchExtensionTextView = 0x7f0801da;
        public static final int segmentedControl = 0x7f0801e7;
        public static final int seriesTextView = 0x7f0801eb;
        public static final int textView = 0x7f08022d;
        public static final int titleTextView = 0x7f08023a;
        public static final int toolbar = 0x7f08023d;
        public static final int typeTextView = 0x7f08024c;
        /**
         * userNameTextView (0x7f080252) and usernameTextView (0x7f080254) differ only in the case
         * of one letter but are separate IDs, so using the wrong one finds a different view or
         * none.
         */
        public static final int userNameTextView = 0x7f080252;
        public static final int usernameTextInputEditText = 0x7f080253;
        public static final int usernameTextView = 0x7f080254;
        public static final int variantDescriptionTextView = 0x7f080255;
        public static final int viewFinderFrameLayout = 0x7f080258;
        public static final int zxingTrackingView = 0x7f08026d;

        private id() { }
    }
    /**
     * Layout IDs under 0x7f0b, the kind of value passed to setContentView or
     * LayoutInflater.inflate.
     */
    public static final class layout {
        public static final int activity_isbn_input = 0x7f0b001d;
        public static final int activity_login = 0x7f0b001e;
        public static final int activity_main = 0x7f0b001f;
        public static final int activity_preferences = 0x7f0b0020;
        public static final int activity_splash = 0x7f0b0021;
        public static final int anchored_dialog_fragment = 0x7f0b0022;
        public static final int bottom_view = 0x7f0b0023;
        /**
         * Besides the plain cell_barcode there are seven per-kind variants (book, comic, game,
         * hardware, movie, music, toy), the same seven kinds as the SyncPrefs subclasses.
         */
        public static final int cell_barcode = 0x7f0b0024;
        public static final int cell_barcode_book = 0x7f0b0025;
        public static final int cell_barcode_comic = 0x7f0b0026;
        public static final int cell_barcode_game = 0x7f0b0027;
        public static final int cell_barcode_hardware = 0x7f0b0028;
        public static final int cell_barcode_movie = 0x7f0b0029;
        public static final int cell_barcode_music = 0x7f0b002a;
        public static final int cell_barcode_toy = 0x7f0b002b;
        public static final int connect_picker_cell = 0x7f0b002c;
        public static final int content_splash = 0x7f0b002d;
        public static final int drag_view_horizontal = 0x7f0b003e;
        public static final int drag_view_vertical = 0x7f0b003f;
        public static final int drawer_menu_title_view = 0x7f0b0040;
        public static final int drawer_menu_view = 0x7f0b0041;
        public static final int fragment_camera = 0x7f0b0043;
        public static final int fragment_list = 0x7f0b0045;
        public static final int fragment_logged_in = 0x7f0b0046;
        public static final int fragment_login_password = 0x7f0b0047;
        public static final int fragment_login_qr = 0x7f0b0048;
        public static final int fragment_qr_login_scan = 0x7f0b0049;
        public static final int fragment_scan = 0x7f0b004a;

        private layout() { }
    }
    /**
     * The one menu ID, under 0x7f0d, is inflated through a MenuInflater rather than found as a
     * view.
     */
    public static final class menu {
        public static final int menu_main = 0x7f0d0000;

        private menu() { }
    }
    /**
     * Under 0x7f0e: square and round launcher icons plus the five cover placeholders.
     */
    public static final class mipmap {
        public static final int cover_placeholder_book = 0x7f0e0000;
        public static final int cover_placeholder_comic = 0x7f0e0001;
        public static final int cover_placeholder_game = 0x7f0e0002;
        public static final int cover_placeholder_movie = 0x7f0e0003;
        public static final int cover_placeholder_music = 0x7f0e0004;
        public static final int ic_launcher = 0x7f0e0005;
        public static final int ic_launcher_round = 0x7f0e0006;

        private mipmap() { }
    }
    /**
     * The only raw resource, under 0x7f10; raw files are read by ID as streams or media and are
     * not parsed by the resource system.
     */
    public static final class raw {
        public static final int beep = 0x7f100000;

        private raw() { }
    }
    /**
     * Only three string IDs, under 0x7f11; the text itself comes from Resources.getString, so the
     * int carries no wording.
     */
    public static final class string {
        public static final int app_name = 0x7f11001c;
        public static final int drawer_close = 0x7f110043;
        public static final int drawer_open = 0x7f110044;

        private string() { }
    }
    /**
     * Style IDs under 0x7f12; the three Theme_CLZBarry entries sit together at 0x244 to 0x246 in
     * the low half because their names share that prefix.
     */
    public static final class style {
        public static final int BarcodeInputStyle = 0x7f12000b;
        public static final int Base_Theme_CLZBarry = 0x7f12005a;
        public static final int Theme_CLZBarry = 0x7f120244;
        public static final int Theme_CLZBarry_Dialog = 0x7f120245;
        public static final int Theme_CLZBarry_DialogNoPadding = 0x7f120246;
        public static final int ToolBarStyle = 0x7f12030d;

        private style() { }
    }
    /**
     * Two XML resource IDs under 0x7f14, the highest prefix in the file.
     */
    public static final class xml {
        public static final int backup_rules = 0x7f140000;
        public static final int data_extraction_rules = 0x7f140001;

        private xml() { }
    }
}
