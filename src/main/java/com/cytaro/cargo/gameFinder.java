/*
 * Runs the board of a grid game in which horukk carry products between the two fakk of each store,
 * while ladak ride a belt, are dropped onto stores and are emptied or filled for score. loadMap
 * turns currentMap into padded terrain and store-ring masks, load places, spawned horukk and a
 * freshly randomised lada row. After that, prepareBlobs is called once per frame: it advances
 * movement, loading, patience, boss decisions and counters, and rebuilds the sprite layers that
 * screenCopy paints; prepareBlobsInPause and prepareBlobsGameOver build the pause and end screens
 * from the same layers. setMouseAction stores pointer events in shared static fields that the
 * frame code reads, and on release it resets the interaction only once run_prepareBlobs is clear.
 * Paths come from a breadth-first distance flood over 2x2 footprints, either run on demand or read
 * from tables that fillPathHelper fills, and oneTimeInit must run before the first loadMap because
 * it allocates the records that both rely on.
 */
package com.cytaro.cargo;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;

import syderia.graphCare;
import syderia.mathStuff;
import syderia.menuTapper;

public final class gameFinder {
   /**
    * When true, getPath reads the target's distance field from GyLConst.pathMatrix, so
    * fillPathHelper must already have filled that target; when false, getPath floods mapPath
    * itself on every call.
    */
   public static boolean helperActive = true;
   public static String log = "";
   /**
    * Pointer position in screen pixels as last stored by setMouseAction. Board cells are 24 pixels
    * apart and start 76 pixels from the left edge (see convertMouse2Coord).
    */
   public static int mousePosX;
   public static int mousePosY;
   /**
    * True while the pause panel is up; setMouseAction then routes every event to the pause
    * buttons. loadMap(true) leaves it set so the panel can still slide away after a restart.
    */
   public static boolean pauseAction;
   /**
    * Frames since the pause panel opened, advanced by prepareBlobsInPause. The first 30 frames
    * play the drop-in and taps are ignored until then; a value of 0 also clears pauseClose.
    */
   public static int pauseAnimCounter;
   /**
    * Set by any pause button; prepareBlobsInPause then counts pauseCloseCounter and slides the
    * panel out over 15 frames.
    */
   public static boolean pauseClose;
   public static int pauseCloseCounter;
   /**
    * Frame number of the running day, zeroed by loadMap and raised at the end of each
    * prepareBlobs. Blinks and bounces take it modulo a cycle length, and frame 0 triggers the
    * welcome panel or the tutorial markers.
    */
   public static int animCounter;
   /**
    * animCounter of the last frame on which the belt still held something. It lets the belt
    * texture run on for 60 frames after stopping and then hold still.
    */
   public static int animBeltCounter;
   /**
    * Pending pointer event (Constants.ms_*). setSelectedBlob and prepareBlobs_ladak turn a press
    * into a selection or a drag, and mouseUPaction clears it.
    */
   public static int mouseAction;

  /**
   * Percentages of ladaPatientSum at which the patience bands lev1, lev2 and lev3 begin; loadMap
   * converts them to frame counts.
   */
  private static final float[] patient_levels = new float[]{80f,50f,20f};
  /**
   * Share of the lost patience fraction added back to the multiplier in scoreCalculate, by band:
   * above lev1, above lev2, above lev3. At or below lev3 the share is 0.
   */
  private static final float[] patient_bonus = new float[]{0.65f,0.2f,0.1f};
  public static final int minStarTip = 11;
  /**
   * Per-unit tips in scoreCalculate. baseTipIn applies when ladaOut is true (a lada emptied into a
   * store) and baseTipOut when it is false (a lada being filled), so at equal patience filling
   * pays twice as much per unit.
   */
  public static final int baseTipIn = 8;
  public static final int baseTipOut = 16;
  public static final int fingerDragOffsetY = -100;
   /**
    * Both tables are indexed by selectIndex in prepareBlobs, which is 3 * (dirY + 1) + (dirX + 1),
    * or 1 while waiting. The first table gives the selection sprite's offset from 291 and the
    * second an extra x shift for that sprite.
    */
   private static final int selectHorukk_matrix[] = new int[]{6,0,3,  6,0,3,  6,0,3};
   private static final int selectHorukkOX_matrix[] = new int[]{2,0,2, 2,0,2, 2,0,2};
  /**
   * Breadth-first frontier buffers: oldWay is the ring being expanded and newWay collects the next
   * ring. getPath and fillPathHelper both overwrite them, so neither may run inside the other.
   */
  public static recPath getPath_oldWay = new recPath();
  public static recPath getPath_newWay = new recPath();
  /**
   * Cells one label lower, collected at each step of getPath's walk-back before one of them is
   * picked at random.
   */
  public static recPath getPath_nextStep = new recPath();
  /**
   * Scratch for getFreePathToStore: tmp receives each candidate path and res keeps the shortest
   * one so far.
   */
  public static recPath getFreePathToStore_tmpPath = new recPath();
  public static recPath getFreePathToStore_resPath = new recPath();
  /**
   * Path handled in the current drag frame. prepareBlobs copies getPathNew here and draws it when
   * drawPath is set.
   */
  public static recPath prepareBlobs_r = new recPath();
  /**
   * Result of the most recent getPath call, overwritten by the next call, so callers copy it out
   * at once.
   */
  public static recPath getPathNew = new recPath();
  /**
   * Path kept from the last button-driven getPath call, keyed by lastGetPathSource/Target. It is
   * reused while the finger stays over the same target cell, so the randomly tie-broken route does
   * not change from frame to frame.
   */
  public static recPath lastGetPathPath = new recPath();
  /**
   * Last non-empty path built for the selected horukk during this drag. setMouseAction copies it
   * into the horukk on release, and setSelectedBlob clears it on each new selection.
   */
  public static recPath lastPath = new recPath();
  /**
   * Describes the current product drag: the source fakk or horukk, the product, the lada or horukk
   * under the finger, and whether dropping there would load (loadTypeEnabled) or be refused.
   */
  private static recDrag lastDragedItem = new recDrag();

  /**
   * Interaction state machine. A press sets one of the *DragStart states, the frame code promotes
   * it to the matching *Drag state on the first drag frame, and mouseUPaction returns it to
   * ms_None after release.
   */
  private static int userInteraction;
  /**
   * Values written by loadMap: bSpace is a free cell, bNotFree a free cell whose right, lower or
   * lower-right neighbour is blocked, bWall a blocked map cell, bOffMap the padding border and
   * bStore a store footprint.
   */
  public static int mapMask[][] = new int[32][22];
  /**
   * Holds bLoadD0+store index in a 6x5 ring around and over each store, else 0. The tests for
   * bLoadD0..bLoadD9 therefore handle at most 10 stores.
   */
  private static int storeMask[][] = new int[32][22];
  /**
   * Distance field over map cells: 0 means not reached, the flood's start cell holds 1, and each
   * ring outward holds one more.
   */
  private static int mapPath[][] = new int[Constants.mapWidth][Constants.mapHeight];
  /**
   * Sprite layers rebuilt every frame. screenCopy paints layer 0 first, so higher indices appear
   * on top.
   */
  public static recLayerBlob[] blobLayers = new recLayerBlob[Constants.layerCount];
  /**
   * Sprite list for the pause panel, kept apart from blobLayers and refilled by
   * prepareBlobsInPause on each frame.
   */
  public static recLayerBlob pauseLayers = new recLayerBlob();
  public static recGameMap currentMap = new recGameMap();
  /**
   * Fixed pool of horukkMax records allocated by oneTimeInit. Only the first horukkCount are in
   * play, so a map's four horukk counts must add up to at most 7.
   */
  private static recHorukk horukk[] = new recHorukk[7];
  /**
   * One flag per stack canvas (GyLConst.pScanvas). A lada holds its canvas from setDrawedLadaStack
   * until it leaves the top of the belt or is placed on a store.
   */
  private static boolean ladaStackReserved[] = new boolean[7];
  /**
   * Digit arrays for the score displays, with the least significant digit at index 0.
   */
  private static int scoreNumbers[] = new int[5];
  private static int hiScoreNumbers[] = new int[5];
  private static int targetScoreNumbers[] = new int[5];
  /**
   * Stand-alone type-3 worker record, animated only on the game-over screen.
   */
  private static final recHorukk GOhorukkFonok = new recHorukk();
  /**
   * Horizontal offset of that worker from x 372. It starts at 72 and swings between -72 and 72.
   */
  private static int GOmoonwalk;
  /**
   * Sound stream started on game-over frame 31, kept so that the end-screen buttons can stop it.
   */
  private static int GOmoonwalkStreamID;
  /**
   * Frames per unit moved between a placed lada and a fakk. loadMap sets it to Math.round(12.5F),
   * which rounds half up to 13.
   */
  private static int baseLoadTime;
  /**
   * Output of getCloserLoadPlace.
   */
  private static int closerLoadPlaceX;
  private static int closerLoadPlaceY;
  /**
   * Output of convertMouse2Coord, already clamped to the map.
   */
  private static int convertMouse2CoordX;
  private static int convertMouse2CoordY;
  /**
   * Drag sprite position. With gameMapSelect.dragLag == 1 it moves a quarter of the remaining
   * distance to the finger each frame; otherwise it jumps straight to the finger.
   */
  private static int dragMouseX;
  private static int dragMouseY;
  /**
   * Frames since game over, set to 0 when gameOver is set and raised by prepareBlobsGameOver.
   * End-screen taps count only once it is above 1.
   */
  public static int gameOverAnim;
  /**
   * Number of horukk in play, the sum of the map's four horukk counts.
   */
  private static int horukkCount;
  private static final int horukkMax = 7;
  /**
   * Endpoints of the last button-driven getPath call, used as the cache key for lastGetPathPath;
   * -1 invalidates the cache.
   */
  private static int lastGetPathSourceX;
  private static int lastGetPathSourceY;
  private static int lastGetPathTargetX;
  private static int lastGetPathTargetY;
  /**
   * Horukk chosen by the current press, -1 if none.
   */
  private static int selectedHorukkID;
  /**
   * Lada being dragged, either from the belt or from a store, -1 if none.
   */
  private static int selectedLadaID;
  /**
   * Store whose outline blinks this frame as a drag target, -1 for none. While a lada is dragged,
   * the per-store markers replace it.
   */
  private static int blinkingStoreID;
  /**
   * Placed lada highlighted while a product drag hovers over it.
   */
  private static int blinkingLadaID;
  /**
   * Set for the whole of prepareBlobs. The input side spins on it before resetting the
   * interaction, so a release cannot clear shared state halfway through a frame. It is volatile so
   * that the spin sees writes made by the thread running prepareBlobs.
   */
  private static volatile boolean run_prepareBlobs;
  /**
   * Frames counted after gameState reaches gameState_ended.
   */
  private static int gameOverTimer;
  /**
   * Set by the give-up button; the next prepareBlobs turns it into gameOver.
   */
  private static boolean forceGameOver;
  public static boolean gameOver;
  /**
   * Latch so that the target-reached sound plays only once per day.
   */
  private static boolean targetReach;
  /**
   * Latch so that the new-highscore sound plays only once per day.
   */
  private static boolean newHighscore;
  /**
   * score is the real total. showScore trails it for the counting animation.
   */
  private static int score;
  private static int showScore;
  /**
   * Frame of the 8-step score animation.
   */
  private static int showScoreAnim;
  /**
   * Frames counted by prepareBlobs_pause to pick the pause button's tag.
   */
  private static int pauseAnim;
  /**
   * Index of the last progress-bar segment painted; -1 means none has been painted yet.
   */
  private static int targetShowBar;
  /**
   * Day phase. loadMap sets gameState_run, prepareBlobs moves it to gameState_ending once no lada
   * is left to serve, and reaching gameState_ended starts the game-over timer.
   */
  public static int gameState;
  private static int highScore;
  private static int showHighScore;
  /**
   * Score to beat in duel mode; the duel panel shows score minus duelScore.
   */
  public static int duelScore;
  /**
   * Last difference drawn on the duel panel. loadMap sets it to 9999 so the first frame redraws
   * the panel.
   */
  private static int duelDiff;
  /**
   * Best score stored for the selected day, read when the map loads.
   */
  public static int lastHighScore;
  /**
   * True on frames when no lada is on the belt or still rising toward it.
   */
  private static boolean beltStopped;
  /**
   * Scratch for setNewPlaceFindDir: up to eight candidate directions (dX, dY), plus the indexes
   * (f) of those not crowded.
   */
  private static int[] snpfd_dX = new int[8];
  private static int[] snpfd_dY = new int[8];
  private static int[] snpfd_f = new int[8];
  /**
   * Frame offset from sprite 88, chosen by setLadaPatientAnim for the patience gauge.
   */
  private static int ladaPatientAnim = 0;

  /**
   * Scratch positions for the pile drawn by setDrawedLadaStack, which limits inQuantity to 500.
   */
  private static int[] ladaStackX = new int[500];
  private static int[] ladaStackY = new int[500];
  /**
   * Bounding box of those positions, used to centre the pile.
   */
  private static int ladaStackmaxX;
  private static int ladaStackmaxY;
  private static int ladaStackminX;
  private static int ladaStackminY;
  /**
   * Scratch flags per store for the boss's random picks; there is room for 10 stores.
   */
  private static boolean[] bossLogic_stores = new boolean[10];
  /**
   * Set on each frame a belt lada is dragged over the board. prepareBlobs then marks every store
   * that could take productStoreMarker and suppresses the single-store blink.
   */
  private static boolean needStoreMarker = false;
  private static int productStoreMarker = -1;

   /**
    * Allocates the records that loadMap and prepareBlobs reuse, so it must run before the first
    * map load.
    */
   public static void oneTimeInit() {
      int i;
      for(i = 0; i < horukkMax; ++i) {
         horukk[i] = new recHorukk();
      }

      for(i = 0; i < Constants.layerCount; ++i) {
         blobLayers[i] = new recLayerBlob();
      }

      // tabRate maps an offset n in -2500..2499, stored at index n + 2500, to n * screenScale
      // rounded. For a screenScale of 1.5, index 2510 holds round(15) = 15.
      for(i = 0; i < 5000; ++i) {
         GyLConst.tabRate[i] = Math.round((i - 2500) * GyLConst.screenScale);
      }
   }

  public static int getScore() {
	   return score;
   }

   /**
    * Also sets the displayed high score directly, so it does not count up from the old value.
    */
   public static void setHighScore(int s) {
      highScore = s;
      showHighScore = highScore;
   }

   /**
    * Terrain-only test of the 2x2 block anchored at the cell. Other horukk and placed ladak are
    * checked separately by horukkFreePlace.
    */
   public static boolean freePlace(int coordX, int coordY) {
      return freePlace(coordX, coordY, false);
   }

  /**
   * The anchor cell must be below bNotFree, which among loadMap's values means bSpace. The other
   * three cells may be bNotFree but nothing higher. With noProduct the anchor must also be bSpace
   * and lie outside every store ring; this keeps spawned horukk entries off store load places.
   */
  private static boolean freePlace(int coordX, int coordY, boolean noProduct) {
    boolean freePlace = false;

    // Mask indices are shifted by one for the padding border, so cell (x, y) reads mapMask[x +
    // 1][y + 1] and its block covers x + 1..x + 2 and y + 1..y + 2.
    if(noProduct? mapMask[coordX + 1][coordY + 1] == Constants.bSpace && pathTargetStore(coordX, coordY) == -1 : mapMask[coordX + 1][coordY + 1] < Constants.bNotFree) {
       if(mapMask[coordX + 2][coordY + 1] <= Constants.bNotFree
    	  && mapMask[coordX + 1][coordY + 2] <= Constants.bNotFree
    	  && mapMask[coordX + 2][coordY + 2] <= Constants.bNotFree) {
          freePlace = true;
       }
    }

    return freePlace;
 }

   /**
    * Euclidean distance rounded to the nearest integer; (0, 0) to (3, 4) gives 5.
    */
   private static int getDiagonal(int x1, int y1, int x2, int y2) {
      int a = Math.abs(x1 - x2);
      int b = Math.abs(y1 - y2);
      return (int)Math.round(Math.sqrt(a * a + b * b));
   }

   /**
    * Picks the store's load place with the smallest sum of two distances: from the horukk, and to
    * the finger. The route therefore ends on the side of the store being pointed at. The first
    * place wins ties, and the result goes to closerLoadPlaceX/Y.
    */
   private static void getCloserLoadPlace(int storeID, int horukkCoordX, int horukkCoordY, int mouseX, int mouseY) {
      int minDiagonal = 999999;

      int mindex = 0;

      for(int i = 0; i < currentMap.stores[storeID].loadCoordCount; ++i) {
         // Load places and the horukk are measured at the centre of their 2x2 block (+24). The
         // finger is snapped to a 24-pixel cell after removing the 72-pixel board offset and taken
         // at that cell's centre (+12). Example: mouseX 150 becomes (150 - 72) / 24 * 24 + 12 =
         // 84.
         int cd = getDiagonal(horukkCoordX * 24 + 24, horukkCoordY * 24 + 24, currentMap.stores[storeID].loadCoordX[i] * 24 + 24, currentMap.stores[storeID].loadCoordY[i] * 24 + 24) + getDiagonal((mouseX - 48 - 24) / 24 * 24 + 12, mouseY / 24 * 24 + 12, currentMap.stores[storeID].loadCoordX[i] * 24 + 24, currentMap.stores[storeID].loadCoordY[i] * 24 + 24);
         if(cd < minDiagonal) {
            minDiagonal = cd;
            mindex = i;
         }
      }

      closerLoadPlaceX = currentMap.stores[storeID].loadCoordX[mindex];
      closerLoadPlaceY = currentMap.stores[storeID].loadCoordY[mindex];
   }

   /**
    * Returns the first load place of the store that no horukk and no placed lada overlaps, or -1.
    * hID -1 excludes no horukk from the check. It is used when a belt lada is dropped on a store.
    */
   private static int getFreeLoadPlace(int storeID) {
      int lp = -1;

      for(int j = 0; j < currentMap.stores[storeID].loadCoordCount; ++j) {
    	  if(horukkFreePlace(-1, currentMap.stores[storeID].loadCoordX[j], currentMap.stores[storeID].loadCoordY[j])) {
    		  lp = j;
    		  break;
    	  }
    }

      return lp;
   }

  /**
   * Gives the horukk the shortest route to any load place of the store that others do not crowd,
   * and starts it moving. With no reachable free place it stops the horukk and drops its store
   * target. Returns whether a route was found.
   */
  private static boolean getFreePathToStore(int horukkID, int storeID) {
    boolean haveRoute = false;
    getFreePathToStore_tmpPath.clear();
    getFreePathToStore_resPath.clear();

    boolean foodPathFinded = false;

    for(int i = 0; i < currentMap.stores[storeID].loadCoordCount; ++i) {
      if(horukkFreePlace(horukkID, currentMap.stores[storeID].loadCoordX[i], currentMap.stores[storeID].loadCoordY[i])) {
        // fromButton false bypasses the path cache, so each load place gets its own search.
        getPath(horukk[horukkID].coordX, horukk[horukkID].coordY, currentMap.stores[storeID].loadCoordX[i], currentMap.stores[storeID].loadCoordY[i], false);
        getPathNew.copyTo(getFreePathToStore_tmpPath);

        // The first non-empty path is kept, and a later one replaces it only when strictly
        // shorter, so ties keep the earlier load place.
        if((!foodPathFinded || getFreePathToStore_tmpPath.pathCount < getFreePathToStore_resPath.pathCount) && getFreePathToStore_tmpPath.pathCount > 0) {
        	foodPathFinded = true;
        	getFreePathToStore_tmpPath.copyTo(getFreePathToStore_resPath);
        }
      }
    }

    // phase_move is reset in both cases. moving is set without a new currTarget, so callers such
    // as bossLogic_moveToStore set currTarget themselves beforehand.
    horukk[horukkID].phase_move = 0;
    if(foodPathFinded) {
      haveRoute = true;
      horukk[horukkID].moving = true;
      getFreePathToStore_resPath.copyTo(horukk[horukkID].path);
      // Entry 0 is the horukk's own cell. The stepping code in prepareBlobs increments pathID
      // before reading it, so the first real move goes to entry 1.
      horukk[horukkID].path.pathID = 0;
    } else {
      horukk[horukkID].moving = false;
      horukk[horukkID].storeTarget = -1;
    }

    return haveRoute;
   }

   /**
    * Chooses a one-cell step (lastPlaceFinderX/Y) for a horukk whose path ended on a crowded
    * place. It collects the neighbouring anchors that are terrain-free, keeps those not crowded by
    * other horukk or placed ladak, and picks one of them at random.
    */
   private static void setNewPlaceFindDir(int hID) {
	      int dC = 0;
	      int fC = 0;
	      if(freePlace(horukk[hID].coordX - 1, horukk[hID].coordY - 1)) {
	         snpfd_dX[dC] = -1;
	         snpfd_dY[dC] = -1;
	         ++dC;
	      }

	      if(freePlace(horukk[hID].coordX + 0, horukk[hID].coordY - 1)) {
	         snpfd_dX[dC] = 0;
	         snpfd_dY[dC] = -1;
	         ++dC;
	      }

	      if(freePlace(horukk[hID].coordX + 1, horukk[hID].coordY - 1)) {
	         snpfd_dX[dC] = 1;
	         snpfd_dY[dC] = -1;
	         ++dC;
	      }

	      if(freePlace(horukk[hID].coordX - 1, horukk[hID].coordY + 0)) {
	         snpfd_dX[dC] = -1;
	         snpfd_dY[dC] = 0;
	         ++dC;
	      }

	      if(freePlace(horukk[hID].coordX + 1, horukk[hID].coordY + 0)) {
	         snpfd_dX[dC] = 1;
	         snpfd_dY[dC] = 0;
	         ++dC;
	      }

	      if(freePlace(horukk[hID].coordX - 1, horukk[hID].coordY + 1)) {
	         snpfd_dX[dC] = -1;
	         snpfd_dY[dC] = 1;
	         ++dC;
	      }

	      if(freePlace(horukk[hID].coordX + 0, horukk[hID].coordY + 1)) {
	         snpfd_dX[dC] = 0;
	         snpfd_dY[dC] = 1;
	         ++dC;
	      }

	      if(freePlace(horukk[hID].coordX + 1, horukk[hID].coordY + 1)) {
	         snpfd_dX[dC] = 1;
	         snpfd_dY[dC] = 1;
	         ++dC;
	      }

	      // With exactly one terrain-free direction, that direction is taken even if it is
	      // crowded.
	      if(dC == 1) {
	         horukk[hID].lastPlaceFinderX = snpfd_dX[0];
	         horukk[hID].lastPlaceFinderY = snpfd_dY[0];
	      } else {
	         int i;
	         for(i = 0; i < dC; ++i) {
	        	 if(horukkFreePlace(hID, horukk[hID].coordX + snpfd_dX[i],horukk[hID].coordY + snpfd_dY[i])) {
		            snpfd_f[fC] = i;
		            ++fC;
		         }
	         }

	         // If every candidate is crowded, the fallback below ignores crowding altogether.
	         if(fC > 0) {
	            i = mathStuff.randomRange(fC);
	            horukk[hID].lastPlaceFinderX = snpfd_dX[snpfd_f[i]];
	            horukk[hID].lastPlaceFinderY = snpfd_dY[snpfd_f[i]];
	         } else {
	            // pick a random free direction that does not reverse the previous one
	            for(boolean reverses = true; reverses; reverses = horukk[hID].lastPlaceFinderX * (-1) == snpfd_dX[i] && horukk[hID].lastPlaceFinderY * (-1) == snpfd_dY[i]) {
	            	i = mathStuff.randomRange(dC);
	            }

	            horukk[hID].lastPlaceFinderX = snpfd_dX[i];
	            horukk[hID].lastPlaceFinderY = snpfd_dY[i];
	         }
	      }

	   }

