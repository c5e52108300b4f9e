package syderia;

import android.content.Context;
import android.widget.Toast;

/**
 * <b> "log" helper facade. </b>
 * provides various static helper methods and object variables which can be called directly
 */
public final class easyLog {
    private static StringBuilder tmpStr = new StringBuilder(500);
    private static Context cntx;
    private static boolean msgLength;
    private static long stopperTime;

    /** Shows the message stored by {@link #toastMsgPlus}. */
    public static Runnable toastMsgThread = new Runnable() {
        @Override
        public void run() {
            try {
                // Shows whatever toastMsgPlus stored last. Any exception from Toast is swallowed,
                // so nothing is shown and nothing is thrown.
                Toast.makeText(cntx, tmpStr.toString(), msgLength ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
            }
        }
    };

    public static void toastMsg(Context context, String Msg) {
        try {
            Toast.makeText(context, Msg, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
        }
    }

    /**
     * @param _reset true starts the stopper, false returns the elapsed time since the start
     */
    public static long stopper(boolean _reset) {
        // A false call overwrites stopperTime with the elapsed value, so call with true again
        // before taking the next measurement.
        stopperTime = _reset ? System.currentTimeMillis() : System.currentTimeMillis() - stopperTime;
        return (stopperTime);
    }

    /**
     * Stores the message for {@link #toastMsgThread}.
     */
    public static boolean toastMsgPlus(Context context, String Msg, boolean length_is_long) {
        cntx = context;
        // The one shared buffer is emptied and refilled, so each call replaces the previous
        // message.
        tmpStr.delete(0, tmpStr.length()).append(Msg);
        msgLength = length_is_long;
        return (true);
    }
}
