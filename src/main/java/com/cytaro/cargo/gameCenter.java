/*
 * Sets up and drives one play screen of the cargo game through shared static state. init queues
 * graphic resource IDs in two batches, copies the selected day's map into gameFinder.currentMap,
 * paints the static background onto GyLConst.fScanvas, registers menu tap zones and runs
 * loopCyclon once. Each later loopCyclon call is one frame step: it rebuilds blobLayers, feeds
 * queued pointer events to menuTapper and gameFinder, and chooses pause, game-over or normal blob
 * preparation. fillTheStoredMap parses a line-based text map into a recGameMap, and getMap copies
 * one stored map into another. The remaining helpers keep a tutorial checklist drawn on
 * GyLConst.gScanvas, a flat float buffer of path cells, and an eased position for hint sprites
 * that follow the pointer.
 */
package com.cytaro.cargo;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import syderia.graphCare;
import syderia.mathStuff;
import syderia.menuTapper;
import syderia.mouseBoss;

public final class gameCenter {
   /**
    * Set true at the end of init, just before its first loopCyclon call; nothing in this class
    * reads it.
    */
   public static boolean inited = false;
   /**
    * Reset to 0 by init and incremented once at the end of every loopCyclon call.
    */
   public static int counter;
   /**
    * Rebuilt on every loopCyclon call. It is cleared, then seeded with sprite 9 at the screen
    * offset before gameFinder adds the frame's other blobs.
    */
   public static recLayerBlob blobLayers;
   /**
    * Reused buffer for the current trimmed line in fillTheStoredMap, so that parsing does not
    * allocate a new builder per line.
    */
   private static final StringBuilder line;
   /**
    * Name of the section fillTheStoredMap is reading: the text after the leading '|' of the last
    * header line.
    */
   private static final StringBuilder lastCmd;
   public static final int elerhetopalyak = 31;
   /**
    * Each pathDrawer_add writes four floats (x, y, x, y), so the 1200 slots hold 300 cells.
    * pathDrawerID is the next write index and always equals 4 * pathDrawerCount.
    */
   public static float[] pathDrawer;
   public static int pathDrawerCount;
   public static int pathDrawerID;
   public static boolean isPathDrawer;
   public static Rect gameoverR0;
   public static Rect gameoverR1;
   /**
    * Line separator for fillTheStoredMap, fixed once in the static block.
    */
   private static final StringBuilder maplinesplit;
   private static boolean tesztallapot;
   public static int sumScore;
   public static int targerBarLimit;
   public static int firedMenu;
   /**
    * One flag per tutorial topic; tutorial_update draws exactly these 8 lines.
    */
   public static boolean[] tutorial_complete;
   /**
    * Set by tutorial_completed and cleared by tutorial_update, which loopCyclon calls only while
    * this is true.
    */
   public static boolean need_tutorial_update;
   /**
    * While false, the next hintDrawer_moving call snaps the hint position to the pointer instead
    * of easing towards it.
    */
   private static boolean hintDrawer_inited;
   /**
    * Current eased hint position, which the hintDrawer_ methods read after calling
    * hintDrawer_moving.
    */
   public static int hintDrawerX;
   public static int hintDrawerY;

   static {
      blobLayers = new recLayerBlob();
      line = new StringBuilder(100);
      lastCmd = new StringBuilder(10);
      pathDrawer = new float[1200];
      pathDrawerCount = 0;
      pathDrawerID = 0;
      isPathDrawer = false;
      gameoverR0 = new Rect();
      gameoverR1 = new Rect();
      // tesztallapot still holds its default false at this point, because its assignment comes on
      // the next line, so the separator is "\n".
      maplinesplit = new StringBuilder(tesztallapot ? "\r\n" : "\n");
      tesztallapot = false;
      sumScore = 0;
      targerBarLimit = 0;
      firedMenu = 0;
      tutorial_complete = new boolean[8];
      need_tutorial_update = false;
      hintDrawer_inited = false;
   }