   /**
    * Expands one neighbour for fillPathHelper. An in-range, unvisited cell whose 2x2 block is
    * terrain-free gets distance actualDist + 1 and joins the next frontier. Returns whether the
    * cell was added.
    */
   private static boolean canNewWay(int coordX, int coordY, int actualDist) {
       boolean added = false;
       if(coordX >= 0 && coordY >= 0 && coordX <= Constants.mapWidth - 1 && coordY <= Constants.mapHeight - 1 && mapPath[coordX][coordY] == 0) {
          // Same block test as freePlace: the anchor must be below bNotFree, and the other three
          // cells no higher than bNotFree.
          if(mapMask[coordX + 1][coordY + 1] >= Constants.bNotFree) {
             return false;
          }

          if(mapMask[coordX + 2][coordY + 1] > Constants.bNotFree || mapMask[coordX + 1][coordY + 2] > Constants.bNotFree || mapMask[coordX + 2][coordY + 2] > Constants.bNotFree) {
             return false;
          }

          mapPath[coordX][coordY] = actualDist + 1;
          getPath_newWay.add(coordX, coordY);
          added = true;
       }

       return added;
    }

    /**
     * Precomputes the distance field toward one target cell over the whole reachable map and
     * stores it in GyLConst.pathMatrix, so getPath can read it when helperActive is set.
     * Unreachable cells keep 0.
     */
    public static void fillPathHelper(int coordX, int coordY) {
        boolean endPathFiller = false;
        int distance = 0;
        int pX;
        int pY;
        int i;
        int j;
        // Each target cell owns a slice of mapWidth * mapHeight shorts, starting at its row-major
        // cell index times that size; inside the slice, cell (i, j) is at j * mapWidth + i. Target
        // (2, 1) therefore starts at (mapWidth + 2) * mapWidth * mapHeight.
        int slice = (coordY * Constants.mapWidth + coordX) * Constants.mapHeight * Constants.mapWidth;
        // The slice is marked stale first and marked live only after filling, so a target whose
        // block is not free leaves it unreadable.
        GyLConst.pathMatrixLive[coordY * Constants.mapWidth + coordX] = false;
        if(freePlace(coordX, coordY)) {
           for(i = 0; i < Constants.mapWidth; ++i) {
              for(j = 0; j < Constants.mapHeight; ++j) {
                 mapPath[i][j] = 0;
              }
           }

           mapPath[coordX][coordY] = 1;
           endPathFiller = true;
           distance = 0;
           getPath_oldWay.clear();
           getPath_newWay.clear();
           mapPath[coordX][coordY] = 1;
           getPath_newWay.add(coordX, coordY);

           // Unlike the flood inside getPath, this one does not stop at a source; it runs until a
           // round adds no new cell.
           while(endPathFiller) {
              endPathFiller = false;
              // distance equals the label of the ring being expanded. The target holds 1, so the
              // first round labels its neighbours 1 + 1 = 2.
              ++distance;
              getPath_newWay.copyTo(getPath_oldWay);
              getPath_newWay.clear();
              int wayLength = getPath_oldWay.pathCount;

              for(i = 0; i < wayLength; ++i) {
                 pX = getPath_oldWay.pathX[i];
                 pY = getPath_oldWay.pathY[i];
                 if(canNewWay(pX + 1, pY, distance)) {
                    endPathFiller = true;
                 }

                 if(canNewWay(pX, pY + 1, distance)) {
                    endPathFiller = true;
                 }

                 if(canNewWay(pX - 1, pY, distance)) {
                    endPathFiller = true;
                 }

                 if(canNewWay(pX, pY - 1, distance)) {
                    endPathFiller = true;
                 }

                 if(canNewWay(pX + 1, pY + 1, distance)) {
                    endPathFiller = true;
                 }

                 if(canNewWay(pX + 1, pY - 1, distance)) {
                    endPathFiller = true;
                 }

                 if(canNewWay(pX - 1, pY + 1, distance)) {
                    endPathFiller = true;
                 }

                 if(canNewWay(pX - 1, pY - 1, distance)) {
                    endPathFiller = true;
                 }
              }
           }

           GyLConst.pathMatrixLive[coordY * Constants.mapWidth + coordX] = true;

           for(i = 0; i < Constants.mapWidth; ++i) {
              for(j = 0; j < Constants.mapHeight; ++j) {
                 GyLConst.pathMatrix[j * Constants.mapWidth + slice + i] = (short)mapPath[i][j];
              }
           }
        }

     }

     /**
      * Loads a precomputed distance field into mapPath. Returns false, leaving mapPath unchanged,
      * when fillPathHelper has not completed a field for this target.
      */
     public static boolean readPathHelper(int coordX, int coordY) {
        int slice = (coordY * Constants.mapWidth + coordX) * Constants.mapHeight * Constants.mapWidth;
        if(GyLConst.pathMatrixLive[coordY * Constants.mapWidth + coordX]) {
           for(int i = 0; i < Constants.mapWidth; ++i) {
              for(int j = 0; j < Constants.mapHeight; ++j) {
                 mapPath[i][j] = GyLConst.pathMatrix[j * Constants.mapWidth + slice + i];
              }
           }

           return true;
        } else {
           return false;
        }
     }

   /**
    * Button-driven search, whose results go through the lastGetPathPath cache.
    */
   private static void getPath(int sourceCoordX, int sourceCoordY, int targetCoordX, int targetCoordY) {
      getPath(sourceCoordX, sourceCoordY, targetCoordX, targetCoordY, true);
   }

   /**
    * Finds a path from the source cell to the target cell and leaves it in getPathNew, with the
    * source first and the target last, or empty when no route exists. Distances are flooded
    * outward from the target, and the path is then walked back from the source down the gradient.
    */
   public static void getPath(int sourceCoordX, int sourceCoordY, int targetCoordX, int targetCoordY, boolean fromButton) {

	   // The endpoints match the previous button-driven call, so its path is reused without a new
	   // search; this also keeps the random tie-breaks stable while the finger rests.
	   if( fromButton && lastGetPathSourceX == sourceCoordX && lastGetPathSourceY == sourceCoordY && lastGetPathTargetX == targetCoordX && lastGetPathTargetY == targetCoordY) {
	         lastGetPathPath.copyTo(getPathNew);
	      } else {
	         getPathNew.clear();
	         getPath_oldWay.clear();
	         getPath_newWay.clear();

                 if(fromButton){
                     lastGetPathSourceX = sourceCoordX;
                     lastGetPathSourceY = sourceCoordY;
                     lastGetPathTargetX = targetCoordX;
                     lastGetPathTargetY = targetCoordY;

                     // Button-driven calls refuse a target whose block is blocked by terrain and
                     // cache the empty result under these endpoints. Other calls skip this check.
                     if(!freePlace(targetCoordX, targetCoordY)) {
                         lastGetPathPath.clear();
                         return;
                     }

                   // When source equals target, the path is that single cell.
                   if(sourceCoordX == targetCoordX && sourceCoordY == targetCoordY) {
                         lastGetPathPath.clear();
                         getPathNew.add(sourceCoordX, sourceCoordY);
                         return;
                   }

                }else {
                	if(sourceCoordX == targetCoordX && sourceCoordY == targetCoordY) {
                        getPathNew.add(sourceCoordX, sourceCoordY);
                        return;
                  }
                }

	         boolean haveRoute = false;
	         int lastPathX = sourceCoordX;
	         int lastPathY = sourceCoordY;
            // On-demand flood: mapPath is cleared and labelled outward from the target.
            if(!helperActive) {
               int i;
               for(i = 0; i < Constants.mapWidth; ++i) {
                  for(int j = 0; j < Constants.mapHeight; ++j) {
                     mapPath[i][j] = 0;
                  }
               }

               // flood fill distances from the target until the source is reached
               mapPath[targetCoordX][targetCoordY] = 1;
               getPath_newWay.add(targetCoordX, targetCoordY);
               boolean nextRound = true;
               int nextRoundDistance = 1;

               // The search stops as soon as the source gets a label, so cells farther out stay 0;
               // the walk-back only needs cells closer to the target.
               while(!haveRoute && nextRound) {
                  nextRound = false;
                  getPath_newWay.copyTo(getPath_oldWay);
                  getPath_newWay.clear();
                  // nextRoundDistance is the label given to the ring being added: the target has
                  // 1, the first ring 2, and so on.
                  ++nextRoundDistance;
                  int wayLength = getPath_oldWay.pathCount;

                  for(i = 0; i < wayLength; ++i) {
                     int pX = getPath_oldWay.pathX[i];
                     int pY = getPath_oldWay.pathY[i];
                     // Each of the eight neighbours must be in bounds, unlabelled and terrain-free
                     // before it is labelled. The break leaves only the for loop, and the while
                     // condition then stops on haveRoute.
                     if(pY > 0 && mapPath[pX][pY - 1] == 0 && freePlace(pX, pY - 1)) {
                        nextRound = true;
                        getPath_newWay.add(pX, pY - 1);
                        mapPath[pX][pY - 1] = nextRoundDistance;
                        if(pX == lastPathX && pY - 1 == lastPathY) {
                           haveRoute = true;
                           break;
                        }
                     }

                     if(pY > 0 && pX < Constants.mapWidth - 1 && mapPath[pX + 1][pY - 1] == 0 && freePlace(pX + 1, pY - 1)) {
                        nextRound = true;
                        getPath_newWay.add(pX + 1, pY - 1);
                        mapPath[pX + 1][pY - 1] = nextRoundDistance;
                        if(pX + 1 == lastPathX && pY - 1 == lastPathY) {
                           haveRoute = true;
                           break;
                        }
                     }

                     if(pX < Constants.mapWidth - 1 && mapPath[pX + 1][pY] == 0 && freePlace(pX + 1, pY)) {
                        nextRound = true;
                        getPath_newWay.add(pX + 1, pY);
                        mapPath[pX + 1][pY] = nextRoundDistance;
                        if(pX + 1 == lastPathX && pY == lastPathY) {
                           haveRoute = true;
                           break;
                        }
                     }

                     if(pX < Constants.mapWidth - 1 && pY < Constants.mapHeight - 1 && mapPath[pX + 1][pY + 1] == 0 && freePlace(pX + 1, pY + 1)) {
                        nextRound = true;
                        getPath_newWay.add(pX + 1, pY + 1);
                        mapPath[pX + 1][pY + 1] = nextRoundDistance;
                        if(pX + 1 == lastPathX && pY + 1 == lastPathY) {
                           haveRoute = true;
                           break;
                        }
                     }

                     if(pY < Constants.mapHeight - 1 && mapPath[pX][pY + 1] == 0 && freePlace(pX, pY + 1)) {
                        nextRound = true;
                        getPath_newWay.add(pX, pY + 1);
                        mapPath[pX][pY + 1] = nextRoundDistance;
                        if(pX == lastPathX && pY + 1 == lastPathY) {
                           haveRoute = true;
                           break;
                        }
                     }

                     if(pY < Constants.mapHeight - 1 && pX > 0 && mapPath[pX - 1][pY + 1] == 0 && freePlace(pX - 1, pY + 1)) {
                        nextRound = true;
                        getPath_newWay.add(pX - 1, pY + 1);
                        mapPath[pX - 1][pY + 1] = nextRoundDistance;
                        if(pX - 1 == lastPathX && pY + 1 == lastPathY) {
                           haveRoute = true;
                           break;
                        }
                     }

                     if(pX > 0 && mapPath[pX - 1][pY] == 0 && freePlace(pX - 1, pY)) {
                        nextRound = true;
                        getPath_newWay.add(pX - 1, pY);
                        mapPath[pX - 1][pY] = nextRoundDistance;
                        if(pX - 1 == lastPathX && pY == lastPathY) {
                           haveRoute = true;
                           break;
                        }
                     }

                     if(pX > 0 && pY > 0 && mapPath[pX - 1][pY - 1] == 0 && freePlace(pX - 1, pY - 1)) {
                        nextRound = true;
                        getPath_newWay.add(pX - 1, pY - 1);
                        mapPath[pX - 1][pY - 1] = nextRoundDistance;
                        if(pX - 1 == lastPathX && pY - 1 == lastPathY) {
                           haveRoute = true;
                           break;
                        }
                     }
                  }
               }
            } else {
               // With the helper, the whole field is precomputed, and a 0 at the source means the
               // target cannot be reached.
               haveRoute = readPathHelper(targetCoordX, targetCoordY) && mapPath[lastPathX][lastPathY] != 0;
            }

            if(haveRoute) {
               // walk back from the source along decreasing distances
               getPathNew.clear();
               // Each step moves to a neighbour labelled one less. The four straight neighbours
               // come first, diagonals are considered only when none of those fits, and ties are
               // broken at random. The loop ends after stepping onto label 1, the target, so a
               // source labelled 4 gives a path of 4 cells.
               int lPX = lastPathX;
               int lPY = lastPathY;
               getPathNew.add(lPX, lPY);

               for(boolean end = false; !end; ) {
                  int lnd = mapPath[lPX][lPY] - 1;
                  getPath_nextStep.clear();
                  if(lPY > 0 && mapPath[lPX][lPY - 1] == lnd) {
                     getPath_nextStep.add(lPX, lPY - 1);
                  }

                  if(lPX < Constants.mapWidth - 1 && mapPath[lPX + 1][lPY] == lnd) {
                     getPath_nextStep.add(lPX + 1, lPY);
                  }

                  if(lPY < 29 && mapPath[lPX][lPY + 1] == lnd) {
                     getPath_nextStep.add(lPX, lPY + 1);
                  }

                  if(lPX > 0 && mapPath[lPX - 1][lPY] == lnd) {
                     getPath_nextStep.add(lPX - 1, lPY);
                  }

                  if(getPath_nextStep.pathCount == 0) {
                     if(lPX < Constants.mapWidth - 1 && lPY > 0 && mapPath[lPX + 1][lPY - 1] == lnd) {
                        getPath_nextStep.add(lPX + 1, lPY - 1);
                     }

                     if(lPX < Constants.mapWidth - 1 && lPY < Constants.mapHeight - 1 && mapPath[lPX + 1][lPY + 1] == lnd) {
                        getPath_nextStep.add(lPX + 1, lPY + 1);
                     }

                     if(lPY < Constants.mapHeight - 1 && lPX > 0 && mapPath[lPX - 1][lPY + 1] == lnd) {
                        getPath_nextStep.add(lPX - 1, lPY + 1);
                     }

                     if(lPX > 0 && lPY > 0 && mapPath[lPX - 1][lPY - 1] == lnd) {
                        getPath_nextStep.add(lPX - 1, lPY - 1);
                     }
                  }

                  int j = mathStuff.randomRange(getPath_nextStep.pathCount);
                  lPX = getPath_nextStep.pathX[j];
                  lPY = getPath_nextStep.pathY[j];
                  getPathNew.add(lPX, lPY);
                  if(lnd == 1) {
                     end = true;
                  }
               }

               // Only button-driven results are stored in the cache.
               if(fromButton) {
                  getPathNew.copyTo(lastGetPathPath);
               }
            } else {
               // No route: the result is empty, and for button-driven calls the cache records
               // that.
               getPathNew.clear();
               if(fromButton) {
                  lastGetPathPath.clear();
               }
            }
         }

      }

   /**
    * Tests whether any horukk other than hID, or any placed lada, overlaps the 2x2 block at the
    * cell. A moving horukk counts at the cell it is stepping into, not the one it is leaving. hID
    * -1 checks every horukk.
    */
   private static boolean horukkFreePlace(int hID, int coordX, int coordY) {
      boolean fp = false;

      for(int i = 0; i < horukkCount; ++i) {
    	 int hCX;
    	 if(horukk[i].moving) {
    		 hCX = horukk[i].currTargetX;
    	 } else {
    		 hCX = horukk[i].coordX;
    	 }

    	 int hCY;
      	 if(horukk[i].moving) {
      		hCY = horukk[i].currTargetY;
      	 } else {
      		hCY = horukk[i].coordY;
      	 }


         // Two blocks overlap when both coordinates differ by less than 2, so a horukk at (5, 5)
         // blocks the anchors from (4, 4) to (6, 6).
         if(hID != i && Math.abs(hCX - coordX) < 2 && Math.abs(hCY - coordY) < 2) {
        	 return fp;
         }
      }

      for(int i = 0; i < currentMap.storeCount; ++i) {
         if(currentMap.stores[i].placedLada > -1) {
        	 int ladaX = currentMap.ladak[currentMap.stores[i].placedLada].loadCoordX;
        	 int ladaY = currentMap.ladak[currentMap.stores[i].placedLada].loadCoordY;
        	 if(Math.abs(ladaX - coordX) < 2 && Math.abs(ladaY - coordY) < 2) {
        		 return fp;
        	 }
         }
      }

      fp = true;
      return fp;
   }

   /**
    * Builds the day's lada row by rejection sampling: first products, then quantities, then a swap
    * of outgoing goods.
    */
   private static void initLadaRow() {
	      boolean fail = true;

	      int[] termekList = new int[10];
	      int[] termeksum = new int[10];

	      for(int i = 0; i < 7; ++i) {
	         ladaStackReserved[i] = false;
	      }

	      // Every product listed in termekek must appear on at least one lada, and no product on
	      // more than half of them. With 6 ladak and 2 products, each product must appear exactly
	      // 3 times.
	      while(fail) {
	         int i;
	         int j;

	         int termekListCount = 0;
	         for(i = 0; i < 10; ++i) {
	            if(currentMap.termekek[i]) {
	               termekList[termekListCount] = i;
	               ++termekListCount;
	            }
	         }

	         for(i = 0; i < currentMap.ladaDarab; ++i) {
	            currentMap.ladak[i].reInit();
	            currentMap.ladak[i].ladaID = i;
	            currentMap.ladak[i].inQuantity = 1;
	            j = mathStuff.randomRange(termekListCount);
	            currentMap.ladak[i].inProductID = termekList[j];
	            currentMap.ladak[i].outQuantity = 1;
	            currentMap.ladak[i].outProductID = currentMap.ladak[i].inProductID;
	            currentMap.ladak[i].posX = 0;
	            // Ladak start below the bottom edge at y 480, spaced ladaKoz * 25 + 81 pixels
	            // apart, and rise one pixel per frame in prepareBlobs_ladak.
	            currentMap.ladak[i].posY = i * (currentMap.ladaKoz * 25 + 81) + 480;
	            currentMap.ladak[i].active = false;
	            currentMap.ladak[i].state = Constants.ladaStateNone;
	            currentMap.ladak[i].loadType = Constants.loadTypeNone;
	            currentMap.ladak[i].stopped = false;
	            // Patience starts full at ladaPatientSum, so loadMap must compute that value
	            // before calling this method.
	            currentMap.ladak[i].patient = currentMap.ladaPatientSum;
	            currentMap.ladak[i].fakk = -1;
	            currentMap.ladak[i].readyTick = -1;
	            currentMap.ladak[i].conflictTick = -1;
	            currentMap.ladak[i].productStackCanvas = -1;
	            currentMap.ladak[i].drawedStack = false;
	         }

	         for(i = 0; i < 10; ++i) {
	            termeksum[i] = 0;
	         }

	         for(i = 0; i < currentMap.ladaDarab; ++i) {
	            ++termeksum[currentMap.ladak[i].inProductID];
	         }

	         j = 0;
	         for(i = 0; i < 10; ++i) {
	            if(termeksum[i] > 0) {
	               ++j;
	            }
	         }

	         if(termekListCount != j) {
	            fail = true;
	         } else {
	            fail = false;
	         }

	         for(i = 0; i < 10; ++i) {
	            if(termeksum[i] > currentMap.ladaDarab / 2) {
	               fail = true;
	            }
	         }
	      }

	      fail = true;
	      // Quantities are redrawn until they add up exactly to termekDarab. The bound is twice
	      // the integer average: termekDarab 24 over 6 ladak gives 24 / 6 * 2 = 8, and each
	      // quantity is randomRange(7) + 1.
	      while(fail) {
	         int sum = 0;

	         for(int i = 0; i < currentMap.ladaDarab; ++i) {
	            int quantity = currentMap.termekDarab / currentMap.ladaDarab * 2;
	            quantity = mathStuff.randomRange(quantity - 1) + 1;
	            sum += quantity;
	            currentMap.ladak[i].inQuantity = quantity;
	            currentMap.ladak[i].outQuantity = quantity;
	         }

	         if(sum != currentMap.termekDarab) {
	            fail = true;
	         } else {
	            fail = false;
	         }
	      }

	      // swap outgoing products so no crate takes away what it brought
	      for(int i = 0; i < currentMap.ladaDarab; ++i) {
	         fail = true;
	         while(fail) {
	            int other = mathStuff.randomRange(currentMap.ladaDarab);
	            int otherProduct = currentMap.ladak[other].outProductID;
	            int otherQuantity = currentMap.ladak[other].outQuantity;
	            // The test makes sure that after the swap neither lada's out product equals its
	            // own in product. Every lada takes part in at least one such swap, so at the end
	            // no lada has out equal to in. Quantities move with their products, so the out
	            // quantities are a reshuffle of the in quantities.
	            if(currentMap.ladak[i].outProductID != currentMap.ladak[other].inProductID && currentMap.ladak[other].outProductID != currentMap.ladak[i].inProductID) {
	               fail = false;
	            } else {
	               fail = true;
	            }

	            if(!fail) {
	               currentMap.ladak[other].outProductID = currentMap.ladak[i].outProductID;
	               currentMap.ladak[other].outQuantity = currentMap.ladak[i].outQuantity;
	               currentMap.ladak[i].outProductID = otherProduct;
	               currentMap.ladak[i].outQuantity = otherQuantity;
	            }
	         }
	      }

	      // Scores are fixed when loading starts (loadOutfromLada, loadIntoLada) and added to
	      // score when loading finishes.
	      for(int i = 0; i < currentMap.ladaDarab; ++i) {
	         currentMap.ladak[i].scoreIn = 0;
	         currentMap.ladak[i].scoreInStar = false;
	         currentMap.ladak[i].scoreOut = 0;
	         currentMap.ladak[i].scoreOutStar = false;
	      }
	   }

