package com.cytaro.cargo;

/**
 * recLada
 */
class recLada {

	/**
	 * The fields below start at the same values that reInit assigns, so a new record and a reset
	 * one look the same.
	 */
	int ladaID = 0;
	int inProductID = 0;
	int inQuantity = 0;
	int outProductID = 0;
	int outQuantity = 0;

	int patient = 0;
	/**
	 * readyTick and conflictTick start at -1, not 0, and reInit restores -1.
	 */
	int readyTick = -1;
	int conflictTick = -1;

	int posX = 0;
	int posY = 0;

	boolean active = false;// 0: passive, 1: active
	int state = 0;// 0: 00-tick, 1: 10-tick, 2: X1-tick
	int loadType = 0;// 0: nincs load, 1: teher, 2: ures
	int targetStore = 0;// cel store, ahova kell vinniük
	int targetLoad = 0;// cel (targetStore) store load placere
	int phase_counter = 0;// seged szamlalo, fazisokhoz
	int phase_load = 0;// seged valtozo, tudni ket kell hivni egy loadhoz
	int loadCoordX = 0;// 0: baloldali load, 1: jobb oldali load
	int loadCoordY = 0;// magassag/sor

	int fakk = 0;
	boolean stopped = false;
	int productStackCanvas = -1;
	boolean drawedStack = false;

	// score
	int scoreIn = 0;
	boolean scoreInStar = true;
	int scoreOut = 0;
	boolean scoreOutStar = true;

	/**
	 * Reininitialize
	 */
	public void reInit() {
		ladaID = 0;

		inProductID = 0;
		inQuantity = 0;
		outProductID = 0;
		outQuantity = 0;

		patient = 0;
		readyTick = -1;
		conflictTick = -1;

		posX = 0;
		posY = 0;

		active = false;
		state = 0;
		loadType = 0;
		targetStore = 0;
		targetLoad = 0;
		phase_counter = 0;
		phase_load = 0;
		loadCoordX = 0;
		loadCoordY = 0;

		fakk = 0;
		stopped = false;
		productStackCanvas = -1;
		drawedStack = false;

		// score
		scoreIn = 0;
		scoreInStar = true;
		scoreOut = 0;
		scoreOutStar = true;
	}

}
