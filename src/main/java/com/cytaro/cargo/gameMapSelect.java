/*
 * Runs the day-selection screen and holds the player's saved statistics and preferences. init
 * queues and loads sprites, resets the frame state and draws the first frame; loopCyclon is then
 * called once per frame. Each frame it opens with two easing bars, draws the 31-day calendar and
 * side panel, and turns taps into a selected day, a game mode or a fired button; a fired button
 * closes the bars and switches GyLConst.gameScenario. Per-day stats live in the mp_ arrays,
 * indexed by day minus one. prepareStats loads them from the "stat" preferences and checks them
 * against a stored MD5 built by compileStatHash and getStatHash, and the saveBack methods write
 * them back with a fresh hash; preparePrefs reads mp_gameModeCompleted, so it must run after
 * prepareStats.
 */
package com.cytaro.cargo;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.view.MotionEvent;

import syderia.graphCare;
import syderia.ioTutor;
import syderia.mathStuff;
import syderia.menuTapper;
import syderia.mouseBoss;
import syderia.stringKing;

public final class gameMapSelect {
	/**
	 * counter counts frames since init and picks the phase in loopCyclon: 0-14 opening bars, 15
	 * setup, 15-29 fade-in, 30 input setup, 30 and above interactive. exitAnim_counter counts
	 * closing frames. firedMenu holds the pending target: -1 none, 0 menu, 1 game, 2 duel.
	 * realDuel is the duel score read for the selected day.
	 */
	private static int counter, exitAnim_counter, firedMenu, realDuel;

	/**
	 * selectedDay is 1-based (1 to 31). generatedMiniMap is the 0-based day last drawn into the
	 * minimap canvas, and -1 forces the next prepareMiniMap to redraw.
	 */
	public static int selectedDay = 1, generatedMiniMap = -1;	
	/**
	 * Maps a resolved game mode to its completion bit in mp_gameModeCompleted: NORMAL sets 1,
	 * WEEKEND 2, HOLIDAY 4. realGameMode never returns gm_DEFAULT, so index 0 is not reached
	 * through it.
	 */
	private static final int hatvany[] = { 0, 1, 2, 4 };	
	public static final int gm_DEFAULT = 0;
	public static final int gm_NORMAL = 1;
	public static final int gm_WEEKEND = 2;
	public static final int gm_HOLIDAY = 3;	
	/**
	 * The mode picked in the side panel; gm_DEFAULT leaves the choice to realGameMode, which
	 * decides from the selected day.
	 */
	public static int gameMode = gm_DEFAULT;
	
	public static int soundState = 0, rayAnimOff = 0, upScale = 0, touchMode = 0, dragLag;
	public static int touchSensitive;

	/**
	 * compileShareHash turns these digits into letters through GyLConst.abc. preparePrefs seeds
	 * them from mathStuff.randomRange(26) when they are missing or all zero.
	 */
	public static int mycode0 = 0, mycode1 = 0, mycode2 = 0, mycode3 = 0,
			mycode4 = 0;
	public static int frcode0 = 0, frcode1 = 0, frcode2 = 0, frcode3 = 0,
			frcode4 = 0;
	public static int duelRefresh = 0;
	/**
	 * When non-empty, the screen runs in duel mode: init loads the text into stringKing, and comma
	 * item N is parsed as the duel score for day N.
	 */
	public static final StringBuilder duelData = new StringBuilder(1000);
	/**
	 * Index 0 is always enabled; indexes 1 to 3 are enabled by initGameMode only when every day
	 * meets the matching completion rule.
	 */
	private static boolean[] gameModeMenuEnabled = new boolean[4];

	/**
	 * minimapX/Y is the drawn position and eases toward the target minimapTX/TY. minimapFade is a
	 * 0 to 15 step that picks the fade phase.
	 */
	private static int minimapX, minimapY, minimapTX, minimapTY, minimapFade;
	public static boolean inited = false, exitAnim = false;
	/**
	 * Digit scratch for prepare_score; index 0 holds the ones digit and index 4 the ten-thousands
	 * digit.
	 */
	private static int scoreNumbers[] = new int[5];

	/**
	 * The on-screen numbers; each frame mathStuff.scoreRotate moves them toward the matching real
	 * values.
	 */
	private static int showScore, showHighScore, showTotal, showDuel;

	private static int realScore, realHighScore, realTotal;

	/**
	 * Per-day arrays indexed by day minus one. mp_gameModeCompleted is a bit set of the hatvany
	 * bits. mp_gameTime adds frames divided by Constants.FPS per game. mp_lastplayed and
	 * mp_lastTimeCompleted hold mathStuff.getTodayNum values, with 0 meaning never.
	 */
	public static int mp_scores[] = new int[31];
	public static int mp_highscores[] = new int[31];

	public static int mp_lastplayed[] = new int[31];
	public static int mp_playCounter[] = new int[31];
	public static int mp_gameTime[] = new int[31];
	public static int mp_gameModeCompleted[] = new int[31];
	public static int mp_lastTimeCompleted[] = new int[31];
	public static int mp_achievement[] = new int[18];

	public static int mp_ladaCounter, mp_completeCounter, mp_giveupCounter,
			mp_androidCompletedCounter, mp_allinCompletedCounter,
			mp_facebookClick, mp_benchmark, mp_easteregg;

	public static SharedPreferences pref;
	public static boolean needOneTimeInits = true;
	private static int lastPlayableDay = -1;

	/**
	 * One map per day; the calendar stars, the minimap and the share text read termekDarab,
	 * targetScore, starRate, map and stores from these entries, so prepareMaps must run before
	 * them.
	 */
	public static recGameMap allMap[] = new recGameMap[31];
	/**
	 * The per-frame draw list: loopCyclon clears it at the start of every frame, then adds a
	 * sprite id, a position and an optional tag for each layer.
	 */
	public static recLayerBlob blobLayers = new recLayerBlob();

	public static String log = "";

	public static final int ss_ALL = 0;
	public static final int ss_ONLYFX = 1;
	public static final int ss_MUTE = 2;
	
	/**
	 * Written into preferences and into the hash text. A stored version that differs clears the
	 * stats, except version 101, whose stats are kept and only rehashed.
	 */
	public static final int statVer = 102;	
	public static StringBuilder dayAgo = new StringBuilder(50);

	private static Paint dayTextPaint = new Paint();
	/**
	 * hashCalc is shared scratch: compileStatHash and compileShareHash both overwrite it, and
	 * getStatHash hashes whatever it holds at that moment.
	 */
	public static StringBuilder hashCalc = new StringBuilder(5000),
			hashResult = new StringBuilder(50);

	/**
	 * A 1 at index day minus one draws that day with the holiday tile, and realGameMode resolves
	 * that day to gm_HOLIDAY; the block below sets days 8, 18, 23 and 28.
	 */
	public static final int naptar[] = new int[31];

	static {		
		naptar[7] = 1;
		naptar[17] = 1;
		naptar[22] = 1;
		naptar[27] = 1;
	}
	/**
	 * When true, init loads and draws the opening sprite in its own loading step before queuing
	 * the rest.
	 */
	public static boolean fromMenu = true;

	/**
	 * When true, frame 15 jumps straight to the game scenario and the calendar is never shown.
	 */
	public static boolean asapRestart = true;

	// private vars
	private static boolean downActive = false;
	/**
	 * Keeps saveBackPrefs from writing default values over stored ones before preparePrefs has
	 * loaded them.
	 */
	private static boolean initedPref = false;

	public static boolean isDuel = false;

