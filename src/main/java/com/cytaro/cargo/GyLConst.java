/*
 * Gathers, in one class of static members, the numeric tables and mutable state shared across the
 * game: integer sprite ids, a flat source table of drawables (blobList), per-screen frame rates
 * and frame times, slots for bitmaps, canvases and paints, and precomputed curves for fades,
 * bounces, blinks and offsets. There are no methods, so all the work is done by the static
 * initializer. It runs once, in textual order, the first time any member that is not a
 * compile-time constant is touched. Order matters: fpsTimes reads the fps fields, and they read
 * devTest, so each must be declared before the field that uses it. blobList opens with twelve
 * (drawable, -1) pairs, the same count as ids 0 to 11, and continues in rows of six. Most fields
 * are plain public statics with no synchronisation, so every reader sees whatever any code last
 * wrote.
 */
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
 * Final, so it cannot be subclassed. Every field is static, so nothing here depends on an
 * instance, and code reads and writes the members through the class name. Fields that are final
 * with a constant int or String value are copied into the classes that use them at compile time.
 * The rest, including every array and object, exist as one class-level copy shared by all callers.
 */
public final class GyLConst {
	/**
	 * Each id is a plain int in one shared number space, and nothing ties an id to a sprite by
	 * type. The sprite arrays below have 949 slots, so any id from 0 to 948 can index them; the
	 * largest id declared here is 597. Two names with the same value, such as id_origo and this
	 * one, both 0, refer to the same slot.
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
	/**
	 * id_fullScreenSurface is 9 and id_glassPanelSurface is 11. The 10 between them is
	 * id_glassPanel, which is declared much further down, after id_fakkCounter. Check that value
	 * before treating 10 as free.
	 */
	public final static int id_fullScreenSurface = 9;
	public final static int id_glassPanelSurface = 11;

	/**
	 * The three help picture ids, 12 to 14, follow directly after 11. In blobList exactly three
	 * tilesheet_pix rows come after the twelve opening pairs, the same count as these ids.
	 */
	public final static int id_helpPage1_pic1 = 12;
	public final static int id_helpPage1_pic2 = 13;
	public final static int id_helpPage2_pic1 = 14;

	/**
	 * Store ids run from 15 to 21, so store n is 15 + n; for example id_gameStore4 is 19.
	 * id_gameStore6 (21) is directly followed by id_gameWall00 (22), so there is no spare number
	 * between the two groups. In blobList, seven tilesheet_level rows ending in 79, 2 come first,
	 * the same count as these store ids.
	 */
	public final static int id_gameStore0 = 15;
	public final static int id_gameStore1 = 16;
	public final static int id_gameStore2 = 17;
	public final static int id_gameStore3 = 18;
	public final static int id_gameStore4 = 19;
	public final static int id_gameStore5 = 20;
	public final static int id_gameStore6 = 21;

	/**
	 * Wall ids are consecutive from 22, so wall n has id 22 + n: id_gameWall10 is 32 and
	 * id_gameWall47 is 69. blobList has 48 consecutive tilesheet_level rows ending in 30, 30, 0,
	 * the same count as these wall ids. A wall id past 69 would take 70, which id_horukkFantom
	 * already uses.
	 */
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

	/**
	 * From here the crate ids mostly step by one, but 77 and 78 have no name:
	 * id_crateSmallSelected is 76 and id_crateSmallInnerShade jumps to 79. Code that finds a crate
	 * sprite by adding an offset to another crate id would land on one of those two unnamed
	 * numbers if the offset crosses them.
	 */
	public final static int id_horukkFantom = 70;
	public final static int id_beltShadow = 71;
	public final static int id_belt = 72;
	public final static int id_crateBig = 73;
	public final static int id_crateBigSelected = 74;
	public final static int id_crateSmall = 75;
	public final static int id_crateSmallSelected = 76;
	public final static int id_crateSmallInnerShade = 79;
	public final static int id_crateSmallClose = 80;
	public final static int id_crateSmallFailed = 81;
	public final static int id_crateSmallDisabled = 82;
	public final static int id_crateSmallFantom = 83;
	public final static int id_crateSmallSkipArrow = 84;
	public final static int id_crateSmallHintSkip = 85;
	public final static int id_pause = 86;
	public final static int id_pauseHigh = 87;
	/**
	 * Each patience colour has a plain id and a blink id exactly one higher: green 88 and 89,
	 * yellow 90 and 91, orange 92 and 93, red 94 and 95. The blink frame for a colour is therefore
	 * its plain id + 1, and the four plain ids step by 2 from 88, so colour k has plain id 88 +
	 * 2k.
	 */
	public final static int id_cratePatientGreen = 88;
	public final static int id_cratePatientGreenBlink = 89;
	public final static int id_cratePatientYellow = 90;
	public final static int id_cratePatientYellowBlink = 91;
	public final static int id_cratePatientOrange = 92;
	public final static int id_cratePatientOrangeBlink = 93;
	public final static int id_cratePatientRed = 94;
	public final static int id_cratePatientRedBlink = 95;

	/**
	 * The ten InBC ids run from 96 to 105, so item n is 96 + n; for example id_termekInBC07 is
	 * 103. The seven stack ids continue at 106 + n, up to 112. The shade id 113 closes the run,
	 * and id_fakkCounter takes 114.
	 */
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
	 * These ids are not in numeric order. id_glassPanel is 10, the number left open between 9 and
	 * 11 near the top. id_speak_haho (144) is declared after id_mousePointer (145), and
	 * id_tipScore (134) leaves 115 to 133 unnamed. Sort by value, not by position in the file,
	 * before picking a new number.
	 */
	public final static int id_glassPanel = 10;
	public final static int id_tipScore = 134;
	public final static int id_mousePointer = 145;
	public final static int id_speak_haho = 144;
	/**
	 * Item ids follow the same layout as the InBC ids but start at 146, so item n is 146 + n and
	 * its InBC id is exactly 50 lower. For example id_termek03 is 149 and id_termekInBC03 is 99.
	 * id_termekInv (156) follows id_termek09 (155) with no gap.
	 */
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
	/**
	 * The declaration order differs from the values. By value, id_enabled 166, id_disabled 167,
	 * id_storeSeleceted 168, id_storeDisabled 169 and id_storeBlink 170 form one unbroken run, so
	 * each disabled id is its enabled id + 1. 171 and 172 are unnamed before id_jollyjokerB at
	 * 173.
	 */
	public final static int id_enabled = 166;
	public final static int id_storeSeleceted = 168;
	public final static int id_disabled = 167;
	public final static int id_storeDisabled = 169;
	public final static int id_storeBlink = 170;
	public final static int id_jollyjokerB = 173;
	/**
	 * The eight load-out ids run from 174 to 181 and the eight load-in ids from 182 to 189. For
	 * any n from 0 to 7, the load-in id is therefore the load-out id plus 8; for example
	 * id_loadOut05 is 179 and id_loadIn05 is 187.
	 */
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
	/**
	 * Mini crate state s maps to 190 + s for s from 0 to 3, so state 2 is 192. id_storeCounter
	 * takes the next number, 194.
	 */
	public final static int id_miniCrateState0 = 190;
	public final static int id_miniCrateState1 = 191;
	public final static int id_miniCrateState2 = 192;
	public final static int id_miniCrateState3 = 193;
	public final static int id_storeCounter = 194;

	/* ------------------------------------------ */
	public final static int id_quick_warehouse = 300;
	/**
	 * After 194 the numbering jumps to 300. With id_quick_warehouse above, the quick warehouse,
	 * belt and panel ids and id_mini_ok take 300 to 303, directly before id_scoreSignAnim at 304.
	 */
	public final static int id_quick_belt = 301;
	public final static int id_quick_panel = 302;
	public final static int id_mini_ok = 303;

	/**
	 * id_scoreSignAnim is 304 and id_scoreSign is 308. The three numbers between them, 305 to 307,
	 * have no names here, but scoreAnim lists them in the sequence 308, 304, 305, 306, 307, 306,
	 * 305, 304. That table therefore relies on 304 to 308 staying five consecutive ids.
	 */
	public final static int id_scoreSignAnim = 304;
	public final static int id_scoreSign = 308;
	public final static int id_scoreNumber = 309;

	/**
	 * The mini score sign, star and number ids are consecutive, 331 to 333. They do not follow the
	 * main score group, which ends at id_scoreNumber (309).
	 */
	public final static int id_scoreMiniSign = 331;
	public final static int id_scoreMiniStar = 332;
	public final static int id_scoreMiniNumber = 333;

	/**
	 * These are listed as sign, number, text. By value the text id (319) comes first, then the
	 * sign (320) and the number (321), so the three form one consecutive run.
	 */
	public final static int id_targetSign = 320;
	public final static int id_targetNumber = 321;
	public final static int id_targetText = 319;

	public final static int id_hiScoreText = 343;
	public final static int id_hiScoreSign = 344;
	public final static int id_hiScoreNumber = 345;

	/**
	 * These four ids are spread out: 410, 412, 413 and 418. The pause ids declared further below
	 * (403, 408, 414 and 416) fall in the same range. A number missing from this group may be in
	 * use there.
	 */
	public final static int id_pauseGiveUp = 410;
	public final static int id_gameOverGoodJob = 412;
	public final static int id_gameOverFailed = 413;
	public final static int id_soundState = 418;

	/**
	 * By value the day ids are normal 421, holiday 422, locked 423, premium 424, star 425, star
	 * off 426, menu 427, play 429, selected 431 and pressed 434. id_dayNormal is declared after
	 * three higher ids but has the lowest value, and 428, 430, 432 and 433 have no names here.
	 */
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

	/**
	 * id_plus is 593 and id_minus is 595, two apart. id_nextSomething and id_workers are both 597,
	 * so they name the same slot in any array indexed by id. 597 is also the value of
	 * spritesCount.
	 */
	public final static int id_minus = 595;
	public final static int id_plus = 593;
	public final static int id_nextSomething = 597;
	public final static int id_workers = 597;
	/**
	 * id_letters (563) and id_awards (545) are 18 apart. blobList has 18 tilesheet_awards rows,
	 * and its tilesheet_letters section opens with 26 rows, as many as the letters in abc,
	 * followed by 8 more.
	 */
	public final static int id_letters = 563;
	public final static int id_awards = 545;
	/**
	 * Read by value, these ids climb in steps of two: refresh 589, cancel 591, plus 593, minus
	 * 595, and 597 for id_workers and id_nextSomething. The odd numbers between them have no names
	 * here.
	 */
	public final static int id_cancel = 591;
	public final static int id_refreshNow = 589;

	/* ------------------------------------------- */
	public final static int id_daymNormal = 442;
	/**
	 * This block uses values from 437 to 467, not all consecutive. Default 438, normal 442,
	 * weekend 446 and holiday 450 step by 4. Mini lock 454, background 455, mini map 456 and mini
	 * store 457 are a run, as are mini wall 464, soon 465, new 466 and complete dot 467.
	 * id_dayDayText (437) is the lowest.
	 */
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

	/**
	 * Share is 471, and the two duel icons take 473 and 474, so the plus icon is the plain icon +
	 * 1. 472 has no name, and 475 begins the menu ids.
	 */
	public final static int id_dayShare = 471;
	public final static int id_duelIcon = 473;
	public final static int id_duelIconPlus = 474;

	/**
	 * Each menu entry has a plain id and a hover id exactly one higher: start 475 and 476, about
	 * 477 and 478, exit 479 and 480, benchmark 481 and 482, help 483 and 484, achievements 485 and
	 * 486. id_menuHDlogo (487) has no hover partner.
	 */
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

	/**
	 * From 488 up to 527 every number has a name: about 488 to 491, menu dots 492 to 494, leds 495
	 * and 496, lcd glyphs 497 to 509, help titles 510 to 514, then 515 to 517, the options and
	 * dev-message pairs 518 to 521, and the option ids from 522. The first unnamed number after
	 * 487 is 528.
	 */
	public final static int id_aboutCargo = 488;
	public final static int id_aboutCytaRo = 489;
	public final static int id_aboutGyL = 490;
	public final static int id_aboutMsg = 491;

	/**
	 * The three menu dot ids are plain 492, hover 493 and selected 494, so hover is + 1 and
	 * selected is + 2 from the plain dot.
	 */
	public final static int id_menuDot = 492;
	public final static int id_menuDotHover = 493;
	public final static int id_menuDotSelected = 494;

	public final static int id_leddown = 495;
	public final static int id_ledup = 496;

	/**
	 * These ids fall back to 264 to 291, though they are declared after the 490s. id_crateCounter
	 * is 264, followed by a gap up to 274. The four hint arrows (in, out, left, right) are
	 * consecutive, 281 to 284, and id_targetLeds takes 285.
	 */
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

	/**
	 * Conflict, ready and blink take 289, 290 and 291, one consecutive run directly after the hint
	 * block's gap above 285.
	 */
	public final static int id_conflictInStore = 289;
	public final static int id_readyTheStore = 290;
	public final static int id_horukkBlink = 291;

	public final static int id_copyright = 517;
	public final static int id_facebook = 516;
	public final static int id_lcdfps = 509;

	/**
	 * Digit d maps to 497 + d, so '0' is 497 and '9' is 506. id_lcdnumc (507), id_lcdspc (508) and
	 * id_lcdfps (509) follow directly. Under that rule the digits of 42 are 497 + 4 = 501 and 497
	 * + 2 = 499.
	 */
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

	/**
	 * Help page p has id 509 + p: page 1 is 510 and page 5 is 514. The next id, 515, is
	 * id_benchmarkResults.
	 */
	public final static int id_titleHelp_page1 = 510;
	public final static int id_titleHelp_page2 = 511;
	public final static int id_titleHelp_page3 = 512;
	public final static int id_titleHelp_page4 = 513;

	public final static int id_titleHelp_page5 = 514;
	/**
	 * As with the menu pairs, each hover id here is one above its plain id: options 518 and 519,
	 * dev message 520 and 521.
	 */
	public final static int id_benchmarkResults = 515;
	public final static int id_menuDevMsg = 520;
	public final static int id_menuDevMsgHover = 521;
	public final static int id_menuOptions = 518;
	public final static int id_menuOptionsHover = 519;

	/**
	 * Option ids 522 to 526 are consecutive. The value ids after them mostly step by two: on 527,
	 * off 529, all 531, mute 533, FX only 535, unsafe 537, dot 539, dot set 541. id_optSafe (542)
	 * and id_optDragLag (544) break that pattern. 528, 530, 532, 534, 536, 538, 540 and 543 have
	 * no names here.
	 */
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
	/**
	 * By value the pause ids are chars 403, restart 408, give up 410 (declared above), continue
	 * 414 and replay 416.
	 */
	public final static int id_pauseChars = 403;
	public final static int id_pauseRestart = 408;
	public final static int id_pauseReplay = 416;
	public final static int id_pauseContinue = 414;
	/**
	 * Equal to id_gylgameLogo (0), so it indexes the same slot of every sprite array.
	 */
	public final static int id_origo = 0;

	/**
	 * 597 + 352 = 949, the length written into each sprite array below. Those arrays use the
	 * literal 949 rather than these two fields, so changing either count leaves their size
	 * unchanged.
	 */
	public final static int spritesCount = 597;
	public final static int spritesExtraCount = 352;

	/* ---Constants ---------------------------------------- */

	public final static int scenarioIntro = 0;
	/**
	 * Scenario numbers 0 to 9 are also the slot numbers of fpsTimes, which has ten entries.
	 * scenarioIntro (0) and scenarioBenchmark (4) are the two slots that hold 0, and their rates,
	 * fpsIntro and fpsBenchmark, do not feed that table. scenarioDuel (9) is its last slot.
	 */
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
	 * URL-encoded, or characters such as '&', '#' or spaces will change the request. The system
	 * property cargo.duelURL points it at another duel server.
	 */
	public final static String duelURL = System.getProperty("cargo.duelURL", "http://203.0.113.10/cargo/duel.php?q=");

	/**
	 * screenMarginOffset is a compile-time constant, 31. screenCorigX is a plain int that starts
	 * at 0 and holds whatever value was last written to it.
	 */
	public final static int screenMarginOffset = 31;
	public static int screenCorigX;

