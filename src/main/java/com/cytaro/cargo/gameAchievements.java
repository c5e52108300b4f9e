/*
 * Runs the awards screen, which shows 18 award icons, a hover-aware exit button and a pop-up
 * description panel for whichever award is being pressed. init first recomputes which achievements
 * are earned and their progress counters, then draws the static background and every icon's halo
 * once into fScanvas. After that, loopCyclon is called once per frame. Each call rebuilds the
 * blobLayers list from the shared static state and handles input, while prepareSelectedAchievement
 * and prepareDescPanel redraw the panel on gScanvas only when the selection changes. Pressing the
 * exit button starts a 17-frame fade-out that ends by switching the scenario back to the menu.
 */
package com.cytaro.cargo;

import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;

import syderia.graphCare;
import syderia.mathStuff;
import syderia.menuTapper;
import syderia.mouseBoss;
import syderia.stringKing;

public final class gameAchievements
{
	public static boolean inited=false;
	/**
	 * Frames since init. It gates input for the first 15 frames and indexes the highlight blink
	 * cycle.
	 */
	public static int counter;
	/**
	 * Set when the exit button fires. From then on, loopCyclon only plays the fade-out and ignores
	 * input.
	 */
	public static boolean exitAnim=false;
	public static int exitAnim_counter=0;
	/**
	 * True while a press that started on an award is held. Drags keep re-running the hit test only
	 * while this is set, and it also drives the panel fade in or out.
	 */
	public static boolean downActive=false;
	/**
	 * Display slot index (0..17) under the current press, or -1 when nothing is selected.
	 */
	public static int selectedAchievement=-1;
	/**
	 * Slot whose panel is currently drawn on gScanvas. Because a release does not reset it,
	 * pressing the same award again reuses the existing drawing instead of redrawing it.
	 */
	public static int generatedPanel=-1;
	
	/**
	 * Indexed by display slot. Adding 545 to the value gives the icon sprite for that slot, for
	 * example slot 0 uses sprite 554.
	 */
	public static final int[] awardsOrder={9,16,0,10,6,11,1,7,2,13,3,17,14,12,8,4,15,5};
	public static final int[] awardsID={0,4,8,16,12,17,10,5,14,11,15,9,3,1,2,13,6,7};
	/**
	 * Indexed by display slot. Gives the achievement index used with gameMapSelect.mp_achievement
	 * and inProgress.
	 */
	public static final int[] achieveID={11,3,0,6,16,9,13,17,14,15,12,5,8,4,2,1,10,7};
	/**
	 * One x,y pair per display slot, read at [slot*2] and [slot*2+1]. The icon itself is drawn
	 * 27+3 pixels right of x and 1 pixel above y, plus screenOffset.
	 */
	public static final int[] awardsPos={62,37, 192,38, 322,36, 413,47, 546,50, 647,35,
	                                     30,153, 123,168, 225,153, 319,194, 444,165, 538,224, 660,159,
	                                     215,332, 351,302, 457,324, 557,324, 682,310};
	
	/**
	 * Progress values indexed by achievement index, refilled by refreshAchievementsState. Entries
	 * that have no progress display stay 0.
	 */
	public static int[] inProgress=new int[18];
	
	
	
	/**
	 * Call order matters here. The refresh runs first so the icons and completed count drawn by
	 * prepare_base include awards earned just now.
	 */
	public static void init()
	{
		// recalculate achievements
		refreshAchievementsState();
		
		// --- IMAGE TASK ---
		GyLCommon.addGraphResIDToLoading(9);
		// The sprites that prepare_base draws from (8, 545..562) are queued and loaded before it
		// runs.
		GyLCommon.addGraphResIDToLoading(8);
		for(int o=0;o<18;o++)	GyLCommon.addGraphResIDToLoading(545+o);
		GyLCommon.addGraphResIDToLoading(427);
		GyLCommon.addGraphResIDToLoading(428);
		GyLCommon.oneStepGraphLoading();
		 
		 
		 
		// --- DYNAMIC BACKGROUND TASK ---
		prepare_base();
		 
		 
		
		// --- SECOND IMAGE TASK ---
		GyLCommon.addGraphResIDToLoading(gameMapSelect.rayAnimOff==0?7:2);
		// The second load adds the alternate background (7 when rayAnimOff is 0, otherwise 2),
		// which the exit fade draws under sprite 9.
		for(int o=0;o<18;o++)	GyLCommon.addGraphResIDToLoading(545+o);
		GyLCommon.addGraphResIDToLoading(427);
		GyLCommon.addGraphResIDToLoading(428);
		GyLCommon.oneStepGraphLoading();
		GyLCommon.playFX(Constants.fx_camera);
		

		
		// ANIMATION INITS
		counter=0;
		exitAnim=false;
		exitAnim_counter=0;
		downActive=false;
		selectedAchievement=-1;
		generatedPanel=-1;
		// Resetting minimapX/Y to 0 makes the first panel of a visit slide in from the layer
		// origin toward its target.
		minimapX=0;minimapY=0;minimapFade=0;
		// GAME FINAL INITS
	   	inited=true;
	   	
	   	
	   	// A non-empty duelData turns on the comparison line in the panel. stringKing keeps the
	   	// parsed comma list so prepareDescPanel can read items 32..48 later.
	   	isDuel=gameMapSelect.duelData.toString().length()>0;
	   	if(isDuel)
	   	{
	   		stringKing.initStr(gameMapSelect.duelData.toString(),false);
	   		stringKing.getCommaCount();
	   	}
	   	
	   	
	   	// Start cyclon
	   	loopCyclon();
	   	
		
		return;
	}
	
	
	

