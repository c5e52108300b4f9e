package com.cytaro.cargo;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

/**
 * Shared constants and process-wide state for the game. Everything here is static, so every
 * scenario reads and writes the same values, and the non-final fields outlive any single screen.
 */
public final class GyLConst {
	/**
	 * The id values are not in declaration order and are not contiguous. A few numbers in 0..114
	 * are unused, and later ids jump between ranges such as 264..291 and 497..544. A new id must
	 * be checked against the whole class, because nothing here stops two names from getting the
	 * same number.
	 */
	public final static int id_gylgameLogo = 0;
	public final static int id_gylgameText = 1;
	public final static int id_openingBG = 2;
	public final static int id_openingLayer = 3;
	public final static int id_openingRay0 = 4;
	public final static int id_openingRay1 = 5;
	public final static int id_openingTitle = 6;
	public final static int id_openingStatic = 7;
	public final static int id_roundend = 8;
	public final static int id_fullScreenSurface = 9;
	/**
	 * Value 10 is skipped here because id_glassPanel below takes it.
	 */
	public final static int id_glassPanelSurface = 11;

	public final static int id_helpPage1_pic1 = 12;
	public final static int id_helpPage1_pic2 = 13;
	public final static int id_helpPage2_pic1 = 14;

	public final static int id_gameStore0 = 15;
	public final static int id_gameStore1 = 16;
	public final static int id_gameStore2 = 17;
	public final static int id_gameStore3 = 18;
	public final static int id_gameStore4 = 19;
	public final static int id_gameStore5 = 20;
	public final static int id_gameStore6 = 21;

	public final static int id_gameWall00 = 22;
	public final static int id_gameWall01 = 23;
	public final static int id_gameWall02 = 24;
	public final static int id_gameWall03 = 25;
	public final static int id_gameWall04 = 26;
	public final static int id_gameWall05 = 27;
	public final static int id_gameWall06 = 28;

	public final static int id_gameWall07 = 29;
	public final static int id_gameWall08 = 30;
	public final static int id_gameWall09 = 31;
	public final static int id_gameWall10 = 32;
	public final static int id_gameWall11 = 33;
	public final static int id_gameWall12 = 34;
	public final static int id_gameWall13 = 35;

	public final static int id_gameWall14 = 36;
	public final static int id_gameWall15 = 37;
	public final static int id_gameWall16 = 38;
	public final static int id_gameWall17 = 39;
	public final static int id_gameWall18 = 40;
	public final static int id_gameWall19 = 41;
	public final static int id_gameWall20 = 42;

	public final static int id_gameWall21 = 43;
	public final static int id_gameWall22 = 44;
	public final static int id_gameWall23 = 45;
	public final static int id_gameWall24 = 46;
	public final static int id_gameWall25 = 47;
	public final static int id_gameWall26 = 48;
	public final static int id_gameWall27 = 49;

	public final static int id_gameWall28 = 50;
	public final static int id_gameWall29 = 51;
	public final static int id_gameWall30 = 52;
	public final static int id_gameWall31 = 53;
	public final static int id_gameWall32 = 54;
	public final static int id_gameWall33 = 55;
	public final static int id_gameWall34 = 56;

	public final static int id_gameWall35 = 57;
	public final static int id_gameWall36 = 58;
	public final static int id_gameWall37 = 59;
	public final static int id_gameWall38 = 60;
	public final static int id_gameWall39 = 61;
	public final static int id_gameWall40 = 62;
	public final static int id_gameWall41 = 63;

	public final static int id_gameWall42 = 64;
	public final static int id_gameWall43 = 65;
	public final static int id_gameWall44 = 66;
	public final static int id_gameWall45 = 67;
	public final static int id_gameWall46 = 68;
	public final static int id_gameWall47 = 69;