	/**
	 * Screen type codes run from 0 to 3. screenType starts at 0, the value of screen_W480, so
	 * reading it before anything sets it gives that type.
	 */
	public final static int screen_W480 = 0;
	public final static int screen_W800 = 1;
	public final static int screen_W854 = 2;
	public final static int screen_W854p = 3;
	public static int screenType;

	/**
	 * Both are 10000000. Neither appears in fpsTimes; put through the same 1000 / rate division
	 * they would give 0 ms, because 1000 / 10000000 truncates to 0 in integer arithmetic.
	 */
	public final static int fpsIntro = 10000000;
	public final static int fpsBenchmark = 10000000;

	/**
	 * Starts at 0 and is written only from outside this class.
	 */
	public static int screenOffset;

	/**
	 * screenSupported starts false and screenScale starts at 0.0f. Dividing by screenScale before
	 * it is set gives Infinity or NaN, not an exception, because float division by zero does not
	 * throw in Java.
	 */
	public static boolean screenSupported;
	public static float screenScale;

	/**
	 * 854 by 480 gives a width-to-height ratio of about 1.78 (854 / 480 = 1.779...). Both are
	 * compile-time constants, so code that uses them holds the numbers themselves.
	 */
	public final static int openingBGWidth = 854;
	public final static int openingBGHeight = 480;

	// development mode: raises the frame rates below
	public static boolean devTest = false;
	/**
	 * Not final, unlike the constants around it, so any code can replace this value at runtime. No
	 * other field in this class is computed from it.
	 */
	public static int baseID = 2130737504;

	// -------------------------------------------------------------------------
	// ----- GAME CONSTANTS ----------------------------------------------
	// -------------------------------------------------------------------------
	/**
	 * Every screen runs at 25 frames per second, or 100 when devTest is true. Each screen has its
	 * own constant, and fpsTimes below turns each one into a per-frame time in milliseconds.
	 * devTest is not final, so these fps constants are not compile-time constants. They are
	 * computed once, during class initialization, from devTest's value at that moment. They give
	 * 25, or 100 in development mode. Changing devTest at runtime afterwards does not change them.
	 * Setting it to true in its declaration does.
	 */
	public static final int fpsMenu = (!devTest ? 25 : 100);
	/**
	 * Java runs static initializers in the order they appear, so these fields read devTest
	 * correctly only because its declaration comes first. If devTest were moved below them, a
	 * plain-name read like this one would fail to compile as an illegal forward reference. A read
	 * qualified as GyLConst.devTest would instead see its default false and yield 25.
	 */
	public static final int fpsGame = (!devTest ? 25 : 100);
	public static final int fpsHelp = (!devTest ? 25 : 100);
	public static final int fpsAbout = (!devTest ? 25 : 100);
	public static final int fpsMapSelect = (!devTest ? 25 : 100);
	public static final int fpsOptions = (!devTest ? 25 : 100);
	public static final int fpsAchievements = (!devTest ? 25 : 100);
	public static final int fpsDuel = (!devTest ? 25 : 100);

	/**
	 * 5000 ints, all 0 at start. Indexes 0 to 4999 are valid; 5000 or above throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int[] tabRate = new int[5000];

	/**
	 * A single long that starts at 0 and is never written inside this class. In Java, a plain long
	 * field written by one thread and read by another without volatile or a lock is not guaranteed
	 * to be read as one whole value.
	 */
	public static long currentFpsTime;
	/**
	 * Milliseconds per frame, as 1000 divided by the rate: 1000 / 25 = 40 ms, and 1000 / 100 = 10
	 * ms when devTest is true. Slots 0 and 4 are always 0, and slots 1 to 9 otherwise follow the
	 * order menu, game, help, (slot 4), about, map select, options, achievements, duel. The
	 * division is on ints, so a rate that does not divide 1000 is truncated: a rate of 30 would
	 * give 33 ms, which is about 30.3 frames per second. A rate of 0 would throw
	 * ArithmeticException while the class initialises, and every later use of GyLConst would then
	 * fail.
	 * Like tabRate, the reference is fixed but the stored times can change. currentFpsTime is a
	 * separate mutable field.
	 */
	public static final long[] fpsTimes = { 0, 1000 / fpsMenu,
			1000 / fpsGame, 1000 / fpsHelp, 0, 1000 / fpsAbout,
			1000 / fpsMapSelect, 1000 / fpsOptions, 1000 / fpsAchievements,
			1000 / fpsDuel };

	/**
	 * Null until assigned. A Canvas draws into the Bitmap it was constructed with, so drawing
	 * through this field reaches whatever target was stored here last.
	 */
	public static Canvas quickPanelScanvas;
	// -------------------------------------------------------------------------
	// ----- GRAPHICS ----------------------------------------------
	// -------------------------------------------------------------------------
	/**
	 * This field and tabSupportXoff, touchOffsetX and screenScaleOffset below all start at 0.
	 * They are plain static fields, so a value stored once stays for the rest of the process
	 * until something writes it again.
	 */
	public static int tabSupportYoff = 0;
	public static int tabSupportXoff = 0;

	/**
	 * Starts false and nothing in this class sets it.
	 */
	public static boolean screenConfiged = false;

	public static float touchOffsetX = 0;

	// -------------------------------------------------------------------------
	// ----- APP STATE ----------------------------------------------
	// -------------------------------------------------------------------------
	public static int mouseState;
	/**
	 * Starts at scenarioIntro, 0. Any int can be stored here; only 0 to 9 match a scenario
	 * constant and a slot of fpsTimes.
	 */
	public static int gameScenario = scenarioIntro;

	// -------------------------------------------------------------------------
	// ----- GRAPHICS ----------------------------------------------
	// -------------------------------------------------------------------------
	public static int[] spriteWidth = new int[949];
	/**
	 * Five parallel arrays of 949 entries, one slot per id. Widths and heights start at 0 and the
	 * three flag arrays start false, so an id that was never touched reads as 0 by 0 with all
	 * three flags false. For id_belt (72), the width is spriteWidth[72] and the flag is
	 * spritesLoaded[72].
	 */
	public static int[] spriteHeight = new int[949];
	public static boolean[] spritesLoaded = new boolean[949];
	public static boolean[] spritesNeedLoad = new boolean[949];
	public static boolean[] spritesAlwaysLive = new boolean[949];

	/**
	 * Every slot starts null. The array is not final, so the whole table can be swapped, and code
	 * that kept the old array keeps reading the old bitmaps.
	 */
	public static Bitmap[] sprites = new Bitmap[949];

	/**
	 * The 26 uppercase letters A to Z in order. abc.indexOf(c) gives 0 for 'A' up to 25 for 'Z',
	 * and -1 for any other character, including lowercase letters.
	 */
	public final static String abc = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

	/**
	 * Two compile-time constants, 4 and 2, declared in one statement, so callers receive the
	 * numbers themselves rather than a read of this class.
	 */
	public final static int bigCrateOffsX = 4, bigCrateOffsY = 2;