   /**
    * Order matters here. The first batch (flushed at the first oneStepGraphLoading) holds every
    * sprite initMap draws: 15–21 indexed by store colour, 22–69 indexed by wall tile, 71, 190 and
    * 285–286. That flush therefore comes before getMap, loadMap and initMap. The second batch
    * holds the sprites used later: 86 and 408/410 for menuInit, 276–283 and 96–105 for the hint
    * drawer, 85 for the skip hint and, on day 1 only, 303 for tutorial ticks. The state resets and
    * the closing loopCyclon call then prepare the first frame.
    */
   public static void init() {
      // selectedDay is 1-based, so day 1 reads mp_highscores[0]; the same day - 1 index is used by
      // getMap.
      gameFinder.setHighScore(gameMapSelect.mp_highscores[gameMapSelect.selectedDay - 1]);
      GyLCommon.addGraphResIDToLoading(9);

      int j;
      for(j = 0; j < 7; ++j) {
         GyLCommon.addGraphResIDToLoading(j + 15);
      }

      for(j = 0; j < 48; ++j) {
         GyLCommon.addGraphResIDToLoading(j + 22);
      }

      GyLCommon.addGraphResIDToLoading(71);
      GyLCommon.addGraphResIDToLoading(173);
      GyLCommon.addGraphResIDToLoading(285);
      GyLCommon.addGraphResIDToLoading(286);
      GyLCommon.addGraphResIDToLoading(190);
      GyLCommon.oneStepGraphLoading();
      getMap(gameFinder.currentMap);
      gameFinder.loadMap();
      initMap();
      GyLCommon.addGraphResIDToLoading(72);
      GyLCommon.addGraphResIDToLoading(73);
      GyLCommon.addGraphResIDToLoading(74);
      GyLCommon.addGraphResIDToLoading(75);

      for(j = 0; j < 3; ++j) {
         GyLCommon.addGraphResIDToLoading(j + 76);
      }

      GyLCommon.addGraphResIDToLoading(79);
      GyLCommon.addGraphResIDToLoading(80);
      GyLCommon.addGraphResIDToLoading(81);
      GyLCommon.addGraphResIDToLoading(82);
      GyLCommon.addGraphResIDToLoading(113);
      GyLCommon.addGraphResIDToLoading(83);
      GyLCommon.addGraphResIDToLoading(84);
      GyLCommon.addGraphResIDToLoading(85);
      GyLCommon.addGraphResIDToLoading(86);
      GyLCommon.addGraphResIDToLoading(87);

      for(j = 0; j < 8; ++j) {
         GyLCommon.addGraphResIDToLoading(j + 88);
      }

      for(j = 0; j < 10; ++j) {
         GyLCommon.addGraphResIDToLoading(j + 96);
         GyLCommon.addGraphResIDToLoading(j + 146);
         GyLCommon.addGraphResIDToLoading(j + 156);
      }

      for(j = 0; j < 7; ++j) {
         GyLCommon.addGraphResIDToLoading(j + 106);
      }

      for(j = 0; j < 8; ++j) {
         GyLCommon.addGraphResIDToLoading(j + 174);
         GyLCommon.addGraphResIDToLoading(j + 182);
      }

      for(j = 0; j < 4; ++j) {
         GyLCommon.addGraphResIDToLoading(j + 190);
      }

      // This loop queues 190–193 a second time; how duplicates behave depends on GyLCommon.
      for(j = 0; j < 4; ++j) {
         GyLCommon.addGraphResIDToLoading(j + 190);
      }

      for(j = 0; j < 70; ++j) {
         GyLCommon.addGraphResIDToLoading(j + 194);
      }

      for(j = 0; j < 10; ++j) {
         GyLCommon.addGraphResIDToLoading(j + 264);
      }

      for(j = 0; j < 3; ++j) {
         GyLCommon.addGraphResIDToLoading(j + 170);
      }

      for(j = 0; j < 9; ++j) {
         GyLCommon.addGraphResIDToLoading(j + 291);
      }

      GyLCommon.addGraphResIDToLoading(274);
      GyLCommon.addGraphResIDToLoading(275);
      GyLCommon.addGraphResIDToLoading(166);
      GyLCommon.addGraphResIDToLoading(167);
      GyLCommon.addGraphResIDToLoading(168);
      GyLCommon.addGraphResIDToLoading(169);

      for(j = 0; j < 4; ++j) {
         GyLCommon.addGraphResIDToLoading(j + 276);
      }

      GyLCommon.addGraphResIDToLoading(280);
      GyLCommon.addGraphResIDToLoading(281);
      GyLCommon.addGraphResIDToLoading(282);
      GyLCommon.addGraphResIDToLoading(283);
      GyLCommon.addGraphResIDToLoading(284);

      for(j = 0; j < 4; ++j) {
         GyLCommon.addGraphResIDToLoading(j + 285);
      }

      for(j = 0; j < 352; ++j) {
         GyLCommon.addGraphResIDToLoading(j + 597);
      }

      for(j = 0; j < 20; ++j) {
         GyLCommon.addGraphResIDToLoading(j + 114);
      }

      for(j = 0; j < 10; ++j) {
         GyLCommon.addGraphResIDToLoading(j + 134);
      }

      GyLCommon.addGraphResIDToLoading(144);
      GyLCommon.addGraphResIDToLoading(70);
      GyLCommon.addGraphResIDToLoading(289);
      GyLCommon.addGraphResIDToLoading(290);

      for(j = 0; j < 4; ++j) {
         GyLCommon.addGraphResIDToLoading(j + 304);
      }

      GyLCommon.addGraphResIDToLoading(308);
      GyLCommon.addGraphResIDToLoading(319);
      GyLCommon.addGraphResIDToLoading(320);
      GyLCommon.addGraphResIDToLoading(331);
      GyLCommon.addGraphResIDToLoading(332);

      for(j = 0; j < 10; ++j) {
         GyLCommon.addGraphResIDToLoading(j + 309);
         GyLCommon.addGraphResIDToLoading(j + 321);
         GyLCommon.addGraphResIDToLoading(j + 333);
      }

      for(j = 0; j < 60; ++j) {
         GyLCommon.addGraphResIDToLoading(j + 343);
      }

      for(j = 0; j < 5; ++j) {
         GyLCommon.addGraphResIDToLoading(j + 403);
      }

      GyLCommon.addGraphResIDToLoading(408);
      GyLCommon.addGraphResIDToLoading(409);
      GyLCommon.addGraphResIDToLoading(410);
      GyLCommon.addGraphResIDToLoading(411);
      GyLCommon.addGraphResIDToLoading(412);
      GyLCommon.addGraphResIDToLoading(413);

      for(j = 0; j < 3; ++j) {
         GyLCommon.addGraphResIDToLoading(j + 418);
      }

      GyLCommon.addGraphResIDToLoading(11);
      // Sprite 303, drawn beside completed lines by tutorial_update, is queued only on day 1.
      if (gameMapSelect.selectedDay == 1) {
         GyLCommon.addGraphResIDToLoading(301);
         GyLCommon.addGraphResIDToLoading(300);
         GyLCommon.addGraphResIDToLoading(303);
      }

      GyLCommon.addGraphResIDToLoading(416);
      GyLCommon.addGraphResIDToLoading(417);
      GyLCommon.addGraphResIDToLoading(414);
      GyLCommon.addGraphResIDToLoading(415);
      GyLCommon.addGraphResIDToLoading(425);
      GyLCommon.addGraphResIDToLoading(302);
      GyLCommon.addGraphResIDToLoading(474);
      GyLCommon.oneStepGraphLoading();
      mouseBoss.init();
      // Passing false registers only the bottom button (sprite 86), not the two option buttons.
      menuInit(false);
      int x;
      int y;
      // With the helper on, every cell of the mapWidth x mapHeight field gets fillPathHelper once
      // before play starts.
      if (gameFinder.helperActive) {
         for(x = 0; x < Constants.mapWidth; ++x) {
            for(y = 0; y < Constants.mapHeight; ++y) {
               gameFinder.fillPathHelper(x, y);
            }
         }
      }

      counter = 0;
      exitAnim = false;
      exitAnim_counter = 0;
      inited = true;

      loopCyclon();
   }