	/**
	 * Rebuilt from scratch on every loopCyclon call. Entries are x, y, sprite id and an optional
	 * fade value, in drawing order.
	 */
	public static recLayerBlob blobLayers=new recLayerBlob();
	/**
	 * Builds one frame. init calls it once, so the first frame is ready as soon as init returns.
	 */
	public static void loopCyclon()
	{
		blobLayers.clear();
		
		if(exitAnim)
		{
			// --- EXIT CALL ---
			blobLayers.add(GyLConst.screenOffset,0,gameMapSelect.rayAnimOff==0?7:2);
			// Frames 0..15 draw sprite 9 and the exit button with a fade value. Frame 16 shows
			// only the alternate background, and frame 17 switches to the menu.
			if(exitAnim_counter<=15)
			{
				int fader;
				// The fade value is 0 at frame 0, then 15 at frame 1, falling to 1 at frame 15.
				if(exitAnim_counter==0) fader=exitAnim_counter;else fader=(16-exitAnim_counter);
				blobLayers.add(GyLConst.screenOffset,0,9,fader);
				blobLayers.add(GyLConst.screenOffset+27+4+(190-GyLConst.spriteWidth[427])/2+20,380,427,fader);
			}else
			{
				if(exitAnim_counter==17)
				{		
					// Clearing gameMenu.inited makes the menu run its own init on the next cycle.
					GyLConst.gameScenario=GyLConst.scenarioMenu;// back to the menu
					gameMenu.inited=false;
				}
			}
			
			
			exitAnim_counter++;
			counter++;
		}else
		{
			// Taps during the first 15 frames are dropped so that a touch left over from the
			// previous screen cannot fire the exit button.
			if(counter>=15&&!exitAnim)// suppress startup clicks
			{
				if(mouseBoss.pop())
				{
					int cnvAction=menuTapper.m_down;
					if(mouseBoss.Action!=MotionEvent.ACTION_DOWN)
					{
						// ACTION_DOWN maps to m_down, ACTION_UP to m_up, and any other value to m_move.
						if(mouseBoss.Action==MotionEvent.ACTION_UP) cnvAction=menuTapper.m_up; else cnvAction=menuTapper.m_move;
					}
					menuTapper.updateMouse(mouseBoss.X,mouseBoss.Y,cnvAction);
					// 427 is the hit area that prepare_base registers for the exit button.
					if(menuTapper.getFiredMenu()==427)// exit button
					{
						GyLCommon.playFX();
						exitAnim=true;
						exitAnim_counter=0;
					}
					menuTapper.fireHandled();
				}
			}
			
			// --- BACKGROUND AND EXIT BUTTON ---
			blobLayers.add(GyLConst.screenOffset,0,9);
			// The hover state picks sprite 428 instead of 427, which is why init loads both.
			blobLayers.add(GyLConst.screenOffset+27+4+(190-GyLConst.spriteWidth[427])/2+20,380,427+(menuTapper.getHover(427)?1:0));
		
			
			// --- SELECTED AWARD ---
			prepareSelectedAchievement();

			// Panel animation
	    	minimapFade+=(downActive?1:-1);
	    	// minimapFade rises one step per frame while pressed and falls one per frame after
	    	// release, clamped to 0..15. A full fade-in therefore takes 15 frames, and its
	    	// fadePhases2 index runs from 14 down to 0.
	    	minimapFade=minimapFade>15?15:(minimapFade<0?0:minimapFade);
	    	if(minimapFade>0)// DYNAMIC POS
	    	{
	    		// Eases toward the target by a tenth of the remaining distance. For example, with
	    		// X=0 and TX=200 it goes 20, 38, 54. Integer division stops the motion once it is
	    		// under 10 pixels away.
	    		minimapX+=(minimapTX-minimapX)/10;minimapY+=(minimapTY-minimapY)/10;
	    		blobLayers.add(GyLConst.screenOffset+27+minimapX,minimapY,11,GyLConst.fadePhases2[15-minimapFade]);
	    	}
	    	
	    	counter++;
		}
		
		return;
	}
	
	
	
	
	
	
	public static String log="";
	/**
	 * Current eased panel position, its fade step, and its target position. The target is set only
	 * in prepareDescPanel.
	 */
	private static int minimapX,minimapY,minimapFade;
	private static int minimapTX,minimapTY;
	private static boolean isDuel;
	/**
	 * Redraws the description panel into gScanvas only when the selected slot differs from
	 * generatedPanel. Every other frame, loopCyclon just reuses the bitmap and moves and fades
	 * layer 11.
	 */
	private static void prepareDescPanel()
	{
		if(selectedAchievement!=-1)
		if(generatedPanel!=selectedAchievement)
		{
			generatedPanel=selectedAchievement;
			
			// Subtracting 8 cancels the panel's own offset on gScanvas. With x=62, for example,
			// the panel's left edge lands at 62+27 screen pixels, while the icon is drawn at
			// 62+27+3.
			minimapTX=awardsPos[selectedAchievement*2]-8;
			minimapTY=awardsPos[selectedAchievement*2+1];
			if(isDuel) minimapTY-=20;
			// Slots marked 1 or -1 in descOffsetX/Y push the panel beside or below the icon by the
			// icon's own size. Shifts of 300 left or 61 up match the panel's drawn width and
			// height.
			if(descOffsetX[selectedAchievement]==1) minimapTX+=GyLConst.spriteWidth[awardsOrder[selectedAchievement]+545];// move RIGHT
			if(descOffsetX[selectedAchievement]==-1) minimapTX-=300;// move LEFT
			if(descOffsetY[selectedAchievement]==1) minimapTY+=GyLConst.spriteHeight[awardsOrder[selectedAchievement]+545];// move DOWN
			if(descOffsetY[selectedAchievement]==-1) minimapTY-=61;// UP
			
			int realID=achieveID[selectedAchievement];
			

			// **** DYNAMIC DRAWING ****
			// BACKGROUND
			graphCare.canvasClear(GyLConst.gScanvas);
			GyLCommon.scaleOn(GyLConst.gScanvas);
			
			int offset=8,yline=12;
			
			RectF panelRect=GyLConst.rectfGeneral;
			// The panel rectangle is 300 by 61 pixels at (8,12). In a duel it is 18 pixels taller
			// to fit the comparison line, which matches the extra 20-pixel upward shift applied to
			// minimapTY.
			panelRect.set(offset,yline,offset+300,yline+61+18*(isDuel?1:0));
			GyLConst.paintGeneral.reset();
			GyLConst.paintGeneral.setARGB(142,0,0,0);
			GyLConst.paintGeneral.setAntiAlias(true);
			GyLConst.gScanvas.drawRoundRect(GyLConst.rectfGeneral,9,9, GyLConst.paintGeneral);
			
			
			GyLConst.paintGeneral.reset();
			GyLConst.paintGeneral.setTypeface(GyLConst.fontFace);
			GyLConst.paintGeneral.setColor(Color.WHITE);
			GyLConst.paintGeneral.setAntiAlias(true);
			GyLConst.paintGeneral.setTextSize(20);
		
			
			// HEAD
			GyLConst.gScanvas.drawText(GyLConst.mContext.getString(R.string.award_title00+realID),offset+6,yline+18,GyLConst.paintGeneral);
			
			
			// SUBHEAD
			GyLConst.paintGeneral.setTextSize(18);			
			GyLConst.paintGeneral.setARGB(205,255,255,255);
			GyLConst.paintGeneral.setShadowLayer(2,0,2,Color.BLACK);
			// Headings and subheadings are fetched by their first string id plus realID, so each set
			// must stay 18 consecutive string ids in generated order.
			GyLConst.gScanvas.drawText(GyLConst.mContext.getString(R.string.award_desc00+realID),offset+6,yline+36,GyLConst.paintGeneral);
			
			
			// DESCRIPTION
			if(gameMapSelect.mp_achievement[achieveID[selectedAchievement]]>0)// got DATE
			{
				GyLConst.paintGeneral.setARGB(255,64,255,64);
				gameMapSelect.setDateAgo(gameMapSelect.mp_achievement[achieveID[selectedAchievement]]);
				GyLConst.gScanvas.drawText(GyLConst.mContext.getString(R.string.award_completed)+" "+gameMapSelect.dayAgo+"!",offset+6,yline+56,GyLConst.paintGeneral);			
			}
			else// POSSIBLE PROGRESS
			{
				GyLConst.paintGeneral.setColor(Color.LTGRAY);
				// Achievements 1, 12, 13 and 14 have no progress line. They show only their
				// heading and subheading until earned.
				if(achieveID[selectedAchievement]==0) GyLConst.gScanvas.drawText(inProgress[0]+" of 120 minutes",offset+6,yline+36+20,GyLConst.paintGeneral);
				if(achieveID[selectedAchievement]==2) GyLConst.gScanvas.drawText(inProgress[2]+" of 31 days",offset+6,yline+36+20,GyLConst.paintGeneral);
				if(achieveID[selectedAchievement]==3) GyLConst.gScanvas.drawText(inProgress[3]+" of 31 days",offset+6,yline+36+20,GyLConst.paintGeneral);
				if(achieveID[selectedAchievement]==4) GyLConst.gScanvas.drawText(inProgress[4]+" of 31 days",offset+6,yline+36+20,GyLConst.paintGeneral);
				if(achieveID[selectedAchievement]==5) GyLConst.gScanvas.drawText(inProgress[5]+" of 31 days",offset+6,yline+36+20,GyLConst.paintGeneral);
				if(achieveID[selectedAchievement]==6) GyLConst.gScanvas.drawText(inProgress[6]+" of 80k",offset+6,yline+36+20,GyLConst.paintGeneral);
				if(achieveID[selectedAchievement]==7) GyLConst.gScanvas.drawText(inProgress[7]+" of 36 stars",offset+6,yline+36+20,GyLConst.paintGeneral);
				if(achieveID[selectedAchievement]==8) GyLConst.gScanvas.drawText(inProgress[8]+" of 86 stars",offset+6,yline+36+20,GyLConst.paintGeneral);
				if(achieveID[selectedAchievement]==9) GyLConst.gScanvas.drawText(inProgress[9]+" of 31 days",offset+6,yline+36+20,GyLConst.paintGeneral);
				if(achieveID[selectedAchievement]==10) GyLConst.gScanvas.drawText(inProgress[10]+" of 1000 crates",offset+6,yline+36+20,GyLConst.paintGeneral);
				if(achieveID[selectedAchievement]==11) GyLConst.gScanvas.drawText(inProgress[11]+" of 100 days",offset+6,yline+36+20,GyLConst.paintGeneral);
				if(achieveID[selectedAchievement]==15) GyLConst.gScanvas.drawText(inProgress[15]+" of 50 times",offset+6,yline+36+20,GyLConst.paintGeneral);
				if(achieveID[selectedAchievement]==16) GyLConst.gScanvas.drawText(inProgress[16]+" of 10 times",offset+6,yline+36+20,GyLConst.paintGeneral);
				if(achieveID[selectedAchievement]==17) GyLConst.gScanvas.drawText(inProgress[17]+" of 15 times",offset+6,yline+36+20,GyLConst.paintGeneral);
			
			
		
				// The amber unlock note reads award_unlock0, award_unlock0+1 and award_unlock0+2
				// for achievements 2, 3 and 4. It needs those three string ids to stay
				// consecutive.
				if(realID==2||realID==3||realID==4){
					GyLConst.paintGeneral.setARGB(255,255,189,11);// amber
					GyLConst.paintGeneral.setTextAlign(Paint.Align.RIGHT);
					GyLConst.gScanvas.drawText(GyLConst.mContext.getString(R.string.award_unlock0+realID-2),offset+294,yline+36+20,GyLConst.paintGeneral);
				}
			}
			
			
			// ** DUEL **
			if(isDuel)
			{
				int mX=offset+6,mY=yline+36+20;
				// Resets the alignment because the unlock note above may have left the shared
				// paint right-aligned, and duelTextOut positions its text assuming left alignment.
				GyLConst.paintGeneral.setTextAlign(Paint.Align.LEFT);
				// Each comparison reads the opponent's value from a fixed comma item of duelData.
				// Integer.parseInt throws if that item is not a decimal integer. The right edge is
				// at 6+8+288 = 302 and the baseline is at 68+16 = 84 (86 after duelTextOut's
				// 2-pixel drop).
				if(achieveID[selectedAchievement]==0) {int rvx=Integer.parseInt(stringKing.getCommaItem(32));duelTextOut(mX+288,mY+16,inProgress[0]+" minutes"," vs. ",rvx+" minutes",GyLConst.paintGeneral,Color.rgb(0,255,255),Color.LTGRAY,Color.rgb(255,64,255));}
				if(achieveID[selectedAchievement]==2) {int rvx=Integer.parseInt(stringKing.getCommaItem(34));duelTextOut(mX+288,mY+16,inProgress[2]+" days"," vs. ",rvx+" days",GyLConst.paintGeneral,Color.rgb(0,255,255),Color.LTGRAY,Color.rgb(255,64,255));}
				if(achieveID[selectedAchievement]==3) {int rvx=Integer.parseInt(stringKing.getCommaItem(35));duelTextOut(mX+288,mY+16,inProgress[3]+" days"," vs. ",rvx+" days",GyLConst.paintGeneral,Color.rgb(0,255,255),Color.LTGRAY,Color.rgb(255,64,255));}
				if(achieveID[selectedAchievement]==4) {int rvx=Integer.parseInt(stringKing.getCommaItem(36));duelTextOut(mX+288,mY+16,inProgress[4]+" days"," vs. ",rvx+" days",GyLConst.paintGeneral,Color.rgb(0,255,255),Color.LTGRAY,Color.rgb(255,64,255));}
				if(achieveID[selectedAchievement]==5) {int rvx=Integer.parseInt(stringKing.getCommaItem(37));duelTextOut(mX+288,mY+16,inProgress[5]+" days"," vs. ",rvx+" days",GyLConst.paintGeneral,Color.rgb(0,255,255),Color.LTGRAY,Color.rgb(255,64,255));}
				if(achieveID[selectedAchievement]==6) {int rvx=Integer.parseInt(stringKing.getCommaItem(38));duelTextOut(mX+288,mY+16,"$"+inProgress[6]," vs. ","$"+rvx,GyLConst.paintGeneral,Color.rgb(0,255,255),Color.LTGRAY,Color.rgb(255,64,255));}
				if(achieveID[selectedAchievement]==7) {int rvx=Integer.parseInt(stringKing.getCommaItem(39));duelTextOut(mX+288,mY+16,inProgress[7]+" stars"," vs. ",rvx+" stars",GyLConst.paintGeneral,Color.rgb(0,255,255),Color.LTGRAY,Color.rgb(255,64,255));}
				if(achieveID[selectedAchievement]==8) {int rvx=Integer.parseInt(stringKing.getCommaItem(39));duelTextOut(mX+288,mY+16,inProgress[8]+" stars"," vs. ",rvx+" stars",GyLConst.paintGeneral,Color.rgb(0,255,255),Color.LTGRAY,Color.rgb(255,64,255));}
				// For yes/no achievements, the opponent's item equal to 1 counts as done, and the
				// local side is judged by the stamped date.
				if(achieveID[selectedAchievement]==9) {int rvx=Integer.parseInt(stringKing.getCommaItem(40));duelTextOut(mX+288,mY+16,(gameMapSelect.mp_achievement[achieveID[selectedAchievement]]>0?"Completed":"Not completed")," vs. ",(rvx==1?"Completed":"Not completed"),GyLConst.paintGeneral,Color.rgb(0,255,255),Color.LTGRAY,Color.rgb(255,64,255));}
				if(achieveID[selectedAchievement]==10) {int rvx=Integer.parseInt(stringKing.getCommaItem(41));duelTextOut(mX+288,mY+16,inProgress[10]+" crates"," vs. ",rvx+" crates",GyLConst.paintGeneral,Color.rgb(0,255,255),Color.LTGRAY,Color.rgb(255,64,255));}
				if(achieveID[selectedAchievement]==11) {int rvx=Integer.parseInt(stringKing.getCommaItem(42));duelTextOut(mX+288,mY+16,inProgress[11]+" days"," vs. ",rvx+" days",GyLConst.paintGeneral,Color.rgb(0,255,255),Color.LTGRAY,Color.rgb(255,64,255));}
				if(achieveID[selectedAchievement]==15) {int rvx=Integer.parseInt(stringKing.getCommaItem(46));duelTextOut(mX+288,mY+16,gameMapSelect.mp_giveupCounter+" times"," vs. ",rvx+" times",GyLConst.paintGeneral,Color.rgb(0,255,255),Color.LTGRAY,Color.rgb(255,64,255));}
				if(achieveID[selectedAchievement]==16) {int rvx=Integer.parseInt(stringKing.getCommaItem(47));duelTextOut(mX+288,mY+16,gameMapSelect.mp_androidCompletedCounter+" times"," vs. ",rvx+" times",GyLConst.paintGeneral,Color.rgb(0,255,255),Color.LTGRAY,Color.rgb(255,64,255));}
				if(achieveID[selectedAchievement]==17) {int rvx=Integer.parseInt(stringKing.getCommaItem(48));duelTextOut(mX+288,mY+16,gameMapSelect.mp_allinCompletedCounter+" times"," vs. ",rvx+" times",GyLConst.paintGeneral,Color.rgb(0,255,255),Color.LTGRAY,Color.rgb(255,64,255));}
				if(achieveID[selectedAchievement]==12) {int rvx=Integer.parseInt(stringKing.getCommaItem(43));duelTextOut(mX+288,mY+16,(gameMapSelect.mp_achievement[achieveID[selectedAchievement]]>0?"Found":"Not found")," vs. ",(rvx==1?"Found":"Not found"),GyLConst.paintGeneral,Color.rgb(0,255,255),Color.LTGRAY,Color.rgb(255,64,255));}
				if(achieveID[selectedAchievement]==13) {int rvx=Integer.parseInt(stringKing.getCommaItem(44));duelTextOut(mX+288,mY+16,(gameMapSelect.mp_achievement[achieveID[selectedAchievement]]>0?"Clicked":"Not clicked")," vs. ",(rvx==1?"Clicked":"Not clicked"),GyLConst.paintGeneral,Color.rgb(0,255,255),Color.LTGRAY,Color.rgb(255,64,255));}
				if(achieveID[selectedAchievement]==14) {int rvx=Integer.parseInt(stringKing.getCommaItem(45));duelTextOut(mX+288,mY+16,gameMapSelect.mp_benchmark+" score"," vs. ",rvx+" score",GyLConst.paintGeneral,Color.rgb(0,255,255),Color.LTGRAY,Color.rgb(255,64,255));}
				if(achieveID[selectedAchievement]==1)  {int rvx=Integer.parseInt(stringKing.getCommaItem(33));duelTextOut(mX+288,mY+16,(gameMapSelect.mp_achievement[achieveID[selectedAchievement]]>0?"Completed":"Not completed")," vs. ",(rvx==1?"Completed":"Not completed"),GyLConst.paintGeneral,Color.rgb(0,255,255),Color.LTGRAY,Color.rgb(255,64,255));}
			}
			
			
			// Pairs with the scaleOn call at the start of the redraw. Both run only when a new
			// panel is actually drawn.
			GyLCommon.scaleOff(GyLConst.gScanvas);
		}
		
		
		return;
	}
	
	
	
	
	
