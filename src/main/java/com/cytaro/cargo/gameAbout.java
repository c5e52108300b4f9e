/*
 * Runs the about screen: init resets its state, loads the needed graphics, paints two copies of a
 * text panel onto fScanvas, then draws the first frame through loopCyclon. Each later call of
 * loopCyclon rebuilds blobLayers for one frame. For the first 30 frames, two halves bounce in from
 * plus and minus 480 to plus and minus 240. After that, an idle worker with an occasional head
 * bounce answers taps. Once exitMenuAnim is set, a 15-frame slide-out follows, and then the game
 * scenario switches back to the menu. All state lives in static fields shared between these calls.
 */
package com.cytaro.cargo;

import android.graphics.Color;
import android.view.MotionEvent;

import syderia.graphCare;
import syderia.mathStuff;
import syderia.mouseBoss;

public final class gameAbout {
    private static int bounceAnim = 0;
    private static int counter = 0;
    public static boolean exitMenuAnim = false;
    private static int exitMenuAnim_counter = 0;
    /**
     * Vertical head offsets for one bounce: 18 frames rising from 0 to 18 and back to 0.
     */
    private static final int[] headBouncing = {0, 1, 2, 3, 5, 8, 11, 14, 18, 18, 14, 11, 8, 5, 3, 2, 1, 0};
    private static final recHorukk horukkFonok = new recHorukk();
    public static boolean inited = false;
    public static recLayerBlob blobLayers = new recLayerBlob(10);

    public static void init() {
        counter = 0;
        exitMenuAnim = false;
        exitMenuAnim_counter = 0;
        horukkFonok.tipus = 3;
        horukkFonok.waiting = true;
        horukkFonok.productID = -1;
        horukkFonok.do_boring = false;
        horukkFonok.do_winkling = false;
        // Each scenario has its own frame time, so this one is taken from the table.
        GyLConst.currentFpsTime = GyLConst.fpsTimes[GyLConst.gameScenario];
        inited = true;
        GyLCommon.addGraphResIDToLoading(488);
        GyLCommon.addGraphResIDToLoading(491);
        GyLCommon.addGraphResIDToLoading(490);
        GyLCommon.addGraphResIDToLoading(489);
        GyLCommon.addGraphResIDToLoading(gameMapSelect.rayAnimOff == 0 ? 7 : 2);
        GyLCommon.addGraphResIDToLoading(9);
        GyLCommon.addGraphResIDToLoading(516);
        // Because i stays below 88, the condition reduces to i < 44 with i % 11 in {0, 8, 9, 10}.
        // That queues 16 ids; for example, i = 19 gives 19 % 11 = 8, so id 880 is queued.
        for (int i = 0; i < 88; i++) {
            if ((i % 11 == 0 || i % 11 == 8 || i % 11 == 9 || i % 11 == 10) && i % 88 < 44) {
                GyLCommon.addGraphResIDToLoading(i + 861);
            }
        }
        // The sprites must be loaded here, before preparefSCanvas reads their bitmaps and widths.
        GyLCommon.oneStepGraphLoading();
        graphCare.canvasClear(GyLConst.fScanvas, Color.rgb(60, 88, 100));
        GyLCommon.scaleOn(GyLConst.fScanvas);
        // Paints the same panel twice, 480 pixels apart.
        preparefSCanvas(-240);
        preparefSCanvas(240);
        GyLCommon.scaleOff(GyLConst.fScanvas);
        // -1 means no head bounce is running.
        bounceAnim = -1;
        // Draws the first frame straight away, so counter is 1 when the main loop takes over.
        loopCyclon();
    }

    private static void preparefSCanvas(int offsetY) {
        // Each sprite is centred horizontally as (screenSizeX - width) / 2; for a width of 400 on
        // an 800-wide screen, x is 200.
        GyLCommon.fScanvasdrawBitmap(GyLConst.sprites[488], (GyLConst.screenSizeX - GyLConst.spriteWidth[488]) / 2, offsetY + 14, null);
        GyLCommon.fScanvasdrawBitmap(GyLConst.sprites[491], (GyLConst.screenSizeX - GyLConst.spriteWidth[491]) / 2, (offsetY + 125) - 40, null);
        GyLCommon.fScanvasdrawBitmap(GyLConst.sprites[490], (GyLConst.screenSizeX - GyLConst.spriteWidth[490]) / 2, (offsetY + 310) - 40, null);
        GyLCommon.fScanvasdrawBitmap(GyLConst.sprites[489], (GyLConst.screenSizeX - GyLConst.spriteWidth[489]) / 2, offsetY + 432, null);
        // Placed 420 right of sprite 489's centred x. The tap rectangle in loopCyclon uses the
        // same x with y 380, so both must change together.
        GyLCommon.fScanvasdrawBitmap(GyLConst.sprites[516], ((GyLConst.screenSizeX - GyLConst.spriteWidth[489]) / 2) + 420, offsetY + 380, null);
    }

