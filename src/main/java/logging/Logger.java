/*
 * Wraps android.util.Log behind one shared instance; tag keeps names of up to 23 characters whole
 * and cuts longer ones, so a 30-character name keeps its first 23.
 */
package logging;

import android.util.Log;

public class Logger {
    public static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    /**
     * The log tag for a component; Android keeps tags to 23 characters.
     */
    public static String tag(String name) {
        return name.length() > 23 ? name.substring(0, 23) : name;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