	// Sprite sources: the first 12 entries are pairs (drawable, -1); the rest are
	// groups of six (tile sheet, four source values, mode), where the mode value
	// tells how the four values before it are read.
	public static final int blobList[] = {
			R.drawable.cytaro_logo, -1,
			R.drawable.cytaro_text, -1,
			R.drawable.opening_layer0, -1,
			R.drawable.opening_layer1, -1,
			R.drawable.opening_ray0, -1,
			R.drawable.opening_ray1, -1,
			R.drawable.cargo_title, -1,
			R.drawable.opening_static, -1,
			R.drawable.roundend_layer0, -1,
			R.drawable.opening_ray0, -1,
			R.drawable.glass_panel, -1,
			R.drawable.glass_panel, -1,

			R.drawable.tilesheet_pix, 0, 161, 321, 322, 2,
			R.drawable.tilesheet_pix, 0, 0, 321, 161, 2,
			R.drawable.tilesheet_pix, 0, 322, 671, 483, 2,

			R.drawable.tilesheet_level, 0, 0, 103, 79, 2,
			R.drawable.tilesheet_level, 103, 0, 206, 79, 2,
			R.drawable.tilesheet_level, 206, 0, 309, 79, 2,
			R.drawable.tilesheet_level, 309, 0, 412, 79, 2,
			R.drawable.tilesheet_level, 412, 0, 515, 79, 2,
			R.drawable.tilesheet_level, 515, 0, 618, 79, 2,
			R.drawable.tilesheet_level, 618, 0, 721, 79, 2,
			R.drawable.tilesheet_level, 0, 80, 30, 30, 0,
			R.drawable.tilesheet_level, 30, 80, 30, 30, 0,
			R.drawable.tilesheet_level, 60, 80, 30, 30, 0,
			R.drawable.tilesheet_level, 90, 80, 30, 30, 0,
			R.drawable.tilesheet_level, 0, 110, 30, 30, 0,
			R.drawable.tilesheet_level, 30, 110, 30, 30, 0,
			R.drawable.tilesheet_level, 60, 110, 30, 30, 0,
			R.drawable.tilesheet_level, 90, 110, 30, 30, 0,
			R.drawable.tilesheet_level, 0, 140, 30, 30, 0,
			R.drawable.tilesheet_level, 30, 140, 30, 30, 0,
			R.drawable.tilesheet_level, 60, 140, 30, 30, 0,
			R.drawable.tilesheet_level, 90, 140, 30, 30, 0,
			R.drawable.tilesheet_level, 0, 170, 30, 30, 0,
			R.drawable.tilesheet_level, 30, 170, 30, 30, 0,
			R.drawable.tilesheet_level, 60, 170, 30, 30, 0,
			R.drawable.tilesheet_level, 90, 170, 30, 30, 0,
			R.drawable.tilesheet_level, 0, 200, 30, 30, 0,
			R.drawable.tilesheet_level, 30, 200, 30, 30, 0,
			R.drawable.tilesheet_level, 60, 200, 30, 30, 0,
			R.drawable.tilesheet_level, 90, 200, 30, 30, 0,
			R.drawable.tilesheet_level, 0, 230, 30, 30, 0,
			R.drawable.tilesheet_level, 30, 230, 30, 30, 0,
			R.drawable.tilesheet_level, 60, 230, 30, 30, 0,
			R.drawable.tilesheet_level, 90, 230, 30, 30, 0,
			R.drawable.tilesheet_level, 0, 260, 30, 30, 0,
			R.drawable.tilesheet_level, 30, 260, 30, 30, 0,
			R.drawable.tilesheet_level, 60, 260, 30, 30, 0,
			R.drawable.tilesheet_level, 90, 260, 30, 30, 0,
			R.drawable.tilesheet_level, 0, 290, 30, 30, 0,
			R.drawable.tilesheet_level, 30, 290, 30, 30, 0,
			R.drawable.tilesheet_level, 60, 290, 30, 30, 0,
			R.drawable.tilesheet_level, 90, 290, 30, 30, 0,
			R.drawable.tilesheet_level, 0, 320, 30, 30, 0,
			R.drawable.tilesheet_level, 30, 320, 30, 30, 0,
			R.drawable.tilesheet_level, 60, 320, 30, 30, 0,
			R.drawable.tilesheet_level, 90, 320, 30, 30, 0,
			R.drawable.tilesheet_level, 0, 350, 30, 30, 0,
			R.drawable.tilesheet_level, 30, 350, 30, 30, 0,
			R.drawable.tilesheet_level, 60, 350, 30, 30, 0,
			R.drawable.tilesheet_level, 90, 350, 30, 30, 0,
			R.drawable.tilesheet_level, 0, 380, 30, 30, 0,
			R.drawable.tilesheet_level, 30, 380, 30, 30, 0,
			R.drawable.tilesheet_level, 60, 380, 30, 30, 0,
			R.drawable.tilesheet_level, 90, 380, 30, 30, 0,
			R.drawable.tilesheet_level, 0, 410, 30, 30, 0,
			R.drawable.tilesheet_level, 30, 410, 30, 30, 0,
			R.drawable.tilesheet_level, 60, 410, 30, 30, 0,
			R.drawable.tilesheet_level, 90, 410, 30, 30, 0,
			R.drawable.tilesheet_level, 526, 194, 571, 246, 2,
			R.drawable.tilesheet_level, 700, 79, 721, 100, 2,
			R.drawable.tilesheet_level, 722, 0, 793, 539, 1,
			R.drawable.tilesheet_level, 120, 79, 201, 160, 2,
			R.drawable.tilesheet_level, 120, 213, 193, 286, 2,
			R.drawable.tilesheet_level, 201, 79, 258, 136, 2,
			R.drawable.tilesheet_level, 526, 453, 591, 518, 2,
			R.drawable.tilesheet_level, 591, 453, 656, 518, 2,
			R.drawable.tilesheet_level, 656, 453, 721, 518, 2,
			R.drawable.tilesheet_level, 252, 213, 285, 233, 2,
			R.drawable.tilesheet_level, 473, 194, 526, 237, 2,
			R.drawable.tilesheet_level, 473, 237, 526, 274, 2,
			R.drawable.tilesheet_level, 561, 300, 610, 349, 2,
			R.drawable.tilesheet_level, 193, 237, 242, 286, 2,
			R.drawable.tilesheet_level, 120, 370, 171, 418, 2,
			R.drawable.tilesheet_level, 171, 370, 209, 392, 2,
			R.drawable.tilesheet_level, 381, 194, 427, 244, 2,
			R.drawable.tilesheet_level, 427, 194, 473, 244, 2,
			R.drawable.tilesheet_level, 259, 80, 37, 8, 0,
			R.drawable.tilesheet_level, 259, 88, 37, 8, 0,
			R.drawable.tilesheet_level, 259, 96, 37, 8, 0,
			R.drawable.tilesheet_level, 259, 104, 37, 8, 0,
			R.drawable.tilesheet_level, 259, 112, 37, 8, 0,
			R.drawable.tilesheet_level, 259, 120, 37, 8, 0,
			R.drawable.tilesheet_level, 259, 128, 37, 8, 0,
			R.drawable.tilesheet_level, 259, 136, 37, 8, 0,
			R.drawable.tilesheet_level, 296, 79, 313, 107, 2,
			R.drawable.tilesheet_level, 313, 79, 342, 105, 2,
			R.drawable.tilesheet_level, 342, 79, 362, 110, 2,
			R.drawable.tilesheet_level, 362, 79, 391, 106, 2,
			R.drawable.tilesheet_level, 391, 79, 410, 107, 2,
			R.drawable.tilesheet_level, 296, 107, 317, 135, 2,
			R.drawable.tilesheet_level, 317, 110, 345, 138, 2,
			R.drawable.tilesheet_level, 345, 110, 372, 136, 2,
			R.drawable.tilesheet_level, 372, 107, 400, 130, 2,
			R.drawable.tilesheet_level, 400, 107, 421, 135, 2,
			R.drawable.tilesheet_level, 422, 80, 473, 124, 1,
			R.drawable.tilesheet_level, 422, 80, 473, 124, 1,
			R.drawable.tilesheet_level, 422, 80, 473, 124, 1,
			R.drawable.tilesheet_level, 422, 80, 473, 124, 1,
			R.drawable.tilesheet_level, 422, 80, 473, 124, 1,
			R.drawable.tilesheet_level, 422, 80, 473, 124, 1,
			R.drawable.tilesheet_level, 422, 80, 473, 124, 1,
			R.drawable.tilesheet_level, 421, 125, 474, 131, 2,
			R.drawable.tilesheet_level, 422, 80, 33, 16, 0,
			R.drawable.tilesheet_level, 422, 80, 33, 16, 0,
			R.drawable.tilesheet_level, 422, 80, 33, 16, 0,
			R.drawable.tilesheet_level, 422, 80, 33, 16, 0,
			R.drawable.tilesheet_level, 422, 80, 33, 16, 0,
			R.drawable.tilesheet_level, 422, 80, 33, 16, 0,
			R.drawable.tilesheet_level, 422, 80, 33, 16, 0,
			R.drawable.tilesheet_level, 422, 80, 33, 16, 0,
			R.drawable.tilesheet_level, 422, 80, 33, 16, 0,
			R.drawable.tilesheet_level, 422, 80, 33, 16, 0,
			R.drawable.tilesheet_level, 422, 80, 33, 16, 0,
			R.drawable.tilesheet_level, 422, 80, 33, 16, 0,
			R.drawable.tilesheet_level, 422, 80, 33, 16, 0,
			R.drawable.tilesheet_level, 422, 80, 33, 16, 0,
			R.drawable.tilesheet_level, 422, 80, 33, 16, 0,
			R.drawable.tilesheet_level, 422, 80, 33, 16, 0,
			R.drawable.tilesheet_level, 422, 80, 33, 16, 0,
			R.drawable.tilesheet_level, 422, 80, 33, 16, 0,
			R.drawable.tilesheet_level, 422, 80, 33, 16, 0,
			R.drawable.tilesheet_level, 422, 80, 33, 16, 0,
			R.drawable.tilesheet_level, 422, 80, 54, 15, 0,
			R.drawable.tilesheet_level, 422, 80, 54, 15, 0,
			R.drawable.tilesheet_level, 422, 80, 54, 15, 0,
			R.drawable.tilesheet_level, 422, 80, 54, 15, 0,
			R.drawable.tilesheet_level, 422, 80, 54, 15, 0,
			R.drawable.tilesheet_level, 422, 80, 54, 15, 0,
			R.drawable.tilesheet_level, 422, 80, 54, 15, 0,
			R.drawable.tilesheet_level, 422, 80, 54, 15, 0,
			R.drawable.tilesheet_level, 422, 80, 54, 15, 0,
			R.drawable.tilesheet_level, 422, 80, 54, 15, 0,
			R.drawable.tilesheet_level, 571, 194, 610, 232, 2,
			R.drawable.tilesheet_level, 120, 160, 173, 213, 2,
			R.drawable.tilesheet_level, 501, 100, 545, 147, 2,
			R.drawable.tilesheet_level, 545, 100, 589, 147, 2,
			R.drawable.tilesheet_level, 589, 100, 633, 147, 2,
			R.drawable.tilesheet_level, 633, 100, 677, 147, 2,
			R.drawable.tilesheet_level, 677, 100, 721, 147, 2,
			R.drawable.tilesheet_level, 501, 147, 545, 194, 2,
			R.drawable.tilesheet_level, 545, 147, 589, 194, 2,
			R.drawable.tilesheet_level, 589, 147, 633, 194, 2,
			R.drawable.tilesheet_level, 633, 147, 677, 194, 2,
			R.drawable.tilesheet_level, 677, 147, 721, 194, 2,
			R.drawable.tilesheet_level, 501, 359, 545, 406, 2,
			R.drawable.tilesheet_level, 545, 359, 589, 406, 2,
			R.drawable.tilesheet_level, 589, 359, 633, 406, 2,
			R.drawable.tilesheet_level, 633, 359, 677, 406, 2,
			R.drawable.tilesheet_level, 677, 359, 721, 406, 2,
			R.drawable.tilesheet_level, 501, 406, 545, 453, 2,
			R.drawable.tilesheet_level, 545, 406, 589, 453, 2,
			R.drawable.tilesheet_level, 589, 406, 633, 453, 2,
			R.drawable.tilesheet_level, 633, 406, 677, 453, 2,
			R.drawable.tilesheet_level, 677, 406, 721, 453, 2,
			R.drawable.tilesheet_level, 201, 136, 233, 161, 2,
			R.drawable.tilesheet_level, 201, 165, 230, 194, 2,
			R.drawable.tilesheet_level, 120, 286, 227, 369, 2,
			R.drawable.tilesheet_level, 441, 286, 538, 359, 2,
			R.drawable.tilesheet_level, 120, 286, 227, 370, 2,
			R.drawable.tilesheet_level, 227, 286, 334, 370, 2,
			R.drawable.tilesheet_level, 334, 286, 441, 370, 2,
			R.drawable.tilesheet_level, 168, 440, 217, 489, 2,
			R.drawable.tilesheet_level, 0, 440, 21, 490, 2,
			R.drawable.tilesheet_level, 21, 440, 42, 490, 2,
			R.drawable.tilesheet_level, 42, 440, 63, 490, 2,
			R.drawable.tilesheet_level, 63, 440, 84, 490, 2,
			R.drawable.tilesheet_level, 84, 440, 105, 490, 2,
			R.drawable.tilesheet_level, 105, 440, 126, 490, 2,
			R.drawable.tilesheet_level, 126, 440, 147, 490, 2,
			R.drawable.tilesheet_level, 147, 440, 168, 490, 2,
			R.drawable.tilesheet_level, 0, 490, 21, 540, 2,
			R.drawable.tilesheet_level, 21, 490, 42, 540, 2,
			R.drawable.tilesheet_level, 42, 490, 63, 540, 2,
			R.drawable.tilesheet_level, 63, 490, 84, 540, 2,
			R.drawable.tilesheet_level, 84, 490, 105, 540, 2,
			R.drawable.tilesheet_level, 105, 490, 126, 540, 2,
			R.drawable.tilesheet_level, 126, 490, 147, 540, 2,
			R.drawable.tilesheet_level, 147, 490, 168, 540, 2,
			R.drawable.tilesheet_level, 253, 234, 4, 24, 0,
			R.drawable.tilesheet_level, 257, 234, 4, 24, 0,
			R.drawable.tilesheet_level, 261, 234, 4, 24, 0,
			R.drawable.tilesheet_level, 265, 234, 4, 24, 0,
			R.drawable.tilesheet_level, 611, 195, 11, 16, 0,
			R.drawable.tilesheet_level, 622, 195, 11, 16, 0,
			R.drawable.tilesheet_level, 633, 195, 11, 16, 0,
			R.drawable.tilesheet_level, 644, 195, 11, 16, 0,
			R.drawable.tilesheet_level, 655, 195, 11, 16, 0,
			R.drawable.tilesheet_level, 666, 195, 11, 16, 0,
			R.drawable.tilesheet_level, 677, 195, 11, 16, 0,
			R.drawable.tilesheet_level, 688, 195, 11, 16, 0,
			R.drawable.tilesheet_level, 699, 195, 11, 16, 0,
			R.drawable.tilesheet_level, 710, 195, 11, 16, 0,
			R.drawable.tilesheet_level, 611, 211, 11, 16, 0,
			R.drawable.tilesheet_level, 622, 211, 11, 16, 0,
			R.drawable.tilesheet_level, 633, 211, 11, 16, 0,
			R.drawable.tilesheet_level, 644, 211, 11, 16, 0,
			R.drawable.tilesheet_level, 655, 211, 11, 16, 0,
			R.drawable.tilesheet_level, 666, 211, 11, 16, 0,
			R.drawable.tilesheet_level, 677, 211, 11, 16, 0,
			R.drawable.tilesheet_level, 688, 211, 11, 16, 0,
			R.drawable.tilesheet_level, 699, 211, 11, 16, 0,
			R.drawable.tilesheet_level, 710, 211, 11, 16, 0,
			R.drawable.tilesheet_level, 611, 227, 11, 16, 0,
			R.drawable.tilesheet_level, 622, 227, 11, 16, 0,
			R.drawable.tilesheet_level, 633, 227, 11, 16, 0,
			R.drawable.tilesheet_level, 644, 227, 11, 16, 0,
			R.drawable.tilesheet_level, 655, 227, 11, 16, 0,
			R.drawable.tilesheet_level, 666, 227, 11, 16, 0,
			R.drawable.tilesheet_level, 677, 227, 11, 16, 0,
			R.drawable.tilesheet_level, 688, 227, 11, 16, 0,
			R.drawable.tilesheet_level, 699, 227, 11, 16, 0,
			R.drawable.tilesheet_level, 710, 227, 11, 16, 0,
			R.drawable.tilesheet_level, 611, 243, 11, 16, 0,
			R.drawable.tilesheet_level, 622, 243, 11, 16, 0,
			R.drawable.tilesheet_level, 633, 243, 11, 16, 0,
			R.drawable.tilesheet_level, 644, 243, 11, 16, 0,
			R.drawable.tilesheet_level, 655, 243, 11, 16, 0,
			R.drawable.tilesheet_level, 666, 243, 11, 16, 0,
			R.drawable.tilesheet_level, 677, 243, 11, 16, 0,
			R.drawable.tilesheet_level, 688, 243, 11, 16, 0,
			R.drawable.tilesheet_level, 699, 243, 11, 16, 0,
			R.drawable.tilesheet_level, 710, 243, 11, 16, 0,
			R.drawable.tilesheet_level, 611, 259, 11, 16, 0,
			R.drawable.tilesheet_level, 622, 259, 11, 16, 0,
			R.drawable.tilesheet_level, 633, 259, 11, 16, 0,
			R.drawable.tilesheet_level, 644, 259, 11, 16, 0,
			R.drawable.tilesheet_level, 655, 259, 11, 16, 0,
			R.drawable.tilesheet_level, 666, 259, 11, 16, 0,
			R.drawable.tilesheet_level, 677, 259, 11, 16, 0,
			R.drawable.tilesheet_level, 688, 259, 11, 16, 0,
			R.drawable.tilesheet_level, 699, 259, 11, 16, 0,
			R.drawable.tilesheet_level, 710, 259, 11, 16, 0,
			R.drawable.tilesheet_level, 611, 275, 11, 16, 0,
			R.drawable.tilesheet_level, 622, 275, 11, 16, 0,
			R.drawable.tilesheet_level, 633, 275, 11, 16, 0,
			R.drawable.tilesheet_level, 644, 275, 11, 16, 0,
			R.drawable.tilesheet_level, 655, 275, 11, 16, 0,
			R.drawable.tilesheet_level, 666, 275, 11, 16, 0,
			R.drawable.tilesheet_level, 677, 275, 11, 16, 0,
			R.drawable.tilesheet_level, 688, 275, 11, 16, 0,
			R.drawable.tilesheet_level, 699, 275, 11, 16, 0,
			R.drawable.tilesheet_level, 710, 275, 11, 16, 0,
			R.drawable.tilesheet_level, 611, 291, 11, 16, 0,
			R.drawable.tilesheet_level, 622, 291, 11, 16, 0,
			R.drawable.tilesheet_level, 633, 291, 11, 16, 0,
			R.drawable.tilesheet_level, 644, 291, 11, 16, 0,
			R.drawable.tilesheet_level, 655, 291, 11, 16, 0,
			R.drawable.tilesheet_level, 666, 291, 11, 16, 0,
			R.drawable.tilesheet_level, 677, 291, 11, 16, 0,
			R.drawable.tilesheet_level, 688, 291, 11, 16, 0,
			R.drawable.tilesheet_level, 699, 291, 11, 16, 0,
			R.drawable.tilesheet_level, 710, 291, 11, 16, 0,
			R.drawable.tilesheet_level, 611, 308, 6, 8, 0,
			R.drawable.tilesheet_level, 617, 308, 6, 8, 0,
			R.drawable.tilesheet_level, 623, 308, 6, 8, 0,
			R.drawable.tilesheet_level, 629, 308, 6, 8, 0,
			R.drawable.tilesheet_level, 635, 308, 6, 8, 0,
			R.drawable.tilesheet_level, 641, 308, 6, 8, 0,
			R.drawable.tilesheet_level, 647, 308, 6, 8, 0,
			R.drawable.tilesheet_level, 653, 308, 6, 8, 0,
			R.drawable.tilesheet_level, 659, 308, 6, 8, 0,
			R.drawable.tilesheet_level, 665, 308, 6, 8, 0,
			R.drawable.tilesheet_level, 675, 307, 698, 323, 2,
			R.drawable.tilesheet_level, 698, 307, 721, 323, 2,
			R.drawable.tilesheet_level, 0, 540, 27, 563, 2,
			R.drawable.tilesheet_level, 27, 540, 54, 563, 2,
			R.drawable.tilesheet_level, 54, 540, 81, 563, 2,
			R.drawable.tilesheet_level, 81, 540, 108, 563, 2,
			R.drawable.tilesheet_level, 0, 563, 27, 590, 2,
			R.drawable.tilesheet_level, 27, 563, 45, 581, 2,
			R.drawable.tilesheet_level, 45, 563, 63, 581, 2,
			R.drawable.tilesheet_level, 63, 563, 81, 581, 2,
			R.drawable.tilesheet_level, 81, 563, 99, 581, 2,
			R.drawable.tilesheet_level, 676, 80, 6, 2, 0,
			R.drawable.tilesheet_level, 682, 80, 6, 2, 0,
			R.drawable.tilesheet_level, 688, 80, 6, 2, 0,
			R.drawable.tilesheet_level, 694, 80, 6, 2, 0,
			R.drawable.tilesheet_level, 583, 232, 610, 259, 2,
			R.drawable.tilesheet_level, 561, 259, 610, 300, 2,
			R.drawable.tilesheet_level, 217, 370, 278, 439, 2,
			R.drawable.tilesheet_level, 278, 370, 339, 439, 2,
			R.drawable.tilesheet_level, 339, 370, 400, 439, 2,
			R.drawable.tilesheet_level, 217, 439, 272, 508, 2,
			R.drawable.tilesheet_level, 272, 439, 327, 508, 2,
			R.drawable.tilesheet_level, 327, 439, 382, 508, 2,
			R.drawable.tilesheet_level, 217, 508, 272, 577, 2,
			R.drawable.tilesheet_level, 272, 508, 327, 577, 2,
			R.drawable.tilesheet_level, 327, 508, 382, 577, 2,
			R.drawable.tilesheet_level, 419, 453, 526, 484, 2,
			R.drawable.tilesheet_level, 464, 484, 526, 515, 2,
			R.drawable.tilesheet_level, 419, 453, 526, 484, 2,
			R.drawable.tilesheet_level, 700, 342, 721, 359, 2,

			R.drawable.tilesheet_numbers, 255, 154, 283, 189, 2,
			R.drawable.tilesheet_numbers, 255, 117, 284, 154, 2,
			R.drawable.tilesheet_numbers, 255, 76, 288, 117, 2,
			R.drawable.tilesheet_numbers, 255, 33, 289, 76, 2,
			R.drawable.tilesheet_numbers, 0, 0, 26, 33, 2,
			R.drawable.tilesheet_numbers, 26, 0, 53, 33, 2,
			R.drawable.tilesheet_numbers, 53, 0, 70, 33, 2,
			R.drawable.tilesheet_numbers, 70, 0, 97, 33, 2,
			R.drawable.tilesheet_numbers, 97, 0, 124, 33, 2,
			R.drawable.tilesheet_numbers, 124, 0, 154, 33, 2,
			R.drawable.tilesheet_numbers, 154, 0, 181, 33, 2,
			R.drawable.tilesheet_numbers, 181, 0, 208, 33, 2,
			R.drawable.tilesheet_numbers, 208, 0, 230, 33, 2,
			R.drawable.tilesheet_numbers, 230, 0, 257, 33, 2,
			R.drawable.tilesheet_numbers, 257, 0, 282, 33, 2,
			R.drawable.tilesheet_numbers, 0, 33, 93, 52, 2,
			R.drawable.tilesheet_numbers, 93, 33, 108, 52, 2,
			R.drawable.tilesheet_numbers, 108, 33, 123, 52, 2,
			R.drawable.tilesheet_numbers, 123, 33, 133, 52, 2,
			R.drawable.tilesheet_numbers, 133, 33, 148, 52, 2,
			R.drawable.tilesheet_numbers, 148, 33, 163, 52, 2,
			R.drawable.tilesheet_numbers, 163, 33, 180, 52, 2,
			R.drawable.tilesheet_numbers, 180, 33, 196, 52, 2,
			R.drawable.tilesheet_numbers, 196, 33, 211, 52, 2,
			R.drawable.tilesheet_numbers, 211, 33, 224, 52, 2,
			R.drawable.tilesheet_numbers, 224, 33, 240, 52, 2,
			R.drawable.tilesheet_numbers, 240, 33, 255, 52, 2,
			R.drawable.tilesheet_numbers, 0, 52, 13, 68, 2,
			R.drawable.tilesheet_numbers, 240, 52, 255, 67, 2,
			R.drawable.tilesheet_numbers, 13, 52, 26, 68, 2,
			R.drawable.tilesheet_numbers, 26, 52, 35, 68, 2,
			R.drawable.tilesheet_numbers, 35, 52, 48, 68, 2,
			R.drawable.tilesheet_numbers, 48, 52, 61, 68, 2,
			R.drawable.tilesheet_numbers, 61, 52, 76, 68, 2,
			R.drawable.tilesheet_numbers, 76, 52, 89, 68, 2,
			R.drawable.tilesheet_numbers, 89, 52, 102, 68, 2,
			R.drawable.tilesheet_numbers, 102, 52, 113, 68, 2,
			R.drawable.tilesheet_numbers, 113, 52, 126, 68, 2,
			R.drawable.tilesheet_numbers, 126, 52, 138, 68, 2,
			R.drawable.tilesheet_numbers, 0, 68, 34, 91, 2,
			R.drawable.tilesheet_numbers, 34, 68, 52, 91, 2,
			R.drawable.tilesheet_numbers, 52, 68, 71, 91, 2,
			R.drawable.tilesheet_numbers, 71, 68, 83, 91, 2,
			R.drawable.tilesheet_numbers, 83, 68, 102, 91, 2,
			R.drawable.tilesheet_numbers, 102, 68, 121, 91, 2,
			R.drawable.tilesheet_numbers, 121, 68, 142, 91, 2,
			R.drawable.tilesheet_numbers, 142, 68, 161, 91, 2,
			R.drawable.tilesheet_numbers, 161, 68, 180, 91, 2,
			R.drawable.tilesheet_numbers, 180, 68, 196, 91, 2,
			R.drawable.tilesheet_numbers, 196, 68, 215, 91, 2,
			R.drawable.tilesheet_numbers, 215, 68, 233, 91, 2,
			R.drawable.tilesheet_numbers, 0, 91, 34, 114, 2,
			R.drawable.tilesheet_numbers, 34, 91, 52, 114, 2,
			R.drawable.tilesheet_numbers, 52, 91, 71, 114, 2,
			R.drawable.tilesheet_numbers, 71, 91, 83, 114, 2,
			R.drawable.tilesheet_numbers, 83, 91, 102, 114, 2,
			R.drawable.tilesheet_numbers, 102, 91, 121, 114, 2,
			R.drawable.tilesheet_numbers, 121, 91, 142, 114, 2,
			R.drawable.tilesheet_numbers, 142, 91, 161, 114, 2,
			R.drawable.tilesheet_numbers, 161, 91, 180, 114, 2,
			R.drawable.tilesheet_numbers, 180, 91, 196, 114, 2,
			R.drawable.tilesheet_numbers, 196, 91, 215, 114, 2,
			R.drawable.tilesheet_numbers, 215, 91, 233, 114, 2,
			R.drawable.tilesheet_numbers, 0, 114, 34, 137, 2,
			R.drawable.tilesheet_numbers, 34, 114, 52, 137, 2,
			R.drawable.tilesheet_numbers, 52, 114, 71, 137, 2,
			R.drawable.tilesheet_numbers, 71, 114, 83, 137, 2,
			R.drawable.tilesheet_numbers, 83, 114, 102, 137, 2,
			R.drawable.tilesheet_numbers, 102, 114, 121, 137, 2,
			R.drawable.tilesheet_numbers, 121, 114, 142, 137, 2,
			R.drawable.tilesheet_numbers, 142, 114, 161, 137, 2,
			R.drawable.tilesheet_numbers, 161, 114, 180, 137, 2,
			R.drawable.tilesheet_numbers, 180, 114, 196, 137, 2,
			R.drawable.tilesheet_numbers, 196, 114, 215, 137, 2,
			R.drawable.tilesheet_numbers, 215, 114, 233, 137, 2,
			R.drawable.tilesheet_numbers, 0, 137, 34, 160, 2,
			R.drawable.tilesheet_numbers, 34, 137, 52, 160, 2,
			R.drawable.tilesheet_numbers, 52, 137, 71, 160, 2,
			R.drawable.tilesheet_numbers, 71, 137, 83, 160, 2,
			R.drawable.tilesheet_numbers, 83, 137, 102, 160, 2,
			R.drawable.tilesheet_numbers, 102, 137, 121, 160, 2,
			R.drawable.tilesheet_numbers, 121, 137, 142, 160, 2,
			R.drawable.tilesheet_numbers, 142, 137, 161, 160, 2,
			R.drawable.tilesheet_numbers, 161, 137, 180, 160, 2,
			R.drawable.tilesheet_numbers, 180, 137, 196, 160, 2,
			R.drawable.tilesheet_numbers, 196, 137, 215, 160, 2,
			R.drawable.tilesheet_numbers, 215, 137, 233, 160, 2,
			R.drawable.tilesheet_numbers, 0, 160, 34, 183, 2,
			R.drawable.tilesheet_numbers, 34, 160, 52, 183, 2,
			R.drawable.tilesheet_numbers, 52, 160, 71, 183, 2,
			R.drawable.tilesheet_numbers, 71, 160, 83, 183, 2,
			R.drawable.tilesheet_numbers, 83, 160, 102, 183, 2,
			R.drawable.tilesheet_numbers, 102, 160, 121, 183, 2,
			R.drawable.tilesheet_numbers, 121, 160, 142, 183, 2,
			R.drawable.tilesheet_numbers, 142, 160, 161, 183, 2,
			R.drawable.tilesheet_numbers, 161, 160, 180, 183, 2,
			R.drawable.tilesheet_numbers, 180, 160, 196, 183, 2,
			R.drawable.tilesheet_numbers, 196, 160, 215, 183, 2,
			R.drawable.tilesheet_numbers, 215, 160, 233, 183, 2,

			R.drawable.tilesheet_pause, 0, 0, 62, 71, 2,
			R.drawable.tilesheet_pause, 62, 0, 120, 70, 2,
			R.drawable.tilesheet_pause, 120, 0, 180, 70, 2,
			R.drawable.tilesheet_pause, 180, 0, 236, 69, 2,
			R.drawable.tilesheet_pause, 236, 0, 295, 72, 2,
			R.drawable.tilesheet_pause, 0, 71, 232, 125, 2,
			R.drawable.tilesheet_pause, 0, 125, 232, 179, 2,
			R.drawable.tilesheet_pause, 0, 179, 212, 234, 2,
			R.drawable.tilesheet_pause, 0, 234, 212, 289, 2,
			R.drawable.tilesheet_pause, 0, 289, 272, 344, 2,
			R.drawable.tilesheet_pause, 0, 344, 198, 398, 2,
			R.drawable.tilesheet_pause, 232, 72, 475, 125, 2,
			R.drawable.tilesheet_pause, 232, 125, 475, 178, 2,
			R.drawable.tilesheet_pause, 232, 178, 420, 231, 2,
			R.drawable.tilesheet_pause, 232, 231, 420, 284, 2,
			R.drawable.tilesheet_pause, 420, 178, 467, 221, 2,
			R.drawable.tilesheet_pause, 420, 221, 467, 264, 2,
			R.drawable.tilesheet_pause, 420, 264, 467, 307, 2,

			R.drawable.tilesheet_mapselect, 0, 0, 93, 94, 2,
			R.drawable.tilesheet_mapselect, 93, 0, 186, 94, 2,
			R.drawable.tilesheet_mapselect, 186, 0, 275, 89, 2,
			R.drawable.tilesheet_mapselect, 0, 94, 83, 115, 2,
			R.drawable.tilesheet_mapselect, 83, 94, 107, 118, 2,
			R.drawable.tilesheet_mapselect, 107, 94, 131, 118, 2,
			R.drawable.tilesheet_mapselect, 0, 118, 151, 171, 2,
			R.drawable.tilesheet_mapselect, 151, 118, 302, 171, 2,
			R.drawable.tilesheet_mapselect, 0, 171, 124, 225, 2,
			R.drawable.tilesheet_mapselect, 124, 171, 248, 225, 2,
			R.drawable.tilesheet_mapselect, 302, 0, 405, 103, 2,
			R.drawable.tilesheet_mapselect, 302, 103, 405, 206, 2,
			R.drawable.tilesheet_mapselect, 302, 206, 405, 309, 2,
			R.drawable.tilesheet_mapselect, 405, 0, 508, 103, 2,
			R.drawable.tilesheet_mapselect, 405, 103, 508, 206, 2,
			R.drawable.tilesheet_mapselect, 405, 206, 508, 309, 2,
			R.drawable.tilesheet_mapselect, 248, 171, 302, 194, 2,
			R.drawable.tilesheet_mapselect, 0, 309, 83, 338, 2,
			R.drawable.tilesheet_mapselect, 0, 338, 83, 367, 2,
			R.drawable.tilesheet_mapselect, 0, 367, 83, 396, 2,
			R.drawable.tilesheet_mapselect, 0, 396, 83, 425, 2,
			R.drawable.tilesheet_mapselect, 83, 309, 171, 338, 2,
			R.drawable.tilesheet_mapselect, 83, 338, 171, 367, 2,
			R.drawable.tilesheet_mapselect, 83, 367, 171, 396, 2,
			R.drawable.tilesheet_mapselect, 83, 396, 171, 425, 2,
			R.drawable.tilesheet_mapselect, 171, 309, 275, 338, 2,
			R.drawable.tilesheet_mapselect, 171, 338, 275, 367, 2,
			R.drawable.tilesheet_mapselect, 171, 367, 275, 396, 2,
			R.drawable.tilesheet_mapselect, 171, 396, 275, 425, 2,
			R.drawable.tilesheet_mapselect, 275, 309, 364, 341, 2,
			R.drawable.tilesheet_mapselect, 275, 341, 364, 373, 2,
			R.drawable.tilesheet_mapselect, 275, 373, 364, 405, 2,
			R.drawable.tilesheet_mapselect, 275, 405, 364, 437, 2,
			R.drawable.tilesheet_mapselect, 131, 94, 150, 115, 2,
			R.drawable.tilesheet_mapselect, 0, 225, 123, 253, 2,
			R.drawable.tilesheet_mapselect, 364, 309, 631, 496, 2,
			R.drawable.tilesheet_mapselect, 1, 254, 32, 24, 0,
			R.drawable.tilesheet_mapselect, 33, 254, 32, 24, 0,
			R.drawable.tilesheet_mapselect, 65, 254, 32, 24, 0,
			R.drawable.tilesheet_mapselect, 97, 254, 32, 24, 0,
			R.drawable.tilesheet_mapselect, 129, 254, 32, 24, 0,
			R.drawable.tilesheet_mapselect, 161, 254, 32, 24, 0,
			R.drawable.tilesheet_mapselect, 193, 254, 32, 24, 0,
			R.drawable.tilesheet_mapselect, 0, 278, 9, 287, 2,
			R.drawable.tilesheet_mapselect, 150, 94, 219, 116, 2,
			R.drawable.tilesheet_mapselect, 219, 94, 250, 109, 2,
			R.drawable.tilesheet_mapselect, 248, 194, 261, 207, 2,
			R.drawable.tilesheet_mapselect, 261, 194, 274, 207, 2,
			R.drawable.tilesheet_mapselect, 248, 207, 261, 220, 2,
			R.drawable.tilesheet_mapselect, 261, 207, 274, 220, 2,
			R.drawable.tilesheet_mapselect, 508, 0, 614, 34, 2,
			R.drawable.tilesheet_mapselect, 508, 34, 614, 68, 2,
			R.drawable.tilesheet_mapselect, 274, 194, 291, 212, 2,
			R.drawable.tilesheet_mapselect, 274, 212, 297, 235, 2,

			R.drawable.tilesheet_menu, 0, 0, 161, 54, 2,
			R.drawable.tilesheet_menu, 161, 0, 322, 54, 2,
			R.drawable.tilesheet_menu, 0, 87, 138, 163, 2,
			R.drawable.tilesheet_menu, 138, 87, 276, 163, 2,
			R.drawable.tilesheet_menu, 276, 87, 374, 131, 2,
			R.drawable.tilesheet_menu, 374, 87, 472, 131, 2,
			R.drawable.tilesheet_menu, 0, 54, 173, 87, 2,
			R.drawable.tilesheet_menu, 173, 54, 346, 87, 2,
			R.drawable.tilesheet_menu, 322, 0, 390, 52, 2,
			R.drawable.tilesheet_menu, 390, 0, 458, 52, 2,
			R.drawable.tilesheet_menu, 0, 163, 252, 253, 2,
			R.drawable.tilesheet_menu, 252, 163, 504, 253, 2,
			R.drawable.tilesheet_menu, 458, 0, 516, 39, 2,
			R.drawable.tilesheet_menu, 145, 348, 281, 388, 2,
			R.drawable.tilesheet_menu, 281, 348, 551, 389, 2,
			R.drawable.tilesheet_menu, 0, 348, 145, 471, 2,
			R.drawable.tilesheet_menu, 145, 389, 520, 554, 2,
			R.drawable.tilesheet_menu, 472, 39, 525, 92, 2,
			R.drawable.tilesheet_menu, 525, 39, 578, 92, 2,
			R.drawable.tilesheet_menu, 578, 39, 631, 92, 2,
			R.drawable.tilesheet_menu, 91, 471, 118, 498, 2,
			R.drawable.tilesheet_menu, 118, 471, 145, 498, 2,
			R.drawable.tilesheet_menu, 276, 131, 297, 159, 2,
			R.drawable.tilesheet_menu, 297, 131, 318, 159, 2,
			R.drawable.tilesheet_menu, 318, 131, 339, 159, 2,
			R.drawable.tilesheet_menu, 339, 131, 360, 159, 2,
			R.drawable.tilesheet_menu, 360, 131, 381, 159, 2,
			R.drawable.tilesheet_menu, 381, 131, 402, 159, 2,
			R.drawable.tilesheet_menu, 402, 131, 423, 159, 2,
			R.drawable.tilesheet_menu, 423, 131, 444, 159, 2,
			R.drawable.tilesheet_menu, 444, 131, 465, 159, 2,
			R.drawable.tilesheet_menu, 465, 131, 486, 159, 2,
			R.drawable.tilesheet_menu, 486, 131, 496, 159, 2,
			R.drawable.tilesheet_menu, 402, 554, 535, 567, 2,
			R.drawable.tilesheet_menu, 402, 567, 536, 580, 2,
			R.drawable.tilesheet_menu, 0, 253, 246, 304, 2,
			R.drawable.tilesheet_menu, 0, 304, 340, 348, 2,
			R.drawable.tilesheet_menu, 340, 297, 490, 341, 2,
			R.drawable.tilesheet_menu, 448, 253, 550, 297, 2,
			R.drawable.tilesheet_menu, 246, 253, 448, 297, 2,
			R.drawable.tilesheet_menu, 0, 554, 402, 597, 2,
			R.drawable.tilesheet_menu, 0, 471, 78, 532, 2,
			R.drawable.tilesheet_menu, 0, 597, 240, 614, 2,
			R.drawable.tilesheet_menu, 504, 161, 627, 207, 2,
			R.drawable.tilesheet_menu, 504, 207, 627, 253, 2,
			R.drawable.tilesheet_menu, 496, 92, 559, 155, 2,
			R.drawable.tilesheet_menu, 559, 92, 622, 155, 2,

			R.drawable.tilesheet_options, 0, 0, 252, 44, 2,
			R.drawable.tilesheet_options, 252, 0, 412, 44, 2,
			R.drawable.tilesheet_options, 412, 0, 664, 44, 2,
			R.drawable.tilesheet_options, 0, 44, 392, 88, 2,
			R.drawable.tilesheet_options, 392, 44, 596, 90, 2,
			R.drawable.tilesheet_options, 0, 90, 63, 134, 2,
			R.drawable.tilesheet_options, 63, 90, 126, 134, 2,
			R.drawable.tilesheet_options, 126, 90, 206, 134, 2,
			R.drawable.tilesheet_options, 206, 90, 286, 134, 2,
			R.drawable.tilesheet_options, 286, 90, 358, 135, 2,
			R.drawable.tilesheet_options, 358, 90, 430, 135, 2,
			R.drawable.tilesheet_options, 430, 90, 550, 135, 2,
			R.drawable.tilesheet_options, 550, 90, 670, 135, 2,
			R.drawable.tilesheet_options, 0, 135, 169, 179, 2,
			R.drawable.tilesheet_options, 169, 135, 338, 179, 2,
			R.drawable.tilesheet_options, 338, 135, 503, 180, 2,
			R.drawable.tilesheet_options, 503, 135, 668, 180, 2,
			R.drawable.tilesheet_options, 0, 180, 45, 225, 2,
			R.drawable.tilesheet_options, 45, 180, 90, 225, 2,
			R.drawable.tilesheet_options, 90, 180, 135, 225, 2,
			R.drawable.tilesheet_options, 135, 180, 245, 224, 2,
			R.drawable.tilesheet_options, 245, 180, 355, 224, 2,
			R.drawable.tilesheet_options, 355, 180, 559, 225, 2,

			R.drawable.tilesheet_awards, 0, 0, 79, 116, 2,
			R.drawable.tilesheet_awards, 79, 0, 158, 116, 2,
			R.drawable.tilesheet_awards, 158, 0, 237, 116, 2,
			R.drawable.tilesheet_awards, 237, 0, 316, 116, 2,
			R.drawable.tilesheet_awards, 316, 0, 394, 116, 2,
			R.drawable.tilesheet_awards, 394, 0, 473, 116, 2,
			R.drawable.tilesheet_awards, 0, 116, 87, 232, 2,
			R.drawable.tilesheet_awards, 87, 116, 173, 232, 2,
			R.drawable.tilesheet_awards, 173, 116, 260, 232, 2,
			R.drawable.tilesheet_awards, 260, 116, 375, 219, 2,
			R.drawable.tilesheet_awards, 375, 116, 491, 219, 2,
			R.drawable.tilesheet_awards, 491, 116, 606, 219, 2,
			R.drawable.tilesheet_awards, 0, 232, 117, 335, 2,
			R.drawable.tilesheet_awards, 117, 232, 225, 323, 2,
			R.drawable.tilesheet_awards, 225, 232, 331, 338, 2,
			R.drawable.tilesheet_awards, 331, 232, 439, 323, 2,
			R.drawable.tilesheet_awards, 439, 232, 545, 338, 2,
			R.drawable.tilesheet_awards, 545, 232, 652, 299, 2,

			R.drawable.tilesheet_letters, 0, 0, 36, 45, 2,
			R.drawable.tilesheet_letters, 36, 0, 72, 46, 2,
			R.drawable.tilesheet_letters, 72, 0, 108, 45, 2,
			R.drawable.tilesheet_letters, 108, 0, 147, 45, 2,
			R.drawable.tilesheet_letters, 147, 0, 184, 46, 2,
			R.drawable.tilesheet_letters, 184, 0, 218, 44, 2,
			R.drawable.tilesheet_letters, 218, 0, 258, 45, 2,
			R.drawable.tilesheet_letters, 258, 0, 298, 44, 2,
			R.drawable.tilesheet_letters, 298, 0, 321, 45, 2,
			R.drawable.tilesheet_letters, 0, 46, 38, 91, 2,
			R.drawable.tilesheet_letters, 38, 46, 79, 91, 2,
			R.drawable.tilesheet_letters, 79, 46, 106, 91, 2,
			R.drawable.tilesheet_letters, 106, 46, 155, 92, 2,
			R.drawable.tilesheet_letters, 155, 46, 196, 91, 2,
			R.drawable.tilesheet_letters, 196, 46, 232, 90, 2,
			R.drawable.tilesheet_letters, 232, 46, 271, 92, 2,
			R.drawable.tilesheet_letters, 271, 46, 310, 98, 2,
			R.drawable.tilesheet_letters, 0, 98, 40, 144, 2,
			R.drawable.tilesheet_letters, 40, 98, 76, 143, 2,
			R.drawable.tilesheet_letters, 76, 98, 108, 143, 2,
			R.drawable.tilesheet_letters, 108, 98, 146, 144, 2,
			R.drawable.tilesheet_letters, 146, 98, 183, 142, 2,
			R.drawable.tilesheet_letters, 183, 98, 233, 143, 2,
			R.drawable.tilesheet_letters, 233, 98, 271, 141, 2,
			R.drawable.tilesheet_letters, 271, 98, 306, 142, 2,
			R.drawable.tilesheet_letters, 306, 98, 339, 141, 2,
			R.drawable.tilesheet_letters, 0, 144, 373, 200, 2,
			R.drawable.tilesheet_letters, 0, 200, 373, 256, 2,
			R.drawable.tilesheet_letters, 0, 256, 197, 311, 2,
			R.drawable.tilesheet_letters, 197, 256, 394, 311, 2,
			R.drawable.tilesheet_letters, 0, 311, 31, 343, 2,
			R.drawable.tilesheet_letters, 31, 311, 62, 343, 2,
			R.drawable.tilesheet_letters, 62, 311, 85, 328, 2,
			R.drawable.tilesheet_letters, 62, 328, 85, 345, 2,

			R.drawable.tilesheet_workers0, 0, 0, 54, 54, 0,
			R.drawable.tilesheet_workers0, 54, 0, 54, 54, 0,
			R.drawable.tilesheet_workers0, 108, 0, 54, 54, 0,
			R.drawable.tilesheet_workers0, 162, 0, 54, 54, 0,
			R.drawable.tilesheet_workers0, 216, 0, 54, 54, 0,
			R.drawable.tilesheet_workers0, 270, 0, 54, 54, 0,
			R.drawable.tilesheet_workers0, 324, 0, 54, 54, 0,
			R.drawable.tilesheet_workers0, 378, 0, 54, 54, 0,
			R.drawable.tilesheet_workers0, 432, 0, 54, 54, 0,
			R.drawable.tilesheet_workers0, 486, 0, 54, 54, 0,
			R.drawable.tilesheet_workers0, 540, 0, 54, 54, 0,
			R.drawable.tilesheet_workers0, 0, 54, 54, 54, 0,
			R.drawable.tilesheet_workers0, 54, 54, 54, 54, 0,
			R.drawable.tilesheet_workers0, 108, 54, 54, 54, 0,
			R.drawable.tilesheet_workers0, 162, 54, 54, 54, 0,
			R.drawable.tilesheet_workers0, 216, 54, 54, 54, 0,
			R.drawable.tilesheet_workers0, 270, 54, 54, 54, 0,
			R.drawable.tilesheet_workers0, 324, 54, 54, 54, 0,
			R.drawable.tilesheet_workers0, 378, 54, 54, 54, 0,
			R.drawable.tilesheet_workers0, 432, 54, 54, 54, 0,
			R.drawable.tilesheet_workers0, 486, 54, 54, 54, 0,
			R.drawable.tilesheet_workers0, 540, 54, 54, 54, 0,
			R.drawable.tilesheet_workers0, 0, 108, 54, 54, 0,
			R.drawable.tilesheet_workers0, 54, 108, 54, 54, 0,
			R.drawable.tilesheet_workers0, 108, 108, 54, 54, 0,
			R.drawable.tilesheet_workers0, 162, 108, 54, 54, 0,
			R.drawable.tilesheet_workers0, 216, 108, 54, 54, 0,
			R.drawable.tilesheet_workers0, 270, 108, 54, 54, 0,
			R.drawable.tilesheet_workers0, 324, 108, 54, 54, 0,
			R.drawable.tilesheet_workers0, 378, 108, 54, 54, 0,
			R.drawable.tilesheet_workers0, 432, 108, 54, 54, 0,
			R.drawable.tilesheet_workers0, 486, 108, 54, 54, 0,
			R.drawable.tilesheet_workers0, 540, 108, 54, 54, 0,
			R.drawable.tilesheet_workers0, 0, 162, 54, 54, 0,
			R.drawable.tilesheet_workers0, 54, 162, 54, 54, 0,
			R.drawable.tilesheet_workers0, 108, 162, 54, 54, 0,
			R.drawable.tilesheet_workers0, 162, 162, 54, 54, 0,
			R.drawable.tilesheet_workers0, 216, 162, 54, 54, 0,
			R.drawable.tilesheet_workers0, 270, 162, 54, 54, 0,
			R.drawable.tilesheet_workers0, 324, 162, 54, 54, 0,
			R.drawable.tilesheet_workers0, 378, 162, 54, 54, 0,
			R.drawable.tilesheet_workers0, 432, 162, 54, 54, 0,
			R.drawable.tilesheet_workers0, 486, 162, 54, 54, 0,
			R.drawable.tilesheet_workers0, 540, 162, 54, 54, 0,
			R.drawable.tilesheet_workers0, 0, 216, 54, 54, 0,
			R.drawable.tilesheet_workers0, 54, 216, 54, 54, 0,
			R.drawable.tilesheet_workers0, 108, 216, 54, 54, 0,
			R.drawable.tilesheet_workers0, 162, 216, 54, 54, 0,
			R.drawable.tilesheet_workers0, 216, 216, 54, 54, 0,
			R.drawable.tilesheet_workers0, 270, 216, 54, 54, 0,
			R.drawable.tilesheet_workers0, 324, 216, 54, 54, 0,
			R.drawable.tilesheet_workers0, 378, 216, 54, 54, 0,
			R.drawable.tilesheet_workers0, 432, 216, 54, 54, 0,
			R.drawable.tilesheet_workers0, 486, 216, 54, 54, 0,
			R.drawable.tilesheet_workers0, 540, 216, 54, 54, 0,
			R.drawable.tilesheet_workers0, 0, 270, 54, 54, 0,
			R.drawable.tilesheet_workers0, 54, 270, 54, 54, 0,
			R.drawable.tilesheet_workers0, 108, 270, 54, 54, 0,
			R.drawable.tilesheet_workers0, 162, 270, 54, 54, 0,
			R.drawable.tilesheet_workers0, 216, 270, 54, 54, 0,
			R.drawable.tilesheet_workers0, 270, 270, 54, 54, 0,
			R.drawable.tilesheet_workers0, 324, 270, 54, 54, 0,
			R.drawable.tilesheet_workers0, 378, 270, 54, 54, 0,
			R.drawable.tilesheet_workers0, 432, 270, 54, 54, 0,
			R.drawable.tilesheet_workers0, 486, 270, 54, 54, 0,
			R.drawable.tilesheet_workers0, 540, 270, 54, 54, 0,
			R.drawable.tilesheet_workers0, 0, 324, 54, 54, 0,
			R.drawable.tilesheet_workers0, 54, 324, 54, 54, 0,
			R.drawable.tilesheet_workers0, 108, 324, 54, 54, 0,
			R.drawable.tilesheet_workers0, 162, 324, 54, 54, 0,
			R.drawable.tilesheet_workers0, 216, 324, 54, 54, 0,
			R.drawable.tilesheet_workers0, 270, 324, 54, 54, 0,
			R.drawable.tilesheet_workers0, 324, 324, 54, 54, 0,
			R.drawable.tilesheet_workers0, 378, 324, 54, 54, 0,
			R.drawable.tilesheet_workers0, 432, 324, 54, 54, 0,
			R.drawable.tilesheet_workers0, 486, 324, 54, 54, 0,
			R.drawable.tilesheet_workers0, 540, 324, 54, 54, 0,
			R.drawable.tilesheet_workers0, 0, 378, 54, 54, 0,
			R.drawable.tilesheet_workers0, 54, 378, 54, 54, 0,
			R.drawable.tilesheet_workers0, 108, 378, 54, 54, 0,
			R.drawable.tilesheet_workers0, 162, 378, 54, 54, 0,
			R.drawable.tilesheet_workers0, 216, 378, 54, 54, 0,
			R.drawable.tilesheet_workers0, 270, 378, 54, 54, 0,
			R.drawable.tilesheet_workers0, 324, 378, 54, 54, 0,
			R.drawable.tilesheet_workers0, 378, 378, 54, 54, 0,
			R.drawable.tilesheet_workers0, 432, 378, 54, 54, 0,
			R.drawable.tilesheet_workers0, 486, 378, 54, 54, 0,
			R.drawable.tilesheet_workers0, 540, 378, 54, 54, 0,

			R.drawable.tilesheet_workers1, 0, 0, 54, 54, 0,
			R.drawable.tilesheet_workers1, 54, 0, 54, 54, 0,
			R.drawable.tilesheet_workers1, 108, 0, 54, 54, 0,
			R.drawable.tilesheet_workers1, 162, 0, 54, 54, 0,
			R.drawable.tilesheet_workers1, 216, 0, 54, 54, 0,
			R.drawable.tilesheet_workers1, 270, 0, 54, 54, 0,
			R.drawable.tilesheet_workers1, 324, 0, 54, 54, 0,
			R.drawable.tilesheet_workers1, 378, 0, 54, 54, 0,
			R.drawable.tilesheet_workers1, 432, 0, 54, 54, 0,
			R.drawable.tilesheet_workers1, 486, 0, 54, 54, 0,
			R.drawable.tilesheet_workers1, 540, 0, 54, 54, 0,
			R.drawable.tilesheet_workers1, 0, 54, 54, 54, 0,
			R.drawable.tilesheet_workers1, 54, 54, 54, 54, 0,
			R.drawable.tilesheet_workers1, 108, 54, 54, 54, 0,
			R.drawable.tilesheet_workers1, 162, 54, 54, 54, 0,
			R.drawable.tilesheet_workers1, 216, 54, 54, 54, 0,
			R.drawable.tilesheet_workers1, 270, 54, 54, 54, 0,
			R.drawable.tilesheet_workers1, 324, 54, 54, 54, 0,
			R.drawable.tilesheet_workers1, 378, 54, 54, 54, 0,
			R.drawable.tilesheet_workers1, 432, 54, 54, 54, 0,
			R.drawable.tilesheet_workers1, 486, 54, 54, 54, 0,
			R.drawable.tilesheet_workers1, 540, 54, 54, 54, 0,
			R.drawable.tilesheet_workers1, 0, 108, 54, 54, 0,
			R.drawable.tilesheet_workers1, 54, 108, 54, 54, 0,
			R.drawable.tilesheet_workers1, 108, 108, 54, 54, 0,
			R.drawable.tilesheet_workers1, 162, 108, 54, 54, 0,
			R.drawable.tilesheet_workers1, 216, 108, 54, 54, 0,
			R.drawable.tilesheet_workers1, 270, 108, 54, 54, 0,
			R.drawable.tilesheet_workers1, 324, 108, 54, 54, 0,
			R.drawable.tilesheet_workers1, 378, 108, 54, 54, 0,
			R.drawable.tilesheet_workers1, 432, 108, 54, 54, 0,
			R.drawable.tilesheet_workers1, 486, 108, 54, 54, 0,
			R.drawable.tilesheet_workers1, 540, 108, 54, 54, 0,
			R.drawable.tilesheet_workers1, 0, 162, 54, 54, 0,
			R.drawable.tilesheet_workers1, 54, 162, 54, 54, 0,
			R.drawable.tilesheet_workers1, 108, 162, 54, 54, 0,
			R.drawable.tilesheet_workers1, 162, 162, 54, 54, 0,
			R.drawable.tilesheet_workers1, 216, 162, 54, 54, 0,
			R.drawable.tilesheet_workers1, 270, 162, 54, 54, 0,
			R.drawable.tilesheet_workers1, 324, 162, 54, 54, 0,
			R.drawable.tilesheet_workers1, 378, 162, 54, 54, 0,
			R.drawable.tilesheet_workers1, 432, 162, 54, 54, 0,
			R.drawable.tilesheet_workers1, 486, 162, 54, 54, 0,
			R.drawable.tilesheet_workers1, 540, 162, 54, 54, 0,
			R.drawable.tilesheet_workers1, 0, 216, 54, 54, 0,
			R.drawable.tilesheet_workers1, 54, 216, 54, 54, 0,
			R.drawable.tilesheet_workers1, 108, 216, 54, 54, 0,
			R.drawable.tilesheet_workers1, 162, 216, 54, 54, 0,
			R.drawable.tilesheet_workers1, 216, 216, 54, 54, 0,
			R.drawable.tilesheet_workers1, 270, 216, 54, 54, 0,
			R.drawable.tilesheet_workers1, 324, 216, 54, 54, 0,
			R.drawable.tilesheet_workers1, 378, 216, 54, 54, 0,
			R.drawable.tilesheet_workers1, 432, 216, 54, 54, 0,
			R.drawable.tilesheet_workers1, 486, 216, 54, 54, 0,
			R.drawable.tilesheet_workers1, 540, 216, 54, 54, 0,
			R.drawable.tilesheet_workers1, 0, 270, 54, 54, 0,
			R.drawable.tilesheet_workers1, 54, 270, 54, 54, 0,
			R.drawable.tilesheet_workers1, 108, 270, 54, 54, 0,
			R.drawable.tilesheet_workers1, 162, 270, 54, 54, 0,
			R.drawable.tilesheet_workers1, 216, 270, 54, 54, 0,
			R.drawable.tilesheet_workers1, 270, 270, 54, 54, 0,
			R.drawable.tilesheet_workers1, 324, 270, 54, 54, 0,
			R.drawable.tilesheet_workers1, 378, 270, 54, 54, 0,
			R.drawable.tilesheet_workers1, 432, 270, 54, 54, 0,
			R.drawable.tilesheet_workers1, 486, 270, 54, 54, 0,
			R.drawable.tilesheet_workers1, 540, 270, 54, 54, 0,
			R.drawable.tilesheet_workers1, 0, 324, 54, 54, 0,
			R.drawable.tilesheet_workers1, 54, 324, 54, 54, 0,
			R.drawable.tilesheet_workers1, 108, 324, 54, 54, 0,
			R.drawable.tilesheet_workers1, 162, 324, 54, 54, 0,
			R.drawable.tilesheet_workers1, 216, 324, 54, 54, 0,
			R.drawable.tilesheet_workers1, 270, 324, 54, 54, 0,
			R.drawable.tilesheet_workers1, 324, 324, 54, 54, 0,
			R.drawable.tilesheet_workers1, 378, 324, 54, 54, 0,
			R.drawable.tilesheet_workers1, 432, 324, 54, 54, 0,
			R.drawable.tilesheet_workers1, 486, 324, 54, 54, 0,
			R.drawable.tilesheet_workers1, 540, 324, 54, 54, 0,
			R.drawable.tilesheet_workers1, 0, 378, 54, 54, 0,
			R.drawable.tilesheet_workers1, 54, 378, 54, 54, 0,
			R.drawable.tilesheet_workers1, 108, 378, 54, 54, 0,
			R.drawable.tilesheet_workers1, 162, 378, 54, 54, 0,
			R.drawable.tilesheet_workers1, 216, 378, 54, 54, 0,
			R.drawable.tilesheet_workers1, 270, 378, 54, 54, 0,
			R.drawable.tilesheet_workers1, 324, 378, 54, 54, 0,
			R.drawable.tilesheet_workers1, 378, 378, 54, 54, 0,
			R.drawable.tilesheet_workers1, 432, 378, 54, 54, 0,
			R.drawable.tilesheet_workers1, 486, 378, 54, 54, 0,
			R.drawable.tilesheet_workers1, 540, 378, 54, 54, 0,

			R.drawable.tilesheet_workers2, 0, 0, 54, 54, 0,
			R.drawable.tilesheet_workers2, 54, 0, 54, 54, 0,
			R.drawable.tilesheet_workers2, 108, 0, 54, 54, 0,
			R.drawable.tilesheet_workers2, 162, 0, 54, 54, 0,
			R.drawable.tilesheet_workers2, 216, 0, 54, 54, 0,
			R.drawable.tilesheet_workers2, 270, 0, 54, 54, 0,
			R.drawable.tilesheet_workers2, 324, 0, 54, 54, 0,
			R.drawable.tilesheet_workers2, 378, 0, 54, 54, 0,
			R.drawable.tilesheet_workers2, 432, 0, 54, 54, 0,
			R.drawable.tilesheet_workers2, 486, 0, 54, 54, 0,
			R.drawable.tilesheet_workers2, 540, 0, 54, 54, 0,
			R.drawable.tilesheet_workers2, 0, 54, 54, 54, 0,
			R.drawable.tilesheet_workers2, 54, 54, 54, 54, 0,
			R.drawable.tilesheet_workers2, 108, 54, 54, 54, 0,
			R.drawable.tilesheet_workers2, 162, 54, 54, 54, 0,
			R.drawable.tilesheet_workers2, 216, 54, 54, 54, 0,
			R.drawable.tilesheet_workers2, 270, 54, 54, 54, 0,
			R.drawable.tilesheet_workers2, 324, 54, 54, 54, 0,
			R.drawable.tilesheet_workers2, 378, 54, 54, 54, 0,
			R.drawable.tilesheet_workers2, 432, 54, 54, 54, 0,
			R.drawable.tilesheet_workers2, 486, 54, 54, 54, 0,
			R.drawable.tilesheet_workers2, 540, 54, 54, 54, 0,
			R.drawable.tilesheet_workers2, 0, 108, 54, 54, 0,
			R.drawable.tilesheet_workers2, 54, 108, 54, 54, 0,
			R.drawable.tilesheet_workers2, 108, 108, 54, 54, 0,
			R.drawable.tilesheet_workers2, 162, 108, 54, 54, 0,
			R.drawable.tilesheet_workers2, 216, 108, 54, 54, 0,
			R.drawable.tilesheet_workers2, 270, 108, 54, 54, 0,
			R.drawable.tilesheet_workers2, 324, 108, 54, 54, 0,
			R.drawable.tilesheet_workers2, 378, 108, 54, 54, 0,
			R.drawable.tilesheet_workers2, 432, 108, 54, 54, 0,
			R.drawable.tilesheet_workers2, 486, 108, 54, 54, 0,
			R.drawable.tilesheet_workers2, 540, 108, 54, 54, 0,
			R.drawable.tilesheet_workers2, 0, 162, 54, 54, 0,
			R.drawable.tilesheet_workers2, 54, 162, 54, 54, 0,
			R.drawable.tilesheet_workers2, 108, 162, 54, 54, 0,
			R.drawable.tilesheet_workers2, 162, 162, 54, 54, 0,
			R.drawable.tilesheet_workers2, 216, 162, 54, 54, 0,
			R.drawable.tilesheet_workers2, 270, 162, 54, 54, 0,
			R.drawable.tilesheet_workers2, 324, 162, 54, 54, 0,
			R.drawable.tilesheet_workers2, 378, 162, 54, 54, 0,
			R.drawable.tilesheet_workers2, 432, 162, 54, 54, 0,
			R.drawable.tilesheet_workers2, 486, 162, 54, 54, 0,
			R.drawable.tilesheet_workers2, 540, 162, 54, 54, 0,
			R.drawable.tilesheet_workers2, 0, 216, 54, 54, 0,
			R.drawable.tilesheet_workers2, 54, 216, 54, 54, 0,
			R.drawable.tilesheet_workers2, 108, 216, 54, 54, 0,
			R.drawable.tilesheet_workers2, 162, 216, 54, 54, 0,
			R.drawable.tilesheet_workers2, 216, 216, 54, 54, 0,
			R.drawable.tilesheet_workers2, 270, 216, 54, 54, 0,
			R.drawable.tilesheet_workers2, 324, 216, 54, 54, 0,
			R.drawable.tilesheet_workers2, 378, 216, 54, 54, 0,
			R.drawable.tilesheet_workers2, 432, 216, 54, 54, 0,
			R.drawable.tilesheet_workers2, 486, 216, 54, 54, 0,
			R.drawable.tilesheet_workers2, 540, 216, 54, 54, 0,
			R.drawable.tilesheet_workers2, 0, 270, 54, 54, 0,
			R.drawable.tilesheet_workers2, 54, 270, 54, 54, 0,
			R.drawable.tilesheet_workers2, 108, 270, 54, 54, 0,
			R.drawable.tilesheet_workers2, 162, 270, 54, 54, 0,
			R.drawable.tilesheet_workers2, 216, 270, 54, 54, 0,
			R.drawable.tilesheet_workers2, 270, 270, 54, 54, 0,
			R.drawable.tilesheet_workers2, 324, 270, 54, 54, 0,
			R.drawable.tilesheet_workers2, 378, 270, 54, 54, 0,
			R.drawable.tilesheet_workers2, 432, 270, 54, 54, 0,
			R.drawable.tilesheet_workers2, 486, 270, 54, 54, 0,
			R.drawable.tilesheet_workers2, 540, 270, 54, 54, 0,
			R.drawable.tilesheet_workers2, 0, 324, 54, 54, 0,
			R.drawable.tilesheet_workers2, 54, 324, 54, 54, 0,
			R.drawable.tilesheet_workers2, 108, 324, 54, 54, 0,
			R.drawable.tilesheet_workers2, 162, 324, 54, 54, 0,
			R.drawable.tilesheet_workers2, 216, 324, 54, 54, 0,
			R.drawable.tilesheet_workers2, 270, 324, 54, 54, 0,
			R.drawable.tilesheet_workers2, 324, 324, 54, 54, 0,
			R.drawable.tilesheet_workers2, 378, 324, 54, 54, 0,
			R.drawable.tilesheet_workers2, 432, 324, 54, 54, 0,
			R.drawable.tilesheet_workers2, 486, 324, 54, 54, 0,
			R.drawable.tilesheet_workers2, 540, 324, 54, 54, 0,
			R.drawable.tilesheet_workers2, 0, 378, 54, 54, 0,
			R.drawable.tilesheet_workers2, 54, 378, 54, 54, 0,
			R.drawable.tilesheet_workers2, 108, 378, 54, 54, 0,
			R.drawable.tilesheet_workers2, 162, 378, 54, 54, 0,
			R.drawable.tilesheet_workers2, 216, 378, 54, 54, 0,
			R.drawable.tilesheet_workers2, 270, 378, 54, 54, 0,
			R.drawable.tilesheet_workers2, 324, 378, 54, 54, 0,
			R.drawable.tilesheet_workers2, 378, 378, 54, 54, 0,
			R.drawable.tilesheet_workers2, 432, 378, 54, 54, 0,
			R.drawable.tilesheet_workers2, 486, 378, 54, 54, 0,
			R.drawable.tilesheet_workers2, 540, 378, 54, 54, 0,

			R.drawable.tilesheet_workers3, 0, 0, 54, 54, 0,
			R.drawable.tilesheet_workers3, 54, 0, 54, 54, 0,
			R.drawable.tilesheet_workers3, 108, 0, 54, 54, 0,
			R.drawable.tilesheet_workers3, 162, 0, 54, 54, 0,
			R.drawable.tilesheet_workers3, 216, 0, 54, 54, 0,
			R.drawable.tilesheet_workers3, 270, 0, 54, 54, 0,
			R.drawable.tilesheet_workers3, 324, 0, 54, 54, 0,
			R.drawable.tilesheet_workers3, 378, 0, 54, 54, 0,
			R.drawable.tilesheet_workers3, 432, 0, 54, 54, 0,
			R.drawable.tilesheet_workers3, 486, 0, 54, 54, 0,
			R.drawable.tilesheet_workers3, 540, 0, 54, 54, 0,
			R.drawable.tilesheet_workers3, 0, 54, 54, 54, 0,
			R.drawable.tilesheet_workers3, 54, 54, 54, 54, 0,
			R.drawable.tilesheet_workers3, 108, 54, 54, 54, 0,
			R.drawable.tilesheet_workers3, 162, 54, 54, 54, 0,
			R.drawable.tilesheet_workers3, 216, 54, 54, 54, 0,
			R.drawable.tilesheet_workers3, 270, 54, 54, 54, 0,
			R.drawable.tilesheet_workers3, 324, 54, 54, 54, 0,
			R.drawable.tilesheet_workers3, 378, 54, 54, 54, 0,
			R.drawable.tilesheet_workers3, 432, 54, 54, 54, 0,
			R.drawable.tilesheet_workers3, 486, 54, 54, 54, 0,
			R.drawable.tilesheet_workers3, 540, 54, 54, 54, 0,
			R.drawable.tilesheet_workers3, 0, 108, 54, 54, 0,
			R.drawable.tilesheet_workers3, 54, 108, 54, 54, 0,
			R.drawable.tilesheet_workers3, 108, 108, 54, 54, 0,
			R.drawable.tilesheet_workers3, 162, 108, 54, 54, 0,
			R.drawable.tilesheet_workers3, 216, 108, 54, 54, 0,
			R.drawable.tilesheet_workers3, 270, 108, 54, 54, 0,
			R.drawable.tilesheet_workers3, 324, 108, 54, 54, 0,
			R.drawable.tilesheet_workers3, 378, 108, 54, 54, 0,
			R.drawable.tilesheet_workers3, 432, 108, 54, 54, 0,
			R.drawable.tilesheet_workers3, 486, 108, 54, 54, 0,
			R.drawable.tilesheet_workers3, 540, 108, 54, 54, 0,
			R.drawable.tilesheet_workers3, 0, 162, 54, 54, 0,
			R.drawable.tilesheet_workers3, 54, 162, 54, 54, 0,
			R.drawable.tilesheet_workers3, 108, 162, 54, 54, 0,
			R.drawable.tilesheet_workers3, 162, 162, 54, 54, 0,
			R.drawable.tilesheet_workers3, 216, 162, 54, 54, 0,
			R.drawable.tilesheet_workers3, 270, 162, 54, 54, 0,
			R.drawable.tilesheet_workers3, 324, 162, 54, 54, 0,
			R.drawable.tilesheet_workers3, 378, 162, 54, 54, 0,
			R.drawable.tilesheet_workers3, 432, 162, 54, 54, 0,
			R.drawable.tilesheet_workers3, 486, 162, 54, 54, 0,
			R.drawable.tilesheet_workers3, 540, 162, 54, 54, 0,
			R.drawable.tilesheet_workers3, 0, 216, 54, 54, 0,
			R.drawable.tilesheet_workers3, 54, 216, 54, 54, 0,
			R.drawable.tilesheet_workers3, 108, 216, 54, 54, 0,
			R.drawable.tilesheet_workers3, 162, 216, 54, 54, 0,
			R.drawable.tilesheet_workers3, 216, 216, 54, 54, 0,
			R.drawable.tilesheet_workers3, 270, 216, 54, 54, 0,
			R.drawable.tilesheet_workers3, 324, 216, 54, 54, 0,
			R.drawable.tilesheet_workers3, 378, 216, 54, 54, 0,
			R.drawable.tilesheet_workers3, 432, 216, 54, 54, 0,
			R.drawable.tilesheet_workers3, 486, 216, 54, 54, 0,
			R.drawable.tilesheet_workers3, 540, 216, 54, 54, 0,
			R.drawable.tilesheet_workers3, 0, 270, 54, 54, 0,
			R.drawable.tilesheet_workers3, 54, 270, 54, 54, 0,
			R.drawable.tilesheet_workers3, 108, 270, 54, 54, 0,
			R.drawable.tilesheet_workers3, 162, 270, 54, 54, 0,
			R.drawable.tilesheet_workers3, 216, 270, 54, 54, 0,
			R.drawable.tilesheet_workers3, 270, 270, 54, 54, 0,
			R.drawable.tilesheet_workers3, 324, 270, 54, 54, 0,
			R.drawable.tilesheet_workers3, 378, 270, 54, 54, 0,
			R.drawable.tilesheet_workers3, 432, 270, 54, 54, 0,
			R.drawable.tilesheet_workers3, 486, 270, 54, 54, 0,
			R.drawable.tilesheet_workers3, 540, 270, 54, 54, 0,
			R.drawable.tilesheet_workers3, 0, 324, 54, 54, 0,
			R.drawable.tilesheet_workers3, 54, 324, 54, 54, 0,
			R.drawable.tilesheet_workers3, 108, 324, 54, 54, 0,
			R.drawable.tilesheet_workers3, 162, 324, 54, 54, 0,
			R.drawable.tilesheet_workers3, 216, 324, 54, 54, 0,
			R.drawable.tilesheet_workers3, 270, 324, 54, 54, 0,
			R.drawable.tilesheet_workers3, 324, 324, 54, 54, 0,
			R.drawable.tilesheet_workers3, 378, 324, 54, 54, 0,
			R.drawable.tilesheet_workers3, 432, 324, 54, 54, 0,
			R.drawable.tilesheet_workers3, 486, 324, 54, 54, 0,
			R.drawable.tilesheet_workers3, 540, 324, 54, 54, 0,
			R.drawable.tilesheet_workers3, 0, 378, 54, 54, 0,
			R.drawable.tilesheet_workers3, 54, 378, 54, 54, 0,
			R.drawable.tilesheet_workers3, 108, 378, 54, 54, 0,
			R.drawable.tilesheet_workers3, 162, 378, 54, 54, 0,
			R.drawable.tilesheet_workers3, 216, 378, 54, 54, 0,
			R.drawable.tilesheet_workers3, 270, 378, 54, 54, 0,
			R.drawable.tilesheet_workers3, 324, 378, 54, 54, 0,
			R.drawable.tilesheet_workers3, 378, 378, 54, 54, 0,
			R.drawable.tilesheet_workers3, 432, 378, 54, 54, 0,
			R.drawable.tilesheet_workers3, 486, 378, 54, 54, 0,
			R.drawable.tilesheet_workers3, 540, 378, 54, 54, 0 };

