/*
 * Drives two kinds of per-tick animation. setWorkerAnim reads a recHorukk's type, direction,
 * speed, waiting flag and carried product. It writes back body, head and hand sprite ids plus head
 * and carried-product offsets, and advances the record's random blink and idle-stamp timers.
 * Short-lived effects live in a pool of 100 slots held in parallel static arrays. animBlob_add
 * claims the lowest free slot, each animBlob_prepare call advances every live slot by one frame
 * through gameFinder.setBlobAnim and frees it at the end of its type's run, and animBlob_init
 * clears all slots and the ten score canvases.
 */
package com.cytaro.cargo;

import android.graphics.Color;
import android.graphics.PorterDuff;

import syderia.mathStuff;

public final class motionMill {

    /**
     * Blob type codes stored in animBlobType; the switch in animBlob_prepare fixes each type's
     * sprites, sound and frame count.
     */
    public static final int abType_crateScore = 0;
    public static final int abType_crateScoreStar = 1;
    public static final int abType_speakHaho = 2;
    public static final int abType_storeReady = 3;
    public static final int abType_storeConflict = 4;
    public static final int abType_crateClose = 5;
    public static final int abType_crateFailed = 6;
    public static final int abType_crateAlert = 7;
    public static final int abType_tutorialWH = 8;
    public static final int abType_tutorialBelt = 9;
    public static final int abType_welcomeMode = 10;

    // anim handling
    private static int animBlobSize = 100;
    /**
     * Parallel arrays indexed by the slot id that animBlob_add returns; a slot counts as in use
     * only while its animBlobLive entry is true.
     */
    private static int[] animBlobX = new int[animBlobSize];
    private static int[] animBlobY = new int[animBlobSize];
    private static int[] animBlobType = new int[animBlobSize];
    private static int[] animBlobParam = new int[animBlobSize];
    private static int[] animBlobCounter = new int[animBlobSize];
    private static boolean[] animBlobLive = new boolean[animBlobSize];
    /**
     * One flag per GyLConst.tScanvas slot 0..9; a crateScore blob holds its canvas from
     * animBlob_add until its 57th frame.
     */
    private static boolean[] animBlob_scorecanvas = new boolean[10];

    /**
     * Head Y offset for stamp frames 1..4, read as [anim_stamp_counter - 1].
     */
    private static final int[] boring_head_anim = {1, 2, 2, 0};
    /**
     * Both packing tables have 25 entries, so the single anim_loading % 25 index serves X and Y
     * together.
     */
    private static final int[] packing_head_animX = {
            1, 2, 4, 4, 4, 4, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, -1, -2, -4, -4, -4, -4, -2, -1, 0};
    private static final int[] packing_head_animY = {
            0, 0, 0, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 0, 0, 0, 0};
    // body direction row, indexed by (dirY + 1) * 3 + (dirX + 1)
    private static final int[] body_matrix = {
            3, 1, 2, 3, 0, 2, 3, 0, 2};
    /**
     * Eight-step cycles indexed by the walking frame; setWorkerAnim puts xMoving_head_anim into
     * anim_head_offsetY and yMoving_head_anim into anim_head_offsetX, while the prod tables sway
     * the carried product.
     */
    public static final int[] xMoving_head_anim = {0, 1, 3, 1, -1, 1, 3, 1};
    public static final int[] yMoving_head_anim = {0, -1, -3, -1, 0, 1, 3, 1};
    public static final int[] xMoving_prod_anim = {0, 1, 1, 1, 0, -1, -1, -1};
    public static final int[] yMoving_prod_anim = {0, -1, -1, -1, 0, 1, 1, 1};

