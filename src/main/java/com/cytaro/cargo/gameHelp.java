/*
 * Runs a help screen: a panel that bounces into view, a row of six buttons, animated worker
 * figures, and page text drawn ahead of time onto a shared canvas. init resets the static state
 * and queues the graphic resources. When oneStepGraphLoading returns false, it also renders the
 * first page and the first frame. Each loopCyclon call rebuilds blobLayers for one frame. For the
 * first 30 calls the panel and buttons slide in and input is ignored. After that, menuHandling
 * turns touch events into an exit fade, which hands control to the menu scenario, or a page-change
 * fade, halfway through which prepareSurface redraws the text canvas for the new page.
 */
package com.cytaro.cargo;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.view.MotionEvent;

import syderia.graphCare;
import syderia.mathStuff;

public final class gameHelp {
	
	/**
	 * Set true at the end of the state reset in init, before the resources are queued; nothing in
	 * this class sets it back to false.
	 */
	public static boolean inited=false;
	public static boolean exitMenuAnim=false;
	/**
	 * Grows by 2 per frame during the exit fade and indexes GyLConst.alphaRow; the switch to the
	 * menu happens once it reaches 26.
	 */
	private static int exitMenuAnim_counter=0;
	public static boolean pageChangeAnim =false;
	/**
	 * Grows by 3 per frame during a page change, so it steps 3, 6, … 51; the page swaps at 24 and
	 * the animation ends at 51.
	 */
	private static int pageChangeAnim_counter=0;
	/**
	 * Touch state for menuHandling: 0 idle, 1 a button was chosen, 3 the pointer is moving after a
	 * choice.
	 */
	private static int mouseAction;
	/**
	 * The button chosen when the touch began; a release counts as a click only over this same
	 * button.
	 */
	private static int hoveredMenu;
	/**
	 * The button drawn highlighted. It equals hoveredMenu while the pointer stays over that button
	 * and is -1 otherwise.
	 */
	private static int realHoveredMenu;
	/**
	 * Page asked for by the last click. realSelectedPage only follows it at the midpoint of the
	 * page-change fade, so the old page stays visible while it fades out.
	 */
	private static int selectedPage;
	private static int realSelectedPage;
	/**
	 * Frames since init. Values up to 30 run the intro animation, and the value also drives the
	 * blink sprites on page 4.
	 */
	private static int counter;
	/**
	 * Half of this, 30 frames, is both the length of the bounce-in and the duration passed to
	 * bounceEaseOut.
	 */
	private static final int dotgap=60;
	public static recLayerBlob blobLayers= new recLayerBlob();
	/**
	 * One instance per worker type, set to types 0 to 3 in init. Each is advanced by
	 * motionMill.setWorkerAnim before its anim fields are read in addExtraBlobs.
	 */
	private static final recHorukk horukkKatona=new recHorukk();
	private static final recHorukk horukkMotoros=new recHorukk();
	private static final recHorukk horukkIdiota=new recHorukk();
	private static final recHorukk horukkFonok=new recHorukk();
	
