/*
 * Runs a frame-driven rendering benchmark as a small state machine over shared static fields. init
 * seeds up to 1000 walking sprites from the bpos coordinate table, queues their graphics for
 * loading and builds the first intro frame. loopCyclon is then called once per frame with the
 * current fps value and picks one phase: exit-to-menu slide, intro slide, run, or result. During
 * the run it activates one more sprite each frame and records that frame's fps. When the run ends,
 * screenCopy freezes the last frame into fScanvas and prepareResults draws the score and fps chart
 * into gScanvas once; after that only the result box animates.
 */
package com.cytaro.cargo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import syderia.graphCare;
import syderia.mathStuff;

public final class gameBenchmark {
	//only once
	public static int fixScreenWidthMargin = 1;
	public static boolean inited = false;
	
	//run
	private static int counter;
	/**
	 * 0 means a touch can act; set to 3 when a touch ends the run, so that the same held touch
	 * cannot also leave the result screen until ACTION_UP sets it back to 0.
	 */
	private static int mouseAction;
	//result anim	
	public static boolean resultAnim = false;
	private static int resultAnim_counter;
	public static boolean exitMenuAnim = false;
	private static int exitMenuAnim_counter;
	public static boolean introAnim = false;
	private static int introCounter;
	public static boolean finished = false;
	
	//local const
	public static final int maxdb = 1000;
	/**
	 * Divisor used to turn the averaged fps samples into the four-digit score in prepareResults.
	 */
	public static final int nexusOneConst = 2687;
	
	//contents
	public static recLayerBlob blobLayers = new recLayerBlob(20);
	public static int cx[] = new int[maxdb];
	public static int cy[] = new int[maxdb];
	public static int tb[] = new int[maxdb];
	public static int th[] = new int[maxdb];
	public static int ph[] = new int[maxdb];
	public static int sp[] = new int[maxdb];	
	public static int bl[] = new int[maxdb];	
	public static int bp[] = new int[maxdb];
	/**
	 * One slot more than maxdb because hdb is clamped to the range 0..maxdb inclusive and indexes
	 * this array directly.
	 */
	public static int fpsValues[] = new int[maxdb+1];
	/**
	 * Holds 41 bucket averages, which are the endpoints of the 40 chart segments.
	 */
	public static int fpsNormValues[] = new int[41];
	/**
	 * Number of active sprites, and also the fps slot written this frame.
	 */
	public static int hdb = 0;
	private static int fpsSum;
	private static int lastfps;
	public static int rdb = 0;

	/**
	 * Only the first 40 segments × 4 floats = 160 entries are filled by prepareResults.
	 */
	public static float lineDots[] = new float[350];
	public static final Paint textPaint = new Paint();	
	public static final Paint paintFade = new Paint();
	
	public static void init(){
		counter = 0;
		// Sprites wrap before the right 55 pixels: if screenSizeX were 854, the margin is 799, and
		// a sprite at 795 moving 8 wraps to 803 % 799 = 4.
		fixScreenWidthMargin = GyLConst.screenSizeX - 55;
		mouseAction = 0;
		resultAnim = false;
		resultAnim_counter = 0;
		introAnim = true;
		introCounter = 0;
		exitMenuAnim = false;
		exitMenuAnim_counter = 0;
		for(int i=0; i < 1000; i++){
			// bpos stores 1000 consecutive x,y pairs, so sprite i reads entries 2i and 2i+1.
			cx[i] = bpos[i*2];
			cy[i] = bpos[i*2+1];
			// Body type changes every four sprites and hat type every sprite: sprite 5 gets body
			// 1, hat 1; sprite 16 gets body 0, hat 0.
			tb[i] = (i/4) % 4;
			th[i] = i % 4;
			ph[i] = 0;
			fpsValues[i] = 0;
			// Speeds cycle 8,7,…,2 pixels per frame, repeating every seven sprites.
			sp[i] = 8 - (i % 7);
			bp[i] = mathStuff.randomRange(1000);
			bl[i] = 0;
		}
		// Sets 20 randomly placed pairs of neighbouring bl flags; the % 1000 wraps the second
		// index of a pair back to 0 when the pair starts at the last slot.
		for(int i=0; i < 20; i++){
			int xrand = mathStuff.randomRange(1000);
			bl[xrand] = 1;
			bl[(xrand+1)%1000] = 1;
		}
		hdb = 0;
		// The intro runs at the menu's frame time; loopCyclon switches to the game scenario's
		// frame time when the intro ends.
		GyLConst.currentFpsTime = GyLConst.fpsTimes[GyLConst.scenarioMenu];
		inited = true;
		finished = false;
		lastfps = 0;
		fpsSum = 0;
		// Queues every sprite ID this class draws: intro image 7 or 2, image 9, IDs 497–509, the
		// 352 IDs from 597 that contain all body and hat frames, box 10, button 11 and icon 515.
		GyLCommon.addGraphResIDToLoading(gameMapSelect.rayAnimOff==0?7:2);
		GyLCommon.addGraphResIDToLoading(9);
		for(int i=0;i<13;i++) GyLCommon.addGraphResIDToLoading(i+497);
		for(int i=0;i<352;i++) GyLCommon.addGraphResIDToLoading(i+597);
		for(int i=0;i<2;i++) GyLCommon.addGraphResIDToLoading(i+10);
		GyLCommon.addGraphResIDToLoading(515);
    	GyLCommon.oneStepGraphLoading();
    	// Runs one frame with fps 0 so the intro layers exist before the first real frame;
    	// introCounter is 1 afterwards.
    	loopCyclon(0);
	}	
	
