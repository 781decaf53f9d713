/*
 * Copies one JSON value into a TextView as text. get throws JSONException for a missing key, and
 * non-string values are shown through toString.
 */
package app.listeners;

import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonTextUtils {
    public static void setJsonText(JSONObject jsonObject, String key, TextView textView) throws JSONException {
        textView.setText(jsonObject.get(key).toString());
    }
}
