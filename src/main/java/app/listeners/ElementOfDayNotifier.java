/*
 * Builds the daily "Element of the Day" notification in two phases. The background phase reads the
 * element list from the bundled JSON asset and stores that day's entry on the shared receiver. The
 * main-thread phase turns that entry into a notification that opens the logo screen. The
 * receiver's context, dayNumber and element fields carry the data between the two phases, so
 * onPostExecute relies on doInBackground having filled element.
 */
package app.listeners;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;

import com.priririo.class10notes.activity.LogoActivity;
import com.priririo.class10notes.activity.MyReceiver;
import com.priririo.class10notes.R;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ElementOfDayNotifier extends AsyncTask<Void, String, Void> {

    public final MyReceiver receiver;

    public ElementOfDayNotifier(MyReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public Void doInBackground(Void... voids) {
        try {
            MyReceiver r = receiver;
            // assetName is written onto the receiver as well as used here.
            r.assetName = "element.json";
            String json = null;
            try {
                InputStream is = r.context.getAssets().open(r.assetName);
                // The whole asset is read in one buffer sized from available(), then decoded as
                // UTF-8.
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                json = new String(buffer, "UTF-8");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            JSONArray array = new JSONArray(json);
            // dayNumber counts from 1, so day 1 selects array index 0 and day 5 selects index 4.
            r.element = (JSONObject) array.get(r.dayNumber - 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        Intent i = new Intent(receiver.context, LogoActivity.class);
        // TaskStackBuilder adds LogoActivity's declared parent stack, so Back from the opened
        // screen follows that hierarchy.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(receiver.context);
        stackBuilder.addParentStack(LogoActivity.class);
        stackBuilder.addNextIntent(i);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across days.
        // FLAG_IMMUTABLE meets the mutability flag that newer Android versions require.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = new Notification.Builder(receiver.context);
        // Large icon is the drawable "el<day number>"
        String imageName = "el" + receiver.dayNumber;
        // The drawable is looked up by name at runtime, so day 7 needs a drawable named el7.
        int newimg = receiver.context.getResources().getIdentifier(imageName, "drawable", receiver.context.getPackageName());
        // On Android O and later a notification must name a channel. Channel "123" is created
        // under that same id before notify.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId("123");
        }
        Notification notification = null;
        try {
            // The body is the element's name and summary, separated by a newline.
            String messages = receiver.element.get("name").toString() + "\n" + receiver.element.get("summary").toString();
            notification = builder.setContentTitle("Element of the Day")
                    .setSmallIcon(R.drawable.ic_notification)
                    .setLargeIcon(BitmapFactory.decodeResource(receiver.context.getResources(), newimg))
                    .setContentText(messages).setTicker("Element of the Day")
                    .setAutoCancel(true).setContentIntent(pendingIntent).build();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NotificationManager manager = (NotificationManager) receiver.context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("123", "Element of the Day", NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
        }
        // A fixed id of 0 means each new day's notification replaces the previous one.
        manager.notify(0, notification);

    }
}
