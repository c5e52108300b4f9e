/*
 * Shared integer codes and small tables for the cargo game, all package-private static finals read
 * directly by other classes such as gameAbout. Related codes are grouped by prefix, and several
 * groups rely on consecutive values, so renumbering one entry can shift lookups elsewhere.
 */
package com.cytaro.cargo;

final class Constants {
    /**
     * Frames per second.
     */
    static final int FPS = 25;
    /**
     * bLoadD0 to bLoadD9 run consecutively from 40 to 49, so the code for digit n is bLoadD0 + n;
     * for example, n = 7 gives 47.
     */
    static final int bLoadD0 = 40;
    static final int bLoadD1 = 41;
    static final int bLoadD2 = 42;
    static final int bLoadD3 = 43;
    static final int bLoadD4 = 44;
    static final int bLoadD5 = 45;
    static final int bLoadD6 = 46;
    static final int bLoadD7 = 47;
    static final int bLoadD8 = 48;
    static final int bLoadD9 = 49;
    /**
     * Cell codes sit apart from the 40 to 49 range: 0 for space and 120 to 123 for the rest.
     */
    static final int bNotFree = 120;
    static final int bOffMap = 122;
    static final int bSpace = 0;
    static final int bStore = 123;
    static final int bWall = 121;
    static final int blobsDB = 51;
    static final int fx_beltstop = 18;
    static final int fx_boo = 13;
    static final int fx_camera = 2;
    static final int fx_clap = 14;
    static final int fx_clickogg = 1;
    static final int fx_coinjump = 10;
    static final int fx_crateclose = 11;
    static final int fx_cratedown = 4;
    static final int fx_crateloadin = 5;
    static final int fx_duel = 19;
    static final int fx_high = 17;
    static final int fx_horukkcmd = 8;
    /**
     * fx_horukkin (6) and fx_horukkout (7) are adjacent; gameAbout picks a sound by adding a
     * random offset to fx_horukkin.
     */
    static final int fx_horukkin = 6;
    static final int fx_horukkout = 7;
    static final int fx_moonwalk = 16;
    static final int fx_pop = 3;
    static final int fx_skip = 15;
    static final int fx_storeready = 9;
    static final int fx_targetreach = 12;
    static final int gameState_ended = 3;
    static final int gameState_ending = 2;
    static final int gameState_failed = 4;
    static final int gameState_paused = 1;
    static final int gameState_run = 0;
    /**
     * Four parallel arrays of four entries each, indexed alike; gameAbout sets tipus to 3, the
     * last valid index.
     */
    static final int[] horrukBlob = {1, 47, 49, 49};
    static final int[] horrukBlobSelected = {2, 48, 50, 50};
    static final int[] horrukKapacitas = {6, 12, 3, 8};
    static final double[] horrukPakolas = {4.0d, 5.0d, 2.5d, 2.5d};
    static final int[] horrukMozgas = {3, 2, 4, 2};
    static final int ladaStateDraging = 1;
    static final int ladaStateNone = 0;
    static final int ladaStatePlaced = 2;
    /**
     * Draw layers run from 0 to 6.
     */
    static final int layBottom = 0;
    static final int layDrag = 4;
    static final int layHorukk = 1;
    static final int layMove = 2;
    static final int layPath = 3;
    static final int layTop = 5;
    static final int layTopMost = 6;
    /**
     * One more than the highest layer index, so it works as the size of a per-layer array.
     */
    static final int layerCount = 7;
    static final int loadTypeDisabled = 2;
    static final int loadTypeEnabled = 1;
    static final int loadTypeIn = 3;
    static final int loadTypeNone = 0;
    static final int loadTypeOut = 4;
    /**
     * The map is 30 by 20, which gives 600 cells.
     */
    static final int mapHeight = 20;
    static final int mapWidth = 30;
    static final int ms_Down = 1;
    static final int ms_Drag = 3;
    /**
     * Each drag-start code is its drag code plus one: 4/5, 6/7, 8/9 and 10/11.
     */
    static final int ms_LadaDrag = 10;
    static final int ms_LadaDragStart = 11;
    static final int ms_None = 0;
    static final int ms_PathDrag = 4;
    static final int ms_PathDragStart = 5;
    static final int ms_PathProdDrag = 8;
    static final int ms_PathProdDragStart = 9;
    static final int ms_ProdDrag = 6;
    static final int ms_ProdDragStart = 7;
    static final int ms_Up = 2;
}
