/*
 * Base for every screen: onCreate opens a DatabaseHelper, and openPlayer builds a prepared
 * MediaPlayer from an asset, which playSound uses for one-off clicks and playMusic for looping
 * music. The music player is static, so the null check in playMusic and the reset in stopMusic
 * coordinate all screens, while each screen keeps its own sound player.
 */
package com.priririo.class10notes.activity;

import android.content.res.AssetFileDescriptor;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * What every screen shares: the click sound, the screen size, the database and one background
 * music player for the whole app.
 */
public class BaseActivity extends AppCompatActivity {

    /** The one background player, shared by all screens. */
    public static MediaPlayer musicPlayer;

    public MediaPlayer soundPlayer;
    public DatabaseHelper database;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses must call super.onCreate before touching database, since it is null until
        // this line.
        database = new DatabaseHelper(this);
    }

    public MediaPlayer openPlayer(String name) throws Exception {
        MediaPlayer player = new MediaPlayer();
        // openFd throws for a missing asset, and the exception reaches the caller, where playSound
        // and playMusic catch it. The descriptor is closed once setDataSource has taken its offset
        // and length.
        AssetFileDescriptor afd = getAssets().openFd(name);
        player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        afd.close();
        // prepare is synchronous, so the returned player can be started at once.
        player.prepare();
        return player;
    }

    /**
     * Plays a short sound once; a failure is printed and the caller goes on.
     */
    public void playSound(String name) {
        try {
            // The previous sound is released first, so a new click cuts off one that is still
            // playing.
            if (soundPlayer != null) soundPlayer.release();
            soundPlayer = openPlayer(name);
            soundPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Point getScreenSize() {
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        return size;
    }

    /**
     * Starts the background music in a loop, unless it is already playing.
     */
    public void playMusic(String name) {
        if (musicPlayer != null) return;
        try {
            // If openPlayer throws, musicPlayer stays null and the next playMusic call tries
            // again.
            musicPlayer = openPlayer(name);
            musicPlayer.setLooping(true);
            musicPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopMusic() {
        if (musicPlayer != null) {
            musicPlayer.stop();
            musicPlayer.release();
            // Clearing the field is what lets a later playMusic start a new player.
            musicPlayer = null;
        }
    }
}