	// -------------------------------------------------------------------------
	// ----- GYL UTILITIES & SCREEN UTILITIES ----------------------------------------------
	// -------------------------------------------------------------------------
	public static final Paint paintFPS = new Paint();
	/**
	 * Each Paint here is created with default settings when the class initialises. The references
	 * are final, but each Paint object is mutable. A setter called through any of them, such as a
	 * colour or alpha change, stays in effect for every later draw that uses the same Paint until
	 * something sets it again.
	 */
	public static final Paint paintPath = new Paint();
	public static final Paint paintPathBG = new Paint();
	public static final Paint paintPause = new Paint();
	public static final Paint paintSepia = new Paint();
	public static final Paint paintPictureFrame = new Paint();

	public static final Paint paintWhite = new Paint();
	public static final Paint paintGeneral = new Paint();

	public static final Paint paintSubGeneral = new Paint();
	public static final Paint paintSecondary = new Paint();

	public static final Paint paintMapSelect = new Paint();

	public static final Paint paintBitmapFilter = new Paint();

	// -------------------------------------------------------------------------
	// ----- PATHFINDING ----------------------------------------------
	// -------------------------------------------------------------------------
	public static short pathMatrix[] = new short[600 * 600];
	/**
	 * pathMatrix is sized 600 * 600 = 360,000 shorts, which at two bytes each is 720,000 bytes
	 * allocated during class initialisation, whether or not it is ever used. pathMatrixLive has
	 * 600 entries, one side of that square, all false at start. Neither array is final, so either
	 * can be replaced whole.
	 */
	public static boolean[] pathMatrixLive = new boolean[600];

