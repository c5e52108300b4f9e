/*
 * Static helpers for an app's private storage and settings: integers saved as text in files named
 * after a number, integer settings in named preference sections, an external-storage state check,
 * opening an address in a viewing activity, and reading the telephony device id. Every method
 * works through the Context it is given, and checkExtMedia must run before its two flags are read.
 * The preference methods share one cached SharedPreferences field, and each reassigns it to the
 * section it is given.
 */
package syderia;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * <b> "io" helper facade. </b>
 * provides various static helper methods and object variables which can be called directly
 */
public final class ioTutor {
    /**
     * Both flags stay false until checkExtMedia runs, and only another call to it refreshes them.
     */
    public static boolean mExternalStorageAvailable = false;
    public static boolean mExternalStorageWriteable = false;
    private static SharedPreferences pref;

    /**
     * Any failure, such as no activity able to view the parsed address, is caught and ignored, so
     * the caller gets no signal.
     */
    public static void openWeb(Context context, String address) {
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(address));
            context.startActivity(browserIntent);
        } catch (Exception e) {
        }
    }

    /**
     * The file name is the decimal text of model, so model 7 writes file "7", and MODE_PRIVATE
     * replaces earlier content; true only when write and close both finish without an IOException.
     */
    public static boolean writeFile(int model, Context context, String data) {
        boolean ret_val = false;
        OutputStreamWriter outputStreamWriter = null;
        try {
            outputStreamWriter = new OutputStreamWriter(context.openFileOutput(Integer.toString(model),
                    Context.MODE_PRIVATE));
            outputStreamWriter.write(data);
            outputStreamWriter.close();
            ret_val = true;
        } catch (IOException e) {
            ret_val = false;
            try {
                // Close is retried only when the writer was created, since a failed open leaves it
                // null.
                if (outputStreamWriter != null) outputStreamWriter.close();
            } catch (IOException e2) {
            }
        }
        return (ret_val);
    }

    /**
     * Returns only the first line of the file named by model; an empty file gives null from
     * readLine, and a missing file gives an empty string through the IOException path.
     */
    public static String readFile(int model, Context context) {
        String ret_val = "";
        try {
            InputStream inputStream = context.openFileInput(Integer.toString(model));
            InputStreamReader inputreader = new InputStreamReader(inputStream);
            BufferedReader buffreader = new BufferedReader(inputreader);
            ret_val = buffreader.readLine();
            inputStream.close();
        } catch (IOException e) {
            ret_val = "";
        }
        return (ret_val);
    }

    /**
     * Opening for reading is the existence test: FileNotFoundException is an IOException, so a
     * missing file gives false.
     */
    public static boolean isExistsFile(int model, Context context) {
        boolean ret_val = false;
        try {
            InputStream inputStream = context.openFileInput(Integer.toString(model));
            inputStream.close();
            ret_val = true;
        } catch (IOException e) {
            ret_val = false;
        }
        return (ret_val);
    }

    public static void checkExtMedia() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            mExternalStorageAvailable = mExternalStorageWriteable = true;
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            mExternalStorageAvailable = true;
            mExternalStorageWriteable = false;
        } else {
            mExternalStorageAvailable = mExternalStorageWriteable = false;
        }
    }

    public static int getPrefKey(Context context, String section, String option) {
        return (getPrefKey(context, section, option, 0));
    }

    /**
     * Returns def when the option is absent from the section; mode 0 is private mode.
     */
    public static int getPrefKey(Context context, String section, String option, int def) {
        int ret_val = 0;
        pref = context.getSharedPreferences(section, 0);
        ret_val = pref.getInt(option, def);
        return (ret_val);
    }

    /**
     * commit writes synchronously, so the value is stored before this returns.
     */
    public static void setPrefKey(Context context, String section, String option, int value) {
        pref = context.getSharedPreferences(section, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(option, value);
        editor.commit();
    }

    public static void deletePrefKey(Context context, String section, String option) {
        pref = context.getSharedPreferences(section, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.remove(option);
        editor.commit();
    }

    public static void clearAllPrefKey(Context context, String section) {
        pref = context.getSharedPreferences(section, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * @return the device id, or an empty string when there is none
     */
    public static String getDeviceID_(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return (tm.getDeviceId() == null) ? ("") : (tm.getDeviceId());
    }
}