   /**
    * Resets menuTapper and registers tap rectangles as (id, left, top, width, height). Sprite 86
    * sits with its bottom edge 6 px above y = 480. Each option button is centred on x =
    * screenOffset + 423; for example, a width of 100 gives a left edge of screenOffset + 373. The
    * two option buttons sit at y 280 and 380.
    */
   public static void menuInit(boolean enable_optionbutton) {
      menuTapper.init();
      menuTapper.add(86, GyLConst.screenOffset + 35, 480 - GyLConst.spriteHeight[86] - 6, GyLConst.spriteWidth[86], GyLConst.spriteHeight[86]);
      if(enable_optionbutton) {
         menuTapper.add(408, GyLConst.screenOffset + 27 + 396 - GyLConst.spriteWidth[408] / 2, 280, GyLConst.spriteWidth[408], GyLConst.spriteHeight[408]);
         menuTapper.add(410, GyLConst.screenOffset + 27 + 396 - GyLConst.spriteWidth[410] / 2, 380, GyLConst.spriteWidth[410], GyLConst.spriteHeight[410]);
      }
   }

   public static void loopCyclon() {
      blobLayers.clear();
      blobLayers.add(GyLConst.screenOffset + 0, 0, 9);
      // When touchMode is not 0 and the game is not over, no pointer events are consumed in this
      // method.
      if (gameMapSelect.touchMode == 0 || gameFinder.gameOver) {
         direktMouseHandling();
      }
      // Pause is checked first, so a paused game that is also over still gets the pause blobs.
      if(gameFinder.pauseAction) {
         gameFinder.prepareBlobsInPause();
      } else if(gameFinder.gameOver) {
         gameFinder.prepareBlobsGameOver();
      } else {
         gameFinder.prepareBlobs();
      }

      // gameState_ending lasts for exactly one prepared frame before it becomes gameState_ended.
      if (gameFinder.gameState == Constants.gameState_ending) {
         gameFinder.gameState = Constants.gameState_ended;
      }
      if(need_tutorial_update) {
         tutorial_update();
      }
      ++counter;
   }

   /**
    * Each mouseHandling call pops at most one event and does nothing when the queue is empty, so a
    * quiet frame costs three empty pops.
    */
   public static void direktMouseHandling() {
      mouseHandling();
      mouseHandling();
      // This runs at most three queued pointer events per frame. The third is skipped when the
      // last pop left ACTION_MOVE.
      if (mouseBoss.Action != MotionEvent.ACTION_MOVE) {
         mouseHandling();
      }

   }

   private static void mouseHandling() {
      if (mouseBoss.pop()) {
         // menuTapper and gameFinder use different action codes. For menuTapper, ACTION_DOWN maps to
         // m_down, ACTION_UP to m_up and anything else to m_move. For gameFinder, ACTION_MOVE maps
         // to ms_Drag, ACTION_UP to ms_Up and anything else to ms_Down.
         int action = menuTapper.m_move;
         if (mouseBoss.Action == MotionEvent.ACTION_DOWN) {
            action = menuTapper.m_down;
         } else if (mouseBoss.Action == MotionEvent.ACTION_UP) {
            action = menuTapper.m_up;
         }

         // menuTapper gets raw screen coordinates, while gameFinder below gets x shifted into the
         // play field.
         menuTapper.updateMouse(mouseBoss.X, mouseBoss.Y, action);
         action = Constants.ms_Drag;
         if (mouseBoss.Action != MotionEvent.ACTION_MOVE) {
            action = Constants.ms_Down;
            if (mouseBoss.Action == MotionEvent.ACTION_UP) {
               action = Constants.ms_Up;
            }
         }

         // The x shift removes the 27 px left strip plus screenOffset. With screenOffset 0, a
         // touch at x = 100 reaches gameFinder as x = 73; y is passed unchanged.
         gameFinder.setMouseAction(action, mouseBoss.X - 27 - GyLConst.screenOffset, mouseBoss.Y);
      }

   }

   /**
    * Reset by init; no other code in this class reads or changes these two.
    */
   public static boolean exitAnim = false;
   public static int exitAnim_counter = 0;