	/**
	 * One shared RectF with all four coordinates 0 at start. Any code that sets it overwrites the
	 * rectangle for every other user, so a value must be used before the next caller sets it
	 * again.
	 */
	public static final RectF rectfGeneral = new RectF();

	/**
	 * ColorMatrix is mutable. Editing this instance in place does not update a
	 * ColorMatrixColorFilter that was already built from it.
	 * new ColorMatrix() starts as the identity, so a filter built from it leaves colours unchanged
	 * until the matrix is altered. Because the field is final but the object is mutable, any
	 * change made through it is seen by every later user.
	 */
	public static final ColorMatrix cmGameOver = new ColorMatrix();

	/**
	 * Not final, unlike the Paint fields above. The whole array can be swapped, so cached
	 * references to it can go stale.
	 * Not final, and its 19 slots are all null until they are assigned. Reading a Paint from this
	 * array before it is filled gives null.
	 */
	public static Paint tagGamePaint[] = new Paint[19];

	// -------------------------------------------------------------------------
	// ----- CARGO PLAYED MAP COLORS ------------------------
	// -------------------------------------------------------------------------
	public static final int alphaRow2[] = { 255, 253, 251, 249, 247, 244, 241,
			238, 234, 230, 225, 219, 213, 206, 198, 188, 177, 164, 149, 132,
			113, 91, 65, 35, 0, 0, 35, 65, 91, 113, 132, 149, 164, 177, 188,
			198, 206, 213, 219, 225, 230, 234, 238, 241, 244, 247, 249, 251,
			253, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255 };