	/**
	 * Loading runs in two GyLCommon.oneStepGraphLoading steps. The first covers sprites 9 and 11
	 * and, when coming from the menu, the opening sprite, which prepareOpening then draws at once.
	 * The second covers every calendar, button, digit, game-mode and minimap sprite. Afterwards
	 * the frame state is reset, so a new entry replays the opening bars and redraws the minimap.
	 */
	public static void init() {
		// first phases
		GyLCommon.addGraphResIDToLoading(9);
		GyLCommon.addGraphResIDToLoading(11);
		// The opening sprite is 7, or 2 when rayAnimOff is nonzero, and prepareOpening picks the
		// same one.
		if (fromMenu) {
			GyLCommon
					.addGraphResIDToLoading((rayAnimOff == 0) ? (7) : (2));
			GyLCommon.oneStepGraphLoading();
			prepareOpening();
		}

		// game
		GyLCommon.addGraphResIDToLoading(8);
		GyLCommon.addGraphResIDToLoading(421);
		GyLCommon.addGraphResIDToLoading(422);
		GyLCommon.addGraphResIDToLoading(423);
		GyLCommon.addGraphResIDToLoading(424);
		GyLCommon.addGraphResIDToLoading(425);
		GyLCommon.addGraphResIDToLoading(426);
		// button
		GyLCommon.addGraphResIDToLoading(427);
		GyLCommon.addGraphResIDToLoading(428);
		GyLCommon.addGraphResIDToLoading(429);
		GyLCommon.addGraphResIDToLoading(430);
		GyLCommon.addGraphResIDToLoading(471); // duel button
		GyLCommon.addGraphResIDToLoading(472); // busy

		// blinker
		for (int i = 0; i < 3; i++) {
			GyLCommon.addGraphResIDToLoading(i + 431);
			GyLCommon.addGraphResIDToLoading(i + 434);
		}

		GyLCommon.addGraphResIDToLoading(437);

		// minik aphabets
		for (int i = 0; i < 60; i++)
			GyLCommon.addGraphResIDToLoading(i + 343);
		// game modes dot
		for (int i = 0; i < 4; i++) {
			GyLCommon.addGraphResIDToLoading(i + 438);
			GyLCommon.addGraphResIDToLoading(i + 442);
			GyLCommon.addGraphResIDToLoading(i + 446);
			GyLCommon.addGraphResIDToLoading(i + 450);
		}
		GyLCommon.addGraphResIDToLoading(454);
		GyLCommon.addGraphResIDToLoading(455);
		// minimap frame
		GyLCommon.addGraphResIDToLoading(456);
		// colors
		for (int i = 0; i < 7; i++)
			GyLCommon.addGraphResIDToLoading(i + 457);
		GyLCommon.addGraphResIDToLoading(464);
		GyLCommon.addGraphResIDToLoading(465);
		GyLCommon.addGraphResIDToLoading(466); // triangle
		for (int i = 0; i < 4; i++)
			GyLCommon.addGraphResIDToLoading(i + 467); // statusdot
		GyLCommon.addGraphResIDToLoading(473); // trophy

		GyLCommon.oneStepGraphLoading();

		dayTextPaint.setTypeface(GyLConst.fontFace);
		dayTextPaint.setAntiAlias(true);
		dayTextPaint.setColor(Color.WHITE);
		dayTextPaint.setTextSize(20);
		dayTextPaint.setTextAlign(Align.CENTER);
		dayTextPaint.setShadowLayer(2, 0, 0, Color.CYAN);

		counter = 0;
		exitAnim = false;
		exitAnim_counter = 0;
		firedMenu = -1;
		generatedMiniMap = -1;
		downActive = false;
		minimapX = 0;
		minimapY = 0;
		minimapFade = 0;

		// Duel mode depends only on duelData being non-empty. Its comma items are read later
		// through stringKing.getCommaItem, so nothing else may reinit stringKing while this screen
		// runs.
		isDuel = duelData.toString().length() > 0;
		if (isDuel) {
			stringKing.initStr(duelData.toString(), false);
			stringKing.getCommaCount();
		}

		inited = true;

		// Draws the first frame at once, so the opening phase starts at counter 0.
		loopCyclon();
	}

