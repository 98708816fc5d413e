/*
 * Holds the game's shared constants and tunable settings as static fields on one class, read
 * directly wherever they are needed. Fields declared final are fixed at compile time; the rest are
 * plain public statics, so any code can reassign them at run time and every reader sees the change
 * at once. The groups cover developer switches, economy and league numbers, UI colours, in-app
 * product identifiers, persistence separators, help-popup keys, time units and large-number
 * multipliers. The grid lookup keys here are the map keys that GridLookupManager registers its
 * tables under.
 */
package com.galvitor.footballtycoon2.Utils;

public class GameGlobals
{
    /**
     * The developer switches all default to false. They are not final, so code can flip them at
     * run time, and every check that reads them follows the new value from then on.
     */
    public static boolean DEVELOPER_MATCH_AUTO_START = false;
    public static boolean DEVELOPER_MODE_FORCE_HELP = false;
    public static boolean DEVELOPER_MODE_IGNNORE_HELP = false;
    public static boolean DEVELOPER_MODE_JUMP_TO_GAME = false;
    public static boolean DEVELOPER_MODE_MEGA_MONEY = false;
    public static boolean DEVELOPER_UNLOCK_GAME = false;
    public static boolean DEVELOPER_AUTO_PLAY_GAME_MODE = false;
    public static boolean DEVELOPER_SKIP_GAME_MODE = false;
    public static boolean DEVELOPER_VALIDATE = false;
    public static boolean DEVELOPER_IGNORE_UPGRADE_VALIDATION = false;

    public static String GAME_NAME = "Football Tycoon 2";
    public static int GAME_REVIEW_BONUS_MONEY = 500000;
    public static int GAME_REVIEW_DELAY_SEASONS = 4;
    /**
     * Stored as a fraction rather than 0 to 100. A check such as HelperMaths.percentChance, which
     * compares against a value in [0, 1), treats 0.94 as a 94 percent chance.
     */
    public static float GOAL_ASSIST_PERCENT = 0.94f;
    public static final int DAYS_IN_WEEK = 7;

    // GRID LOOKUP
    public static final String GRID_LOOKUP_GK_VALUATION = "GRID_LOOKUP_GK_VALUATION";
    /**
     * Each grid key's value is its own name. GridLookupManager.initGameGrids registers one table
     * under each of these four keys, and a lookup with any other string gets 0 back.
     */
    public static final String GRID_LOOKUP_OUTFIELD_VALUATION = "GRID_LOOKUP_OUTFIELD_VALUATION";
    public static final String GRID_LOOKUP_PLAYER_WAGE = "GRID_LOOKUP_PLAYER_WAGE";
    public static final String GRID_LOOKUP_UPGRADE_COST_ADJUSTER = "GRID_LOOKUP_UPGRADE_COST_ADJUSTER";

    // COLOURS
    public static final int COLOUR_PANEL_BACKGROUND = 0x1AFFFFFF;
    public static final int COLOUR_PANEL_HEADER_BACKGROUND = 0x30FFFFFF;
    public static final int COLOUR_PANEL_BACKGROUND_DULL = 0x0AFFFFFF;
    public static final int COLOUR_PROGRESS_POPUP_UNDERLAY = 0xFFDDDDDD;
    public static final int COLOUR_PROGRESS_POPUP_BAR = 0xFF0066CC;
    public static final int COLOUR_PROGRESS_POPUP_RIM = 0xFFEEEEEE;
    /**
     * Unlike the other colours, the four text colours COLOUR_TEXT_USER_HIGHLIGHT,
     * COLOUR_TEXT_USER_HIGHLIGHT_DULL, COLOUR_TEXT_NORMAL and COLOUR_TEXT_NORMAL_DULL are not
     * final, so they can be changed at run time.
     */
    public static int COLOUR_TEXT_USER_HIGHLIGHT = 0xFFFF00FF;
    public static int COLOUR_TEXT_USER_HIGHLIGHT_DULL = 0xFFFF00B0;
    public static int COLOUR_TEXT_NORMAL = 0xFFFFFFE6;
    public static final int COLOUR_TEXT_NORMAL_VERY_DULL = 0x50FFFFFF;
    public static int COLOUR_TEXT_NORMAL_DULL = 0xFFFFFFB6;
    public static final int COLOUR_PASTEL_GREEN = 0x44D362FF;
    public static final int COLOUR_PASTEL_GREEN_DARKER = 0x27A542FF;
    public static final int COLOUR_PASTEL_GREEN_LIGHT = 0x6EDD86FF;
    public static final int COLOUR_PASTEL_YELLOW = 0xFDFD96FF;
    public static final int COLOUR_PASTEL_ORANGE = 0xFF9500FF;
    public static final int COLOUR_PASTEL_RED = 0xFF5147FF;
    public static final int COLOUR_TEXT_MONEY_GREEN = 0x2EB82EFF;
    public static final int COLOUR_TEXT_MONEY_RED = 0xFF6666FF;
    public static final int COLOUR_ROLE_GK = 0xFF35D2C9;
    public static final int COLOUR_ROLE_DF = 0xFF64B93A;
    public static final int COLOUR_ROLE_MD = 0xFF9B583A;
    public static final int COLOUR_ROLE_MG = 0xFFDB46A4;
    public static final int COLOUR_ROLE_AT = 0xFF3C3CBC;
    public static final int COLOUR_ROLE_SUB = 0xFF00B5FF;
    public static final int COLOUR_ABILITY_PROGRESS_BAR = 0x50FFFFFF;
    public static final int COLOUR_ABILITY_PROGRESS_BAR_DESELECTED = 0xFFB1BACE;
    public static final int COLOUR_ABILITY_PROGRESS_BAR_MAX = 0xFF6666FF;
    public static final int COLOUR_ABILITY_PROGRESS_RIM = 0x1AFFFFFF;
    public static final int COLOUR_ABILITY_PROGRESS_UNDERLAY = 0x0AFFFFFF;
    public static final int COLOUR_ROW_ODD = 0x14FFFFFF;
    public static final int COLOUR_ROW_EVEN = 0x1AFFFFFF;