   /**
    * Copies allMap[selectedDay - 1] into tempMap field by field. Ints, booleans and array elements
    * are copied by value, but terkepNev, timestamp and customAdat are plain reference assignments.
    * After the call, tempMap therefore shares those StringBuilder objects with the stored map.
    * tempMap.stores and tempMap.fakkok must already hold objects for the first storeCount and
    * fakkCount entries, because only their fields are written.
    */
   public static void getMap(recGameMap tempMap) {
      tempMap.terkepNev = gameMapSelect.allMap[gameMapSelect.selectedDay - 1].terkepNev;
      tempMap.id = gameMapSelect.allMap[gameMapSelect.selectedDay - 1].id;
      tempMap.timestamp = gameMapSelect.allMap[gameMapSelect.selectedDay - 1].timestamp;

      int i;
      int j;
      for(i = 0; i < Constants.mapHeight; ++i) {
         for(j = 0; j < Constants.mapWidth; ++j) {
            // map is indexed [column][row], matching how fillTheStoredMap fills it.
            tempMap.map[j][i] = gameMapSelect.allMap[gameMapSelect.selectedDay - 1].map[j][i];
         }
      }

      tempMap.storeCount = gameMapSelect.allMap[gameMapSelect.selectedDay - 1].storeCount;
      tempMap.fakkCount = gameMapSelect.allMap[gameMapSelect.selectedDay - 1].fakkCount;

      // Only the first storeCount stores and fakkCount fakkok are copied; entries beyond them keep
      // whatever tempMap already held.
      for(i = 0; i < tempMap.storeCount; ++i) {
         tempMap.stores[i].x = gameMapSelect.allMap[gameMapSelect.selectedDay - 1].stores[i].x;
         tempMap.stores[i].y = gameMapSelect.allMap[gameMapSelect.selectedDay - 1].stores[i].y;
         tempMap.stores[i].color = gameMapSelect.allMap[gameMapSelect.selectedDay - 1].stores[i].color;
         tempMap.stores[i].leftFakk = gameMapSelect.allMap[gameMapSelect.selectedDay - 1].stores[i].leftFakk;
         tempMap.stores[i].rightFakk = gameMapSelect.allMap[gameMapSelect.selectedDay - 1].stores[i].rightFakk;
      }

      for(i = 0; i < tempMap.fakkCount; ++i) {
         tempMap.fakkok[i].storeID = gameMapSelect.allMap[gameMapSelect.selectedDay - 1].fakkok[i].storeID;
         tempMap.fakkok[i].quantity = gameMapSelect.allMap[gameMapSelect.selectedDay - 1].fakkok[i].quantity;
         tempMap.fakkok[i].resrvdIN = gameMapSelect.allMap[gameMapSelect.selectedDay - 1].fakkok[i].resrvdIN;
         tempMap.fakkok[i].resrvdOUT = gameMapSelect.allMap[gameMapSelect.selectedDay - 1].fakkok[i].resrvdOUT;
         tempMap.fakkok[i].productID = gameMapSelect.allMap[gameMapSelect.selectedDay - 1].fakkok[i].productID;
         tempMap.fakkok[i].sibling = gameMapSelect.allMap[gameMapSelect.selectedDay - 1].fakkok[i].sibling;
         tempMap.fakkok[i].leftSide = gameMapSelect.allMap[gameMapSelect.selectedDay - 1].fakkok[i].leftSide;
         tempMap.fakkok[i].posX = gameMapSelect.allMap[gameMapSelect.selectedDay - 1].fakkok[i].posX;
         tempMap.fakkok[i].posY = gameMapSelect.allMap[gameMapSelect.selectedDay - 1].fakkok[i].posY;
         tempMap.fakkok[i].counter = gameMapSelect.allMap[gameMapSelect.selectedDay - 1].fakkok[i].counter;
         tempMap.fakkok[i].counterAnimPhase = gameMapSelect.allMap[gameMapSelect.selectedDay - 1].fakkok[i].counterAnimPhase;
         tempMap.fakkok[i].counterAnim = gameMapSelect.allMap[gameMapSelect.selectedDay - 1].fakkok[i].counterAnim;
         tempMap.fakkok[i].counterInc = gameMapSelect.allMap[gameMapSelect.selectedDay - 1].fakkok[i].counterInc;
      }

      for(i = 0; i < 10; ++i) {
         tempMap.termekek[i] = gameMapSelect.allMap[gameMapSelect.selectedDay - 1].termekek[i];
      }

      tempMap.termekDarab = gameMapSelect.allMap[gameMapSelect.selectedDay - 1].termekDarab;
      tempMap.ladaDarab = gameMapSelect.allMap[gameMapSelect.selectedDay - 1].ladaDarab;
      tempMap.ladaKoz = gameMapSelect.allMap[gameMapSelect.selectedDay - 1].ladaKoz;
      tempMap.ladaTurelem = gameMapSelect.allMap[gameMapSelect.selectedDay - 1].ladaTurelem;
      tempMap.horukkBasic = gameMapSelect.allMap[gameMapSelect.selectedDay - 1].horukkBasic;
      tempMap.horukkStrong = gameMapSelect.allMap[gameMapSelect.selectedDay - 1].horukkStrong;
      tempMap.horukkQuick = gameMapSelect.allMap[gameMapSelect.selectedDay - 1].horukkQuick;
      // horukkBoss does not come from the stored map. It is 1 only in weekend or holiday mode and
      // 0 otherwise, while fillTheStoredMap always stores 0.
      if (gameMapSelect.realGameMode() != gameMapSelect.gm_WEEKEND && gameMapSelect.realGameMode() != gameMapSelect.gm_HOLIDAY) {
         tempMap.horukkBoss = 0;
      } else {
         tempMap.horukkBoss = 1;
      }

      tempMap.targetScore = gameMapSelect.allMap[gameMapSelect.selectedDay - 1].targetScore;
      tempMap.starRate = gameMapSelect.allMap[gameMapSelect.selectedDay - 1].starRate;
      tempMap.kezdoFeltotles = gameMapSelect.allMap[gameMapSelect.selectedDay - 1].kezdoFeltotles;

      for(i = 0; i < 10; ++i) {
         tempMap.kezdoFTermekek[i] = gameMapSelect.allMap[gameMapSelect.selectedDay - 1].kezdoFTermekek[i];
      }

      tempMap.kezdoFRaktar = gameMapSelect.allMap[gameMapSelect.selectedDay - 1].kezdoFRaktar;
      tempMap.kezdoFFakk = gameMapSelect.allMap[gameMapSelect.selectedDay - 1].kezdoFFakk;
      tempMap.kezdoFDarab = gameMapSelect.allMap[gameMapSelect.selectedDay - 1].kezdoFDarab;
      tempMap.customAdat = gameMapSelect.allMap[gameMapSelect.selectedDay - 1].customAdat;
   }