	/**
	 * Builds one frame into blobLayers and advances counter. The closing branch takes over once
	 * exitAnim is set; otherwise the phases run in order, and frames 15 and 30 each do one-time
	 * setup that later frames depend on.
	 */
	public static void loopCyclon() {
		gameMapSelect.blobLayers.clear();

		if (exitAnim) {
			if (exitAnim_counter <= 15) {
				gameMapSelect.blobLayers.add(
						GyLConst.screenOffset + 0, 0, 8);

				gameMapSelect.blobLayers.add(
						GyLConst.screenOffset + 0, 0, 9);

				// quartEaseInOut(t, 0, 240, 15) moves p from 0 to 240 over 15 frames. The top bar
				// grows down to p and the bottom bar up from 480 - p, so at exitAnim_counter 15
				// both bars meet at y 240.
				int p = (int) mathStuff.quartEaseInOut(exitAnim_counter, 0, 240,
						15);

				GyLCommon
						.scaleOn(GyLConst.fScanvas);
				GyLConst.fScanvas
						.drawRect(0 - GyLConst.screenOffset, 0,
								GyLConst.screenSizeX
										- GyLConst.screenOffset, p,
								GyLConst.paintMapSelect);

				GyLConst.fScanvas
						.drawRect(0 - GyLConst.screenOffset, 480 - p,
								GyLConst.screenSizeX
										- GyLConst.screenOffset,
								GyLConst.screenSizeY,
								GyLConst.paintMapSelect);
				GyLCommon.scaleOff(GyLConst.fScanvas);
			} else {
				// Runs on exitAnim_counter 16 and on every later frame this method is still
				// called. Clearing the target's inited flag makes that screen initialize again;
				// firedMenu -1 switches nothing.
				switch (firedMenu) {
				case 0: {
					GyLConst.gameScenario = GyLConst.scenarioMenu;
					gameMenu.inited = false;
				}
					break;
				case 1: {
					GyLConst.gameScenario = GyLConst.scenarioGame;
					gameCenter.inited = false;
				}
					break;
				case 2: {
					GyLConst.gameScenario = GyLConst.scenarioDuel;
					gameDuel.inited = false;
				}
					break;
				}
			}

			exitAnim_counter++;
			counter++;
		} else { // not exitAnim

			// The reverse of the closing bars: quartEaseInOut(counter, 240, -240, 15) goes from
			// 240 to 0, so the bars open away from the middle.
			if (counter < 15) {
				gameMapSelect.blobLayers.add(
						GyLConst.screenOffset + 0, 0, 9);

				GyLCommon
						.scaleOn(GyLConst.fScanvas);
				GyLConst.fScanvas
						.drawRect(0 - GyLConst.screenOffset,
								(int) mathStuff.quartEaseInOut(counter, 240,
										-240, 15), GyLConst.screenSizeX
										- GyLConst.screenOffset, 240,
								GyLConst.paintMapSelect);

				GyLConst.fScanvas
						.drawRect(0 - GyLConst.screenOffset, 240,
								GyLConst.screenSizeX
										- GyLConst.screenOffset,
								GyLConst.screenSizeY
										- (int) mathStuff.quartEaseInOut(
												counter, 240, -240, 15),
								GyLConst.paintMapSelect);
				GyLCommon.scaleOff(GyLConst.fScanvas);
			} else if (counter == 15) {

				// Skips the calendar entirely, before any scores or calendar are prepared.
				if (asapRestart) {
					GyLConst.gameScenario = GyLConst.scenarioGame;
					gameCenter.inited = false;
					return;
				}

				// This order matters: prepareCalendar(true) sets lastPlayableDay, which frames 30
				// and later index with, and initGameMode must see the loaded mp_gameModeCompleted.
				initScores();
				prepareCalendar(true);
				initGameMode();
			}

			// The tag counter - 14 runs from 1 to 15 across the fade-in, so the layers appear step
			// by step.
			if (counter >= 15 && counter < 30) {
				gameMapSelect.blobLayers.add(
						GyLConst.screenOffset + 0, 0, 9, counter - 14);

				// Each button is centred in a 190 by 95 box at x screenOffset + 31, y 5. For
				// example, a 150-wide sprite gets x offset 31 + 20 = 51. The second button's box
				// is shifted 475 right and 380 down, and the tap regions at frame 30 repeat the
				// same math.
				gameMapSelect.blobLayers.add(
						GyLConst.screenOffset + 27
								+ 4
								+ ((190 - GyLConst.spriteWidth[427])/ 2),
						((95 - GyLConst.spriteHeight[427])/ 2) + 5,
						427, counter - 14);

				gameMapSelect.blobLayers.add(
						GyLConst.screenOffset + 27
								+ 4
								+ 475
								+ ((190 - GyLConst.spriteWidth[429])/ 2),
						((95 - GyLConst.spriteHeight[429])/ 2) + (385),
						429, counter - 14);

				if (!isDuel)
					gameMapSelect.blobLayers.add(
							GyLConst.screenOffset + 712,
							199, 471, counter - 14);
			} else if (counter == 30) {
				// From frame 30 sprite 8 is drawn as its own layer, so the calendar canvas is
				// redrawn without it.
				prepareCalendar(false);

				menuTapper.init();
				menuTapper.add(427, GyLConst.screenOffset + 27
						+ 4
						+ ((190 - GyLConst.spriteWidth[427])/ 2),
						((95 - GyLConst.spriteHeight[427])/ 2) + 5,
						GyLConst.spriteWidth[427],
						GyLConst.spriteHeight[427]);
				menuTapper.add(429, GyLConst.screenOffset + 27
						+ 4
						+ 475
						+ ((190 - GyLConst.spriteWidth[429]) / 2),
						((95 - GyLConst.spriteHeight[429]) / 2) + (385),
						GyLConst.spriteWidth[429],
						GyLConst.spriteHeight[429]);
				menuTapper.add(471, GyLConst.screenOffset + 712,
						199, GyLConst.spriteWidth[471],
						GyLConst.spriteHeight[471]);

				mouseBoss.init();
			}

			if (counter >= 30) {
				gameMapSelect.blobLayers.add(
						GyLConst.screenOffset + 0, 0, 8);

				gameMapSelect.blobLayers.add(
						GyLConst.screenOffset + 0, 0, 9);

				// Each popped touch event is fed to menuTapper as down, up or move; any other
				// action counts as move.
				if (mouseBoss.pop()) {
					menuTapper.updateMouse(mouseBoss.X, mouseBoss.Y,
							(mouseBoss.Action == MotionEvent.ACTION_DOWN) ? (menuTapper.m_down)
									: ((mouseBoss.Action == MotionEvent.ACTION_UP) ? menuTapper.m_up : menuTapper.m_move));

					// firedleket kezelese
					if (menuTapper.getFiredMenu() == 427) {
						GyLCommon.playFX();
						firedMenu = 0;
						exitAnim = true;
					} else if (menuTapper.getFiredMenu() == 429) {
						GyLCommon.playFX();
						// When today's integer reaches a fixed threshold, the game is not started
						// and gameMenu.showOutDatedVersion is set instead.
						if (mathStuff.getTodayAsInteger() >= 30121231) {
							gameMenu.showOutDatedVersion = true;
						} else {
							firedMenu = 1;
							exitAnim = true;
							// Hands the selected day's duel score to the game screen before it
							// starts.
							if (isDuel)
								gameFinder.duelScore = realDuel;
						}
					} else if (menuTapper.getFiredMenu() == 471) {
						GyLCommon.playFX();
						firedMenu = 2;
						exitAnim = true;
					}

					menuTapper.fireHandled();
				}

				// A hovered button is drawn with the next sprite id, for example 428 instead of
				// 427.
				blobLayers.add(
						GyLConst.screenOffset + 27
								+ 4
								+ ((190 - GyLConst.spriteWidth[427])/ 2),
						((95 - GyLConst.spriteHeight[427])/ 2) + 5,
						427 + (menuTapper.getHover(427) ? 1 : 0));

				blobLayers.add(
						GyLConst.screenOffset + 27
								+ 4
								+ 475
								+ ((190 - GyLConst.spriteWidth[429]) / 2),
						((95 - GyLConst.spriteHeight[429]) / 2) + (385),
						429 + (menuTapper.getHover(429) ? 1 : 0));

				if (!isDuel)
					blobLayers.add(
							GyLConst.screenOffset + 712,
							199, 471 + (menuTapper.getHover(471) ? 1 : 0));

				// Must run before the minimap layer is added, because it updates downActive and
				// the minimap targets.
				prepareSelectedDay();

				// While the first unfinished day (lastPlayableDay) has never been played, a marker
				// blinks over its cell: counter / 5 % 2 toggles it every 5 frames. dx and dy use
				// the same cell math as the selection highlight.
				if (mp_playCounter[lastPlayableDay - 1] == 0)
					if (counter / 5 % 2 == 0) {
						int dx = ((lastPlayableDay + 1) % 7) * 95 - 7;
						int dy = ((lastPlayableDay + 1) / 7) * 95 - 7;
						gameMapSelect.blobLayers.add(dx + 62 + 27
								+ GyLConst.screenOffset, dy + 14, 466);
					}

				// Pressing raises the fade by one step per frame up to 15, and releasing lowers it
				// to 0, so a fade-in or fade-out takes 15 frames.
				minimapFade += (downActive) ? (1) : (-1);
				minimapFade = (minimapFade > 15) ? (15)
						: ((minimapFade < 0) ? (0) : (minimapFade));
				if (minimapFade > 0) {
					// Moves a tenth of the remaining distance per frame. From 0 toward 100 the
					// steps give 10, 19, 27 and so on. Integer division stops the motion up to 9
					// pixels short of the target.
					minimapX += (minimapTX - minimapX) / 10;
					minimapY += (minimapTY - minimapY) / 10;
					gameMapSelect.blobLayers.add(minimapX, minimapY,
							11, GyLConst.fadePhases2[15 - minimapFade]);
				}

				int x;

				// Sprite 437 is drawn, then the tens digit only when the day is 10 or more, then
				// the ones digit. Day 23 uses sprites 347 and 348.
				x = GyLConst.screenOffset + 712;
				blobLayers.add(x, 12, 437);
				x += GyLConst.spriteWidth[437] + 8;

				if (selectedDay / 10 > 0) {
					blobLayers.add(x, 12, (selectedDay / 10) + 345);
					x += GyLConst.spriteWidth[(selectedDay / 10) + 345];
				}

				blobLayers.add(x, 12, (selectedDay % 10) + 345);

				// scoreok

				x = GyLConst.screenOffset + 712;

				showScore = mathStuff.scoreRotate(realScore, showScore);
				prepare_score(x, 80, showScore);

				showHighScore = mathStuff.scoreRotate(realHighScore, showHighScore);
				prepare_score(x, 140, showHighScore);

				if (isDuel) {
					showDuel = mathStuff.scoreRotate(realDuel, showDuel);
					
					// Style 3 while the hidden duel region is hovered. Otherwise, when the duel
					// score beats the high score, style alternates between 0 and 1 every 4 frames;
					// else it stays 0.
					int duelStyle = (menuTapper.getHover(471)) ? (3) :
						((realDuel > realHighScore) ? (counter / 4 % 2) : (0));
						
					prepare_score(x, 200, showDuel, duelStyle);
				}

				showTotal = mathStuff.scoreRotate(realTotal, showTotal);
				prepare_score(x, GyLConst.screenSizeY - 52 + 15,
						showTotal);

				prepareGameMode();

				// A button fired this frame: screenCopy bakes the visible layers into the canvas,
				// and the list is cut back to 8 and 9, so the closing bars run over a frozen
				// image.
				if (exitAnim) {
					screenCopy();

					gameMapSelect.blobLayers.clear();

					gameMapSelect.blobLayers.add(
							GyLConst.screenOffset + 0, 0, 8);

					gameMapSelect.blobLayers.add(
							GyLConst.screenOffset + 0, 0, 9);
				}
			}

			counter++;
		}// not exitAnim

	}

	/**
	 * Mode 1 needs any completion on all 31 days, mode 2 needs bit 1 on all days, and mode 3 needs
	 * bits 1 and 2 on all days. A single day with value 1 disables mode 3, because 1 & 3 is not 3.
	 */
	private static void initGameMode() {
		for (int i = 0; i < 4; i++)
			gameModeMenuEnabled[i] = true;

		for (int i = 0; i < 31; i++) {
			gameModeMenuEnabled[1] &= (mp_gameModeCompleted[i] > 0) ? (true)
					: (false);
			gameModeMenuEnabled[2] &= ((mp_gameModeCompleted[i] & 1) == 1) ? (true)
					: (false);
			gameModeMenuEnabled[3] &= ((mp_gameModeCompleted[i] & 3) == 3) ? (true)
					: (false);
		}
	}

