/*
 * Runs the duel screen, where the player dials a five-letter friend code and sends it to a duel
 * server. init queues the sprites, paints the fixed text once onto the base canvas, registers the
 * tap areas and starts the letters rolling toward the code stored in gameMapSelect. After that,
 * loopCyclon is called once per frame: it reads input, steps the letters, runs any pending server
 * request and rebuilds blobLayers. Pressing send copies the dialled letters into gameMapSelect and
 * sets webAction, so the blocking request runs on the next frame. Cancel or a finished request
 * sets exitAnim, which hands control back to the map-select scenario.
 */
package com.cytaro.cargo;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import syderia.easyLog;
import syderia.graphCare;
import syderia.mathStuff;
import syderia.menuTapper;
import syderia.mouseBoss;
import syderia.stringKing;

public final class gameDuel {
	// for the ANND slidin digit thingys
	private static int savedCode0;
	/**
	 * savedCode0 to savedCode4 keep the gameMapSelect friend code found when init ran; they are
	 * the targets of the roll-in and are written back on cancel.
	 */
	private static int savedCode1;
	private static int savedCode2;
	private static int savedCode3;
	private static int savedCode4;
	/**
	 * Current dial values, each kept in 0..25 by the mod-26 steps and used as an offset from
	 * sprite 563.
	 */
	private static int friendCode0;
	private static int friendCode1;
	private static int friendCode2;
	private static int friendCode3;
	private static int friendCode4;
	// ..a timer to suspend keeping pressed a button
	private static int tapCounter;
	// just a useful counter
	public static int counter;
	public static boolean inited=false;
	// our flag for exit
	public static boolean exitAnim=false;
	/**
	 * Raised by the send button; the next loopCyclon call does the server request, and a failed
	 * reply lowers it again so the player can retry.
	 */
	public static boolean webAction=false;
	/**
	 * True while the letters roll toward the saved code; the send button is ignored until it
	 * clears.
	 */
	public static boolean codeAnim=false;
	/**
	 * Queues sprite 9, the 26 letter sprites 563 to 588 and the pairs 589 to 596, where each of
	 * 589, 591, 593 and 595 has a hover variant at id+1, then loads them in one step before
	 * prepareBase draws.
	 */
	public static void init(){
		// This local hides the static frame counter, so the frame counter is reset through
		// gameDuel.counter below.
		int counter;
		// get the assets
		GyLCommon.addGraphResIDToLoading(9);
		for(counter=0;counter<26;counter++){
			GyLCommon.addGraphResIDToLoading(563+counter);
		}
		for(counter=0;counter<2;counter++){
			GyLCommon.addGraphResIDToLoading(589+counter);
			GyLCommon.addGraphResIDToLoading(591+counter);
			GyLCommon.addGraphResIDToLoading(593+counter);
			GyLCommon.addGraphResIDToLoading(595+counter);
		}
		GyLCommon.oneStepGraphLoading();
		prepareBase();
		inited=true;
		gameDuel.counter=0;
		exitAnim=false;
		webAction=false;
		// setting the menu tapper
		menuTapper.init();
		// Send and cancel use their sprite ids as tap ids, centred on x 427 past the screen
		// offset, matching where loopCyclon draws them.
		menuTapper.add(589,GyLConst.screenOffset+427-GyLConst.spriteWidth[589]/2,280,GyLConst.spriteWidth[589],GyLConst.spriteHeight[589]);
		menuTapper.add(591,GyLConst.screenOffset+427-GyLConst.spriteWidth[591]/2,380,GyLConst.spriteWidth[591],GyLConst.spriteHeight[591]);
		int acx=GyLConst.screenOffset+427-60;
		int acy=130;
		// the little arrows up and down
		for(counter=0;counter<5;counter++){
			menuTapper.add(10000+counter,acx+(54-GyLConst.spriteWidth[593])/2,acy,GyLConst.spriteWidth[593],GyLConst.spriteHeight[593]);
			menuTapper.add(20000+counter,acx+(54-GyLConst.spriteWidth[593])/2-5,acy+95,GyLConst.spriteWidth[593]+10,GyLConst.spriteHeight[593]+10);
			acx+=54;
		}
		savedCode0=gameMapSelect.frcode0;
		savedCode1=gameMapSelect.frcode1;
		savedCode2=gameMapSelect.frcode2;
		savedCode3=gameMapSelect.frcode3;
		savedCode4=gameMapSelect.frcode4;
		// Letters start at 0 and roll up toward the saved ones.
		friendCode0=0;
		friendCode1=0;
		friendCode2=0;
		friendCode3=0;
		friendCode4=0;
		tapCounter=0;
		codeAnim=true;
		// One frame runs at once, so blobLayers already holds a full frame before the first
		// regular call.
		loopCyclon();
	}
	/**
	 * Rebuilt from scratch on every loopCyclon call; each entry is a screen position and a sprite
	 * id, with background 9 first.
	 */
	public static recLayerBlob blobLayers=new recLayerBlob();
	/**
	 * Order within a frame: the pending request or the input, then the scenario switch if leaving,
	 * then the draw list with hover repeats, then one roll-in step on even frames, and finally
	 * baking the sprites when leaving.
	 */
	public static void loopCyclon(){
		int acCounter;
		int acx;
		int acy;
		int acIndex;
		blobLayers.clear();
		// background
		blobLayers.add(GyLConst.screenOffset,0,9);
		if(!exitAnim){
			if(webAction){
				// Treat the code and compile the url
				gameMapSelect.compileShareHash();
				try{
					stringKing.storeStr(GyLCommon.readWeb(GyLConst.duelURL+gameMapSelect.hashCalc.toString()));
				}
				catch(Exception e){
					stringKing.storeStr("");
				}
				// An empty reply means network failure, and err: carries a message after its
				// four-character prefix; both keep the screen open.
				if(stringKing.str.toString().length()==0){
					GyLCommon.addToast=easyLog.toastMsgPlus(GyLConst.mContext,GyLConst.mContext.getString(R.string.net_failure),true);
					webAction=false;
				}
				else
				{
					if(stringKing.str.toString().startsWith("err:")){
						GyLCommon.addToast=easyLog.toastMsgPlus(GyLConst.mContext,GyLConst.mContext.getString(R.string.net_failure)+"\n("+stringKing.str.substring(4)+")",true);
						webAction=false;
					}
					else
					{
						// Success needs a leading 0 and at least 34 characters: two are dropped
						// from the front, and the last 32 of the rest are compared with
						// getStatHash of what precedes them. A 20-character reply starting with 0
						// falls through to the invalid case.
						if(stringKing.str.toString().charAt(0)=='0' && stringKing.str.toString().length()>=2+32){
							exitAnim=true;
							gameMapSelect.duelRefresh=mathStuff.getTodayNum();
							stringKing.clearStringBuilder(gameMapSelect.duelData);
							gameMapSelect.duelData.append(stringKing.str.toString().substring(2));
							// compare the hash of our data
							stringKing.clearStringBuilder(gameMapSelect.hashCalc);
							stringKing.storeStr(gameMapSelect.duelData.toString().substring(gameMapSelect.duelData.toString().length()-32,gameMapSelect.duelData.toString().length()));
							gameMapSelect.hashCalc.append(gameMapSelect.duelData.toString().substring(0,gameMapSelect.duelData.toString().length()-32));
							// On a mismatch duelData is emptied but exitAnim stays set, so the
							// screen still closes and the refresh day is still saved.
							if(!gameMapSelect.getStatHash().equals(stringKing.str.toString())){
								GyLCommon.addToast=easyLog.toastMsgPlus(GyLConst.mContext,GyLConst.mContext.getString(R.string.duel_invalid),true);
								stringKing.clearStringBuilder(gameMapSelect.duelData);
							}
							else
							{
								GyLCommon.addToast=easyLog.toastMsgPlus(GyLConst.mContext,GyLConst.mContext.getString(R.string.duel_success),true);
							}
						}
						else {
							// A leading 4 means no duel data; the screen closes with duelData
							// empty.
							if(stringKing.str.toString().charAt(0)=='4'){
								GyLCommon.addToast=easyLog.toastMsgPlus(GyLConst.mContext,GyLConst.mContext.getString(R.string.duel_no_data),true);
								exitAnim=true;
								gameMapSelect.duelRefresh=mathStuff.getTodayNum();
								stringKing.clearStringBuilder(gameMapSelect.duelData);
							}
							else
							{
								GyLCommon.addToast=easyLog.toastMsgPlus(GyLConst.mContext,GyLConst.mContext.getString(R.string.duel_invalid),true);
								webAction=false;
							}
						}
					}
				}
				// Prefs are saved only when the reply closed the screen.
				if(exitAnim){
					gameMapSelect.saveBackPrefs();
				}
			}
			else
			{
				// Mouse POP for the 'outside world'
				if(mouseBoss.pop()){
					int mouseAction;
					if(mouseBoss.Action==MotionEvent.ACTION_DOWN){
						mouseAction=menuTapper.m_down;
					}
					else
					{
						if(mouseBoss.Action==MotionEvent.ACTION_UP){
							mouseAction=menuTapper.m_up;
						}
						else
						{
							mouseAction=menuTapper.m_move;
						}
					}
					menuTapper.updateMouse(mouseBoss.X,mouseBoss.Y,mouseAction);
					// tapCounter stays in 0..7 because both hover loops reset it at 8. A fired
					// arrow steps its letter only at counts 0..4, and adding 25 mod 26 steps down,
					// so 0 becomes 25.
					if(tapCounter%8<5){
						if(menuTapper.getFiredMenu()==10000){
							friendCode0=(friendCode0+1)%26;
						}
						if(menuTapper.getFiredMenu()==10001){
							friendCode1=(friendCode1+1)%26;
						}
						if(menuTapper.getFiredMenu()==10002){
							friendCode2=(friendCode2+1)%26;
						}
						if(menuTapper.getFiredMenu()==10003){
							friendCode3=(friendCode3+1)%26;
						}
						if(menuTapper.getFiredMenu()==10004){
							friendCode4=(friendCode4+1)%26;
						}
						if(menuTapper.getFiredMenu()==20000){
							friendCode0=(friendCode0+25)%26;
						}
						if(menuTapper.getFiredMenu()==20001){
							friendCode1=(friendCode1+25)%26;
						}
						if(menuTapper.getFiredMenu()==20002){
							friendCode2=(friendCode2+25)%26;
						}
						if(menuTapper.getFiredMenu()==20003){
							friendCode3=(friendCode3+25)%26;
						}
						if(menuTapper.getFiredMenu()==20004){
							friendCode4=(friendCode4+25)%26;
						}
					}
					// Any arrow tap resets the shared hold timer, so the hover repeat below waits
					// a full 8 frames again.
					if(menuTapper.getFiredMenu()>=10000){
						if(tapCounter%8<5){
							GyLCommon.playFX(Constants.fx_pop);
						}
						tapCounter=0;
					}
					if(!codeAnim){
						if(menuTapper.getFiredMenu()==589){
							GyLCommon.playFX();
							// Save our codes
							gameMapSelect.frcode0=friendCode0;
							gameMapSelect.frcode1=friendCode1;
							gameMapSelect.frcode2=friendCode2;
							gameMapSelect.frcode3=friendCode3;
							gameMapSelect.frcode4=friendCode4;
							// Start contacting the duel server
							GyLCommon.addToast=easyLog.toastMsgPlus(GyLConst.mContext,GyLConst.mContext.getString(R.string.refreshing),false);
							webAction=true;
						}
					}
					// Cancel restores the codes saved by init, which also undoes the copy made by
					// an earlier send whose reply failed.
					if(menuTapper.getFiredMenu()==591){
						GyLCommon.playFX();
						// Restore saved codes
						gameMapSelect.frcode0=savedCode0;
						gameMapSelect.frcode1=savedCode1;
						gameMapSelect.frcode2=savedCode2;
						gameMapSelect.frcode3=savedCode3;
						gameMapSelect.frcode4=savedCode4;
						exitAnim=true;
					}
					// Clears the fired id so the same tap is not acted on again.
					menuTapper.fireHandled();
				}
			}
		}
		// Leaving clears gameMapSelect's inited flag and switches the scenario; this frame's draw
		// list is still built below.
		if(exitAnim){
			// Leave the duel screen
			gameMapSelect.inited=false;
			gameMapSelect.fromMenu=false;
			gameMapSelect.asapRestart=false;
			GyLConst.gameScenario=GyLConst.scenarioMapSelect;
		}
		// Background and all written text thru prepareBase
		// Send Button
		blobLayers.add(GyLConst.screenOffset+427-GyLConst.spriteWidth[589]/2,280,589+(menuTapper.getHover(589)?1:0));
		// Cancel Button
		blobLayers.add(GyLConst.screenOffset+427-GyLConst.spriteWidth[591]/2,380,591+(menuTapper.getHover(591)?1:0));
		// Arrows
		acx=GyLConst.screenOffset+427-60;
		acy=130;
		// While an up arrow is hovered, tapCounter rises each frame, and every 8th frame steps
		// that letter once; all ten arrows share this one counter.
		for(acIndex=0;acIndex<5;acIndex++){
			blobLayers.add(acx+(54-GyLConst.spriteWidth[593])/2,acy,593+(menuTapper.getHover(10000+acIndex)?1:0));
			acx+=54;
			if(menuTapper.getHover(10000+acIndex)){
				tapCounter++;
				if(tapCounter%8==0){
					GyLCommon.playFX(Constants.fx_pop);
					tapCounter=0;
					if(acIndex==0){
						friendCode0=(friendCode0+1)%26;
					}
					if(acIndex==1){
						friendCode1=(friendCode1+1)%26;
					}
					if(acIndex==2){
						friendCode2=(friendCode2+1)%26;
					}
					if(acIndex==3){
						friendCode3=(friendCode3+1)%26;
					}
					if(acIndex==4){
						friendCode4=(friendCode4+1)%26;
					}
				}
			}
		}
		acx=GyLConst.screenOffset+427-60;
		acy=230;
		// The same hold repeat applies to the down arrows, drawn at y 230 with sprites 595 and 596
		// and stepping by 25 mod 26.
		for(acIndex=0;acIndex<5;acIndex++){
			blobLayers.add(acx+(54-GyLConst.spriteWidth[595])/2,acy,595+(menuTapper.getHover(20000+acIndex)?1:0));
			acx+=54;
			if(menuTapper.getHover(20000+acIndex)){
				tapCounter++;
				if(tapCounter%8==0){
					GyLCommon.playFX(Constants.fx_pop);
					tapCounter=0;
					if(acIndex==0){
						friendCode0=(friendCode0+25)%26;
					}
					if(acIndex==1){
						friendCode1=(friendCode1+25)%26;
					}
					if(acIndex==2){
						friendCode2=(friendCode2+25)%26;
					}
					if(acIndex==3){
						friendCode3=(friendCode3+25)%26;
					}
					if(acIndex==4){
						friendCode4=(friendCode4+25)%26;
					}
				}
			}
		}
		// Friend codes
		acx=GyLConst.screenOffset+427-60;
		// Each letter sprite is centred in its 54-pixel column at y 170; code 0 shows sprite 563
		// and code 25 shows sprite 588.
		acy=170;
		acCounter=563+friendCode0;
		blobLayers.add(acx+(54-GyLConst.spriteWidth[acCounter])/2,acy,acCounter);
		acx+=54;
		acCounter=563+friendCode1;
		blobLayers.add(acx+(54-GyLConst.spriteWidth[acCounter])/2,acy,acCounter);
		acx+=54;
		acCounter=563+friendCode2;
		blobLayers.add(acx+(54-GyLConst.spriteWidth[acCounter])/2,acy,acCounter);
		acx+=54;
		acCounter=563+friendCode3;
		blobLayers.add(acx+(54-GyLConst.spriteWidth[acCounter])/2,acy,acCounter);
		acx+=54;
		acCounter=563+friendCode4;
		blobLayers.add(acx+(54-GyLConst.spriteWidth[acCounter])/2,acy,acCounter);
		// Friend codes ANIMATION
		if(counter%2==0){
			if(codeAnim){
				if(friendCode0<savedCode0){
					friendCode0++;
				}
				if(friendCode1<savedCode1){
					friendCode1++;
				}
				if(friendCode2<savedCode2){
					friendCode2++;
				}
				if(friendCode3<savedCode3){
					friendCode3++;
				}
				if(friendCode4<savedCode4){
					friendCode4++;
				}
				// An arrow may have dialled a letter past its saved one, where the roll-in leaves it.
				if(friendCode0>=savedCode0){
					if(friendCode1>=savedCode1){
						if(friendCode2>=savedCode2){
							if(friendCode3>=savedCode3){
								if(friendCode4>=savedCode4){
									codeAnim=false;
								}
							}
						}
					}
				}
			}
		}
		// PREPARE THE ACTORS MOMENT
		if(exitAnim){
			// Prepare the layed sprites
			prepareBase_post();
		}
		counter++;
	}
	/**
	 * Paints every sprite of the last frame except the background directly onto fScanvas,
	 * subtracting screenOffset because that canvas uses unshifted coordinates, as prepareBase's x
	 * 427 shows; it runs only once exitAnim is set.
	 */
	private static void prepareBase_post(){
		int counter;
		for(counter=0;counter<blobLayers.blobCount;counter++){
			if(blobLayers.blobID[counter]!=9){
				GyLCommon.fScanvasdrawBitmap(GyLConst.sprites[blobLayers.blobID[counter]], blobLayers.coordX[counter]-GyLConst.screenOffset, blobLayers.coordY[counter], null);
			}
		}
	}
	/**
	 * Paints the fixed parts once. It fills fScanvas with a blue-grey, then between scaleOn and
	 * scaleOff draws the headings, the player's own code as letters of GyLConst.abc picked by
	 * mycode0 to mycode4, and the days since duelRefresh.
	 */
	private static void prepareBase(){
		graphCare.canvasClear(GyLConst.fScanvas, Color.rgb(60, 88, 100));
		GyLCommon.scaleOn(GyLConst.fScanvas);

		// paintGeneral is shared, so it is reset before every property is set again here.
		GyLConst.paintGeneral.reset();
		GyLConst.paintGeneral.setTypeface(GyLConst.fontFace);
		GyLConst.paintGeneral.setColor(Color.WHITE);
		GyLConst.paintGeneral.setAntiAlias(true);
		
		GyLConst.paintGeneral.setTextSize(24);
		GyLConst.paintGeneral.setShadowLayer(2, 0, 1, Color.BLACK);
		GyLConst.paintGeneral.setTextAlign(Paint.Align.CENTER);
		GyLConst.fScanvas.drawText(GyLConst.mContext.getString(R.string.duel_intro),427,30,GyLConst.paintGeneral);

		GyLConst.paintGeneral.setTextAlign(Paint.Align.LEFT);
		GyLConst.fScanvas.drawText(GyLConst.mContext.getString(R.string.duel_your_code),77,100,GyLConst.paintGeneral);
		GyLConst.fScanvas.drawText(GyLConst.mContext.getString(R.string.duel_friend_code),77,200,GyLConst.paintGeneral);

		GyLConst.paintGeneral.setTextAlign(Paint.Align.CENTER);
		GyLConst.paintGeneral.setColor(Color.rgb(255, 198, 123));
		GyLConst.paintGeneral.setTextSize(18);
		GyLConst.fScanvas.drawText(GyLConst.mContext.getString(R.string.duel_info),427,474,GyLConst.paintGeneral);
		
		GyLConst.paintGeneral.setTextAlign(Paint.Align.LEFT);
		GyLConst.paintGeneral.setColor(Color.rgb(165, 206, 0));
		GyLConst.paintGeneral.setTextSize(24);
		GyLConst.fScanvas.drawText(""+GyLConst.abc.charAt(gameMapSelect.mycode0)+" "+GyLConst.abc.charAt(gameMapSelect.mycode1)+" "+GyLConst.abc.charAt(gameMapSelect.mycode2)+" "+GyLConst.abc.charAt(gameMapSelect.mycode3)+" "+GyLConst.abc.charAt(gameMapSelect.mycode4),387,100,GyLConst.paintGeneral);
		GyLConst.paintGeneral.setColor(Color.LTGRAY);
		GyLConst.paintGeneral.setTextAlign(Paint.Align.LEFT);
		GyLConst.paintGeneral.setTextSize(18);
		graphCare.textOut(GyLConst.mContext.getString(R.string.duel_no_competitor),77,220,GyLConst.paintGeneral,GyLConst.fScanvas);
		GyLConst.paintGeneral.setTextAlign(Paint.Align.RIGHT);
		// setDateAgo fills dayAgo from duelRefresh, which a completed request sets to today's
		// number.
		gameMapSelect.setDateAgo(gameMapSelect.duelRefresh);
		graphCare.textOut(GyLConst.mContext.getString(R.string.duel_refreshed)+" "+gameMapSelect.dayAgo.toString(),607,350,GyLConst.paintGeneral,GyLConst.fScanvas);
		GyLCommon.scaleOff(GyLConst.fScanvas);
	}
}