   /**
    * Parses a header-and-data text format. A header line "|section" selects a section, and data
    * lines follow. name, id, timestamp, config and custom each take one line, map takes mapHeight
    * lines, and stores takes exactly 10 lines. After a section's lines are read, parsing returns
    * to scanning for the next header, and non-header lines met while scanning are skipped. A
    * section name that matches no branch leaves cmdScan false, so all remaining lines are ignored.
    * Malformed numbers make Integer.parseInt throw NumberFormatException, and short lines make
    * charAt or the token index throw.
    */
   public static void fillTheStoredMap(String theMap, recGameMap tempMap) {
      int lineCount = theMap.split(maplinesplit.toString()).length;
      boolean cmdScan = true;
      lastCmd.delete(0, lastCmd.length());
      int icounter = 0;

      for(int i = 0; i < lineCount; ++i) {
         // The whole text is split again on each pass, and each line is trimmed, so leading or
         // trailing spaces and a stray '\r' do not reach the parsers.
         line.delete(0, line.length()).append(theMap.split(maplinesplit.toString())[i].trim());
         if (cmdScan) {
            // a line starting with '|' names the section whose data follows
            if (line.toString().startsWith("|")) {
               lastCmd.delete(0, lastCmd.length()).append(line.toString().substring(1));
               cmdScan = false;
               // icounter counts the data lines read inside the current section and starts at 0
               // for each new header.
               icounter = 0;
            }
         } else if (lastCmd.toString().equals("name")) {
            tempMap.terkepNev.delete(0, tempMap.terkepNev.length()).append(line.toString());
            cmdScan = true;
         } else if (lastCmd.toString().equals("id")) {
            tempMap.id = Integer.parseInt(line.toString());
            cmdScan = true;
         } else if (lastCmd.toString().equals("timestamp")) {
            tempMap.timestamp.delete(0, tempMap.timestamp.length()).append(line.toString());
            cmdScan = true;
         } else if (lastCmd.toString().equals("map")) {
            for(int j = 0; j < Constants.mapWidth; ++j) {
               // Only the first mapWidth characters of each row are read; '#' becomes 1 and any
               // other character 0, so each row must be at least mapWidth long.
               tempMap.map[j][icounter] = line.toString().charAt(j) == '#' ? 1 : 0;
            }

            ++icounter;
            if (icounter == Constants.mapHeight) {
               cmdScan = true;
            }
         } else if (lastCmd.toString().equals("stores")) {
            // The counts are reset on the first of the 10 store lines, so a stores section
            // replaces earlier stores rather than adding to them.
            if (icounter == 0) {
               tempMap.storeCount = 0;
               tempMap.fakkCount = 0;
            }

            // Only lines whose first token is "1" define a store, in the form "1 x y color". Other
            // lines still count towards the 10.
            if (line.toString().split(" ")[0].equals("1")) {
               ++tempMap.storeCount;
               // Each store owns two consecutive fakk slots, 2n (left) and 2n+1 (right), which
               // name each other as sibling. For example, the second store, at x = 3 and y = 5,
               // gets slot 2 at posX 144 and slot 3 at posX 192, both with posY 120. An empty slot
               // is marked by productID -1.
               tempMap.fakkCount += 2;
               tempMap.stores[tempMap.storeCount - 1].x = Integer.parseInt(line.toString().split(" ")[1]);
               tempMap.stores[tempMap.storeCount - 1].y = Integer.parseInt(line.toString().split(" ")[2]);
               tempMap.stores[tempMap.storeCount - 1].color = Integer.parseInt(line.toString().split(" ")[3]);
               tempMap.stores[tempMap.storeCount - 1].leftFakk = tempMap.fakkCount - 2;
               tempMap.stores[tempMap.storeCount - 1].rightFakk = tempMap.fakkCount - 1;
               tempMap.fakkok[tempMap.fakkCount - 2].storeID = tempMap.storeCount - 1;
               tempMap.fakkok[tempMap.fakkCount - 2].quantity = 0;
               tempMap.fakkok[tempMap.fakkCount - 2].resrvdIN = 0;
               tempMap.fakkok[tempMap.fakkCount - 2].resrvdOUT = 0;
               tempMap.fakkok[tempMap.fakkCount - 2].productID = -1;
               tempMap.fakkok[tempMap.fakkCount - 2].sibling = tempMap.fakkCount - 1;
               tempMap.fakkok[tempMap.fakkCount - 2].leftSide = true;
               tempMap.fakkok[tempMap.fakkCount - 2].posX = tempMap.stores[tempMap.storeCount - 1].x * 24 + 72;
               tempMap.fakkok[tempMap.fakkCount - 2].posY = tempMap.stores[tempMap.storeCount - 1].y * 24;
               tempMap.fakkok[tempMap.fakkCount - 2].counter = 0;
               tempMap.fakkok[tempMap.fakkCount - 2].counterAnimPhase = 0;
               tempMap.fakkok[tempMap.fakkCount - 2].counterAnim = false;
               tempMap.fakkok[tempMap.fakkCount - 2].counterInc = false;
               tempMap.fakkok[tempMap.fakkCount - 1].storeID = tempMap.storeCount - 1;
               tempMap.fakkok[tempMap.fakkCount - 1].quantity = 0;
               tempMap.fakkok[tempMap.fakkCount - 1].resrvdIN = 0;
               tempMap.fakkok[tempMap.fakkCount - 1].resrvdOUT = 0;
               tempMap.fakkok[tempMap.fakkCount - 1].productID = -1;
               tempMap.fakkok[tempMap.fakkCount - 1].sibling = tempMap.fakkCount - 2;
               tempMap.fakkok[tempMap.fakkCount - 1].leftSide = false;
               tempMap.fakkok[tempMap.fakkCount - 1].posX = tempMap.stores[tempMap.storeCount - 1].x * 24 + 72 + 48;
               tempMap.fakkok[tempMap.fakkCount - 1].posY = tempMap.stores[tempMap.storeCount - 1].y * 24;
               tempMap.fakkok[tempMap.fakkCount - 1].counter = 0;
               tempMap.fakkok[tempMap.fakkCount - 1].counterAnimPhase = 0;
               tempMap.fakkok[tempMap.fakkCount - 1].counterAnim = false;
               tempMap.fakkok[tempMap.fakkCount - 1].counterInc = false;
            }

            ++icounter;
            if (icounter == 10) {
               cmdScan = true;
            }
         } else if (lastCmd.toString().equals("config")) {
            int j;
            for(j = 0; j < 10; ++j) {
               // The line's first 10 characters are the termekek flags ('1' means true), so the
               // first token is expected to be a 10-character flag string. Tokens 1 to 14 are then
               // read by position.
               tempMap.termekek[j] = line.toString().charAt(j) == '1';
            }

            tempMap.termekDarab = Integer.parseInt(line.toString().split(" ")[1]);
            tempMap.ladaDarab = Integer.parseInt(line.toString().split(" ")[2]);
            tempMap.ladaKoz = Integer.parseInt(line.toString().split(" ")[3]);
            tempMap.ladaTurelem = Integer.parseInt(line.toString().split(" ")[4]);
            tempMap.horukkBasic = Integer.parseInt(line.toString().split(" ")[5]);
            tempMap.horukkStrong = Integer.parseInt(line.toString().split(" ")[6]);
            tempMap.horukkQuick = Integer.parseInt(line.toString().split(" ")[7]);
            tempMap.horukkBoss = 0;
            tempMap.targetScore = Integer.parseInt(line.toString().split(" ")[8]);
            tempMap.starRate = Integer.parseInt(line.toString().split(" ")[9]);
            tempMap.kezdoFeltotles = line.toString().split(" ")[10].equals("1");

            for(j = 0; j < 10; ++j) {
               // Token 11 is a second 10-character flag string and must be at least 10 characters
               // long.
               tempMap.kezdoFTermekek[j] = line.toString().split(" ")[11].charAt(j) == '1';
            }

            tempMap.kezdoFRaktar = Integer.parseInt(line.toString().split(" ")[12]);
            tempMap.kezdoFFakk = Integer.parseInt(line.toString().split(" ")[13]);
            tempMap.kezdoFDarab = Integer.parseInt(line.toString().split(" ")[14]);
            cmdScan = true;
         } else if (lastCmd.toString().equals("custom")) {
            tempMap.customAdat.delete(0, tempMap.customAdat.length()).append(line.toString());
            cmdScan = true;
         }
      }

   }