    public static long GAME_STARTING_MONEY = 50000;
    public static int TEAM_MAX_FORM_COUNT = 5;
    /**
     * A win, draw and loss add 3, 1 and 0 league points, so a record of 2 wins, 1 draw and 1 loss
     * is worth 7.
     */
    public static int LEAGUE_POINTS_PER_WIN = 3;
    public static int LEAGUE_POINTS_PER_DRAW = 1;
    public static int LEAGUE_POINTS_PER_LOSS = 0;
    public static int FREE_SEASONS = 5;

    public static String ProductIdUnlockGame = "footballtycoon2.unlock";
    public static String ProductIdUnlockGameBonus = "footballtycoon2.unlockbonus";
    public static String ProductIdCashSmall = "footballtycoon2.small";
    public static String ProductIdCashMedium = "footballtycoon2.medium";
    public static String ProductIdCashLarge = "footballtycoon2.large";
    public static String ProductIdCashExtraLarge = "footballtycoon2.xlarge";
    public static String ProductIdCashHuge = "footballtycoon2.huge";
    public static String ProductIdCashMega = "footballtycoon2.mega";

    /**
     * The three persistence separators are different strings, and none of them appears inside
     * another, so splitting text on one of them can never cut another separator in half.
     */
    public static String PERSIST_DELIMITER = "<|>";
    public static String PERSIST_VARIABLE_DELIMITER = "<!>";
    public static String PERSIST_OBJECT_DELIMITER = "<!!>";
    /**
     * Like the grid keys, each help popup key holds its own name as its value, so every key string
     * is unique.
     */
    public static final String HELP_POPUP_USER_TEAM = "HELP_POPUP_USER_TEAM";
    public static final String HELP_POPUP_MATCH_SUMMARY = "HELP_POPUP_MATCH_SUMMARY";
    public static final String HELP_POPUP_SEASON_SUMMARY = "HELP_POPUP_SEASON_SUMMARY";
    public static final String HELP_POPUP_PLAYER_SEARCH = "HELP_POPUP_PLAYER_SEARCH";
    public static final String HELP_POPUP_LEAGUE_FINANCES = "HELP_POPUP_LEAGUE_FINANCES";
    public static final String HELP_POPUP_CREATE_EXISTING = "HELP_POPUP_CREATE_EXISTING";
    public static final String HELP_POPUP_LEAGUES = "HELP_POPUP_LEAGUES";
    public static final String HELP_POPUP_UPGRADE_STADIUM = "HELP_POPUP_UPGRADE_STADIUM";
    public static final String HELP_POPUP_UPGRADE_FINANCE = "HELP_POPUP_UPGRADE_FINANCE";
    public static final String HELP_POPUP_UPGRADE_PERFORMANCE = "HELP_POPUP_UPGRADE_PERFORMANCE";
    public static final String HELP_POPUP_UPGRADE_FOOTY = "HELP_POPUP_UPGRADE_FOOTY";
    public static final String HELP_POPUP_UPGRADE_ACADEMY = "HELP_POPUP_UPGRADE_ACADEMY";
    public static final String HELP_POPUP_UPGRADE_TRANSFER_IN = "HELP_POPUP_UPGRADE_TRANSFER_IN";
    public static final String HELP_POPUP_UPGRADE_TRANSFER_OUT = "HELP_POPUP_UPGRADE_TRANSFER_OUT";
    public static final String HELP_POPUP_ACHIEVEMENTS = "HELP_POPUP_ACHIEVEMENTS";
    public static final String HELP_POPUP_GAME_SHOP = "HELP_POPUP_GAME_SHOP";
    public static final String HELP_POPUP_FINANCE = "HELP_POPUP_FINANCE";