   /**
    * Takes min(slot quantity, horukk capacity) and moves it from quantity to resrvdOUT so no other
    * taker can claim it. The units then move one per loadTime frames in prepareBlobs (loadTypeIn).
    * On an empty slot only the sound plays.
    */
   private static void loadIntoHorruk(int fakk, int horId, int prId) {
      GyLCommon.playFX(Constants.fx_horukkin);
      int seized;
      if(currentMap.fakkok[fakk].quantity > 0) {
         // Example: a fakk holding 5 units and a capacity of 3 reserves 3 units and leaves 2 in
         // the fakk.
         if(currentMap.fakkok[fakk].quantity < Constants.horrukKapacitas[horukk[horId].tipus]) {
            seized = currentMap.fakkok[fakk].quantity;
         } else {
            seized = Constants.horrukKapacitas[horukk[horId].tipus];
         }

         currentMap.fakkok[fakk].resrvdOUT += seized;
         currentMap.fakkok[fakk].quantity -= seized;
         horukk[horId].seized = seized;
         horukk[horId].fakk = fakk;
         horukk[horId].quantity = 0;
         horukk[horId].productID = prId;
         horukk[horId].productSourceStore = currentMap.fakkok[fakk].storeID;
         horukk[horId].phase_counter = 0;
         horukk[horId].phase_load = 0;
         horukk[horId].loadType = Constants.loadTypeIn;
         horukk[horId].anim_loading = 0;
         // On day 1, these product ids mark tutorial steps as completed.
         if(gameMapSelect.selectedDay == 1) {
            if(prId == 8) {
               gameCenter.tutorial_completed(2);
            }

            if(prId == 1) {
               gameCenter.tutorial_completed(4);
            }
         }

      }
   }

   /**
    * Reserves the lada's whole outQuantity without comparing it to the slot's stock.
    * setHoveredBlob offers loadTypeEnabled only when the slot holds at least that much. Patience is
    * raised to at least 1 before scoring.
    */
   private static void loadIntoLada(int fakk, int lad, int prId) {
      GyLCommon.playFX(Constants.fx_crateloadin);
      int quantity;
      if(currentMap.fakkok[fakk].quantity > 0) {
         quantity = currentMap.ladak[lad].outQuantity;
         currentMap.fakkok[fakk].resrvdOUT += quantity;
         currentMap.fakkok[fakk].quantity -= quantity;
         currentMap.ladak[lad].fakk = fakk;
         currentMap.ladak[lad].phase_counter = 0;
         currentMap.ladak[lad].phase_load = 0;
         currentMap.ladak[lad].loadType = Constants.loadTypeIn;
         currentMap.ladak[lad].patient = currentMap.ladak[lad].patient < 1?1:currentMap.ladak[lad].patient;
         currentMap.ladak[lad].scoreOut = scoreCalculate(false, currentMap.ladak[lad].patient, quantity);
         // A star is earned only while patience is still above lev1.
         currentMap.ladak[lad].scoreOutStar = currentMap.ladak[lad].patient > currentMap.ladaPatient_lev1;
         if(gameMapSelect.selectedDay == 1) {
            if(prId == 8) {
               gameCenter.tutorial_completed(7);
            }

            if(prId == 1) {
               gameCenter.tutorial_completed(6);
            }
         }

         // Counts filled ladak for the player's statistics.
         ++gameMapSelect.mp_ladaCounter;
      }
   }

   /**
    * Starts unloading a horukk's load into one fakk of the store. The units move one per loadTime
    * frames in prepareBlobs (loadTypeOut).
    */
   private static void loadOutfromHorruk(int hID, int storeID, int prID) {
      int lF;
      GyLCommon.playFX(Constants.fx_horukkout);
      // Fakk choice: first one already holding this product (left before right), then an empty one
      // (left before right). If both hold other products, nothing happens apart from the sound.
      if(currentMap.fakkok[currentMap.stores[storeID].leftFakk].productID == prID) {
         lF = currentMap.stores[storeID].leftFakk;
      } else if(currentMap.fakkok[currentMap.stores[storeID].rightFakk].productID == prID) {
         lF = currentMap.stores[storeID].rightFakk;
      } else if(currentMap.fakkok[currentMap.stores[storeID].leftFakk].productID == -1) {
         lF = currentMap.stores[storeID].leftFakk;
      } else {
         if(currentMap.fakkok[currentMap.stores[storeID].rightFakk].productID != -1) {
            return;
         }

         lF = currentMap.stores[storeID].rightFakk;
      }

      int s = horukk[hID].quantity;
      // Setting productID now claims an empty fakk at once, so typeEnableLoad and the boss logic
      // treat it as taken before the first unit arrives.
      currentMap.fakkok[lF].productID = prID;
      // Incoming units are counted in resrvdIN and only added to quantity as each one lands.
      currentMap.fakkok[lF].resrvdIN += s;
      horukk[hID].seized = s;
      horukk[hID].fakk = lF;
      horukk[hID].phase_counter = 0;
      horukk[hID].phase_load = 0;
      horukk[hID].loadType = Constants.loadTypeOut;
      horukk[hID].anim_loading = 0;
      if(gameMapSelect.selectedDay == 1) {
         // These tutorial steps count only for goods brought from a different store.
         if(prID == 8 && horukk[hID].productSourceStore != storeID) {
            gameCenter.tutorial_completed(3);
         }

         if(prID == 1 && horukk[hID].productSourceStore != storeID) {
            gameCenter.tutorial_completed(5);
         }
      }

   }

   /**
    * Starts emptying a placed lada into a fakk of its store, chosen as in loadOutfromHorruk, and
    * fixes scoreIn from the patience left at this moment.
    */
   private static void loadOutfromLada(int ladID, int storeID, int prID) {
	   int lF;
       GyLCommon.playFX(Constants.fx_cratedown);
       if(currentMap.fakkok[currentMap.stores[storeID].leftFakk].productID == prID) {
          lF = currentMap.stores[storeID].leftFakk;
       } else if(currentMap.fakkok[currentMap.stores[storeID].rightFakk].productID == prID) {
          lF = currentMap.stores[storeID].rightFakk;
       } else if(currentMap.fakkok[currentMap.stores[storeID].leftFakk].productID == -1) {
          lF = currentMap.stores[storeID].leftFakk;
       } else {
          if(currentMap.fakkok[currentMap.stores[storeID].rightFakk].productID != -1) {
             return;
          }

          lF = currentMap.stores[storeID].rightFakk;
       }

       int s = currentMap.ladak[ladID].inQuantity;
       currentMap.fakkok[lF].productID = prID;
       currentMap.fakkok[lF].resrvdIN += s;
       currentMap.ladak[ladID].fakk = lF;
       currentMap.ladak[ladID].phase_counter = 0;
       currentMap.ladak[ladID].phase_load = 0;
       currentMap.ladak[ladID].loadType = Constants.loadTypeOut;
       currentMap.ladak[ladID].patient = currentMap.ladak[ladID].patient < 1?1:currentMap.ladak[ladID].patient;
       // Example with ladaPatientSum 1000: patience 900 (above lev1, 800) and 3 units score
       // round(8 * (0.9 + 0.1 * 0.65) * 3) = round(23.16) = 23, with a star.
       currentMap.ladak[ladID].scoreIn = scoreCalculate(true, currentMap.ladak[ladID].patient, s);
       currentMap.ladak[ladID].scoreInStar = currentMap.ladak[ladID].patient > currentMap.ladaPatient_lev1;
       // Patience is then topped up by 40% of the full amount and capped at full: out of 1000,
       // patience 300 becomes 700 and patience 800 becomes 1000.
       currentMap.ladak[ladID].patient += Math.round(currentMap.ladaPatientSum * 0.4F);
       currentMap.ladak[ladID].patient = currentMap.ladak[ladID].patient > currentMap.ladaPatientSum?currentMap.ladaPatientSum:currentMap.ladak[ladID].patient;
       if(gameMapSelect.selectedDay == 1) {
          if(prID == 8) {
             gameCenter.tutorial_completed(0);
          }

          if(prID == 1) {
             gameCenter.tutorial_completed(1);
          }
       }

   }

   /**
    * Returns the store whose ring in storeMask covers any cell of the 2x2 block anchored here, or
    * -1. The block's cells are checked in a fixed order, so where two rings overlap, the first
    * cell that hits decides.
    */
   private static int pathTargetStore(int coordX, int coordY) {
      int res = -1;
      if(storeMask[coordX + 1][coordY + 1] >= Constants.bLoadD0 && storeMask[coordX + 1][coordY + 1] <= Constants.bLoadD9) {
         res = storeMask[coordX + 1][coordY + 1] - Constants.bLoadD0;
      } else if(storeMask[coordX + 1][coordY + 2] >= Constants.bLoadD0 && storeMask[coordX + 1][coordY + 2] <= Constants.bLoadD9) {
         res = storeMask[coordX + 1][coordY + 2] - Constants.bLoadD0;
      } else if(storeMask[coordX + 2][coordY + 1] >= Constants.bLoadD0 && storeMask[coordX + 2][coordY + 1] <= Constants.bLoadD9) {
         res = storeMask[coordX + 2][coordY + 1] - Constants.bLoadD0;
      } else if(storeMask[coordX + 2][coordY + 2] >= Constants.bLoadD0 && storeMask[coordX + 2][coordY + 2] <= Constants.bLoadD9) {
         res = storeMask[coordX + 2][coordY + 2] - Constants.bLoadD0;
      }

      return res;
   }

   /**
    * Seeds the stores with starting stock, by rejection sampling.
    */
   private static void preFillStores() {
	      int[] termekList = new int[10];
	      int termekListCount = 0;

	      int t = 0;
	      int i;
	      for(i = 0; i < 10; ++i) {
	         if(currentMap.kezdoFTermekek[i]) {
	            termekList[termekListCount] = i;
	            ++termekListCount;
	         }
	      }

	      boolean fail = true;

	      while(fail) {
	         t = 0;
	         for(i = 0; i < currentMap.fakkCount; ++i) {
	            currentMap.fakkok[i].productID = -1;
	            currentMap.fakkok[i].quantity = 0;
	         }

	         // kezdoFFakk distinct empty fakk get one unit each. Their products follow the listed
	         // ones in order first, then repeat at random.
	         for(i = 0; i < currentMap.kezdoFFakk; ++i) {
	            fail = true;
	            int k = 0;
	            while(fail) {
	               k = mathStuff.randomRange(currentMap.fakkCount);
	               if(currentMap.fakkok[k].productID != -1) {
	                  fail = true;
	               } else {
	                  fail = false;
	               }
	            }

	            currentMap.fakkok[k].productID = t < termekListCount?termekList[t]:termekList[mathStuff.randomRange(termekListCount)];
	            currentMap.fakkok[k].quantity = 1;
	            ++t;
	         }

	         int filledStores = 0;

	         for(i = 0; i < currentMap.storeCount; ++i) {
	            if(currentMap.fakkok[currentMap.stores[i].leftFakk].productID > -1 || currentMap.fakkok[currentMap.stores[i].rightFakk].productID > -1) {
	               ++filledStores;
	            }
	         }

	         // The seeding is accepted only when exactly kezdoFRaktar stores hold something and no
	         // store has the same product in both of its fakk.
	         if(filledStores != currentMap.kezdoFRaktar) {
	            fail = true;
	         } else {
	            fail = false;
	         }

	         if(!fail) {
	            for(i = 0; i < currentMap.storeCount; ++i) {
	               if(currentMap.fakkok[currentMap.stores[i].leftFakk].productID > -1 && currentMap.fakkok[currentMap.stores[i].rightFakk].productID > -1 && currentMap.fakkok[currentMap.stores[i].leftFakk].productID == currentMap.fakkok[currentMap.stores[i].rightFakk].productID) {
	                  fail = true;
	               }
	            }
	         }
	      }

	      // The total stock is drawn between minDB, which lies halfway from kezdoFFakk to
	      // kezdoFDarab, and kezdoFDarab. With kezdoFDarab 10 and kezdoFFakk 4, minDB is (10 - 4)
	      // / 2 + 4 = 7.
	      int minDB = (currentMap.kezdoFDarab - currentMap.kezdoFFakk) / 2 + currentMap.kezdoFFakk;
	      int realKezdoFdarab = mathStuff.randomRange(minDB, currentMap.kezdoFDarab, true);

	      // Here t equals kezdoFFakk, the units already placed, so the remaining units go one at a
	      // time to random fakk that already hold a product.
	      for(int k = t; k < realKezdoFdarab; ++k) {
	         fail = true;
	         i = 0;

	         while(fail) {
	            i = mathStuff.randomRange(currentMap.fakkCount);
	            if(currentMap.fakkok[i].productID == -1) {
	               fail = true;
	            } else {
	               fail = false;
	            }
	         }

	         currentMap.fakkok[i].quantity += 1;
	      }

	   }

   /**
    * A store can take product pId unless both of its fakk hold other products; one matching fakk
    * or one empty fakk is enough.
    */
   private static int typeEnableLoad(int storeID, int pId) {
      int lP = currentMap.fakkok[currentMap.stores[storeID].leftFakk].productID;
      int rP = currentMap.fakkok[currentMap.stores[storeID].rightFakk].productID;
      return lP != pId && rP != pId && lP != -1 && rP != -1?Constants.loadTypeDisabled:Constants.loadTypeEnabled;
   }

   private static void convertMouse2Coord(int mousex,int mousey)
   {
       convertMouse2Coord(mousex,mousey,0);
   }

   /**
    * Turns a pointer position into a map cell, clamped to the map. offset 0 floors to the cell
    * under the finger. offset 1 subtracts another 24 pixels and rounds, which gives the anchor of
    * the 2x2 block whose centre is nearest the finger. offset 2 floors like 0. Modes 0 and 1 stop
    * one column and one row short of the far edge, because a block anchor cannot sit there.
    * Example: (100, 50) gives (1, 2) in mode 0 and (0, 1) in mode 1.
    */
   private static void convertMouse2Coord(int mousex,int mousey,int offset)
   {
       if (offset == 1) {
           convertMouse2CoordX = Math.round((float)(mousex - 72 - 4 - 24) / 24);
           convertMouse2CoordY = Math.round((float)(mousey - 24) / 24);
       } else {
            convertMouse2CoordX = (mousex - 72 - 4) / 24;
            convertMouse2CoordY = mousey / 24;
       }
        if (convertMouse2CoordX < 0) {
            convertMouse2CoordX = 0;
        }
        if (convertMouse2CoordY < 0) {
            convertMouse2CoordY = 0;
        }
        if (convertMouse2CoordY > Constants.mapHeight - 1-((offset == 2)?0:1)) {
            convertMouse2CoordY = Constants.mapHeight - 1-((offset == 2)?0:1);
        }
        if (convertMouse2CoordX > Constants.mapWidth - 1-((offset == 2)?0:1)) {
            convertMouse2CoordX = Constants.mapWidth - 1-((offset == 2)?0:1);
        }

   }

   /**
    * Switches to the given map and rebuilds all board state from it.
    */
   public static void setCurrentMap(recGameMap m) {
      currentMap = m;
      loadMap();
   }

   /**
    * Only bWall cells get a tile. tmp bits 1, 2, 4 and 8 mark an open left, top, right
    * and bottom side, and the board edge counts as open. tmp2 marks inner corners: 1 top-left, 2
    * top-right, 4 bottom-right, 8 bottom-left.
    */
   public static int tileCalculator(int coordX, int coordY)
   {
      int tileID = 0;
      // Moves into mask coordinates past the padding border, so the edge tests compare against 1
      // and against mapWidth/mapHeight.
      coordX += 1;
      coordY += 1;

      if(mapMask[coordX][coordY] != Constants.bWall)
        return -1;

      int tmp = 0;
      int tmp2 = 0;

      if(coordX == 1 || mapMask[coordX - 1][coordY] != Constants.bWall) tmp |= 1;
      if(coordY == 1 || mapMask[coordX][coordY - 1] != Constants.bWall) tmp |= 2;
      if(coordX == Constants.mapWidth || mapMask[coordX + 1][coordY] != Constants.bWall) tmp |= 4;
      if(coordY == Constants.mapHeight || mapMask[coordX][coordY + 1] != Constants.bWall) tmp |= 8;

      if(coordX > 1 && coordY > 1 && mapMask[coordX - 1][coordY] == Constants.bWall && mapMask[coordX][coordY - 1] == Constants.bWall && mapMask[coordX - 1][coordY - 1] != Constants.bWall) tmp2 |= 1;
      if(coordX < Constants.mapWidth && coordY > 1 && mapMask[coordX + 1][coordY] == Constants.bWall && mapMask[coordX][coordY - 1] == Constants.bWall && mapMask[coordX + 1][coordY - 1] != Constants.bWall) tmp2 |= 2;
      if(coordX < Constants.mapWidth && coordY < Constants.mapHeight && mapMask[coordX + 1][coordY] == Constants.bWall && mapMask[coordX][coordY + 1] == Constants.bWall && mapMask[coordX + 1][coordY + 1] != Constants.bWall) tmp2 |= 4;
      if(coordX > 1 && coordY < Constants.mapHeight && mapMask[coordX - 1][coordY] == Constants.bWall && mapMask[coordX][coordY + 1] == Constants.bWall && mapMask[coordX - 1][coordY + 1] != Constants.bWall) tmp2 |= 8;

        // Three cases. With no open side, only the inner corners count (16 + tmp2). With no inner
        // corner, only the open sides count (tmp). With both, tmp2 goes into the high nibble, and
        // only the listed combinations have a tile, all others falling back to 0. Example: open
        // left (1) plus an inner corner top-right (2) packs to 0x21 and gives tile 32.
        if (tmp == 0) {
            tileID = tmp2 + 16;
        } else if (tmp2 == 0) {
            tileID = tmp;
        } else {
            tmp = tmp2*16 + tmp;
            tileID = 0;

            if      (tmp == 0x21)   tileID = 32;
            else if (tmp == 0x41)   tileID = 33;
            else if (tmp == 0x61)   tileID = 34;
            else if (tmp == 0x42)   tileID = 35;
            else if (tmp == 0x82)   tileID = 36;
            else if (tmp == 0xC2)   tileID = 37;
            else if (tmp == 0x43)   tileID = 38;
            else if (tmp == 0x14)   tileID = 39;
            else if (tmp == 0x84)   tileID = 40;
            else if (tmp == 0x94)   tileID = 41;
            else if (tmp == 0x86)   tileID = 42;
            else if (tmp == 0x18)   tileID = 43;
            else if (tmp == 0x28)   tileID = 44;
            else if (tmp == 0x38)   tileID = 45;
            else if (tmp == 0x29)   tileID = 46;
            else if (tmp == 0x1C)   tileID = 47;
        }

      return tileID;
   }


   /**
    * Queues sprite blob_id at a pixel position on a layer for this frame; screenCopy adds 31 to x
    * when it paints.
    */
   public static void setBlobAnim(int blob_id, int coord_x, int coord_y, int layer)
   {
       blobLayers[layer].add(coord_x,coord_y,blob_id);
   }

   /**
    * tag selects the paint, GyLConst.tagGamePaint[tag], that screenCopy uses for this sprite.
    */
   public static void setBlobAnim(int blob_id, int coord_x, int coord_y, int layer, int tag)
   {
       blobLayers[layer].add(coord_x,coord_y,blob_id,tag);
   }

   /**
    * Runs while dragging from a slot (ms_ProdDrag). A waiting, non-boss horukk under the finger
    * gets loadTypeEnabled only if it is empty-handed and the slot has stock, else loadTypeDisabled.
    */
   private static void setHoveredBlob() {
       selectedHorukkID = -1;
       lastDragedItem.horukk = -1;
       lastDragedItem.lada = -1;
       lastDragedItem.loadType = Constants.loadTypeNone;
       blinkingLadaID = -1;

       int i;
       for(i = 0; i < horukkCount; ++i) {
          // This hit box sits 4 pixels right of the one in setSelectedBlob. Only the first hit
          // counts, because later horukk see loadType already set and are deselected.
          if(mathStuff.pointInRect(mousePosX, mousePosY, horukk[i].coordX * 24 + 48 + 24 + 4 + horukk[i].dirX * horukk[i].phase_move - 8, horukk[i].coordY * 24 + horukk[i].dirY * horukk[i].phase_move - 8, 64, 64) && lastDragedItem.loadType == Constants.loadTypeNone && horukk[i].waiting && !horukk[i].boss) {
             horukk[i].selected = true;
             selectedHorukkID = i;
             lastDragedItem.horukk = i;
             lastDragedItem.loadType = horukk[i].waiting && horukk[i].productID == -1 && currentMap.fakkok[lastDragedItem.fakk].quantity > 0?Constants.loadTypeEnabled:Constants.loadTypeDisabled;
          } else {
             horukk[i].selected = false;
          }
       }

       // Only the lada placed at the dragged slot's own store is tested. It accepts (loadTypeEnabled)
       // only when idle, with its incoming goods fully unloaded, wanting this product, and with the
       // slot holding its full outQuantity.
       if(selectedHorukkID == -1) {
    	   i = currentMap.fakkok[lastDragedItem.fakk].storeID;
          if(currentMap.stores[i].placedLada > -1 && mathStuff.pointInRect(mousePosX, mousePosY, currentMap.ladak[currentMap.stores[i].placedLada].loadCoordX * 24 + 48 + 24 + 4 - 8, currentMap.ladak[currentMap.stores[i].placedLada].loadCoordY * 24 - 8, 64, 64)) {
             lastDragedItem.lada = currentMap.stores[i].placedLada;
             blinkingLadaID = currentMap.stores[i].placedLada;
             lastDragedItem.loadType = currentMap.ladak[currentMap.stores[i].placedLada].loadType != Constants.loadTypeNone || currentMap.ladak[currentMap.stores[i].placedLada].inQuantity != 0 || currentMap.ladak[currentMap.stores[i].placedLada].outProductID != lastDragedItem.productID || currentMap.ladak[currentMap.stores[i].placedLada].outQuantity > currentMap.fakkok[lastDragedItem.fakk].quantity?Constants.loadTypeDisabled:Constants.loadTypeEnabled;
          }
       }

    }

