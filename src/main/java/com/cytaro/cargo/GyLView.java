/*
 * Runs the game's drawing on a SurfaceView. The view registers for its own surface callbacks. When
 * the surface first appears, it does one-time setup: screen size and layout offsets, shared
 * paints, and map-select data. It then starts an inner thread that loops while its run flag is
 * set. Each pass locks the canvas and draws the screen picked by GyLConst.gameScenario,
 * initialising that screen on first use. It then waits out the frame time, posts the canvas and
 * steps that screen's logic through loopCyclon. Screens raise flags for dialogs, toasts, restart
 * and out-of-memory handling, and the thread forwards these through a Handler. Nearly all shared
 * state lives in static fields of GyLConst, GyLCommon and the screen classes, which both the view
 * and the thread read and write.
 */
package com.cytaro.cargo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import syderia.easyLog;
import syderia.mathStuff;

/**
 * View that draws the game.
 *
 * A separate thread draws every frame and updates the animation.
 */
public class GyLView extends SurfaceView implements SurfaceHolder.Callback {

	/**
	 * The thread that actually draws the animation.
	 */
	private GyLThread mthread;

	/**
	 * Constructor.
	 *
	 * @param mainContext
	 *            The context.
	 * @param attrs
	 *            The attributes.
	 */
	public GyLView(Context mainContext, AttributeSet attrs) {

		super(mainContext, attrs);

		Log.i("GyL", "+GyLView");

		// register our interest in hearing about changes to our surface
		SurfaceHolder holder = getHolder();
		// Keeps the display from dimming for as long as this surface is shown.
		holder.setKeepScreenOn(true);
		// From here on surfaceCreated and surfaceDestroyed drive the drawing thread: the first
		// starts it, the second stops it and replaces it.
		holder.addCallback(this);

		// Create the thread that actually runs the animation.
		mthread = new GyLThread(holder, mainContext);

		// These run at construction, before any surface exists, so whatever they prepare is in
		// place before the first surfaceCreated starts the thread.
		GyLCommon.initMedia();
		GyLCommon.initWeb();

		// Lets the view take focus, which the platform requires before it delivers key events to
		// it.
		setFocusable(true);

	}

