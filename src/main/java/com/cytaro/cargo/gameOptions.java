/*
 * Runs the options screen as a per-frame state machine. init queues its graphics, snapshots the
 * restart-bound settings and renders the first frame, and loopCyclon then runs once per frame. For
 * the first 30 frames a layer slides in while the controls sit pre-drawn on fScanvas; at frame 30
 * prepareBase redraws fScanvas with text only and registers tap regions, and from then on each
 * control is added as its own layer with a hover variant. Taps edit gameMapSelect fields directly,
 * except ray animation and upscale, which stay pending in newRayAnim and newUpscale until
 * restartNow applies them. Leaving plays a 15-frame slide-out and hands control to the menu
 * scenario.
 */
package com.cytaro.cargo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Paint.Align;
import android.view.MotionEvent;

import syderia.graphCare;
import syderia.mathStuff;
import syderia.menuTapper;
import syderia.mouseBoss;

public final class gameOptions {

	/**
	 * inited is set by init. exitAnim selects the slide-out branch of loopCyclon. needRestart is
	 * raised, instead of leaving, when a pending restart-bound option differs from the live value;
	 * in this code only init clears it.
	 */
	public static boolean inited=false,exitAnim=false,needRestart=false;
	/**
	 * Cleared at the start of every loopCyclon call, so it holds only the layers of the current
	 * frame.
	 */
	static public recLayerBlob blobLayers=new recLayerBlob();
	/**
	 * counter counts loopCyclon calls since init: it drives the slide-in over 0 to 29 and the
	 * switch to interactive mode at 30. exitAnim_counter counts slide-out frames from 0 to 15.
	 */
	private static int counter,exitAnim_counter;
	/**
	 * Pending values of gameMapSelect.upScale and gameMapSelect.rayAnimOff, each toggled between 0
	 * and 1; in this code they reach gameMapSelect only through the restartNow dialog.
	 */
	static int newUpscale,newRayAnim;


	

	/**
	 * Queues sprite IDs, loads them with oneStepGraphLoading, resets every counter and flag,
	 * copies the live settings into the pending ones, then pre-draws fScanvas and produces the
	 * first frame; it has to run before loopCyclon on each visit.
	 */
	public static 	void init(){
		

		
		// Only one of the two background IDs is queued, matching the one loopCyclon picks with the
		// same rayAnimOff test.
		if (gameMapSelect.rayAnimOff==0) GyLCommon.addGraphResIDToLoading(7);else GyLCommon.addGraphResIDToLoading(2);
		

		GyLCommon.addGraphResIDToLoading(9);
		GyLCommon.addGraphResIDToLoading(427);
		GyLCommon.addGraphResIDToLoading(428);
		
		GyLCommon.addGraphResIDToLoading(522);
		GyLCommon.addGraphResIDToLoading(523);
		GyLCommon.addGraphResIDToLoading(524);
		GyLCommon.addGraphResIDToLoading(525);
		GyLCommon.addGraphResIDToLoading(526);
		
		GyLCommon.addGraphResIDToLoading(544);

		
		

		// Queues each base ID and the next one, e.g. 527 and 528, then 529 and 530; loopCyclon
		// reaches the second ID of each pair by adding 1 while a control is hovered.
		for (int i=0;i<2;i++) {
			GyLCommon.addGraphResIDToLoading(527+i);
			GyLCommon.addGraphResIDToLoading(529+i);
			GyLCommon.addGraphResIDToLoading(531+i);
			GyLCommon.addGraphResIDToLoading(533+i);
			GyLCommon.addGraphResIDToLoading(535+i);
			GyLCommon.addGraphResIDToLoading(537+i);
			GyLCommon.addGraphResIDToLoading(539+i);
			GyLCommon.addGraphResIDToLoading(542+i);
		}
		GyLCommon.addGraphResIDToLoading(541);

		
		
		
		
		
		// Loading happens here, before prepareOpenAnim reads GyLConst.sprites for the queued IDs.
		GyLCommon.oneStepGraphLoading();
		
		counter=0;
		exitAnim=false;
		exitAnim_counter=0;
		needRestart=false;
		inited=true;

		// The pending copies must be set before prepareOpenAnim, which draws the ray animation and
		// upscale rows from them.
		newRayAnim=gameMapSelect.rayAnimOff;
		newUpscale=gameMapSelect.upScale;

		prepareOpenAnim();
		loopCyclon();
	}
	