    public static final String PERSIST_USER_PLAYER_SAVE = "PERSIST_USER_PLAYER_SAVE";
    /**
     * GridLookupManager.toString uses NEW_LINE to separate the header lines of its dump.
     */
    public static String NEW_LINE = "\n";
    public static String DELIMITER = ";";
    public static String COMMENT = "#";
    public static String CARRAGE_RETURN = "\r";
    public static String TMS_EXTENSION = "tms";
    public static String DEC_EXTENSION = "dec";
    public static String PNG_EXTENSION = "png";
    public static String HTTP_USER_AGENT = "Mozilla/4.0";
    public static String SUPER_LEAGUE_NAME_PREFIX = "Super League";
    public static String SUPER_LEAGUE_REGION = "SUPER_LEAGUE";
    public static String MESSAGE_NAME_LAZY_BOY = "Dev Studio";
    /**
     * The calendar is simplified: 4 weeks per month over 12 months gives WEEKS_IN_YEAR of 48, not
     * 52.
     */
    public static final int MONTHS_IN_YEAR = 12;
    public static final int WEEKS_IN_MONTH = 4;
    public static final int WEEKS_IN_YEAR = MONTHS_IN_YEAR * WEEKS_IN_MONTH;
    public static final int MINS_IN_HOUR = 60;
    public static final int SECS_IN_MIN = 60;
    public static float MAX_REPUTATION_LEVEL = 99.0f;
    public static String LAZY_EMAIL_ADDRESS = "support@devstudio.example";

    public static String REMOTE_DEV_CODES_URL = "https://devstudio.example/gamedata/FootballTycoon2/Android/devcodes.txt";
    public static String REMOTE_RENAME_LIST_URL = "https://devstudio.example/gamedata/renames.plist";
    public static String SERVER_DATE_TIME_URL = "https://devstudio.example/utils/datetime.php";
    public static String ZIP_PASSWORD = "ZIP_PASSWORD_PLACEHOLDER";
    public static int HTTP_RESP_CODE_OK = 200;
    public static String PRIVACY_POLICY = "https://devstudio.example/Privacy/PrivacyPolicy.html";

    public static final String REDEEM_UNLOCK_MARKER = "REDEEM_UNLOCK_MARKER";
    public static final String REDEEM_LOCK_MARKER = "REDEEM_LOCK_MARKER";

    /**
     * Money values are longs because 9,999,999,999 would overflow an int, whose maximum is
     * 2,147,483,647.
     */
    public static long PLAYER_MAX_MONEY = 9999999999L;

    //*****COMMON NUMBERS******
    public static long QUADRILLION = 1000000000000000L;
    /**
     * These multipliers are longs, so an int times one of them is computed in long arithmetic. For
     * example, 5 * BILLION gives 5,000,000,000 without wrapping.
     */
    public static long TRILLION = 1000000000000L;
    public static long BILLION = 1000000000L;
    public static long MILLION = 1000000L;
    public static long HUNDRED_THOUSAND = 100000L;
    public static long THOUSAND = 1000L;
    public static long HUNDRED = 100L;
    /**
     * The natural logarithm of 1000, about 6.9078. Storing it as a float rounds off the extra
     * digits written in the literal.
     */
    public static float LOG1000 = 6.9077552789821368f;


    public static float MAX_PERCENTAGE = 100.0f;
    public static float MAX_PERCENTAGE_INT = 100.0f;

    // popup types
    public static int POPUP_PLAYER_SEARCH = 0;
    /**
     * The popup type codes run from 0 to 4 and must stay distinct for a code to identify a single
     * popup.
     */
    public static int POPUP_TRANSFER_LIST = 1;
    public static int POPUP_SELL_PLAYER = 2;
    public static int POPUP_PLAYER_UPGRADE = 3;
    public static int POPUP_PLAYER_RELEASE = 4;
    public static int GAME_TIME_NORMAL_MINS = 90;
    /**
     * 11 selected players plus 5 subs make a matchday list of 16, and MAX_SUBS_PER_MATCH caps
     * substitutions at 3, fewer than the 5 available.
     */
    public static int SQUAD_SELECTED = 11;
    public static int SQUAD_SUBS = 5;
    public static int MAX_SUBS_PER_MATCH = 3;

    /**
     * A fraction, so multiplying a value by it yields 90 percent of that value.
     */
    public static float USER_PLAYER_VALUE_PERCENT = 0.9f;

}