	private static void prepareGameMode() {
		int x = GyLConst.screenOffset + 712;
		int y = 260;
		int d = 35;

		// check mouse
		if (mouseBoss.Action == MotionEvent.ACTION_DOWN) {
			// This reads the last touch action still held in mouseBoss, with no pop. Rows are 35
			// apart from y 260, and the hit box is the size of sprite 455. A disabled row is never
			// hit, and the pop sound plays only when the mode actually changes.
			for (int i = 0; i < 4; i++)
				if (gameModeMenuEnabled[i])
					if (mathStuff.pointInRect(mouseBoss.X, mouseBoss.Y, x - 9, d * i
							+ y, GyLConst.spriteWidth[455],
							GyLConst.spriteHeight[455])) {
						if (i != gameMode)
							GyLCommon.playFX(Constants.fx_pop);
						gameMode = i;
						break;
					}
		}

		// Sprite 455 marks the current mode's row, two pixels below the row's top.
		blobLayers.add(x - 10, gameMode * d + (y + 2), 455);
		for (int i = 0; i < 4; i++) {
			if (!gameModeMenuEnabled[i])
				blobLayers.add(x - 9, y + 5, 454);

			// Row i uses sprites from i * 4 + 438. A disabled row uses +3, drawn 7 pixels right
			// under the 454 overlay. An enabled but unselected row uses +2, and the selected row
			// blinks through storeBlinkArray[counter % 6]. For example, a disabled row 2 is sprite
			// 449.
			blobLayers.add(((gameModeMenuEnabled[i]) ? x : (x + 7)), y,
					((gameModeMenuEnabled[i]) ? ((gameMode == i) ? GyLConst.storeBlinkArray[counter % 6]
							: 2)
							: (3))
							+ (i * 4 + 438));
			y += d;
		}

	}

	private static void prepare_score(int x, int y, int v) {
		prepare_score(x, y, v, true, 0);
	}

	private static void prepare_score(int x, int y, int v, int o) {
		prepare_score(x, y, v, true, o);
	}

	/**
	 * Draws a prefix sprite, then five zero-padded digits left to right, each placed after the
	 * previous sprite's width. Style o moves to another set of 12 sprites: prefix 344 + 12o,
	 * digits 345 + 12o + digit. For example, 1234 gives digits 0, 1, 2, 3, 4. Values above 99999
	 * would give a leading digit above 9. addToLayer is ignored.
	 */
	private static void prepare_score(int x, int y, int v,
			boolean addToLayer, int o) {
		scoreNumbers[4] = v / 10000;
		scoreNumbers[3] = (v % 10000) / 1000;
		scoreNumbers[2] = (v % 1000) / 100;
		scoreNumbers[1] = (v % 100) / 10;
		scoreNumbers[0] = v % 10;

		blobLayers.add(x, y, 344 + (o * 12));
		int i = x + GyLConst.spriteWidth[344 + (o * 12)];
		for (int n = 0; n < 5; n++) {
			blobLayers.add(i, y,
					(scoreNumbers[4 - n]) + 345 + (o * 12));
			i += GyLConst.spriteWidth[(scoreNumbers[4 - n]) + 345
					+ (o * 12)];
		}
	}

	private static void prepareSelectedDay() {
		int nx, ny, sd;

		// ACTION_DOWN always updates the selection. ACTION_MOVE does so only while a press that
		// started on a day is held. ACTION_UP ends the hold.
		if ((mouseBoss.Action == MotionEvent.ACTION_DOWN)
				|| ((mouseBoss.Action == MotionEvent.ACTION_MOVE) && downActive)) {
			// Converts the touch point into a grid column and row of 95-pixel cells that starts at
			// x screenOffset + 31 and y 5.
			nx = (mouseBoss.X - (GyLConst.screenOffset + 27 + 4)) / 95;
			ny = (mouseBoss.Y - 5) / 95;

			if ((nx >= 0) && (nx < 7) && (ny >= 0) && (ny < 5)) {
				// A cell maps to day ny * 7 + nx - 1, matching prepareCalendar, which leaves the
				// first two cells empty. For example, column 3 of row 1 is day 9, and cell 0 gives
				// -1.
				sd = (ny * 7) + nx - 1;
				// Day 1 is always selectable. Days 2 to 31 are selectable only when the previous
				// day has some completion bit. Any other cell gives -1, which keeps the old
				// selection and ends the hold.
				sd = (sd >= 2) && (sd <= 31)
						&& (mp_gameModeCompleted[sd - 2] > 0)
						&& (sd <= 31) ? sd : (sd == 1) ? sd : -1;
				selectedDay = (sd >= 1) && (sd <= 31) ? sd
						: selectedDay;
				downActive = (sd >= 1) && (sd <= 31);
				if (downActive) // update the mini map position
				{
					// The minimap target sits one cell below the tapped cell, shifted by whole
					// cells through the day's minimapOffsetX/Y entries.
					minimapTX = nx * 95 + 27
							+ GyLConst.screenOffset + 4
							+ (GyLConst.minimapOffsetX[selectedDay - 1] * 95);
					minimapTY = ny * 95 + 95 + 5
							+ (GyLConst.minimapOffsetY[selectedDay - 1] * 95);
				}

				// Called for every press inside the grid; prepareMiniMap redraws only when the
				// selected day has changed.
				prepareMiniMap();
			}
		} else if (mouseBoss.Action == MotionEvent.ACTION_UP)
			downActive = false;

		realScore = mp_scores[selectedDay - 1];
		realHighScore = mp_highscores[selectedDay - 1];
		
		// Re-read on every frame. A comma item that is not a number throws NumberFormatException
		// out of this method.
		if (isDuel)
			realDuel = Integer.parseInt(stringKing
				.getCommaItem(selectedDay));

		// The highlight sits 7 pixels up and left of the day's cell, at column (day + 1) % 7 and
		// row (day + 1) / 7. For example, day 9 is at column 3 of row 1. A held press blinks the
		// 434 set, and otherwise the 431 set blinks.
		int dx = ((selectedDay + 1) % 7) * 95 - 7;
		int dy = ((selectedDay + 1) / 7) * 95 - 7;

		blobLayers.add(GyLConst.screenOffset + 27 + 4 + dx,
				dy + 5, (downActive) ? (434 + GyLConst.storeBlinkArray[counter % 6])
						: (431 + GyLConst.storeBlinkArray[counter % 6]));
	}

	/**
	 * Layer x values include screenOffset, so it is subtracted when drawing straight onto
	 * fScanvas; layers 8 and 9 are skipped because they stay in the list.
	 */
	private static void screenCopy() {
		for (int i = 0; i < blobLayers.blobCount; i++) {
			if ((blobLayers.blobID[i] != 8)
					&& (blobLayers.blobID[i] != 9))
				GyLCommon.fScanvasdrawBitmap(
						GyLConst.sprites[blobLayers.blobID[i]],
						blobLayers.coordX[i]
								- GyLConst.screenOffset,
						blobLayers.coordY[i],
						GyLConst.tagGamePaint[blobLayers.tag[i]]);
		}
	}

	private static void prepareOpening() {
		GyLCommon.fScanvasdrawBitmap(
				GyLConst.sprites[(rayAnimOff == 0) ? (7) : (2)], 0, 0, null);
	}

	/**
	 * Draws the minimap into gScanvas once per selected day. It shows frame 456, one 464 block for
	 * each nonzero map cell on an 8-pixel grid inset by 13, one colour block from 457 per store,
	 * the map name, the target score and the last-played text.
	 */
	private static void prepareMiniMap() {
		if (generatedMiniMap != (selectedDay - 1)) {
			graphCare.canvasClear(GyLConst.gScanvas);
			GyLCommon.scaleOn(GyLConst.gScanvas);

			GyLCommon.gScanvasdrawBitmap(GyLConst.sprites[456], 0, 0, null);
			for (int i = 0; i < Constants.mapWidth; i++)
				for (int j = 0; j < Constants.mapHeight; j++)
					if (allMap[selectedDay - 1].map[i][j] != 0)
						GyLCommon.gScanvasdrawBitmap(GyLConst.sprites[464], i
								* 8 + 8 + 5, j * 8 + 8 + 5, null);

			for (int i = 0; i < allMap[selectedDay - 1].storeCount; i++)
				GyLCommon.gScanvasdrawBitmap(
						GyLConst.sprites[457 + allMap[selectedDay - 1].stores[i].color],
						allMap[selectedDay - 1].stores[i].x * 8 + 8 + 5,
						allMap[selectedDay - 1].stores[i].y * 8 + 8 + 5, null);

			GyLConst.paintGeneral.reset();
			GyLConst.paintGeneral.setARGB(128, 0, 0, 0);
			GyLConst.paintGeneral.setStyle(Style.FILL);

			GyLConst.paintGeneral.reset();
			GyLConst.paintGeneral.setTypeface(GyLConst.fontFace);
			GyLConst.paintGeneral.setAntiAlias(true);
			GyLConst.paintGeneral.setColor(Color.WHITE);
			GyLConst.paintGeneral.setTextSize(16);
			GyLConst.paintGeneral.setShadowLayer(2, 0, 1, Color.BLACK);
			GyLConst.paintGeneral.setTextAlign(Align.LEFT);
			// The first four characters of terkepNev are dropped; a name shorter than four
			// characters would throw here.
			GyLConst.gScanvas.drawText(allMap[selectedDay - 1].terkepNev
					.toString().substring(4), 13, 25, GyLConst.paintGeneral);
			GyLConst.paintGeneral.setTextAlign(Align.RIGHT);
			GyLConst.gScanvas.drawText(getResString(R.string.target)
					+ allMap[selectedDay - 1].targetScore, 252, 25,
					GyLConst.paintGeneral);
			GyLConst.paintGeneral.setTextAlign(Align.LEFT);
			setDateAgo(mp_lastplayed[selectedDay - 1]);
			GyLConst.gScanvas.drawText(getResString(R.string.last_played)
					+ " " + dayAgo.toString(), 13, 171,
					GyLConst.paintGeneral);

			// Stored only after drawing, so the next call with the same day skips all of this.
			generatedMiniMap = selectedDay - 1;

			GyLCommon.scaleOff(GyLConst.gScanvas);
		}
	}