	/**
	 * Builds one frame into blobLayers and advances the state; each call handles at most one input
	 * event popped from mouseBoss.
	 */
	public static void loopCyclon(){
		
		blobLayers.clear();
		blobLayers.add(GyLConst.screenOffset+0, 0, gameMapSelect.rayAnimOff==0 ? 7:2);
		// Slide-in for counter 0 to 29: layer 9 is placed at y = bounceEaseOut(counter, -480, 480,
		// 29). On exactly frame 30 prepareBase swaps the pre-drawn canvas for the text-only one
		// and sets up tap regions, and the interactive branch below runs in that same call.
		if (counter<30) {
			blobLayers.add(0, (int) mathStuff.bounceEaseOut(counter, -480, 480, 29), 9);
		}else 
			if (counter==30) prepareBase(); 
		
		// Input and per-control layers run only once the slide-in is over and no exit is under
		// way. With counter below 30 and no exit, neither branch adds anything.
		if ((!exitAnim)&&(counter>=30)){

			if (mouseBoss.pop()){
						
				// Any action other than ACTION_DOWN or ACTION_UP, such as a cancel, is passed to
				// menuTapper as a move.
				menuTapper.updateMouse(mouseBoss.X,mouseBoss.Y,(mouseBoss.Action==MotionEvent.ACTION_DOWN) ? menuTapper.m_down : (mouseBoss.Action==MotionEvent.ACTION_UP) ? menuTapper.m_up : menuTapper.m_move);
							
				// The IDs match the regions registered in prepareBase; fireHandled runs after
				// every event, whatever the switch matched.
				switch (menuTapper.getFiredMenu()){
				
				
				// The ten sensitivity cells 10000 to 10009 store levels 1 to 10: tapping cell
				// 10003 sets touchSensitive to 4.
				case 10000:GyLCommon.playFX();gameMapSelect.touchSensitive=1;break;
				case 10001:GyLCommon.playFX();gameMapSelect.touchSensitive=2;break;
				case 10002:GyLCommon.playFX();gameMapSelect.touchSensitive=3;break;
				case 10003:GyLCommon.playFX();gameMapSelect.touchSensitive=4;break;
				case 10004:GyLCommon.playFX();gameMapSelect.touchSensitive=5;break;

				case 10005:GyLCommon.playFX();gameMapSelect.touchSensitive=6;break;
				case 10006:GyLCommon.playFX();gameMapSelect.touchSensitive=7;break;
				case 10007:GyLCommon.playFX();gameMapSelect.touchSensitive=8;break;
				case 10008:GyLCommon.playFX();gameMapSelect.touchSensitive=9;break;
				case 10009:GyLCommon.playFX();gameMapSelect.touchSensitive=10;break;


				// The exit control. saveBackPrefs and the slide-out run only when both pending
				// values equal the live ones.
				case 427:
					GyLCommon.playFX();
					// e.g. rayAnimOff 0 with newRayAnim toggled to 1: needRestart is set, nothing
					// is saved and exitAnim stays false, so the screen stays interactive. Toggling
					// back to 0 lets the next exit tap leave normally.
					if ((newRayAnim!=gameMapSelect.rayAnimOff)||(newUpscale!=gameMapSelect.upScale)) needRestart=true;
					else {
						gameMapSelect.saveBackPrefs();
						exitAnim_counter=0;
						exitAnim=true;
					}
					break;

				// Sound is the one control here that calls updateSoundState and not playFX.
				case 523:GyLCommon.updateSoundState(true);break;
				// touchMode and, below, dragLag take effect at once in gameMapSelect; ray
				// animation and upscale change only the pending copies.
				case 522:GyLCommon.playFX();gameMapSelect.touchMode=(gameMapSelect.touchMode+1)%2;break;
				case 526:GyLCommon.playFX();newRayAnim=(newRayAnim+1)%2;break;
				case 524:GyLCommon.playFX();newUpscale=(newUpscale+1)%2;break;
				case 544:GyLCommon.playFX();gameMapSelect.dragLag=(gameMapSelect.dragLag+1)%2;break;
				}
				menuTapper.fireHandled();
			}
			
			
			blobLayers.add(0,0,9);
			
			// Each button adds 1 to its sprite ID while menuTapper reports it hovered, giving the
			// second ID of the pair queued in init.
			blobLayers.add(GyLConst.screenOffset+657,420,427+((menuTapper.getHover(427)) ? 1:0));
			// Rows run down the screen at yOff 10, 60, 110, 230, 350 and 420; the sensitivity
			// cells sit at a fixed y of 175.
			int yOff=10;
			
			blobLayers.add(GyLConst.screenOffset+154,yOff,523);
			// Any sound state other than ss_ALL and ss_ONLYFX shows the 533 pair.
			if (gameMapSelect.soundState==gameMapSelect.ss_ALL) blobLayers.add(GyLConst.screenOffset+477,yOff,531+((menuTapper.getHover(523)) ? 1:0));else 
				if (gameMapSelect.soundState==gameMapSelect.ss_ONLYFX) blobLayers.add(GyLConst.screenOffset+477,yOff,535+((menuTapper.getHover(523)) ? 1:0));else 
					blobLayers.add(GyLConst.screenOffset+477,yOff,533+((menuTapper.getHover(523)) ? 1:0));
			
			 yOff+=50;
			
			blobLayers.add(GyLConst.screenOffset+154,yOff,526);
			if (newRayAnim==0) blobLayers.add(GyLConst.screenOffset+477,yOff,527+((menuTapper.getHover(526)) ? 1:0));else
				blobLayers.add(GyLConst.screenOffset+477,yOff,529+((menuTapper.getHover(526)) ? 1:0));
				yOff+=50;

				blobLayers.add(GyLConst.screenOffset+154,yOff,525);
				
				// Stays 0 when no cell is hovered, otherwise becomes the level of the hovered
				// cell; if several report hover, the highest index wins.
				int selected_sens=0;
				for (int i=0;i<10;i++) if (menuTapper.getHover(10000+i)) selected_sens=i+1;
				
				// The hover preview overrides the stored level. With touchSensitive 4 and cell
				// 10001 hovered, selected_sens is 2: cells 0 and 1 draw 540, cells 2 and 3 draw
				// 541, and cells 4 to 9 draw 539. Hovering cell 10006 instead draws 540 for cells
				// 0 to 6, hiding the stored level.
				for (int i=0;i<10;i++){
				if (selected_sens>i) blobLayers.add(GyLConst.screenOffset+154+i*44,175,540);else
					if (gameMapSelect.touchSensitive>i) blobLayers.add(GyLConst.screenOffset+154+i*44,175,541);
					else blobLayers.add(GyLConst.screenOffset+154+i*44,175,539);
				}
				
				yOff+=120;

				blobLayers.add(GyLConst.screenOffset+154,yOff,522);
				if (gameMapSelect.touchMode==0) blobLayers.add(GyLConst.screenOffset+477,yOff,542+((menuTapper.getHover(522)) ? 1:0));else
					blobLayers.add(GyLConst.screenOffset+477,yOff,537+((menuTapper.getHover(522)) ? 1:0));
					yOff+=120;
					
			// The upscale row uses paint index 0 on screen_W854p and index 7 on every other screen
			// type. prepareBase registers its tap region only on screen_W854p, so elsewhere it
			// can't be toggled.
			blobLayers.add(GyLConst.screenOffset+154,yOff,524,(GyLConst.screenType==GyLConst.screen_W854p) ? 0 : 7);
			// Below screen_W854p the row always shows the 527 pair, whatever newUpscale holds; on
			// screen_W854p newUpscale 1 shows 527 and 0 shows 529. The drag lag row uses the same
			// mapping, while the ray animation row is reversed, with 0 showing 527.
			if ((newUpscale==1)||(GyLConst.screenType<GyLConst.screen_W854p))  blobLayers.add(GyLConst.screenOffset+477,yOff,527+((menuTapper.getHover(524)) ? 1:0),(GyLConst.screenType==GyLConst.screen_W854p) ? 0 : 7);else
				blobLayers.add(GyLConst.screenOffset+477,yOff,529+((menuTapper.getHover(524)) ? 1:0),(GyLConst.screenType==GyLConst.screen_W854p) ? 0 : 7);
			
			yOff+=70;

				blobLayers.add(GyLConst.screenOffset+154,yOff,544);
				if (gameMapSelect.dragLag==1) blobLayers.add(GyLConst.screenOffset+477,yOff,527+((menuTapper.getHover(544)) ? 1:0));else
					blobLayers.add(GyLConst.screenOffset+477,yOff,529+((menuTapper.getHover(544)) ? 1:0));
					

		}else{
			// On the first slide-out frame prepareOpenAnim redraws fScanvas with the controls on
			// it, since the separate control layers are no longer added once exitAnim is set.
			if (exitAnim){
				
				if (exitAnim_counter==0) prepareOpenAnim();
				
				// Layer 9 moves by quartEaseInOut(exitAnim_counter, 0, -481, 15); on the 15th call
				// the scenario changes to the menu.
				blobLayers.add(0, (int) mathStuff.quartEaseInOut(exitAnim_counter, 0, -481, 15), 9);
				exitAnim_counter++;
				if (exitAnim_counter==15){
					GyLConst.gameScenario=GyLConst.scenarioMenu;// to menu
					gameMenu.inited=false;
					// Return skips counter++, and gameMenu.inited=false makes the menu initialise
					// again when scenarioMenu runs.
					return;
				}
				
			}
		}
		
		// Keeps counting past 30, so the counter==30 test fires once per init.
		counter++;
		
	}
	