	/**
	 * alphaRow2 and alphaRow each have 60 entries, with 0 at indexes 24 and 25. Both mirror around
	 * that middle: index i equals index 49 - i for i from 0 to 24, for example alphaRow[2] =
	 * alphaRow[47] = 170. Indexes 50 to 59 are 255 in both. alphaRow2 changes by 2 or 3 near the
	 * ends and by 26 to 35 next to the zeros, while alphaRow moves in flat pairs such as 162, 162
	 * and 138, 138 and drops from 128 to 42 in one step.
	 */
	public static final int alphaRow[] = { 255, 255, 170, 170, 170, 170, 162,
			162, 138, 138, 136, 136, 136, 130, 130, 128, 128, 42, 42, 40, 32,
			10, 8, 2, 0, 0, 2, 8, 10, 32, 40, 42, 42, 128, 128, 130, 130, 136,
			136, 136, 138, 138, 162, 162, 170, 170, 170, 170, 255, 255, 255,
			255, 255, 255, 255, 255, 255, 255, 255, 255 };
	/**
	 * 45 values, which divide evenly into 15 groups of three. Every value lies between 132 and 173
	 * inclusive.
	 */
	public static final int mapPaletta[] = { 173, 134, 140, 173, 142, 132, 173,
			154, 132, 173, 166, 132, 165, 170, 132, 148, 170, 132, 132, 170,
			140, 132, 170, 156, 132, 170, 165, 132, 162, 173, 132, 150, 173,
			132, 138, 173, 140, 134, 173, 156, 134, 173, 173, 134, 165 };

