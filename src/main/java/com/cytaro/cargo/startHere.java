package com.cytaro.cargo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import syderia.easyLog;
import syderia.mathStuff;
import syderia.mouseBoss;

/**
 * Játék indítása; felelős mindenért
 * 
 * ===========================================================================
 */
public final class startHere extends Activity implements View.OnTouchListener {

    private static GyLView mGyLView = null;
    private static GyLView.GyLThread mGyLThread = null;
    private static long lastBackPress = 0;

    /**
     * Kommunikáció más szálaktól...
     */
    final public static Handler handler = new Handler();

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i("CargoGame", "onCreate");

        // Hide the window title.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // hide notification bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // theme
        this.setTheme(R.style.Theme_Cargo);

        // Set all needed variables
        GyLConst.mContext = this;
        GyLCommon.killMeNow = false;// flag if closing down the application

        // set default scenario, if null
        if (savedInstanceState == null) {
            Log.i("CargoGame", "uj bundle");
            GyLConst.gameScenario = GyLConst.scenarioIntro;
            gameIntro.inited = false;
            gameMenu.inited = false;
        } else {
            Log.i("CargoGame", "regi bundle");
            // helyreallitas
            if (GyLConst.gScanvas == null) {

                gameMapSelect.saveLowMemMsgWarning(false);

                Intent i = getBaseContext().getPackageManager()
                        .getLaunchIntentForPackage(getBaseContext().getPackageName());
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);

                killMe(false);

                System.exit(0);
                return;
            }
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Log.i("CargoGame", "onSaveInstanceState App");
        // The "scenario" key must match the one read in onRestoreInstanceState.
        outState.putInt("scenario", GyLConst.gameScenario);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        Log.i("CargoGame", "onRestoreInstanceState App");
        GyLConst.gameScenario = savedInstanceState.getInt("scenario");
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onStart() {
        Log.i("CargoGame", "onStart");

        // We need to link the GyLView and the GyLThread together
        // so that the GyLThread can manage the GyLView.
        setContentView(R.layout.main);
        mGyLView = findViewById(R.id.SurfaceView01);

        // Retrieve the thread that the GyLView created
        mGyLThread = mGyLView.getThread();

        // Route the touch events of the GyLView to this activity
        mGyLView.setOnTouchListener(this);

        super.onStart();
    }

    // a multitouch-ot nem kezelem....
    @SuppressWarnings("deprecation")
    public boolean onTouch(View v, MotionEvent event) {

        GyLConst.mousePosX = Math.round(event.getX());
        GyLConst.mousePosY = Math.round(event.getY());

        // scale the real positions
        if (GyLConst.screenType == GyLConst.screen_W854p) {
            // With upScale 0 the touch is only shifted by the offsets. Otherwise the raw position
            // is divided by screenScale, e.g. x 960 at scale 1.5 gives 640.
            if (gameMapSelect.upScale == 0) {
                GyLConst.mousePosX -= GyLConst.tabSupportXoff;
                GyLConst.mousePosY -= GyLConst.tabSupportYoff;
            } else {
                GyLConst.mousePosX = Math.round(event.getX() / GyLConst.screenScale);
                GyLConst.mousePosY = Math.round(event.getY() / GyLConst.screenScale);
            }
        }

        GyLConst.mouseState = event.getAction();

        // mouseTime rises by one per event and is passed to mouseBoss.push with the position and
        // action.
        GyLConst.mouseTime++;// mouse time increment
        mouseBoss.push(GyLConst.mousePosX, GyLConst.mousePosY, GyLConst.mouseState, GyLConst.mouseTime);

        // gépidõs rutin
        // handles direktmouse only in the game scenario
        if (GyLConst.gameScenario == GyLConst.scenarioGame && !gameFinder.gameOver && gameMapSelect.touchMode == 1) {
            gameCenter.direktMouseHandling();
        }

        // allitsuk a scenarioban, hogy az egeresre mennyit varjon a szal
        // kicsit ravertem s igy nem lesz olyan szaggatott mint ezelott...
        if (GyLConst.mouseState == MotionEvent.ACTION_MOVE) {
            try {
                // Delay on each ACTION_MOVE event: sensitivity 1 gives 50 ms, and 6 gives 35.
                // Outside scenarioGame the delay is never below 35. A negative t makes Thread.sleep
                // throw, and the empty catch skips the delay.
                int t = 50 - ((gameMapSelect.touchSensitive - 1) * 3);
                if (GyLConst.gameScenario != GyLConst.scenarioGame && t < 35)
                    t = 35;
                Thread.sleep(t);
            } catch (Exception e) {
            }
        }

        // Consuming every event keeps later MOVE and UP events coming to this listener.
        return true;
    }

    @Override
    protected void onResume() {
        Log.i("CargoGame", "onResume");
        // The view makes a new thread each time its surface goes.
        mGyLThread = mGyLView.getThread();
        mGyLThread.setRunning(true);
        super.onResume();
    }

    @Override
    protected void onRestart() {
        Log.i("CargoGame", "onRestart");
        super.onRestart();
    }

    @Override
    protected void onPause() {
        // save backup score
        gameMapSelect.saveBackPrefs();

        // Turn off the music and stop thread
        GyLCommon.stopAllSounds();
        // The thread stops after the backup prefs are saved. onResume starts it again.
        mGyLThread.setRunning(false);
        super.onPause();
    }

    /**
     * Wrapper for killMe
     */
    public void killMe() {
        killMe(true);
    }

    /**
     * Stops the game thread and kills the process.
     * 
     * @param saveScore
     *            whether the backup prefs are saved first
     */
    public void killMe(boolean saveScore) {
        Log.i("CargoGame", "onKillMe");
        // Exceptions are swallowed so that killProcess is still reached.
        try {

            if (saveScore) {
                gameMapSelect.saveBackPrefs();
            }

            mGyLThread.setRunning(false);
            mGyLThread.interrupt();
        } catch (Exception ex) {
        }
        // Away...
        try {
            // this ejects us clean out of the process
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e2) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = true;
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
            // Back gomb kezelese
            // ellenorzi, hogy mindket gombnyomas kozott 5mp yelt2
            if (!GyLCommon.killMeNow && ((System.currentTimeMillis() - lastBackPress) > 5000)) {
                // figyelmeztet:
                lastBackPress = System.currentTimeMillis();
                // The random offset is added to the goodbye_toast0 id. This relies on consecutive
                // string ids, and on goodbye_toast_num being a number string, or parseInt throws.
                easyLog.toastMsg(GyLConst.mContext,
                        GyLConst.mContext.getString(
                                R.string.goodbye_toast0 +
                                        mathStuff.randomRange(Integer.parseInt(GyLConst.mContext
                                                .getString(R.string.goodbye_toast_num)))));
            } else {
                GyLCommon.killMeNow = true;
            }
            break;
        default:
            ret = false;
            break;
        }
        // get out...
        if (!ret) {
            // Keys other than back go to the default handling.
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    // Usually called after onPause
    @Override
    protected void onStop() {
        Log.i("CargoGame", "onStop");

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Log.i("CargoGame", "onDestroy");

        // "rendes exit"
        killMe();
        super.onDestroy();
    }
}