	/**
	 * Builds and shows a cancelable confirm dialog. AlertDialog must be shown from a thread with a
	 * Looper, normally the UI thread, so it is packaged as a Runnable that can be posted there.
	 */
	public static Runnable restartNow = new Runnable(){
		 		    public void run() {
		 		    	
		 		    	AlertDialog.Builder builder = new AlertDialog.Builder(GyLConst.mContext);
		 		    	builder.setMessage(R.string.popup_req_restart)
		 		    	.setIcon(R.drawable.icon)
		 		    	.setTitle(R.string.app_name)
		 		    	.setCancelable(true)
		 		    	.setPositiveButton(GyLConst.mContext.getText(R.string.popup_ok), new DialogInterface.OnClickListener() {
		 		    		// OK copies both pending values into gameMapSelect and sets
		 		    		// GyLCommon.killMeNow. The negative button has a null listener, so it
		 		    		// only dismisses the dialog and leaves the live and pending values as
		 		    		// they were.
		 		    		public void onClick(DialogInterface dialog, int whichButton) {
		 		    			
		 		    			gameMapSelect.upScale=newUpscale;
		 		    			gameMapSelect.rayAnimOff=newRayAnim;
		 		    			GyLCommon.killMeNow=true;
		 		                  
		 		                }
		 		                })
		 		    	.setNegativeButton(GyLConst.mContext.getText(R.string.popup_no), null);
		 		    	AlertDialog alert = builder.create();
		 		    	alert.show();
		 		    }

		};
	