	public final static int id_horukkFantom = 70;
	public final static int id_beltShadow = 71;
	public final static int id_belt = 72;
	public final static int id_crateBig = 73;
	public final static int id_crateBigSelected = 74;
	public final static int id_crateSmall = 75;
	public final static int id_crateSmallSelected = 76;
	/**
	 * Values 77 and 78 are skipped; the numbering resumes at 79.
	 */
	public final static int id_crateSmallInnerShade = 79;
	public final static int id_crateSmallClose = 80;
	public final static int id_crateSmallFailed = 81;
	public final static int id_crateSmallDisabled = 82;
	public final static int id_crateSmallFantom = 83;
	public final static int id_crateSmallSkipArrow = 84;
	public final static int id_crateSmallHintSkip = 85;
	public final static int id_pause = 86;
	public final static int id_pauseHigh = 87;
	public final static int id_cratePatientGreen = 88;
	public final static int id_cratePatientGreenBlink = 89;
	public final static int id_cratePatientYellow = 90;
	public final static int id_cratePatientYellowBlink = 91;
	public final static int id_cratePatientOrange = 92;
	public final static int id_cratePatientOrangeBlink = 93;
	public final static int id_cratePatientRed = 94;
	public final static int id_cratePatientRedBlink = 95;

	public final static int id_termekInBC00 = 96;
	public final static int id_termekInBC01 = 97;
	public final static int id_termekInBC02 = 98;
	public final static int id_termekInBC03 = 99;
	public final static int id_termekInBC04 = 100;
	public final static int id_termekInBC05 = 101;
	public final static int id_termekInBC06 = 102;
	public final static int id_termekInBC07 = 103;
	public final static int id_termekInBC08 = 104;
	public final static int id_termekInBC09 = 105;
	public final static int id_termekInBCStack0 = 106;
	public final static int id_termekInBCStack1 = 107;
	public final static int id_termekInBCStack2 = 108;
	public final static int id_termekInBCStack3 = 109;
	public final static int id_termekInBCStack4 = 110;
	public final static int id_termekInBCStack5 = 111;
	public final static int id_termekInBCStack6 = 112;
	public final static int id_termekInBCShade = 113;

	public final static int id_fakkCounter = 114;
	/**
	 * Fills the gap between id_fullScreenSurface (9) and id_glassPanelSurface (11), though it is
	 * declared among the 114+ ids.
	 */
	public final static int id_glassPanel = 10;
	public final static int id_tipScore = 134;
	public final static int id_mousePointer = 145;
	public final static int id_speak_haho = 144;
	public final static int id_termek00 = 146;
	public final static int id_termek01 = 147;
	public final static int id_termek02 = 148;
	public final static int id_termek03 = 149;
	public final static int id_termek04 = 150;
	public final static int id_termek05 = 151;
	public final static int id_termek06 = 152;
	public final static int id_termek07 = 153;
	public final static int id_termek08 = 154;
	public final static int id_termek09 = 155;
	public final static int id_termekInv = 156;
	public final static int id_enabled = 166;
	public final static int id_storeSeleceted = 168;
	public final static int id_disabled = 167;
	public final static int id_storeDisabled = 169;
	public final static int id_storeBlink = 170;
	public final static int id_jollyjokerB = 173;
	public final static int id_loadOut00 = 174;
	public final static int id_loadOut01 = 175;
	public final static int id_loadOut02 = 176;
	public final static int id_loadOut03 = 177;
	public final static int id_loadOut04 = 178;
	public final static int id_loadOut05 = 179;
	public final static int id_loadOut06 = 180;
	public final static int id_loadOut07 = 181;
	public final static int id_loadIn00 = 182;
	public final static int id_loadIn01 = 183;
	public final static int id_loadIn02 = 184;
	public final static int id_loadIn03 = 185;
	public final static int id_loadIn04 = 186;
	public final static int id_loadIn05 = 187;
	public final static int id_loadIn06 = 188;
	public final static int id_loadIn07 = 189;
	public final static int id_miniCrateState0 = 190;
	public final static int id_miniCrateState1 = 191;
	public final static int id_miniCrateState2 = 192;
	public final static int id_miniCrateState3 = 193;
	public final static int id_storeCounter = 194;

	/* ------------------------------------------ */
	public final static int id_quick_warehouse = 300;
	public final static int id_quick_belt = 301;
	public final static int id_quick_panel = 302;
	public final static int id_mini_ok = 303;

	public final static int id_scoreSignAnim = 304;
	public final static int id_scoreSign = 308;
	public final static int id_scoreNumber = 309;

	public final static int id_scoreMiniSign = 331;
	public final static int id_scoreMiniStar = 332;
	public final static int id_scoreMiniNumber = 333;

	public final static int id_targetSign = 320;
	public final static int id_targetNumber = 321;
	public final static int id_targetText = 319;

	public final static int id_hiScoreText = 343;
	public final static int id_hiScoreSign = 344;
	public final static int id_hiScoreNumber = 345;