	// -------------------------------------------------------------------------
	// ----- RANDOM NUMBERS TABLE ------------------------
	// -------------------------------------------------------------------------
	public static final int rnd20[] = {
			14, 6, 14, 2, 7, 11, 1, 19, 18, 14, 2, 14, 13, 20, 6, 8, 5, 18, 2, 4,
			15, 15, 19, 19, 9, 7, 10, 16, 18, 5, 12, 11, 19, 10, 9, 6, 6, 18, 20, 11,
			4, 11, 7, 17, 6, 8, 15, 12, 3, 19, 12, 19, 16, 2, 7, 13, 5, 15, 18, 11,
			1, 10, 3, 14, 1, 5, 1, 14, 4, 17, 20, 7, 20, 7, 1, 17, 17, 8, 15, 5,
			16, 3, 1, 13, 7, 3, 13, 9, 9, 8, 12, 17, 5, 1, 15, 5, 17, 9, 7, 11,
			15, 16, 1, 1, 14, 1, 8, 13, 9, 7, 7, 9, 18, 1, 5, 17, 3, 15, 15, 9,
			9, 2, 17, 19, 8, 7, 20, 11, 7, 14, 1, 3, 13, 17, 15, 11, 6, 11, 16, 10,
			8, 19, 20, 20, 7, 20, 11, 16, 12, 10, 8, 4, 10, 1, 13, 1, 15, 8, 12, 6,
			0, 8, 14, 4, 4, 17, 9, 20, 3, 1, 15, 14, 16, 20, 18, 10, 16, 16, 13, 5,
			19, 9, 15, 8, 9, 0, 2, 11, 2, 11, 2, 4, 12, 19, 7, 16, 3, 9, 4, 5,
			3, 8, 7, 9, 4, 15, 5, 17, 7, 3, 19, 11, 7, 6, 1, 11, 7, 20, 1, 16,
			12, 5, 16, 2, 18, 2, 5, 18, 4, 16, 3, 9, 2, 18, 7, 11, 17, 10, 3, 7,
			12, 9, 15, 9, 6, 12, 13, 7, 3, 2, 10, 19, 12, 11, 7, 16, 7, 4, 19, 18,
			11, 1, 5, 2, 16, 17, 4, 8, 7, 14, 10, 12, 15, 16, 1, 20, 19, 13, 10, 17,
			4, 4, 10, 2, 15, 4, 18, 6, 11, 4, 2, 16, 6, 17, 4, 10, 7, 15, 13, 16,
			4, 17, 18, 12, 16, 19, 7, 5, 6, 16, 5, 0, 8, 0, 4, 3, 3, 7, 12, 20,
			14, 11, 8, 3, 9, 12, 5, 10, 6, 20, 18, 7, 13, 5, 3, 2, 10, 18, 18, 16,
			3, 10, 12, 13, 15, 1, 6, 10, 19, 15, 0, 15, 5, 11, 9, 3, 8, 14, 5, 16,
			17, 9, 5, 3, 10, 1, 9, 11, 14, 2, 10, 17, 20, 3, 3, 6, 7, 8, 3, 12,
			19, 12, 7, 10, 6, 15, 14, 10, 11, 18, 18, 4, 14, 15, 9, 18, 9, 11, 20, 10,
			1, 11, 19, 6, 17, 13, 12, 12, 12, 19, 16, 10, 19, 9, 7, 5, 18, 14, 12, 8,
			19, 5, 13, 14, 12, 1, 0, 10, 8, 6, 1, 10, 14, 1, 12, 13, 0, 9, 11, 14,
			2, 13, 10, 12, 11, 5, 2, 1, 10, 20, 17, 17, 6, 12, 7, 4, 12, 6, 18, 14,
			9, 19, 8, 15, 2, 16, 16, 12, 12, 1, 20, 3, 7, 3, 6, 11, 18, 11, 11, 17,
			13, 3, 3, 7, 0, 3, 0, 10, 7, 11, 11, 19, 18, 9, 16, 3, 3, 2, 20, 18,
			7, 13, 11, 15, 18, 16, 5, 11, 1, 5, 10, 12, 0, 10, 4, 3, 5, 12, 12, 19,
			4, 19, 4, 19, 15, 16, 0, 12, 1, 20, 13, 13, 2, 11, 19, 1, 4, 0, 17, 2,
			6, 11, 2, 15, 16, 1, 15, 16, 16, 8, 20, 8, 11, 2, 7, 5, 12, 5, 7, 2,
			11, 8, 17, 10, 7, 15, 16, 0, 1, 15, 6, 11, 1, 11, 2, 15, 10, 6, 16, 19,
			16, 17, 18, 13, 1, 2, 17, 5, 11, 12, 6, 13, 2, 9, 3, 1, 17, 19, 17, 16,
			6, 14, 13, 16, 11, 14, 10, 11, 11, 20, 3, 7, 6, 5, 15, 3, 2, 0, 14, 8,
			12, 7, 18, 15, 4, 5, 18, 7, 6, 16, 12, 9, 6, 12, 14, 12, 7, 15, 19, 8,
			16, 11, 2, 8, 3, 17, 16, 14, 2, 17, 18, 18, 8, 3, 4, 3, 18, 13, 4, 0,
			14, 1, 11, 8, 9, 1, 0, 14, 4, 17, 17, 18, 6, 11, 6, 20, 0, 3, 11, 9,
			5, 18, 13, 9, 20, 9, 17, 0, 17, 1, 10, 9, 6, 16, 4, 16, 17, 14, 19, 12,
			10, 6, 12, 0, 14, 12, 8, 8, 18, 19, 14, 15, 14, 7, 7, 9, 10, 0, 15, 2,
			14, 2, 11, 10, 0, 8, 5, 12, 14, 18, 9, 6, 0, 6, 12, 4, 9, 8, 3, 9,
			3, 4, 17, 15, 17, 10, 14, 11, 11, 10, 13, 13, 16, 9, 5, 17, 18, 6, 7, 5,
			10, 15, 13, 0, 4, 20, 3, 6, 2, 14, 9, 14, 0, 2, 9, 7, 15, 17, 20, 15,
			12, 7, 14, 7, 19, 16, 15, 19, 12, 17, 12, 14, 6, 16, 12, 2, 5, 2, 0, 6,
			14, 17, 14, 1, 17, 18, 9, 13, 10, 2, 6, 15, 16, 13, 3, 12, 20, 12, 17, 11,
			15, 0, 9, 15, 15, 7, 2, 14, 1, 6, 7, 5, 18, 18, 5, 13, 10, 12, 7, 6,
			6, 15, 13, 16, 14, 16, 16, 17, 15, 8, 2, 13, 8, 1, 18, 8, 16, 20, 5, 7,
			0, 14, 9, 18, 19, 13, 18, 15, 3, 5, 11, 4, 5, 12, 12, 8, 15, 13, 2, 3,
			14, 7, 11, 3, 18, 16, 14, 19, 3, 3, 11, 18, 17, 16, 6, 3, 10, 1, 14, 6,
			9, 13, 3, 8, 5, 0, 14, 10, 1, 9, 2, 6, 15, 16, 18, 10, 1, 8, 9, 11,
			15, 18, 4, 2, 18, 15, 1, 8, 18, 3, 11, 14, 17, 15, 4, 12, 1, 1, 17, 7,
			14, 14, 7, 18, 3, 10, 1, 17, 10, 9, 9, 10, 5, 7, 15, 4, 14, 2, 10, 13,
			18, 3, 10, 16, 11, 15, 12, 19, 7, 15, 7, 2, 7, 10, 8, 8, 11, 10, 11, 9,
			13, 19, 19, 8, 19, 6, 2, 18, 19, 8, 19, 0, 18, 7, 20, 6, 9, 2, 16, 12,
			2, 12, 5, 20, 18, 19, 18, 6, 17, 6, 16, 13, 14, 8, 3, 14, 15, 5, 6, 16,
			13, 11, 3, 8, 17, 6, 5, 13, 17, 11, 18, 16, 17, 0, 16, 6, 16, 1, 2, 0,
			20, 16, 3, 19, 5, 19, 19, 15, 3, 7, 5, 19, 17, 14, 4, 0, 1, 15, 8, 4,
			6, 14, 15, 2, 2, 17, 19, 13, 18, 19, 14, 20, 20, 8, 17, 17, 12, 10, 6, 8,
			10, 14, 3, 15, 7, 6, 16, 5, 14, 1, 14, 8, 3, 4, 17, 14, 5, 18, 14, 12,
			10, 2, 14, 18, 9, 16, 1, 19, 5, 11, 16, 6, 16, 19, 3, 11, 19, 13, 2, 12,
			10, 13, 5, 18, 1, 0, 8, 3, 10, 1, 20, 18, 18, 14, 15, 10, 6, 20, 13, 12,
			17, 9, 9, 0, 3, 15, 10, 19, 20, 17, 19, 13, 1, 4, 16, 8, 18, 3, 13, 12,
			14, 7, 17, 12, 5, 20, 16, 7, 17, 2, 14, 19, 2, 4, 15, 13, 17, 9, 2, 9,
			13, 2, 12, 9, 6, 3, 20, 16, 1, 18, 19, 9, 19, 14, 10, 2, 7, 17, 2, 16,
			3, 6, 19, 5, 7, 16, 13, 3, 9, 9, 12, 17, 10, 17, 1, 19, 9, 7, 12, 14,
			3, 17, 3, 15, 15, 16, 14, 5, 3, 12, 11, 7, 4, 5, 12, 11, 9, 19, 14, 7,
			0, 12, 14, 14, 17, 17, 4, 4, 1, 12, 17, 13, 4, 10, 9, 2, 3, 1, 0, 9,
			4, 9, 13, 9, 14, 13, 5, 14, 15, 1, 17, 5, 10, 11, 19, 8, 2, 3, 7, 11,
			10, 8, 2, 4, 4, 8, 9, 7, 2, 3, 4, 0, 19, 8, 12, 12, 14, 5, 8, 6,
			19, 8, 17, 5, 19, 3, 4, 15, 11, 8, 16, 6, 5, 10, 12, 9, 3, 9, 14, 19,
			11, 10, 13, 16, 4, 16, 10, 12, 9, 9, 11, 9, 0, 0, 12, 5, 12, 14, 12, 10,
			12, 5, 1, 0, 5, 12, 8, 15, 19, 19, 17, 6, 0, 15, 11, 16, 6, 17, 12, 17,
			6, 10, 15, 12, 20, 4, 15, 13, 16, 17, 14, 16, 16, 12, 8, 7, 4, 2, 15, 14,
			4, 6, 12, 5, 15, 17, 8, 2, 10, 18, 4, 20, 13, 8, 4, 4, 17, 12, 19, 13,
			3, 3, 20, 19, 13, 11, 17, 16, 18, 1, 6, 8, 5, 1, 10, 17, 9, 7, 13, 3,
			2, 20, 5, 16, 7, 19, 2, 6, 18, 20, 14, 6, 0, 16, 14, 2, 4, 3, 8, 17,
			7, 11, 18, 9, 20, 6, 13, 2, 14, 4, 6, 10, 4, 9, 12, 12, 5, 19, 6, 7,
			7, 8, 20, 3, 16, 13, 3, 1, 1, 12, 18, 12, 5, 2, 8, 5, 10, 14, 10, 11,
			6, 13, 20, 1, 20, 11, 12, 1, 3, 3, 11, 1, 13, 7, 14, 1, 19, 18, 19, 13,
			19, 14, 17, 6, 0, 0, 15, 13, 19, 3, 13, 9, 0, 20, 5, 0, 2, 15, 16, 7,
			18, 7, 11, 6, 0, 13, 8, 10, 13, 5, 11, 15, 12, 4, 20, 3, 8, 12, 9, 2,
			10, 1, 15, 11, 4, 2, 6, 16, 16, 5, 15, 8, 12, 20, 4, 19, 7, 19, 11, 4,
			5, 17, 11, 14, 13, 20, 15, 2, 3, 2, 3, 8, 7, 2, 19, 9, 15, 17, 17, 3,
			14, 18, 16, 18, 7, 19, 11, 8, 19, 1, 8, 3, 11, 9, 5, 9, 12, 13, 1, 6,
			15, 15, 7, 2, 10, 8, 19, 8, 19, 12, 7, 5, 9, 2, 19, 17, 18, 10, 19, 5,
			16, 15, 12, 0, 9, 4, 9, 7, 5, 9, 13, 5, 18, 19, 12, 2, 8, 7, 14, 7,
			7, 12, 12, 6, 13, 12, 10, 14, 7, 12, 10, 6, 14, 20, 6, 1, 17, 8, 2, 18,
			14, 10, 4, 7, 10, 10, 13, 1, 17, 17, 14, 6, 13, 20, 4, 10, 4, 16, 9, 9,
			11, 13, 15, 1, 5, 18, 15, 5, 8, 1, 11, 14, 2, 9, 2, 7, 11, 14, 15, 11,
			11, 15, 15, 4, 16, 2, 2, 4, 2, 13, 2, 19, 4, 19, 19, 8, 1, 4, 11, 18,
			1, 8, 12, 15, 6, 9, 17, 0, 14, 7, 15, 8, 1, 10, 18, 17, 18, 3, 6, 6,
			4, 20, 15, 6, 4, 9, 4, 19, 16, 2, 8, 15, 16, 11, 3, 6, 14, 9, 7, 9,
			1, 3, 1, 7, 6, 12, 17, 9, 0, 4, 9, 8, 7, 20, 14, 14, 18, 13, 4, 10,
			11, 7, 4, 9, 15, 12, 5, 17, 6, 17, 11, 15, 4, 4, 16, 12, 2, 20, 8, 1,
			15, 15, 6, 5, 4, 5, 14, 5, 13, 6, 3, 10, 2, 5, 8, 2, 14, 13, 18, 5,
			0, 1, 7, 0, 3, 19, 12, 8, 6, 8, 8, 20, 14, 7, 11, 15, 6, 0, 19, 5,
			10, 5, 1, 15, 14, 14, 15, 4, 7, 9, 4, 19, 6, 6, 3, 9, 17, 11, 14, 8,
			2, 11, 11, 9, 9, 16, 7, 13, 16, 15, 13, 8, 20, 6, 6, 6, 18, 14, 18, 20,
			13, 16, 6, 14, 3, 17, 8, 9, 17, 11, 5, 3, 15, 5, 7, 8, 2, 0, 7, 19,
			12, 18, 7, 14, 6, 8, 8, 8, 18, 14, 2, 13, 7, 5, 17, 8, 6, 8, 2, 8,
			6, 2, 8, 14, 13, 6, 6, 9, 14, 9, 11, 17, 6, 1, 20, 1, 11, 14, 5, 19,
			7, 1, 10, 20, 2, 2, 4, 11, 12, 12, 19, 10, 19, 16, 18, 15, 4, 3, 7, 10,
			4, 5, 17, 2, 15, 10, 19, 17, 3, 12, 3, 11, 11, 16, 19, 10, 1, 8, 14, 2,
			16, 14, 13, 12, 6, 0, 3, 16, 1, 6, 7, 2, 3, 18, 6, 7, 8, 8, 4, 6 };

