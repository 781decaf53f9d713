/*
 * Drives the app's launch under Robolectric with native graphics. The splash activity is built,
 * and the main looper is pumped until the splash starts the next screen. The word and definition
 * it passes are checked against the database it reads from. That screen is then opened through
 * Screens.open, and a recursive walk of its view tree gathers the visible texts and prints them.
 * Finally its decor view is drawn into a bitmap and written as a PNG.
 */
package com.priririo.class10notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.priririo.class10notes.activity.LogoActivity;
import com.priririo.class10notes.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start of the app, as the README's start command runs it: the splash opens the Start screen,
 * which is printed and saved as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

    @Test
    public void splashOpensStartWithWordOfTheDatabase() throws Exception {
        // setup() takes the activity through create, start and resume, so the splash's timed work
        // begins here.
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        Intent next = null;
        // Polls up to 200 rounds of 50 ms, about ten seconds, because the splash only hands over
        // after real time has passed and its posted work has run on the main looper. The loop ends
        // as soon as a started intent appears.
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(logo).getNextStartedActivity();
        }
        assertNotNull("the splash opens the Start screen", next);
        // By the time the splash hands over, its progress field must have reached 100.
        assertEquals(100, logo.progress);
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        String word = next.getStringExtra("word");
        // The expected definition comes from the splash's own database, so the check holds for
        // whichever word the splash picked.
        String definition = logo.repository.getReadableDatabase()
                .compileStatement("SELECT content FROM pages WHERE title = '" + word + "'").simpleQueryForString();
        assertEquals(definition, next.getStringExtra("definition"));

        // Opening the intent exactly as sent checks that Start shows the same extras it received.
        StartActivity start = Screens.open(StartActivity.class, next);
        assertEquals(word, start.wordView.getText().toString());
        assertEquals(definition, start.definitionView.getText().toString());

        View root = start.getWindow().getDecorView();
        StringBuilder shown = new StringBuilder();
        collectText(root, shown);
        System.out.println("Start screen shows:" + shown);
        // Width and height come from the decor view that setup already laid out, and native
        // graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative, so the file lands in the target folder under the working
        // directory, which must already exist.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Depth-first walk that appends the text of every shown, non-empty TextView, each on its own
     * indented line, then descends into the children of any ViewGroup.
     */
    private static void collectText(View view, StringBuilder shown) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            shown.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectText(group.getChildAt(i), shown);
        }
    }
}
