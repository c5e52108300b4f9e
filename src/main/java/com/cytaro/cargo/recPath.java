/*
 * Holds a path as fixed-capacity parallel X and Y arrays; pathCount marks how many points are
 * valid.
 */
package com.cytaro.cargo;

/**
 * recPath
 */
public class recPath {

	private int initialSize;
	int pathCount;
	int pathID;
	int pathX[];
	int pathY[];

	/**
	 * recPath()
	 */
	public recPath() {
		this(1000);
	}

	/**
	 * recPath()
	 */
	public recPath(int _initialSize) {
		initialSize = _initialSize;
		init();
	}

	/**
	 * Init
	 */
	public void init() {
		pathCount = 0;
		pathID = 0;

		pathX = new int[initialSize];
		pathY = new int[initialSize];

		for (int i = 0; i < initialSize; i++) {
			pathX[i] = 0;
			pathY[i] = 0;
		}
	}

	/**
	 * Add
	 */
	public void add(int _x, int _y) {
		// Callers must keep pathCount below initialSize (1000 by default); the arrays are never
		// grown.
		pathX[pathCount] = _x;
		pathY[pathCount] = _y;
		pathCount++;
	}

	/**
	 * Clear
	 */
	public void clear() {
		pathCount = 0;
	}

	/**
	 * Copy variable to another
	 */
	public void copyTo(recPath _dest) {
		// Copies only the first pathCount points into the destination's existing arrays, so the
		// destination needs at least that capacity.
		for (int i = 0; i < pathCount; i++) {
			_dest.pathX[i] = pathX[i];
			_dest.pathY[i] = pathY[i];
		}
		_dest.pathCount = pathCount;
		_dest.pathID = pathID;
	}

	/**
	 * Get X coord.
	 * 
	 */
	public int getX(int _index) {
		return pathX[_index];
	}

	/**
	 * Get Y coord.
	 * 
	 */
	public int getY(int _index) {
		return pathY[_index];
	}

}