    /**
     * Every timer moves by one per call, so this must run once per displayed frame for each
     * record; four cases, keyed on waiting and on productID being -1, pick the sprite rows.
     */
    public static void setWorkerAnim(recHorukk hrec) {
        int mid = 0;
        int base_body = 0;
        int base_head = 0;

        hrec.anim_head_offsetX = 0;
        hrec.anim_head_offsetY = 0;

        // basic anim ids
        base_body = hrec.tipus * 88 + 597;
        base_head = hrec.tipus * 88 + 597 + 8;

        // middle matrix
        mid = (hrec.dirY + 1) * 3 + (hrec.dirX + 1);

        // decision
        if (!hrec.do_winkling && mathStuff.randomRange(40) == 0) {
            hrec.do_winkling = true;
            hrec.anim_winkle_counter = 0;
        }
        // Leaving the idle, empty-handed state cancels a running stamp at once rather than letting
        // it finish.
        if (!(hrec.waiting && hrec.productID == -1)) {
            hrec.do_boring = false;
        }
        // A stamp starts only while idle and empty-handed, and the side is picked once per stamp.
        if (hrec.waiting && hrec.productID == -1 && !hrec.do_boring) {
            if (mathStuff.randomRange(50) == 0) {
                hrec.do_boring = true;
                hrec.anim_stamp_counter = 0;
                hrec.anim_stamp_left = (mathStuff.randomRange(2) == 0);
            }
        }

        // countdowns
        if (hrec.do_winkling) {
            hrec.anim_winkle_counter++;
            if (hrec.anim_winkle_counter > 2) {
                hrec.do_winkling = false;
            }
        }
        // Likewise the stamp shows at counts 1..4, which keeps the boring_head_anim index in 0..3.
        if (hrec.do_boring) {
            hrec.anim_stamp_counter++;
            if (hrec.anim_stamp_counter > 4) {
                hrec.do_boring = false;
            }
        }

        // calculate
        if (hrec.waiting && hrec.productID == -1) {
            // The idle stance uses row 0; stamp frames start 10 ids (left) or 21 ids (right) after
            // the body base.
            hrec.anim_body_id = base_body + (hrec.do_boring ? (hrec.anim_stamp_left ? 10 : 21) : 0);
            hrec.anim_head_id = base_head + (hrec.do_winkling ? 1 : 0);
            if (hrec.do_boring) {
                hrec.anim_head_offsetY = boring_head_anim[hrec.anim_stamp_counter - 1];
            }
        } else if (!hrec.waiting && hrec.productID == -1) {
            hrec.phase_moving++;
            // The walking frame is (phase_moving / (6 - speed)) % 8, so speed must stay below 6 to
            // keep the divisor positive. With speed 2 the frame changes every 4 calls. For
            // example, moving with dirX 1 and dirY 0 gives mid 5 and row 2, so the body id is base
            // + 22 + frame.
            hrec.anim_body_id = base_body + (body_matrix[mid] * 11) + (hrec.phase_moving / (6 - hrec.speed)) % 8;
            hrec.anim_head_id = base_head + (body_matrix[mid] * 11) + (hrec.do_winkling ? 1 : 0);

            hrec.anim_head_offsetY = xMoving_head_anim[(hrec.phase_moving / (6 - hrec.speed)) % 8];
            hrec.anim_head_offsetX = yMoving_head_anim[(hrec.phase_moving / (6 - hrec.speed)) % 8];
        } else if (!hrec.waiting && hrec.productID != -1) {
            hrec.phase_moving++;
            // Carrying shifts the row by 4, so rows 4..7 mirror the empty-handed rows 0..3.
            hrec.anim_body_id = base_body + ((body_matrix[mid] + 4) * 11)
                    + (hrec.phase_moving / (6 - hrec.speed)) % 8;
            hrec.anim_head_id = base_head + ((body_matrix[mid] + 4) * 11) + (hrec.do_winkling ? 1 : 0);
            // The hand sprite sits 2 ids into the head block of the same carrying row.
            hrec.anim_hand_id = base_head + ((body_matrix[mid] + 4) * 11) + 2;

            hrec.anim_head_offsetY = xMoving_head_anim[(hrec.phase_moving / (6 - hrec.speed)) % 8];
            hrec.anim_head_offsetX = yMoving_head_anim[(hrec.phase_moving / (6 - hrec.speed)) % 8];
            // When moving sideways, the product is placed 12 units ahead plus the
            // xMoving_prod_anim sway. When moving vertically, dirX * 12 is 0, so only the
            // yMoving_prod_anim sway applies.
            if (hrec.dirX != 0) {
                hrec.carriedProductX = hrec.dirX * 12
                        + (xMoving_prod_anim[(hrec.phase_moving / (6 - hrec.speed)) % 8]);
            } else {
                hrec.carriedProductX = hrec.dirX * 12
                        + (yMoving_prod_anim[(hrec.phase_moving / (6 - hrec.speed)) % 8]);
            }

            // The product's Y is 4 plus the same bob the head gets along X.
            hrec.carriedProductY = 4
                    + (yMoving_head_anim[(hrec.phase_moving / (6 - hrec.speed)) % 8]);
        } else if (hrec.waiting && hrec.productID != -1) {
            // body_matrix[4] is 0, so a waiting carrier always uses row 4 with the fixed frame 4
            // and no walking cycle. For example, tipus 0 gives body 597 + 44 + 4 = 645, with the
            // product centred at (0, 4).
            hrec.anim_body_id = base_body + ((body_matrix[4] + 4) * 11) + 4;
            hrec.anim_head_id = base_head + ((body_matrix[4] + 4) * 11) + (hrec.do_winkling ? 1 : 0);
            hrec.carriedProductX = 0;
            hrec.carriedProductY = 4;
            hrec.anim_hand_id = base_head + ((body_matrix[4] + 4) * 11) + 2;
        }

        // loadTypeIn wobbles the head on every tick, loadTypeOut only while waiting. The 25-step
        // table wraps with % 25.
        if (hrec.loadType == Constants.loadTypeIn || (hrec.loadType == Constants.loadTypeOut && hrec.waiting)) {
            hrec.anim_head_offsetX -= packing_head_animX[hrec.anim_loading%25];
            hrec.anim_head_offsetY += packing_head_animY[hrec.anim_loading%25];
            hrec.anim_loading++;
        }
    }

