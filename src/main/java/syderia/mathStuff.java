/*
 * Static math helpers for a game: a point-in-rectangle test, sign, random integers over a range,
 * easing curves for animation, averaging a window of an int array, an MD5 hex string,
 * calendar-based day numbers, and a counter that steps toward a target. The methods are
 * independent, except that every randomRange overload funnels into the three-argument one, which
 * draws from the single time-seeded Random shared by the class.
 */
package syderia;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.GregorianCalendar;
import java.util.Random;

/**
 * <b> "math helper" facade. </b>
 * provides various static helper methods and object variables which can be called directly
 */
public final class mathStuff {
    /**
     * Left and top edges count as inside, right and bottom do not: with x=10 and w=5, px 10 to 14
     * pass and 15 fails.
     */
    public static boolean pointInRect(int px, int py, int x, int y, int w, int h) {
        return ((x <= px) && (y <= py) && ((x + w) > px) && ((y + h) > py));
    }

    /**
     * @param n
     * @return >0 - 1, ==0 - 0, <0 - -1
     */
    public static int signal(int n) {
        return ((n < 0) ? (-1) : (n > 0) ? (1) : (0));
    }

    public static int randomRange(int _to) {
        return randomRange(0, _to);
    }

    public static int randomRange(
            int _to, boolean _inclusiveTop
    ) {
        return randomRange(0, _to, _inclusiveTop);
    }

    public static int randomRange(
            int _from, int _to
    ) {
        return randomRange(_from, _to, false);
    }

    public static int randomRange(
            int _from, int _to, boolean _inclusiveTop
    ) {
        // The bound is the count of values: from=3, to=7 gives nextInt(4)+3, so 3..6, or
        // nextInt(5)+3, so 3..7, with inclusiveTop; a bound of zero or less makes nextInt throw.
        return rnd.nextInt((_inclusiveTop ? 1 : 0) + (_to - _from)) + _from;
    }

    public static float bounceEaseOut(float _time, float _pos, float _change, float _duration) {
        float result;
        // Time is normalized to 0..1 and four parabolic arcs each cover a band; at time equal to
        // duration the last arc gives 7.5625*(1-2.625/2.75)^2+0.984375 = 1, ending at pos+change.
        if ((_time /= _duration) < (1 / 2.75f)) {
            result = _change * (7.5625f * _time * _time) + _pos;
        } else if (_time < (2 / 2.75f)) {
            result = _change * (7.5625f * (_time -= (1.5f / 2.75f)) * _time + 0.75f) + _pos;
        } else if (_time < (2.5f / 2.75f)) {
            result = _change * (7.5625f * (_time -= (2.25f / 2.75f)) * _time + 0.9375f) + _pos;
        } else {
            result = _change * (7.5625f * (_time -= (2.625f / 2.75f)) * _time + 0.984375f) + _pos;
        }
        return (result);
    }

    public static float bounceEaseIn(float _time, float _pos, float _change, float _duration) {
        // Plays ease-out with time reversed and flips it: at time 0 the inner call returns change,
        // giving pos; at time duration it returns 0, giving pos+change.
        return (_change - bounceEaseOut(_duration - _time, 0.0f, _change, _duration) + _pos);
    }

    public static float bounceEaseInOut(float _time, float _pos, float _change, float _duration) {
        // Each half runs at double speed over half the change, so the two halves meet at
        // pos+change/2.
        return ((_time < (_duration / 2)) ? ((bounceEaseIn(_time * 2, 0.0f, _change, _duration) * 0.5f) + _pos) : ((
                bounceEaseOut(_time * 2 - _duration, 0.0f, _change, _duration) * 0.5f)
                + _change * .5f + _pos));
    }

    public static float linearEase(
            float _time, float _pos, float _change, float _duration
    ) {
        return (_change * _time / _duration + _pos);
    }

    public static float quartEaseIn(
            float _time, float _pos, float _change, float _duration
    ) {
        return (_change * (_time /= _duration) * _time * _time * _time + _pos);
    }

    public static float quartEaseOut(
            float _time, float _pos, float _change, float _duration
    ) {
        return (-_change * ((_time = _time / _duration - 1) * _time * _time * _time - 1) + _pos);
    }

    public static float quartEaseInOut(
            float _time, float _pos, float _change, float _duration
    ) {
        float result;
        // Halving the duration maps time onto 0..2; the first quartic reaches pos+change/2 at 1
        // and the second ends at pos+change at 2.
        if ((_time /= _duration / 2) < 1) {
            result = _change / 2 * _time * _time * _time * _time + _pos;
        } else {
            result = -_change / 2 * ((_time -= 2) * _time * _time * _time - 2) + _pos;
        }
        return (result);
    }

    /**
     * Average of the items from _oid - _offsetStart to _oid + _offsetEnd, 0 when out of range.
     */
    public static float arrayAverage(
            int[] _array, int _oid, int _offsetStart, int _offsetEnd
    ) {
        float r = 0;
        int j = 0;
        try {
            // j counts the items summed; an index past either end throws and the catch returns 0,
            // while an empty window leaves j at 0 and the float division gives NaN.
            for (int i = _oid - _offsetStart; i <= _oid + _offsetEnd; ++i, ++j) {
                r += _array[i];
            }
            r /= j;
        } catch(Exception e) {
            r = 0;
        }
        return(r);
    }

    public static String md5(String _in) {
        String hashtext = "";
        try {
            MessageDigest m = MessageDigest.getInstance("MD5");
            m.update(_in.getBytes());
            byte[] digest = m.digest();
            StringBuffer hexString = new StringBuffer();
            int dl = digest.length;
            for (int i = 0; i < dl; i++) {
                // Each byte becomes two hex digits, high nibble first, so leading zeros stay and
                // the 16-byte digest gives 32 characters.
                hexString.append(Integer.toHexString((digest[i] & 0xff) / 16));
                hexString.append(Integer.toHexString((digest[i] & 0xff) % 16));
            }
            hashtext = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
        }
        return (hashtext);
    }

    public static int getTodayNum() {
        GregorianCalendar g = new GregorianCalendar();
        // Day of year is at most 366, so year*1000+day is unique per day and grows with time.
        return (g.get(java.util.Calendar.YEAR) * 1000 + g.get(java.util.Calendar.DAY_OF_YEAR));
    }

    public static int getTodayAsInteger() {
        GregorianCalendar g = new GregorianCalendar();
        // MONTH is zero-based, so adding 100 makes it one-based: day 15 of the third month, MONTH
        // 2, gives year*10000+315.
        return (g.get(java.util.Calendar.YEAR) * 10000 + (g.get(java.util.Calendar.MONTH) * 100) + 100 + g.get(
                java.util.Calendar.DAY_OF_MONTH));
    }

    /**
     * Moves the visible counter towards the real one, in steps sized by the distance.
     */
    public static int scoreRotate(int realCounter, int visibleCounter) {
        int cd;
        cd = realCounter - visibleCounter;
        if (cd > 0) {
            // The step is the largest of 1111, 111 and 11 below the gap, else 1, so it never
            // overshoots: real 500, visible 0 gives 111.
            visibleCounter += cd > 1111 ? 1111 : cd > 111 ? 111 : cd > 11 ? 11 : 1;
        } else if (cd < 0) {
            visibleCounter -= cd < -1111 ? 1111 : cd < -111 ? 111 : cd < -11 ? 11 : 1;
        }
        return (visibleCounter);
    }

    private static Random rnd = new Random(System.currentTimeMillis());
}