	/**
	 * Handles the hit test for the current touch action, then redraws the panel if needed and adds
	 * a blinking highlight of the selected icon.
	 */
	private static void prepareSelectedAchievement()
	{
		// A press (ACTION_DOWN), or a drag while a press is active, re-runs the hit test. A release
		// (ACTION_UP) clears the selection and closes the panel.
		if(mouseBoss.Action==MotionEvent.ACTION_DOWN||(mouseBoss.Action==MotionEvent.ACTION_MOVE&&downActive)){
			selectedAchievement=-1;
			// Slots are tested in index order and the first hit wins. A press that misses every
			// icon leaves the selection at -1.
			for(int v=0;v<18;v++)
			if(mathStuff.pointInRect(mouseBoss.X,mouseBoss.Y,awardsPos[v*2]+3+27+GyLConst.screenOffset,awardsPos[v*2+1]-1,GyLConst.spriteWidth[awardsOrder[v]+545],GyLConst.spriteHeight[awardsOrder[v]+545])){
				selectedAchievement=v;downActive=true;mouseBoss.forward(); break;
			}
		}else
		if(mouseBoss.Action==MotionEvent.ACTION_UP){downActive=false;selectedAchievement=-1;}
	
		prepareDescPanel();
		// The highlight uses the icon sprite again with a fade value from storeBlinkArray, cycling
		// through its first 6 entries as counter advances, plus 16.
		if(selectedAchievement>-1) blobLayers.add(GyLConst.screenOffset+27+awardsPos[selectedAchievement*2]+3,awardsPos[selectedAchievement*2+1]-1,awardsOrder[selectedAchievement]+545,GyLConst.storeBlinkArray[counter%6]+16);
		return;
	}
	

	
	/**
	 * For each achievement not yet earned (stamp 0), stamps today's day number once its condition
	 * holds, and records progress numbers in inProgress. Existing stamps are never overwritten,
	 * and the method relies on every map table having 31 entries.
	 */
	public static void refreshAchievementsState() {
		int t,count,i,todayNum;
		
		for(int z=0;z<18;z++) inProgress[z]=0;
		
		// FULL GAMETIME (minutes)
		for(count=i=0;i<31;i++)
			count+=gameMapSelect.mp_gameTime[i];
		// The 31 mp_gameTime values are summed, and the sum divided by 60 must reach 120, so a
		// total of 7200 qualifies.
		if(gameMapSelect.mp_achievement[0]==0&&count/60>=120) gameMapSelect.mp_achievement[0]=mathStuff.getTodayNum();
		inProgress[0]=count/60;
		
		
		// map 5 completed
		if(gameMapSelect.mp_achievement[1]==0&&gameMapSelect.mp_gameModeCompleted[5]>0) gameMapSelect.mp_achievement[1]=mathStuff.getTodayNum();
		
		
		// every map completed in any mode
		for(count=i=0;i<31;i++)
		if(gameMapSelect.mp_gameModeCompleted[i]>0) count++;
		if(gameMapSelect.mp_achievement[2]==0&&count==31) gameMapSelect.mp_achievement[2]=mathStuff.getTodayNum();
		inProgress[2]=count;// /31
		
			
		
		// every map completed in mode bit 1
		for(count=i=0;i<31;i++)
		if((gameMapSelect.mp_gameModeCompleted[i]&(1))>0) count++;
		// Achievements 3, 4 and 5 count the maps whose mp_gameModeCompleted value has bit 1, 2 or
		// 4 set, respectively. Achievement 2 accepts any nonzero value.
		if(gameMapSelect.mp_achievement[3]==0&&count==31) gameMapSelect.mp_achievement[3]=mathStuff.getTodayNum();
		inProgress[3]=count;// /31
		
		
		// every map completed in mode bit 2
		for(count=i=0;i<31;i++)
		if((gameMapSelect.mp_gameModeCompleted[i]&(2))>0) count++;
		if(gameMapSelect.mp_achievement[4]==0&&count==31) gameMapSelect.mp_achievement[4]=mathStuff.getTodayNum();
		inProgress[4]=count;// /31
		
		
		// every map completed in mode bit 4
		for(count=i=0;i<31;i++)
		if((gameMapSelect.mp_gameModeCompleted[i]&(4))>0) count++;
		if(gameMapSelect.mp_achievement[5]==0&&count==31) gameMapSelect.mp_achievement[5]=mathStuff.getTodayNum();
		inProgress[5]=count;// /31
	
		
		// highscore sum
		for(count=i=0;i<31;i++)
		count+=gameMapSelect.mp_highscores[i];
		if(gameMapSelect.mp_achievement[6]==0&&count>=80000) gameMapSelect.mp_achievement[6]=mathStuff.getTodayNum();
		inProgress[6]=count;// /80k
		
		
		// STAR 36
		for(count=i=0;i<31;i++)
		if(gameMapSelect.mp_gameModeCompleted[i]>0){
			// Star thresholds sit at targetScore plus 1, 2 or 3 steps of t. For example,
			// termekDarab 10, targetScore 150 and starRate 3 give t=(240-150)/3=30, so a highscore
			// of 215 earns 2 stars. starRate must be nonzero for maps marked completed.
			t=(gameMapSelect.allMap[i].termekDarab*2*12-gameMapSelect.allMap[i].targetScore)/gameMapSelect.allMap[i].starRate;// average step size
			count+=(gameMapSelect.mp_highscores[i]>=gameMapSelect.allMap[i].targetScore+3*t?3:(gameMapSelect.mp_highscores[i]>=gameMapSelect.allMap[i].targetScore+2*t?2:(gameMapSelect.mp_highscores[i]>=gameMapSelect.allMap[i].targetScore+1*t?1:0)));
		}
		if(gameMapSelect.mp_achievement[7]==0&&count>=36) gameMapSelect.mp_achievement[7]=mathStuff.getTodayNum();
		inProgress[7]=count;// /36
		
		
		// STAR 86
		if(gameMapSelect.mp_achievement[8]==0&&count>=86) gameMapSelect.mp_achievement[8]=mathStuff.getTodayNum();
		// Achievements 7 and 8 share the star total computed above, with 31 maps giving at most 93
		// stars.
		inProgress[8]=count;// /86
		
		
		// every map completed today
		if(gameMapSelect.mp_achievement[9]==0)
		{
			// Each entry of mp_lastTimeCompleted is compared with today's day number. The else
			// branch on the next lines records progress only when fewer than all 31 matched.
			for(todayNum=mathStuff.getTodayNum(),count=i=0;i<31;i++)
			if(gameMapSelect.mp_lastTimeCompleted[i]==todayNum) count++;
			if(count==31) gameMapSelect.mp_achievement[9]=mathStuff.getTodayNum();else
			inProgress[9]=count;// /31			
		}
		
		
		// crates
		if(gameMapSelect.mp_achievement[10]==0&&gameMapSelect.mp_ladaCounter>=1000) gameMapSelect.mp_achievement[10]=mathStuff.getTodayNum();
		// Crate and completion progress keep updating even after the award is earned. Achievements
		// 15 to 17 below record progress only while not yet earned.
		inProgress[10]=gameMapSelect.mp_ladaCounter;
		
		
		// completions
		if(gameMapSelect.mp_achievement[11]==0&&gameMapSelect.mp_completeCounter>=100) gameMapSelect.mp_achievement[11]=mathStuff.getTodayNum();
		inProgress[11]=gameMapSelect.mp_completeCounter;// /100
		
		
		// easter egg
		if(gameMapSelect.mp_achievement[12]==0&&gameMapSelect.mp_easteregg>0) gameMapSelect.mp_achievement[12]=mathStuff.getTodayNum();
		
		
		// social link clicked
		if(gameMapSelect.mp_achievement[13]==0&&gameMapSelect.mp_facebookClick>0) gameMapSelect.mp_achievement[13]=mathStuff.getTodayNum();
	
		
		// benchmark score
		if(gameMapSelect.mp_achievement[14]==0&&gameMapSelect.mp_benchmark>0) gameMapSelect.mp_achievement[14]=mathStuff.getTodayNum();
	
		
		// QUITTER
		if(gameMapSelect.mp_achievement[15]==0)
		if(gameMapSelect.mp_giveupCounter>=50) gameMapSelect.mp_achievement[15]=mathStuff.getTodayNum();else inProgress[15]=gameMapSelect.mp_giveupCounter;
			
		
		// ANDROIDIC
		if(gameMapSelect.mp_achievement[16]==0)
		if(gameMapSelect.mp_androidCompletedCounter>=10) gameMapSelect.mp_achievement[16]=mathStuff.getTodayNum();else inProgress[16]=gameMapSelect.mp_androidCompletedCounter;
		
		
		// SPEEDRUN
		if(gameMapSelect.mp_achievement[17]==0)
		if(gameMapSelect.mp_allinCompletedCounter>=15) gameMapSelect.mp_achievement[17]=mathStuff.getTodayNum();else inProgress[17]=gameMapSelect.mp_allinCompletedCounter;
		
	
		
	}
	
	
	
