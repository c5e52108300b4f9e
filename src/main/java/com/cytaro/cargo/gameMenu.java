/*
 * Runs the main menu as a per-call state machine driven by a call counter. init queues the menu
 * sprites with the shared graph loader. Once loading has finished, it registers tap areas, draws
 * the version label and starts loopCyclon. Each later call of loopCyclon rebuilds blobLayers:
 * calls 0–30 bounce the logo and entries in, calls 31–55 fade the rays in, raise the volume and
 * slide the bottom labels up, and after that taps are routed through mouseBoss and menuTapper. A
 * fired entry either sets a flag (deadMe, showDevMsg, showAnimTurn) or starts an exit animation
 * that ends by switching GyLConst.gameScenario. All menu state is static and is reset only by
 * init; the public Runnables build the menu's alert dialogs on GyLConst.mContext.
 */
package com.cytaro.cargo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Environment;
import android.view.MotionEvent;

import syderia.easyLog;
import syderia.graphCare;
import syderia.ioTutor;
import syderia.mathStuff;
import syderia.menuTapper;
import syderia.mouseBoss;

final public class gameMenu {
	/**
	 * Counts loopCyclon calls since init and selects the phase: 0–30 drop-in, 31–55 fade-in, and
	 * the steady menu from 56 on.
	 */
	static private int counter = 0;
	static public boolean inited = false;
	static public boolean showComingSoon = false;
	/**
	 * Once set, input is no longer read and every loopCyclon call advances the exit fade until the
	 * scenario switches.
	 */
	static public boolean exitMenuAnim = false;
	static public boolean showAnimTurn = false;
	static public boolean showOutDatedVersion = false;
	static public boolean showDevMsg = false;
	static public recLayerBlob blobLayers = new recLayerBlob();
	/**
	 * Grows by 2 per exit call, indexes alphaRow for paintRay0, and triggers the scenario switch
	 * when it reaches 26.
	 */
	static private int exitMenuAnim_counter = 0;

	/* menu entries: sprite id, x, y */
	private static final int[] menuAreaNew = { 475, 92,
			232, /* ~PLAY~ */
			479, 340, 415, /* sets deadMe */
			477, 81, 374,/* ~ABOUT~ */
			483, 649, 284, /* ~HELP~ */
			485, 526, 358,/* ~ACHIEV~ */
			481, 347, 275,/* ~BENCHMARK~ */
			518, 94, 129,/* ~OPTION~ */
			520, 748, 160,/* ~DEV MSG~ */
	};
	static public Paint paintRay0 = new Paint();
	static public Paint paintRay1 = new Paint();
	static public String log = "";
	/**
	 * Set by entry 479; while true, loopCyclon stops passing taps to menuTapper.
	 */
	static public boolean deadMe = false;
	static public float deadMeCounter = 0f;