	/**
	 * Advances one frame: exit slide has priority, then intro, then run or result. fps is stored
	 * per frame and also feeds the 10-frame average on screen.
	 */
	public static void loopCyclon(int fps){		
		//blobs
		introCounter++;
		if(exitMenuAnim){
			// The slide uses counters 0..50, and on the 52nd call control passes to the menu;
			// clearing gameMenu.inited makes the menu initialise again.
			if(exitMenuAnim_counter == 51){ //go back to menu
				GyLConst.gameScenario = GyLConst.scenarioMenu;
				gameMenu.inited = false;
			}else{
				blobLayers.clear();
				// Moves the layer from -854 toward screenOffset over 50 frames; the result image 9
				// follows 854 pixels to its right.
				int xpos = (int)mathStuff.bounceEaseOut(exitMenuAnim_counter,-854,GyLConst.screenOffset+854,50);
				blobLayers.add(xpos,0,gameMapSelect.rayAnimOff==0?7:2);
				blobLayers.add(xpos+854,0,9); 			
				exitMenuAnim_counter++;
			}
		} else
		if(introAnim){
			blobLayers.clear();
			// xpos grows from -screenOffset toward 854 over 50 frames, so the intro image at -xpos
			// slides off to the left.
			int xpos = (int)mathStuff.bounceEaseOut(introCounter,0-GyLConst.screenOffset,854+GyLConst.screenOffset,50);
			blobLayers.add(-xpos,0,gameMapSelect.rayAnimOff==0?7:2);
			// The counter overlays use their run-phase positions shifted by offset, so they slide
			// in with the screen; here every digit slot shows sprite 497, the digit-0 entry of the
			// 497+digit scheme used in the run phase.
			int offset = GyLConst.screenSizeX-xpos;
			offset -= GyLConst.screenOffset + GyLConst.screenOffset;
			blobLayers.add(offset+2,GyLConst.screenSizeY-30,497);
			blobLayers.add(offset+22,GyLConst.screenSizeY-30,497);
			blobLayers.add(offset+42,GyLConst.screenSizeY-30,497);
			blobLayers.add(offset+62,GyLConst.screenSizeY-30,497);
			blobLayers.add(offset+92,GyLConst.screenSizeY-20,508);
			//fps display inverted
			blobLayers.add(GyLConst.screenSizeX-22+offset,GyLConst.screenSizeY-30,497);
			blobLayers.add(GyLConst.screenSizeX-22-9+offset,GyLConst.screenSizeY-30,507);
			blobLayers.add(GyLConst.screenSizeX-22-9-20+offset,GyLConst.screenSizeY-30,497);
			blobLayers.add(GyLConst.screenSizeX-22-9-40+offset,GyLConst.screenSizeY-30,497);
			blobLayers.add(GyLConst.screenSizeX-22-9-40-133-10+offset,GyLConst.screenSizeY-20,509);
			// Ends after exactly 50 counted frames, which matches the easing duration.
			if(introCounter==50) {
				GyLConst.currentFpsTime = GyLConst.fpsTimes[GyLConst.gameScenario];
				introAnim = false;
			}
		}else{
			if(!resultAnim){
				// Counter 1002 is the first frame after hdb reached maxdb (hdb = 1001-1 = 1000 on
				// the previous frame), so all 1000 sprites and fps slots have been used.
				if(counter==1002){
					finished = true;
					// A first complete run stores 1 before prepareResults runs in this same frame;
					// prepareResults only replaces a stored value that is already above 0.
					if(gameMapSelect.mp_benchmark == 0) {
						GyLCommon.playFX(Constants.fx_targetreach);
						gameMapSelect.mp_benchmark = 1;
						gameMapSelect.saveBackStats();
					}
				}
				// Any down or move while input is armed ends the run early; the frozen frame and
				// results then use the hdb reached so far.
				if(mouseAction==0&&
					(GyLConst.mouseState == MotionEvent.ACTION_MOVE
					||GyLConst.mouseState == MotionEvent.ACTION_DOWN)) { //end analysis
					resultAnim = true;
					mouseAction = 3;
					GyLConst.currentFpsTime = GyLConst.fpsTimes[GyLConst.scenarioMenu];
					screenCopy(GyLConst.fScanvas);
					GyLCommon.playFX();
					prepareResults();
				}else if(finished){
					resultAnim = true;
					GyLConst.currentFpsTime = GyLConst.fpsTimes[GyLConst.scenarioMenu];
					screenCopy(GyLConst.fScanvas);
					prepareResults();
				}
			}
			if(!resultAnim){
				hdb = counter-1;
				// counter 0 and 1 both give hdb 0; from counter 1001 on, hdb stays at maxdb.
				hdb = (hdb) > maxdb ? maxdb : hdb < 0 ? 0 : hdb;
				// Writes up to fpsValues[1000]; at counter 1001 hdb is already 1000.
				if(counter < 1002) fpsValues[hdb] = fps;
				for(int xa=0;xa<hdb;xa++){
					// Only the first hdb sprites move, so sprite hdb appears on the next frame
					// after counter grows.
					cx[xa] = (cx[xa]+sp[xa])%fixScreenWidthMargin;
					ph[xa]++;
					bp[xa] = (bp[xa]+1)%1000;
				}
				// The counter on screen is twice the active sprite count, drawn one digit per
				// sprite as 497+digit: hdb 345 gives rdb 690 and digits 0,6,9,0.
				rdb = hdb*2;
				//blobs
				blobLayers.clear();
				blobLayers.add(2,GyLConst.screenSizeY-30,497+rdb/1000);
				blobLayers.add(22,GyLConst.screenSizeY-30,497+(rdb%1000)/100);
				blobLayers.add(42,GyLConst.screenSizeY-30,497+(rdb%100)/10);
				blobLayers.add(62,GyLConst.screenSizeY-30,497+rdb%10);
				blobLayers.add(92,GyLConst.screenSizeY-20,508);
				//fps display inverted
				fpsSum += fps;
				// Every tenth counter value turns the fps summed since the last reset into
				// lastfps, e.g. the samples for counters 1..10 are averaged at counter 10.
				if(counter%10 == 0) { //10 frame average
					lastfps = fpsSum / 10;
					fpsSum = 0;
				}
				// Builds from the right: ones digit, sprite 507 nine pixels left of it, then tens
				// and hundreds 20 pixels apart each.
				blobLayers.add(GyLConst.screenSizeX-22,GyLConst.screenSizeY-30,497+lastfps%10);
				blobLayers.add(GyLConst.screenSizeX-22-9,GyLConst.screenSizeY-30,507);
				blobLayers.add(GyLConst.screenSizeX-22-9-20,GyLConst.screenSizeY-30,497+(lastfps%100)/10);
				blobLayers.add(GyLConst.screenSizeX-22-9-40,GyLConst.screenSizeY-30,497+(lastfps%1000)/100);
				blobLayers.add(GyLConst.screenSizeX-22-9-40-133-10,GyLConst.screenSizeY-20,509);
				counter++;
			}else{
				blobLayers.clear();
				blobLayers.add(0,0,9);
				// For the first 30 result frames the box falls from just above the screen
				// (-height) toward y = 10, where the else branch keeps it.
				if(resultAnim_counter < 30){
					int posx = (GyLConst.screenSizeX-GyLConst.spriteWidth[10])/2;
					int posy = (int)mathStuff.bounceEaseOut(resultAnim_counter,-GyLConst.spriteHeight[10],10+GyLConst.spriteHeight[10],30);
					blobLayers.add(posx,posy,10); //box
					blobLayers.add(posx,posy,11); //btn
					blobLayers.add(posx + 30,posy + 20,515);//prev icon
				}else{
					int posx = (GyLConst.screenSizeX-GyLConst.spriteWidth[10])/2;
					blobLayers.add(posx,10,10); //box
					blobLayers.add(posx,10,11); //btn
					blobLayers.add(posx + 30,30,515);//prev icon
					// Exit is only checked once the box has settled and input is armed, so the
					// touch that ended the run cannot also start the exit.
					if(mouseAction==0&&
					(GyLConst.mouseState == MotionEvent.ACTION_MOVE
					||GyLConst.mouseState == MotionEvent.ACTION_DOWN)){
						exitMenuAnim = true;
						GyLCommon.playFX();
						prepareBackToMenuAnim();
					}
				}
				// Releasing (ACTION_UP) re-arms input for the exit check above.
				if(GyLConst.mouseState == MotionEvent.ACTION_UP) {
					mouseAction = 0;
				}
				resultAnim_counter++;
				// Still counted here, but only the run branch reads counter.
				counter++;
			}
		}
	}
	