	public final static int id_pauseGiveUp = 410;
	public final static int id_gameOverGoodJob = 412;
	public final static int id_gameOverFailed = 413;
	public final static int id_soundState = 418;

	public final static int id_dayHoliday = 422;
	public final static int id_dayLocked = 423;
	public final static int id_dayPremium = 424;
	public final static int id_dayNormal = 421;
	public final static int id_dayStar = 425;
	public final static int id_dayStarOff = 426;
	public final static int id_dayMenu = 427;
	public final static int id_dayPlay = 429;
	public final static int id_daySelected = 431;
	public final static int id_dayPressed = 434;

	public final static int id_minus = 595;
	public final static int id_plus = 593;
	/**
	 * id_nextSomething and id_workers both hold 597, so they name the same slot. Changing one
	 * without the other splits them. 597 is also the value of spritesCount.
	 */
	public final static int id_nextSomething = 597;
	public final static int id_workers = 597;
	public final static int id_letters = 563;
	public final static int id_awards = 545;
	public final static int id_cancel = 591;
	public final static int id_refreshNow = 589;

	/* ------------------------------------------- */
	public final static int id_daymNormal = 442;
	public final static int id_daymWeekend = 446;
	public final static int id_daymBG = 455;
	public final static int id_daymHoliday = 450;
	public final static int id_daymDefault = 438;
	public final static int id_dayMiniLock = 454;
	public final static int id_daySoon = 465;
	public final static int id_miniStore = 457;
	public final static int id_miniWall = 464;
	public final static int id_dayminiMap = 456;
	public final static int id_dayNew = 466;
	public final static int id_completeDot = 467;
	public final static int id_dayDayText = 437;

	public final static int id_dayShare = 471;
	public final static int id_duelIcon = 473;
	public final static int id_duelIconPlus = 474;

	public final static int id_menuStart = 475;
	public final static int id_menuStartHover = 476;

	public final static int id_menuAbout = 477;
	public final static int id_menuAboutHover = 478;
	public final static int id_menuExit = 479;
	public final static int id_menuExitHover = 480;

	public final static int id_menuBenchmark = 481;
	public final static int id_menuBenchmarkHover = 482;
	public final static int id_menuHelp = 483;
	public final static int id_menuHelpHover = 484;
	public final static int id_menuAchievements = 485;
	public final static int id_menuAchievementsHover = 486;
	public final static int id_menuHDlogo = 487;

	public final static int id_aboutCargo = 488;
	public final static int id_aboutCytaRo = 489;
	public final static int id_aboutGyL = 490;
	public final static int id_aboutMsg = 491;

	public final static int id_menuDot = 492;
	public final static int id_menuDotHover = 493;
	public final static int id_menuDotSelected = 494;

	public final static int id_leddown = 495;
	public final static int id_ledup = 496;

	public final static int id_crateCounter = 264;
	public final static int id_crateInBG = 274;
	public final static int id_crateOutBG = 275;
	public final static int id_hintWorkers = 276;
	public final static int id_hintCrate = 280;
	public final static int id_hintArrowIn = 281;
	public final static int id_hintArrowOut = 282;
	public final static int id_hintArrowLeft = 283;
	public final static int id_hintArrowRight = 284;
	public final static int id_targetLeds = 285;

	public final static int id_conflictInStore = 289;
	public final static int id_readyTheStore = 290;
	public final static int id_horukkBlink = 291;

	public final static int id_copyright = 517;
	public final static int id_facebook = 516;
	public final static int id_lcdfps = 509;

	public final static int id_lcdnum0 = 497;
	public final static int id_lcdnum1 = 498;
	public final static int id_lcdnum2 = 499;
	public final static int id_lcdnum3 = 500;
	public final static int id_lcdnum4 = 501;
	public final static int id_lcdnum5 = 502;
	public final static int id_lcdnum6 = 503;
	public final static int id_lcdnum7 = 504;
	public final static int id_lcdnum8 = 505;
	public final static int id_lcdnum9 = 506;
	public final static int id_lcdnumc = 507;
	public final static int id_lcdspc = 508;

	public final static int id_titleHelp_page1 = 510;
	public final static int id_titleHelp_page2 = 511;
	public final static int id_titleHelp_page3 = 512;
	public final static int id_titleHelp_page4 = 513;