	public static void init(){
		counter=0;
		horukkKatona.tipus = 0;
		horukkKatona.waiting = true;
		horukkKatona.productID = -1;
		horukkKatona.do_boring = false;
		horukkKatona.do_winkling = false;
		horukkMotoros.tipus = 1;
		horukkMotoros.waiting = true;
		horukkMotoros.productID = -1;
		horukkMotoros.do_boring = false;
		horukkMotoros.do_winkling = false;
		horukkIdiota.tipus = 2;
		horukkIdiota.waiting = true;
		horukkIdiota.productID = -1;
		horukkIdiota.do_boring = false;
		horukkIdiota.do_winkling = false;
		horukkFonok.tipus = 3;
		horukkFonok.waiting = true;
		horukkFonok.productID = -1;
		horukkFonok.do_boring = false;
		horukkFonok.do_winkling = false;
		mouseAction=0;
		hoveredMenu=-1;
		realHoveredMenu=-1;
		selectedPage=0;
		realSelectedPage=0;
		exitMenuAnim=false;
		exitMenuAnim_counter=0;
		pageChangeAnim=false;
		// Frame timing is taken from the table entry for the current scenario.
		GyLConst.currentFpsTime=GyLConst.fpsTimes[GyLConst.gameScenario];
		inited=true;
		// The background choice must match the one used in loopCyclon, so both read
		// gameMapSelect.rayAnimOff the same way.
		GyLCommon.addGraphResIDToLoading(gameMapSelect.rayAnimOff==0 ? 7:2);
		GyLCommon.addGraphResIDToLoading(10);
		GyLCommon.addGraphResIDToLoading(11);
		// Sprites 510 to 514 hold one header image per help page, indexed by page number + 510.
		for (int i = 0; i < 5; i++)	GyLCommon.addGraphResIDToLoading(510 + i);
        GyLCommon.addGraphResIDToLoading(427);
        GyLCommon.addGraphResIDToLoading(428);
        GyLCommon.addGraphResIDToLoading(494);
        GyLCommon.addGraphResIDToLoading(492);
        GyLCommon.addGraphResIDToLoading(493);
        GyLCommon.addGraphResIDToLoading(496);
        GyLCommon.addGraphResIDToLoading(495);
	    GyLCommon.addGraphResIDToLoading(12);
	    GyLCommon.addGraphResIDToLoading(13);
		GyLCommon.addGraphResIDToLoading(14);
		// Queues 597+i for each i in 0..351 whose remainder mod 11 is 0, 8, 9 or 10, in the first
		// half of each 88-wide block. For example i = 0, 8, 9, 10, 11, 19, … 43, then 88, 96, …,
		// giving 16 ids per block and 64 in all.
		for (int i = 0; i < 176*2; i++){
			if (((i % 11 == 0) || (i % 11 == 8) || (i % 11 == 9) || (i % 11 == 10)) && (i % (44*2) < 44)){
				GyLCommon.addGraphResIDToLoading(i+597);
			}
		}
		for (int i = 0; i < 3; i++)	GyLCommon.addGraphResIDToLoading(291 + i);
		// The first page and first frame are built here only when this call returns false;
		// otherwise neither is done in init.
		if (!GyLCommon.oneStepGraphLoading()) {
			prepareSurface();
			loopCyclon();
		}
	}
	