    /**
     * Frees every blob slot and score canvas; live blobs are dropped without playing out.
     */
    public static void animBlob_init() {
        int i = 0;
        for (i = 0; i < animBlobSize; i++) {
            animBlobLive[i] = false;
        }
        for (i = 0; i < 10; i++) {
            animBlob_scorecanvas[i] = false;
        }
    }

    /**
     * Returns the lowest index whose animBlobLive entry is false, or -1 when all 100 slots are
     * live.
     */
    private static int animBlob_getfree() {
        int i = 0;
        int res = -1;
        for (i = 0; i < animBlobSize; i++) {
            if (!animBlobLive[i]) {
                res = i;
                break;
            }
        }
        return (res);
    }

    /**
     * Same lowest-free search over the ten score canvases, returning -1 when all are busy.
     */
    private static int animBlob_getfree_scoreCanvas() {
        int i = 0;
        int res = -1;
        for (i = 0; i < 10; i++) {
            if (!animBlob_scorecanvas[i]) {
                res = i;
                break;
            }
        }
        return (res);
    }

    /**
     * Convenience form for types that need no param.
     */
    public static int animBlob_add(int x, int y, int type) {
        return (animBlob_add(x, y, type, 0));
    }

    /**
     * Returns the claimed slot id. For crateScore it returns -1 without claiming anything when all
     * ten canvases are busy.
     */
    public static int animBlob_add(int x, int y, int type, int param) {
        int abID = animBlob_getfree();
        int tmp = 0;

        if (type == abType_crateScore) {
            // A score blob renders its number into a canvas once here. param is then replaced by
            // the canvas index, which animBlob_prepare draws as sprite 134 + index and releases
            // when the blob ends.
            int cID = animBlob_getfree_scoreCanvas();
            if (cID == -1) {
                return (-1);
            }
            animBlob_scorecanvas[cID] = true;
            // The canvas is cleared first because it may still hold an earlier score.
            GyLConst.tScanvas[cID].drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            int w = 0;
            tmp = 331;
            GyLConst.tScanvas[cID].drawBitmap(GyLConst.sprites[tmp], w, 0, null);
            w = w + GyLConst.spriteWidth[tmp];
            // Only the four lowest digits are kept. voltSzam skips leading zeros, and the units
            // digit is always drawn with digit sprite 333 + d after prefix sprite 331. For
            // example, 1250 draws 331, 334, 335, 338, 333; 45 draws 331, 337, 338; 0 draws 331,
            // 333.
            param = param % 10000;
            boolean voltSzam = false;
            tmp = param / 1000;
            if ((tmp > 0) || voltSzam) {
                tmp += 333;
                GyLConst.tScanvas[cID].drawBitmap(GyLConst.sprites[tmp], w, 0, null);
                w = w + GyLConst.spriteWidth[tmp];
                voltSzam = true;
            }
            param = param % 1000;
            tmp = param / 100;
            if ((tmp > 0) || voltSzam) {
                tmp += 333;
                GyLConst.tScanvas[cID].drawBitmap(GyLConst.sprites[tmp], w, 0, null);
                w = w + GyLConst.spriteWidth[tmp];
                voltSzam = true;
            }
            param = param % 100;
            tmp = param / 10;
            if ((tmp > 0) || voltSzam) {
                tmp += 333;
                GyLConst.tScanvas[cID].drawBitmap(GyLConst.sprites[tmp], w, 0, null);
                w = w + GyLConst.spriteWidth[tmp];
            }
            param = param % 10;
            tmp = param + 333;
            GyLConst.tScanvas[cID].drawBitmap(GyLConst.sprites[tmp], w, 0, null);
            w = w + GyLConst.spriteWidth[tmp];
            param = cID;
            // w is the total drawn width, so the number is centred on x + 24.
            x = x + 24 - (w / 2);
            y = y + 4;
        } else if (type == abType_crateScoreStar) // star
        {
            // The star is shifted 17 right and 11 up from the given point.
            x = x + 24 - 7;
            y = y + 4 - 15;
        }

        animBlobX[abID] = x;
        animBlobY[abID] = y;
        animBlobType[abID] = type;
        animBlobParam[abID] = param;
        animBlobCounter[abID] = 0;
        animBlobLive[abID] = true;

        return (abID);
    }

