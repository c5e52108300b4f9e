package syderia;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import com.cytaro.cargo.GyLConst;
import com.cytaro.cargo.gameMapSelect;

/**
 *
 * a nice simple class to load a part of a resource, good for creating tile based wall paper,
 * tile maps, tile set loader, or any other plain simple image cutter while loading,
 * so we can fully depend on ready, and garbage-collected memory usage
 */
public class tileLoader {


    private final int tM_width;
    public int last_width;
    private final int tM_height;
    public int last_height;
    public final int actual_resID;
    public   boolean outOfMemory=false;

    private final Bitmap tileSheet;

    /**
     * The whole sheet is decoded once. inScaled=false keeps source pixel sizes, so frame
     * coordinates are in source pixels.
     */
    public tileLoader(Resources res, int resource_id){
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inScaled = false;
        opt.inJustDecodeBounds = false;                //load frame by frame, code will not work
        opt.inPurgeable = true;                          //as memory saving trick
        opt.inDither = false;
        tileSheet = BitmapFactory.decodeResource(res, resource_id, opt);
        // The out fields are filled by decodeResource.
        tM_width = opt.outWidth;
        tM_height = opt.outHeight;
        actual_resID  = resource_id;
     }

    public void destroy() {
        // After recycle, spriteGet and spriteLoad can no longer use the sheet.
        tileSheet.recycle();
    }


    /**
     * Retrieves original file as Bitmap.
     *
     * @param mutable
     */
    public Bitmap spriteGet(boolean mutable) {
        last_width  = tM_width;
        last_height = tM_height;
        return(spriteLoad(0, 0, tM_width, tM_height, mutable));
    }

    /**
     * Retrieves segment of the frame as Bitmap.
     *
     * @param xStart    x offset of the frame in the sheet
     * @param yStart    y offset of the frame in the sheet
     * @param xWidth    width of the animation frame
     * @param yHeight   height of the animation frame
     * @param mutable   allows to modify the pixels of the Bitmap, but takes little more time for creation
     */
    public Bitmap spriteLoad(int xStart, int yStart, int xWidth, int yHeight, boolean mutable) {
        Bitmap canvas=null;
        try{
            // These record the requested unscaled frame size, not the size of the returned bitmap.
            last_width  = xWidth;
            last_height = yHeight;
            // With upScale 1, the frame is scaled by screenScale: a 32-pixel frame at 1.5 becomes
            // 48. Otherwise it keeps its source size. The copy is ARGB_8888, mutable on request.
            canvas=gameMapSelect.upScale==1
            ? Bitmap.createScaledBitmap(
                    Bitmap.createBitmap(tileSheet, xStart, yStart, xWidth, yHeight).copy(Bitmap.Config.ARGB_8888, mutable),
                    Math.round (last_width*GyLConst.screenScale),
                    Math.round (last_height*GyLConst.screenScale),
                    true
                )
            : Bitmap.createBitmap(tileSheet, xStart, yStart, xWidth, yHeight).copy(Bitmap.Config.ARGB_8888, mutable);
        } catch (java.lang.OutOfMemoryError oom){
            // On out-of-memory the result is null and the flag is set. Nothing here resets the
            // flag.
            outOfMemory=true;
             Log.i("GyL", "outofmemory:"+Integer.toString(actual_resID));
        }
        return(canvas);
    }

    /**
     * Scales to exactly the given size with filtering, so the aspect ratio is not preserved.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int newWidth, int newHeight) {
            int width = bm.getWidth();
            int height = bm.getHeight();
            float scaleWidth = ((float) newWidth) / width;
            float scaleHeight = ((float) newHeight) / height;
        	// CREATE A MATRIX FOR THE MANIPULATION
            Matrix matrix = new Matrix();
            // RESIZE THE BIT MAP
            matrix.postScale ( scaleWidth, scaleHeight);

            // "RECREATE" THE NEW BITMAP
            Bitmap resizedBitmap = Bitmap.createScaledBitmap ( bm, newWidth, newHeight, true);
     return resizedBitmap;
    }

}