	/**
	 * Renders the whole screen as one static picture on fScanvas: the background fill, every
	 * control in its non-hovered state, then the text. init uses it for the slide-in and
	 * loopCyclon uses it for the slide-out.
	 */
	private static void prepareOpenAnim(){

		// scaleOn here is paired with the scaleOff at the end, so every draw between them goes
		// through that scaling.
		graphCare.canvasClear(GyLConst.fScanvas);
		GyLCommon.scaleOn(GyLConst.fScanvas);

		GyLConst.fScanvas.drawRect(0, 0, GyLConst.screenSizeX, GyLConst.screenSizeY,GyLConst.paintPause);
		
		GyLCommon.fScanvasdrawBitmap(GyLConst.sprites[427], GyLConst.screenOffset+657, 420,null);
		int yOff=10;
		
		GyLCommon.fScanvasdrawBitmap(GyLConst.sprites[523], GyLConst.screenOffset+154,yOff,null);
		if (gameMapSelect.soundState==gameMapSelect.ss_ALL) 						GyLCommon.fScanvasdrawBitmap(GyLConst.sprites[531], GyLConst.screenOffset+477,yOff,null);else 
			if (gameMapSelect.soundState==gameMapSelect.ss_ONLYFX)GyLCommon.fScanvasdrawBitmap(GyLConst.sprites[535], GyLConst.screenOffset+477,yOff,null);else 
				GyLCommon.fScanvasdrawBitmap(GyLConst.sprites[533], GyLConst.screenOffset+477,yOff,null);
		
		 yOff+=50;
		
		GyLCommon.fScanvasdrawBitmap(GyLConst.sprites[526], GyLConst.screenOffset+154,yOff,null);
		if (newRayAnim==0) GyLCommon.fScanvasdrawBitmap(GyLConst.sprites[527], GyLConst.screenOffset+477,yOff,null);else
			GyLCommon.fScanvasdrawBitmap(GyLConst.sprites[529], GyLConst.screenOffset+477,yOff,null);
			yOff+=50;

			GyLCommon.fScanvasdrawBitmap(GyLConst.sprites[525], GyLConst.screenOffset+154,yOff,null);
			
			
			for (int i=0;i<10;i++){
			if (gameMapSelect.touchSensitive>i) GyLCommon.fScanvasdrawBitmap(GyLConst.sprites[541], GyLConst.screenOffset+154+i*44,175,null);
			else GyLCommon.fScanvasdrawBitmap(GyLConst.sprites[539], GyLConst.screenOffset+154+i*44,175,null);
			}
			
			yOff+=120;

			GyLCommon.fScanvasdrawBitmap(GyLConst.sprites[522], GyLConst.screenOffset+154,yOff,null);
			if (gameMapSelect.touchMode==0) GyLCommon.fScanvasdrawBitmap(GyLConst.sprites[542], GyLConst.screenOffset+477,yOff,null);else
				GyLCommon.fScanvasdrawBitmap(GyLConst.sprites[537], GyLConst.screenOffset+477,yOff,null);
				yOff+=120;
				
		GyLCommon.fScanvasdrawBitmap(GyLConst.sprites[524], GyLConst.screenOffset+154,yOff,GyLConst.tagGamePaint[(GyLConst.screenType==GyLConst.screen_W854p) ? 0 : 7]);
		if ((newUpscale==1)||(GyLConst.screenType<GyLConst.screen_W854p)) GyLCommon.fScanvasdrawBitmap(GyLConst.sprites[527], GyLConst.screenOffset+477,yOff,GyLConst.tagGamePaint[(GyLConst.screenType==GyLConst.screen_W854p) ? 0 : 7]);else
			GyLCommon.fScanvasdrawBitmap(GyLConst.sprites[529], GyLConst.screenOffset+477,yOff,GyLConst.tagGamePaint[(GyLConst.screenType==GyLConst.screen_W854p) ? 0 : 7]);
		
		yOff+=70;

			GyLCommon.fScanvasdrawBitmap(GyLConst.sprites[544], GyLConst.screenOffset+154,yOff,null);
			if (gameMapSelect.dragLag==1) GyLCommon.fScanvasdrawBitmap(GyLConst.sprites[527], GyLConst.screenOffset+477,yOff,null);else
				GyLCommon.fScanvasdrawBitmap(GyLConst.sprites[529], GyLConst.screenOffset+477,yOff,null);
		
		
		

		

		// paintGeneral is shared, so it is reset and fully set up before drawing. This text block
		// matches prepareBase, so the text stays in place when the canvas is swapped at frame 30.
		GyLConst.paintGeneral.reset(); 														   //resets the paint
		GyLConst.paintGeneral.setTypeface(GyLConst.fontFace); 								   //sets the font
		GyLConst.paintGeneral.setColor(0xffcccccc); 												   //sets col
		GyLConst.paintGeneral.setAntiAlias(true);      			   //antialiasing on
		GyLConst.paintGeneral.setTextSize(16);        			   //sets text size
		GyLConst.paintGeneral.setShadowLayer(1, 0, 1, 0xff000000); //sets shadow
		GyLConst.paintGeneral.setTextAlign(Align.LEFT);

		GyLConst.fScanvas.drawText(GyLConst.mContext.getString(R.string.normal_to_fast),GyLConst.screenOffset+154,162, GyLConst.paintGeneral);
		
		GyLConst.paintGeneral.setTextAlign(Align.RIGHT);
		GyLConst.fScanvas.drawText(GyLConst.mContext.getString(R.string.unsafe_mode),GyLConst.screenOffset+737,292, GyLConst.paintGeneral);
		GyLConst.fScanvas.drawText(GyLConst.mContext.getString(R.string.try_every),GyLConst.screenOffset+737,312, GyLConst.paintGeneral);
		GyLConst.fScanvas.drawText(GyLConst.mContext.getString(R.string.turn_of_low_memory),GyLConst.screenOffset+737,96, GyLConst.paintGeneral);

		GyLConst.paintGeneral.setColor(0xff00ffff); 												   //sets col
		GyLConst.fScanvas.drawText(GyLConst.mContext.getString(R.string.restart_req),GyLConst.screenOffset+737,80, GyLConst.paintGeneral);
		// The second restart notice and the experimental label are drawn only on screen_W854p, the
		// one screen type where the upscale row is tappable.
		if (GyLConst.screenType==GyLConst.screen_W854p)	GyLConst.fScanvas.drawText(GyLConst.mContext.getString(R.string.restart_req),GyLConst.screenOffset+737,380, GyLConst.paintGeneral);
		
		GyLConst.paintGeneral.setTextAlign(Align.LEFT);
		GyLConst.paintGeneral.setColor(0xffa5ce00); 												   //sets col
		GyLConst.fScanvas.drawText(GyLConst.mContext.getString(R.string.mode_and_sens),GyLConst.screenOffset+154,332, GyLConst.paintGeneral);

		GyLConst.paintGeneral.setColor(0xffffff00);
		GyLConst.paintGeneral.setTextAlign(Align.LEFT);
		if (GyLConst.screenType==GyLConst.screen_W854p)	GyLConst.fScanvas.drawText(GyLConst.mContext.getString(R.string.experimental),GyLConst.screenOffset+324,404, GyLConst.paintGeneral);
		
		
		
		GyLCommon.scaleOff(GyLConst.fScanvas);
	}
	
