/*
 * Shows the start screen's side menu as a popup. It gives click feedback, inflates the menu
 * layout, lets the activity set up the menu view, and then displays the popup at the left edge.
 * Any failure while building or showing it is printed, and no menu appears.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.priririo.class10notes.activity.StartActivity;
import com.priririo.class10notes.R;

public class StartMenuClickListener implements View.OnClickListener {

    public final StartActivity activity;

    public StartMenuClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearImageAnimations();
        activity.menuButton.startAnimation(activity.clickAnimation);
        activity.playSound("click.mp3");
        try {
            LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The layout is inflated with no parent because a PopupWindow supplies its own
            // container. The annotation silences the lint warning about that.
            @SuppressLint("InflateParams")
            View menuView = layoutInflater.inflate(R.layout.menu_popup, null);
            // The popup sizes its width to the content and fills the full height, like a drawer.
            PopupWindow popupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // showMenu receives the inflated view before the popup appears.
            activity.showMenu(menuView);
            popupWindow.setAnimationStyle(R.style.PopupAnimation);
            // A background drawable is set together with focusable and outside-touchable, so a tap
            // outside the popup or the Back key can close it.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // menuView serves as the anchor whose window token the popup is shown against.
            popupWindow.showAtLocation(menuView, Gravity.LEFT, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
