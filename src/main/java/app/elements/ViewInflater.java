/*
 * Inflates layoutId with the inflater of parent's context; root and flag pass straight to
 * LayoutInflater, so false returns the view unattached.
 */
package app.elements;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewInflater {

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean flag){
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return inflater.inflate(layoutId, root, flag);
    }
}