   /**
    * Consumes the press. Horukk entries are tested first and the first hit wins; boss entries and
    * ones busy loading cannot be picked. A carrying horukk that waits beside a store starts an
    * unload drag (ms_PathProdDragStart), otherwise path drawing (ms_PathDragStart). With no horukk
    * hit, a filled slot starts a slot drag (ms_ProdDragStart).
    */
   private static boolean setSelectedBlob() {
	      boolean picked = false;
	      int i;
	      if(mouseAction == Constants.ms_Down) {
	         mouseAction = Constants.ms_None;

	         // The loop keeps running after a hit so that every other horukk is deselected.
	         for(i = 0; i < horukkCount; ++i) {
	            if(mathStuff.pointInRect(mousePosX, mousePosY, horukk[i].coordX * 24 + 48 + 24 + horukk[i].dirX * horukk[i].phase_move - 8, horukk[i].coordY * 24 + horukk[i].dirY * horukk[i].phase_move - 8, 64, 64) && !picked && horukk[i].loadType == Constants.loadTypeNone && !horukk[i].boss) {
	               horukk[i].selected = true;
	               userInteraction = horukk[i].productID > -1 && horukk[i].waiting && horukk[i].nearStore > -1?Constants.ms_PathProdDragStart:Constants.ms_PathDragStart;
	               selectedHorukkID = i;
	               lastPath.clear();
	               picked = true;
	            } else {
	               horukk[i].selected = false;
	            }
	         }

	         if(picked) {
	            return true;
	         }

	         for(i = 0; i < currentMap.fakkCount; ++i) {
	            // Only fakk holding a product can start a drag. The drag sprite starts at the fakk
	            // sprite's position and then eases toward the finger.
	            if(mathStuff.pointInRect(mousePosX, mousePosY, currentMap.fakkok[i].posX - 8, currentMap.fakkok[i].posY + 24 - 8, 64, 64) && !picked && currentMap.fakkok[i].productID > -1) {
	               lastDragedItem.fromFakk = true;
	               lastDragedItem.horukk = -1;
	               lastDragedItem.fakk = i;
	               lastDragedItem.productID = currentMap.fakkok[i].productID;
	               lastDragedItem.loadType = Constants.loadTypeNone;
	               userInteraction = Constants.ms_ProdDragStart;
	               dragMouseX = currentMap.fakkok[i].posX + 24;
	               dragMouseY = currentMap.fakkok[i].posY + 24 + 24;
	               return true;
	            }
	         }

	         picked = false;
	      }

	      return picked;
	   }

   public static void loadMap()
   {
       loadMap(false);
   }

   /**
    * Order matters. The terrain is laid first, then the border and the bNotFree markers, then the
    * store footprints over them. Load places are derived last, because they depend on both masks.
    */
   private static void loadMap(boolean fromPause)
   {
      int i, j;
      for(i = 0; i < Constants.mapWidth; ++i) {
         for(j = 0; j < Constants.mapHeight; ++j) {
            // A value of 0 in currentMap.map means open ground; any other value becomes wall.
            mapMask[i + 1][j + 1] = currentMap.map[i][j] == 0?Constants.bSpace:Constants.bWall;
         }
      }

      // Scans the whole padded mask: border cells become bOffMap, and storeMask is zeroed in the
      // same pass.
      for(i = 0; i < 32; ++i) {
         for(j = 0; j < 22; ++j) {
            if(i != 0 && j != 0 && i != 31 && j != 21) {
               // A cell marked bNotFree may be covered by a 2x2 block but cannot anchor one.
               if(mapMask[i][j] != Constants.bWall && (mapMask[i + 1][j] == Constants.bWall || mapMask[i + 1][j + 1] == Constants.bWall || mapMask[i][j + 1] == Constants.bWall)) {
                  mapMask[i][j] = Constants.bNotFree;
               }
            } else {
               mapMask[i][j] = Constants.bOffMap;
            }

            storeMask[i][j] = 0;
         }
      }

      // Each store covers 4 columns by 3 rows of bStore. Its ring in storeMask reaches one cell
      // beyond on every side (columns -1..4, rows -1..3) and holds the store's index; where rings
      // meet, later stores overwrite earlier ones.
      for(i = 0; i < currentMap.storeCount; ++i) {
         for(j = 0; j < 3; ++j) {
            for(int k = 0; k < 4; ++k) {
               mapMask[currentMap.stores[i].x + 1 + k][currentMap.stores[i].y + 1 + j] = Constants.bStore;
            }
         }

         for(j = -1; j < 4; ++j) {
            for(int k = -1; k < 5; ++k) {
               storeMask[currentMap.stores[i].x + 1 + k][currentMap.stores[i].y + 1 + j] = Constants.bLoadD0 + i;
            }
         }

         // Load places and the placed lada are rebuilt below.
         currentMap.stores[i].loadCoordCount = 0;
         currentMap.stores[i].placedLada = -1;
      }

      if(currentMap.kezdoFeltotles) {
         preFillStores();
      }

      // A load place is any terrain-free anchor whose block touches a store's ring.
      for(i = 0; i < Constants.mapWidth; ++i) {
         for(j = 0; j < Constants.mapHeight; ++j) {
            if(freePlace(i, j)) {
               int k = pathTargetStore(i, j);
               if(k > -1) {
                  currentMap.stores[k].loadCoordX[currentMap.stores[k].loadCoordCount] = i;
                  currentMap.stores[k].loadCoordY[currentMap.stores[k].loadCoordCount] = j;
                  currentMap.stores[k].loadCoordCount += 1;
               }
            }
         }
      }

      // Types follow index order. With 2 basic, 1 strong, 1 quick and 1 boss, indices 0-1 get type
      // 0, index 2 type 1, index 3 type 2 and index 4 type 3.
      horukkCount = currentMap.horukkBasic + currentMap.horukkStrong + currentMap.horukkQuick + currentMap.horukkBoss;
      boolean retry = true;
      while(retry) {
         for(i = 0; i < horukkCount; ++i) {
            horukk[i].reInit();
            horukk[i].boss = false;
            if(i < currentMap.horukkBasic) {
               horukk[i].tipus = 0;
            } else if(i < currentMap.horukkBasic + currentMap.horukkStrong) {
               horukk[i].tipus = 1;
            } else if(i < currentMap.horukkBasic + currentMap.horukkStrong + currentMap.horukkQuick) {
               horukk[i].tipus = 2;
            } else {
               horukk[i].tipus = 3;
            }

            // Weekend mode turns type 3 into a boss, run by bossLogic and not selectable by the
            // player; holiday mode turns every other type into a boss instead.
            horukk[i].boss = gameMapSelect.realGameMode() == gameMapSelect.gm_WEEKEND && horukk[i].tipus == 3 ||gameMapSelect.realGameMode() == gameMapSelect.gm_HOLIDAY && horukk[i].tipus != 3;
            horukk[i].speed = Constants.horrukMozgas[horukk[i].tipus];
            horukk[i].blob = Constants.horrukBlob[horukk[i].tipus];
            horukk[i].blobSelected = Constants.horrukBlobSelected[horukk[i].tipus];
            // The time is converted to frames as horrukPakolas * FPS / 10 and rounded; a value of
            // 5 at 25 FPS gives 12.5, which rounds to 13.
            horukk[i].loadTime = (int)Math.round(Constants.horrukPakolas[horukk[i].tipus] * Constants.FPS / 10.0D);

            retry = false;
            j = 0;
            int k;
            // Random cells are drawn until one passes freePlace with noProduct. retry serves as
            // the loop flag here and is true on exit, then reset below for the spacing checks.
            for(k = 0; !retry; retry = freePlace(j, k, true)) {
               j = mathStuff.randomRange(Constants.mapWidth);
               k = mathStuff.randomRange(Constants.mapHeight);
            }

            horukk[i].coordX = j;
            horukk[i].coordY = k;
         }

         // workers must not start next to each other or in the top right corner
         retry = false;
         // Any violation found below discards every position and type and rolls them all again.
         for(i = 0; i < horukkCount - 1; ++i) {
            for(j = i + 1; j < horukkCount; ++j) {
               if(Math.abs(horukk[i].coordX - horukk[j].coordX) < 2 && Math.abs(horukk[i].coordY - horukk[j].coordY) < 2) {
                  retry = true;
               }
            }
         }

         for(i = 0; i < horukkCount; i++)
         {
        	 if(horukk[i].coordX > 21 && horukk[i].coordY < 3)
        	 {
        		 retry = true;
        	 }
         }
      }

      // Clears the path cache, which belongs to the previous map.
      lastGetPathSourceX = -1;
      lastGetPathSourceY = -1;
      lastGetPathTargetX = -1;
      lastGetPathTargetY = -1;
      lastGetPathPath.clear();
      selectedHorukkID = -1;
      blinkingStoreID = -1;
      blinkingLadaID = -1;
      lastDragedItem.reInit();
      selectedLadaID = -1;

      for(i = 0; i < Constants.layerCount; ++i) {
         blobLayers[i].clear();
      }

      mouseAction = Constants.ms_None;
      userInteraction = Constants.ms_None;
      animCounter = 0;
      baseLoadTime = Math.round(12.5F);

      // Patience is counted in frames: ladaPatientSum is ladaTurelem * FPS, and the bands start at
      // 80%, 50% and 20% of it, so a total of 1000 gives lev1 800, lev2 500 and lev3 200.
      currentMap.ladaPatientSum = currentMap.ladaTurelem * Constants.FPS;
      currentMap.ladaPatient_lev1 = Math.round(currentMap.ladaPatientSum / 100.0F * patient_levels[0]);
      currentMap.ladaPatient_lev2 = Math.round(currentMap.ladaPatientSum / 100.0F * patient_levels[1]);
      currentMap.ladaPatient_lev3 = Math.round(currentMap.ladaPatientSum / 100.0F * patient_levels[2]);
      // initLadaRow reads ladaPatientSum, so it has to come after these lines.
      initLadaRow();
      motionMill.animBlob_init();
      score = 0;
      showScore = 0;
      targetShowBar = -1;
      // A restarted day shows its bar empty, without the abandoned run's segments.
      if(fromPause) {
         gameCenter.paintEmptyBar();
      }
      beltStopped = false;
      gameState = Constants.gameState_run;
      showScoreAnim = 0;
      pauseAnim = 0;
      // A restart from the pause panel keeps pauseAction and its counter so the panel can finish
      // sliding out.
      if(!fromPause) {
         pauseAction = false;
         pauseAnimCounter = 0;
      }

      gameOver = false;
      gameOverTimer = 0;
      forceGameOver = false;
      targetReach = false;
      newHighscore = false;

      // Tutorial progress is cleared for the new run.
      for(i = 0; i < 8; ++i) {
         gameCenter.tutorial_complete[i] = false;
      }

      gameCenter.need_tutorial_update = false;

      // 9999 forces the duel panel to redraw on the first frame.
      duelDiff = 9999;
      // selectedDay is 1-based.
      lastHighScore = gameMapSelect.mp_highscores[gameMapSelect.selectedDay  - 1];
   }

   /**
    * Press (ms_Down) is taken only with no interaction running and move (ms_Drag) only during one.
    * Release (ms_Up) commits the interaction. After game over only the two end-screen buttons
    * respond.
    */
   public static void setMouseAction(int action, int will_mouseposX, int will_mouseposY) {
	      // End screen: ids 414 and 416 both return to map selection, 416 also requests an
	      // immediate restart, and either one stops the moonwalk sound.
	      if(gameOver && gameOverAnim > 1 && action == Constants.ms_Up) {
	         if(menuTapper.getFiredMenu() == 414) {
	            gameMapSelect.inited = false;
	            gameMapSelect.fromMenu = false;
	            gameMapSelect.asapRestart = false;
	            GyLConst.gameScenario = GyLConst.scenarioMapSelect;
	            GyLCommon.stopFX(GOmoonwalkStreamID);
	            GyLCommon.playFX();
	         } else if(menuTapper.getFiredMenu() == 416) {
	            gameMapSelect.inited = false;
	            gameMapSelect.fromMenu = false;
	            gameMapSelect.asapRestart = true;
	            GyLConst.gameScenario = GyLConst.scenarioMapSelect;
	            GyLCommon.stopFX(GOmoonwalkStreamID);
	            GyLCommon.playFX();
	         }

	         menuTapper.fireHandled();
	      }

	      if(!gameOver) {
	         if(pauseAction) {
	            mouseAction = action;
	            mousePosX = will_mouseposX;
	            mousePosY = will_mouseposY;
	            // Pause taps count only after the 30-frame drop-in and while the panel is not
	            // already closing. Id 86 resumes, 408 reloads the same map through loadMap(true),
	            // and 410 forces game over and counts a give-up; each of them starts the closing
	            // slide.
	            if(!pauseClose && pauseAnimCounter > 30) {
	               if(mouseAction == Constants.ms_Up) {
	                  if(menuTapper.getFiredMenu() == 86) {
	                     pauseCloseCounter = 0;
	                     pauseClose = true;
	                     GyLCommon.playFX();
	                  }else if(menuTapper.getFiredMenu() == 408) {
	                         pauseCloseCounter = 0;
	                         pauseClose = true;
	                         gameCenter.getMap(currentMap);
	                         loadMap(true);
	                         GyLCommon.playFX();
	                  } else if(menuTapper.getFiredMenu() == 410) {
	                	  pauseCloseCounter = 0;
	                      pauseClose = true;
	                      forceGameOver = true;
	                      gameMapSelect.mp_giveupCounter++;
	                      GyLCommon.playFX();
	                  }

	                  menuTapper.fireHandled();
	               } else if (mouseAction == Constants.ms_Down) {
	            	   // A press on the top-left sound sprite updates the sound state at once,
	            	   // without waiting for release.
	            	   if(mathStuff.pointInRect(mousePosX, mousePosY, 4, 4, GyLConst.spriteWidth[418], GyLConst.spriteHeight[418])) {
	            		   GyLCommon.updateSoundState(true);
	            	   }
	               }
	            }
	         } else {
	        	// Outside pause, a press is taken only when no interaction is running. It restarts
	        	// the hints, and if the pause button is hovered, that button's tag sequence starts
	        	// over.
	        	if( action == Constants.ms_Down && userInteraction == Constants.ms_None )
	        	{
                       mouseAction = action;
                       mousePosX = will_mouseposX;
                       mousePosY = will_mouseposY;

	        		gameCenter.hintDrawer_init();
	        		pauseAnim =  menuTapper.getHover(86)?0:pauseAnim;
	        	}

	        	// Moves are taken only during an interaction, so moves after a release are
	        	// ignored.
	        	if( action == Constants.ms_Drag && userInteraction != Constants.ms_None )
                {
                        mouseAction = action;
                        mousePosX = will_mouseposX;
                        mousePosY = will_mouseposY;
                }

	            // Release commits a drawn path to the selected horukk. This happens for path
	            // drawing (ms_PathDrag) or for an unload drag (ms_PathProdDrag) that found no store
	            // load.
	            if(action == Constants.ms_Up && (userInteraction == Constants.ms_PathDrag || userInteraction == Constants.ms_ProdDrag || userInteraction == Constants.ms_PathProdDrag)) {
	               if(((userInteraction == Constants.ms_PathProdDrag && lastDragedItem.loadType == Constants.loadTypeNone) || userInteraction == Constants.ms_PathDrag ) &&
	            		   selectedHorukkID > -1 && lastPath.pathCount > 0) {
	                  lastPath.copyTo(horukk[selectedHorukkID].path);
	                  horukk[selectedHorukkID].path.pathID = -1;
	                  GyLCommon.playFX(Constants.fx_horukkcmd);
	                  // A pending unload (loadTypeOut) survives, so a path dropped onto a store still
	                  // unloads on arrival.
	                  if(horukk[selectedHorukkID].postAction.loadType != Constants.loadTypeOut) {
	                     horukk[selectedHorukkID].postAction.loadType = Constants.loadTypeNone;
	                  }
	               }

	               // A horukk already beside the slot's store loads at once. Otherwise it walks
	               // the path and the load waits as postAction loadTypeIn.
	               if(userInteraction == Constants.ms_ProdDrag && lastDragedItem.fromFakk && lastDragedItem.horukk > -1 && lastDragedItem.fakk > -1 && lastDragedItem.loadType == Constants.loadTypeEnabled) {
	                  int lh = lastDragedItem.horukk;
	                  if(horukk[lastDragedItem.horukk].nearStore == currentMap.fakkok[lastDragedItem.fakk].storeID) {
	                     loadIntoHorruk(lastDragedItem.fakk, lastDragedItem.horukk, lastDragedItem.productID);
	                     horukk[lh].postAction.loadType = Constants.loadTypeNone;
	                  } else if(lastPath.pathCount > 0) {
	                     lastPath.copyTo(horukk[selectedHorukkID].path);
	                     horukk[selectedHorukkID].path.pathID = -1;
	                     horukk[lastDragedItem.horukk].postAction.loadType = Constants.loadTypeIn;
	                     horukk[lastDragedItem.horukk].postAction.productID = lastDragedItem.productID;
	                     horukk[lastDragedItem.horukk].postAction.fakk = lastDragedItem.fakk;
	                     GyLCommon.playFX(Constants.fx_horukkcmd);
	                  }
	               }

	               // An unload drag released over the horukk's own store unloads there when the
	               // drop was accepted and no postAction is pending.
	               if(userInteraction == Constants.ms_PathProdDrag && lastDragedItem.loadType == Constants.loadTypeEnabled && horukk[lastDragedItem.horukk].postAction.loadType == Constants.loadTypeNone) {
	                  loadOutfromHorruk(lastDragedItem.horukk, horukk[lastDragedItem.horukk].nearStore, lastDragedItem.productID);
	               }

	               // A product dragged from a fakk onto the lada placed at its store fills that
	               // lada.
	               if(userInteraction == Constants.ms_ProdDrag && lastDragedItem.lada > -1 && lastDragedItem.loadType == Constants.loadTypeEnabled) {
	                  loadIntoLada(lastDragedItem.fakk, lastDragedItem.lada, lastDragedItem.productID);
	               }
	            }

	            // Release of a lada drag.
	            if(action == Constants.ms_Up && (userInteraction == Constants.ms_LadaDrag || userInteraction == Constants.ms_LadaDragStart) && selectedLadaID > -1) {
	                if(currentMap.ladak[selectedLadaID].state == Constants.ladaStatePlaced && currentMap.ladak[selectedLadaID].loadType == Constants.loadTypeNone){
	                    // A placed, idle lada released over the belt panel (x below 76) has its
	                    // patience cut to at most 2. It then expires within two frames and leaves
	                    // the store through the crateFailed path in prepareBlobs.
	                    if(mousePosX < 76)
	                         currentMap.ladak[selectedLadaID].patient = currentMap.ladak[selectedLadaID].patient > 2?2:currentMap.ladak[selectedLadaID].patient;
	                } else   if(currentMap.ladak[selectedLadaID].loadType == Constants.loadTypeEnabled) {
	            	  // A belt lada released over a store that accepts it is placed there: its
	            	  // stack canvas is released, it takes the load place found during the drag,
	            	  // the store records it, and unloading starts at once.
	            	  currentMap.ladak[selectedLadaID].active = false;
	                  ladaStackReserved[currentMap.ladak[selectedLadaID].productStackCanvas] = false;
	                  currentMap.ladak[selectedLadaID].state = Constants.ladaStatePlaced;
	                  currentMap.ladak[selectedLadaID].loadCoordX = currentMap.stores[currentMap.ladak[selectedLadaID].targetStore].loadCoordX[currentMap.ladak[selectedLadaID].targetLoad];
	                  currentMap.ladak[selectedLadaID].loadCoordY = currentMap.stores[currentMap.ladak[selectedLadaID].targetStore].loadCoordY[currentMap.ladak[selectedLadaID].targetLoad];
	                  currentMap.stores[currentMap.ladak[selectedLadaID].targetStore].placedLada = selectedLadaID;
	                  loadOutfromLada(selectedLadaID, currentMap.ladak[selectedLadaID].targetStore, currentMap.ladak[selectedLadaID].inProductID);
	               }
	            }

	            if(action == Constants.ms_Up) {
	               // wait until the frame preparation finishes
	               while(run_prepareBlobs) { }
	               mouseUPaction();
	            }
	         }
	      }

	   }


   /**
    * Ends the interaction after a release: it clears selections, the dragged product and the path
    * cache, and opens the pause panel when id 86 fired.
    */
   private static void mouseUPaction() {
	      selectedLadaID = -1;
	      blinkingStoreID = -1;
	      blinkingLadaID = -1;
	      lastDragedItem.productID = -1;
	      lastGetPathSourceX = -1;
	      lastGetPathSourceY = -1;
	      lastGetPathTargetX = -1;
	      lastGetPathTargetY = -1;
	      lastGetPathPath.clear();
	      mouseAction = Constants.ms_None;
	      userInteraction = Constants.ms_None;
	      if(!gameOver) {
	         if(menuTapper.getFiredMenu() == 86) {
	            pauseAction = true;
	            GyLCommon.playFX();
	            gameCenter.menuInit(true);
	         }
	      }

	      menuTapper.fireHandled();
	      if(selectedHorukkID > -1) {
	         horukk[selectedHorukkID].selected = false;
	         selectedHorukkID = -1;
	      }

	   }


   /**
    * Score for moving darab units at a given patience: tip * (p / S + (1 - p / S) * bonus) *
    * darab, rounded, where S is ladaPatientSum and bonus depends on the patience band. Example
    * with S 1000, filling (tip 16), patience 900 and 3 units: 16 * 0.965 * 3 = 46.32, so 46. At
    * patience 100, below lev3, the bonus is 0, and 8 units at tip 8 give 6.4, so 6.
    */
   private static int scoreCalculate(boolean ladaOut,float patient,float darab)
   {
      float patientloss = 1f - (patient / currentMap.ladaPatientSum);

     float jovairas = 0f;
     if(patient > currentMap.ladaPatient_lev1) jovairas = patient_bonus[0];
     else if(patient > currentMap.ladaPatient_lev2) jovairas = patient_bonus[1];
     else if(patient > currentMap.ladaPatient_lev3) jovairas = patient_bonus[2];

     int tipPerMax = ladaOut?baseTipIn:baseTipOut;

     return Math.round((tipPerMax * (patient / currentMap.ladaPatientSum + patientloss*jovairas)) * darab);
   }

   /**
    * Picks the gauge frame: 0, 2, 4 or 6 for patience above lev1, above lev2, above lev3, or at or
    * below lev3. It adds 1 on alternate 5-unit steps during the first 125 units above the band's
    * lower edge, so the gauge blinks before dropping a band. With lev2 500, patience 620 gives j
    * 120, and 120 / 5 = 24 is even, so frame 3; patience 615 gives 23, so frame 2.
    */
   private static void setLadaPatientAnim(int index) {
	      if(currentMap.ladak[index].patient > currentMap.ladaPatient_lev1) {
		         ladaPatientAnim = 0;
		         int j = currentMap.ladak[index].patient - currentMap.ladaPatient_lev1;
		         if(j <= 125 && j / 5 % 2 == 0) {
		            ++ladaPatientAnim;
		         }
		      } else if(currentMap.ladak[index].patient > currentMap.ladaPatient_lev2) {
		         ladaPatientAnim = 2;
		         int j = currentMap.ladak[index].patient - currentMap.ladaPatient_lev2;
		         if(j <= 125 && j / 5 % 2 == 0) {
		            ++ladaPatientAnim;
		         }
		      } else if(currentMap.ladak[index].patient > currentMap.ladaPatient_lev3) {
		         ladaPatientAnim = 4;
		         int j = currentMap.ladak[index].patient - currentMap.ladaPatient_lev3;
		         if(j <= 125 && j / 5 % 2 == 0) {
		            ++ladaPatientAnim;
		         }
		      } else {
		         ladaPatientAnim = 6;
		         int j = currentMap.ladak[index].patient;
		         if(j <= 125 && j / 5 % 2 == 0) {
		            ++ladaPatientAnim;
		         }
		      }

	   }