	/**
	 * Fills the 31 maps from consecutive resource ids starting at R.string.map00.
	 */
	public static void prepareMaps() {
		for (int i = 0; i < 31; i++)
			gameCenter.fillTheStoredMap(
					getResString(R.string.map00 + ((i < 31) ? (i) : (30))), allMap[i]);
	}

	/**
	 * First reconciles statver: version 101, or a failed clear, leads to a rehash, and any other
	 * mismatch clears the "stat" store first. Then every stat is read with 0 as default. A
	 * recomputed or stored hash is compared against a fresh one over the loaded values. On
	 * mismatch the store is cleared and the method runs again on the emptied store.
	 */
	public static void prepareStats() {
		int currentStatVer = ioTutor.getPrefKey(GyLConst.mContext,
				"stat", "statver");
		boolean needRecalc = false;

		if (currentStatVer == 101)
			needRecalc = true;

		if (statVer != currentStatVer) {
			if (!needRecalc) {
				ioTutor.clearAllPrefKey(GyLConst.mContext,
						"stat");

				needRecalc = true;
			}

			ioTutor.setPrefKey(GyLConst.mContext, "stat", "statver",
					statVer);
		}

		pref = GyLConst.mContext
				.getSharedPreferences("stat", 0);

		for (int i = 0; i < 31; i++) {
			mp_scores[i] = pref.getInt("s" + Integer.toString(i), 0);
			mp_highscores[i] = pref.getInt("h" + Integer.toString(i), 0);
			mp_lastplayed[i] = pref.getInt("l" + Integer.toString(i), 0);
			mp_playCounter[i] = pref.getInt("c" + Integer.toString(i), 0);
			mp_gameTime[i] = pref.getInt("t" + Integer.toString(i), 0);
			mp_gameModeCompleted[i] = pref.getInt("m" + Integer.toString(i), 0);
			mp_lastTimeCompleted[i] = pref.getInt("k" + Integer.toString(i), 0);
		}

		for (int j = 0; j < 18; j++)
			mp_achievement[j] = pref.getInt("a" + Integer.toString(j), 0);

		mp_ladaCounter = pref.getInt("lc", 0);
		mp_completeCounter = pref.getInt("cc", 0);
		mp_giveupCounter = pref.getInt("gc", 0);
		mp_androidCompletedCounter = pref.getInt("adc", 0);
		mp_allinCompletedCounter = pref.getInt("aic", 0);
		mp_facebookClick = pref.getInt("fb", 0);
		mp_benchmark = pref.getInt("bm", 0);
		mp_easteregg = pref.getInt("ee", 0);

		hashResult.delete(0, hashResult.length());
		compileStatHash();
		// After a version change the hash is rebuilt from the loaded values and saved, so the
		// check below passes.
		if (needRecalc) {
			hashResult.append(getStatHash());
			saveHash();
		} else
			hashResult.append(pref.getString("hash", ""));

		// hashCalc still holds compileStatHash output at this point, so getStatHash hashes the
		// loaded stats.
		if (!getStatHash().equals(hashResult.toString())) {
			ioTutor.clearAllPrefKey(GyLConst.mContext,
					"stat");
			prepareStats();
		}
	}

	/**
	 * Recomputes the stat text before hashing, because hashCalc may hold share text; any exception
	 * is swallowed and nothing is written.
	 */
	public static void saveHash() {
		try {
			pref = GyLConst.mContext
					.getSharedPreferences("stat", 0);
			SharedPreferences.Editor editor = pref.edit();
			compileStatHash();
			editor.putString("hash", getStatHash());
			editor.commit();
		} catch (Exception e) {
		}
	}

	/**
	 * Builds a comma-separated share text in hashCalc. It holds the five mycode letters, the 31
	 * high scores, the total gameTime divided by 60, achievement flags, per-bit completion counts,
	 * the high-score sum, total stars, counters, a hash, and the frcode letters, with another hash
	 * at the end. It leaves hashCalc holding share text, so later getStatHash callers must run
	 * compileStatHash first.
	 */
	public static void compileShareHash() {
		gameAchievements.refreshAchievementsState();
		int k;

		gameMapSelect.hashCalc.delete(0, gameMapSelect.hashCalc.length());
		gameMapSelect.hashCalc.append(String.valueOf(GyLConst.abc
				.charAt(mycode0))
				+ GyLConst.abc.charAt(mycode1)
				+ GyLConst.abc.charAt(mycode2)
				+ GyLConst.abc.charAt(mycode3)
				+ GyLConst.abc.charAt(mycode4) + ",");

		for (k = 0; k < 31; k++)
			gameMapSelect.hashCalc.append(mp_highscores[k]).append(",");

		int sum = 0;

		for (k = 0; k < 31; k++)
			sum += mp_gameTime[k];

		gameMapSelect.hashCalc.append(sum / 60).append(",");

		gameMapSelect.hashCalc.append(
				(mp_achievement[1] == 0) ? (0) : (1)).append(",");

		sum = 0;

		for (k = 0; k < 31; k++)
			if (mp_gameModeCompleted[k] > 0)
				sum++;

		// When the achievement entry is nonzero the count is reported as 31; otherwise the actual
		// number of days is counted.
		gameMapSelect.hashCalc
				.append((mp_achievement[2] == 0) ? (sum) : (31))
				.append(",");

		sum = 0;

		for (k = 0; k < 31; k++)
			if ((mp_gameModeCompleted[k] & 1) > 0)
				sum++;

		gameMapSelect.hashCalc
				.append((mp_achievement[3] == 0) ? (sum) : (31))
				.append(",");

		sum = 0;

		for (k = 0; k < 31; k++)
			if ((mp_gameModeCompleted[k] & 2) > 0)
				sum++;

		gameMapSelect.hashCalc
				.append((mp_achievement[4] == 0) ? (sum) : (31))
				.append(",");

		sum = 0;

		for (k = 0; k < 31; k++)
			if ((mp_gameModeCompleted[k] & 4) > 0)
				sum++;

		gameMapSelect.hashCalc
				.append((mp_achievement[5] == 0) ? (sum) : (31))
				.append(",");

		sum = 0;

		for (k = 0; k < 31; k++)
			sum += mp_highscores[k];

		gameMapSelect.hashCalc.append(sum).append(",");

		sum = 0;

		for (k = 0; k < 31; k++) {
			if (mp_gameModeCompleted[k] > 0) {
				// Uses the same star thresholds as the calendar. For example, termekDarab 10,
				// targetScore 150 and starRate 3 give dt = (240 - 150) / 3 = 30, so 180, 210 and
				// 240 earn one, two and three stars.
				int dt = ((allMap[k].termekDarab * 12 * 2) - allMap[k].targetScore)
						/ allMap[k].starRate;
				sum += (mp_highscores[k] >= (allMap[k].targetScore + (dt * 3))) ? (3)
						: ((mp_highscores[k] >= (allMap[k].targetScore + (dt * 2))) ? (2)
								: ((mp_highscores[k] >= (allMap[k].targetScore + dt)) ? (1)
										: (0)));
			}
		}

		gameMapSelect.hashCalc.append(sum).append(",");

		gameMapSelect.hashCalc.append(
				(mp_achievement[9] == 0) ? (0) : (1)).append(",");

		gameMapSelect.hashCalc.append(mp_ladaCounter).append(",");
		gameMapSelect.hashCalc.append(mp_completeCounter).append(",");
		gameMapSelect.hashCalc.append(
				(mp_achievement[12] == 0) ? (0) : (1)).append(",");

		gameMapSelect.hashCalc.append(
				(mp_achievement[13] == 0) ? (0) : (1)).append(",");

		gameMapSelect.hashCalc.append(mp_benchmark).append(",");
		gameMapSelect.hashCalc.append(mp_giveupCounter).append(",");
		gameMapSelect.hashCalc.append(mp_androidCompletedCounter)
				.append(",");
		gameMapSelect.hashCalc.append(mp_allinCompletedCounter)
				.append(",");
		// Here getStatHash hashes the share text built so far, not the stats, and the last append
		// hashes the longer text.
		gameMapSelect.hashCalc.append(getStatHash()).append(",");

		gameMapSelect.hashCalc.append(String.valueOf(GyLConst.abc
				.charAt(frcode0))
				+ GyLConst.abc.charAt(frcode1)
				+ GyLConst.abc.charAt(frcode2)
				+ GyLConst.abc.charAt(frcode3)
				+ GyLConst.abc.charAt(frcode4) + ",");

		gameMapSelect.hashCalc.append(getStatHash());
	}