    public static void loopCyclon() {
        // Rebuilt from empty on every frame.
        blobLayers.clear();
        if (counter < 30) {
            blobLayers.add(GyLConst.screenOffset + 0, 0, gameMapSelect.rayAnimOff == 0 ? 7 : 2);
            // Bounces from 480 with a change of -240 over 30 frames, ending at 240, where the idle
            // branch keeps it.
            blobLayers.add(0, (int) mathStuff.bounceEaseOut(counter, 480.0f, -240.0f, 30.0f), 9);
            blobLayers.add(0, (int) mathStuff.bounceEaseOut(counter, -480.0f, 240.0f, 30.0f), 9);
        } else if (exitMenuAnim) {
            blobLayers.add(GyLConst.screenOffset + 0, 0, gameMapSelect.rayAnimOff == 0 ? 7 : 2);
            // Moves from 240 by another 241 over 15 frames, taking the halves off screen.
            blobLayers.add(0, (int) mathStuff.quartEaseInOut(exitMenuAnim_counter, 240.0f, 241.0f, 15.0f), 9);
            blobLayers.add(0, (int) mathStuff.quartEaseInOut(exitMenuAnim_counter, -240.0f, -241.0f, 15.0f), 9);
            exitMenuAnim_counter++;
            if (exitMenuAnim_counter == 15) {
                GyLConst.gameScenario = GyLConst.scenarioMenu;
                gameMenu.inited = false;
                // Returning skips counter++ and leaves the menu to re-initialise itself because
                // inited is now false.
                return;
            }
        } else {
            blobLayers.add(0, 240, 9);
            blobLayers.add(0, -240, 9);
            motionMill.setWorkerAnim(horukkFonok);
            blobLayers.add(36, 383, horukkFonok.anim_body_id);
            int headY = 383 + horukkFonok.anim_head_offsetY;
            int bounceOffset = 0;
            // Reading only valid indices guards headBouncing while no bounce runs (-1).
            if (bounceAnim > -1 && bounceAnim < headBouncing.length) {
                bounceOffset = headBouncing[bounceAnim];
            }
            blobLayers.add(36, headY + bounceOffset, horukkFonok.anim_head_id);
            // A bounce starts only when randomRange(250) returns 0. The offset is read before this
            // increment, so indices 0 to 17 are each shown once.
            if (bounceAnim == -1 && mathStuff.randomRange(250) == 0) {
                bounceAnim = 0;
            } else if (bounceAnim >= 0 && bounceAnim < headBouncing.length) {
                bounceAnim++;
            }
            if (bounceAnim == headBouncing.length) {
                bounceAnim = -1;
            }
            if (mouseBoss.pop() && mouseBoss.Action == MotionEvent.ACTION_DOWN) {
                // The 54 by 54 hit box sits at the worker's drawn position (36, 383).
                if (mathStuff.pointInRect(mouseBoss.X, mouseBoss.Y, 36, 383, 54, 54)) {
                    // Tapping the worker while his head is bouncing triggers the easter egg
                    if (bounceAnim >= 0 && bounceAnim < headBouncing.length) {
                        // The first hit plays fx_targetreach and saves the flag once; later hits play
                        // another sound but still post the action.
                        if (gameMapSelect.mp_easteregg == 0) {
                            GyLCommon.playFX(Constants.fx_targetreach);
                            gameMapSelect.mp_easteregg = 1;
                            gameMapSelect.saveBackStats();
                        } else {
                            GyLCommon.playFX(mathStuff.randomRange(2) + Constants.fx_horukkin);
                        }
                        // The easter-egg action runs on the handler instead of inside this frame.
                        startHere.handler.post(gameMenu.easterEggBackup);
                    } else {
                        GyLCommon.playFX(mathStuff.randomRange(2) + Constants.fx_horukkin);
                    }
                } else if (mathStuff.pointInRect(mouseBoss.X, mouseBoss.Y, ((GyLConst.screenSizeX - GyLConst.spriteWidth[489]) / 2) + 420, 380, GyLConst.spriteWidth[516], GyLConst.spriteHeight[516])) {
                    if (gameMapSelect.mp_facebookClick == 0) {
                        GyLCommon.playFX(Constants.fx_targetreach);
                        gameMapSelect.mp_facebookClick = 1;
                        gameMapSelect.saveBackStats();
                    } else {
                        GyLCommon.playFX();
                    }
                    startHere.handler.post(gameMenu.goFacebook);
                } else {
                    GyLCommon.playFX();
                    // Any tap outside the two hot spots starts the slide-out.
                    exitMenuAnim = true;
                }
            }
        }
        // Once counter reaches 30, the slide-in branch is no longer chosen.
        counter++;
    }
}