	public final static int id_titleHelp_page5 = 514;
	public final static int id_benchmarkResults = 515;
	public final static int id_menuDevMsg = 520;
	public final static int id_menuDevMsgHover = 521;
	public final static int id_menuOptions = 518;
	public final static int id_menuOptionsHover = 519;

	public final static int id_optTouchMode = 522;
	public final static int id_optSounds = 523;
	public final static int id_optFullscreen = 524;
	public final static int id_optTouchSens = 525;
	public final static int id_optRayAnim = 526;
	public final static int id_optOn = 527;
	public final static int id_optOff = 529;
	public final static int id_optAll = 531;
	public final static int id_optFXonly = 535;
	public final static int id_optUnsafe = 537;
	public final static int id_optDot = 539;
	public final static int id_optDotSetted = 541;
	public final static int id_optSafe = 542;
	public final static int id_optDragLag = 544;
	public final static int id_optMute = 533;
	public final static int id_pauseChars = 403;
	public final static int id_pauseRestart = 408;
	public final static int id_pauseReplay = 416;
	public final static int id_pauseContinue = 414;
	/**
	 * id_origo shares the value 0 with id_gylgameLogo.
	 */
	public final static int id_origo = 0;

	/**
	 * This count is not one past the highest id above. Both id_nextSomething and id_workers equal
	 * it, so it cannot be read as "largest id + 1".
	 */
	public final static int spritesCount = 597;
	public final static int spritesExtraCount = 352;

	/* ---Constants ---------------------------------------- */

	public final static int scenarioIntro = 0;
	public final static int scenarioMenu = 1;
	public final static int scenarioGame = 2;
	public final static int scenarioHelp = 3;
	public final static int scenarioBenchmark = 4;
	public final static int scenarioAbout = 5;
	public final static int scenarioMapSelect = 6;
	public final static int scenarioOptions = 7;
	public final static int scenarioAchievements = 8;
	public final static int scenarioDuel = 9;

	/**
	 * The query value is appended directly after "q=". Anything appended must already be
	 * URL-encoded, or characters such as '&', '#' or spaces will change the request.
	 */
	public final static String duelURL = "http://203.0.113.10/cargo/duel.php?q=";

	public final static int screenMarginOffset = 31;
	public static int screenCorigX;

	/**
	 * The four screen_ values are 0..3, so they can index arrays of length 4. screenType holds the
	 * chosen one.
	 */
	public final static int screen_W480 = 0;
	public final static int screen_W800 = 1;
	public final static int screen_W854 = 2;
	public final static int screen_W854p = 3;
	public static int screenType;

	public final static int fpsIntro = 10000000;
	public final static int fpsBenchmark = 10000000;

	public static int screenOffset;

	public static boolean screenSupported;
	public static float screenScale;

	public final static int openingBGWidth = 854;
	public final static int openingBGHeight = 480;

	// development mode: raises the frame rates below
	public static boolean devTest = false;
	public static int baseID = 2130737504;

	/**
	 * devTest is not final, so these fps constants are not compile-time constants. They are
	 * computed once, during class initialization, from devTest's value at that moment. They give
	 * 25, or 100 in development mode. Changing devTest at runtime afterwards does not change them.
	 * Setting it to true in its declaration does.
	 */
	public static final int fpsMenu = (!GyLConst.devTest ? 25 : 100);
	public static final int fpsGame = (!GyLConst.devTest ? 25 : 100);
	public static final int fpsHelp = (!GyLConst.devTest ? 25 : 100);
	public static final int fpsAbout = (!GyLConst.devTest ? 25 : 100);
	public static final int fpsMapSelect = (!GyLConst.devTest ? 25 : 100);
	public static final int fpsOptions = (!GyLConst.devTest ? 25 : 100);
	public static final int fpsAchievements = (!GyLConst.devTest ? 25 : 100);
	public static final int fpsDuel = (!GyLConst.devTest ? 25 : 100);

	/**
	 * This is a blank final, so it must be assigned exactly once during class initialization.
	 * final only fixes the array reference; its elements stay writable by any code. The same holds
	 * for every final array below.
	 */
	public final static int[] tabRate;

	public static long currentFpsTime;
	/**
	 * Like tabRate, the reference is fixed but the stored times can change. currentFpsTime is a
	 * separate mutable field.
	 */
	public static final long fpsTimes[];

