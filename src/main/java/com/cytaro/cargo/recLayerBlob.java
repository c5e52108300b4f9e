/*
 * Holds a fixed-capacity list of blobs as four parallel arrays, each valid only below blobCount;
 * clear just resets the count, leaving old values past it.
 */
package com.cytaro.cargo;

/**
 * recLayerBlob
 */
class recLayerBlob {

	private int initialSize;
	int blobCount = 0;
	int[] coordX;
	int[] coordY;
	int[] blobID;
	int tag[];

	public recLayerBlob(int _initialSize) {
		initialSize = _initialSize;
		blobCount = 0;

		coordX = new int[initialSize];
		coordY = new int[initialSize];
		blobID = new int[initialSize];
		tag = new int[initialSize];

		for (int i = 0; i < initialSize; i++) {
			coordX[i] = 0;
			coordY[i] = 0;
			blobID[i] = 0;
			tag[i] = 0;
		}

	}

	/**
	 * recLayerBlob()
	 */
	public recLayerBlob() {
		this(200);
	}

	/**
	 * Add
	 */
	public void add(int _x, int _y, int _bid, int _tag) {
		// When full, the add is silently dropped: with the default 200, the 201st call changes
		// nothing.
		if (initialSize != blobCount) {
			coordX[blobCount] = _x;
			coordY[blobCount] = _y;
			blobID[blobCount] = _bid;
			tag[blobCount] = _tag;
			blobCount++;
		}
	}

	/**
	 * Add
	 */
	public void add(int _x, int _y, int _bid) {
		this.add(_x, _y, _bid, 0);
	}

	/**
	 * Clear
	 */
	public void clear() {
		blobCount = 0;
	}

}