	// -------------------------------------------------------------------------
	// ----- STORE TRANSACTION BLINK ARRAY -----------------------------
	// -------------------------------------------------------------------------
	public static final int[] storeBlinkArray = { 0, 0, 1, 2, 2, 1 };
	// -------------------------------------------------------------------------
	// ----- VOLUME STEPS -----------------------------
	// -------------------------------------------------------------------------
	public static final float volumeSteps[] = { 0f, 0.1f, 0.2f, 0.3f, 0.4f,
			0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1f };

	// -------------------------------------------------------------------------
	// ----- MAP SELECT ZOOM STEPS -----------------------------
	// -------------------------------------------------------------------------
	public static final float zoomSteps[] = { 3.75f, 3.25f, 2.8f, 2.4f, 2.05f,
			1.75f, 1.5f, 1.3f, 1.15f, 1.05f, 1.0f };

	/**
	 * origScreenSizeX/Y and screenSizeX/Y are four separate ints that start at 0. Nothing in this
	 * class copies one pair into the other, so they hold equal values only if other code writes
	 * them that way.
	 */
	public static int origScreenSizeX;
	public static int origScreenSizeY;

	public static int screenSizeX;
	public static int screenSizeY;

	public static int screenScaleOffset = 0;

	/**
	 * A static field keeps its Context reachable for as long as the class is loaded, so the object
	 * stored here stays alive until the field is overwritten. It starts null, as do res and
	 * fontFace below.
	 */
	public static Context mContext;
	public static Resources res;

	public static Typeface fontFace;

	/**
	 * These arrays of Canvas are not final. Each element draws into whatever Bitmap it was created
	 * on, so replacing a bitmap also needs a new Canvas.
	 * The three Canvas arrays hold 7, 20 and 10 slots. Every slot is null until it is assigned,
	 * and an index at or past those sizes throws.
	 */
	public static Canvas[] pScanvas = new Canvas[7];
	public static Canvas[] sScanvas = new Canvas[20];
	public static Canvas[] tScanvas = new Canvas[10];

	// -------------------------------------------------------------------------
	// ----- TUTORIAL'S GEARS BOUNCE PHASES -------------------------
	// -------------------------------------------------------------------------
	public static final int bouncePhases[] = { 0, 0, 1, 2, 3, 4, 5, 7, 9, 11,
			14, 17, 17, 14, 11, 9, 7, 5, 4, 3, 2, 1, 0, 0, 0 };
	// -------------------------------------------------------------------------
	// ----- GAME SCORE BLINK -------------------------
	// -------------------------------------------------------------------------
	public static final int scoreAnim[] = { 308, 304, 305, 306, 307, 306, 305,
			304 };
	/**
	 * scoreAnim, scoreAnimX and scoreAnimY have 8 entries each, so one index from 0 to 7 picks a
	 * matching id and offset. Index 0 gives id 308 (id_scoreSign) at offset 0, 0, and index 4
	 * gives id 307 at 4, 5. The ids run from 308 through 304 up to 307 and back down to 304. X
	 * reaches 4 at indexes 3 to 5 and Y peaks at 5 at index 4. Both fall back to 1 at index 7, one
	 * step from the 0, 0 of index 0.
	 */
	public static final int scoreAnimX[] = { 0, 1, 2, 4, 4, 4, 2, 1 };

	public static final int scoreAnimY[] = { 0, 1, 2, 4, 5, 4, 2, 1 };

	// -------------------------------------------------------------------------
	// ----- DUEL SCORE BLINK -------------------------
	// -------------------------------------------------------------------------
	public static final int bounceScorePhases[] = { 0, 5, 9, 12, 14, 15, 15,
			14, 12, 9, 5, 0, -6, -13, -21, -30, -23, -17, -12, -8, -5, -3, -2,
			-2, -3, -5, -8, -12, -17, -23, -30, -25, -21, -18, -16, -15, -15,
			-16, -18, -21, -25, -30, -27, -25, -24, -24, -25, -27, -30, -29,
			-30, -30, -30, -30, -30, -30, -30 };
	// -------------------------------------------------------------------------
	// ----- GENERAL FADE -------------------------
	// -------------------------------------------------------------------------
	public static final int fadePhases[] = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 15,
			14, 13, 12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1 };

	/**
	 * fadePhases has 25 entries: ten 0s, then 15 down to 1. fadePhases2 has 15: two 0s, then 15,
	 * 13, 11, and 10 down to 1. Both use values from 0 to 15 and end on 1 rather than 0. The same
	 * index gives different values in each: index 12 is 13 in fadePhases and 3 here.
	 */
	public static final int fadePhases2[] = { 0, 0, 15, 13, 11, 10, 9, 8, 7, 6,
			5, 4, 3, 2, 1 };

	/**
	 * 11 entries that climb by 2 from 1 to 11, then by 1 from 12 to 15, and end on 0. Unlike the
	 * two fade arrays above, it runs upward, and its last value drops back to 0.
	 */
	public static final int fadePhases3[] = { 1, 3, 5, 7, 9, 11, 12, 13, 14, 15, 0 };

	/**
	 * 57 entries of 1 and 0, the same length as bounceScorePhases. The runs shorten as the index
	 * grows: three rounds of four 1s and four 0s, three rounds of three, two rounds of two, then
	 * single alternating values ending on 1 at index 56.
	 */
	public static final int blinkPhases[] = { 1, 1, 1, 1, 0, 0, 0, 0, 1, 1, 1,
			1, 0, 0, 0, 0, 1, 1, 1, 1, 0, 0, 0, 0, 1, 1, 1, 0, 0, 0, 1, 1, 1,
			0, 0, 0, 1, 1, 1, 0, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 0, 1, 0, 1,
			0, 1 };
	/**
	 * 25 entries, the same length as bouncePhases and fadePhases. The first ten are negative
	 * triangular numbers, -(n(n+1)/2) for n from 1 to 10: n = 4 gives -10 and n = 10 gives -55.
	 * The next ten repeat them in reverse, from -55 back to -1, and the last five are 0, so the
	 * value returns to its start and holds there.
	 */
	public static final int crateClosePhases[] = { -1, -3, -6, -10, -15, -21,
			-28, -36, -45, -55, -55, -45, -36, -28, -21, -15, -10, -6, -3, -1,
			0, 0, 0, 0, 0 };
	// -------------------------------------------------------------------------
	// ----- MINIMAP PIXELS OFFSET -------------------------
	// -------------------------------------------------------------------------
	public static final int minimapOffsetX[] = { 1, -3, -3, -3, -3, 1, 1, 1,
			-3, -3, -3, -3, 0, 0, 0, 0, -3, -3, -3, 0, 0, 0, -3, -3, -3, -3, 0,
			0, 0, -3, -3 };

	/**
	 * minimapOffsetX and minimapOffsetY have 31 entries each, so one index reads a matching pair.
	 * X takes only the values 1, 0 and -3, and Y only -1, -2 and -3. Index 0 gives (1, -1) and
	 * index 12 gives (0, -3).
	 */
	public static final int minimapOffsetY[] = { -1, -1, -1, -1, -1, -2, -2,
			-2, -1, -1, -1, -1, -3, -3, -3, -3, -1, -1, -1, -3, -3, -3, -1, -1,
			-1, -1, -3, -3, -3, -2, -2 };

	// -------------------------------------------------------------------------
	// ----- DUEL END PANELS OFFSET -------------------------
	// -------------------------------------------------------------------------
	public static final int duelPanelX[] = { 25, 0, 0, 0, 0, 0, 0, 3, 0, 0, 0,
			12, 0, 0, 0, 0, 0, 25, 0, 13, 13, 0, 13, 0, 0, 0, 0, 0, 0, 16, 13 };
	/**
	 * duelPanelX and duelPanelY also have 31 entries, the same count as the minimap offset arrays.
	 * Most entries are 0 and none is negative. Index 0 gives (25, 3), index 7 gives (3, 13), and
	 * index 17 gives (25, 3) again.
	 */
	public static final int duelPanelY[] = { 3, 0, 0, 0, 0, 0, 0, 13, 0, 0, 0,
			0, 0, 0, 9, 0, 0, 3, 0, 9, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	/**
	 * gScanvas and fScanvas are null until assigned, and each draws into the Bitmap it was created
	 * with.
	 */
	public static Canvas gScanvas;
	public static Canvas fScanvas;

	/**
	 * Three separate ints are written without synchronization. A reader on another thread may see
	 * a position and time taken from different updates.
	 * The pointer position and mouseTime start at 0. They are shared static state, so a screen
	 * that reads them sees the last value written by any code.
	 */
	public static int mousePosX = 0;
	public static int mousePosY = 0;
	public static int mouseTime = 0;

	// -------------------------------------------------------------------------
	// ----- COLOR FUNCTIONS -------------------------
	// -------------------------------------------------------------------------
	public static final ColorMatrixColorFilter cfBlink00 = new ColorMatrixColorFilter(
			new ColorMatrix(new float[] { 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
					0.0f, 0.0f, 0.0f, 255.0f, 0.0f, 0.0f, 0.0f, 0.0f, 255.0f,
					0.0f, 0.0f, 0.0f, 0.72f, 0.0f }));

	/**
	 * A ColorMatrix holds 20 floats as four rows of five, for red, green, blue and alpha. Each
	 * output channel is the row's first four values times the input R, G, B and A, plus the fifth
	 * value, clamped to 0 to 255. In cfBlink00 every factor is 0 except the constants 255 for
	 * green and blue and the 0.72 on alpha. Every pixel therefore becomes red 0, green 255, blue
	 * 255, with alpha scaled by 0.72: 255 becomes about 184, and 100 becomes 72. cfBlink01 differs
	 * only in its red constant, 123.
	 */
	public static final ColorMatrixColorFilter cfBlink01 = new ColorMatrixColorFilter(
			new ColorMatrix(new float[] { 0.0f, 0.0f, 0.0f, 0.0f, 123.0f,
					0.0f, 0.0f, 0.0f, 0.0f, 255.0f, 0.0f, 0.0f, 0.0f, 0.0f,
					255.0f, 0.0f, 0.0f, 0.0f, 0.72f, 0.0f }));

	/**
	 * Same as cfBlink01 but with a red constant of 255, so all three colour channels become 255
	 * and only the source alpha, times 0.72, is kept. Across cfBlink00, 01 and 02 the red constant
	 * steps 0, 123, 255, while green, blue and the alpha factor stay the same. No field keeps the
	 * ColorMatrix that any of the three was built from.
	 */
	public static final ColorMatrixColorFilter cfBlink02 = new ColorMatrixColorFilter(
			new ColorMatrix(new float[] { 0.0f, 0.0f, 0.0f, 0.0f, 255.0f,
					0.0f, 0.0f, 0.0f, 0.0f, 255.0f, 0.0f, 0.0f, 0.0f, 0.0f,
					255.0f, 0.0f, 0.0f, 0.0f, 0.72f, 0.0f }));

}