	/* popup coming soon */
	static public Runnable comingSoon = new Runnable() {
		// The positive button opens the store link and the negative one only dismisses. While
		// showComingSoon is true, loopCyclon skips the rays and all input, and only init clears it
		// in this file.
		public void run() {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					GyLConst.mContext);
			builder.setMessage(
					GyLConst.mContext.getText(R.string.popup_coming_soon))
					.setIcon(R.drawable.icon)
					.setTitle(R.string.app_name)
					.setCancelable(true)
					.setPositiveButton(
							GyLConst.mContext
									.getText(R.string.popup_teleport_market),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									ioTutor.openWeb(
											GyLConst.mContext,
											GyLConst.mContext
													.getString(R.string.market_url));
								}
							})
					.setNegativeButton(
							GyLConst.mContext.getText(R.string.popup_maybe_later),
							null);
			AlertDialog alert = builder.create();
			alert.show();
		}
	};

	/* popup app version is outdated */
	static public Runnable outdatedVersion = new Runnable() {
		// Same layout as comingSoon: OK opens the store link and No just dismisses.
		public void run() {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					GyLConst.mContext);
			builder.setMessage(
					GyLConst.mContext
							.getText(R.string.popup_outdated_version))
					.setIcon(R.drawable.icon)
					.setTitle(R.string.app_name)
					.setCancelable(true)
					.setPositiveButton(
							GyLConst.mContext.getText(R.string.popup_ok),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									ioTutor.openWeb(
											GyLConst.mContext,
											GyLConst.mContext
													.getString(R.string.market_url));
								}
							})
					.setNegativeButton(
							GyLConst.mContext.getText(R.string.popup_no), null);
			AlertDialog alert = builder.create();
			alert.show();
		}
	};

	/* open facebook profile */
	static public Runnable goFacebook = new Runnable() {
		public void run() {
			ioTutor.openWeb(GyLConst.mContext,
					GyLConst.mContext.getString(R.string.facebook_url));
		}
	};
	/* popup application is out of memory then close by one click */
	static public Runnable outOfMemory = new Runnable() {
		public void run() {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					GyLConst.mContext);
			builder.setMessage(
					GyLConst.mContext.getText(R.string.popup_out_of_memory))
					.setIcon(R.drawable.icon)
					.setTitle(R.string.app_name)
					.setCancelable(true)
					.setPositiveButton(
							GyLConst.mContext.getText(R.string.popup_ok),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									// The drawing thread has stopped itself, so nothing reads
									// killMeNow: close here. Dismissing with back leaves it open.
									((startHere) GyLConst.mContext).killMe();
								}
							});
			AlertDialog alert = builder.create();
			alert.show();
		}
	};

	/* popup toggling the ray animation, then close */
	public static Runnable animTurnOffOn = new Runnable() {
		public void run() {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					GyLConst.mContext);
			builder.setMessage(
					(gameMapSelect.rayAnimOff == 0) ? GyLConst.mContext
							.getText(R.string.popup_turn_off_anim)
							: GyLConst.mContext
									.getText(R.string.popup_turn_on_anim))
					.setIcon(R.drawable.icon)
					.setTitle(R.string.app_name)
					.setCancelable(true)
					.setPositiveButton(
							GyLConst.mContext.getText(R.string.popup_ok),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									// Flips 0 and 1, so 0 becomes 1 and turns the rays off.
									// Turning them back on needs sprites 3–5, which init queues
									// only while rayAnimOff is 0.
									gameMapSelect.rayAnimOff = 1 - gameMapSelect.rayAnimOff;
									GyLCommon.killMeNow = true;
								}
							})
					.setNegativeButton(
							GyLConst.mContext.getText(R.string.popup_no), null);
			AlertDialog alert = builder.create();
			alert.show();
		}
	};

	/* hidden backup / restore menu */
	static public Runnable easterEggBackup = new Runnable() {
		public void run() {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					GyLConst.mContext);
			builder.setMessage(GyLConst.mContext.getText(R.string.backup_msg))
					.setIcon(R.drawable.icon)
					.setTitle(R.string.hidden_backup)
					.setCancelable(true)
					.setPositiveButton(
							GyLConst.mContext.getText(R.string.backup),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									// makeBackup only reports success or failure. The path in the
									// toast is built here from the external storage root plus
									// "/cargohd.sav".
									if (GyLCommon.makeBackup()) {
										easyLog.toastMsg(
												GyLConst.mContext,
												GyLConst.mContext
														.getString(R.string.backup_created)
														+ " "
														+ Environment
																.getExternalStorageDirectory()
																.toString()
																.concat("/cargohd.sav"));
									} else {
										easyLog.toastMsg(
												GyLConst.mContext,
												GyLConst.mContext
														.getString(R.string.backup_failed));
									}
								}
							})
					.setNeutralButton(
							GyLConst.mContext.getText(R.string.restore),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									// doRestore returns a string resource id, so the toast shows
									// whichever result message the restore picked.
									easyLog.toastMsg(
											GyLConst.mContext,
											GyLConst.mContext
													.getString(GyLCommon
															.doRestore()));
								}
							})
					.setNegativeButton(
							GyLConst.mContext.getText(R.string.not_now), null);
			AlertDialog alert = builder.create();
			alert.show();
		}
	};

	/* popup with a message from the developers */
	public static Runnable devMessage = new Runnable() {
		public void run() {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					GyLConst.mContext);
			// The body text is an inline literal, not a string resource, so it is not localised
			// like the other dialogs.
			builder.setMessage("If you like Cargo! HD, you\u2019ll absolutely love our new game.\n"
							+ "Try out Pyxidis and please support us by giving a few stars and leaving a review!")
					.setIcon(R.drawable.icon)
					.setTitle(R.string.msg_in_bottle)
					.setCancelable(true)
					.setPositiveButton(
							GyLConst.mContext
									.getText(R.string.popup_teleport_market),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									ioTutor.openWeb(
											GyLConst.mContext,
											GyLConst.mContext
													.getString(R.string.com_cytaro_pyxidis));
								}
							})
					.setNegativeButton(
							GyLConst.mContext.getText(R.string.popup_maybe_later),
							null);
			AlertDialog alert = builder.create();
			alert.show();
		}
	};

	/**
	 * Resets the flags on every call, then queues sprites. The rest runs only on the call where
	 * oneStepGraphLoading returns false, so until loading ends, init returns with inited still
	 * false.
	 */
	public static void init() {
		counter = 0;
		showComingSoon = false;
		showAnimTurn = false;
		exitMenuAnim = false;
		showOutDatedVersion = false;
		showDevMsg = false;
		exitMenuAnim_counter = 0;
		/* add sprites to loader */
		GyLCommon.addGraphResIDToLoading(2);
		// Ray sprites 3, 4 and 5 are queued only when rays are on, matching loopCyclon, which adds
		// those layers only in that case.
		if (gameMapSelect.rayAnimOff == 0) {
			/* ray animation sprites */
			GyLCommon.addGraphResIDToLoading(4);
			GyLCommon.addGraphResIDToLoading(5);
			GyLCommon.addGraphResIDToLoading(3);
		}
		GyLCommon.addGraphResIDToLoading(6);
		GyLCommon.addGraphResIDToLoading(475);
		GyLCommon.addGraphResIDToLoading(479);
		GyLCommon.addGraphResIDToLoading(477);
		GyLCommon.addGraphResIDToLoading(483);
		GyLCommon.addGraphResIDToLoading(485);
		GyLCommon.addGraphResIDToLoading(481);
		GyLCommon.addGraphResIDToLoading(518);
		GyLCommon.addGraphResIDToLoading(520);
		/* hover variants of the menu buttons */
		GyLCommon.addGraphResIDToLoading(476);
		GyLCommon.addGraphResIDToLoading(480);
		GyLCommon
				.addGraphResIDToLoading(478);
		GyLCommon
				.addGraphResIDToLoading(484);
		GyLCommon.addGraphResIDToLoading(486);
		GyLCommon.addGraphResIDToLoading(482);
		GyLCommon.addGraphResIDToLoading(519);
		GyLCommon.addGraphResIDToLoading(521);
		GyLCommon.addGraphResIDToLoading(487);
		GyLCommon.addGraphResIDToLoading(517);
		/* sound state icons */
		for (int i = 0; i < 3; i++) {
			// Icons 418–420, one per sound state; loopCyclon draws 418 + soundState.
			GyLCommon.addGraphResIDToLoading(418 + i);
		}
		/* version label canvas */
		GyLCommon.addGraphResIDToLoading(114, true);
		/* continue */
		if (!GyLCommon.oneStepGraphLoading()) {
			/* set fps */
			GyLConst.currentFpsTime = GyLConst.fpsTimes[GyLConst.gameScenario];
			/* clearing fx streams */
			for (int i = 0; i < 10; i++) {
				// All ten fx stream slots and the stream counter start from zero each time the
				// menu finishes loading.
				GyLCommon.fxStreams[i] = 0;
			}
			GyLCommon.fxStreamCounter = 0;
			/* end */
			inited = true;
			deadMe = false;
			paintRay0.setDither(false);
			paintRay0.setAntiAlias(true);
			paintRay1.setDither(false);
			paintRay1.setAntiAlias(true);
			/* menu tapper */
			mouseBoss.init();
			menuTapper.init();
			// menuAreaNew holds 8 triples, so i runs 0–7. The tap area's x gains screenOffset only
			// when upScale is 1, and its size is taken from the entry's sprite.
			for (int i = 0; i < menuAreaNew.length / 3; i++) {
				int menuId = menuAreaNew[i * 3];
				int menuX = menuAreaNew[i * 3 + 1]
						+ ((gameMapSelect.upScale == 1) ? GyLConst.screenOffset
								: 0);
				int menuY = menuAreaNew[i * 3 + 2];
				int width = GyLConst.spriteWidth[menuAreaNew[i * 3]];
				int height = GyLConst.spriteHeight[menuAreaNew[i * 3]];
				menuTapper.add(menuId, menuX, menuY, width, height);
			}
			// Tap area for the ray toggle (487): 8 pixels right of the centred logo (sprite 6) at
			// y 10, the spot where loopCyclon draws it.
			menuTapper.add(
					487,
					((GyLConst.screenSizeX - GyLConst.spriteWidth[6]) / 2)
							+ GyLConst.spriteWidth[6] + 8,
					10, GyLConst.spriteWidth[487],
					GyLConst.spriteHeight[487]);
			// Must run after loading, because it draws into sScanvas[0], the canvas over sprite
			// 114 queued above.
			prepare_version();
			loopCyclon();
		}
	}

	/* draws the app version into the version label canvas */
	private static void prepare_version() {
		// The version text is drawn twice, black at baseline 14 and then translucent white at 13,
		// which gives a one-pixel shadow. scaleOn and scaleOff bracket both draws.
		graphCare.canvasClear(GyLConst.sScanvas[0]);
		GyLConst.paintGeneral.reset();
		GyLConst.paintGeneral.setTypeface(GyLConst.fontFace);
		GyLConst.paintGeneral.setAntiAlias(true);
		GyLConst.paintGeneral.setTextSize(16f);
		GyLCommon.scaleOn(GyLConst.sScanvas[0]);
		GyLConst.paintGeneral.setARGB(255, 0, 0, 0);
		GyLConst.sScanvas[0]
				.drawText(GyLConst.mContext.getString(R.string.app_version),
						1f, 14f, GyLConst.paintGeneral);
		GyLConst.paintGeneral.setARGB(220, 255, 255, 255);
		GyLConst.sScanvas[0]
				.drawText(GyLConst.mContext.getString(R.string.app_version),
						1f, 13f, GyLConst.paintGeneral);
		GyLCommon.scaleOff(GyLConst.sScanvas[0]);
	}

	/**
	 * Rebuilds blobLayers from scratch on every call and ends by advancing counter by one. The
	 * background, sprite 2, is always the first layer.
	 */
	public static void loopCyclon() {
		blobLayers.clear();
		blobLayers.add(0 + GyLConst.screenOffset, 0, 2);
		// After call 30 the drop-in is over: input is live and entries are drawn at their final
		// positions.
		if (counter > 30) {
			if (!exitMenuAnim && !showComingSoon) {
				/* rays */
				if (gameMapSelect.rayAnimOff == 0) {
					blobLayers.add(0 + GyLConst.screenOffset, 0,
							4);
				}
				if (gameMapSelect.rayAnimOff == 0) {
					blobLayers.add(0 + GyLConst.screenOffset, 0,
							5);
				}
				/* preform menu */
				if (mouseBoss.pop() && (deadMe == false)) {
					// ACTION_DOWN maps to m_down, ACTION_UP to m_up, and anything else to m_move.
					menuTapper
							.updateMouse(
									mouseBoss.X,
									mouseBoss.Y,
									(mouseBoss.Action == MotionEvent.ACTION_DOWN) ? menuTapper.m_down
											: ((mouseBoss.Action == MotionEvent.ACTION_UP) ? menuTapper.m_up
													: menuTapper.m_move));
					if (mouseBoss.Action == MotionEvent.ACTION_DOWN) {
						// The sound icon hit area is at (4,4), sized like sprite 418, and is
						// tested only on ACTION_DOWN.
						if (mathStuff.pointInRect(
								mouseBoss.X,
								mouseBoss.Y,
								4,
								4,
								GyLConst.spriteWidth[418],
								GyLConst.spriteHeight[418])) {
							GyLCommon.updateSoundState(true);
						}
					}
					// A fired id keeps being reported until fireHandled. The three flag-setting
					// entries clear it at once, while the others keep it so the exit block below
					// can pick the next scenario from it.
					if (menuTapper.getFiredMenu() > -1) {
						GyLCommon.playFX();
						if (menuTapper.getFiredMenu() == 479) {
							menuTapper.fireHandled();
							deadMe = true;
							deadMeCounter = 0f;
						} else if (menuTapper.getFiredMenu() == 520) {
							showDevMsg = true;
							menuTapper.fireHandled();
						} else if (menuTapper.getFiredMenu() == 487) {
							showAnimTurn = true;
							menuTapper.fireHandled();
						} else {
							exitMenuAnim = true;
						}
					}
				}
			}
			if (gameMapSelect.rayAnimOff == 0) {
				blobLayers.add(0 + GyLConst.screenOffset, 0,
						3);
			}
			// From here on, the fourth argument is 1 while the exit animation runs and 0
			// otherwise, for the logo, icons, labels and entries.
			blobLayers.add(
					(GyLConst.screenSizeX - GyLConst.spriteWidth[6]) / 2,
					0, 6, (exitMenuAnim) ? 1 : 0);
			// The bottom labels and the two icons join the steady layout at call 56, when their
			// slide-in in the fade-in branch has just ended.
			if (counter >= 56) {
				/* animation toggle */
				blobLayers
						.add(((GyLConst.screenSizeX - GyLConst.spriteWidth[6]) / 2)
								+ GyLConst.spriteWidth[6]
								+ 8, 10, 487, (exitMenuAnim) ? 1
								: 0);
				/* sound status icon */
				blobLayers.add(
						4,
						4,
						418 + gameMapSelect.soundState,
						(exitMenuAnim) ? 1 : 0);
				blobLayers
						.add(GyLConst.screenSizeX
								- GyLConst.spriteWidth[517],
								GyLConst.screenSizeY - 17,
								517, (exitMenuAnim) ? 1
										: 0);
				/* version text label */
				blobLayers.add(1, GyLConst.screenSizeY - 17, 114,
						(exitMenuAnim) ? 1 : 0);
			}
			/* menu */
			for (int i = 0; i < menuAreaNew.length / 3; i++) {
				// A hovered entry is drawn with sprite id + 1, for example PLAY 475 is shown as
				// 476.
				blobLayers.add(
						menuAreaNew[i * 3 + 1] + GyLConst.screenOffset,
						menuAreaNew[i * 3 + 2],
						(menuTapper.getHover(menuAreaNew[i * 3])) ? menuAreaNew[i * 3] + 1
								: menuAreaNew[i * 3], (exitMenuAnim) ? 1 : 0);
			}
			if (exitMenuAnim) {
				// Benchmark (481) lowers the media volume on each call of its exit animation.
				if (menuTapper.getFiredMenu() == 481) {
					GyLCommon.decMediaVolume();/* dec sound */
				}
				exitMenuAnim_counter += 2;
				paintRay0.setAlpha(GyLConst.alphaRow[exitMenuAnim_counter]);
				// Reached on the 13th exit call (2, 4, …, 26), counting the call that set
				// exitMenuAnim. Map select also gets fromMenu true and asapRestart false.
				if (exitMenuAnim_counter >= 26) {
					switch (menuTapper.getFiredMenu()) {
					case 475:
						gameMapSelect.fromMenu = true;
						gameMapSelect.asapRestart = false;
						GyLConst.gameScenario = GyLConst.scenarioMapSelect;
						gameMapSelect.inited = false;
						break;
					case 477:
						GyLConst.gameScenario = GyLConst.scenarioAbout;
						gameAbout.inited = false;
						break;
					case 481:
						GyLConst.gameScenario = GyLConst.scenarioBenchmark;
						gameBenchmark.inited = false;
						break;
					case 483:
						GyLConst.gameScenario = GyLConst.scenarioHelp;
						gameHelp.inited = false;
						break;
					case 485:
						GyLConst.gameScenario = GyLConst.scenarioAchievements;
						gameAchievements.inited = false;
						break;
					case 518:
						GyLConst.gameScenario = GyLConst.scenarioOptions;
						gameOptions.inited = false;
						break;
					default:
						break;
					}
					menuTapper.fireHandled();
				}
			}
		} else {
			// Calls 0–30: the logo and entries fall into place and no input is read.
			if (gameMapSelect.rayAnimOff == 0) {
				blobLayers.add(GyLConst.screenOffset + 0, 0,
						3);
			}
			// The easing starts at −height and changes by height over 30 steps. With the usual
			// (time, start, change, duration) order, the logo drops from just above the top edge
			// to y 0 by call 30.
			blobLayers
					.add(((GyLConst.screenSizeX - GyLConst.spriteWidth[6]) / 2),
							(int) mathStuff.bounceEaseOut(counter,
									-GyLConst.spriteHeight[6],
									GyLConst.spriteHeight[6], 30f),
							6);
			// Each entry starts at −height and changes by height + y, so it lands on its menu y;
			// PLAY, for example, ends at y 232.
			for (int i = 0; i < menuAreaNew.length / 3; i++) {
				blobLayers
						.add(menuAreaNew[i * 3 + 1] + GyLConst.screenOffset,
								(int) mathStuff.bounceEaseOut(
										counter,
										-GyLConst.spriteHeight[menuAreaNew[i * 3]],
										GyLConst.spriteHeight[menuAreaNew[i * 3]]
												+ menuAreaNew[i * 3 + 2], 30f),
								menuAreaNew[i * 3]);
			}
		}
		if (!exitMenuAnim) {
			// Calls 31–55: paintRay0 alpha climbs alphaRow from index 25 at call 31 to 49 at call
			// 55, and the volume rises on each call.
			if ((counter > 30) && (counter < 56)) {
				paintRay0.setAlpha(GyLConst.alphaRow[counter - 6]);
				paintRay1.setAlpha(0);
				GyLCommon.incMediaVolume();/* inc sound */
				blobLayers
						.add(((GyLConst.screenSizeX - GyLConst.spriteWidth[6]) / 2)
								+ GyLConst.spriteWidth[6]
								+ 8, 10, 487, 1);
				// The offset 55 − counter slides the labels up: at call 31 they sit 24 pixels low,
				// and at call 55 they reach screenSizeY − 17, the position used from call 56.
				blobLayers.add(GyLConst.screenSizeX
						- GyLConst.spriteWidth[517],
						GyLConst.screenSizeY - 17 + 55 - counter,
						517);
				blobLayers.add(1, GyLConst.screenSizeY - 17 + 55 - counter, 114);
				blobLayers.add(4, 4, 418
						+ gameMapSelect.soundState, 1);
			} else {
				// Outside the fade-in, the ray alphas cycle and modulo 50 keeps each index in
				// 0–49. The second pair overrides the first, so at call 60 paintRay0 uses 180 % 50
				// = 30 and paintRay1 uses (300 + 25) % 50 = 25.
				paintRay0.setAlpha(GyLConst.alphaRow[(counter * 2) % 50]);
				paintRay1.setAlpha(GyLConst.alphaRow[((counter * 3) + 25) % 50]);
				paintRay0.setAlpha(GyLConst.alphaRow[(counter * 3) % 50]);
				paintRay1.setAlpha(GyLConst.alphaRow[((counter * 5) + 25) % 50]);
			}
		}
		// counter keeps growing after call 56, and this drives the ray alpha cycle.
		counter++;
	}
}