   private static void initMap() {
      // The random value picks three consecutive mapPaletta entries as the red, green and blue of
      // the background colour, so mapPaletta needs 3 entries for each possible value.
      int mapcolor = mathStuff.randomRange(0, 15);
      GyLCommon.scaleOn(GyLConst.fScanvas);
      GyLConst.fScanvas.drawColor(Color.rgb(GyLConst.mapPaletta[mapcolor * 3], GyLConst.mapPaletta[mapcolor * 3 + 1], GyLConst.mapPaletta[mapcolor * 3 + 2]));
      Paint tapPaint = new Paint();
      tapPaint.setAntiAlias(true);
      tapPaint.setDither(true);
      int cellSize = 6;

      int i;
      // Four passes of circles with radius 6, 12, 24 and 48. Each pass draws screenSizeX *
      // screenSizeY / size² / 5 circles; for example, an 800 x 480 screen at size 6 gets 384000 /
      // 36 / 5 = 2133. The fill alpha is 0, and only a faint white shadow layer is set.
      for(i = 0; i < 4; ++i) {
         int j = GyLConst.screenSizeX * GyLConst.screenSizeY / cellSize / cellSize / 5;
         tapPaint.setARGB(0, 255, 255, 255);
         tapPaint.setShadowLayer(3.0F, 0.0F, 0.0F, Color.argb(12, 255, 255, 255));

         for(int k = 0; k < j; ++k) {
            GyLConst.fScanvas.drawCircle(mathStuff.randomRange(GyLConst.screenSizeX), mathStuff.randomRange(GyLConst.screenSizeY), cellSize, tapPaint);
         }

         cellSize *= 2;
      }

      tapPaint.setDither(true);
      tapPaint.clearShadowLayer();
      cellSize = 32;

      int k;
      // A grid of 32 px tiles shifted 15 px right and 16 px up. The extra row and column cover the
      // right and bottom edges left by that shift. Each tile gets a random-alpha black fill, a
      // dark outline inset 1.5 px at the far corner, and a light outline inset 2.5 px at the near
      // corner.
      for(i = 0; i < GyLConst.screenSizeX / cellSize + 1; ++i) {
         for(k = 0; k < GyLConst.screenSizeY / cellSize + 1; ++k) {
            int alpha = mathStuff.randomRange(32);
            tapPaint.setARGB(alpha, 0, 0, 0);
            tapPaint.setStyle(Paint.Style.FILL);
            GyLConst.fScanvas.drawRect(i * cellSize + 31 - 16, k * cellSize - 16, i * cellSize + 31 + cellSize - 16, k * cellSize + cellSize - 16, tapPaint);
            tapPaint.setStyle(Paint.Style.STROKE);
            tapPaint.setStrokeWidth(1.2F);
            tapPaint.setColor(Color.argb(32, 0, 0, 0));
            GyLConst.fScanvas.drawRect(i * cellSize + 31 - 16, k * cellSize - 16, i * cellSize + 31 + cellSize - 1.5F - 16.0F, k * cellSize + cellSize - 1.5F - 16.0F, tapPaint);
            tapPaint.setStrokeWidth(1.2F);
            tapPaint.setColor(Color.argb(32, 255, 255, 255));
            GyLConst.fScanvas.drawRect(i * cellSize + 31 + 2.5F - 16.0F, k * cellSize + 2.5F - 16.0F, i * cellSize + 31 + cellSize - 16, k * cellSize + cellSize - 16, tapPaint);
         }
      }

      tapPaint.setARGB(110, 0, 0, 0);
      tapPaint.setStrokeWidth(16.0F);
      tapPaint.setStyle(Paint.Style.STROKE);
      tapPaint.setShadowLayer(3.0F, 0.0F, 0.0F, Color.argb(110, 255, 255, 255));
      // A rounded frame around the play area from x 31 to 823, followed by opaque black strips
      // left of 31 and right of 823.
      GyLConst.fScanvas.drawRoundRect(new RectF(31.0F, 0.0F, 823.0F, GyLConst.screenSizeY), 10.0F, 10.0F, tapPaint);
      tapPaint.reset();
      tapPaint.setColor(Color.BLACK);
      GyLConst.fScanvas.drawRect(new RectF(0.0F, 0.0F, 31.0F, GyLConst.screenSizeY), tapPaint);
      GyLConst.fScanvas.drawRect(823.0F, 0.0F, GyLConst.screenSizeX + 62, GyLConst.screenSizeY, tapPaint);

      for(i = 0; i < Constants.mapHeight; ++i) {
         for(k = 0; k < Constants.mapWidth; ++k) {
            // mapMask is indexed with +1 on both axes, so it carries a one-cell border and field
            // cell (0, 0) reads mapMask[1][1].
            if (gameFinder.mapMask[k + 1][i + 1] == Constants.bWall) {
               // Walls are drawn at x = 100 + 24 * k, the same origin the store sprites below use,
               // so walls and stores line up on one 24 px grid.
               GyLCommon.fScanvasdrawBitmap(GyLConst.sprites[22 + gameFinder.tileCalculator(k, i)], 103 + k * 24 - 3, i * 24, null);
            }
         }
      }

      for(i = 0; i < gameFinder.currentMap.storeCount; ++i) {
         GyLCommon.fScanvasdrawBitmap(GyLConst.sprites[15 + gameFinder.currentMap.stores[i].color], 31 + gameFinder.currentMap.stores[i].x * 24 + 72 - 3, gameFinder.currentMap.stores[i].y * 24, null);
      }

      for(i = 0; i < 24; ++i) {
         GyLCommon.fScanvasdrawBitmap(GyLConst.sprites[71], 91, i * 20, null);
      }

      // The bar has 240 segments, and the target is scaled into them. For example, termekDarab 50
      // gives sumScore 1200, and targetScore 600 gives 600 * 240 / 1200 = 120. A termekDarab of 0
      // makes sumScore 0, and the division throws ArithmeticException.
      sumScore = gameFinder.currentMap.termekDarab * 24;
      targerBarLimit = gameFinder.currentMap.targetScore * 240 / sumScore;

      paintEmptyBar();

      // Twenty 24 px tiles of sprite 190 fill the 480 px height of the strip at x = 27.
      for(i = 0; i < 20; ++i) {
         GyLCommon.fScanvasdrawBitmap(GyLConst.sprites[190], 27, i * 24, null);
      }

      if (gameMapSelect.selectedDay == 1) {
         GyLConst.paintGeneral.reset();
         GyLConst.paintGeneral.setAntiAlias(true);
         GyLConst.paintGeneral.setARGB(64, 0, 0, 0);
         GyLConst.paintGeneral.setStyle(Paint.Style.FILL);
         GyLConst.paintGeneral.setShadowLayer(3.0F, 0.0F, 0.0F, Color.argb(64, 0, 0, 0));
         // The tutorial panel is drawn twice over the same rectangle: once filled with a soft
         // shadow, then once as a darker outline.
         GyLConst.fScanvas.drawRect(111.0F, 0.0F, 551.0F, 220.0F, GyLConst.paintGeneral);
         GyLConst.paintGeneral.setStyle(Paint.Style.STROKE);
         GyLConst.paintGeneral.setARGB(200, 0, 0, 0);
         GyLConst.fScanvas.drawRect(111.0F, 0.0F, 551.0F, 220.0F, GyLConst.paintGeneral);
         GyLConst.paintGeneral.reset();
         GyLConst.paintGeneral.setAntiAlias(true);
         GyLConst.paintGeneral.setColor(Color.WHITE);
         GyLConst.paintGeneral.setShadowLayer(2.0F, 0.0F, 0.0F, Color.argb(255, 0, 0, 0));
         GyLConst.paintGeneral.setTypeface(GyLConst.fontFace);
         GyLConst.paintGeneral.setTextSize(20.0F);
         GyLConst.paintGeneral.setColor(Color.BLACK);
         // The title is drawn three times in black to build up the shadow, then once in white on
         // top at the same spot.
         GyLConst.fScanvas.drawText(_s(R.string.tutorial_title), 117.0F, 20.0F, GyLConst.paintGeneral);
         GyLConst.fScanvas.drawText(_s(R.string.tutorial_title), 117.0F, 20.0F, GyLConst.paintGeneral);
         GyLConst.fScanvas.drawText(_s(R.string.tutorial_title), 117.0F, 20.0F, GyLConst.paintGeneral);
         GyLConst.paintGeneral.setColor(Color.WHITE);
         GyLConst.fScanvas.drawText(_s(R.string.tutorial_title), 117.0F, 20.0F, GyLConst.paintGeneral);
      }

      GyLCommon.scaleOff(GyLConst.fScanvas);
   }