	/**
	 * Only logs and defers to the default SurfaceView behaviour; no game data is added to the
	 * saved state.
	 */
	@Override
	protected Parcelable onSaveInstanceState() {

		Log.i("GyL", "onSaveInstanceState");
		return super.onSaveInstanceState();

	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {

		Log.i("GyL", "onRestoreInstanceState");

		super.onRestoreInstanceState(state);
	}

	/* - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */
	/**
	 * Callback invoked when the surface dimensions change.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	/**
	 * Callback invoked when the Surface has been created and is ready to be
	 * used.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {

		Log.i("GyL", "surfaceCreated");

		// The flag is set before start() so the loop in run() is entered at once; it is set even
		// when the screen turns out unsupported and the thread never starts.
		mthread.setRunning(true);

		// preConfig reads getWidth() and getHeight(), which are only meaningful once the surface
		// exists. It clears the flag at its very end, so later surface creations skip it and reuse
		// the stored results.
		if (gameMapSelect.needOneTimeInits) {

			preConfig();

		}

		// screenSupported comes from preConfig. On a later surface creation the earlier verdict is
		// reused, because preConfig is not run again.
		if (!GyLConst.screenSupported) {

			// GyLConst.mContext must be the activity: a dialog needs one, and the button listener
			// casts it to startHere.
			AlertDialog.Builder builder = new AlertDialog.Builder(GyLConst.mContext);

			builder.setMessage(GyLConst.mContext.getText(R.string.popup_notsupported) + " " + Integer.toString(GyLConst.screenSizeX) + "x" + Integer.toString(GyLConst.screenSizeY) + "]").setIcon(R.drawable.icon).setTitle(R.string.app_name).setCancelable(true).setPositiveButton(GyLConst.mContext.getText(R.string.popup_ok), new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int whichButton) {

					// The drawing thread never started, so nothing reads killMeNow: close here.
					((startHere) GyLConst.mContext).killMe();

				}
			});

			AlertDialog alert = builder.create();

			alert.show();

		} else {

			// start the animation thread
			GyLCommon.resumeAllSounds();

			// Priority 8 lies between Thread.NORM_PRIORITY (5) and Thread.MAX_PRIORITY (10).
			mthread.setPriority(8);

			try {

				// A Thread can be started only once; surfaceDestroyed leaves a fresh one for a
				// surface created again for this same view.
				mthread.start();

			} catch (Exception e) {

				// Reached when start() fails. One case is IllegalThreadStateException when this
				// thread object has already been started. The activity is then closed through
				// killMe(false).
				Log.i("GyL", "Thread crash");

				// kill me softly
				((startHere) GyLConst.mContext).killMe(false);

			}

		}

	}

	/**
	 * Callback invoked when the Surface has been destroyed and must no longer
	 * be touched. WARNING: after this method returns, the Surface/Canvas must
	 * never be touched again!
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

		Log.i("GyL", "surfaceDestroyed");

		// stop the thread and wait until it has finished
		boolean retry = true;

		// Clearing the flag lets the loop finish its current frame and leave run(). The surface
		// must not be touched after this callback returns, so the join below waits for that.
		mthread.setRunning(false);

		// join is retried until it completes, because an InterruptedException is swallowed rather
		// than ending the wait.
		while (retry) {

			try {

				mthread.join();
				retry = false;

			} catch (InterruptedException e) {
			}

		}

		// The finished thread can't run again: the next surfaceCreated starts this one.
		mthread = new GyLThread(holder, getContext());
	}

	/* - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */
	public GyLThread getThread() {

		// Returns the thread object current at the time of the call. surfaceDestroyed replaces it,
		// so a reference kept across a surface recreation points at a finished thread.
		return mthread;

	}

	/**
	 * Configuring the game when it's being created
	 */
	public void preConfig() {

		// Runs once, from the first surfaceCreated. The surface size read below decides both the
		// layout mode and every layout-dependent value set after it.
		GyLConst.res = GyLConst.mContext.getResources();

		// device independant stuff
		GyLConst.screenSizeX = getWidth();
		GyLConst.screenSizeY = getHeight();

		// The raw size is kept because the large-screen branch and the upscale block below
		// overwrite screenSizeX/Y with the fixed 854x480 or 800x480 layout size.
		GyLConst.origScreenSizeX = GyLConst.screenSizeX;
		GyLConst.origScreenSizeY = GyLConst.screenSizeY;
		GyLConst.screenSupported = true;

		// Only three shapes are accepted: exactly 800x480, exactly 854x480, or at least 854x480 in
		// both directions. For example 1024x600 takes the third branch, while 800x600 matches none
		// and is marked unsupported.
		if (GyLConst.screenSizeX == 800 && GyLConst.screenSizeY == 480) {

			GyLConst.screenType = GyLConst.screen_W800;
			GyLConst.screenScale = 1.0f;
			// The game field is drawn at coordX + 31 + screenOffset, so on the 800-wide layout its
			// sprites land at x + 4 instead of x + 31 on the 854-wide one.
			GyLConst.screenOffset = -27;
			GyLConst.screenCorigX = 1;

		} else if (GyLConst.screenSizeX == 854 && GyLConst.screenSizeY == 480) {

			GyLConst.screenType = GyLConst.screen_W854;
			GyLConst.screenScale = 1.0f;
			GyLConst.screenOffset = 0;
			GyLConst.screenCorigX = 1;

		} else if ((GyLConst.screenSizeX >= 854) && (GyLConst.screenSizeY >= 480)) {

			// Galaxy TAB 

			GyLConst.tabSupportXoff = (GyLConst.origScreenSizeX - 854) / 2;
			// The 854x480 layout is centred on the larger surface. For a 1024x600 surface, Xoff =
			// (1024 - 854) / 2 = 85 and Yoff = (600 - 480) / 2 = 60; integer division drops an odd
			// leftover pixel.
			GyLConst.tabSupportYoff = (GyLConst.origScreenSizeY - 480) / 2;

			// From here the game works in 854x480 coordinates; galaxyTabSupport shifts each frame
			// by the offsets above.
			GyLConst.screenSizeX = 854;
			GyLConst.screenSizeY = 480;

			GyLConst.screenOffset = 0;
			GyLConst.screenType = GyLConst.screen_W854p;
			GyLConst.screenScale = 1.0f;
			GyLConst.screenCorigX = 1;

		} else {

			//surfaceView not on the right size
			GyLConst.screenSupported = false;

		}

		// Set even when the screen is unsupported, since the paint and map setup below still runs
		// in that case.
		GyLConst.screenConfiged = true;

		GyLConst.paintFPS.setColor(Color.WHITE);

		// Trail of the finger path in doDrawGame: white at alpha 192, with round-capped dashes of
		// 1 on and 10 off, so the stroke shows as dots.
		GyLConst.paintPath.setColor(Color.argb(192, 255, 255, 255));
		GyLConst.paintPath.setStyle(Style.STROKE);
		GyLConst.paintPath.setStrokeWidth(6);
		GyLConst.paintPath.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
		GyLConst.paintPath.setStrokeJoin(Join.ROUND);
		GyLConst.paintPath.setStrokeCap(Cap.ROUND);
		GyLConst.paintPath.setStrokeMiter(1);
		GyLConst.paintPath.setAntiAlias(true);
		GyLConst.paintPath.setShadowLayer(1, 0, 1, Color.argb(255, 0, 0, 0));

		// tagGamePaint is indexed by the blob tags of several screens. Entry 0 is null, so tag 0
		// draws opaque. Entries 1 to 15 set alpha to i * 16, so tag 8 gives 128 and tag 15 gives
		// 240. Entries 16 to 18 apply blink colour filters. Any tag used as an index must stay
		// within 0 to 18.
		GyLConst.tagGamePaint[0] = null;

		for (int i = 1; i < 16; i++) {

			GyLConst.tagGamePaint[i] = new Paint();
			GyLConst.tagGamePaint[i].setAlpha(i * 16);

		}

		GyLConst.tagGamePaint[16] = new Paint();
		GyLConst.tagGamePaint[16].setColorFilter(GyLConst.cfBlink00);

		GyLConst.tagGamePaint[17] = new Paint();
		GyLConst.tagGamePaint[17].setColorFilter(GyLConst.cfBlink01);

		GyLConst.tagGamePaint[18] = new Paint();
		GyLConst.tagGamePaint[18].setColorFilter(GyLConst.cfBlink02);

		GyLConst.paintPause.setARGB(128, 0, 0, 0);
		GyLConst.paintPause.setStyle(Style.FILL);

		// Each output red, green and blue value is a weighted sum of the input red, green and
		// blue. The fourth row passes alpha through unchanged.
		ColorMatrix colorMatrix_Sepia = new ColorMatrix(new float[]{0.28314286f, 0.5551429f, 0.11914285f, 0, 0, 0.27057144f, 0.5314286f, 0.113142855f, 0, 0, 0.24857143f, 0.48799998f, 0.10257143f, 0, 0, 0, 0, 0, 1, 0});

		ColorMatrixColorFilter colorFilter_Sepia = new ColorMatrixColorFilter(colorMatrix_Sepia);

		GyLConst.paintSepia.setColorFilter(colorFilter_Sepia);

		GyLConst.paintWhite.setARGB(255, 255, 255, 255);
		GyLConst.paintWhite.setStyle(Style.FILL);

		GyLConst.paintPictureFrame.setColor(Color.argb(255, 255, 247, 239));
		GyLConst.paintPictureFrame.setStyle(Style.STROKE);
		GyLConst.paintPictureFrame.setStrokeWidth(40);
		GyLConst.paintPictureFrame.setStrokeJoin(Join.ROUND);
		GyLConst.paintPictureFrame.setStrokeMiter(1);
		GyLConst.paintPictureFrame.setAntiAlias(true);
		GyLConst.paintPictureFrame.setShadowLayer(4, 1, 2, Color.argb(255, 0, 0, 0));

		GyLConst.paintMapSelect.setColor(Color.BLACK);
		GyLConst.paintMapSelect.setStyle(Style.FILL);

		// Smooths bitmaps drawn with this paint when they are scaled.
		GyLConst.paintBitmapFilter.setFilterBitmap(true);

		// The typeface is used by the game-over caption and the pause text in doDrawGame.
		GyLConst.fontFace = Typeface.createFromAsset(GyLConst.mContext.getAssets(), "nrkis");

		// After the screensize is known init the mapselect stuff which rely on real screen dimensions
		for (int i = 0; i < 31; i++) {

			// The records must exist before prepareStats and preparePrefs run. The game-over
			// caption reads allMap[selectedDay - 1], so selectedDay must stay within 1 to 31.
			gameMapSelect.allMap[i] = new recGameMap();

		}

		// upScale is tested right after these calls, so a value set by them takes effect in the
		// block below.
		gameMapSelect.prepareStats();
		gameMapSelect.preparePrefs();

		// upscaled output: 800x480 layout scaled to the real screen height
		if (gameMapSelect.upScale == 1) {

			GyLConst.screenSizeX = 800;
			GyLConst.screenSizeY = 480;
			GyLConst.screenOffset = -27;
			// Example: with a 1024x600 surface, scale = 600 / 480 = 1.25. The scaled width is
			// 1000, so screenScaleOffset = 512 - 500 = 12 and touchOffsetX = 12 * 1.25 = 15.
			// screenType is left as set above, which is why galaxyTabSupport checks upScale
			// separately.
			GyLConst.screenScale = GyLConst.origScreenSizeY / 480f;
			GyLConst.screenScaleOffset = (GyLConst.origScreenSizeX / 2) - Math.round(GyLConst.screenScale * 800f / 2);
			GyLConst.touchOffsetX = GyLConst.screenScaleOffset * GyLConst.screenScale;
		}

		gameMapSelect.prepareMaps();
		gameFinder.oneTimeInit();

		// Cleared only after every step has finished. If anything above throws, the next
		// surfaceCreated runs preConfig again.
		gameMapSelect.needOneTimeInits = false;

		gameMapSelect.loadLowMemMsgWarning();

	}

	/* - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */
	/**
	 * The thread that runs the animation loop, and the lower level drawing
	 * drawing calls.
	 */
	class GyLThread extends Thread {

		/**
		 * Timstamp when animation last ran.
		 */
		private long lastTickCount = 0;
		
		/**
		 * The canvas that the current frame's draw method targets. Each doDraw method sets it
		 * through galaxyTabSupport before threadCanvasdrawBitmap reads it.
		 */
		private Canvas threadCanvas;
		/**
		 * Run-state of the animation. If false, the thread will exit.
		 */
		private boolean mRun = false;
		
		private long counter = 0;
		private SurfaceHolder mSurfaceHolder;
		/**
		 * Created on whichever thread constructs GyLThread; both construction sites run on the UI
		 * thread, so posted Runnables run there.
		 */
		private Handler handler = new Handler();

		/**
		 * FPS counter
		 */
		private long fpsS0, fpsS1;
		/**
		 * Frames per second rounded to one decimal, computed from the time between posted frames.
		 */
		private float fpsValue;

		/**
		 * Constructor.
		 *
		 * @param surfaceHolder
		 *            Handle to the surface(canvas) manager.
		 * @param context
		 *            The context for our application.
		 */
		public GyLThread(SurfaceHolder surfaceHolder, Context context) {

			// Only the holder is kept; the context argument is not stored.
			mSurfaceHolder = surfaceHolder;

		}

		/**
		 * Set the running state of the thread.
		 *
		 * @param isRunning
		 *            If true the animation continues, if false the thread will
		 *            shutdown.
		 */
		public void setRunning(boolean isRunning) {

			mRun = isRunning;

		}

		/**
		 * Main run command, executes each frame to draw the thread animation.
		 */
		@Override
		public void run() {

			Canvas c;

			//initialize FpsCounter
			fpsS0 = System.currentTimeMillis() - 1000;
			// fpsS0 starts 1000 ms before fpsS1. The first frame therefore computes 10000 / 1000 /
			// 10 = 1.0 instead of dividing by zero.
			fpsS1 = System.currentTimeMillis();

			while (mRun) {

				// calculate FPS
				fpsValue = Math.round(10000f / (fpsS1 - fpsS0)) / 10f;
				// fpsValue comes from the last frame period. For a gap of 33 ms, 10000 / 33 =
				// 303.03 rounds to 303, giving 30.3. fpsS1 moves forward only after a canvas is
				// posted.
				fpsS0 = fpsS1;

				// Reset each pass so the finally block can tell whether lockCanvas produced a
				// canvas to post.
				c = null;

				try {

					// make canvas object ready for drawing
					c = mSurfaceHolder.lockCanvas(null);

					synchronized (mSurfaceHolder) {

						// The frame wait in the finally block measures from the previous post, so
						// time spent drawing counts toward the frame period.
						lastTickCount = fpsS1;

						// Each screen is initialised lazily on its first frame. outOfMemory is
						// checked after that init, so if the flag is set the frame is drawn empty
						// and the finally block winds the loop down.
						switch (GyLConst.gameScenario) {

							case GyLConst.scenarioIntro:

								if (!gameIntro.inited) {

									gameIntro.init();

								}

								if (!GyLCommon.outOfMemory) {

									doDrawIntro(c);

								}

								break;

							case GyLConst.scenarioMenu:

								if (!gameMenu.inited) {

                                    // The menu init comes after a requested collection and a 200
                                    // ms pause, both on this thread while the canvas is still
                                    // locked.
                                    System.gc();

                                    try {

                                        Thread.sleep(200);

                                    } catch (InterruptedException e) {

                                        e.printStackTrace();

                                    }

									gameMenu.init();

								}

								if (!GyLCommon.outOfMemory) {

									doDrawMenu(c);

								}

								break;

							case GyLConst.scenarioGame:

								if (!gameCenter.inited) {

									gameCenter.init();

								}

								if (!GyLCommon.outOfMemory) {

									doDrawGame(c);

								}

								break;

							case GyLConst.scenarioHelp:

								if (!gameHelp.inited) {

									gameHelp.init();

								}

								if (!GyLCommon.outOfMemory) {

									doDrawHelp(c);

								}

								break;

							case GyLConst.scenarioBenchmark:

								if (!gameBenchmark.inited) {

									gameBenchmark.init();

								}

								if (!GyLCommon.outOfMemory) {

									doDrawBenchmark(c);

								}

								break;

							case GyLConst.scenarioAbout:

								if (!gameAbout.inited) {

									gameAbout.init();

								}

								if (!GyLCommon.outOfMemory) {

									doDrawAbout(c);

								}

								break;

							case GyLConst.scenarioMapSelect:

								if (!gameMapSelect.inited) {

									gameMapSelect.init();

								}

								if (!GyLCommon.outOfMemory) {

									doDrawMapSelect(c);

								}

								break;

							case GyLConst.scenarioOptions:

								if (!gameOptions.inited) {

									gameOptions.init();

								}

								if (!GyLCommon.outOfMemory) {

									doDrawOptions(c);

								}

								break;

							case GyLConst.scenarioAchievements:

								if (!gameAchievements.inited) {

									gameAchievements.init();

								}

								if (!GyLCommon.outOfMemory) {

									doDrawAchievements(c);

								}

								break;

							case GyLConst.scenarioDuel:

								if (!gameDuel.inited) {

									gameDuel.init();

								}

								if (!GyLCommon.outOfMemory) {

									doDrawDuel(c);

								}

								break;

							default:
								break;

						} // end switch

						//FPS counter
						counter++;

					} // end synchronized

				} finally {

					// Spins until GyLConst.currentFpsTime ms have passed since the previous post.
					// With a value of 33, frames come no faster than about 30 per second. It sits
					// in finally, so it also runs when drawing throws.
					while ((System.currentTimeMillis() - lastTickCount) < GyLConst.currentFpsTime) {
					}

					if (GyLCommon.outOfMemory) {


						// Ends the loop after this frame; the out-of-memory handling runs on the
						// handler's thread. The undrawn frame is posted to give the surface back.
						mRun = false;
						gameMapSelect.rayAnimOff = 1;
						handler.post(gameMenu.outOfMemory);

						if (c != null) mSurfaceHolder.unlockCanvasAndPost(c);

					} else {

						// Game logic advances only on passes that actually posted a canvas.
						if (c != null) {


							//Set up calculateFps counter
							fpsS1 = System.currentTimeMillis();

							// do this in a finally so that if an exception is thrown
							// during the above, we don't leave the Surface in an
							// inconsistent state

							mSurfaceHolder.unlockCanvasAndPost(c);

							// every run-loop checking for incoming popup messages

							switch (GyLConst.gameScenario) {

								// gameScenario is read again rather than carried over from the
								// draw switch, so if it changed meanwhile, the new screen's logic
								// is stepped.
								case GyLConst.scenarioIntro:

									gameIntro.loopCyclon();

									break;

								case GyLConst.scenarioMenu:

									// Unlike the other screens, the menu's logic is stepped only
									// after its init has run.
									if (gameMenu.inited) {

										gameMenu.loopCyclon();

									}

									// Each pass forwards only one flagged dialog because of the
									// else-if chain; a flag not reached stays set and is handled
									// on a later frame.
									if (gameMenu.showComingSoon) {

										gameMenu.showComingSoon = false;
										handler.post(gameMenu.comingSoon);

									} else if (gameMenu.showAnimTurn) {

										gameMenu.showAnimTurn = false;
										handler.post(gameMenu.animTurnOffOn);

									} else if (gameMenu.showDevMsg) {

										gameMenu.showDevMsg = false;
										handler.post(gameMenu.devMessage);

									}

									break;

								case GyLConst.scenarioGame:

									gameCenter.loopCyclon();

									break;

								case GyLConst.scenarioHelp:

									gameHelp.loopCyclon();

									break;

								case GyLConst.scenarioBenchmark:

									// The benchmark gets fps times ten as an integer, so 30.3
									// becomes 303.
									gameBenchmark.loopCyclon((int) (fpsValue * 10f));

									break;

								case GyLConst.scenarioAbout:

									gameAbout.loopCyclon();

									break;

								case GyLConst.scenarioMapSelect:

									gameMapSelect.loopCyclon();

									// Same one-per-frame order as the menu: the outdated-version
									// message comes before coming-soon.
									if (gameMenu.showOutDatedVersion) {

										gameMenu.showOutDatedVersion = false;
										handler.post(gameMenu.outdatedVersion);

									} else if (gameMenu.showComingSoon) {

										gameMenu.showComingSoon = false;
										handler.post(gameMenu.comingSoon);

									}

									break;

								case GyLConst.scenarioOptions:

									gameOptions.loopCyclon();

									// The flag is cleared before posting so the restart Runnable
									// is queued only once.
									if (gameOptions.needRestart) {

										gameOptions.needRestart = false;
										handler.post(gameOptions.restartNow);

									}

									break;

								case GyLConst.scenarioAchievements:

									gameAchievements.loopCyclon();

									break;

								case GyLConst.scenarioDuel:

									gameDuel.loopCyclon();

									break;

								default:
									break;

							}

							// Clearing before posting keeps the toast from being queued again on
							// the next frame.
							if (GyLCommon.addToast) {

								GyLCommon.addToast = false;
								handler.post(easyLog.toastMsgThread);

							}

							// Set by the menu fade-out, the back key and the dialogs that close the game. It is
							// cleared and the loop stopped before killMe runs on this thread.
							if (GyLCommon.killMeNow) {

								GyLCommon.killMeNow = false;
								mRun = false;

								// kill me softly
								((startHere) GyLConst.mContext).killMe();


							}
						}
					}

				}

			}

		}

		// draw canvas functions here

		private void doDrawIntro(Canvas corig) {

			// Must come first: threadCanvasdrawBitmap draws onto threadCanvas, and
			// galaxyTabSupport may clip and shift the surface canvas before returning it.
			threadCanvas = galaxyTabSupport(corig);

			threadCanvas.drawColor(Color.rgb(0, 0, 0));

			for (int i = 0; i < gameIntro.blobLayers.blobCount; i++) {

				// Blobs are drawn in array order, so later entries cover earlier ones.
				threadCanvasdrawBitmap(GyLConst.sprites[gameIntro.blobLayers.blobID[i]], gameIntro.blobLayers.coordX[i], gameIntro.blobLayers.coordY[i], null);

			}

			// Every draw method ends with this call, paired with galaxyTabSupport; its body is
			// empty.
			galaxyTabSupport_postaction(corig);

		}

		private void doDrawMenu(Canvas corig) {

			threadCanvas = galaxyTabSupport(corig);

			// deadMe fadeout effect
			if (gameMenu.deadMe) {

				threadCanvas.drawColor(Color.BLACK);

				// The counter doubles and gains 0.1 each frame. From 0 it runs 0.1, 0.3, 0.7, 1.5,
				// 3.1, 6.3, 12.7, 25.5, 51.1, 102.3, so on the tenth frame it passes 100 and
				// killMeNow is set. run() acts on that after posting.
				gameMenu.deadMeCounter += gameMenu.deadMeCounter + 0.1f;
				threadCanvas.skew(0, gameMenu.deadMeCounter);

				if (gameMenu.deadMeCounter > 100) GyLCommon.killMeNow = true;

			}

			for (int i = 0; i < gameMenu.blobLayers.blobCount; i++) {

				// Sprite 4 uses paintRay0 and sprite 5 uses paintRay1. Any other blob tagged 1
				// uses paintRay0, and the rest draw with no paint.
				threadCanvasdrawBitmap(GyLConst.sprites[gameMenu.blobLayers.blobID[i]], gameMenu.blobLayers.coordX[i], gameMenu.blobLayers.coordY[i],

				gameMenu.blobLayers.blobID[i] == 4 ? gameMenu.paintRay0 : gameMenu.blobLayers.blobID[i] == 5 ? gameMenu.paintRay1 : gameMenu.blobLayers.tag[i] == 1 ? gameMenu.paintRay0 : null);

			}

			showFps(threadCanvas);
			showRAM(threadCanvas);

			if (!gameMenu.log.equals("")) {

				showLog(threadCanvas, gameMenu.log);

			}

			galaxyTabSupport_postaction(corig);

		}

		private void doDrawHelp(Canvas corig) {

			threadCanvas = galaxyTabSupport(corig);

			for (int i = 0; i < gameHelp.blobLayers.blobCount; i++) {

				// Tag 1 draws with paintFade, tag 2 with textPaint, and any other tag with no
				// paint.
				threadCanvasdrawBitmap(GyLConst.sprites[gameHelp.blobLayers.blobID[i]], gameHelp.blobLayers.coordX[i], gameHelp.blobLayers.coordY[i], gameHelp.blobLayers.tag[i] == 1 ? gameHelp.paintFade : gameHelp.blobLayers.tag[i] == 2 ? gameHelp.textPaint : null);

			}

			showFps(threadCanvas);
			showRAM(threadCanvas);

			galaxyTabSupport_postaction(corig);

		}

		private void doDrawBenchmark(Canvas corig) {

			threadCanvas = galaxyTabSupport(corig);

			// moving sprites are drawn only while the benchmark is running

			if (!gameBenchmark.resultAnim) {

				threadCanvas.drawColor(Color.LTGRAY);

				for (int i = 0; i < gameBenchmark.hdb; i++) {

					// ph % 8 cycles the body frame through 0 to 7. The head frame index is (ph /
					// (10 - sp)) % 8: with sp = 6 it advances every 4 steps, so ph = 13 gives 3.
					// sp must stay below 10, or the divisor becomes zero or negative.
					threadCanvasdrawBitmap(GyLConst.sprites[619 + gameBenchmark.tb[i] * 88 + gameBenchmark.ph[i] % 8],

					gameBenchmark.cx[i], gameBenchmark.cy[i], null);

					threadCanvasdrawBitmap(GyLConst.sprites[627 + gameBenchmark.th[i] * 88 + gameBenchmark.bl[gameBenchmark.bp[i]]],

					gameBenchmark.cx[i] + motionMill.yMoving_head_anim[(gameBenchmark.ph[i] / (10 - gameBenchmark.sp[i])) % 8],
					gameBenchmark.cy[i] + motionMill.xMoving_head_anim[(gameBenchmark.ph[i] / (10 - gameBenchmark.sp[i])) % 8] - 1,

					null

					);

				}

			}

			// The overlay blobs are drawn after the moving sprites, so they stay on top while the
			// benchmark runs.
			for (int i = 0; i < gameBenchmark.blobLayers.blobCount; i++) {

				threadCanvasdrawBitmap(GyLConst.sprites[gameBenchmark.blobLayers.blobID[i]], gameBenchmark.blobLayers.coordX[i], gameBenchmark.blobLayers.coordY[i], null);

			}

			galaxyTabSupport_postaction(corig);

		}

		private void doDrawAbout(Canvas corig) {

			threadCanvas = galaxyTabSupport(corig);

			for (int i = 0; i < gameAbout.blobLayers.blobCount; i++) {

				threadCanvasdrawBitmap(GyLConst.sprites[gameAbout.blobLayers.blobID[i]], gameAbout.blobLayers.coordX[i], gameAbout.blobLayers.coordY[i], null);

			}

			showFps(threadCanvas);
			showRAM(threadCanvas);

			galaxyTabSupport_postaction(corig);

		}

		private void doDrawGame(Canvas corig) {

			int i;
			int centeredGraphics;

			threadCanvas = galaxyTabSupport(corig);

			// During play the board comes from gameCenter's blobs. Once gameOver is set,
			// gameOverAnim drives a frame-by-frame sequence instead.
			if (!gameFinder.gameOver) {

				for (i = 0; i < gameCenter.blobLayers.blobCount; i++) {

					threadCanvasdrawBitmap(GyLConst.sprites[gameCenter.blobLayers.blobID[i]], gameCenter.blobLayers.coordX[i], gameCenter.blobLayers.coordY[i], null);

				}

			} else {
				// game over

				if (gameFinder.gameOverAnim == 0) {

					// Frame 0 of game over draws a sepia background and the day caption into
					// fScanvas and plays fx_camera once.
					threadCanvasdrawBitmap(GyLConst.sprites[gameCenter.blobLayers.blobID[0]], gameCenter.blobLayers.coordX[0], gameCenter.blobLayers.coordY[0], GyLConst.paintSepia);

					// scaleOn and scaleOff come in pairs around drawing on a canvas; every use in
					// this file keeps them matched.
					GyLCommon.scaleOn(GyLConst.fScanvas);

					GyLCommon.fScanvasdrawBitmap(GyLConst.sprites[9], 0, 0, GyLConst.paintSepia);

					GyLConst.paintGeneral.reset();
					GyLConst.paintGeneral.setColor(Color.BLACK);
					GyLConst.paintGeneral.setStyle(Style.FILL);
					GyLConst.fScanvas.drawRect(new RectF(0, 0, 27, GyLConst.screenSizeY), GyLConst.paintGeneral);

					// Covers the strip from spriteWidth[9] - 27 to spriteWidth[9], the mirror of
					// the 27-wide bar on the left. For a width of 854 that is x 827 to 854.
					GyLConst.fScanvas.drawRect(GyLConst.spriteWidth[9] - 31 + 4, 0, GyLConst.spriteWidth[9], GyLConst.screenSizeY, GyLConst.paintGeneral);

					GyLConst.paintGeneral.reset();
					GyLConst.paintGeneral.setTypeface(GyLConst.fontFace);
					GyLConst.paintGeneral.setColor(Color.BLACK);
					GyLConst.paintGeneral.setAntiAlias(true);
					GyLConst.paintGeneral.setTextSize(18);
					GyLConst.paintGeneral.setShadowLayer(1, 0, 1, Color.argb(0xff, 0xff, 0xff, 0xff));
					GyLConst.paintGeneral.setTextAlign(Align.CENTER);

					// The map name loses its first four characters to substring(4), so it must be
					// at least four long. The caption is centred at x 427, half of 854, near the
					// bottom edge.
					GyLConst.fScanvas.drawText(GyLConst.mContext.getString(R.string.daygame) + " " + gameMapSelect.selectedDay + " - " + gameMapSelect.allMap[gameMapSelect.selectedDay - 1].terkepNev.toString().substring(4), 427, 476, GyLConst.paintGeneral);

					GyLCommon.playFX(Constants.fx_camera);

					GyLCommon.scaleOff(GyLConst.fScanvas);

				} else threadCanvasdrawBitmap(GyLConst.sprites[gameCenter.blobLayers.blobID[0]], gameCenter.blobLayers.coordX[0], gameCenter.blobLayers.coordY[0], null);

				// For frames 0 to 14 a white layer is drawn. Its alpha is fadePhases2 * 16, or 255
				// where the entry is 0; an entry of 8 gives 128.
				if (gameFinder.gameOverAnim < 15) {

					GyLConst.paintWhite.setAlpha(GyLConst.fadePhases2[gameFinder.gameOverAnim] == 0 ? 255 : GyLConst.fadePhases2[gameFinder.gameOverAnim] * 16);

					GyLCommon.scaleOn(threadCanvas);

					threadCanvas.drawRect(0, 0, GyLConst.screenSizeX, GyLConst.screenSizeY, GyLConst.paintWhite);

					GyLCommon.scaleOff(threadCanvas);

				} else {

					// The sound plays on frame 16 only. Frame 15 already shows the result sprite
					// but stays silent.
					if (gameFinder.gameOverAnim == 16) {

						GyLCommon.playFX((gameFinder.currentMap.targetScore > gameFinder.getScore()) ? Constants.fx_boo : Constants.fx_clap);

					}

					// Sprite 413 when the score is below the target, 412 otherwise. The same test
					// picks fx_boo or fx_clap at frame 16.
					centeredGraphics = (gameFinder.currentMap.targetScore > gameFinder.getScore()) ? 413 : 412;

					// The source rectangle spans the sprite's size in layout units times
					// screenScale.
					gameCenter.gameoverR0.set(0, 0, Math.round(GyLConst.spriteWidth[centeredGraphics] * GyLConst.screenScale), Math.round(GyLConst.spriteHeight[centeredGraphics] * GyLConst.screenScale));

					// calculate sprite position
					int x1 = gameFinder.gameOverAnim - 15;
					// x1 counts frames from 15 and stops at 10, so zoomSteps and fadePhases3 are
					// read at indices 0 to 10.
					if (x1 > 10) x1 = 10;

					int anim_x0 = GyLConst.screenOffset + 27 + 400 - Math.round(GyLConst.spriteWidth[centeredGraphics] / 2 * GyLConst.zoomSteps[x1]);
					// The sprite is centred on layout point (screenOffset + 427, 240) and raised
					// by 200 - 10 * x1. That is 200 px at x1 = 0 and 100 px from x1 = 10 on; at
					// frame 20, x1 = 5 raises it 150 px.
					int anim_y0 = 240 - Math.round(GyLConst.spriteHeight[centeredGraphics] / 2 * GyLConst.zoomSteps[x1]) - (200 - (x1 * 10));
					int anim_x1 = GyLConst.screenOffset + 27 + 400 + Math.round(GyLConst.spriteWidth[centeredGraphics] / 2 * GyLConst.zoomSteps[x1]);
					int anim_y1 = 240 + Math.round(GyLConst.spriteHeight[centeredGraphics] / 2 * GyLConst.zoomSteps[x1]) - (200 - (x1 * 10));

					// The target rectangle is built in layout units and only then multiplied by
					// screenScale, which is 1.0 except in upscaled output.
					gameCenter.gameoverR1.set(Math.round(anim_x0 * GyLConst.screenScale), Math.round(anim_y0 * GyLConst.screenScale), Math.round(anim_x1 * GyLConst.screenScale), Math.round(anim_y1 * GyLConst.screenScale));

					// fadePhases3 values index tagGamePaint, so they must stay within 0 to 18.
					threadCanvas.drawBitmap(GyLConst.sprites[centeredGraphics], gameCenter.gameoverR0, gameCenter.gameoverR1, GyLConst.tagGamePaint[GyLConst.fadePhases3[x1]]);

				}

			}

			// draw finger path
			if (gameCenter.isPathDrawer && (!gameFinder.gameOver)) {

				GyLCommon.scaleOn(threadCanvas);
				// Offset 2 skips the first two floats. The count pathDrawerCount * 4 - 4 means 5
				// points give 16 floats, that is 4 segments of 4 floats each.
				threadCanvas.drawLines(gameCenter.pathDrawer, 2, (gameCenter.pathDrawerCount * 4 - 4), GyLConst.paintPath);
				GyLCommon.scaleOff(threadCanvas);

			}

			// draw game field layers
			for (int j = 0; j < Constants.layerCount; j++) {

				for (i = 0; i < gameFinder.blobLayers[j].blobCount; i++) {

					// Layers are drawn in index order, so higher layers cover lower ones. The tag
					// picks the fade or blink paint from tagGamePaint.
					threadCanvasdrawBitmap(GyLConst.sprites[gameFinder.blobLayers[j].blobID[i]], gameFinder.blobLayers[j].coordX[i] + 31 + GyLConst.screenOffset, gameFinder.blobLayers[j].coordY[i], GyLConst.tagGamePaint[gameFinder.blobLayers[j].tag[i]]);

				}

			}

			// paused: draw pause dialog
			if (gameFinder.pauseAction) {

				// While pauseAnimCounter is at most 30, the top bar's height and the bottom bar's
				// start (480 minus the same value) move together, mirrored about the middle line
				// at 240.
				if (gameFinder.pauseAnimCounter <= 30) {

					GyLCommon.scaleOn(threadCanvas);

					threadCanvas.drawRect(0, 0, GyLConst.screenSizeX, (int) mathStuff.bounceEaseOut(gameFinder.pauseAnimCounter, 0, 240, 30), GyLConst.paintPause);

					threadCanvas.drawRect(0, (480 - (int) mathStuff.bounceEaseOut(gameFinder.pauseAnimCounter, 0, 240, 30)), GyLConst.screenSizeX, GyLConst.screenSizeY, GyLConst.paintPause);

					GyLCommon.scaleOff(threadCanvas);

				} else {

					// allow to draw infos only if it's not closing
					if (gameFinder.pauseClose && gameFinder.pauseCloseCounter <= 15) {

						GyLCommon.scaleOn(threadCanvas);

						threadCanvas.drawRect(0, 0, GyLConst.screenSizeX, (int) mathStuff.quartEaseInOut(gameFinder.pauseCloseCounter, 240, -240, 15), GyLConst.paintPause);

						threadCanvas.drawRect(0, (480 - (int) mathStuff.quartEaseInOut(gameFinder.pauseCloseCounter, 240, -240, 15)), GyLConst.screenSizeX, GyLConst.screenSizeY, GyLConst.paintPause);

						GyLCommon.scaleOff(threadCanvas);

						if (gameFinder.pauseCloseCounter == 15) {

							gameFinder.pauseAction = false;
							gameFinder.pauseAnimCounter = 0;

							gameCenter.menuInit(false);

						}

					} else {

						GyLCommon.scaleOn(threadCanvas);

						threadCanvas.drawRect(0, 0, GyLConst.screenSizeX, GyLConst.screenSizeY, GyLConst.paintPause);

						// paused: draw text info about the actual game mode
						GyLConst.paintGeneral.reset();
						GyLConst.paintGeneral.setTypeface(GyLConst.fontFace);
						GyLConst.paintGeneral.setColor(Color.WHITE);
						GyLConst.paintGeneral.setAntiAlias(true);
						GyLConst.paintGeneral.setTextSize(18);
						GyLConst.paintGeneral.setShadowLayer(2, 0, 2, Color.argb(255, 0, 0, 0));

						int tmpAlpha = 0;

						// The text fades in after the bars settle: counter 31 gives 0, counter 35
						// gives 64, and from counter 47 on it is capped at 255.
						tmpAlpha = (gameFinder.pauseAnimCounter - 31) * 16;
						if (tmpAlpha < 0) tmpAlpha = 0;
						else if (tmpAlpha > 255) tmpAlpha = 255;

						GyLConst.paintGeneral.setAlpha(tmpAlpha);

						threadCanvas.drawText("Day " + gameMapSelect.selectedDay + " - " + gameFinder.currentMap.terkepNev.toString().substring(4), 70, 18, GyLConst.paintGeneral);

						// Expects two strings per game mode with consecutive ids from mode1_title: mode
						// 2 uses mode1_title + 2 and mode1_title + 3.
						threadCanvas.drawText(GyLConst.mContext.getString(R.string.mode1_title + (gameMapSelect.realGameMode() - 1) * 2), 70, 36, GyLConst.paintGeneral);

						threadCanvas.drawText(GyLConst.mContext.getString(R.string.mode1_title + (gameMapSelect.realGameMode() - 1) * 2 + 1), 70, 54, GyLConst.paintGeneral);

						threadCanvas.drawText(GyLConst.mContext.getString(R.string.mode_target) + " $" + Integer.toString(gameFinder.currentMap.targetScore), 70, 72, GyLConst.paintGeneral);

						// The duel score line is added only in duel games.
						if (gameMapSelect.isDuel) {

							threadCanvas.drawText("Duel: $" + Integer.toString(gameFinder.duelScore), 70, 90, GyLConst.paintGeneral);

						}

						GyLCommon.scaleOff(threadCanvas);

					}

				}

				// paused: draw buttons (after infos)
				for (i = 0; i < gameFinder.pauseLayers.blobCount; i++) {

					// The buttons are drawn after the info text, with the same field offset as the
					// game layers.
					threadCanvasdrawBitmap(GyLConst.sprites[gameFinder.pauseLayers.blobID[i]], gameFinder.pauseLayers.coordX[i] + 31 + GyLConst.screenOffset, gameFinder.pauseLayers.coordY[i], GyLConst.tagGamePaint[gameFinder.pauseLayers.tag[i]]);

				}

			}

			// On the first frames (counter 0 to 15), two black bars are drawn over the whole
			// frame. Their heights come from quartEaseInOut with start 240 and change -240, and
			// the bottom bar mirrors the top at 480 minus that height.
			if (gameCenter.counter <= 15) {

				GyLCommon.scaleOn(threadCanvas);

				threadCanvas.drawRect(0, 0, GyLConst.screenSizeX, (int) mathStuff.quartEaseInOut(gameCenter.counter, 240, -240, 15), GyLConst.paintMapSelect);

				threadCanvas.drawRect(0, (480 - (int) mathStuff.quartEaseInOut(gameCenter.counter, 240, -240, 15)), GyLConst.screenSizeX, GyLConst.screenSizeY, GyLConst.paintMapSelect);

				GyLCommon.scaleOff(threadCanvas);

			}

			showFps(threadCanvas);
			showRAM(threadCanvas);

			if (!gameFinder.log.equals("")) {

				showLog(threadCanvas, gameFinder.log);

			}

			galaxyTabSupport_postaction(corig);

		}

		private void doDrawMapSelect(Canvas corig) {

			threadCanvas = galaxyTabSupport(corig);

			for (int i = 0; i < gameMapSelect.blobLayers.blobCount; i++) {

				// The tag picks the fade or blink paint, so tags must stay within 0 to 18.
				threadCanvasdrawBitmap(GyLConst.sprites[gameMapSelect.blobLayers.blobID[i]], gameMapSelect.blobLayers.coordX[i], gameMapSelect.blobLayers.coordY[i], GyLConst.tagGamePaint[gameMapSelect.blobLayers.tag[i]]);

			}

			showFps(threadCanvas);

			if (!gameMapSelect.log.equals("")) {

				showLog(threadCanvas, gameMapSelect.log);

			}

			galaxyTabSupport_postaction(corig);

		}

		private void doDrawOptions(Canvas corig) {

			threadCanvas = galaxyTabSupport(corig);

			for (int i = 0; i < gameOptions.blobLayers.blobCount; i++) {

				threadCanvasdrawBitmap(GyLConst.sprites[gameOptions.blobLayers.blobID[i]], gameOptions.blobLayers.coordX[i], gameOptions.blobLayers.coordY[i], GyLConst.tagGamePaint[gameOptions.blobLayers.tag[i]]);

			}

			galaxyTabSupport_postaction(corig);

		}

		private void doDrawAchievements(Canvas corig) {

			threadCanvas = galaxyTabSupport(corig);

			for (int i = 0; i < gameAchievements.blobLayers.blobCount; i++) {

				threadCanvasdrawBitmap(GyLConst.sprites[gameAchievements.blobLayers.blobID[i]], gameAchievements.blobLayers.coordX[i], gameAchievements.blobLayers.coordY[i], GyLConst.tagGamePaint[gameAchievements.blobLayers.tag[i]]);

			}

			// white fade in
			if (gameAchievements.counter < 15) {

				// Same white flash as the game-over frames, indexed by this screen's counter for
				// counter 0 to 14.
				GyLConst.paintWhite.setAlpha(GyLConst.fadePhases2[gameAchievements.counter] == 0 ? 255 : GyLConst.fadePhases2[gameAchievements.counter] * 16);

				GyLCommon.scaleOn(threadCanvas);

				threadCanvas.drawRect(0, 0, GyLConst.screenSizeX, GyLConst.screenSizeY, GyLConst.paintWhite);

				GyLCommon.scaleOff(threadCanvas);

			}

			if (!gameAchievements.log.equals("")) {

				showLog(threadCanvas, gameAchievements.log);

			}

			galaxyTabSupport_postaction(corig);

		}

		private void doDrawDuel(Canvas corig) {

			threadCanvas = galaxyTabSupport(corig);

			for (int i = 0; i < gameDuel.blobLayers.blobCount; i++) {

				threadCanvasdrawBitmap(GyLConst.sprites[gameDuel.blobLayers.blobID[i]], gameDuel.blobLayers.coordX[i], gameDuel.blobLayers.coordY[i], null);

			}

			if (gameDuel.counter < 15) {

				// paintGeneral is shared and reset here, so settings left by other draw code don't
				// leak into the black bars.
				GyLConst.paintGeneral.reset();
				GyLConst.paintGeneral.setStyle(Paint.Style.FILL);
				GyLConst.paintGeneral.setColor(Color.BLACK);

				GyLCommon.scaleOn(threadCanvas);

				threadCanvas.drawRect(0, 0, GyLConst.screenSizeX, (int) mathStuff.quartEaseInOut(gameDuel.counter, 240, -240, 15), GyLConst.paintGeneral);

				threadCanvas.drawRect(0, (int) mathStuff.quartEaseInOut(gameDuel.counter, 240, 240, 15), GyLConst.screenSizeX, GyLConst.screenSizeY, GyLConst.paintGeneral);

				GyLCommon.scaleOff(threadCanvas);

			}

			showFps(threadCanvas);
			showRAM(threadCanvas);

			galaxyTabSupport_postaction(corig);

		}

		// additional drawing things: FPS, RAM etc

		private void showFps(Canvas canvas) {

		}

		private void showRAM(Canvas canvas) {

		}

		private void showLog(Canvas canvas, String s) {

		}

		// galaxy tab functions

		private Canvas galaxyTabSupport(Canvas canvas) {

			// Only screen_W854p screens are adjusted; other types draw straight onto the surface canvas.
			if (GyLConst.screenType == GyLConst.screen_W854p) {

				// if not scaled output, then galaxytab hack needed

				if (gameMapSelect.upScale == 0) {

					// clip the area of screen for SurfaceView output
					canvas.clipRect(GyLConst.tabSupportXoff, GyLConst.tabSupportYoff, GyLConst.screenSizeX + GyLConst.tabSupportXoff, GyLConst.screenSizeY + GyLConst.tabSupportYoff);
					// The clip above limits drawing to the 854x480 window, and the translate moves
					// the layout origin to its corner. With offsets 85 and 60 the window covers x
					// 85 to 939 and y 60 to 540.
					canvas.translate(GyLConst.tabSupportXoff, GyLConst.tabSupportYoff);

				} else {

					// In upscaled mode nothing is translated; the clip bounds come from two
					// tabRate entries.
					canvas.clipRect(0, 0, GyLConst.tabRate[3300], GyLConst.tabRate[2980]);

				}

			}

			return canvas;

		}

		private void galaxyTabSupport_postaction(Canvas canvas) {

		}

		// tweaked some draw tasks based on devices and development outputs

		private void threadCanvasdrawBitmap(Bitmap Bitmap, int left, int top, Paint paint) {

			// In upscaled mode both coordinates go through tabRate. The +2500 shift lets
			// coordinates down to -2500 still land on a non-negative index.
			if (gameMapSelect.upScale == 1) {

				// upscaled output: coordinates are looked up in tabRate
				threadCanvas.drawBitmap(Bitmap, GyLConst.tabRate[(2500 + left)], GyLConst.tabRate[(2500 + top)], paint);

			} else {

				threadCanvas.drawBitmap(Bitmap, left, top, paint);

			}

		}

	}

}