	/**
	 * Draws three strings as one line whose right edge ends at x, each in its own colour. For
	 * example, with widths 60, 30 and 50 and x=302, they start at 162, 222 and 252. The paint is
	 * left holding col3.
	 */
	private static void duelTextOut(int x, int y, String t1,String t2,String t3, Paint pPaint,int col1,int col2,int col3)
	{
		 int t1Len;
		 int t2Len;
		 int t3Len;
		 t1Len = graphCare.textWidth(t1,pPaint);
		 t2Len = graphCare.textWidth(t2,pPaint);
		 t3Len = graphCare.textWidth(t3,pPaint);
		 y+=2;// SMALL lower
		 pPaint.setColor(col1);
		 GyLConst.gScanvas.drawText(t1, x-t1Len-t2Len-t3Len, y, pPaint);
		 pPaint.setColor(col2);
		 GyLConst.gScanvas.drawText(t2, x-t2Len-t3Len, y, pPaint);
		 pPaint.setColor(col3);
		 GyLConst.gScanvas.drawText(t3, x-t3Len, y, pPaint);
	}
	
	
	//////DESC
	public static final int[] descOffsetX={1,1,1,-1,-1,-1,0,0,0,0,0,-1,-1,0,0,0,-1,-1};
	/**
	 * Per display slot, descOffsetX gives 1 to place the panel right of the icon or -1 to place it
	 * 300 pixels left. descOffsetY gives -1 to lift it 61 pixels or 1 to drop it below; 0 leaves
	 * that axis alone.
	 */
	public static final int[] descOffsetY={0,0,0,0,0,0,-1,-1,-1,-1,-1,0,0,-1,-1,-1,0,0};
	
	
	