	/**
	 * Writes every stat as name, index, value, for example "s0,<score>,h0,<high>,…", followed by
	 * the totals and statVer. Any change to a stored value or to statVer changes the hash.
	 */
	public static void compileStatHash() {
		hashCalc.delete(0, hashCalc.length());

		for (int i = 0; i < 31; i++)
			hashCalc.append("s").append(i).append(",")
					.append(mp_scores[i]).append(",").append("h")
					.append(i).append(",").append(mp_highscores[i])
					.append(",").append("l").append(i).append(",")
					.append(mp_lastplayed[i]).append(",").append("c")
					.append(i).append(",")
					.append(mp_playCounter[i]).append(",").append("t")
					.append(i).append(",").append(mp_gameTime[i])
					.append(",").append("m").append(i).append(",")
					.append(mp_gameModeCompleted[i]).append(",")
					.append("k").append(i).append(",")
					.append(mp_lastTimeCompleted[i]).append(",");

		for (int j = 0; j < 18; j++)
			hashCalc.append("a").append(j).append(",")
					.append(mp_achievement[j]).append(",");

		hashCalc.append("lc").append(",")
				.append(mp_ladaCounter).append(",").append("cc")
				.append(",").append(mp_completeCounter).append(",")
				.append("gc").append(",").append(mp_giveupCounter)
				.append(",").append("adc").append(",")
				.append(mp_androidCompletedCounter).append(",")
				.append("aic").append(",")
				.append(mp_allinCompletedCounter).append(",")
				.append("fb").append(",").append(mp_facebookClick)
				.append(",").append("bm").append(",")
				.append(mp_benchmark).append(",").append("ee")
				.append(",").append(mp_easteregg).append(",")
				.append("statver").append(",").append(statVer)
				.append(",");
	}

	/**
	 * MD5 over hashCalc, wrapped in two resource strings; whatever hashCalc holds when this is
	 * called is what gets hashed.
	 */
	public static String getStatHash() {
		return mathStuff.md5(getResString(R.string.himnusz)
				+ hashCalc.toString()
				+ getResString(R.string.line_of_himnusz));
	}

	/**
	 * Writes only the totals and achievements, after refreshing achievements, then a hash of all
	 * stats in memory. The per-day keys are not rewritten here.
	 */
	public static void saveBackStats() {
		try {
			pref = GyLConst.mContext
					.getSharedPreferences("stat", 0);
			SharedPreferences.Editor editor = pref.edit();

			editor.putInt("lc", mp_ladaCounter);
			editor.putInt("cc", mp_completeCounter);
			editor.putInt("gc", mp_giveupCounter);
			editor.putInt("adc", mp_androidCompletedCounter);
			editor.putInt("aic", mp_allinCompletedCounter);
			editor.putInt("fb", mp_facebookClick);
			editor.putInt("bm", mp_benchmark);
			editor.putInt("ee", mp_easteregg);

			gameAchievements.refreshAchievementsState();

			for (int j = 0; j < 18; j++)
				editor.putInt("a" + Integer.toString(j), mp_achievement[j]);

			compileStatHash();
			editor.putString("hash", getStatHash());

			editor.commit();
		} catch (Exception e) {
		}
	}

	/**
	 * Records a finished game for selectedDay: it sets the score and high score, stamps today,
	 * increments the play count and adds frame / Constants.FPS to the time. A completed game also
	 * ORs in the bit of the resolved mode and stamps the completion day. The method then writes
	 * all of it with a new hash; any exception leaves preferences unwritten but the arrays already
	 * changed.
	 */
	public static void saveBackStats(int score, int highscore, int frame,
			boolean complete) {
		try {
			pref = GyLConst.mContext
					.getSharedPreferences("stat", 0);
			SharedPreferences.Editor editor = pref.edit();

			int i = selectedDay - 1;

			mp_scores[i] = score;
			mp_highscores[i] = highscore;
			mp_lastplayed[i] = mathStuff.getTodayNum();
			mp_playCounter[i]++;
			mp_gameTime[i] += frame / Constants.FPS;
			mp_gameModeCompleted[i] = (complete) ? (mp_gameModeCompleted[i]
					| hatvany[realGameMode()]) : (mp_gameModeCompleted[i]);
			mp_lastTimeCompleted[i] = (complete) ? (mathStuff
					.getTodayNum()) : (mp_lastTimeCompleted[i]);

			editor.putInt("s" + Integer.toString(i), mp_scores[i]);
			editor.putInt("h" + Integer.toString(i),
					mp_highscores[i]);
			editor.putInt("l" + Integer.toString(i),
					mp_lastplayed[i]);
			editor.putInt("c" + Integer.toString(i),
					mp_playCounter[i]);
			editor.putInt("t" + Integer.toString(i), mp_gameTime[i]);
			editor.putInt("m" + Integer.toString(i),
					mp_gameModeCompleted[i]);
			editor.putInt("k" + Integer.toString(i),
					mp_lastTimeCompleted[i]);

			editor.putInt("lc", mp_ladaCounter);
			editor.putInt("cc", mp_completeCounter);
			editor.putInt("gc", mp_giveupCounter);
			editor.putInt("adc", mp_androidCompletedCounter);
			editor.putInt("aic", mp_allinCompletedCounter);
			editor.putInt("fb", mp_facebookClick);
			editor.putInt("bm", mp_benchmark);
			editor.putInt("ee", mp_easteregg);

			gameAchievements.refreshAchievementsState();

			for (int j = 0; j < 18; j++)
				editor.putInt("a" + Integer.toString(j), mp_achievement[j]);

			compileStatHash();
			editor.putString("hash", getStatHash());

			editor.commit();
		} catch (Exception e) {
		}
	}

	/**
	 * An explicit mode wins. Under gm_DEFAULT, a naptar day becomes HOLIDAY, and days with
	 * selectedDay % 7 equal to 5 or 6 become WEEKEND; otherwise it is NORMAL. For example, day 12
	 * gives 5, which is WEEKEND, and day 13 gives 6, also WEEKEND.
	 */
	public static int realGameMode() {
		return ((gameMode != gm_DEFAULT) ? (gameMode)
				: ((naptar[selectedDay - 1] == 1) ? (gm_HOLIDAY)
						: (((selectedDay % 7) == 5) || ((selectedDay % 7) == 6) ? (gm_WEEKEND)
								: (gm_NORMAL))));
	}