	/**
	 * Only the background is added before the counter test, so it is drawn in both the intro and
	 * the interactive phases. After the intro, the last argument of blobLayers.add is 1 while a
	 * fade is running. The panel frame and the buttons get it only on exit. Layer 11, the page
	 * header and the workers also get it during a page change.
	 */
	public static void loopCyclon(){
		int recx;
		int recy;
		//backgrounds
		blobLayers.clear();
		blobLayers.add(GyLConst.screenOffset + 0, 0, (gameMapSelect.rayAnimOff == 0 ? 7 : 2));
		// Touch handling waits until the bounce-in has finished. A page change also cannot start
		// during the intro, so selectedPage and realSelectedPage are equal there.
		if (counter > dotgap/2){
			// Input is ignored while either fade runs, so a second click cannot restart or overlap
			// an animation.
			if (!exitMenuAnim && !pageChangeAnim) menuHandling();
			recx=(GyLConst.screenSizeX - GyLConst.spriteWidth[10]) / 2;
			blobLayers.add(recx, 10, 10, (exitMenuAnim ? 1:0));
			blobLayers.add(recx, 10, 11, (exitMenuAnim || pageChangeAnim ? 1:0));
			// The header at y 30 matches the intro's recy + 20 once recy has settled at 10, so the
			// image does not jump when the intro ends.
			blobLayers.add(recx + 30, 30, realSelectedPage + 510, (exitMenuAnim || pageChangeAnim ? 1:0));
			addExtraBlobs(recx, 10);
			// Sprite choice per button: the hovered button uses its base id + 1, the current
			// page's button uses 494, and any other button uses its base id. For example, button 2
			// on page 1 shows 494, and a hovered button 0 shows 428.
			for (int i = 0; i < 6; i++){
				blobLayers.add(menuArea[i * 3 + 1] + GyLConst.screenOffset,
								menuArea[i * 3 + 2], (realHoveredMenu == i ? menuArea[i * 3] + 1 :
								(realSelectedPage + 1 == i ? 494 :
								menuArea[i * 3])), (exitMenuAnim ? 1:0));
			}
			if (exitMenuAnim){
				exitMenuAnim_counter = exitMenuAnim_counter + 2;
				paintFade.setAlpha(GyLConst.alphaRow[exitMenuAnim_counter]);
				// alphaRow is read at indices 2, 4, … 26 on the way here. Setting the scenario and
				// clearing gameMenu.inited appear to hand the next frame to the menu screen.
				if (exitMenuAnim_counter >= 26){
					GyLConst.gameScenario=GyLConst.scenarioMenu;
					gameMenu.inited=false;
				}
			}else if (pageChangeAnim){
				pageChangeAnim_counter = pageChangeAnim_counter + 3;
				paintFade.setAlpha(GyLConst.alphaRow[pageChangeAnim_counter]);
				// Counter steps are multiples of 3, so == 24 is hit exactly once. The redraw
				// happens while the old page is faded, and the new page's text and workers fade
				// back in.
				if (pageChangeAnim_counter == 24){
					realSelectedPage=selectedPage; 
					prepareSurface();
				} 
				// pageChangeAnim_counter is reset to 0 only when a click starts a new page change.
				if (pageChangeAnim_counter == 51) pageChangeAnim=false;
			}
		} else {
			recx=(GyLConst.screenSizeX - GyLConst.spriteWidth[10]) / 2;
			// Eases y from -height to -height + height + 10 = 10 over 30 frames, landing where the
			// static panel is drawn.
			recy = (int) mathStuff.bounceEaseOut(counter, -GyLConst.spriteHeight[10], GyLConst.spriteHeight[10]+10,dotgap/2);
			blobLayers.add(recx,recy, 10);
			blobLayers.add(recx, recy, 11);
			blobLayers.add(recx + 30, recy + 20, selectedPage + 510);
			addExtraBlobs(recx, recy);
			for (int i = 0; i < 6; i++){
				// Each button rises from y 480 (800 − 320) to its own y from menuArea over the
				// same 30 frames. Hover states are not shown during this phase.
				blobLayers.add(menuArea[i * 3 + 1] + GyLConst.screenOffset,
						(int)mathStuff.bounceEaseOut(counter, 800F-320F, menuArea[i * 3 + 2] - (800 - 320), dotgap/2),
						(selectedPage + 1 == i ? 494 : menuArea[i * 3]));
			}
		}
		// The counter keeps growing after the intro; it is only compared against 30 and taken mod
		// 6 for the blinks.
		counter++;
	}