	public static Canvas quickPanelScanvas;
	public static int tabSupportYoff;
	public static int tabSupportXoff;

	public static boolean screenConfiged;

	public static float touchOffsetX;

	public static int mouseState;
	public static int gameScenario;

	public static int spriteWidth[];
	public static int spriteHeight[];
	public static boolean spritesLoaded[];
	public static boolean spritesNeedLoad[];
	public static boolean spritesAlwaysLive[];

	public static Bitmap[] sprites;

	/**
	 * Letters A..Z in order. indexOf on this string maps 'A' to 0 and 'Z' to 25, and returns -1
	 * for anything else, including lowercase letters.
	 */
	public final static String abc = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

	/**
	 * A fixed pixel offset of 4 on x and 2 on y for the big crate.
	 */
	public final static int bigCrateOffsX = 4, bigCrateOffsY = 2;

	public final static int[] blobList;

	/**
	 * These Paint objects are final references to mutable objects shared by every caller. A color,
	 * alpha or filter set on one for a single draw stays set for every later user unless it is
	 * restored.
	 */
	public final static Paint paintFPS;
	public final static Paint paintPath;
	public final static Paint paintPathBG;
	public final static Paint paintPause;
	public final static Paint paintSepia;
	public final static Paint paintPictureFrame;

	public final static Paint paintWhite;
	public final static Paint paintGeneral;

	public final static Paint paintSubGeneral;
	public final static Paint paintSecondary;

	public final static Paint paintMapSelect;

	public final static Paint paintBitmapFilter;

	/**
	 * Not final, so the array can be replaced as a whole. Code holding an old reference keeps
	 * seeing the old array.
	 */
	public static short pathMatrix[];
	public static boolean pathMatrixLive[];

	public final static RectF rectfGeneral;

	/**
	 * ColorMatrix is mutable. Editing this instance in place does not update a
	 * ColorMatrixColorFilter that was already built from it.
	 */
	public final static ColorMatrix cmGameOver;

	/**
	 * Not final, unlike the Paint fields above. The whole array can be swapped, so cached
	 * references to it can go stale.
	 */
	public static Paint[] tagGamePaint;

	public final static int[] alphaRow2;

	public final static int[] alphaRow;
	public final static int[] mapPaletta;

	public final static int[] rnd20;

	public final static int[] storeBlinkArray;
	public final static float[] volumeSteps;

	public final static float[] zoomSteps;

	/**
	 * Kept separately from screenSizeX/screenSizeY, so the size before any scaling or offsetting
	 * stays available after those fields change.
	 */
	public static int origScreenSizeX;
	public static int origScreenSizeY;

	public static int screenSizeX;
	public static int screenSizeY;

	public static int screenScaleOffset;

	/**
	 * A static Context and Resources are shared by the whole process. They are only usable once
	 * something assigns them, and they stay referenced for as long as this class is loaded.
	 */
	public static Context mContext;
	public static Resources res;

	public static Typeface fontFace;

	/**
	 * These arrays of Canvas are not final. Each element draws into whatever Bitmap it was created
	 * on, so replacing a bitmap also needs a new Canvas.
	 */
	public static Canvas pScanvas[];
	public static Canvas sScanvas[];
	public static Canvas tScanvas[];

	public final static int[] bouncePhases;
	public final static int[] scoreAnim;
	public final static int[] scoreAnimX;

	public final static int[] scoreAnimY;

	public final static int[] bounceScorePhases;
	public final static int[] fadePhases;

	public final static int[] fadePhases2;

	public final static int[] fadePhases3;

	public final static int[] blinkPhases;
	public final static int[] crateClosePhases;
	public final static int[] minimapOffsetX;

	public final static int[] minimapOffsetY;

	public final static int[] duelPanelX;
	public final static int[] duelPanelY;
	public static Canvas gScanvas;
	public static Canvas fScanvas;

	/**
	 * Three separate ints are written without synchronization. A reader on another thread may see
	 * a position and time taken from different updates.
	 */
	public static int mousePosX, mousePosY, mouseTime;

	/**
	 * Each filter is final. A ColorMatrixColorFilter keeps the matrix values given when it was
	 * created, so editing a ColorMatrix afterwards does not change it.
	 */
	public final static ColorMatrixColorFilter cfBlink00;

	public final static ColorMatrixColorFilter cfBlink01;

	public final static ColorMatrixColorFilter cfBlink02;

}