	public static void preparePrefs() {
		pref = GyLConst.mContext.getSharedPreferences("pref", 0);

		// The modulo keeps a stored non-negative value within the three ss_ states.
		soundState = pref.getInt("sm", 0) % 3;
		selectedDay = pref.getInt("lp", 1);
		rayAnimOff = pref.getInt("ra", 0);
		touchSensitive = pref.getInt("ts", 1);
		touchMode = pref.getInt("tm", 1);
		upScale = pref.getInt("us", 1);
		// Upscaling is kept only on screen_W854p.
		upScale = (GyLConst.screenType == GyLConst.screen_W854p) ? (upScale) : (0);

		dragLag = pref.getInt("dl", 0);

		mycode0 = pref.getInt("m0", mathStuff.randomRange(26));
		mycode1 = pref.getInt("m1", mathStuff.randomRange(26));
		mycode2 = pref.getInt("m2", mathStuff.randomRange(26));
		mycode3 = pref.getInt("m3", mathStuff.randomRange(26));
		mycode4 = pref.getInt("m4", mathStuff.randomRange(26));

		// All five zero counts as unset, so fresh random values replace them.
		if ((mycode0 == 0) && (mycode1 == 0) && (mycode2 == 0)
				&& (mycode3 == 0) && (mycode4 == 0)) {
			mycode0 = mathStuff.randomRange(26);
			mycode1 = mathStuff.randomRange(26);
			mycode2 = mathStuff.randomRange(26);
			mycode3 = mathStuff.randomRange(26);
			mycode4 = mathStuff.randomRange(26);
		}

		frcode0 = pref.getInt("f0", 0);
		frcode1 = pref.getInt("f1", 0);
		frcode2 = pref.getInt("f2", 0);
		frcode3 = pref.getInt("f3", 0);
		frcode4 = pref.getInt("f4", 0);

		// duel
		duelRefresh = pref.getInt("dr", 0);
		stringKing.clearStringBuilder(duelData);
		duelData.append(pref.getString("dd", ""));

		// Clamps the stored day to 31. A day above 1 whose previous day has no completion falls
		// back to 1, matching the selection rule in prepareSelectedDay.
		selectedDay = (selectedDay > 31) ? (31) : (selectedDay);
		selectedDay = (selectedDay > 1) ? ((mp_gameModeCompleted[selectedDay - 2] > 0) ? (selectedDay)
				: (1))
				: (selectedDay);

		initedPref = true;
	}

	/**
	 * Stores the current time, or 0 when clear is true, under "tm" in the "lowmem" preferences.
	 */
	public static void saveLowMemMsgWarning(boolean clear) {
		try {
			pref = GyLConst.mContext
					.getSharedPreferences("lowmem", 0);
			SharedPreferences.Editor editor = pref.edit();
			editor.putLong("tm", (clear) ? (0L) : (System
					.currentTimeMillis()));
			editor.commit();
		} catch (Exception e) {
		}
	}

	/**
	 * True only if a warning was stored within the last 60000 ms. The stored time is cleared
	 * afterwards, so a stored warning is reported at most once.
	 */
	public static boolean loadLowMemMsgWarning() {
		boolean msg = false;

		try {
			pref = GyLConst.mContext
					.getSharedPreferences("lowmem", 0);
			msg = (System.currentTimeMillis() - pref.getLong("tm", 0L)) < 60000L;
		} catch (Exception e) {
		}

		saveLowMemMsgWarning(true);

		return msg;
	}