   /**
    * Renders a lada's incoming products as a scattered pile on the first free stack canvas and
    * reserves that canvas. The canvas is later drawn as sprite 106 plus its index.
    */
   private static void setDrawedLadaStack(int index) {
      int freeCanvas = -1;

      int j;
      for(j = 0; j < 7; ++j) {
         if(!ladaStackReserved[j]) {
            freeCanvas = j;
            break;
         }
      }

      ladaStackReserved[freeCanvas] = true;
      currentMap.ladak[index].drawedStack = true;
      currentMap.ladak[index].productStackCanvas = freeCanvas;
      int w = GyLConst.spriteWidth[currentMap.ladak[index].inProductID + 96];
      int h = GyLConst.spriteHeight[currentMap.ladak[index].inProductID + 96];
      graphCare.canvasClear(GyLConst.pScanvas[freeCanvas]);

      boolean nopoz;
      int px;
      int py;
      for(j = 0; j < currentMap.ladak[index].inQuantity; ++j) {
         for(nopoz = false; !nopoz; ) {
            // Positions are redrawn until one differs from every earlier one. Only exact repeats
            // are rejected, so sprites may overlap.
            px = mathStuff.randomRange(0, 52 - w);
            py = mathStuff.randomRange(0, 55 - h);
            nopoz = true;

            for(int k = 0; k < j; ++k) {
               if(px == ladaStackX[k] && py == ladaStackY[k]) {
                  nopoz = false;
                  break;
               }
            }

            if(nopoz) {
               ladaStackX[j] = px;
               ladaStackY[j] = py;
               if(j == 0) {
                  ladaStackminX = px;
                  ladaStackminY = py;
                  ladaStackmaxX = px;
                  ladaStackmaxY = py;
               }

               if(px < ladaStackminX) {
                  ladaStackminX = px;
               }

               if(px > ladaStackmaxX) {
                  ladaStackmaxX = px;
               }

               if(py < ladaStackminY) {
                  ladaStackminY = py;
               }

               if(py > ladaStackmaxY) {
                  ladaStackmaxY = py;
               }
            }
         }
      }

      // center the stack on the canvas
      px = ladaStackmaxX - ladaStackminX;
      // The pile's spread plus one sprite width is centred in the 52x55 canvas. For sprite width
      // 20 and x positions from 5 to 25, the spread is 20 and ofsx = (52 - 20 - 20) / 2 = 6, so
      // the pile covers x 6 to 46.
      py = ladaStackmaxY - ladaStackminY;
      int ofsx = (52 - w - px) / 2;
      int ofsy = (55 - h - py) / 2;

      for(j = 0; j < currentMap.ladak[index].inQuantity; ++j) {
         GyLCommon.canvasdrawBitmap(GyLConst.pScanvas[freeCanvas], GyLConst.sprites[currentMap.ladak[index].inProductID + 96], ladaStackX[j] - ladaStackminX + ofsx, ladaStackY[j] - ladaStackminY + ofsy, null);
      }

      // Sprite 113 is drawn on top, bottom-aligned to the height of sprite 106.
      GyLCommon.canvasdrawBitmap(GyLConst.pScanvas[freeCanvas], GyLConst.sprites[113], 0, GyLConst.spriteHeight[106] - GyLConst.spriteHeight[113], null);
   }

   /**
    * Draws the day's welcome panel into GyLConst.gScanvas: the map name without its first four
    * characters, the mode's title and description, and the target score right-aligned. The mode
    * strings are found by offset from mode1_title and mode1_desc, so each mode's string ids must
    * be 2 apart.
    */
   private static void prepare_welcomeMsg(int mode) {
       graphCare.canvasClear(GyLConst.gScanvas);
       GyLCommon.scaleOn(GyLConst.gScanvas);
       int x = 8;
       int y = 12;
       GyLConst.rectfGeneral.set(x, y, x + 216, y + 80);
       GyLConst.paintGeneral.reset();
       GyLConst.paintGeneral.setARGB(142, 0, 0, 0);
       GyLConst.paintGeneral.setAntiAlias(true);
       GyLConst.gScanvas.drawRoundRect(GyLConst.rectfGeneral, 9.0F, 9.0F, GyLConst.paintGeneral);
       GyLConst.paintGeneral.reset();
       GyLConst.paintGeneral.setTypeface(GyLConst.fontFace);
       GyLConst.paintGeneral.setColor(Color.WHITE);
       GyLConst.paintGeneral.setAntiAlias(true);
       GyLConst.paintGeneral.setTextSize(20.0F);
       GyLConst.gScanvas.drawText(currentMap.terkepNev.toString().substring(4),14, 30, GyLConst.paintGeneral);
       GyLConst.gScanvas.drawText(GyLConst.mContext.getString(R.string.mode1_title+(mode-1)*2), 14, 49, GyLConst.paintGeneral);
       GyLConst.paintGeneral.setTextSize(18.0F);
       GyLConst.paintGeneral.setARGB(205, 255, 255, 255);
       GyLConst.paintGeneral.setShadowLayer(2.0F, 0.0F, 2.0F, Color.BLACK);
       GyLConst.gScanvas.drawText(GyLConst.mContext.getString(R.string.mode1_desc+(mode-1)*2), 14, 67, GyLConst.paintGeneral);
       GyLConst.paintGeneral.setTextAlign(Paint.Align.RIGHT);
       GyLConst.gScanvas.drawText(GyLConst.mContext.getString(R.string.mode_target)+" $" + Integer.toString(currentMap.targetScore), 218, 86, GyLConst.paintGeneral);

       GyLCommon.scaleOff(GyLConst.gScanvas);
   }

   /**
    * Shown only in a duel whose score beats the stored best. The panel fades in over 10 frames
    * from frame 125, or sits at a fixed spot after game over.
    */
   private static void prepare_duelPanel() {
      if(gameMapSelect.isDuel && duelScore > lastHighScore) {
         if(gameOver && gameOverAnim > 14) {
            setBlobAnim(302, 676, 76, 5);
         } else if(animCounter > 125) {
        	int f = animCounter - 125;
        	int x = GyLConst.duelPanelX[gameMapSelect.selectedDay - 1] * 24 + 72 + 4;
        	int y = GyLConst.duelPanelY[gameMapSelect.selectedDay - 1] * 24 + 4;
        	if(f > 10) {
        		f = 10;
        	}

            setBlobAnim(302, x, y, 5, GyLConst.fadePhases3[f]);
         }

         // The panel canvas is redrawn only when the difference changes. The sound plays when the
         // difference climbs from negative to zero or above, or from zero to positive.
         if(duelDiff != score - duelScore) {
            if(duelDiff < 0 && score - duelScore >= 0) {
               GyLCommon.playFX(Constants.fx_duel);
            }

            if(duelDiff == 0 && score - duelScore > 0) {
               GyLCommon.playFX(Constants.fx_duel);
            }

            duelDiff = score - duelScore;
            graphCare.canvasClear(GyLConst.quickPanelScanvas);
            GyLCommon.scaleOn(GyLConst.quickPanelScanvas);
            GyLConst.paintGeneral.reset();
            GyLConst.paintGeneral.setARGB(128, 0, 0, 0);
            GyLConst.paintGeneral.setAntiAlias(true);
            GyLConst.paintGeneral.setTextSize(26.0F);
            GyLConst.paintGeneral.setTypeface(GyLConst.fontFace);
            // The rounded box is sized to the text width plus 33 pixels; the text starts at x 29
            // and the icon is drawn at (3, 3).
            int w = graphCare.textWidth(new StringBuilder(String.valueOf(mathStuff.signal(duelDiff) == -1?"-":"")).append("$").append(Integer.toString(Math.abs(duelDiff))).toString(), GyLConst.paintGeneral);
            GyLConst.rectfGeneral.set(0.0F, 0.0F, w + 33, 28.0F);
            GyLConst.quickPanelScanvas.drawRoundRect(GyLConst.rectfGeneral, 9.0F, 9.0F, GyLConst.paintGeneral);
            GyLConst.paintGeneral.reset();
            GyLConst.paintGeneral.setTypeface(GyLConst.fontFace);
            // The text is red when behind, yellow when level and green when ahead.
            switch(mathStuff.signal(duelDiff)) {
            case -1:
               GyLConst.paintGeneral.setARGB(255, 247, 49, 57);
               break;
            case 0:
               GyLConst.paintGeneral.setARGB(255, 247, 247, 49);
               break;
            case 1:
               GyLConst.paintGeneral.setARGB(255, 49, 247, 66);
               break;
            default:
               break;
            }

            GyLConst.paintGeneral.setShadowLayer(2.0F, 0.0F, 2.0F, Color.BLACK);
            GyLConst.paintGeneral.setAntiAlias(true);
            GyLConst.paintGeneral.setTextSize(26.0F);
            GyLConst.paintGeneral.setTextAlign(Paint.Align.LEFT);
            GyLConst.quickPanelScanvas.drawText(new StringBuilder(String.valueOf(mathStuff.signal(duelDiff) == -1?"-":"")).append("$").append(Integer.toString(Math.abs(duelDiff))).toString(), 29.0F, 22.0F, GyLConst.paintGeneral);
            GyLCommon.canvasdrawBitmap(GyLConst.quickPanelScanvas, GyLConst.sprites[474], 3, 3, null);
            GyLCommon.scaleOff(GyLConst.quickPanelScanvas);
         }
      }

   }

   /**
    * Pause button with a tag that changes every 12 frames. After the increment, pauseAnim 1-11
    * gives tag 0, 12-23 gives tag 15, and from 96 on the tag is 8.
    */
   private static void prepareBlobs_pause() {
      int pid = ++pauseAnim / 12;
      if(pid > 8) {
         pid = 8;
      }

      setBlobAnim(menuTapper.getHover(86)?87:86, 8, 480 - GyLConst.spriteHeight[86] - 6, 5, pid == 0?0:16 - pid);
   }

   /**
    * Draws the target score right-aligned at the bottom right and leaves out a leading zero
    * ten-thousands digit.
    */
   private static void prepareBlobs_targetScore() {
      targetScoreNumbers[4] = currentMap.targetScore / 10000;
      targetScoreNumbers[3] = currentMap.targetScore % 10000 / 1000;
      targetScoreNumbers[2] = currentMap.targetScore % 1000 / 100;
      targetScoreNumbers[1] = currentMap.targetScore % 100 / 10;
      targetScoreNumbers[0] = currentMap.targetScore % 10;
      int w = GyLConst.spriteWidth[319] + 5 + GyLConst.spriteWidth[320] + 1;
      if(targetScoreNumbers[4] > 0) {
         w += GyLConst.spriteWidth[321 + targetScoreNumbers[4]] + 1;
      }

      w += GyLConst.spriteWidth[321 + targetScoreNumbers[3]] + 1;
      w += GyLConst.spriteWidth[321 + targetScoreNumbers[2]] + 1;
      w += GyLConst.spriteWidth[321 + targetScoreNumbers[1]] + 1;
      w += GyLConst.spriteWidth[321 + targetScoreNumbers[0]];
      int sx = 800 - w - 6;
      int y = 480 - GyLConst.spriteHeight[319] - 1;
      setBlobAnim(319, sx, y, 5);
      sx += GyLConst.spriteWidth[319] + 5;
      int i;
      int j;
      // Once reached, the digits stand still, a marker sprite bounces and the sound plays once.
      // Until then, each digit bounces 5 frames behind the one before it.
      if(showScore >= currentMap.targetScore) {
         setBlobAnim(320, sx, y, 5);
         sx += GyLConst.spriteWidth[320] + 1;

         for(j = 0; j < 5; ++j) {
            if(j > 0 || j == 0 && targetScoreNumbers[4] > 0) {
               setBlobAnim(321 + targetScoreNumbers[4 - j], sx, y, 5);
               sx += GyLConst.spriteWidth[321 + targetScoreNumbers[4 - j]] + 1;
            }
         }
         setBlobAnim(166, 800 - GyLConst.spriteWidth[166] - 9+4, 480 - GyLConst.spriteHeight[166] - 3-17+GyLConst.bouncePhases[(animCounter+0)%25], 5);

         if(!targetReach) {
            targetReach = true;
            GyLCommon.playFX(Constants.fx_targetreach);
         }
      } else {
         j = 0;
         setBlobAnim(320, sx, y-17+GyLConst.bouncePhases[(animCounter+0)%25], 5);
         sx += GyLConst.spriteWidth[320] + 1;

         for(i = 0; i < 5; ++i) {
            if(i > 0 || i == 0 && targetScoreNumbers[4] > 0) {
               ++j;
               setBlobAnim(321 + targetScoreNumbers[4 - i], sx, y-17+GyLConst.bouncePhases[(animCounter+(j*5))%25], 5);
               sx += GyLConst.spriteWidth[321 + targetScoreNumbers[4 - i]] + 1;
            }
         }

      }

      // progress bar grows by one step per frame
      i = showScore * 240 / gameCenter.sumScore;
      // i is showScore scaled to 240 segments of sumScore, so 300 of 1200 gives 60. Segments are
      // painted straight onto fScanvas, one per frame while the bar is behind, and this method
      // never clears them.
      if(i > targetShowBar && showScore > 0) {
         ++targetShowBar;

         // Segments at or above targerBarLimit use the next sprite.
         GyLCommon.fScanvasdrawBitmap(GyLConst.sprites[287+((targetShowBar >= gameCenter.targerBarLimit)?1:0)], 820, 478 - targetShowBar * 2, null);
      }

   }

   /**
    * Raises highScore to the current score, then moves the shown value toward it by 111, 11 or 1
    * per frame depending on the gap: a gap of 250 moves 111, a gap of 50 moves 11 and a gap of 5
    * moves 1.
    */
   private static void prepareBlobs_highScore() {
     int animOffset = 0;
      highScore = highScore > score?highScore:score;
      int diff = highScore - showHighScore;
      if(diff != 0) {
          int addpoint = diff > 111?111:diff > 11?11:1;
    	  showHighScore += addpoint;
      }

      hiScoreNumbers[4] = showHighScore / 10000;
      hiScoreNumbers[3] = showHighScore % 10000 / 1000;
      hiScoreNumbers[2] = showHighScore % 1000 / 100;
      hiScoreNumbers[1] = showHighScore % 100 / 10;
      hiScoreNumbers[0] = showHighScore % 10;
      // Fixed 26-pixel digit slots keep the panel from shifting as the digits change.
      int w = GyLConst.spriteWidth[308] + 1 + 26 + 1 + 26 + 1 + 26 + 1 + 26 + 1 + 26;
      int sx = 800 - w - 11;
      int y = 40;
      // While the current score is the high score, the digits cycle through five sprite sets that
      // are 12 ids apart.
      if(highScore > 0 && (score == highScore)) {
         animOffset = (gameOver?gameOverAnim % 5:animCounter % 5) * 12;
      }

      if(highScore > 0 && score == highScore && !newHighscore) {
         newHighscore = true;
         GyLCommon.playFX(Constants.fx_high);
      }

      setBlobAnim(343+animOffset, sx, y, 5);
      sx += GyLConst.spriteWidth[343] + 5;
      setBlobAnim(344+animOffset, sx, y, 5);
      sx += GyLConst.spriteWidth[344] + 1;

      for(int i = 0; i < 5; ++i) {
         setBlobAnim(345 + hiScoreNumbers[4 - i]+animOffset, sx, y, 5);
         sx += GyLConst.spriteWidth[345 + hiScoreNumbers[4 - i]] + 1;
      }

   }

   /**
    * Counts showScore toward score in the same steps as the high-score panel, then draws its
    * digits.
    */
   private static void prepareBlobs_bigScore() {
      int d = score - showScore;
      if(d != 0) {
          int addpoint = d > 111?111:d > 11?11:1;
    	  showScore += addpoint;
      }

      scoreNumbers[4] = showScore / 10000;
      scoreNumbers[3] = showScore % 10000 / 1000;
      scoreNumbers[2] = showScore % 1000 / 100;
      scoreNumbers[1] = showScore % 100 / 10;
      scoreNumbers[0] = showScore % 10;

      int i = GyLConst.spriteWidth[308] + 1;
      i += GyLConst.spriteWidth[309 + scoreNumbers[4]]+1;
      i += GyLConst.spriteWidth[309 + scoreNumbers[3]]+1;
      i += GyLConst.spriteWidth[309 + scoreNumbers[2]]+1;
      i += GyLConst.spriteWidth[309 + scoreNumbers[1]]+1;
      i += GyLConst.spriteWidth[309 + scoreNumbers[0]];
      int w = GyLConst.spriteWidth[308] + 1 + 26 + 1 + 26 + 1 + 26 + 1 + 26 + 1 + 26;
      int sx = 800 - w - 11;
      int cx = sx;
      int y = 2;
      sx += GyLConst.spriteWidth[308] + 1;

      for(int j = 0; j < 5; ++j) {
         setBlobAnim(309 + scoreNumbers[4 - j], sx, y, 5);
         sx += GyLConst.spriteWidth[309 + scoreNumbers[4 - j]] + 1;
      }

      // The score animation advances while counting and then finishes its 8-step cycle before it
      // stops.
      setBlobAnim(GyLConst.scoreAnim[showScoreAnim % 8], cx - GyLConst.scoreAnimX[showScoreAnim % 8], y - GyLConst.scoreAnimY[showScoreAnim % 8], 5);
      if(d != 0 || showScoreAnim % 8 != 0) {
         ++showScoreAnim;
      }

   }

   /**
    * A single digit is centred; two digits sit side by side.
    */
   private static void prepareBlobs_crateCounter(int x, int y, int c) {
      if(c < 10) {
         setBlobAnim(264 + c, x + 7 + 1, y + 3, 1);
      } else {
         setBlobAnim(264 + c / 10, x + 4, y + 3, 1);
         setBlobAnim(264 + c % 10, x + 12, y + 3, 1);
      }

   }

   /**
    * Rolls each fakk's displayed counter one unit at a time toward quantity plus resrvdOUT. Units
    * claimed by a horukk or lada move from quantity to resrvdOUT, which leaves that sum unchanged,
    * so the count falls only as each unit is actually moved.
    */
   private static void prepareBlobs_storeCounter() {
      for(int i = 0; i < currentMap.fakkCount; ++i) {
         int c = currentMap.fakkok[i].counter;
         int rq = currentMap.fakkok[i].quantity + currentMap.fakkok[i].resrvdOUT;
         int sid = currentMap.fakkok[i].storeID;
         int phase = 0;
         boolean changed10s = false;
         boolean changed100s = false;
         boolean showIt = false;
         boolean drawIt = false;
         // A change starts a 4-frame roll: frames 1-3 draw the rolling digits and frame 4 commits
         // one step. The ones digit rolls each time, while the tens and hundreds roll only when
         // they change, so going from 19 to 20 rolls both ones and tens.
         if(c != rq && !currentMap.fakkok[i].counterAnim) {
            currentMap.fakkok[i].counterAnim = true;
            currentMap.fakkok[i].counterAnimPhase = 0;
            currentMap.fakkok[i].counterInc = c < rq;
            showIt = true;
         } else if(currentMap.fakkok[i].counterAnim) {
            drawIt = true;
            ++currentMap.fakkok[i].counterAnimPhase;
            if(currentMap.fakkok[i].counterAnimPhase == 4) {
               currentMap.fakkok[i].counter = (currentMap.fakkok[i].counterInc?1:-1) + currentMap.fakkok[i].counter;
               c = currentMap.fakkok[i].counter;
               currentMap.fakkok[i].counterAnim = false;
            } else {
               phase = currentMap.fakkok[i].counterInc?currentMap.fakkok[i].counterAnimPhase:-currentMap.fakkok[i].counterAnimPhase;
               changed10s = ((currentMap.fakkok[i].counterInc?1:-1) + c) / 10 != c / 10;
               changed100s = ((currentMap.fakkok[i].counterInc?1:-1) + c) / 100 != c / 100;
            }
         }

         // An empty fakk's counter is hidden unless it is rolling.
         if(!showIt && !drawIt && c <= 0) {
            showIt = false;
         } else {
            showIt = true;
         }

         int n0 = c % 1000 / 100;
         int n1 = c % 100 / 10;
         int n2 = c % 10;
         int x = currentMap.stores[sid].x * 24 + 48 + 24 + (currentMap.fakkok[i].leftSide?6:57);
         int y = currentMap.stores[sid].y * 24 + 7;
         if(drawIt) {
            GyLConst.sScanvas[i].drawColor(0, PorterDuff.Mode.CLEAR);
            GyLCommon.canvasdrawBitmap(GyLConst.sScanvas[i], GyLConst.sprites[224 + (changed100s?phase:0) * 10 + n0], 0, 0, null);
            GyLCommon.canvasdrawBitmap(GyLConst.sScanvas[i], GyLConst.sprites[224 + (changed10s?phase:0) * 10 + n1], 11, 0, null);
            // Digit sprites are 224 + phase * 10 + digit; phase is negative when the counter goes
            // down.
            GyLCommon.canvasdrawBitmap(GyLConst.sScanvas[i], GyLConst.sprites[224 + phase * 10 + n2], 22, 0, null);
         }

         if(showIt) {
            setBlobAnim(114 + i, x, y, 0);
         }
      }

   }