	/**
	 * Draws the worker figures for the visible page relative to the panel origin (recx, recy).
	 * Each figure is a body sprite plus a head sprite shifted down by anim_head_offsetY. The
	 * offsets are written as position minus 140, so, for example, the first figure on page 0 sits
	 * 280, 240 from the panel corner.
	 */
	private static void addExtraBlobs(int recx, int recy){
		switch(realSelectedPage){
			case 0:{
				motionMill.setWorkerAnim(horukkIdiota);
				motionMill.setWorkerAnim(horukkKatona);
				int parx = 420-140;
				int pary = 380-140;
				blobLayers.add(recx + parx, recy + pary, horukkKatona.anim_body_id, (exitMenuAnim || pageChangeAnim ? 1:0));
				blobLayers.add(recx + parx, recy + pary + horukkKatona.anim_head_offsetY, horukkKatona.anim_head_id, (exitMenuAnim || pageChangeAnim ? 1:0));
				parx = 723-140;
				pary = 365-140;
				blobLayers.add(recx + parx, recy + pary, horukkIdiota.anim_body_id, (exitMenuAnim || pageChangeAnim ? 1:0));
				blobLayers.add(recx + parx, recy + pary + horukkIdiota.anim_head_offsetY, horukkIdiota.anim_head_id, (exitMenuAnim || pageChangeAnim ? 1:0));
			}break;
			case 1:{
				motionMill.setWorkerAnim(horukkMotoros);
				motionMill.setWorkerAnim(horukkKatona);
				int parx = 360-140;
				int pary = 320-140;
				blobLayers.add(recx + parx, recy + pary, horukkKatona.anim_body_id, (exitMenuAnim || pageChangeAnim ? 1:0));
				blobLayers.add(recx + parx, recy + pary + horukkKatona.anim_head_offsetY, horukkKatona.anim_head_id, (exitMenuAnim || pageChangeAnim ? 1:0));
				parx = 681-140;
				pary = 247-140;
				blobLayers.add(recx + parx, recy + pary, horukkMotoros.anim_body_id, (exitMenuAnim || pageChangeAnim ? 1:0));
				blobLayers.add(recx + parx, recy + pary + horukkMotoros.anim_head_offsetY, horukkMotoros.anim_head_id, (exitMenuAnim || pageChangeAnim ? 1:0));
			}break;
			case 2:{
				motionMill.setWorkerAnim(horukkMotoros);
				int parx = 790-140;
				int pary = 460-140;
				blobLayers.add(recx + parx, recy + pary, horukkMotoros.anim_body_id, (exitMenuAnim || pageChangeAnim ? 1:0));
				blobLayers.add(recx + parx, recy + pary + horukkMotoros.anim_head_offsetY, horukkMotoros.anim_head_id, (exitMenuAnim || pageChangeAnim ? 1:0));
			}break;
			case 3:{
				motionMill.setWorkerAnim(horukkFonok);
				int parx = 790-140;
				int pary = 200-140;
				blobLayers.add(recx + parx, recy + pary, horukkFonok.anim_body_id, (exitMenuAnim || pageChangeAnim ? 1:0));
				blobLayers.add(recx + parx, recy + pary + horukkFonok.anim_head_offsetY, horukkFonok.anim_head_id, (exitMenuAnim || pageChangeAnim ? 1:0));
			}break;
			case 4:{
				// Four blink sprites, 160 px apart, cycle through 291 + storeBlinkArray[counter %
				// 6]; init queues 291 to 293.
				for (int i = 0; i < 4; i++) {
					blobLayers.add(recx + 150 + i * 160, recy + 136, 291 + GyLConst.storeBlinkArray[counter % 6], (exitMenuAnim || pageChangeAnim ? 1:0));
				}
				motionMill.setWorkerAnim(horukkFonok);
				motionMill.setWorkerAnim(horukkKatona);
				motionMill.setWorkerAnim(horukkMotoros);
				motionMill.setWorkerAnim(horukkIdiota);
				// The four workers sit at x offsets 154, 314, 473 and 634 and y offset 144, under
				// the four blink sprites.
				int parx = 140;
				int pary = 130;
				parx = parx + 14;
				pary = pary + 14;
				blobLayers.add(recx + parx, recy + pary, horukkFonok.anim_body_id, (exitMenuAnim || pageChangeAnim ? 1:0));
				blobLayers.add(recx + parx, recy + pary + horukkFonok.anim_head_offsetY, horukkFonok.anim_head_id, (exitMenuAnim || pageChangeAnim ? 1:0));
				parx = parx + 160;
				blobLayers.add(recx + parx, recy + pary, horukkKatona.anim_body_id, (exitMenuAnim || pageChangeAnim ? 1:0));
				blobLayers.add(recx + parx, recy + pary + horukkKatona.anim_head_offsetY, horukkKatona.anim_head_id, (exitMenuAnim || pageChangeAnim ? 1:0));
				parx = parx + 159;
				blobLayers.add(recx + parx, recy + pary, horukkMotoros.anim_body_id, (exitMenuAnim || pageChangeAnim ? 1:0));
				blobLayers.add(recx + parx, recy + pary + horukkMotoros.anim_head_offsetY, horukkMotoros.anim_head_id, (exitMenuAnim || pageChangeAnim ? 1:0));
				parx = parx + 161;
				blobLayers.add(recx + parx, recy + pary, horukkIdiota.anim_body_id, (exitMenuAnim || pageChangeAnim ? 1:0));
				blobLayers.add(recx + parx, recy + pary + horukkIdiota.anim_head_offsetY, horukkIdiota.anim_head_id, (exitMenuAnim || pageChangeAnim ? 1:0));
			}break;
		}
	}