    /**
     * Frees the slot only; any score canvas stays marked busy.
     */
    public static void animBlob_del(int abID) {
        animBlobLive[abID] = false;
    }

    /**
     * Each call advances every live blob by one frame. Frame counts per type are 57 for score,
     * star, conflict and alert; 25 for speak, storeReady and crateClose; 60 for crateFailed; and
     * 125 for the tutorial and welcome types.
     */
    public static void animBlob_prepare() {
        int i = 0;
        for (i = 0; i < animBlobSize; i++) {
            if (animBlobLive[i]) {
                switch (animBlobType[i]) {
                    case abType_crateScore:
                        if (animBlobCounter[i] == 0) {
                            GyLCommon.playFX(Constants.fx_coinjump);
                        }
                        // Frames 51, 53 and 55 are skipped, so the score blinks before vanishing
                        // at 57; bounceScorePhases is read at indices 0..56.
                        if (animBlobCounter[i] == 51
                                || animBlobCounter[i] == 53
                                || animBlobCounter[i] == 55) {
                        } else {
                            gameFinder.setBlobAnim(animBlobParam[i] + 134, animBlobX[i], animBlobY[i]
                                    - GyLConst.bounceScorePhases[animBlobCounter[i]], 3);
                        }
                        animBlobCounter[i]++;
                        if (animBlobCounter[i] == 57) {
                            animBlobLive[i] = false;
                            // The canvas is released together with the slot so a later score can
                            // reuse it.
                            animBlob_scorecanvas[animBlobParam[i]] = false;
                        }
                        break;
                    case abType_crateScoreStar:
                        if (animBlobCounter[i] == 51
                                || animBlobCounter[i] == 53
                                || animBlobCounter[i] == 55) {
                        } else {
                            gameFinder.setBlobAnim(332, animBlobX[i], animBlobY[i]
                                    - GyLConst.bounceScorePhases[animBlobCounter[i]], 3);
                        }
                        animBlobCounter[i]++;
                        if (animBlobCounter[i] == 57) {
                            animBlobLive[i] = false;
                        }
                        break;
                    case abType_speakHaho:
                        if (animBlobCounter[i] == 0) {
                            GyLCommon.playFX(Constants.fx_pop);
                        }
                        // Fades out over 25 frames, reading fadePhases at 0..24.
                        gameFinder.setBlobAnim(144, animBlobX[i], animBlobY[i], 3,
                                GyLConst.fadePhases[animBlobCounter[i]]);
                        animBlobCounter[i]++;
                        if (animBlobCounter[i] == 25) {
                            animBlobLive[i] = false;
                        }
                        break;
                    case abType_storeReady:
                        if (animBlobCounter[i] == 0) {
                            GyLCommon.playFX(Constants.fx_storeready);
                        }
                        gameFinder.setBlobAnim(290, animBlobX[i], animBlobY[i]
                                        - GyLConst.bounceScorePhases[animBlobCounter[i]], 3,
                                GyLConst.fadePhases[animBlobCounter[i]]);
                        animBlobCounter[i]++;
                        if (animBlobCounter[i] == 25) {
                            animBlobLive[i] = false;
                        }
                        break;
                    case abType_storeConflict:
                        // Draws only on frames whose blinkPhases entry is 1.
                        if (GyLConst.blinkPhases[animBlobCounter[i]] == 1) {
                            gameFinder.setBlobAnim(289, animBlobX[i], animBlobY[i], 3);
                        }
                        animBlobCounter[i]++;
                        if (animBlobCounter[i] == 57) {
                            animBlobLive[i] = false;
                        }
                        break;
                    case abType_crateClose:
                        // Sprite 80 is drawn before the crate sprites for the first 10 frames and
                        // after them from frame 10, moving it from behind to on top. The sound
                        // plays at that switch, and crateClosePhases is read at 0..24.
                        if (animBlobCounter[i] < 10) {
                            gameFinder.setBlobAnim(80, animBlobX[i] + 2,
                                    animBlobY[i] + 2 + GyLConst.crateClosePhases[animBlobCounter[i]], 0);
                        }
                        gameFinder.setBlobAnim(75, animBlobX[i], animBlobY[i], 0);
                        // param selects the variant sprite 146 + param.
                        gameFinder.setBlobAnim(146 + animBlobParam[i], animBlobX[i] + 7, animBlobY[i], 0);
                        gameFinder.setBlobAnim(79, animBlobX[i] + 12, animBlobY[i] + 27, 0);
                        if (animBlobCounter[i] == 10) {
                            GyLCommon.playFX(Constants.fx_crateclose);
                        }
                        if (animBlobCounter[i] >= 10) {
                            gameFinder.setBlobAnim(80, animBlobX[i] + 2,
                                    animBlobY[i] + 2 + GyLConst.crateClosePhases[animBlobCounter[i]], 0);
                        }
                        animBlobCounter[i]++;
                        if (animBlobCounter[i] == 25) {
                            animBlobLive[i] = false;
                        }
                        break;
                    case abType_crateFailed:
                        if (animBlobCounter[i] == 0) {
                            GyLCommon.playFX(Constants.fx_skip);
                        }
                        // The shake amplitude grows as counter / 4 + 1: randomRange(1) at frame 0
                        // and randomRange(9) at frame 34. The crate then disappears, and sprite 81
                        // fades over frames 35..59 using fadePhases 0..24.
                        if (animBlobCounter[i] < 35) {
                            int tmp = animBlobCounter[i] / 4 + 1;
                            int random_X = mathStuff.randomRange(tmp);
                            int random_Y = mathStuff.randomRange(tmp);
                            gameFinder.setBlobAnim(75, animBlobX[i] + random_X, animBlobY[i] + random_Y, 0);
                            gameFinder.setBlobAnim(146 + animBlobParam[i], animBlobX[i] + 7 + random_X,
                                    animBlobY[i] + random_Y, 0);
                            gameFinder.setBlobAnim(79, animBlobX[i] + 12 + random_X, animBlobY[i] + 27 + random_Y, 0);
                        }
                        gameFinder.setBlobAnim(81, animBlobX[i] + 2 + 2, animBlobY[i] + 2 + 2 + 2, 3,
                                (animBlobCounter[i] < 35) ? 0 : GyLConst.fadePhases[animBlobCounter[i] - 35]);
                        animBlobCounter[i]++;
                        if (animBlobCounter[i] == 60) {
                            animBlobLive[i] = false;
                        }
                        break;
                    case abType_crateAlert:
                        if (GyLConst.blinkPhases[animBlobCounter[i]] == 1) {

                            // param is a ladak index. The alert is drawn at the lada's position
                            // while it is active and holds goods, otherwise at its load cell if it
                            // is placed, and not at all in any other state.
                            int k = animBlobParam[i];
                            if (gameFinder.currentMap.ladak[k].active
                                    && (gameFinder.currentMap.ladak[k].inQuantity
                                    + gameFinder.currentMap.ladak[k].outQuantity) > 0) {
                                gameFinder.setBlobAnim(289, gameFinder.currentMap.ladak[k].posX - 4 + 36 - 13 + 4,
                                        gameFinder.currentMap.ladak[k].posY - 2 + 36 - 13, 3);
                            } else if (gameFinder.currentMap.ladak[k].state == Constants.ladaStatePlaced) {

                                // Load cells are 24 units wide, offset 3 cells in X; for example,
                                // loadCoordX 2 gives 72 + 48 + 11 = 131.
                                gameFinder.setBlobAnim(289,
                                        24 * 3 + gameFinder.currentMap.ladak[k].loadCoordX * 24 + 24 - 13,
                                        24 * 0 + gameFinder.currentMap.ladak[k].loadCoordY * 24 + 24 - 13, 3);
                            }
                        }

                        animBlobCounter[i]++;
                        if (animBlobCounter[i] == 57) {
                            animBlobLive[i] = false;
                        }
                        break;
                    case abType_tutorialWH:
                        // Shown fully for 100 frames, then faded over 25.
                        gameFinder.setBlobAnim(300, animBlobX[i], animBlobY[i], 3,
                                (animBlobCounter[i] < 100) ? 0 : GyLConst.fadePhases[animBlobCounter[i] - 100]);
                        animBlobCounter[i]++;
                        if (animBlobCounter[i] == 125) {
                            animBlobLive[i] = false;
                        }
                        break;
                    case abType_tutorialBelt:
                        gameFinder.setBlobAnim(301, animBlobX[i], animBlobY[i], 3,
                                (animBlobCounter[i] < 100) ? 0 : GyLConst.fadePhases[animBlobCounter[i] - 100]);
                        animBlobCounter[i]++;
                        if (animBlobCounter[i] == 125) {
                            animBlobLive[i] = false;
                        }
                        break;
                    case abType_welcomeMode:
                        gameFinder.setBlobAnim(11, animBlobX[i], animBlobY[i], 3,
                                (animBlobCounter[i] < 100) ? 0 : GyLConst.fadePhases[animBlobCounter[i] - 100]);
                        animBlobCounter[i]++;
                        if (animBlobCounter[i] == 125) {
                            animBlobLive[i] = false;
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