   /**
    * Advances the belt and every lada on it, turns presses on ladak into lada drags, and draws the
    * lada being dragged.
    */
   private static void prepareBlobs_ladak() {
      int stoppedladak = 0;
      // The belt texture keeps scrolling for 60 frames after the belt last held something, then
      // holds still.
      int am = animCounter - animBeltCounter < 60?animCounter:animBeltCounter;
      setBlobAnim(72, 0, -(am % 60), 0);

      int i;
      for(i = 0; i < currentMap.ladaDarab; ++i) {
         // A lada becomes active when its top reaches y 478.
         if(currentMap.ladak[i].posY + 2 == 480) {
            currentMap.ladak[i].active = true;
         }

         currentMap.ladak[i].stopped = false;
         // Ladak queue from the top: the first stops at y 2, the next at 81, and so on in 79-pixel
         // steps, but only while patience is above 50. Once 6 are held, every later lada in this
         // pass stops too. A lada with patience of 50 or less keeps rising and leaves the belt.
         if(currentMap.ladak[i].active && currentMap.ladak[i].posY == 79 * stoppedladak + 2 && currentMap.ladak[i].patient > 50) {
            currentMap.ladak[i].stopped = true;
            ++stoppedladak;
         }

         if(stoppedladak == 6) {
            currentMap.ladak[i].stopped = true;
         }

         if(!currentMap.ladak[i].stopped) {
            --currentMap.ladak[i].posY;
         }

         // Active ladak lose one unit of patience per frame while on the belt.
         if(currentMap.ladak[i].active) {
            --currentMap.ladak[i].patient;
            // Pressing a belt lada turns the press into a drag at once (ms_Drag / ms_LadaDragStart).
            if(mouseAction == Constants.ms_Down && mathStuff.pointInRect(mousePosX, mousePosY, currentMap.ladak[i].posX, currentMap.ladak[i].posY, 72, 72)) {
               selectedLadaID = i;
               dragMouseX = currentMap.ladak[i].posX;
               dragMouseY = currentMap.ladak[i].posY;
               mouseAction = Constants.ms_Drag;
               userInteraction = Constants.ms_LadaDragStart;
            }

            if(selectedLadaID != i) {
            	setBlobAnim(73, currentMap.ladak[i].posX - 4, currentMap.ladak[i].posY - 2, 2);
            	if(!currentMap.ladak[i].drawedStack) {
            		setDrawedLadaStack(i);
            	}

            	setBlobAnim(currentMap.ladak[i].productStackCanvas + 106, currentMap.ladak[i].posX - 4 +10+  4, currentMap.ladak[i].posY - 2 +6+1+1, 2);
            	setLadaPatientAnim(i);
                   setBlobAnim(88 + ladaPatientAnim, currentMap.ladak[i].posX - 4 + 14-1, currentMap.ladak[i].posY - 2 + 64, 2);
                   if(currentMap.ladak[i].patient == currentMap.ladaPatient_lev2 || currentMap.ladak[i].patient == currentMap.ladaPatient_lev3) {
                      motionMill.animBlob_add(0, 0, motionMill.abType_crateAlert, i);
                   }
            }

            // Past the top edge, the lada is dropped and its stack canvas released; if it was
            // being dragged, the drag ends.
            if(currentMap.ladak[i].posY < -80) {
               currentMap.ladak[i].active = false;
               ladaStackReserved[currentMap.ladak[i].productStackCanvas] = false;
               currentMap.ladak[i].productStackCanvas = -1;
               if(i == selectedLadaID) {
            	   selectedLadaID = -1;
                  mouseAction = Constants.ms_None;
                  userInteraction = Constants.ms_None;
               }
            }
         } else if(mouseAction == Constants.ms_Down && currentMap.ladak[i].state == Constants.ladaStatePlaced && currentMap.ladak[i].loadType == Constants.loadTypeNone && currentMap.ladak[i].inQuantity == 0 && mathStuff.pointInRect(mousePosX, mousePosY, currentMap.ladak[i].loadCoordX * 24 + 48 + 24 + 4, currentMap.ladak[i].loadCoordY * 24, 48, 48)) {
            // A press on a placed lada that is idle and has finished unloading (inQuantity 0)
            // starts dragging it back toward the belt.
            selectedLadaID = i;
            dragMouseX = currentMap.ladak[i].loadCoordX * 24 + 48 + 24 + 4;
            dragMouseY = currentMap.ladak[i].loadCoordY * 24;
            mouseAction = Constants.ms_Drag;
            userInteraction = Constants.ms_LadaDragStart;
         }
      }

      // Drag of a belt lada.
      if(selectedLadaID > -1 && mouseAction == Constants.ms_Drag && currentMap.ladak[selectedLadaID].state != Constants.ladaStatePlaced && (userInteraction == Constants.ms_LadaDrag || userInteraction == Constants.ms_LadaDragStart)) {
         if(userInteraction == Constants.ms_LadaDragStart) {
            userInteraction = Constants.ms_LadaDrag;
         }

         currentMap.ladak[selectedLadaID].loadType = Constants.loadTypeNone;
         setBlobAnim(74, currentMap.ladak[selectedLadaID].posX, currentMap.ladak[selectedLadaID].posY, 2);
         // Example of dragLag easing: starting at 100 with the finger at 180, the sprite moves to
         // 120, then 135, then 146.
         dragMouseX = gameMapSelect.dragLag == 1?dragMouseX + (mousePosX - dragMouseX) / 4:mousePosX;
         dragMouseY = gameMapSelect.dragLag == 1?dragMouseY + (mousePosY - dragMouseY) / 4:mousePosY;
         setBlobAnim(75, dragMouseX - 9, dragMouseY - 3, 4);
         setBlobAnim(146 + currentMap.ladak[selectedLadaID].inProductID, dragMouseX - 9 + 6+1, dragMouseY - 3, 4);
         setBlobAnim(79, dragMouseX - 9+12, dragMouseY - 3 + 27, 4);
         setLadaPatientAnim(selectedLadaID);
         setBlobAnim(88 + ladaPatientAnim, dragMouseX - 9 + 9, dragMouseY - 3 + 41, 4);
         if(currentMap.ladak[selectedLadaID].patient == currentMap.ladaPatient_lev2 || currentMap.ladak[selectedLadaID].patient == currentMap.ladaPatient_lev3) {
            motionMill.animBlob_add(0, 0, motionMill.abType_crateAlert, selectedLadaID);
         }

         needStoreMarker = true;
         productStoreMarker = currentMap.ladak[selectedLadaID].inProductID;
         // Over the board the drop target is re-evaluated every frame. It accepts only over a
         // store footprint (ring and bStore together), when the store has no lada and has a free load
         // place. Back over the panel the lada returns to the belt.
         if(mousePosX > 72) {
            currentMap.ladak[selectedLadaID].state = Constants.ladaStateDraging;
            convertMouse2Coord(mousePosX, mousePosY, 2);
            i = convertMouse2CoordX;
            int j = convertMouse2CoordY;
            // s and m read the same padded cell, from the ring mask and the terrain mask
            // respectively.
            int s = storeMask[i + 1][j + 1];
            int m = mapMask[i + 1][j + 1];
            if(s >= Constants.bLoadD0 && s <= Constants.bLoadD9 && m == Constants.bStore) {
               blinkingStoreID = s - Constants.bLoadD0;
               currentMap.ladak[selectedLadaID].loadType = typeEnableLoad(blinkingStoreID, currentMap.ladak[selectedLadaID].inProductID);
               if(currentMap.ladak[selectedLadaID].loadType == Constants.loadTypeEnabled && currentMap.stores[blinkingStoreID].placedLada > -1) {
                  currentMap.ladak[selectedLadaID].loadType = Constants.loadTypeDisabled;
               }

               if(currentMap.ladak[selectedLadaID].loadType == Constants.loadTypeEnabled) {
                  currentMap.ladak[selectedLadaID].targetStore = blinkingStoreID;
                  currentMap.ladak[selectedLadaID].targetLoad = getFreeLoadPlace(blinkingStoreID);
                  if(currentMap.ladak[selectedLadaID].targetLoad == -1) {
                     currentMap.ladak[selectedLadaID].loadType = Constants.loadTypeDisabled;
                  }
               }

               if(currentMap.ladak[selectedLadaID].loadType == Constants.loadTypeEnabled) {
            	   gameCenter.hintDrawer_smallCrateOut(currentMap.ladak[selectedLadaID].inProductID);
               }
            } else if(blinkingStoreID > -1) {
               blinkingStoreID = -1;
            }
         } else {
	     currentMap.ladak[selectedLadaID].state = Constants.ladaStateNone;
     }
      } else if(selectedLadaID > -1 && mouseAction == Constants.ms_Drag && currentMap.ladak[selectedLadaID].state == Constants.ladaStatePlaced && (userInteraction == Constants.ms_LadaDrag || userInteraction == Constants.ms_LadaDragStart)) {
         // Drag of a placed lada: a marker bounces beside the panel, and the skip hint shows once
         // the finger is over the panel.
         if(userInteraction == Constants.ms_LadaDragStart) {
            userInteraction = Constants.ms_LadaDrag;
         }

         setBlobAnim(83, (currentMap.ladak[selectedLadaID].loadCoordX * 24 + 48 + 24) + 4 - 4, currentMap.ladak[selectedLadaID].loadCoordY * 24, 2);
         dragMouseX = gameMapSelect.dragLag == 1?dragMouseX + (mousePosX - dragMouseX) / 4:mousePosX;
         dragMouseY = gameMapSelect.dragLag == 1?dragMouseY + (mousePosY - dragMouseY) / 4:mousePosY;
         setBlobAnim(75, dragMouseX - 9, dragMouseY - 3, 4);
         setBlobAnim(146 + currentMap.ladak[selectedLadaID].outProductID, dragMouseX - 9+6+1, dragMouseY - 3, 4);
         setBlobAnim(79, dragMouseX - 9+12, dragMouseY - 3 + 27, 4);
         setLadaPatientAnim(selectedLadaID);
         setBlobAnim(88 + ladaPatientAnim, dragMouseX - 9 + 9, dragMouseY - 3 + 41, 4);
         setBlobAnim(84, GyLConst.bouncePhases[animCounter % 25]+72-10, 240 - GyLConst.spriteHeight[84] / 2, 3);
         if(mousePosX < 76) {
        	 gameCenter.hintDrawer_skip();
         }
      }

   }


   /**
    * True when some load place of the store is at least 2 cells away from every placed lada;
    * horukk are not considered.
    */
   private static boolean bossLogic_isFreeLoadPlace(int sID) {
	      boolean res = false;

	      for(int j = 0; j < currentMap.stores[sID].loadCoordCount; ++j) {
	         res = true;
	         int x = currentMap.stores[sID].loadCoordX[j];
	         int y = currentMap.stores[sID].loadCoordY[j];

	         for(int i = 0; i < currentMap.storeCount; ++i) {
	            if(currentMap.stores[i].placedLada > -1) {
	               int x2 = currentMap.ladak[currentMap.stores[i].placedLada].loadCoordX;
	               int y2 = currentMap.ladak[currentMap.stores[i].placedLada].loadCoordY;
	               if(Math.abs(x2 - x) < 2 && Math.abs(y2 - y) < 2) {
	                  res = false;
	                  break;
	               }
	            }
	         }

	         if(res) {
	            return true;
	         }
	      }

	      return res;
	   }

   /**
    * Picks at random among the stores other than forbidden that bossLogic_storeCanIn accepts, or
    * returns -1. The pick rejects unmarked indices, so it ends only because at least one store is
    * marked.
    */
   private static int bossLogic_anyOtherStoreCanIn(int productID, int forbidden) {
	      int i;
	      for(i = 0; i < 10; ++i) {
	         bossLogic_stores[i] = false;
	      }

	      boolean anyFinded = false;

	      for(i = 0; i < currentMap.storeCount; ++i) {
	         if(i != forbidden) {
	            bossLogic_stores[i] = bossLogic_storeCanIn(productID, i);
	            if(anyFinded || bossLogic_stores[i]) anyFinded = true;
	         }
	      }

	      if(!anyFinded) {
	         return -1;
	      } else {
	         for(i = mathStuff.randomRange(currentMap.storeCount); !bossLogic_stores[i]; i = mathStuff.randomRange(currentMap.storeCount)) { }
	         return i;
	      }
	   }


   /**
    * Whether a boss could unload productID at store sID. With an idle placed lada and a free load
    * place, any of these is enough: both fakk empty; the product already in a fakk and wanted by
    * the lada; the product in one fakk with the other empty; or one fakk holding the lada's wanted
    * product and the other holding this product. Without a lada, a fakk holding this product or an
    * empty fakk is enough.
    */
   private static boolean bossLogic_storeCanIn(int productID, int sID) {
	      boolean res = false;
	      if(currentMap.stores[sID].placedLada > -1) {
	         if(bossLogic_isFreeLoadPlace(sID)) {
	            if(currentMap.ladak[currentMap.stores[sID].placedLada].loadType == Constants.loadTypeNone) {
	               int plpr = currentMap.ladak[currentMap.stores[sID].placedLada].outProductID;
	               int lfpr = currentMap.fakkok[currentMap.stores[sID].leftFakk].productID;
	               int rfpr = currentMap.fakkok[currentMap.stores[sID].rightFakk].productID;
	               if(lfpr == -1 && rfpr == -1) res = true;
	               if(lfpr == productID && plpr == productID) res = true;
	               if(rfpr == productID && plpr == productID) res = true;
	               if(lfpr == productID && rfpr == -1) res = true;
	               if(rfpr == productID && lfpr == -1) res = true;
	               if(lfpr == plpr && rfpr == productID) res = true;
	               if(rfpr == plpr && lfpr == productID) res = true;
	            }
	         }
	      } else if(productID == currentMap.fakkok[currentMap.stores[sID].leftFakk].productID || productID == currentMap.fakkok[currentMap.stores[sID].rightFakk].productID || currentMap.fakkok[currentMap.stores[sID].leftFakk].productID == -1 || currentMap.fakkok[currentMap.stores[sID].rightFakk].productID == -1) {
	         res = true;
	      }

	      return res;
	   }

   /**
    * A boss may take from a fakk that holds stock, unless the store's lada wants that product and
    * is not already being filled, and only if some other store is a good destination for the
    * product.
    */
   private static boolean bossLogic_fakkCanOut(int fid) {
	      boolean res = false;
	      if(currentMap.fakkok[fid].productID != -1 && currentMap.fakkok[fid].quantity != 0) {
	         int p = currentMap.stores[currentMap.fakkok[fid].storeID].placedLada;
	         int pr = currentMap.fakkok[fid].productID;
	         if(p > -1 && pr == currentMap.ladak[p].outProductID && currentMap.ladak[p].loadType != Constants.loadTypeIn) {
	            return false;
	         }

	         for(int i = 0; i < currentMap.storeCount; ++i) {
	            if(currentMap.fakkok[fid].storeID != i) {
	               if(bossLogic_goodToStore(pr, i)) {
	                  res = true;
	                  break;
	               }
	            }
	         }
	      }

	      return res;
	   }

   /**
    * Random store that has a takeable fakk and a free load place, or -1.
    */
   private static int bossLogic_whereIsLProduct() {
	      for(int i = 0; i < 10; ++i) {
	         bossLogic_stores[i] = false;
	      }

	      boolean anyFinded = false;

	      int i;
	      for(i = 0; i < currentMap.storeCount; ++i) {
	         bossLogic_stores[i] = bossLogic_fakkCanOut(currentMap.stores[i].leftFakk) || bossLogic_fakkCanOut(currentMap.stores[i].rightFakk);
	         bossLogic_stores[i] = bossLogic_stores[i] && bossLogic_isFreeLoadPlace(i);
	         if(anyFinded || bossLogic_stores[i]) anyFinded = true;
	      }

	      if(!anyFinded) {
	         return -1;
	      } else {
	         for(i = mathStuff.randomRange(currentMap.storeCount); !bossLogic_stores[i]; i = mathStuff.randomRange(currentMap.storeCount)) { }
	         return i;
	      }
	   }

   /**
    * Random store other than the one the horukk stands beside; with a single store, store 0.
    */
   private static int bossLogic_getOtherNotNearRNDStore(int hID) {
      if(currentMap.storeCount == 1) {
         return 0;
      } else {
         int i;
         for(i = mathStuff.randomRange(currentMap.storeCount); horukk[hID].nearStore == i; i = mathStuff.randomRange(currentMap.storeCount)) { }
         return i;
      }
   }

   /**
    * Sends the horukk toward store sID. With currTarget set to its own cell and phase_move at 24 -
    * speed, the movement step later in the same frame completes at once, and path stepping begins
    * on the next frame.
    */
   private static void bossLogic_moveToStore(int hID, int sID) {
      horukk[hID].dirX = 0;
      horukk[hID].dirY = 0;
      horukk[hID].storeTarget = sID;
      horukk[hID].currTargetX = horukk[hID].coordX;
      horukk[hID].currTargetY = horukk[hID].coordY;
      if(getFreePathToStore(hID, sID)) {
         horukk[hID].phase_move = 24 - horukk[hID].speed;
      }
   }

   /**
    * A store is a good destination when its placed lada is idle, wants this product and is not
    * already served by a fakk with enough of it, when it has a free load place, and when the
    * product can go into one of its fakk.
    */
   private static boolean bossLogic_goodToStore(int productID, int sID) {
      boolean res = false;
      int plid = currentMap.stores[sID].placedLada;
      if(plid != -1 && bossLogic_isFreeLoadPlace(sID) && currentMap.ladak[plid].outProductID == productID && currentMap.ladak[plid].loadType == Constants.loadTypeNone) {
         int p = currentMap.ladak[plid].outProductID;
         int q = currentMap.ladak[plid].outQuantity;
         boolean served = currentMap.fakkok[currentMap.stores[sID].leftFakk].productID == p && currentMap.fakkok[currentMap.stores[sID].leftFakk].quantity >= q || currentMap.fakkok[currentMap.stores[sID].rightFakk].productID == p && currentMap.fakkok[currentMap.stores[sID].rightFakk].quantity >= q;
         if(!served && (productID == currentMap.fakkok[currentMap.stores[sID].leftFakk].productID || productID == currentMap.fakkok[currentMap.stores[sID].rightFakk].productID || currentMap.fakkok[currentMap.stores[sID].leftFakk].productID == -1 || currentMap.fakkok[currentMap.stores[sID].rightFakk].productID == -1)) {
            res = true;
         }
      }

      return res;
   }

   /**
    * Random good destination other than forbidden, or -1.
    */
   private static int bossLogic_goodToAnyOtherStore(int productID, int forbidden) {
	      int i;
	      for(i = 0; i < 10; ++i) {
	         bossLogic_stores[i] = false;
	      }

	      boolean anyFinded = false;

	      for(i = 0; i < currentMap.storeCount; ++i) {
	         if(i != forbidden) {
	            bossLogic_stores[i] = bossLogic_goodToStore(productID, i);
	            if(anyFinded || bossLogic_stores[i]) {
	               anyFinded = true;
	            }
	         }
	      }

	      if(!anyFinded) {
	         return -1;
	      } else {
	         for(i = mathStuff.randomRange(currentMap.storeCount); !bossLogic_stores[i]; i = mathStuff.randomRange(currentMap.storeCount)) {  }
	         return i;
	      }

	   }

   /**
    * Decisions for an idle boss. Away from stores: fetch from a source store, or carry the load to
    * the best destination, else go to a random store. Beside a store and empty-handed: take from a
    * fakk there if allowed, else go looking elsewhere. Carrying beside a store: unload here if the
    * store is a good destination; otherwise prefer a good destination elsewhere, then unloading
    * here if the store accepts the product, then any store that accepts it, else a random store.
    */
   private static void bossLogic(int id) {
      if(horukk[id].waiting && horukk[id].loadType == Constants.loadTypeNone) {
         if(horukk[id].nearStore == -1) {
            if(horukk[id].productID == -1) {
            	int sid = bossLogic_whereIsLProduct();
            	if(sid <= -1) sid = bossLogic_getOtherNotNearRNDStore(id);
                bossLogic_moveToStore(id, sid);
            } else {
            	int gsID = bossLogic_goodToAnyOtherStore(horukk[id].productID, -1);

               if(gsID > -1) {
		                  bossLogic_moveToStore(id, gsID);
		               } else {
		                  int osID = bossLogic_anyOtherStoreCanIn(horukk[id].productID, -1);
		                  if(osID > -1) {
		                     bossLogic_moveToStore(id, osID);
		                  } else {
		                     bossLogic_moveToStore(id, bossLogic_getOtherNotNearRNDStore(id));
		                  }
		               }
		            }
         } else if(horukk[id].productID == -1) {
        	int flid = currentMap.stores[horukk[id].nearStore].leftFakk;
            int frid = currentMap.stores[horukk[id].nearStore].rightFakk;
            if(bossLogic_fakkCanOut(flid)) {
               loadIntoHorruk(flid, id, currentMap.fakkok[flid].productID);
            } else if(bossLogic_fakkCanOut(frid)) {
               loadIntoHorruk(frid, id, currentMap.fakkok[frid].productID);
            } else {
            	int sid = bossLogic_whereIsLProduct();
            	if(sid <= -1) sid = bossLogic_getOtherNotNearRNDStore(id);
               bossLogic_moveToStore(id, sid);
            }
         } else if(bossLogic_goodToStore(horukk[id].productID, horukk[id].nearStore)) {
            loadOutfromHorruk(id, horukk[id].nearStore, horukk[id].productID);
         } else {
        	 int gsID = bossLogic_goodToAnyOtherStore(horukk[id].productID, horukk[id].nearStore);
             if(gsID > -1) {
                 bossLogic_moveToStore(id, gsID);
		         } else if(bossLogic_storeCanIn(horukk[id].productID, horukk[id].nearStore)) {
		            loadOutfromHorruk(id, horukk[id].nearStore, horukk[id].productID);
		         } else {
		        	 int osID = bossLogic_anyOtherStoreCanIn(horukk[id].productID, horukk[id].nearStore);
		            if(osID > -1) {
		               bossLogic_moveToStore(id, osID);
		            } else {
		               bossLogic_moveToStore(id, bossLogic_getOtherNotNearRNDStore(id));
		            }
		         }
		      }
		   }
   }


   /**
    * Paints every queued sprite onto the frame canvas, layer by layer and in insertion order
    * within a layer, shifted 31 pixels right and using each sprite's tag paint.
    */
   private static void screenCopy(Canvas c)
   {
 	  for(int layer = 0; layer < Constants.layerCount; layer++) {
 		  for(int i = 0; i < blobLayers[layer].blobCount; ++i) {
 			 GyLCommon.fScanvasdrawBitmap(GyLConst.sprites[blobLayers[layer].blobID[i]],  31+blobLayers[layer].coordX[i], blobLayers[layer].coordY[i], GyLConst.tagGamePaint[blobLayers[layer].tag[i]]);
 		  }
 	  }
   }