	// sprite id, x, y for each menu button
	private static final int[] menuArea = {
			427, 67, 420,
			492, 495, 416,
			492, 555, 416,
			492, 615, 416,
			492, 675, 416,
			492, 735, 416
	};

	/**
	 * Hit-tests the pointer against each button rectangle (menuArea x + screenOffset, y, and the
	 * size of the base sprite) and returns the first match. Over the current page's button it
	 * returns -1. For example, on page 2 a touch on button 3 gives -1, while button 1 gives 1.
	 */
	private static int getMenuIDActive(){
		for (int i = 0; i < 6; i++){
            if (mathStuff.pointInRect(GyLConst.mousePosX, GyLConst.mousePosY,
							menuArea[i * 3 + 1] + GyLConst.screenOffset,
							menuArea[i * 3 + 2],
							GyLConst.spriteWidth[menuArea[i * 3]],
							GyLConst.spriteHeight[menuArea[i * 3]])){
				return (realSelectedPage+1 != i ? i : -1);
            }
        }
        return -1;
	}
	
	/**
	 * mouseAction is 0 when idle, 1 once a button is chosen, and 3 while mouseState stays
	 * ACTION_MOVE after that. A click fires only when ACTION_UP arrives over the same button that
	 * was chosen.
	 */
	private static void menuHandling(){
		// A press or move while idle picks the button under the pointer. If none is found, the
		// state stays idle, so sliding onto a button later still selects it.
		if (	(GyLConst.mouseState == MotionEvent.ACTION_MOVE || GyLConst.mouseState == MotionEvent.ACTION_DOWN) && (mouseAction == 0)){
			hoveredMenu=-1;
			realHoveredMenu=hoveredMenu;
			mouseAction=0;
			int m = getMenuIDActive();
			if (m != -1){
				hoveredMenu=m;
				realHoveredMenu=hoveredMenu;
				mouseAction=1;
			}
		}else if((GyLConst.mouseState == MotionEvent.ACTION_MOVE) && ((mouseAction == 1) || (mouseAction == 3))){
	        mouseAction=3;
	        realHoveredMenu=-1;
			int m = getMenuIDActive();
	        if ((m != -1) && (hoveredMenu == m)) realHoveredMenu=hoveredMenu;
		}else if ((GyLConst.mouseState == MotionEvent.ACTION_UP) && (mouseAction != 0)){
			int m = getMenuIDActive();
			if ((m != -1) && (hoveredMenu == m)){
				GyLCommon.playFX();
				switch (m){
					case 0:
						exitMenuAnim=true;
					break;
					case 1:
      				case 2:
      				case 3:
      				case 4:
      				case 5:
        				pageChangeAnim =true;
        				pageChangeAnim_counter=0;
        				selectedPage=m-1;
        			break;
				}
			}
			hoveredMenu=-1;
			realHoveredMenu=-1;
			mouseAction=0;
		}
	}
	
	private static final int largeTextOffsetY=50;
	private static final int textAreaX = 30;
	private static final int textAreaY = 100;
	/**
	 * textPaint is shared by every page and is changed while drawing. prepareSurface therefore
	 * resets its typeface, color, size, shadow and alignment at the start of each call.
	 */
	public static final Paint textPaint = new Paint();
	/**
	 * Its alpha is set from GyLConst.alphaRow on each frame of a fade.
	 */
	public static final Paint paintFade = new Paint();
	