	/**
	 * Draws the settled result box, button and icon onto fScanvas and leaves only image 9 in the
	 * layers.
	 */
	private static void prepareBackToMenuAnim(){
		blobLayers.clear();
		blobLayers.add(0,0,9);
		int posx = (GyLConst.screenSizeX-GyLConst.spriteWidth[10])/2;
		GyLCommon.fScanvasdrawBitmap(GyLConst.sprites[10],posx,10,null); //box
		GyLCommon.fScanvasdrawBitmap(GyLConst.sprites[11],posx,10,null); //btn
		GyLCommon.fScanvasdrawBitmap(GyLConst.sprites[515],posx + 30,30,null);//prev icon
	}
	/**
	 * Renders the full result screen into gScanvas inside scaleOn/scaleOff: checkered backdrop,
	 * axes with labels, score, and the fps chart. The plot area spans x 60..580 and y 90..350, 13
	 * pixels per grid step.
	 */
	private static void prepareResults(){
		//background small blocks
		graphCare.canvasClear(GyLConst.gScanvas); // Erase screen
		textPaint.reset();
		textPaint.setAntiAlias(true);
		GyLCommon.scaleOn(GyLConst.gScanvas);
		// Ten by five 52-pixel blocks alternate between two colours depending on whether x+y is
		// even.
		for(int y=0;y<5;y++){
			for(int x=0;x<10;x++){
				if((x + y)%2==0){
					textPaint.setARGB(0xBF, 0x3C, 0x58, 0x64);
				}else{
					textPaint.setARGB(0xBF, 0x63, 0x8E, 0xA1);
				}
				GyLConst.gScanvas.drawRect(x * 52 + 60, 350 - y * 52 - 52, x * 52 + 60+52, 350 - y * 52, textPaint);
			}
		}
		//axles		
		textPaint.reset();
		textPaint.setColor(Color.WHITE);
		textPaint.setTypeface(GyLConst.fontFace);
		textPaint.setAntiAlias(true);
		textPaint.setShadowLayer(2, 0, 1, Color.BLACK);
		textPaint.setTextSize(22);
		textPaint.setTextAlign(Paint.Align.RIGHT);	
		textPaint.setStrokeWidth(2);
		GyLConst.gScanvas.drawLine( 60, 80, 60, 350, textPaint );
		GyLConst.gScanvas.drawLine( 60, 350, 600, 350, textPaint );
		//vertical units
		for(int i = 1; i < 21; i++) {
			textPaint.setStrokeWidth(i % 2 == 0 ? 1:0.5f);
			textPaint.setColor(Color.WHITE);
			GyLConst.gScanvas.drawLine( 62, 350 - i * 13, 600, 350 - i * 13, textPaint );
			textPaint.setPathEffect(null);
			textPaint.setColor(Color.WHITE);
			textPaint.setStrokeWidth(i % 2 == 0 ? 1.8f:1);
			GyLConst.gScanvas.drawLine( 54, 350 - i * 13, 60, 350 - i * 13, textPaint );
			if(i % 2 == 0) GyLConst.gScanvas.drawText(Integer.toString(i*5),46,350 - i * 13 + 6,textPaint);
		}
		textPaint.setTextAlign(Paint.Align.CENTER);
		// Forty vertical lines match the 40 chart buckets of 25 frames each; labels use i*50 to
		// match the on-screen counter, which shows twice the sprite count, e.g. i = 4 at x 112 is
		// labelled 200.
		for(int i = 1; i < 41; i++) {
			textPaint.setStrokeWidth(i % 2 == 0 ? 1:0.5f);
			textPaint.setColor(Color.WHITE);
			GyLConst.gScanvas.drawLine( i * 13 + 60, 80, i * 13+ 60, 348, textPaint );
			textPaint.setPathEffect(null);
			textPaint.setColor(Color.WHITE);
			textPaint.setStrokeWidth(i % 2 == 0 ? 1.8f:1);
			GyLConst.gScanvas.drawLine( i * 13 + 60, 350, i * 13+ 60, 356, textPaint );				
			if(i % 4 == 0) GyLConst.gScanvas.drawText(Integer.toString(i*50),i * 13 + 60,348+30,textPaint);
		}
		
		//info
		textPaint.setStrokeWidth(1.8f);
		//green line			
		textPaint.setARGB(0xDF, 0, 0xFF, 0);
		// y 285 is 65 pixels, five steps of 13, above the baseline, which is the 25 mark on the
		// vertical scale.
		GyLConst.gScanvas.drawLine( 62, 285, 650, 285, textPaint );
		textPaint.setTextAlign(Paint.Align.LEFT);
		GyLConst.gScanvas.drawText(GyLConst.mContext.getString(R.string.benchmark_1),608,275,textPaint );
		
		textPaint.setColor(Color.WHITE);
		textPaint.setTextSize(16);
		textPaint.setTextAlign(Paint.Align.CENTER);
		graphCare.textOut(GyLConst.mContext.getString(R.string.benchmark_2), 668, 315, textPaint, GyLConst.gScanvas);	
		graphCare.textOut(GyLConst.mContext.getString(R.string.benchmark_3), 668, 177, textPaint, GyLConst.gScanvas);		
		
		//result of benchmark
		textPaint.setColor(Color.WHITE);
		textPaint.setTextSize(20);		
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setShadowLayer(2, 0, 0, Color.CYAN);
		GyLConst.gScanvas.drawText(GyLConst.mContext.getString(R.string.benchmark_score),668,105,textPaint);
		// The result is at most 9999 after the clamp; adding 10000 forces five digits, so
		// substring(1,5) gives a zero-padded score, e.g. 42 → 10042 → "0042".
		int computeValue = (Math.round(((mathStuff.arrayAverage(fpsValues, 300, 100, 100))*10/gameBenchmark.nexusOneConst)*100));
		computeValue = computeValue > 9999 ? 9999 : computeValue;
		computeValue += 10000;
		textPaint.setShadowLayer(5, 0, 0, Color.CYAN);
		textPaint.setColor(Color.WHITE);
		// Fewer than 400 active sprites shows the benchmark_4 text instead of a score, and nothing
		// is saved.
		if(hdb < 400) {
			textPaint.setTextSize(30);
			GyLConst.gScanvas.drawText(GyLConst.mContext.getString(R.string.benchmark_4),668,143,textPaint);
		}
		else {
			textPaint.setTextSize(50);	
			GyLConst.gScanvas.drawText(Integer.toString(computeValue).substring(1,5),668,143,textPaint);	
			// Saves only a higher score, and only when a value above 0 is already stored, which a
			// first complete run makes true by setting 1.
			if(gameMapSelect.mp_benchmark < computeValue % 10000 && gameMapSelect.mp_benchmark > 0) {
				gameMapSelect.mp_benchmark = computeValue % 10000;
				gameMapSelect.saveBackStats();
			}
		}		
		//chart
		textPaint.setStrokeWidth(3);
		textPaint.setPathEffect(null);
		textPaint.setColor(Color.RED);
		textPaint.setShadowLayer(2, 0, 1, Color.BLACK);
		// Each value is divided by 10 to chart units; bucket i starts at fps slot i*25, and its
		// window length of 20 is used only once hdb has passed the end of that window.
		fpsNormValues[0] = Math.round((mathStuff.arrayAverage(fpsValues,0, 0,10))/10.0f);
		for(int i=1;i<40;i++){
			fpsNormValues[i] = Math.round((mathStuff.arrayAverage(fpsValues,i*25, 20, hdb >= i*25+20 ? 20 : 0))/10.0f);
		}
		fpsNormValues[40] = Math.round((mathStuff.arrayAverage(fpsValues,25*40, 10, 0))/10.0f);
		int drawCount = 0;
		// Draws only buckets that the run reached: hdb 130 gives 5 segments, joining bucket 0 to 1
		// up through bucket 4 to 5.
		int scanLimit = hdb==maxdb?40:hdb/25;
		for(int i=0;i<scanLimit;i++) {
			// Values are capped at 101 so a point lies at most 262.6 pixels above the baseline; 50
			// maps to y = 350 - 50/5*13 = 220.
			lineDots[0+i*4] = 60 + i * 13; lineDots[1+i*4] = 350 - (fpsNormValues[i] > 100 ? 101 : fpsNormValues[i])/5.0f*13;
			lineDots[2+i*4] = 60 + (i+1) * 13; lineDots[3+i*4] = 350 - (fpsNormValues[i+1] > 100 ? 101 : fpsNormValues[i+1])/5.0f*13;
			drawCount++;
		}
		GyLConst.gScanvas.drawLines( lineDots, 0, drawCount*4, textPaint );//4 floats each
		GyLCommon.scaleOff(GyLConst.gScanvas);
		//reprepare global text paint
		textPaint.reset();
		textPaint.setTypeface(GyLConst.fontFace);
		textPaint.setColor(Color.WHITE);
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(24);
		textPaint.setShadowLayer(2, 0, 1, Color.BLACK);
		textPaint.setTextAlign(Paint.Align.LEFT);
	}
	