   /**
    * Builds the end screen. Its first frame sets up the worker shown in the middle, which walks if
    * the target was met. From frame 15 the score panels appear, and from frame 31 the buttons,
    * stars and worker.
    */
   public static void prepareBlobsGameOver() {
	      int i;
	      for(i = 0; i < Constants.layerCount; ++i) {
	         blobLayers[i].clear();
	      }

	      boolean complete;
	 	  if(currentMap.targetScore <= score) {
	 		 complete = true;
	      } else {
	         complete = false;
	       }

	      int sx;
	      if(gameOverAnim == 0) {
	         GOhorukkFonok.tipus = 3;
	         GOhorukkFonok.waiting = true;
	         GOhorukkFonok.productID = -1;
	         GOhorukkFonok.do_boring = false;
	         GOhorukkFonok.do_winkling = false;
	         GOhorukkFonok.speed = 1;
	         if(complete) {
	            GOhorukkFonok.waiting = false;
	            GOhorukkFonok.moving = true;
	            GOhorukkFonok.phase_move = 0;
	            GOhorukkFonok.dirX = 1;
	            GOhorukkFonok.dirY = 0;
	            GOmoonwalk = 72;
	         }
	      }

	      int w;
	      if(gameOverAnim > 14) {
	         prepareBlobs_bigScore();
	         prepareBlobs_highScore();
	         prepare_duelPanel();
	         if(gameOverAnim > 30) {

	            setBlobAnim(menuTapper.getHover(414)?415:414, 396 - GyLConst.spriteWidth[414] / 2, 280, 5);

	            setBlobAnim(menuTapper.getHover(416)?417:416, 396 - GyLConst.spriteWidth[416] / 2, 380, 5);

	            // star count from how far the score exceeds the target
	            int dt = ((gameMapSelect.allMap[gameMapSelect.selectedDay-1].termekDarab * 12 * 2) - gameMapSelect.allMap[gameMapSelect.selectedDay-1].targetScore ) / gameMapSelect.allMap[gameMapSelect.selectedDay-1].starRate;
	            int starDB;
	            // Example: termekDarab 20 gives 480; with target 300 and starRate 6, dt is 30. A
	            // score of 365 passes 360 but not 390, so it earns 2 stars.
	            if(score >= gameMapSelect.allMap[gameMapSelect.selectedDay-1].targetScore + (dt*3))  starDB = 3; else if(score >= gameMapSelect.allMap[gameMapSelect.selectedDay-1].targetScore  + (dt*2)) starDB = 2;  else if(score >= gameMapSelect.allMap[gameMapSelect.selectedDay-1].targetScore + dt) starDB = 1; else starDB = 0;


	            w = GyLConst.spriteWidth[425] * starDB;
	            sx = 396 - w / 2;
	            for(i = 0; i < starDB; ++i) {
	               // Stars bounce 25 / starDB frames apart within the 25-frame cycle.
	               setBlobAnim(425, sx, GyLConst.bouncePhases[(gameOverAnim+(25/starDB)*i)%25]+83, 5);
	               sx += GyLConst.spriteWidth[425];
	            }

	            if(complete) {
	               if(gameOverAnim == 31) {
	                  GOmoonwalkStreamID = GyLCommon.playFX(Constants.fx_moonwalk);
	               }

	              GOhorukkFonok.phase_move += GOhorukkFonok.speed;
	              GOhorukkFonok.phase_move = GOhorukkFonok.phase_move % 24;
	              motionMill.setWorkerAnim(GOhorukkFonok);
	               // The worker shifts by speed against dirX each frame and turns at -72 and 72,
	               // swinging back and forth around x 372.
	               GOmoonwalk -= GOhorukkFonok.speed * GOhorukkFonok.dirX;
	               setBlobAnim(GOhorukkFonok.anim_body_id, GOmoonwalk + 372, 200, 5);
	               setBlobAnim(GOhorukkFonok.anim_head_id, GOhorukkFonok.anim_head_offsetX + 372 - GOhorukkFonok.dirX+GOmoonwalk, GOhorukkFonok.anim_head_offsetY*0 + 200 - 1, 5);
	               if(GOhorukkFonok.dirX == 1 && GOmoonwalk == -72 || GOhorukkFonok.dirX == -1 && GOmoonwalk == 72) {
	                  GOhorukkFonok.dirX = GOhorukkFonok.dirX * -1;
	               }
	            } else {
	               motionMill.setWorkerAnim(GOhorukkFonok);
	               setBlobAnim(GOhorukkFonok.anim_body_id, 372, 200, 5);
	               setBlobAnim(GOhorukkFonok.anim_head_id, 372, GOhorukkFonok.anim_head_offsetY + 200, 5);
	            }
	         }
	      }

	      ++gameOverAnim;
	   }

   /**
    * Builds a paused frame: the belt and score panels in blobLayers, plus the pause panel in
    * pauseLayers.
    */
   public static void prepareBlobsInPause() {
      int i;
      if(pauseAnimCounter == 0) {
         pauseClose = false;
      }

      for(i = 0; i < Constants.layerCount; ++i) {
         blobLayers[i].clear();
      }

	  int am = animCounter - animBeltCounter < 60?animCounter:animBeltCounter;
      setBlobAnim(72, 0, -(am % 60), 0);

	  prepareBlobs_bigScore();
	  prepareBlobs_highScore();
	  prepareBlobs_targetScore();

      int w;
      int sx;

 	  gameFinder.pauseLayers.clear();
      w = 0;

      for(i = 0; i < 5; ++i) {
          w += GyLConst.spriteWidth[403 + i];
       }

 	  gameFinder.pauseLayers.add(8, 480 - GyLConst.spriteHeight[86] - 6, menuTapper.getHover(86)?87:86);

      int ofsy = 0;
      if(pauseAnimCounter <= 30) {
          // The drop-in eases the offset from -240 to 0 over 30 frames; closing eases it from 0 to
          // -240 over 15 frames.
          ofsy = (int)mathStuff.bounceEaseOut(pauseAnimCounter, -240f, 240.0F, 30.0F);
      } else {
    	  if(pauseClose && pauseCloseCounter<=15) {
    		  ofsy = (int)mathStuff.quartEaseInOut(pauseCloseCounter, 0.0F, -240.0F,15.0F);
          }
      }

      sx = 396 - w / 2;
      for(i = 0; i < 5; ++i) {
          gameFinder.pauseLayers.add(sx, GyLConst.bouncePhases[(pauseAnimCounter + (i * 5)) % 25] * 2 + 66 + ofsy, 403 + i);
          sx += GyLConst.spriteWidth[403 + i];
      }

      gameFinder.pauseLayers.add(4, 4 + ofsy, 418 + gameMapSelect.soundState);
      // The buttons use -ofsy, so they slide down while the title slides up.
      gameFinder.pauseLayers.add(396 - GyLConst.spriteWidth[408] / 2, 280 - ofsy, 408+(menuTapper.getHover(408)?1:0));
      gameFinder.pauseLayers.add(396 - GyLConst.spriteWidth[410] / 2, 380 - ofsy, 410+(menuTapper.getHover(410)?1:0));
      ++pauseAnimCounter;
      if(pauseClose) {
         ++pauseCloseCounter;
      }
   }