	///// DYNAMIC BACKGROUND PART /////
	private static final ColorMatrixColorFilter cfWhiteAura = new ColorMatrixColorFilter(new ColorMatrix(new float[] {
		    0, 0, 0, 0, 255,
		    0, 0, 0, 0, 255,
		    0, 0, 0, 0, 255,
		    0, 0, 0, 0.1f, 0}));
	/**
	 * cfWhiteAura turns each pixel white with a tenth of its alpha. DST_OUT erases the destination
	 * wherever the source is opaque, and cfBlackInside paints black at 72% of the source alpha.
	 */
	private final static PorterDuffXfermode pdX = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
	private static final ColorMatrixColorFilter cfBlackInside = new ColorMatrixColorFilter(new ColorMatrix(new float[] {
		    0, 0, 0, 0, 0,
		    0, 0, 0, 0, 0,
		    0, 0, 0, 0, 0,
		    0, 0, 0, 0.72f, 0}));
	
	/**
	 * Draws the static layer into fScanvas once per visit: sepia sprite 8, the frame, a halo base
	 * for every award, and the completed count. It also registers the exit button's hit area with
	 * menuTapper.
	 */
	private static void prepare_base()
	{
		// prepare overlay component(s)
		graphCare.canvasClear(GyLConst.fScanvas);
		GyLCommon.scaleOn(GyLConst.fScanvas);
		
		GyLCommon.fScanvasdrawBitmap(GyLConst.sprites[8],0,0,GyLConst.paintSepia);
		
		
		// The frame rectangle is shifted left by screenOffset so it covers the whole screen width,
		// whatever the offset.
		GyLConst.fScanvas.drawRect(0-GyLConst.screenOffset,0,GyLConst.screenSizeX-GyLConst.screenOffset,GyLConst.screenSizeY,GyLConst.paintPictureFrame);
		
		
		GyLConst.paintGeneral.reset();
		GyLConst.paintGeneral.setColorFilter(cfWhiteAura);
		GyLConst.paintSecondary.reset();
		GyLConst.paintSecondary.setXfermode(pdX);
		GyLConst.paintSubGeneral.reset();
		GyLConst.paintSubGeneral.setColorFilter(cfBlackInside);
		menuTapper.init();
		
		// For each slot, a 5x5 grid of white-tinted copies at 100..104 builds a halo about 2
		// pixels wide around the icon drawn at 102. The icon's shape is then cut out and filled
		// with translucent black.
		for(int v=0;v<18;v++)
		{
			graphCare.canvasClear(GyLConst.gScanvas);
			for(int x=0;x<5;x++)
			for(int y=0;y<5;y++)
			GyLCommon.gScanvasdrawBitmap(GyLConst.sprites[545+awardsOrder[v]],100+x,100+y,GyLConst.paintGeneral);// white aura
			
			
			GyLCommon.gScanvasdrawBitmap(GyLConst.sprites[545+awardsOrder[v]],102,102,GyLConst.paintSecondary);// cut out the inner area
			GyLCommon.gScanvasdrawBitmap(GyLConst.sprites[545+awardsOrder[v]],102,102,GyLConst.paintSubGeneral);// inner black
			// Earned awards are redrawn in full colour, 2 pixels above the silhouette.
			if(gameMapSelect.mp_achievement[achieveID[v]]>0)			
				GyLCommon.gScanvasdrawBitmap(GyLConst.sprites[545+awardsOrder[v]],102,100,null);// completed awards in full color
			
			// BASE elements
			GyLCommon.fScanvasdrawBitmap(GyLConst.sprites[11],(awardsPos[v*2]+1)-100+27,(awardsPos[v*2+1]-1)-100,null);
			
		}
		

		// exit button
		menuTapper.add(427,GyLConst.screenOffset+27+4+(190-GyLConst.spriteWidth[427])/2+20,380,GyLConst.spriteWidth[427],GyLConst.spriteHeight[427]);
	
	
	
		// completed awards count
		GyLConst.paintGeneral.reset();
		GyLConst.paintGeneral.setTypeface(GyLConst.fontFace);
		GyLConst.paintGeneral.setColor(Color.BLACK);
		GyLConst.paintGeneral.setAntiAlias(true);
		GyLConst.paintGeneral.setTextSize(18);
		GyLConst.paintGeneral.setShadowLayer(1,0,1,Color.WHITE);
		GyLConst.paintGeneral.setTextAlign(Paint.Align.CENTER);
		// Counts stamped entries among the first 18 of mp_achievement, which the earlier refresh
		// has just updated.
		int j=0;
		for(int v=0;v<18;v++)
		if(gameMapSelect.mp_achievement[v]>0) j++;
	
		GyLConst.fScanvas.drawText(GyLConst.mContext.getString(R.string.award_achieve_completed).concat(" ").concat(Integer.toString(j)).concat(" of 18"),427,476,GyLConst.paintGeneral);
		
		GyLCommon.scaleOff(GyLConst.fScanvas);
		
		return;
	}
	
	
	
	
	
}