	/**
	 * 1000 x,y start positions, 2000 values, read as pairs by init.
	 */
	private static final int bpos[]={
	134,17,210,84,79,29,526,194,424,262,399,46,455,161,732,132,46,386,551,6,719,318,58,212,566,154,669,77,622,103,426,317,
	234,263,41,194,317,137,116,275,626,353,634,23,93,146,478,91,272,333,94,99,554,2,451,308,740,349,315,294,526,371,729,372,
	690,295,615,10,39,249,556,72,418,15,581,11,496,84,504,81,180,35,169,21,245,4,587,383,190,25,659,353,725,214,7,49,
	584,46,299,200,744,211,186,231,262,103,420,294,101,295,664,121,31,372,731,210,12,36,357,240,615,386,248,122,293,126,81,80,
	39,197,73,342,2,309,448,92,237,251,176,233,410,271,308,276,125,40,416,96,552,165,262,355,548,87,443,249,370,394,257,372,
	408,119,286,91,40,115,544,156,276,140,667,45,508,324,446,153,25,337,86,239,81,353,268,132,691,13,48,12,639,208,174,10,
	31,29,279,371,431,222,191,266,690,119,421,264,453,262,194,322,611,364,506,282,101,333,148,64,490,20,46,206,347,294,35,361,
	446,184,198,277,245,367,598,321,285,120,537,73,350,366,697,179,348,145,677,296,437,365,694,129,262,314,460,7,377,308,415,213,
	697,270,577,132,651,284,635,112,344,147,552,198,521,351,144,66,391,82,77,221,438,201,454,202,161,206,345,34,529,49,557,340,
	318,281,623,279,284,77,54,143,141,44,642,268,252,305,156,60,395,264,710,212,324,33,128,191,458,226,516,336,644,264,484,375,
	183,367,459,243,107,229,45,33,658,246,329,366,43,255,395,163,644,34,691,45,20,5,416,342,290,101,697,315,435,293,583,34,
	386,267,635,31,545,164,395,117,112,274,334,9,158,202,193,270,562,352,321,286,336,358,161,237,156,38,315,295,256,30,678,72,
	134,154,130,295,722,331,646,295,290,309,192,102,232,90,413,165,167,158,177,272,302,131,81,198,394,288,672,169,646,312,402,310,
	444,267,605,102,76,283,665,235,142,47,294,311,211,213,385,7,48,112,197,215,423,181,366,40,73,310,643,73,511,188,693,372,
	460,185,213,260,167,255,653,173,282,374,247,110,128,363,497,272,420,295,113,158,565,368,132,171,329,160,409,4,659,351,187,230,
	640,293,251,96,586,163,358,121,578,70,432,99,415,85,24,290,422,155,535,40,12,305,612,108,383,185,261,44,376,12,510,210,
	212,108,491,208,209,315,92,197,430,16,374,81,141,181,1,153,52,267,374,105,388,322,552,58,718,272,737,252,617,113,77,228,
	94,203,379,192,424,283,197,221,381,277,38,272,713,25,492,324,74,147,368,386,636,17,683,263,413,333,78,86,739,273,337,170,
	514,155,401,115,706,304,257,173,449,314,593,337,744,377,499,388,118,368,235,317,367,90,289,43,34,272,426,327,117,269,22,165,
	738,210,14,307,326,379,500,30,514,337,471,356,584,60,589,95,461,64,507,315,746,179,486,11,53,296,266,352,524,358,639,71,
	521,398,132,123,268,372,251,171,618,189,21,152,573,156,360,77,13,218,114,381,440,25,68,70,8,274,627,268,469,365,318,241,
	623,355,467,360,400,62,668,386,691,189,362,58,190,82,322,286,680,177,44,232,68,283,176,146,42,342,606,185,724,135,535,386,
	705,313,579,93,360,183,723,273,439,44,544,191,401,206,693,179,63,134,282,211,692,234,218,61,86,48,694,222,742,180,291,58,
	742,50,137,163,435,137,572,338,229,136,645,343,361,348,194,256,112,77,617,36,698,339,500,6,286,36,682,44,573,11,357,39,
	411,191,545,271,425,27,402,169,1,120,607,172,740,164,650,195,372,340,123,289,111,390,560,177,357,8,688,27,527,186,160,255,
	383,204,590,303,601,40,477,83,526,237,615,267,413,197,187,277,371,217,200,154,473,48,446,26,126,389,217,71,663,375,108,185,
	288,319,587,40,327,133,131,189,84,310,509,152,47,46,564,378,672,81,431,223,292,130,275,86,528,7,394,51,4,140,641,5,
	267,185,525,122,469,354,685,10,672,102,310,146,489,384,431,143,303,152,255,186,131,331,32,61,567,112,249,301,591,317,10,336,
	442,154,326,47,710,48,516,81,394,271,25,79,236,79,367,352,241,394,316,161,640,72,1,319,443,276,664,22,693,398,436,139,
	157,28,383,69,620,289,10,305,444,155,640,21,140,206,410,8,617,159,484,164,72,380,373,333,353,162,744,75,268,242,643,227,
	168,395,670,290,2,388,138,14,468,213,357,202,356,308,153,147,98,87,466,245,746,61,298,43,536,171,555,91,101,193,515,188,
	695,364,207,159,434,235,48,339,204,319,554,51,561,217,532,281,528,184,642,219,102,104,498,110,637,227,147,323,491,226,559,71,
	460,352,266,157,394,121,195,239,56,232,174,29,338,117,471,246,340,132,100,260,409,202,575,88,347,84,129,69,662,142,347,331,
	717,168,367,244,29,59,39,163,210,293,76,63,11,36,648,308,70,74,617,58,654,379,571,237,278,177,367,109,365,140,708,268,
	423,45,195,278,255,157,177,274,227,200,248,161,406,203,541,113,371,56,191,188,599,200,394,349,180,242,186,194,216,211,666,388,
	269,162,626,315,103,81,126,388,198,124,573,270,161,185,287,77,163,225,125,332,291,284,555,81,49,218,396,396,490,36,716,263,
	366,353,118,337,201,344,57,106,568,52,306,167,654,29,116,374,549,199,129,40,628,313,492,129,699,73,205,126,318,344,558,36,
	174,122,550,392,626,268,537,37,638,123,102,338,128,75,166,385,426,186,9,99,401,368,448,246,423,20,241,205,176,253,360,211,
	644,110,614,311,439,397,192,249,97,99,714,32,338,19,109,390,33,141,439,31,587,355,150,221,611,59,97,268,490,55,60,382,
	619,95,320,215,123,91,738,353,496,3,482,200,393,196,646,251,187,264,553,167,91,324,173,325,713,293,147,162,714,358,236,56,
	273,192,14,261,571,314,481,99,59,29,153,165,2,12,152,141,245,12,519,258,168,332,163,386,433,28,504,334,303,35,688,319,
	180,46,660,343,611,373,635,191,282,299,506,242,567,241,30,382,480,357,17,205,344,151,253,397,163,275,479,316,298,75,214,313,
	41,331,492,272,100,153,321,206,426,59,262,301,457,190,470,252,47,197,610,87,80,19,578,28,673,216,51,357,354,175,545,151,
	127,223,587,221,348,229,299,345,632,347,418,7,718,326,530,187,428,337,713,134,717,320,351,43,512,146,212,377,346,312,465,380,
	4,24,681,307,468,253,289,66,166,345,7,34,157,9,348,214,287,160,620,352,324,119,242,384,641,177,562,144,540,233,24,125,
	102,230,396,283,92,315,531,236,466,198,50,314,552,113,470,210,44,177,467,122,177,41,51,128,366,10,53,138,486,152,248,100,
	3,3,675,9,153,111,520,190,329,219,34,12,637,326,81,216,406,163,502,226,198,376,440,344,231,228,205,292,414,330,71,151,
	682,210,301,56,107,68,387,321,299,381,427,71,178,373,688,355,463,68,94,347,235,314,615,148,262,115,315,331,640,294,520,90,
	727,135,227,69,396,380,621,167,716,50,507,31,314,378,558,323,80,288,94,166,490,144,266,365,179,320,357,60,518,197,130,155,
	384,335,305,295,220,127,310,258,415,118,537,298,127,175,383,105,103,312,420,313,468,265,514,3,371,260,713,318,451,207,354,247,
	273,102,145,33,601,152,31,46,276,153,210,67,684,35,407,297,335,181,280,349,520,6,222,104,617,307,413,252,51,228,529,166,
	429,257,701,115,418,325,357,147,723,294,257,50,183,232,111,248,120,137,261,330,517,312,403,9,642,153,82,325,614,82,158,145,
	618,277,646,390,605,290,401,389,707,132,498,336,535,239,706,245,532,277,546,108,271,36,440,272,204,340,95,8,587,33,262,357,
	608,165,535,204,582,179,336,328,672,369,189,204,261,359,396,187,480,33,188,81,171,339,63,294,730,203,538,269,270,370,677,362,
	348,188,616,326,562,376,296,352,24,214,217,270,501,211,586,25,727,301,517,182,487,255,430,78,552,218,501,257,63,256,57,135,
	229,177,354,359,718,306,237,230,26,190,730,100,607,145,422,98,464,150,369,26,450,254,339,195,354,230,6,50,525,85,69,77,
	205,393,644,148,48,273,237,202,369,212,286,62,235,288,177,86,16,145,135,2,242,232,25,134,106,226,277,147,528,170,60,247,
	264,233,662,223,237,339,79,161,607,256,444,223,673,356,641,347,259,9,69,14,477,96,318,364,18,8,628,280,86,362,269,291,
	322,383,180,61,702,373,473,63,132,280,655,216,67,326,104,102,194,76,541,182,673,146,700,367,513,48,53,273,292,87,325,59,
	692,64,593,40,103,68,706,206,643,229,664,4,615,362,118,317,143,142,617,285,642,280,393,362,581,4,162,50,49,75,557,371,
	727,42,370,101,123,279,601,132,258,297,10,344,110,272,60,315,367,161,48,165,486,220,182,119,359,333,463,35,656,46,410,267,
	566,52,702,381,354,265,379,242,742,390,581,211,230,315,129,373,173,39,95,264,361,307,136,77,697,225,98,277,608,128,141,370,
	501,316,159,65,641,301,253,140,181,103,138,337,63,331,173,113
	};
	