	/**
	 * Builds the canvas for the interactive phase: the same background and text as prepareOpenAnim
	 * but no control sprites, since loopCyclon adds those as layers each frame. It then registers
	 * one tap rectangle per control.
	 */
	private static void prepareBase(){
		

		graphCare.canvasClear(GyLConst.fScanvas);
		GyLCommon.scaleOn(GyLConst.fScanvas);

		GyLConst.fScanvas.drawRect(0, 0, GyLConst.screenSizeX, GyLConst.screenSizeY,GyLConst.paintPause);
		

		GyLConst.paintGeneral.reset(); 														   //resets the paint
		GyLConst.paintGeneral.setTypeface(GyLConst.fontFace); 								   //sets the font
		GyLConst.paintGeneral.setColor(0xffcccccc); 												   //sets col
		GyLConst.paintGeneral.setAntiAlias(true);      			   //antialiasing on
		GyLConst.paintGeneral.setTextSize(16);        			   //sets text size
		GyLConst.paintGeneral.setShadowLayer(1, 0, 1, 0xff000000); //sets shadow
		GyLConst.paintGeneral.setTextAlign(Align.LEFT);

		GyLConst.fScanvas.drawText(GyLConst.mContext.getString(R.string.normal_to_fast),GyLConst.screenOffset+154,162, GyLConst.paintGeneral);
		
		GyLConst.paintGeneral.setTextAlign(Align.RIGHT);
		GyLConst.fScanvas.drawText(GyLConst.mContext.getString(R.string.unsafe_mode),GyLConst.screenOffset+737,292, GyLConst.paintGeneral);
		GyLConst.fScanvas.drawText(GyLConst.mContext.getString(R.string.try_every),GyLConst.screenOffset+737,312, GyLConst.paintGeneral);
		GyLConst.fScanvas.drawText(GyLConst.mContext.getString(R.string.turn_of_low_memory),GyLConst.screenOffset+737,96, GyLConst.paintGeneral);

		GyLConst.paintGeneral.setColor(0xff00ffff); 												   //sets col
		GyLConst.fScanvas.drawText(GyLConst.mContext.getString(R.string.restart_req),GyLConst.screenOffset+737,80, GyLConst.paintGeneral);
		if (GyLConst.screenType==GyLConst.screen_W854p)	GyLConst.fScanvas.drawText(GyLConst.mContext.getString(R.string.restart_req),GyLConst.screenOffset+737,380, GyLConst.paintGeneral);

		GyLConst.paintGeneral.setTextAlign(Align.LEFT);
		GyLConst.paintGeneral.setColor(0xffa5ce00); 												   //sets col
		GyLConst.fScanvas.drawText(GyLConst.mContext.getString(R.string.mode_and_sens),GyLConst.screenOffset+154,332, GyLConst.paintGeneral);

		GyLConst.paintGeneral.setColor(0xffffff00);
		GyLConst.paintGeneral.setTextAlign(Align.LEFT);
		if (GyLConst.screenType==GyLConst.screen_W854p)	GyLConst.fScanvas.drawText(GyLConst.mContext.getString(R.string.experimental),GyLConst.screenOffset+324,404, GyLConst.paintGeneral);
		

		
		// The IDs registered after this call are the ones getFiredMenu and getHover report in
		// loopCyclon.
		menuTapper.init();
		
		// Each rectangle sits at the same x and y where loopCyclon draws the control and takes the
		// stored size of a sprite from that control's pair; e.g. the sound region at
		// (screenOffset+477, 10) takes the size of sprite 533.
		menuTapper.add(427, GyLConst.screenOffset+657, 420, GyLConst.spriteWidth[427], GyLConst.spriteHeight[427]);
		int yOff=10;
		
		menuTapper.add(523, GyLConst.screenOffset+477, yOff, GyLConst.spriteWidth[533], GyLConst.spriteHeight[533]);
		
		 yOff+=50;
		
		menuTapper.add(526, GyLConst.screenOffset+477, yOff, GyLConst.spriteWidth[529], GyLConst.spriteHeight[529]);

		yOff+=50;

			
			
			// Ten cells 44 pixels apart at y 175, IDs 10000 to 10009, each the size of sprite 539.
			for (int i=0;i<10;i++){
				menuTapper.add(10000+i, GyLConst.screenOffset+154+i*44, 175, GyLConst.spriteWidth[539], GyLConst.spriteHeight[539]);
			}
			
			yOff+=120;

			menuTapper.add(522, GyLConst.screenOffset+477, yOff, GyLConst.spriteWidth[537], GyLConst.spriteHeight[537]);
			
				yOff+=120;
				
		// Only on screen_W854p is the upscale row registered, so case 524 in loopCyclon can only
		// fire there.
		if (GyLConst.screenType==GyLConst.screen_W854p) menuTapper.add(524, GyLConst.screenOffset+477, yOff, GyLConst.spriteWidth[529], GyLConst.spriteHeight[529]);
			
			yOff+=70;

			menuTapper.add(544, GyLConst.screenOffset+477, yOff, GyLConst.spriteWidth[529], GyLConst.spriteHeight[529]);
			
		GyLCommon.scaleOff(GyLConst.fScanvas);
	}

}