	/**
	 * Redraws the whole static content of realSelectedPage onto GyLConst.gScanvas, between scaleOn
	 * and scaleOff. It must run after realSelectedPage changes, and it does so from init and at
	 * the midpoint of a page change.
	 */
	private static void prepareSurface(){
		graphCare.canvasClear(GyLConst.gScanvas);
		GyLCommon.scaleOn(GyLConst.gScanvas);
		textPaint.setTypeface(GyLConst.fontFace);
		textPaint.setColor(Color.WHITE);
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(24F);
		textPaint.setShadowLayer(2F, 0F, 1F, Color.BLACK);
		textPaint.setTextAlign(Align.LEFT);
		switch(realSelectedPage){
			case 0:{
				graphCare.textOut(stringOf(R.string.help_page1_1), textAreaX, textAreaY, textPaint, GyLConst.gScanvas);
				// The bitmaps are drawn with a stronger offset shadow, which is then cleared so
				// the yellow captions use their own.
				textPaint.setShadowLayer(4f, -1f, -1f, Color.BLACK);
				GyLCommon.gScanvasdrawBitmap(GyLConst.sprites[12], textAreaX, textAreaY + largeTextOffsetY*1, textPaint);
				GyLCommon.gScanvasdrawBitmap(GyLConst.sprites[13], textAreaX + 350, textAreaY + largeTextOffsetY*2 + 10, textPaint);
				textPaint.clearShadowLayer();
				textPaint.setColor(Color.YELLOW);
				textPaint.setShadowLayer(2F, 0F, 0F, Color.BLACK);
				graphCare.textOut(stringOf(R.string.help_page1_2), textAreaX + 360, textAreaY + largeTextOffsetY*1 + 28, textPaint, GyLConst.gScanvas);
				graphCare.textOut(stringOf(R.string.help_page1_3), textAreaX + 5, textAreaY + largeTextOffsetY*4 + 46, textPaint, GyLConst.gScanvas);
			}break;
			case 1:{
				textPaint.setShadowLayer(4f, -1f, -1f, Color.BLACK);
				GyLCommon.gScanvasdrawBitmap(GyLConst.sprites[14], textAreaX, textAreaY - 14, textPaint);
				textPaint.clearShadowLayer();
				textPaint.setColor(Color.YELLOW);
				textPaint.setShadowLayer(2F, 0F, 0F, Color.BLACK);
				graphCare.textOut(stringOf(R.string.help_page2_1), textAreaX + 20, textAreaY + largeTextOffsetY*4 - 15, textPaint, GyLConst.gScanvas);
				graphCare.textOut(stringOf(R.string.help_page2_2), textAreaX + 330, textAreaY + largeTextOffsetY*4 + 40, textPaint, GyLConst.gScanvas);
			}break;
			case 2:{
				textPaint.setShadowLayer(2F, 0F, 0F, Color.BLACK);
				textPaint.setColor(Color.YELLOW);
				graphCare.textOut(stringOf(R.string.help_page3_1), textAreaX, textAreaY, textPaint, GyLConst.gScanvas);
				graphCare.textOut(stringOf(R.string.help_page3_2), textAreaX, textAreaY + largeTextOffsetY*1, textPaint, GyLConst.gScanvas);
				graphCare.textOut(stringOf(R.string.help_page3_3), textAreaX, textAreaY + largeTextOffsetY*2, textPaint, GyLConst.gScanvas);
				graphCare.textOut(stringOf(R.string.help_page3_4), textAreaX, textAreaY + largeTextOffsetY*3, textPaint, GyLConst.gScanvas);
				graphCare.textOut(stringOf(R.string.help_page3_5), textAreaX, textAreaY + largeTextOffsetY*4, textPaint, GyLConst.gScanvas);
				textPaint.setColor(Color.RED);
				graphCare.textOut(stringOf(R.string.help_page3_6), textAreaX, textAreaY + largeTextOffsetY*5, textPaint, GyLConst.gScanvas);
				textPaint.setColor(Color.WHITE);
				// Each value is placed 10 px after the measured width of its label. For example, a
				// label 120 px wide puts its value at x = 30 + 120 + 10 = 160. The labels are
				// measured with the paint as it is at this point.
				graphCare.textOut(stringOf(R.string.help_page3_1_2), textAreaX + graphCare.textWidth(stringOf(R.string.help_page3_1), textPaint) + 10, textAreaY, textPaint, GyLConst.gScanvas);
				graphCare.textOut(stringOf(R.string.help_page3_2_2), textAreaX + graphCare.textWidth(stringOf(R.string.help_page3_2), textPaint) + 10, textAreaY + largeTextOffsetY*1, textPaint, GyLConst.gScanvas);
				graphCare.textOut(stringOf(R.string.help_page3_3_2), textAreaX + graphCare.textWidth(stringOf(R.string.help_page3_3), textPaint) + 10, textAreaY + largeTextOffsetY*2, textPaint, GyLConst.gScanvas);
				graphCare.textOut(stringOf(R.string.help_page3_4_2), textAreaX + graphCare.textWidth(stringOf(R.string.help_page3_4), textPaint) + 10, textAreaY + largeTextOffsetY*3, textPaint, GyLConst.gScanvas);
				graphCare.textOut(stringOf(R.string.help_page3_5_2), textAreaX + graphCare.textWidth(stringOf(R.string.help_page3_5), textPaint) + 10, textAreaY + largeTextOffsetY*4, textPaint, GyLConst.gScanvas);
				graphCare.textOut(stringOf(R.string.help_page3_6_2), textAreaX + graphCare.textWidth(stringOf(R.string.help_page3_6), textPaint) + 10, textAreaY + largeTextOffsetY*5, textPaint, GyLConst.gScanvas);
			}break;
			case 3:{
				graphCare.textOut(stringOf(R.string.help_page4_1), textAreaX, textAreaY, textPaint, GyLConst.gScanvas);
				graphCare.textOut(stringOf(R.string.help_page4_2), textAreaX, textAreaY + largeTextOffsetY*1, textPaint, GyLConst.gScanvas);
				graphCare.textOut(stringOf(R.string.help_page4_3), textAreaX, textAreaY + largeTextOffsetY*2, textPaint, GyLConst.gScanvas);
				graphCare.textOut(stringOf(R.string.help_page4_4), textAreaX, textAreaY + largeTextOffsetY*3, textPaint, GyLConst.gScanvas);
				graphCare.textOut(stringOf(R.string.help_page4_5), textAreaX, textAreaY + largeTextOffsetY*4, textPaint, GyLConst.gScanvas);
				graphCare.textOut(stringOf(R.string.help_page4_6), textAreaX, textAreaY + largeTextOffsetY*5, textPaint, GyLConst.gScanvas);
				graphCare.textOut(stringOf(R.string.help_page4_6_2), textAreaX + 26, textAreaY + largeTextOffsetY*5 + 26, textPaint, GyLConst.gScanvas);
			}break;
			// Builds a four-column table. The headers are centred at x 180, 340, 500 and 660, the
			// grid lines divide it, and three LED rows per column come from ledOutput.
			case 4:{
				graphCare.textOut(stringOf(R.string.help_page5_1), textAreaX, textAreaY, textPaint, GyLConst.gScanvas);
				graphCare.textOut(stringOf(R.string.help_page5_2), textAreaX, textAreaY + 184, textPaint, GyLConst.gScanvas);
				graphCare.textOut(stringOf(R.string.help_page5_3), textAreaX, textAreaY + 220, textPaint, GyLConst.gScanvas);
				graphCare.textOut(stringOf(R.string.help_page5_4), textAreaX, textAreaY + 256, textPaint, GyLConst.gScanvas);
				textPaint.setColor(Color.YELLOW);
				textPaint.setShadowLayer(2F, 0F, 0F, Color.BLACK);
				textPaint.setTextSize(20F);
				textPaint.setTextAlign(Align.CENTER);
				// The first two headers are drawn at y 232 and the last two at 220.
				graphCare.textOut(stringOf(R.string.help_page5_5), textAreaX + 150, textAreaY + 134 - 2, textPaint, GyLConst.gScanvas);
				graphCare.textOut(stringOf(R.string.help_page5_6), textAreaX + 310, textAreaY + 134 - 2, textPaint, GyLConst.gScanvas);
				graphCare.textOut(stringOf(R.string.help_page5_7), textAreaX + 470, textAreaY + 122 - 2, textPaint, GyLConst.gScanvas);
				graphCare.textOut(stringOf(R.string.help_page5_8), textAreaX + 630, textAreaY + 122 - 2, textPaint, GyLConst.gScanvas);
				textPaint.setStrokeWidth(1.5F);
				textPaint.setColor(Color.BLACK);
				// Black lines are drawn first; light-gray lines one pixel up or left follow,
				// giving each divider a two-tone edge.
				GyLConst.gScanvas.drawLine(textAreaX + 0, textAreaY + 157, textAreaX + 690, textAreaY + 157, textPaint);
				GyLConst.gScanvas.drawLine(textAreaX + 230, textAreaY + 137, textAreaX + 230, textAreaY + 272, textPaint);
				GyLConst.gScanvas.drawLine(textAreaX + 390, textAreaY + 137, textAreaX + 390, textAreaY + 272, textPaint);
				GyLConst.gScanvas.drawLine(textAreaX + 550, textAreaY + 137, textAreaX + 550, textAreaY + 272, textPaint);
				textPaint.setColor(Color.LTGRAY);
				GyLConst.gScanvas.drawLine(textAreaX + 0, textAreaY + 156, textAreaX + 690, textAreaY + 156, textPaint);
				GyLConst.gScanvas.drawLine(textAreaX + 229, textAreaY + 137, textAreaX + 229, textAreaY + 272, textPaint);
				GyLConst.gScanvas.drawLine(textAreaX + 389, textAreaY + 137, textAreaX + 389, textAreaY + 272, textPaint);
				GyLConst.gScanvas.drawLine(textAreaX + 549, textAreaY + 137, textAreaX + 549, textAreaY + 272, textPaint);
				// The twelve calls fill rows at y 270, 306 and 342 in each of the four columns.
				ledOutput(textAreaX + 90, textAreaY + 170, 4);
				ledOutput(textAreaX + 90, textAreaY + 206, 3);
				ledOutput(textAreaX + 90, textAreaY + 242, 5);
				ledOutput(textAreaX + 250, textAreaY + 170, 3);
				ledOutput(textAreaX + 250, textAreaY + 206, 4);
				ledOutput(textAreaX + 250, textAreaY + 242, 4);
				ledOutput(textAreaX + 410, textAreaY + 170, 5);
				ledOutput(textAreaX + 410, textAreaY + 206, 3);
				ledOutput(textAreaX + 410, textAreaY + 242, 3);
				ledOutput(textAreaX + 570, textAreaY + 170, 2);
				ledOutput(textAreaX + 570, textAreaY + 206, 5);
				ledOutput(textAreaX + 570, textAreaY + 242, 5);
			}break;
		}
		GyLCommon.scaleOff(GyLConst.gScanvas);
	}

	/**
	 * Reads an Android string resource through the stored context; an unknown id makes getString
	 * throw Resources.NotFoundException.
	 */
	private static String stringOf(int resID){
		return(GyLConst.mContext.getString(resID));
	}

	/**
	 * Draws five LED sprites 24 px apart: the first `value` use sprite 496 and the rest use 495.
	 * For example, value 3 gives 496, 496, 496, 495, 495 across x to x + 96. Values of 5 or more
	 * light all five, and 0 or less light none.
	 */
	private static void ledOutput(int x, int y, int value){
		for (int i = 0; i < 5; i++) GyLCommon.gScanvasdrawBitmap(GyLConst.sprites[(i < value ? 496 : 495)],
						x + (i * 24), y, null);
	}

}
