/*
 * Keeps game-wide static services: sound effects from a SoundPool and looping background music,
 * both governed by gameMapSelect.soundState; staged loading of up to 949 sprites into the GyLConst
 * arrays, driven by GyLConst.blobList; HTTP POST reads; backup and restore of the "stat"
 * preferences to a file on external storage; and bitmap drawing under an optional canvas scale.
 * initMedia must run before the sound and volume methods, since they use mediaP directly. Sprite
 * loading follows a fixed order: initGraphLoader, then addGraphResIDToLoading for each wanted
 * slot, then startGraphLoading, repeated stepGrapLoading, and closeGraphLoading.
 * oneStepGraphLoading runs that whole cycle in one call. initWeb must set up client before readWeb
 * uses it.
 */
package com.cytaro.cargo;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Environment;

import syderia.ioTutor;
import syderia.stringKing;
import syderia.tileLoader;

import de.mastacode.http.Http;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public final class GyLCommon{

    private static tileLoader tileLoader = null;

    /**
     * Holds at most 19 simultaneous streams, one per loaded sample.
     */
    private static SoundPool soundFX = new SoundPool(19, AudioManager.STREAM_MUSIC, 0);
    private static MediaPlayer mediaP;
    /**
     * Index into GyLConst.volumeSteps, kept between 0 and 10 by decMediaVolume and incMediaVolume,
     * so volumeSteps needs at least 11 entries; 0 means the music is paused.
     */
    private static int currentMediaVolume=0;


    public static boolean enabledMedia=true;
    public static boolean enabledSound=true;
    public static boolean playMedia=false;
    public static boolean addToast=false;
    public static boolean outOfMemory;
    public static boolean killMeNow=false;


    /**
     * One volume per sample, read as fxVolume[fxID-1], so its 19 entries follow the 19 load calls
     * in initMedia.
     */
    private static final float fxVolume[]={
            1.0f,1.0f,1.0f,1.0f,1.0f,1.0f,1.0f,1.0f,1.0f
    	,1.0f,1.0f,0.6f,1.0f,1.0f,0.6f,1.0f,0.6f,1.0f,1.0f};
    /**
     * Ring of the last 10 stream IDs returned by playFX, so stopAllSounds and resumeAllSounds can
     * pause and resume them; fxStreamCounter is the next slot to overwrite.
     */
    public static int      fxStreams[]=new int[10];
    public static int      fxStreamCounter;

    public static void initMedia() {
    	// start() followed at once by pause() leaves the player paused, so the later start() calls
    	// in resumeAllSounds, incMediaVolume and updateSoundState resume it.
    	mediaP = MediaPlayer.create(GyLConst.mContext, R.raw.waterford);
        mediaP.setLooping(true); // Set looping
        mediaP.setVolume(GyLConst.volumeSteps[currentMediaVolume], GyLConst.volumeSteps[currentMediaVolume]);
        mediaP.start();
        mediaP.pause();

        soundFX.load(GyLConst.mContext, R.raw.clickogg, 1); // 1
        soundFX.load(GyLConst.mContext, R.raw.camera, 1); //2
        soundFX.load(GyLConst.mContext, R.raw.pop, 1); //3
        soundFX.load(GyLConst.mContext, R.raw.cratedown, 1); //4
        soundFX.load(GyLConst.mContext, R.raw.crateloadin, 1); //5
        soundFX.load(GyLConst.mContext, R.raw.horukkin, 1); //6
        soundFX.load(GyLConst.mContext, R.raw.horukkout, 1); //7
        soundFX.load(GyLConst.mContext, R.raw.horukkcmd, 1); //8
        soundFX.load(GyLConst.mContext, R.raw.storeready, 1); //9
        soundFX.load(GyLConst.mContext, R.raw.coinjump, 1); //10
        soundFX.load(GyLConst.mContext, R.raw.crateclose, 1); //11
        soundFX.load(GyLConst.mContext, R.raw.target, 1); //12
        soundFX.load(GyLConst.mContext, R.raw.boo, 1); //13
        soundFX.load(GyLConst.mContext, R.raw.clap, 1); //14
        soundFX.load(GyLConst.mContext, R.raw.skip, 1); //15
        soundFX.load(GyLConst.mContext, R.raw.moonwalk, 1); //16
        soundFX.load(GyLConst.mContext, R.raw.high, 1); //17
        soundFX.load(GyLConst.mContext, R.raw.beltstop, 1); //18
        soundFX.load(GyLConst.mContext, R.raw.duel, 1); //19
    }



    public static void playFX()
	{
		playFX(Constants.fx_clickogg);
	}

    /**
     * fxID is the SoundPool sample ID, 1 to 19 in initMedia load order, and fxVolume[fxID-1] must
     * match it. Sound plays in ss_ALL and ss_ONLYFX only. Returns 0 when nothing was played.
     */
    public static int playFX(int fxID)
	{
		int soundID=0;
		int aid=1;
		if ((gameMapSelect.soundState==gameMapSelect.ss_ALL)
			        ||(gameMapSelect.soundState==gameMapSelect.ss_ONLYFX)) {
			// SoundPool's loop argument counts extra repeats, so the moonwalk sample gets loop 1
			// and plays twice while every other sample gets loop 0 and plays once.
			if (fxID==Constants.fx_moonwalk) aid=2;
			soundID=soundFX.play(fxID, // soundID
					fxVolume[fxID-1], // leftVolume
					fxVolume[fxID-1], // rightVolume
					1, // priority
					aid-1, // loop
					1.0f); // rate
			// After ten plays the counter wraps from 9 back to 0, so the oldest stream ID is
			// overwritten and later pause/resume calls no longer reach it.
			fxStreams[fxStreamCounter]=soundID;
			fxStreamCounter=(fxStreamCounter+1) % 10;
		}
		return soundID;
	}

    /**
     * 0 is what playFX returns when it played nothing, so such a result is ignored here.
     */
    public static void stopFX(int streamID){
    	if (streamID !=0) soundFX.stop(streamID);
    }

    public static void stopAllSounds() {
    	try {
			playMedia=false;
			// Paused, not stopped: a stopped player can't start again without prepare.
			mediaP.pause();
			for (int i = 0; i < 10; i++) {
				soundFX.pause (fxStreams[i]);
			}
		} catch (Exception e) {
		}
    }

    public static void resumeAllSounds() {
		try {
			// Music resumes only in ss_ALL with a volume above zero.
			if ((gameMapSelect.soundState == gameMapSelect.ss_ALL) && !mediaP.isPlaying() && (currentMediaVolume > 0)) {
				mediaP.start();
				playMedia=true;
			}
			for (int i = 0; i < 10; i++) {
				soundFX.resume (fxStreams[i]);
			}
		} catch (Exception e) {
		}
        }

   /**
    * Example: at volume 1 a call drops to 0, applies volumeSteps[0], pauses the music and clears
    * playMedia, so the next incMediaVolume rewinds and starts the track again.
    */
   public static void decMediaVolume() {
    	if (currentMediaVolume>0) {
    	  currentMediaVolume--;
          mediaP.setVolume(GyLConst.volumeSteps[currentMediaVolume], GyLConst.volumeSteps[currentMediaVolume]);
          if (currentMediaVolume==0) {
      	    mediaP.pause();
      	    playMedia=false;
          }
    	}
    }

    /**
     * When playMedia is false the track is rewound to the start, but it only starts in ss_ALL;
     * playMedia is set either way, so a later switch to ss_ALL goes through updateSoundState.
     */
    public static void incMediaVolume() {
    	if (!playMedia) {
    		mediaP.seekTo(0);
    		if ((gameMapSelect.soundState==gameMapSelect.ss_ALL) && !mediaP.isPlaying()) mediaP.start();
    		playMedia=true;
    	}
    	if (currentMediaVolume<10) {
        	currentMediaVolume++;
            mediaP.setVolume(GyLConst.volumeSteps[currentMediaVolume], GyLConst.volumeSteps[currentMediaVolume]);
    	}
    }

    /**
     * Applies the current soundState to the music without moving to the next state.
     */
    public static void updateSoundState() {
    	GyLCommon.updateSoundState(false);
    }

    /**
     * Cycles soundState ss_ALL, ss_ONLYFX, ss_MUTE. Only ss_ALL plays music. ss_MUTE is silent, so
     * no click is played.
     */
    public static void updateSoundState(boolean nextState) {
    	if (nextState) {
			gameMapSelect.soundState=(gameMapSelect.soundState+1)%3;
			// Sound pressed sound :)
			if (gameMapSelect.soundState!=gameMapSelect.ss_MUTE) playFX();
    	}
		// Music is paused rather than stopped, so returning to ss_ALL carries on from the same
		// position.
		if ((gameMapSelect.soundState==gameMapSelect.ss_ALL) && !mediaP.isPlaying()) mediaP.start();
		else
		if ((gameMapSelect.soundState!=gameMapSelect.ss_ALL) && mediaP.isPlaying()) mediaP.pause();
    }

/**
 * Destroys and drops the loader, so the next load opens a fresh one for its resource.
 */
private static void closeTileloader() {
    if (tileLoader != null) {
        tileLoader.destroy();
        tileLoader = null;
    }
}

/**
 * Clears the three flag arrays for all 949 slots without recycling bitmaps, so it suits a clean
 * start with no sprites loaded.
 */
public static void initGraphLoader() {
        for (int i = 0; i < 949; i++) {
            GyLConst.spritesLoaded[i] = false;
            GyLConst.spritesNeedLoad[i] = false;
            GyLConst.spritesAlwaysLive[i] = false;
        }
    }

    public static void addGraphResIDToLoading(int resID) {
        GyLConst.spritesNeedLoad[resID] = true;
    }

    /**
     * A slot marked alwaysLive is never recycled by startGraphLoading, even in a later cycle where
     * it is not requested.
     */
    public static void addGraphResIDToLoading(int resID, boolean alwaysLive) {
        GyLConst.spritesNeedLoad[resID] = true;
        GyLConst.spritesAlwaysLive[resID] = alwaysLive;
    }

    /**
     * Each stepGrapLoading loads at most one sprite, so needcounterSprite steps are enough to load
     * every requested slot; the result is true if any load reported out of memory.
     */
    public static boolean oneStepGraphLoading()
    {
        outOfMemory=false;
     startGraphLoading();
        for (int i = 0; i < needcounterSprite; i++) stepGrapLoading();
        closeGraphLoading();
        return outOfMemory;
    }

    public static int needcounterSprite;
    public static int loadedcounterSprite;
    private static int counterSprite;
    /**
     * Recycles each loaded slot that is neither requested nor alwaysLive, drops the request for
     * slots already loaded, and counts what is left to load. Example: a slot that is loaded and
     * requested is kept and not counted, while a loaded, unrequested, non-alwaysLive slot is
     * recycled.
     */
    public static void startGraphLoading() {
        counterSprite = 0;
        arrayPointer = 0;
        needcounterSprite = 0;
        loadedcounterSprite = 0;

        for (int i = 0; i < 949; i++) {
            if (GyLConst.spritesLoaded[i] && !GyLConst.spritesNeedLoad[i] && !GyLConst.spritesAlwaysLive[i]) {
                GyLConst.sprites[i].recycle();
                GyLConst.spritesLoaded[i] = false;
            }
            if (GyLConst.spritesLoaded[i] && GyLConst.spritesNeedLoad[i]) {
                GyLConst.spritesNeedLoad[i] = false;
            }
            if (GyLConst.spritesNeedLoad[i]) needcounterSprite++;
        }
    }

    /**
     * Walks blobList entries until one sprite is really loaded, the 949 entries are used up, or
     * every needed sprite is loaded; it returns false when nothing more was loaded, and
     * loadedcounterSprite against needcounterSprite gives the progress.
     */
    public static boolean stepGrapLoading () {
        boolean stepped=false;
        while ((counterSprite<949) && !stepped && (loadedcounterSprite<needcounterSprite))
        	stepped=nextGrapLoading();
        return stepped;
    }

    /**
     * Clearing every request means the next startGraphLoading recycles any sprite that is not
     * requested again, unless it is alwaysLive.
     */
    public static void closeGraphLoading() {
        for (int i = 0; i < 949; i++) {
            GyLConst.spritesNeedLoad[i] = false;
        }
        closeTileloader();
    }

    private static int spriteX;
    private static int spriteY;
    private static int spriteWidth;
    private static int spriteHeight;
    private static int sprMode;
    private static int resID;
    /**
     * Read position in blobList. Entries take 2 ints for a whole image and 6 for a region, and
     * counterSprite counts entries, so slot i belongs to the i-th entry; this is why every entry
     * is parsed in order, even when its slot is not needed.
     */
    private static int arrayPointer;

    // blobList entries: resID, x (-1 means the whole image), then y, width, height, mode
    private static boolean nextGrapLoading () {
        boolean spLoaded=false;
        resID = GyLConst.blobList[arrayPointer];
        // With rayAnimOff set to 1, the opening layer comes from its no-animation resource.
        if ((gameMapSelect.rayAnimOff==1)  && (resID==R.drawable.opening_layer0))
        	resID = R.drawable.opening_layer0_noanim;
        arrayPointer++;
        spriteX = GyLConst.blobList[arrayPointer];
        arrayPointer++;
        if (spriteX == -1) {
            // A whole-image sprite gets its own loader, which is closed right after the sprite is
            // taken.
            if (GyLConst.spritesNeedLoad[counterSprite]) {
                closeTileloader();
                tileLoader = new tileLoader(GyLConst.res, resID);

                GyLConst.sprites[counterSprite] = tileLoader.spriteGet(GyLConst.spritesAlwaysLive[counterSprite]);
                outOfMemory|=tileLoader.outOfMemory;
                GyLConst.spriteWidth[counterSprite] = tileLoader.last_width;
                GyLConst.spriteHeight[counterSprite] = tileLoader.last_height;
                GyLConst.spritesLoaded[counterSprite] = true;
                closeTileloader();
                loadedcounterSprite++;
                spLoaded=true;
            }
        } else {
            spriteY = GyLConst.blobList[arrayPointer];
            arrayPointer++;
            spriteWidth = GyLConst.blobList[arrayPointer];
            arrayPointer++;
            spriteHeight = GyLConst.blobList[arrayPointer];
            arrayPointer++;
            sprMode = GyLConst.blobList[arrayPointer];
        arrayPointer ++;
            // Consecutive region entries from the same resource share one loader, so the sheet is
            // opened once for all of them; closeGraphLoading releases it at the end.
            if ((tileLoader == null) || (tileLoader.actual_resID != resID)) {
                closeTileloader();
                tileLoader = new tileLoader(GyLConst.res, resID);
            }
            // Mode 1 treats the width and height fields as inclusive right and bottom edges: x 10
            // with field 29 gives width 20. Mode 2 moves the origin by one and treats the fields
            // as exclusive edges: x 10 with field 30 gives x 11 and width 19. Any other mode uses
            // the fields as width and height unchanged.
            switch (sprMode) {
                case 1: {
                    spriteWidth = spriteWidth - spriteX + 1;
                    spriteHeight = spriteHeight - spriteY + 1;
                    break;
                }
                case 2: {
                    spriteX++;
                    spriteY++;
                    spriteWidth = spriteWidth - spriteX;
                    spriteHeight = spriteHeight - spriteY;
                    break;
                }
            }
            if (GyLConst.spritesNeedLoad[counterSprite]) {
                GyLConst.sprites[counterSprite] = tileLoader.spriteLoad(spriteX, spriteY, spriteWidth, spriteHeight, GyLConst.spritesAlwaysLive[counterSprite]);
                outOfMemory|=tileLoader.outOfMemory;
                GyLConst.spriteWidth[counterSprite] = tileLoader.last_width;
                GyLConst.spriteHeight[counterSprite] = tileLoader.last_height;
                GyLConst.spritesLoaded[counterSprite] = true;
                loadedcounterSprite++;
                spLoaded=true;
            }
        }
        counterSprite++;
        return spLoaded;
    }

public static HttpParams httpParameters;
public static HttpClient client;

    public static void initWeb() {
        httpParameters = new BasicHttpParams();
        client = new DefaultHttpClient();
        // Both the connect timeout and the read timeout are 3000 ms; the first client built above
        // is replaced by one that uses these parameters.
        int timeoutConnection = 3000;
        HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
        int timeoutSocket = 3000;
        HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
        client = new DefaultHttpClient(httpParameters);
    }

    /**
     * Only an IOException is caught, and it is returned as text starting with "err:" instead of
     * being thrown, so callers have to check the result for that prefix.
     */
    public static String readWeb(String URL) {
        String ret;

        try {
        	ret = Http
        			.post(URL)
        			.use(client)
        			.charset("UTF-8")
        			.asString();
        } catch(IOException e) {
            ret = "err:" + e.getMessage();
        }
        return ret;
    }


    /**
     * The file holds hashCalc's text after compileStatHash, followed by "hash," and getStatHash();
     * doRestore takes this layout apart from its end. Returns true only when the write and the
     * close both succeed.
     */
    public static boolean makeBackup()
    {
        boolean ok=false;
        ioTutor.checkExtMedia();
        if (ioTutor.mExternalStorageAvailable || ioTutor.mExternalStorageWriteable) {
        	File file = new File(Environment.getExternalStorageDirectory(), "cargohd.sav");

	         FileWriter writer = null;
	         try {
				writer = new FileWriter(file);
				gameMapSelect.compileStatHash();
				writer.write(gameMapSelect.hashCalc.append("hash,"+gameMapSelect.getStatHash()).toString());
				writer.flush();
				writer.close();
				ok=true;
			} catch (IOException e) {
				try {
					if (writer != null) writer.close();
				} catch (IOException e2) {
				}
			}
        }
    	return ok;
    }

    /**
     * Returns a string resource ID that describes the outcome; any failure after the file is read
     * leaves restore_failed or a more specific message.
     */
    public static int doRestore()
    {
        int res= R.string.restore_failed;
        ioTutor.checkExtMedia();
        if (ioTutor.mExternalStorageAvailable || ioTutor.mExternalStorageWriteable) {
        	File file = new File(Environment.getExternalStorageDirectory(), "cargohd.sav");

       	     FileReader reader;
             try {
    			reader = new FileReader(file);
    		} catch (IOException e) {
    			return R.string.backup_not_found;
    		}
             // The file is taken in a single read of at most 5000 chars; the unused tail stays as
             // '\0' chars, which trim() removes together with outer whitespace.
             char contents[]=new char[5000];
             try {
				reader.read(contents);
				reader.close();
			} catch (IOException e) {
				try {
					reader.close();
				} catch (IOException e2) {
				}
				return R.string.backup_not_found;
			}

             int i;
             gameMapSelect.hashCalc.delete(0, gameMapSelect.hashCalc.length());
             String rr=new String(contents);
             rr=rr.trim();
             gameMapSelect.hashCalc.append(rr);
             StringBuilder hash1 = new StringBuilder(32);
             hash1.delete(0, hash1.length());

             try {
	               	 // The last 32 chars are the stored hash; the delete then removes those 37
	               	 // chars, that is "hash," plus the hash, so the text now ends with the version
	               	 // field and a comma. Text shorter than 37 chars throws and returns
	               	 // restore_failed.
	               	 hash1.append(gameMapSelect.hashCalc.substring( // 1st
	               			 	gameMapSelect.hashCalc.length()-32, // start
	               			 	gameMapSelect.hashCalc.length())); // end
	               		 gameMapSelect.hashCalc.delete(
	               				 gameMapSelect.hashCalc.length()-32-4-1, // start
	               				 gameMapSelect.hashCalc.length()); // end
			} catch (Exception e) {
                return res;
                
			}

             // The stored hash must equal getStatHash(); on success hash2 is also written back
             // under the "hash" key.
             String hash2=gameMapSelect.getStatHash();
             if (!hash1.toString().equals(hash2)) res= R.string.backup_corrupted; else
    		{
    	             	 try {
   	               		 // The version is the three chars before the final comma and must equal
   	               		 // statVer as text; after the check only that trailing comma is removed,
   	               		 // so the version stays on as the last item.
   	               		 String ver=gameMapSelect.hashCalc.substring( //2nd
           			 	gameMapSelect.hashCalc.length()-4, // start
           			 	gameMapSelect.hashCalc.length()-1).toString(); // end
   	               		 if (!ver.equals(Integer.toString(gameMapSelect.statVer))) res= R.string.backup_wrong_version; else
   	               		 {
        	               		 gameMapSelect.hashCalc.delete(
        	               			gameMapSelect.hashCalc.length()-1, // start  //3rd
        	               			gameMapSelect.hashCalc.length()); // end
              	              // Old "stat" entries are cleared before the restored pairs are
              	              // written.
              	              ioTutor.clearAllPrefKey(GyLConst.mContext, "stat");

        	               	stringKing.initStr(gameMapSelect.hashCalc.toString(),true);
        	               	// The text alternates key and int value, with the version left as a
        	               	// single last item. Example: "a,1,b,2,V" has four commas, max is 2,
        	               	// and pairs (a,1) and (b,2) are restored while V is left out.
        	               	int max=stringKing.getCommaCount();
        	                max/=2;

        	                gameMapSelect.pref =
        	                    GyLConst.mContext.getSharedPreferences("stat", 0);
        	                // restore it!
        	                SharedPreferences.Editor editor = gameMapSelect.pref.edit();
        	                for (i=0; i<max;i++) editor.putInt(stringKing.getCommaItem(i*2),
     	               			 		Integer.parseInt(stringKing.getCommaItem(i*2+1)));
       	                    editor.putString("hash", hash2);
        	                editor.commit();
         	               // prepareStats is called after commit, once the restored preferences
         	               // are saved.
         	               gameMapSelect.prepareStats();

         	               res= R.string.restore_successful;
	               		 }
   	             	 } catch (Exception e) {
   	             		 return res;
	             }
   			}

        }
     	return res;
    }

/**
 * scaleOn saves the canvas and scaleOff restores it, so calls have to come in pairs, or scaleOff
 * would pop some other saved state.
 */
public static void scaleOn(Canvas cv) {
    if (gameMapSelect.upScale!=0) {
        cv.save();
        cv.scale(GyLConst.screenScale, 
        		GyLConst.screenScale);
    }
}

public static void scaleOff(Canvas cv) {
    if (gameMapSelect.upScale!=0) {
        cv.restore();
    }
}

//drawBitmap
public static void fScanvasdrawBitmap(Bitmap bit, int x, int y, Paint p) {
	// With upScale 1 the scale is lifted, and positions are mapped through tabRate instead; the
	// +2500 offset lets coordinates from -2500 upward be used as indexes. A save count above 1 is
	// taken to mean scaleOn is in effect, since a canvas starts with a count of 1, and the scale
	// is put back after drawing.
	if (gameMapSelect.upScale==1) {
		int save_cnt=GyLConst.fScanvas.getSaveCount();
	    if (save_cnt>1) GyLCommon.scaleOff(GyLConst.fScanvas);
		GyLConst.fScanvas.drawBitmap(bit, GyLConst.tabRate[x+2500], GyLConst.tabRate[y+2500], p);
	    if (save_cnt>1) GyLCommon.scaleOn(GyLConst.fScanvas);
	} else GyLConst.fScanvas.drawBitmap(bit, x, y, p);
}

/**
 * Same as fScanvasdrawBitmap, but for GyLConst.gScanvas.
 */
public static void gScanvasdrawBitmap(Bitmap bit, int x, int y, Paint p) {
	if (gameMapSelect.upScale==1) {
	    int save_cnt=GyLConst.gScanvas.getSaveCount();
	    if (save_cnt>1) GyLCommon.scaleOff(GyLConst.gScanvas);
		GyLConst.gScanvas.drawBitmap(bit, GyLConst.tabRate[x+2500], GyLConst.tabRate[y+2500], p);
	    if (save_cnt>1) GyLCommon.scaleOn(GyLConst.gScanvas);
	} else GyLConst.gScanvas.drawBitmap(bit, x, y, p);
}

/**
 * Same scaling rules as fScanvasdrawBitmap, for any canvas the caller passes in.
 */
public static void canvasdrawBitmap(Canvas cv, Bitmap bit, int x, int y, Paint p) {
	if (gameMapSelect.upScale==1) {
		int save_cnt=cv.getSaveCount();
	    if (save_cnt>1) GyLCommon.scaleOff(cv);
		cv.drawBitmap(bit, GyLConst.tabRate[x+2500], GyLConst.tabRate[y+2500], p);
	    if (save_cnt>1) GyLCommon.scaleOn(cv);
	} else cv.drawBitmap(bit, x, y, p);
}


}
