/*
 * A store's color, position and up to 30 load slots; loadCoordCount counts the filled ones.
 */
package com.cytaro.cargo;

/**
 * recStore
 */
class recStore {

	int color = 0;
	int x = 0;
	int y = 0;

	int leftFakk = 0;
	int rightFakk = 0;
	int[] loadCoordX = new int[30];//left/right density
	int[] loadCoordY = new int[30];//left/right density

	int loadCoordCount = 0;
	int placedLada = 0;

}