	/**
	 * Fills the canvas with light grey, then draws every active sprite and the current layers
	 * through cdrawBitmap, which always draws onto GyLConst.fScanvas; both callers pass that same
	 * canvas.
	 */
	private static void screenCopy(Canvas c){
		c.drawColor(Color.LTGRAY);
		// Each body uses an 8-frame cycle picked by ph, within a block of 88 IDs per type: sprite
		// 5 (body 1) at phase 10 draws ID 619+88+2 = 709.
		for(int i=0;i<hdb;i++) {
			//body
			cdrawBitmap(GyLConst.sprites[619+(tb[i]*88)+ph[i]%8], cx[i], cy[i], null);
			//hat
			cdrawBitmap(GyLConst.sprites[627+(th[i]*88)], cx[i], cy[i], null);
		}
		// Drawn after the sprites so counters and overlays stay on top.
		for(int i = 0;i<blobLayers.blobCount; i++){
			cdrawBitmap(GyLConst.sprites[blobLayers.blobID[i]],blobLayers.coordX[i],blobLayers.coordY[i],null);
		}
	}		
	private static void cdrawBitmap(Bitmap bmp,int x,int y,Paint p){
		if(gameMapSelect.upScale == 1) {
			// With upScale 1 the coordinates go through tabRate instead; the 2500 offset lets
			// negative coordinates, such as slide positions, index the table.
			GyLConst.fScanvas.drawBitmap(bmp,GyLConst.tabRate[x+50*50],GyLConst.tabRate[y+50*50],p);
		}else{
			GyLConst.fScanvas.drawBitmap(bmp,x,y,p);
		}
	}
}