   /**
    * Paints the score bar empty: segments below the target limit use a different sprite.
    */
   public static void paintEmptyBar() {
      int k;
      for(int i = 0; i < 240; ++i) {
         k = 0;
         if (i >= targerBarLimit) {
            k = 1;
         }

         GyLCommon.fScanvasdrawBitmap(GyLConst.sprites[285 + k], 820, 478 - i * 2, null);
      }
   }

   public static void tutorial_update() {
      // The flag is cleared first, so a tutorial_completed call made later asks for a new redraw.
      need_tutorial_update = false;
      // The whole overlay is redrawn each time: the canvas is cleared, then all 8 lines are
      // painted again.
      graphCare.canvasClear(GyLConst.gScanvas);
      GyLCommon.scaleOn(GyLConst.gScanvas);
      GyLConst.paintGeneral.reset();
      GyLConst.paintGeneral.setAntiAlias(true);
      GyLConst.paintGeneral.setShadowLayer(2.0F, 0.0F, 0.0F, Color.BLACK);
      GyLConst.paintGeneral.setTypeface(GyLConst.fontFace);
      GyLConst.paintGeneral.setTextSize(20.0F);

      int offx;
      for(int i = 0; i < 8; ++i) {
         GyLConst.paintGeneral.setARGB(255, 0, 0, 0);
         // String IDs are found as tutorial_line0 + i, so the 8 tutorial line strings must have
         // consecutive resource IDs. Each line sits 24 px below the last, starting at y = 16.
         GyLConst.gScanvas.drawText(_s(R.string.tutorial_line0 + i), 8.0F, i * 24 + 16, GyLConst.paintGeneral);
         GyLConst.gScanvas.drawText(_s(R.string.tutorial_line0 + i), 8.0F, i * 24 + 16, GyLConst.paintGeneral);
         GyLConst.gScanvas.drawText(_s(R.string.tutorial_line0 + i), 8.0F, i * 24 + 16, GyLConst.paintGeneral);
         // Completed topics are redrawn in grey and open ones in orange, over the three black
         // shadow passes.
         if (tutorial_complete[i]) {
            GyLConst.paintGeneral.setARGB(255, 160, 160, 160);
         } else {
            GyLConst.paintGeneral.setARGB(255, 255, 193, 128);
         }

         GyLConst.gScanvas.drawText(_s(R.string.tutorial_line0 + i), 8.0F, i * 24 + 16, GyLConst.paintGeneral);
         if (tutorial_complete[i]) {
            // Sprite 303 is placed 4 px after the measured text width and raised 14 px to sit
            // level with the text.
            offx = graphCare.textWidth(_s(R.string.tutorial_line0 + i), GyLConst.paintGeneral);
            GyLCommon.gScanvasdrawBitmap(GyLConst.sprites[303], 8 + offx + 4, i * 24 + 16 - 14, null);
         }
      }

      GyLCommon.scaleOff(GyLConst.gScanvas);
   }

   /**
    * topic must be 0–7. Only the first completion of a topic requests a redraw and plays the
    * sound, so repeated calls do nothing.
    */
   public static void tutorial_completed(int topic) {
      if (!tutorial_complete[topic]) {
         tutorial_complete[topic] = true;
         need_tutorial_update = true;
         GyLCommon.playFX(Constants.fx_storeready);
      }

   }

