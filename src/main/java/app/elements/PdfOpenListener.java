/*
 * Handles a tap on a PDF row's image or action view. It plays the click sound, moves the fade to
 * the tapped view, and builds a PdfActivity intent from the item. The activity starts only when a
 * network is connected or the item is marked downloaded; otherwise a toast is shown.
 */
package app.elements;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.priririo.class10notes.R;
import com.priririo.class10notes.activity.PdfActivity;

import data.PageItem;

/**
 * Opens PdfActivity for one item. eyeView carries the mode from CategoryAdapter (0 from the
 * image, 1 from the action view) and is sent as "eyeview".
 */
public class PdfOpenListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final PageItem item;
    public final int eyeView;
    public PdfOpenListener(CategoryAdapter adapter, PageItem item,int eyeView) {
        this.adapter = adapter;
        this.item = item;
        this.eyeView = eyeView;

    }
    @Override
    public void onClick(View view) {
        adapter.playSound("click.mp3");
        if (adapter.selectedView != null) adapter.selectedView.clearAnimation();
        view.startAnimation(adapter.fadeAnimation);
        adapter.pendingIntent = new Intent(adapter.context, PdfActivity.class);
        adapter.pendingIntent.putExtra("Id", item.id);
        adapter.pendingIntent.putExtra("category", item.title);
        adapter.pendingIntent.putExtra("url", item.url);
        // Key strings must match what PdfActivity reads, spelled exactly as here.
        adapter.pendingIntent.putExtra("isdownladed", item.downloaded);
        adapter.pendingIntent.putExtra("eyeview", eyeView);
        // Looked up on every click, so the check reflects the network at tap time.
        ConnectivityManager cm = (ConnectivityManager) adapter.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected;
        // On Android M and later, connected means an active network with a Wi-Fi, cellular,
        // Ethernet or Bluetooth transport; no active network or no capabilities counts as offline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network nw = cm.getActiveNetwork();
            if (nw == null) isConnected = false;
            else {
                NetworkCapabilities actNw = cm.getNetworkCapabilities(nw);
                isConnected = actNw != null && (actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        || actNw.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH));
            }
        } else {
            //noinspection deprecation
            NetworkInfo nwInfo = cm.getActiveNetworkInfo();
            //noinspection deprecation
            isConnected = nwInfo != null && nwInfo.isConnected();
        }
        // Online always opens; offline opens only when downloaded is exactly 1, so a downloaded
        // PDF stays readable without a network.
        if (isConnected){
            adapter.context.startActivity(adapter.pendingIntent);
        }else if(item.downloaded==1){
            adapter.context.startActivity(adapter.pendingIntent);
        }else{
            Toast.makeText(adapter.context, "Please Check Your Internet Connection ", Toast.LENGTH_SHORT).show();
        }
        // Set even when the toast is shown, and the transition below still runs.
        adapter.selectedView = view;
        ((Activity) adapter.context).overridePendingTransition(R.anim.enter_animation, R.anim.exit_animation);
    }
}