   /**
    * One frame of play, and the order matters. Ladak run before setSelectedBlob, so a press on a
    * lada turns into a lada drag before horukk or fakk are tested. Drag handling and boss
    * decisions come before movement and loading, and the counters, score panels and game-over
    * check follow.
    */
   public static void prepareBlobs() {
      int j;

      run_prepareBlobs = true;
      needStoreMarker = false;
      boolean wasHorukkOut = false;

      // Waits until oneTimeInit has allocated the layers.
      while(blobLayers[0] == null) { }

      int i;
     for(i = 0; i < Constants.layerCount; ++i) {
         blobLayers[i].clear();
      }


     // On day 1 the first frame places tutorial markers on stores 0 and 1 and on the belt; other
     // days show the welcome panel instead.
     if(gameMapSelect.selectedDay == 1) {
         if(animCounter == 0) {
            gameCenter.tutorial_update();
            motionMill.animBlob_add(currentMap.stores[0].x * 24 + 48 + 24 + 60+10, currentMap.stores[0].y * 24 + 12, motionMill.abType_tutorialWH);
            motionMill.animBlob_add(currentMap.stores[1].x * 24 + 48 + 24 + 60+10, currentMap.stores[1].y * 24 + 12, motionMill.abType_tutorialWH);
            motionMill.animBlob_add(50, 252, motionMill.abType_tutorialBelt);
         }
         setBlobAnim(11, 80, 28, 3);
      } else {
         if(animCounter == 0) {
            prepare_welcomeMsg(gameMapSelect.realGameMode());
            motionMill.animBlob_add(0, 0, motionMill.abType_welcomeMode);
         }
      }


      prepareBlobs_ladak();

      boolean drawPath = false;
      if(mouseAction == Constants.ms_Down) {
         setSelectedBlob();
      }

      if(mouseAction == Constants.ms_Drag && (userInteraction == Constants.ms_PathDragStart || userInteraction == Constants.ms_PathDrag || userInteraction == Constants.ms_ProdDrag || userInteraction == Constants.ms_ProdDragStart || userInteraction == Constants.ms_PathProdDrag || userInteraction == Constants.ms_PathProdDragStart)) {
         // Three readings of the finger: the nearest block anchor (mode 1) as the path target, the
         // cell under the finger (mode 0) for the ring lookup, and the cell clamped to the full
         // map (mode 2) for the bStore test.
         convertMouse2Coord(mousePosX, mousePosY,1);
         int pX2 = convertMouse2CoordX;
         int pY2 = convertMouse2CoordY;
         convertMouse2Coord(mousePosX, mousePosY);
         int gX = convertMouse2CoordX;
         int gY = convertMouse2CoordY;
         convertMouse2Coord(mousePosX, mousePosY,2);
         int pX3 = convertMouse2CoordX;
         int pY3 = convertMouse2CoordY;
         // A start state becomes its drag state on the first drag frame; an unload drag also
         // starts the product sprite at the finger.
         if(userInteraction == Constants.ms_PathDragStart) {
            userInteraction = Constants.ms_PathDrag;
         } else if(userInteraction == Constants.ms_ProdDragStart) {
            userInteraction = Constants.ms_ProdDrag;
         } else if(userInteraction == Constants.ms_PathProdDragStart) {
            userInteraction = Constants.ms_PathProdDrag;
            dragMouseX = mousePosX;
            dragMouseY = mousePosY;
         }

         if((userInteraction == Constants.ms_PathDrag || userInteraction == Constants.ms_PathProdDrag) && selectedHorukkID > -1) {
            j = storeMask[gX + 1][gY + 1];
            int targetStore = pathTargetStore(gX, gY);
            lastDragedItem.loadType = Constants.loadTypeNone;
            lastDragedItem.productID = -1;
            if(userInteraction == Constants.ms_PathProdDrag) {
               // An unload drag over the footprint of the store the horukk stands beside offers an
               // unload instead of a path.
               if(mapMask[gX + 1][gY + 1] == Constants.bStore && horukk[selectedHorukkID].nearStore == j - Constants.bLoadD0) {
                  lastDragedItem.fromFakk = false;
                  lastDragedItem.horukk = selectedHorukkID;
                  lastDragedItem.fakk = -1;
                  lastDragedItem.productID = horukk[selectedHorukkID].productID;
                  lastDragedItem.loadType = typeEnableLoad(horukk[selectedHorukkID].nearStore, horukk[selectedHorukkID].productID);
               }
            }

            // postAction is worked out again each frame from where the finger is.
            horukk[selectedHorukkID].postAction.loadType = Constants.loadTypeNone;
            // The target anchor is blocked. Over a store, the target snaps to the store's closest
            // load place, storeTarget is set, and an unload on arrival is armed if the store can
            // take the carried product. Elsewhere the last target is kept, so the path stays where
            // it was.
            if(lastDragedItem.loadType == Constants.loadTypeNone && !freePlace(pX2, pY2)) {
               if((j >= Constants.bLoadD0 && j <= Constants.bLoadD9 || targetStore > -1) && mapMask[pX3 + 1][pY3 + 1] == Constants.bStore) {
                  if(targetStore > -1) {
                     getCloserLoadPlace(targetStore, horukk[selectedHorukkID].coordX, horukk[selectedHorukkID].coordY, mousePosX, mousePosY);
                  } else {
                     getCloserLoadPlace(j - Constants.bLoadD0, horukk[selectedHorukkID].coordX, horukk[selectedHorukkID].coordY, mousePosX, mousePosY);
                  }

                  pX2 = closerLoadPlaceX;
                  pY2 = closerLoadPlaceY;
                  horukk[selectedHorukkID].storeTarget = targetStore > -1 ? targetStore : j - Constants.bLoadD0;
                  if(horukk[selectedHorukkID].productID > -1) {
                     j = typeEnableLoad(horukk[selectedHorukkID].storeTarget, horukk[selectedHorukkID].productID);
                     horukk[selectedHorukkID].postAction.loadType = j == Constants.loadTypeEnabled?Constants.loadTypeOut:Constants.loadTypeNone;
                     horukk[selectedHorukkID].postAction.productID = horukk[selectedHorukkID].productID;
                     dragMouseX = gameMapSelect.dragLag == 1?dragMouseX + (mousePosX - dragMouseX) / 4:mousePosX;
                     dragMouseY = gameMapSelect.dragLag == 1?dragMouseY + (mousePosY - dragMouseY) / 4:mousePosY;
                     setBlobAnim(146 + horukk[selectedHorukkID].productID, dragMouseX - 10-4, dragMouseY - 11, 4);
                     if(j == Constants.loadTypeEnabled) {
                    	 gameCenter.hintDrawer_horukkOut(horukk[selectedHorukkID].tipus, horukk[selectedHorukkID].productID);
                    	 wasHorukkOut = true;
                     }
                  }
               } else {
                  pX2 = lastGetPathTargetX;
                  pY2 = lastGetPathTargetY;
               }
            }

            if(lastDragedItem.loadType == Constants.loadTypeNone) {
               // A moving horukk is routed from the cell it is stepping into.
               if(horukk[selectedHorukkID].moving) {
                  getPath(horukk[selectedHorukkID].currTargetX, horukk[selectedHorukkID].currTargetY, pX2, pY2);
                  getPathNew.copyTo(prepareBlobs_r);
               } else {
                  getPath(horukk[selectedHorukkID].coordX, horukk[selectedHorukkID].coordY, pX2, pY2);
                  getPathNew.copyTo(prepareBlobs_r);
               }

               // An empty result keeps the previous path on screen.
               if(prepareBlobs_r.pathCount > 0) {
                  prepareBlobs_r.copyTo(lastPath);
               } else {
                  lastPath.copyTo(prepareBlobs_r);
                  prepareBlobs_r.pathID = 0;
               }

               if(prepareBlobs_r.pathCount > 0) {
            	   drawPath = true;
               } else {
            	   drawPath = false;
               }
            }
         }

         // A fakk drag over a horukk that is not at that fakk's store routes the horukk to the
         // store's closest load place, measured toward the fakk's position; without a route the
         // drop is refused.
         if(userInteraction == Constants.ms_ProdDrag) {
            setHoveredBlob();
            if(lastDragedItem.horukk > -1 && lastDragedItem.loadType == Constants.loadTypeEnabled && horukk[lastDragedItem.horukk].nearStore != currentMap.fakkok[lastDragedItem.fakk].storeID) {
               getCloserLoadPlace(currentMap.fakkok[lastDragedItem.fakk].storeID, horukk[lastDragedItem.horukk].coordX, horukk[lastDragedItem.horukk].coordY, currentMap.fakkok[lastDragedItem.fakk].posX + 15, currentMap.fakkok[lastDragedItem.fakk].posY + 31);
               pX2 = closerLoadPlaceX;
               pY2 = closerLoadPlaceY;
               getPath(horukk[lastDragedItem.horukk].coordX, horukk[lastDragedItem.horukk].coordY, pX2, pY2);
               getPathNew.copyTo(prepareBlobs_r);
               if(prepareBlobs_r.pathCount > 0) {
                  prepareBlobs_r.copyTo(lastPath);
               } else {
                  prepareBlobs_r.pathCount = 0;
                  lastPath.clear();
                  lastDragedItem.loadType = Constants.loadTypeDisabled;
               }
               if(prepareBlobs_r.pathCount > 0) {
            	   drawPath = true;
               } else {
            	   drawPath = false;
               }
            }
         }
      }

      if(drawPath) {
    		 gameCenter.pathDrawer_clear();
    		 if(prepareBlobs_r.pathCount > 0) {
    			 for(i = 0; i < prepareBlobs_r.pathCount; ++i) {
    				 // One pathDrawer point per path cell, converted to screen pixels.
    				 gameCenter.pathDrawer_add(GyLConst.screenOffset+27 + prepareBlobs_r.pathX[i] * 24 + 24 + 72 + 3, prepareBlobs_r.pathY[i] * 24+24-1);
		         }

		         setBlobAnim(70, prepareBlobs_r.pathX[prepareBlobs_r.pathCount - 1] * 24 + 72 + 2 - 1, prepareBlobs_r.pathY[prepareBlobs_r.pathCount - 1] * 24-1, 0);
    		 }

	         // The end of the path decides which store blinks and becomes the horukk's store
	         // target.
	         blinkingStoreID = pathTargetStore(prepareBlobs_r.pathX[prepareBlobs_r.pathCount - 1], prepareBlobs_r.pathY[prepareBlobs_r.pathCount - 1]);
         horukk[selectedHorukkID].storeTarget = blinkingStoreID;
      }


      if(!needStoreMarker && blinkingStoreID > -1) {
         setBlobAnim(GyLConst.storeBlinkArray[animCounter % 6] + 170, currentMap.stores[blinkingStoreID].x * 24 + 72 - 5, currentMap.stores[blinkingStoreID].y * 24 - 5, 1);
      }

     for(i = 0; i < horukkCount; ++i) {
         // Boss decisions are made before the horukk steps.
         if(horukk[i].boss) {
            bossLogic(i);
         }


         boolean end;
         int lP;
         int selectIndex;
         // A horukk that stands still with a path takes its next step. Entries equal to its cell
         // are skipped, so player paths starting at pathID -1 pass over their start cell, and the
         // end of the path is handled as an arrival.
         if(!horukk[i].moving && horukk[i].path.pathCount > 0) {
            for(end = false; !end; ) {
               horukk[i].path.pathID++;
               if(horukk[i].path.pathCount <= horukk[i].path.pathID) {
                  end = true;
                  if(!horukkFreePlace(i, horukk[i].coordX, horukk[i].coordY)) {
                     // path ended on an occupied place: step aside or retry the store
                     horukk[i].moving = true;
                     if(horukk[i].storeTarget == -1) {
                        setNewPlaceFindDir(i);
                        horukk[i].currTargetX = horukk[i].coordX + horukk[i].lastPlaceFinderX;
                        horukk[i].currTargetY = horukk[i].coordY + horukk[i].lastPlaceFinderY;
                        horukk[i].phase_move = 0;
                        horukk[i].dirX = mathStuff.signal(horukk[i].currTargetX - horukk[i].coordX);
                        horukk[i].dirY = mathStuff.signal(horukk[i].currTargetY - horukk[i].coordY);
                     } else {
                        // Retry with a new route to the store; end false lets the loop start
                        // stepping along it at once. If no route is found, storeTarget becomes -1
                        // and the next pass of the loop steps aside.
                        getFreePathToStore(i, horukk[i].storeTarget);
                        end = false;
                     }
                  } else {
                     horukk[i].path.clear();
                     // Arriving with a pending load: it takes from the fakk only when standing at
                     // that fakk's store, and unloads only at its store target.
                     if(horukk[i].postAction.loadType == Constants.loadTypeIn && pathTargetStore(horukk[i].coordX, horukk[i].coordY) == currentMap.fakkok[horukk[i].postAction.fakk].storeID) {
                        loadIntoHorruk(horukk[i].postAction.fakk, i, horukk[i].postAction.productID);
                     }

                     if(horukk[i].postAction.loadType == Constants.loadTypeOut && horukk[i].storeTarget > -1 && pathTargetStore(horukk[i].coordX, horukk[i].coordY) == horukk[i].storeTarget) {
                        loadOutfromHorruk(i, horukk[i].storeTarget, horukk[i].productID);
                     }

                     horukk[i].postAction.loadType = Constants.loadTypeNone;
                  }
               } else {
                  if(horukk[i].path.pathX[horukk[i].path.pathID] != horukk[i].coordX || horukk[i].path.pathY[horukk[i].path.pathID] != horukk[i].coordY) {
                     end = true;
                     horukk[i].moving = true;
                     horukk[i].currTargetX = horukk[i].path.pathX[horukk[i].path.pathID];
                     horukk[i].currTargetY = horukk[i].path.pathY[horukk[i].path.pathID];
                     horukk[i].phase_move = 0;
                     horukk[i].dirX = mathStuff.signal(horukk[i].currTargetX - horukk[i].coordX);
                     horukk[i].dirY = mathStuff.signal(horukk[i].currTargetY - horukk[i].coordY);
                  }
               }
            }
         }

         // phase_move grows by speed and the cell is committed when it reaches exactly 24; in
         // between, drawing offsets the sprites by dir * phase_move.
         if(horukk[i].moving) {
            horukk[i].phase_move += horukk[i].speed;
            if(horukk[i].phase_move == 24) {
               horukk[i].moving = false;
               horukk[i].coordX = horukk[i].currTargetX;
               horukk[i].coordY = horukk[i].currTargetY;
               horukk[i].phase_move = 0;
            }
         }

         // Loading from a fakk moves one unit every loadTime frames and takes it off resrvdOUT.
         // When all seized units are in, the fakk is released if it neither holds nor expects
         // anything.
         if(horukk[i].loadType == Constants.loadTypeIn) {
        	 setBlobAnim(182+(horukk[i].phase_counter / 3 % 8), horukk[i].coordX * 24 + 72 + 14, horukk[i].coordY * 24 + 1, 2);
            ++horukk[i].phase_counter;
            ++horukk[i].phase_load;
            if(horukk[i].phase_load == horukk[i].loadTime) {
               horukk[i].phase_load = 0;
               --horukk[i].seized;
               ++horukk[i].quantity;
               --currentMap.fakkok[horukk[i].fakk].resrvdOUT;
               if(horukk[i].seized == 0) {
                  horukk[i].loadType = Constants.loadTypeNone;
                  motionMill.animBlob_add(horukk[i].coordX * 24 + 48 + 24+ 24, horukk[i].coordY * 24 + 1 - 15, motionMill.abType_speakHaho);
                  if(currentMap.fakkok[horukk[i].fakk].resrvdOUT + currentMap.fakkok[horukk[i].fakk].resrvdIN + currentMap.fakkok[horukk[i].fakk].quantity == 0) {
                     currentMap.fakkok[horukk[i].fakk].productID = -1;
                  }
               }
            }
         }

         // Unloading into a fakk moves one unit every loadTime frames from resrvdIN into quantity,
         // and the horukk is emptied when done.
         if(horukk[i].loadType == Constants.loadTypeOut) {
           	setBlobAnim(174+(horukk[i].phase_counter / 3 % 8), horukk[i].coordX * 24 + 72 + 14, horukk[i].coordY * 24 + 1, 2);
            ++horukk[i].phase_counter;
            ++horukk[i].phase_load;
            if(horukk[i].phase_load == horukk[i].loadTime) {
               horukk[i].phase_load = 0;
               --horukk[i].seized;
               --horukk[i].quantity;
               --currentMap.fakkok[horukk[i].fakk].resrvdIN;
               ++currentMap.fakkok[horukk[i].fakk].quantity;
               if(horukk[i].seized == 0) {
                  horukk[i].loadType = Constants.loadTypeNone;
                  horukk[i].quantity = 0;
                  horukk[i].productID = -1;
                  horukk[i].productSourceStore = -1;
                  motionMill.animBlob_add(horukk[i].coordX * 24 + 48 + 24+24, horukk[i].coordY * 24 + 1 - 15, motionMill.abType_speakHaho);
                  if(currentMap.fakkok[horukk[i].fakk].resrvdOUT + currentMap.fakkok[horukk[i].fakk].resrvdIN + currentMap.fakkok[horukk[i].fakk].quantity == 0) {
                     currentMap.fakkok[horukk[i].fakk].productID = -1;
                  }
               }
            }
         }

         // waiting follows whether the horukk stands still with no path; nearStore is refreshed
         // only on the frame it starts waiting.
         boolean eq1 = horukk[i].waiting;
         boolean eq2 = !horukk[i].moving && horukk[i].path.pathCount == 0;
         if(eq1 != eq2) {
            horukk[i].waiting = !horukk[i].moving && horukk[i].path.pathCount == 0;
            if(horukk[i].waiting) {
                horukk[i].nearStore = pathTargetStore(horukk[i].coordX, horukk[i].coordY);
            }
         }

         // Layer 3 if selected, 1 if idle, 2 if moving, so the selected horukk is drawn above the
         // others.
         if(horukk[i].selected) {
            lP = 3;
         } else if(!horukk[i].moving && horukk[i].path.pathCount <= 0) {
        	lP = 1;
         } else {
        	lP = 2;
         }

         // selectIndex maps the direction to 0..8; moving right (dirX 1, dirY 0) gives 5.
         if(horukk[i].selected) {
            if(horukk[i].waiting) {
               selectIndex = 1;
            } else {
               selectIndex = (horukk[i].dirY + 1) * 3 + (horukk[i].dirX + 1);
            }

            setBlobAnim(selectHorukk_matrix[selectIndex] + 291 + GyLConst.storeBlinkArray[animCounter % 6], horukk[i].coordX * 24 + 48 + 24 + 1 + horukk[i].dirX * horukk[i].phase_move - 7 + selectHorukkOX_matrix[selectIndex], horukk[i].coordY * 24 + horukk[i].dirY * horukk[i].phase_move - 10, 2);
         }


      motionMill.setWorkerAnim(horukk[i]);
      setBlobAnim(horukk[i].anim_body_id, horukk[i].coordX * 24 + 48 + 24 + 1 + horukk[i].dirX * horukk[i].phase_move - 4, horukk[i].coordY * 24 + horukk[i].dirY * horukk[i].phase_move - 2, lP);
      setBlobAnim(horukk[i].anim_head_id, horukk[i].coordX * 24 + 48 + 24 + 1 + horukk[i].dirX * horukk[i].phase_move - 4 + horukk[i].anim_head_offsetX, horukk[i].coordY * 24 + horukk[i].dirY * horukk[i].phase_move + horukk[i].anim_head_offsetY - 1, lP);

         if(horukk[i].productID > -1) {
             // The carried product blinks while an unload is armed or offered.
             if(selectedHorukkID == i && horukk[i].storeTarget > -1 && horukk[i].postAction.loadType == Constants.loadTypeOut || !lastDragedItem.fromFakk && lastDragedItem.horukk == i && lastDragedItem.loadType == Constants.loadTypeEnabled && horukk[i].loadType == Constants.loadTypeNone) {
                 // blink the carried product while it is about to be unloaded
                 if(animCounter / 6 % 2 == 0) {
                     setBlobAnim(146 + horukk[i].productID,
                             horukk[i].coordX * 24 + 48 + 24 + horukk[i].dirX * horukk[i].phase_move + 2 + horukk[i].carriedProductX,
                             horukk[i].coordY * 24 + horukk[i].dirY * horukk[i].phase_move + 4 + horukk[i].carriedProductY,
                             lP, horukk[i].dirY == -1 && horukk[i].dirX == 0 && (!horukk[i].waiting) && horukk[i].loadType == Constants.loadTypeNone ? 8 : 0);
                 }
             } else {
                 setBlobAnim(146 + horukk[i].productID,
                         horukk[i].coordX * 24 + 48 + 24 + horukk[i].dirX * horukk[i].phase_move + 2 + horukk[i].carriedProductX,
                         horukk[i].coordY * 24 + horukk[i].dirY * horukk[i].phase_move + 4 + horukk[i].carriedProductY,
                         lP, horukk[i].dirY == -1 && horukk[i].dirX == 0 && (!horukk[i].waiting) && horukk[i].loadType == Constants.loadTypeNone ? 8 : 0);
             }

             setBlobAnim(horukk[i].anim_hand_id,
                       horukk[i].coordX * 24 + 48 + 24 + 1 + horukk[i].dirX * horukk[i].phase_move - 4,
                       horukk[i].coordY * 24 + horukk[i].dirY * horukk[i].phase_move,
                       lP
                        );
         }

         }

      for(i = 0; i < currentMap.fakkCount; ++i) {
         if(currentMap.fakkok[i].productID > -1) {
            // The fakk being dragged from uses sprites based at 156 instead of 146.
            setBlobAnim((lastDragedItem.productID <= -1 || !lastDragedItem.fromFakk || lastDragedItem.fakk != i?146:156) + currentMap.fakkok[i].productID, currentMap.fakkok[i].posX + 3, currentMap.fakkok[i].posY + 24, 1);
         }
      }

     for(i = 0; i < currentMap.storeCount; ++i) {
         if(currentMap.stores[i].placedLada > -1) {
             int pX = currentMap.ladak[currentMap.stores[i].placedLada].loadCoordX;
             int pY = currentMap.ladak[currentMap.stores[i].placedLada].loadCoordY;
             int p2X = pX * 24 + 48 + 24;
             int p2Y = pY * 24;

            // The lada being dragged is drawn by prepareBlobs_ladak instead.
            if(currentMap.stores[i].placedLada != selectedLadaID) {
                 setBlobAnim(75, p2X - 4, p2Y - 2, 1);
            }

            if(blinkingLadaID == currentMap.stores[i].placedLada) {
               setBlobAnim(GyLConst.storeBlinkArray[animCounter % 6] + 76, p2X - 8, p2Y - 8, 1);
               if(lastDragedItem.lada > -1 && lastDragedItem.loadType == Constants.loadTypeDisabled) {
                  setBlobAnim(82, p2X, p2Y, 1);
               }
            }

            if(currentMap.stores[i].placedLada != selectedLadaID) {

	            // While it still holds incoming goods, the lada shows its in product and their
	            // count; after that, the wanted out product blinks beside its count.
	            if(currentMap.ladak[currentMap.stores[i].placedLada].inQuantity > 0) {
	                setBlobAnim(146 + currentMap.ladak[currentMap.stores[i].placedLada].inProductID, p2X + 2+1, p2Y - 2, 1);
	                setBlobAnim(274, (p2X + 48 - 18) + 2 - 4, (p2Y - 2) + 1, 1);
	                prepareBlobs_crateCounter((p2X + 48 - 18) + 2 - 4, (p2Y - 2) + 1, currentMap.ladak[currentMap.stores[i].placedLada].inQuantity);
	              } else {
	                 if(animCounter / 8 % 2 == 0) {
	                	 setBlobAnim(146 + currentMap.ladak[currentMap.stores[i].placedLada].outProductID, p2X + 2+1, p2Y - 2, 1);
	                 }
	                 setBlobAnim(275, p2X - 2, p2Y - 2 + 1, 1);
	                 prepareBlobs_crateCounter(p2X - 2, p2Y - 2 + 1, currentMap.ladak[currentMap.stores[i].placedLada].outQuantity);
	             }

	            }

              if(currentMap.stores[i].placedLada != selectedLadaID) {
                 setBlobAnim(79, p2X - 4+12, p2Y - 2+27, 1);
               }
            // Unloads into the fakk one unit every baseLoadTime frames; when the lada is empty,
            // scoreIn is added.
            if(currentMap.ladak[currentMap.stores[i].placedLada].loadType == Constants.loadTypeOut) {
                  setBlobAnim(174+(currentMap.ladak[currentMap.stores[i].placedLada].phase_counter / 3 % 8), p2X + 2 + 12, (p2Y - 2) + 4, 1);
               ++currentMap.ladak[currentMap.stores[i].placedLada].phase_counter;
               ++currentMap.ladak[currentMap.stores[i].placedLada].phase_load;
               if(currentMap.ladak[currentMap.stores[i].placedLada].phase_load == baseLoadTime) {
                  currentMap.ladak[currentMap.stores[i].placedLada].phase_load = 0;
                  --currentMap.ladak[currentMap.stores[i].placedLada].inQuantity;
                  --currentMap.fakkok[currentMap.ladak[currentMap.stores[i].placedLada].fakk].resrvdIN;
                  ++currentMap.fakkok[currentMap.ladak[currentMap.stores[i].placedLada].fakk].quantity;
                  if(currentMap.ladak[currentMap.stores[i].placedLada].inQuantity == 0) {
                     currentMap.ladak[currentMap.stores[i].placedLada].loadType = Constants.loadTypeNone;
                     currentMap.ladak[currentMap.stores[i].placedLada].inProductID = -1;
                     if(currentMap.fakkok[currentMap.ladak[currentMap.stores[i].placedLada].fakk].resrvdOUT + currentMap.fakkok[currentMap.ladak[currentMap.stores[i].placedLada].fakk].resrvdIN + currentMap.fakkok[currentMap.ladak[currentMap.stores[i].placedLada].fakk].quantity == 0) {
                        currentMap.fakkok[currentMap.ladak[currentMap.stores[i].placedLada].fakk].productID = -1;
                     }

                     score += currentMap.ladak[currentMap.stores[i].placedLada].scoreIn;
                     motionMill.animBlob_add(p2X, p2Y + 2, motionMill.abType_crateScore, currentMap.ladak[currentMap.stores[i].placedLada].scoreIn);
                     if(currentMap.ladak[currentMap.stores[i].placedLada].scoreInStar) {
                    	 motionMill.animBlob_add(p2X, p2Y + 2, motionMill.abType_crateScoreStar);
                     }
                  }
               }
            }

            // Fills from the fakk. loadIntoLada already removed the units from quantity, so only
            // resrvdOUT falls here. When the lada is full, scoreOut is added and the lada closes
            // and leaves the store.
            if(currentMap.ladak[currentMap.stores[i].placedLada].loadType == Constants.loadTypeIn) {
            	setBlobAnim(182+(currentMap.ladak[currentMap.stores[i].placedLada].phase_counter / 3 % 8), p2X + 2 + 12, (p2Y - 2) + 4, 1);
               ++currentMap.ladak[currentMap.stores[i].placedLada].phase_counter;
               ++currentMap.ladak[currentMap.stores[i].placedLada].phase_load;
               if(currentMap.ladak[currentMap.stores[i].placedLada].phase_load == baseLoadTime) {
                  currentMap.ladak[currentMap.stores[i].placedLada].phase_load = 0;
                  --currentMap.ladak[currentMap.stores[i].placedLada].outQuantity;
                  --currentMap.fakkok[currentMap.ladak[currentMap.stores[i].placedLada].fakk].resrvdOUT;
                  if(currentMap.ladak[currentMap.stores[i].placedLada].outQuantity == 0) {
                       currentMap.ladak[currentMap.stores[i].placedLada].loadType = Constants.loadTypeNone;

                       if(currentMap.fakkok[currentMap.ladak[currentMap.stores[i].placedLada].fakk].resrvdOUT + currentMap.fakkok[currentMap.ladak[currentMap.stores[i].placedLada].fakk].resrvdIN + currentMap.fakkok[currentMap.ladak[currentMap.stores[i].placedLada].fakk].quantity == 0) {
                          currentMap.fakkok[currentMap.ladak[currentMap.stores[i].placedLada].fakk].productID = -1;
                        }

                        score += currentMap.ladak[currentMap.stores[i].placedLada].scoreOut;
                        motionMill.animBlob_add(p2X, p2Y + 2, motionMill.abType_crateScore, currentMap.ladak[currentMap.stores[i].placedLada].scoreOut);
                        if(currentMap.ladak[currentMap.stores[i].placedLada].scoreOutStar) {
                      	   motionMill.animBlob_add(p2X, p2Y + 2, motionMill.abType_crateScoreStar);
                        }

                        motionMill.animBlob_add(p2X - 4, p2Y - 2, motionMill.abType_crateClose, currentMap.ladak[currentMap.stores[i].placedLada].outProductID);
                        currentMap.ladak[currentMap.stores[i].placedLada].state = Constants.ladaStateNone;
                        currentMap.stores[i].placedLada = -1;
                  }
               }
            }

            // An idle placed lada loses one unit of patience per frame; at 0 it fails and leaves,
            // freeing the store.
            if(currentMap.stores[i].placedLada > -1 && currentMap.ladak[currentMap.stores[i].placedLada].loadType == Constants.loadTypeNone) {
               --currentMap.ladak[currentMap.stores[i].placedLada].patient;
                if(currentMap.stores[i].placedLada != selectedLadaID) {
                     setLadaPatientAnim(currentMap.stores[i].placedLada);
                     setBlobAnim(88 + ladaPatientAnim, p2X + 7, p2Y + 39, 1);
                }

               if(currentMap.ladak[currentMap.stores[i].placedLada].patient == currentMap.ladaPatient_lev2 || currentMap.ladak[currentMap.stores[i].placedLada].patient == currentMap.ladaPatient_lev3) {
                  motionMill.animBlob_add(0, 0, motionMill.abType_crateAlert, currentMap.stores[i].placedLada);
               }

               if(currentMap.ladak[currentMap.stores[i].placedLada].patient <= 0) {
                  if(selectedLadaID == currentMap.stores[i].placedLada) {
                     selectedLadaID = -1;
                  }

                  motionMill.animBlob_add(p2X - 4, p2Y - 2, motionMill.abType_crateFailed, currentMap.ladak[currentMap.stores[i].placedLada].outProductID);
                  currentMap.ladak[currentMap.stores[i].placedLada].state = Constants.ladaStateNone;
                  currentMap.stores[i].placedLada = -1;

               }
            }

            if(currentMap.stores[i].placedLada > -1 && currentMap.ladak[currentMap.stores[i].placedLada].loadType == Constants.loadTypeNone) {
               // Conflict means both fakk hold products other than the one the lada wants; ready
               // means a fakk holds enough of that product. Each plays its effect once when it
               // starts and rearms when it ends.
               boolean mostKonfliktus = currentMap.ladak[currentMap.stores[i].placedLada].outProductID != currentMap.fakkok[currentMap.stores[i].leftFakk].productID &&
            		   currentMap.ladak[currentMap.stores[i].placedLada].outProductID != currentMap.fakkok[currentMap.stores[i].rightFakk].productID &&
            		   currentMap.fakkok[currentMap.stores[i].leftFakk].productID != -1 &&
            		   currentMap.fakkok[currentMap.stores[i].rightFakk].productID != -1;
               if(mostKonfliktus && currentMap.ladak[currentMap.stores[i].placedLada].conflictTick == -1) {
            	   motionMill.animBlob_add(currentMap.stores[i].x * 24 + 72 + 48 - 13, currentMap.stores[i].y * 24 + 24 - 13 + 4, motionMill.abType_storeConflict);
            	   currentMap.ladak[currentMap.stores[i].placedLada].conflictTick = animCounter;
               } else if(!mostKonfliktus) {
            	   currentMap.ladak[currentMap.stores[i].placedLada].conflictTick = -1;
               }

               boolean mostKiszolgalhato = currentMap.fakkok[currentMap.stores[i].leftFakk].productID == currentMap.ladak[currentMap.stores[i].placedLada].outProductID && currentMap.fakkok[currentMap.stores[i].leftFakk].quantity >= currentMap.ladak[currentMap.stores[i].placedLada].outQuantity || currentMap.fakkok[currentMap.stores[i].rightFakk].productID == currentMap.ladak[currentMap.stores[i].placedLada].outProductID && currentMap.fakkok[currentMap.stores[i].rightFakk].quantity >= currentMap.ladak[currentMap.stores[i].placedLada].outQuantity;
               if(mostKiszolgalhato && currentMap.ladak[currentMap.stores[i].placedLada].readyTick == -1) {
            	   motionMill.animBlob_add(currentMap.stores[i].x * 24 + 72 + 28, currentMap.stores[i].y * 24, motionMill.abType_storeReady);
            	   currentMap.ladak[currentMap.stores[i].placedLada].readyTick = animCounter;
               } else if(!mostKiszolgalhato) {
            	   currentMap.ladak[currentMap.stores[i].placedLada].readyTick = -1;
               }
            }
         }
      }

      // The dragged product follows the finger, and the hint depends on where it would be dropped.
      if(lastDragedItem.productID > -1) {
         dragMouseX = gameMapSelect.dragLag == 1?dragMouseX + (mousePosX - dragMouseX) / 4:mousePosX;
         dragMouseY = gameMapSelect.dragLag == 1?dragMouseY + (mousePosY - dragMouseY) / 4:mousePosY;
         setBlobAnim(146 + lastDragedItem.productID, dragMouseX - 14, dragMouseY - 11, 4);
         if(lastDragedItem.loadType == Constants.loadTypeEnabled) {
             if(lastDragedItem.lada > -1) {
            	 gameCenter.hintDrawer_smallCrateIn(lastDragedItem.productID);
             } else if(lastDragedItem.fromFakk && lastDragedItem.horukk > -1) {
                gameCenter.hintDrawer_horukkIn(horukk[lastDragedItem.horukk].tipus, lastDragedItem.productID);
             } else if(!lastDragedItem.fromFakk && lastDragedItem.horukk > -1) {
                gameCenter.hintDrawer_horukkOut(horukk[lastDragedItem.horukk].tipus, lastDragedItem.productID);
                wasHorukkOut = true;
             }
         }
      }

      // A horukk selected for a path, with no product dragged, shows its plain hint.
      if(!wasHorukkOut && lastDragedItem.horukk > -1 && selectedHorukkID > -1 && lastDragedItem.productID == -1) {
          dragMouseX = gameMapSelect.dragLag == 1?dragMouseX + (mousePosX - dragMouseX) / 4:mousePosX;
          dragMouseY = gameMapSelect.dragLag == 1?dragMouseY + (mousePosY - dragMouseY) / 4:mousePosY;

         gameCenter.hintDrawer_horukk(horukk[selectedHorukkID].tipus);
      }


      // belt indicator: one segment per crate still to come
      int startLadaID = 0;
      beltStopped = true;
      boolean complete = true;

      // Up to 20 segments. Each comes from the next lada, in order, that is on the belt with goods
      // (192), still below the screen (191) or placed (193); other ladak are skipped, and the
      // first search that finds none ends the list. complete stays true only when no lada is found
      // at all.
      for(i = 0; i < 20; ++i) {
          int state = 190;

          for(int k = startLadaID; k < currentMap.ladaDarab; ++k) {
              ++startLadaID;
              if(currentMap.ladak[k].active && (currentMap.ladak[k].inQuantity + currentMap.ladak[k].outQuantity) > 0) {
                  state = 192;
                  beltStopped = false;
                  complete = false;
                  break;
              }
              if(!currentMap.ladak[k].active && currentMap.ladak[k].posY + 2 >= 480) {
                  state = 191;
                  beltStopped = false;
                  complete = false;
                  break;
              }

              if(currentMap.ladak[k].state == Constants.ladaStatePlaced) {
                  state = 193;
                  complete = false;
                  break;
              }
          }

          if(state == 190) {
              break;
          }

          setBlobAnim(state, -4, 24 * i, 0);

      }


      // The belt-stop sound plays once, 40 frames after the belt last held something.
      if(!beltStopped) {
          animBeltCounter = animCounter;
      } else {
          if(animBeltCounter == animCounter - 40) {
        	  GyLCommon.playFX(Constants.fx_beltstop);
          }
      }

      // Once no lada is left to serve, the day moves to gameState_ending.
      if(complete && gameState == Constants.gameState_run) {
          gameState = Constants.gameState_ending;
      }

      // During a lada drag, stores that could take its product and have no lada blink; the others
      // show sprite 169.
      if(needStoreMarker) {
         for(i = 0; i < currentMap.storeCount; ++i) {
            if(typeEnableLoad(i, productStoreMarker) != Constants.loadTypeDisabled && currentMap.stores[i].placedLada <= -1) {
               setBlobAnim(GyLConst.storeBlinkArray[animCounter % 6] + 170, currentMap.stores[i].x * 24 + 72 - 6, currentMap.stores[i].y * 24 - 5, 1);
            } else {
               setBlobAnim(169, currentMap.stores[i].x * 24 + 72, currentMap.stores[i].y * 24, 1);
            }
         }
      }

      // Game over follows 61 frames after gameState reaches gameState_ended, or at once when forced.
      if(gameState == Constants.gameState_ended) {
         ++gameOverTimer;
         if(gameOverTimer > 60) {
            gameOver = true;
            gameOverAnim = 0;
         }
      }

      if(forceGameOver) {
         gameOver = true;
         gameOverAnim = 0;
      }

      prepareBlobs_storeCounter();
      if(!gameOver) {
         prepareBlobs_bigScore();
         prepareBlobs_highScore();
         prepareBlobs_targetScore();
         prepareBlobs_pause();
         prepare_duelPanel();
      }

      motionMill.animBlob_prepare();
      // On a game-over frame the board is painted with a frame rectangle, the statistics are
      // updated and saved, and the two end buttons are registered where prepareBlobsGameOver draws
      // them.
      if(gameOver) {

    	 GyLCommon.scaleOn(GyLConst.fScanvas);
         screenCopy(GyLConst.fScanvas);
         GyLConst.fScanvas.drawRect(27, 0, 27+800, 480,GyLConst.paintPictureFrame);
         GyLCommon.scaleOff(GyLConst.fScanvas);

         for(i = 0; i < Constants.layerCount; ++i) {
            blobLayers[i].clear();
         }

         if(currentMap.targetScore <= score) {
            ++gameMapSelect.mp_completeCounter;
            if(gameMapSelect.selectedDay == 3) ++gameMapSelect.mp_androidCompletedCounter;
            if(gameMapSelect.selectedDay == 20) ++gameMapSelect.mp_allinCompletedCounter;
         }

         gameMapSelect.saveBackStats(score, highScore, animCounter, currentMap.targetScore <= score);
         GOmoonwalkStreamID = 0;

         menuTapper.init();
         menuTapper.add(414, 396 - GyLConst.spriteWidth[414] / 2, 280, GyLConst.spriteWidth[414], GyLConst.spriteHeight[414]);
         menuTapper.add(416, 396 - GyLConst.spriteWidth[416] / 2, 380, GyLConst.spriteWidth[416], GyLConst.spriteHeight[416]);

      }

      ++animCounter;
      gameCenter.isPathDrawer = drawPath;
   run_prepareBlobs = false;

   }

}