   private static String _s(int resID) {
      return GyLConst.mContext.getString(resID);
   }

   /**
    * Each call stores the cell twice and advances pathDrawerID by 4; for example, after two calls
    * pathDrawerID is 8 and pathDrawerCount is 2. isPathDrawer is not set here.
    */
   public static void pathDrawer_add(int cellx, int celly) {
      pathDrawer[pathDrawerID] = cellx;
      ++pathDrawerID;
      pathDrawer[pathDrawerID] = celly;
      ++pathDrawerID;
      pathDrawer[pathDrawerID] = cellx;
      ++pathDrawerID;
      pathDrawer[pathDrawerID] = celly;
      ++pathDrawerID;
      ++pathDrawerCount;
   }

   /**
    * Only the counters and the flag are reset; old values stay in the array until later adds
    * overwrite them.
    */
   public static void pathDrawer_clear() {
      pathDrawerCount = 0;
      pathDrawerID = 0;
      isPathDrawer = false;
   }

   public static void hintDrawer_init() {
      hintDrawer_inited = false;
   }

   /**
    * The target sits offy + 100 px above the pointer, horizontally centred on it by offx / 2. When
    * that would go above the top, the overshoot is also taken off x and y is clamped to 0. For
    * example, pointer y 80 with offy 26 gives ty = -46, so x moves 46 px further left and y
    * becomes 0.
    */
   public static void hintDrawer_moving(int offx, int offy) {
      if (!hintDrawer_inited) {
         hintDrawer_inited = true;
         hintDrawerX = gameFinder.mousePosX;
         hintDrawerY = gameFinder.mousePosY;
      }

      int ty = gameFinder.mousePosY - offy - 100;
      int tx = gameFinder.mousePosX - offx / 2 + (ty > 0 ? 0 : ty);
      if (ty < 0) {
         ty = 0;
      }

      // ease a quarter of the way towards the target each frame
      hintDrawerX += (tx - hintDrawerX) / 4;
      hintDrawerY += (ty - hintDrawerY) / 4;
   }

   public static void hintDrawer_smallCrateOut(int ct) {
      // The hint box is 26 px of icon plus the crate sprite's width wide, and as tall as the crate
      // or 26 px, whichever is larger; ct selects crate sprite 96 + ct.
      hintDrawer_moving(26 + GyLConst.spriteWidth[ct + 96], 26 > GyLConst.spriteHeight[ct + 96] ? 26 : GyLConst.spriteHeight[ct + 96]);
      gameFinder.setBlobAnim(280, hintDrawerX, hintDrawerY, 6);
      gameFinder.setBlobAnim(ct + 96, hintDrawerX + 26, hintDrawerY, 6);
      // The small sprite bobs vertically by bouncePhases[animCounter % 25], so bouncePhases needs
      // at least 25 entries. The In variant below differs only in using sprite 281 instead of 282.
      gameFinder.setBlobAnim(282, hintDrawerX + 5, hintDrawerY + 4 + GyLConst.bouncePhases[gameFinder.animCounter % 25], 6);
   }

   public static void hintDrawer_smallCrateIn(int ct) {
      hintDrawer_moving(26 + GyLConst.spriteWidth[ct + 96], 26 > GyLConst.spriteHeight[ct + 96] ? 26 : GyLConst.spriteHeight[ct + 96]);
      gameFinder.setBlobAnim(280, hintDrawerX, hintDrawerY, 6);
      gameFinder.setBlobAnim(ct + 96, hintDrawerX + 26, hintDrawerY, 6);
      gameFinder.setBlobAnim(281, hintDrawerX + 5, hintDrawerY + 4 + GyLConst.bouncePhases[gameFinder.animCounter % 25], 6);
   }

   public static void hintDrawer_horukkIn(int ht, int ct) {
      // ht selects icon 276 + ht, which has a 22 px minimum height. The In and Out variants differ
      // only in sprite 281 versus 282.
      hintDrawer_moving(26 + GyLConst.spriteWidth[ct + 96], 22 > GyLConst.spriteHeight[ct + 96] ? 22 : GyLConst.spriteHeight[ct + 96]);
      gameFinder.setBlobAnim(276 + ht, hintDrawerX, hintDrawerY, 6);
      gameFinder.setBlobAnim(ct + 96, hintDrawerX + 26, hintDrawerY, 6);
      gameFinder.setBlobAnim(281, hintDrawerX + 5, hintDrawerY + 4 + GyLConst.bouncePhases[gameFinder.animCounter % 25], 6);
   }

   public static void hintDrawer_horukkOut(int ht, int ct) {
      hintDrawer_moving(26 + GyLConst.spriteWidth[ct + 96], 22 > GyLConst.spriteHeight[ct + 96] ? 22 : GyLConst.spriteHeight[ct + 96]);
      gameFinder.setBlobAnim(276 + ht, hintDrawerX, hintDrawerY, 6);
      gameFinder.setBlobAnim(ct + 96, hintDrawerX + 26, hintDrawerY, 6);
      gameFinder.setBlobAnim(282, hintDrawerX + 5, hintDrawerY + 4 + GyLConst.bouncePhases[gameFinder.animCounter % 25], 6);
   }

   public static void hintDrawer_horukk(int ht) {
      hintDrawer_moving(36, 22);
      gameFinder.setBlobAnim(276 + ht, hintDrawerX, hintDrawerY, 6);
      // Here the bounce is added to x, so sprite 283 sways sideways, 15 px right of the icon.
      gameFinder.setBlobAnim(283, hintDrawerX + 5 + 10 + GyLConst.bouncePhases[gameFinder.animCounter % 25], hintDrawerY + 4, 6);
   }

   public static void hintDrawer_skip() {
      // The box is sized to sprite 85 itself, and the sprite bobs vertically.
      hintDrawer_moving(GyLConst.spriteWidth[85], GyLConst.spriteHeight[85]);
      gameFinder.setBlobAnim(85, hintDrawerX, hintDrawerY + GyLConst.bouncePhases[gameFinder.animCounter % 25], 6);
   }
}
