package com.cytaro.cargo;

import android.graphics.Canvas;

import syderia.graphCare;

final public class gameIntro {
	static public boolean inited = false;
	static public recLayerBlob blobLayers = new recLayerBlob();
	static private long startTime;

	/**
	 * The canvases, inited and startTime are set only on the call where oneStepGraphLoading
	 * returns false.
	 */
	public static void init() {
		/* initiate graph loader */
		GyLCommon.initGraphLoader();
		/* intro images */
		GyLCommon.addGraphResIDToLoading(0);
		GyLCommon.addGraphResIDToLoading(1);
		/* sprites used as drawing canvases */
		GyLCommon.addGraphResIDToLoading(11, true);
		GyLCommon.addGraphResIDToLoading(9, true);
		GyLCommon.addGraphResIDToLoading(302, true);
		// These three ranges (106-112, 114-133, 134-143) must match the canvas loops in createDrawingCanvases.
		for (int i = 0; i < 7; i++) {
			GyLCommon.addGraphResIDToLoading(106 + i, true);
		}
		for (int i = 0; i < 20; i++) {
			GyLCommon.addGraphResIDToLoading(114 + i, true);
		}
		for (int i = 0; i < 10; i++) {
			GyLCommon.addGraphResIDToLoading(134 + i, true);
		}
		/* one loading step, finish once loading is done */
		if (!GyLCommon.oneStepGraphLoading()) {
			// Must run after loading, because each Canvas wraps an already loaded sprite bitmap.
			createDrawingCanvases();
			inited = true;
			startTime = System.currentTimeMillis();
			loopCyclon();
		}
	}

	/**
	 * Rebuilds both centered intro layers on every call. Any call at least one millisecond after
	 * startTime switches to scenarioMenu.
	 */
	public static void loopCyclon() {
		blobLayers.clear();
		// Integer math: with screenSizeY 480 the images sit at rows 96 and 480/4*3 = 360.
		blobLayers.add((GyLConst.screenSizeX - GyLConst.spriteWidth[0]) / 2,
				GyLConst.screenSizeY / 5, 0);
		blobLayers.add((GyLConst.screenSizeX - GyLConst.spriteWidth[1]) / 2,
				GyLConst.screenSizeY / 4 * 3, 1);
		/* end */
		if ((System.currentTimeMillis() - startTime) > 0) {
			/* next scenario */
			GyLConst.gameScenario = GyLConst.scenarioMenu;
		}
	}

	private static void createDrawingCanvases() {
		GyLConst.gScanvas = new Canvas(GyLConst.sprites[11]);
		graphCare.canvasClear(GyLConst.gScanvas);
		GyLConst.fScanvas = new Canvas(GyLConst.sprites[9]);
		graphCare.canvasClear(GyLConst.fScanvas);
		GyLConst.quickPanelScanvas = new Canvas(GyLConst.sprites[302]);
		graphCare.canvasClear(GyLConst.quickPanelScanvas);
		for (int i = 0; i < 7; i++) {
			GyLConst.pScanvas[i] = new Canvas(GyLConst.sprites[106 + i]);
			graphCare.canvasClear(GyLConst.pScanvas[i]);
		}
		for (int i = 0; i < 20; i++) {
			GyLConst.sScanvas[i] = new Canvas(GyLConst.sprites[114 + i]);
			graphCare.canvasClear(GyLConst.sScanvas[i]);
		}
		for (int i = 0; i < 10; i++) {
			GyLConst.tScanvas[i] = new Canvas(GyLConst.sprites[134 + i]);
			graphCare.canvasClear(GyLConst.tScanvas[i]);
		}

	}
}