	public static void saveBackPrefs() {
		if (initedPref) {
			try {
				pref = GyLConst.mContext
						.getSharedPreferences("pref", 0);
				SharedPreferences.Editor editor = pref.edit();
				editor.putInt("sm", soundState % 3);
				editor.putInt("lp", selectedDay);
				editor.putInt("ra", rayAnimOff);
				editor.putInt("ts", touchSensitive);
				editor.putInt("tm", touchMode);

				// Applies the same screen-type rule as preparePrefs before saving.
				upScale = (GyLConst.screenType == GyLConst.screen_W854p) ? (upScale) : (0);
				editor.putInt("us", upScale);

				editor.putInt("dl", dragLag);

				editor.putInt("m0", mycode0);
				editor.putInt("m1", mycode1);
				editor.putInt("m2", mycode2);
				editor.putInt("m3", mycode3);
				editor.putInt("m4", mycode4);

				editor.putInt("f0", frcode0);
				editor.putInt("f1", frcode1);
				editor.putInt("f2", frcode2);
				editor.putInt("f3", frcode3);
				editor.putInt("f4", frcode4);

				// duel
				editor.putInt("dr", duelRefresh);
				editor.putString("dd", duelData.toString());
				editor.commit();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * The displayed numbers start at 0 and roll up to the real values. The total sums all high
	 * scores and is capped at 99999, so prepare_score's five digits suffice.
	 */
	private static void initScores() {
		showScore = 0;
		showHighScore = 0;
		showTotal = 0;
		showDuel = 0;

		realScore = mp_scores[0];
		realHighScore = mp_highscores[0];
		realTotal = 0;
		realDuel = 0;

		for (int i = 0; i < 31; i++)
			realTotal += mp_highscores[i];
		realTotal = (realTotal > 99999) ? 99999 : realTotal;
	}

	/**
	 * Walks a 5 by 7 grid of 95-pixel cells. Cells 2 to 32 become days 1 to 31, and the first two
	 * cells stay empty. It then draws the translucent side panel, its border and the labels.
	 */
	private static void prepareCalendar(boolean needBG) {
		graphCare.canvasClear(GyLConst.fScanvas);
		GyLCommon.scaleOn(GyLConst.fScanvas);

		if (needBG)
			GyLCommon.fScanvasdrawBitmap(GyLConst.sprites[8], 0, 0,
					null);

		GyLConst.paintGeneral.reset();
		GyLConst.paintGeneral.setTypeface(GyLConst.fontFace);
		GyLConst.paintGeneral.setAntiAlias(true);

		int dc = 0;
		boolean lastPalyaUnlocked = true;

		for (int i = 0; i < 5; i++)
			for (int j = 0; j < 7; j++) {
				if ((dc > 1) && (dc < 33)) {
					// lastPlayableDay stays the latest day reached while the chain is unbroken. It
					// ends at the first day with no completion, or at 31.
					if (lastPalyaUnlocked)
						lastPlayableDay = dc - 1;

					// dt splits the range from targetScore up to termekDarab * 24 into starRate
					// steps; each step above the target earns one more star, up to three.
					int dt = ((allMap[dc - 2].termekDarab * 12 * 2) - allMap[dc - 2].targetScore)
							/ allMap[dc - 2].starRate;
					drawOneDay(
							dc - 1,
							naptar[dc - 2] == 1,
							(dc % 7),
							(mp_highscores[dc - 2] >= (allMap[dc - 2].targetScore + (dt * 3))) ? (3)
									: ((mp_highscores[dc - 2] >= (allMap[dc - 2].targetScore + (dt * 2))) ? (2)
											: ((mp_highscores[dc - 2] >= (allMap[dc - 2].targetScore + dt)) ? (1)
													: (0))),
							((dc - 1) > 1) && !lastPalyaUnlocked,
							((dc - 1) > 31), j * 95 + 31, i * 95 + 5);

					// The chain stays unbroken only while each day has some completion. Every day
					// after the first uncompleted one draws locked; day 1 never does.
					if (lastPalyaUnlocked)
						lastPalyaUnlocked = (mp_gameModeCompleted[dc - 2] > 0)
								&& ((dc - 1) < 31) ? (true) : (false);
				}

				dc++;
			}

		GyLConst.paintGeneral.reset();
		GyLConst.paintGeneral.setARGB(128, 26, 26, 26);
		GyLConst.paintGeneral.setStyle(Style.FILL);

		// The panel spans the rightmost 156 pixels of sprite 9's width, with a darker strip across
		// its top 50 pixels.
		GyLConst.fScanvas.drawRect(GyLConst.spriteWidth[9] - 156, 0,
				GyLConst.spriteWidth[9], GyLConst.screenSizeY,
				GyLConst.paintGeneral);

		GyLConst.paintGeneral.reset();
		GyLConst.paintGeneral.setARGB(128, 26, 26, 26);
		GyLConst.paintGeneral.setStyle(Style.FILL);
		GyLConst.paintGeneral.setShadowLayer(2, 0, 1,
				Color.argb(128, 26, 26, 26));

		GyLConst.fScanvas.drawRect(GyLConst.spriteWidth[9] - 156, 0,
				GyLConst.spriteWidth[9], 50, GyLConst.paintGeneral);

		GyLConst.paintGeneral.reset();
		GyLConst.paintGeneral.setARGB(255, 26, 26, 26);
		GyLConst.paintGeneral.setStyle(Style.STROKE);
		GyLConst.paintGeneral.setStrokeWidth(1);

		GyLConst.fScanvas.drawLine(GyLConst.spriteWidth[9] - 156, 0,
				GyLConst.spriteWidth[9] - 156, GyLConst.screenSizeY,
				GyLConst.paintGeneral);

		GyLConst.paintGeneral.reset();
		GyLConst.paintGeneral.setTypeface(GyLConst.fontFace);
		GyLConst.paintGeneral.setAntiAlias(true);
		GyLConst.paintGeneral.setARGB(200, 204, 204, 204);
		GyLConst.paintGeneral.setTextSize(14);
		GyLConst.paintGeneral.setTextAlign(Align.LEFT);
		GyLConst.fScanvas.drawText(getResString(R.string.last),
				GyLConst.spriteWidth[9] - 150, 70, GyLConst.paintGeneral);

		GyLConst.fScanvas.drawText(getResString(R.string.hi),
				GyLConst.spriteWidth[9] - 150, 130, GyLConst.paintGeneral);

		GyLConst.fScanvas.drawText(getResString(R.string.duel),
				GyLConst.spriteWidth[9] - 150, 190, GyLConst.paintGeneral);

		GyLConst.fScanvas.drawText(getResString(R.string.game_mode),
				GyLConst.spriteWidth[9] - 150, 250, GyLConst.paintGeneral);

		GyLConst.fScanvas.drawText(getResString(R.string.total),
				GyLConst.spriteWidth[9] - 150,
				GyLConst.screenSizeY - 52, GyLConst.paintGeneral);

		GyLCommon.scaleOff(GyLConst.fScanvas);
	}

	/**
	 * Draws one calendar cell. An unlocked cell gets its tile, day number, weekday name, three
	 * stars, the three completion dots for bits 1, 2 and 4, and in duel mode a trophy when the
	 * duel score beats the high score. A locked cell gets only sprite 423.
	 */
	private static void drawOneDay(int day, boolean holiday, int weekday,
			int stars, boolean locked, boolean premium, int x, int y) {
		int w;

		if (!locked)
			GyLCommon
					.fScanvasdrawBitmap(
							GyLConst.sprites[(holiday) ? (422) : (421)],
							x, y, null);

		// A holiday draws white text. Weekday 0 draws red and weekday 6 blue, where weekday is
		// (day + 1) % 7, and other days draw grey.
		GyLConst.paintGeneral.setColor((holiday) ? (Color.argb(255, 255, 255,
				255)) : ((weekday == 0) ? (Color.argb(255, 191, 0, 0))
				: ((weekday == 6) ? (Color.argb(255, 68, 159, 206)) : (Color
						.argb(255, 77, 77, 77)))));

		GyLConst.paintGeneral.setTextSize(64);
		GyLConst.paintGeneral.setTextAlign(Align.CENTER);
		if (holiday)
			GyLConst.paintGeneral
					.setShadowLayer(2, 0, 1, Color.argb(128, 0, 0, 0));
		else
			GyLConst.paintGeneral.setShadowLayer(2, 0, 1, Color.WHITE);

		if (!locked)
			GyLConst.fScanvas.drawText(Integer.toString(day), x
					+ (GyLConst.spriteWidth[423] / 2), y + 57,
					GyLConst.paintGeneral);

		GyLConst.paintGeneral.setTextSize(14);
		GyLConst.paintGeneral.setTextAlign(Align.LEFT);
		if (holiday)
			GyLConst.paintGeneral.setShadowLayer(1, 0, 1,
					Color.argb(128, 0, 0, 0));
		else
			GyLConst.paintGeneral.setShadowLayer(1, 0, 1, Color.WHITE);

		if (!locked)
			GyLConst.fScanvas.drawText(getResString(R.string.weekday0 + weekday), x + 9, y + 16,
					GyLConst.paintGeneral);

		// Left margin that centres three star sprites across the tile width.
		w = (GyLConst.spriteWidth[423] - (GyLConst.spriteWidth[425] * 3)) / 2;

		if (!locked) {
			for (int i = 0; i < 3; i++)
				GyLCommon
						.fScanvasdrawBitmap(
								GyLConst.sprites[(stars > i) ? (425) : (426)],
								x
										+ w
										+ (GyLConst.spriteWidth[425] * i),
								y
										+ 88
										- GyLConst.spriteHeight[425]
										- 4, null);

			if (premium)
				GyLCommon.fScanvasdrawBitmap(
						GyLConst.sprites[465], x + 10, y + 32, null);

			// Each dot is 467 when its bit is set and 468 when it is not, plus 2 on holiday tiles;
			// the dots sit 14 pixels apart.
			int dotID = ((mp_gameModeCompleted[day - 1] & 1) == 1) ? (0)
					: (1);
			dotID += (holiday) ? (2) : (0);

			GyLCommon.fScanvasdrawBitmap(GyLConst.sprites[dotID + 467], x
					+ 39, y + 6, null);

			dotID = ((mp_gameModeCompleted[day - 1] & 2) == 2) ? (0) : (1);
			dotID += (holiday) ? (2) : (0);

			GyLCommon.fScanvasdrawBitmap(GyLConst.sprites[dotID + 467], x
					+ 39 + 14, y + 6, null);

			dotID = ((mp_gameModeCompleted[day - 1] & 4) == 4) ? (0) : (1);
			dotID += (holiday) ? (2) : (0);

			GyLCommon.fScanvasdrawBitmap(GyLConst.sprites[dotID + 467], x
					+ 39 + 28, y + 6, null);

			if (isDuel)
				if (Integer.parseInt(stringKing.getCommaItem(day)) > mp_highscores[day - 1])
					GyLCommon.fScanvasdrawBitmap(GyLConst.sprites[473],
							x + 3, y +
							33, null);
		}

		if (locked)
			GyLCommon
					.fScanvasdrawBitmap(GyLConst.sprites[423], x + 1, y, null);
	}

	private static String getResString(int resID) {
		return GyLConst.mContext.getString(resID);
	}

	/**
	 * The day number is read as year * 1000 + day of year. Both dates become years since 1970 *
	 * 365 + day, which ignores leap days. A gap of 0 or 1 gives today or yesterday, under 7 gives
	 * days, under 31 gives weeks rounded from /7, under 365 gives months from /30.5, and the rest
	 * gives years from /365.5. The counts use consecutive resource ids from R.string.one. For
	 * example, a remainder of 300 in one year and 5 in the next gives 370 - 300 = 70, which rounds
	 * to 2 months.
	 */
	public static void setDateAgo(int pastDateNum) {
		if (pastDateNum == 0)
			dayAgo.delete(0, dayAgo.length())
					.append(getResString(R.string.never));
		else {
			int pev, pnap, tev, tnap, i, today;

			today = mathStuff.getTodayNum();
			pev = (pastDateNum / 1000) - 1970;
			pnap = pastDateNum % 1000;
			tev = (today / 1000) - 1970;
			tnap = today % 1000;
			i = (pev * 365) + pnap;
			today = (tev * 365) + tnap;

			dayAgo.delete(0, dayAgo.length());

			if ((today - i) == 0)
				dayAgo.append(getResString(R.string.today));
			else if ((today - i) == 1)
				dayAgo.append(getResString(R.string.yesterday));
			else if ((today - i < 7))
				dayAgo.append(getResString(R.string.one + (today - i) - 1)).append(" ")
						.append(getResString(R.string.days))
						.append(" ").append(getResString(R.string.ago));
			else if ((today - i < 31)) {
				int d = Math.round((today - i) / 7.0f);
				dayAgo.append(getResString(R.string.one + d - 1)).append(" ")
						.append((d == 1) ? (getResString(R.string.week))
								: (getResString(R.string.weeks)))
						.append(" ").append(getResString(R.string.ago));
			} else if (today - i < 365) {
				int d = Math.round((today - i) / 30.5f);
				dayAgo.append(getResString(R.string.one + d - 1)).append(" ")
						.append((d == 1) ? (getResString(R.string.month))
								: (getResString(R.string.months)))
						.append(" ").append(getResString(R.string.ago));
			} else {
				int d = Math.round((today - i) / 365.5f);
				dayAgo.append(getResString(R.string.one + d - 1)).append(" ")
						.append((d == 1) ? (getResString(R.string.year))
								: (getResString(R.string.years)))
						.append(" ").append(getResString(R.string.ago));
			}
		}
	}

}
