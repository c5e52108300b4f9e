/*
 * Holds one map's data: pools of 10 stores, 20 fakks and 100 ladas, a tile grid, allowed products
 * and per-map counts, scores and starting-fill settings.
 */
package com.cytaro.cargo;

class recGameMap {
    int id = 0;
    StringBuilder terkepNev = new StringBuilder(50);

    recStore[] stores = new recStore[10];
    int storeCount = 0;

    recFakk[] fakkok = new recFakk[20];
    int fakkCount = 0;

    recLada[] ladak = new recLada[100];

    /**
     * The first index runs over Constants.mapWidth, so cells are read as map[x][y].
     */
    int[][] map = new int[Constants.mapWidth][Constants.mapHeight];

    boolean[] termekek = new boolean[10];
    int termekDarab = 0;
    int ladaDarab = 0;
    int ladaKoz = 0;
    int ladaTurelem = 0;

    int horukkBasic = 0;
    int horukkStrong = 0;
    int horukkQuick = 0;
    int horukkBoss = 0;

    int targetScore = 0;
    int starRate = 0;

    boolean kezdoFeltotles = false;
    boolean[] kezdoFTermekek = new boolean[10];

    int kezdoFRaktar = 0;
    int kezdoFFakk = 0;
    int kezdoFDarab = 0;

    StringBuilder customAdat = new StringBuilder(50);

    StringBuilder timestamp = new StringBuilder(20);

    int ladaPatientSum = 0;
    int ladaPatient_lev1 = 0;
    int ladaPatient_lev2 = 0;
    int ladaPatient_lev3 = 0;

    /**
     * Fills every pool slot up front so callers can index stores, fakkok and ladak without null
     * checks; the loop bounds must match the array sizes.
     */
    public recGameMap() {
        int i = 0;

        for (i = 0; i < 10; i++) {
            stores[i] = new recStore();
        }

        for (i = 0; i < 20; i++) {
            fakkok[i] = new recFakk();
        }

        for (i = 0; i < 100; i++) {
            ladak[i] = new recLada();
        }
    }
}
