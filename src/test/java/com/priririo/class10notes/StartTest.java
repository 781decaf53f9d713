/*
 * Checks the Start screen's tiles. start() opens Start with a fixed word and definition. opens()
 * clicks a tile, checks the started intent's target class and its pagename and category extras,
 * then builds that screen and checks it is still running. The offline test checks that the
 * online-only sections start nothing and show the connection toast instead.
 */
package com.priririo.class10notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.priririo.class10notes.activity.PagerActivity;
import com.priririo.class10notes.activity.PratiyogitaActivity;
import com.priririo.class10notes.activity.QuescatActivity;
import com.priririo.class10notes.activity.ShortnotesActivity;
import com.priririo.class10notes.activity.StartActivity;
import com.priririo.class10notes.activity.TableActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    static StartActivity start() {
        // Passing the word and definition extras lets Start open without the splash.
        return Screens.open(StartActivity.class, new Intent().putExtra("word", "Isotope").putExtra("definition", "An atom."));
    }

    void opens(StartActivity start, View tile, Class<? extends Activity> screen, String pagename, String category) throws Exception {
        tile.performClick();
        // peek leaves the intent queued, so Screens.follow can take it and open the screen.
        Intent intent = shadowOf(start).peekNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(pagename, intent.getStringExtra("pagename"));
        assertEquals(category, intent.getStringExtra("category"));
        Activity opened = Screens.follow(start);
        // The opened screen must not be finishing once setup and idling are done.
        assertFalse(opened.isFinishing());
    }

    @Test
    public void everyTileOpensItsScreen() throws Exception {
        StartActivity s = start();
        // Ad setup is already flagged as done once the screen is up.
        assertTrue(s.adsInitialized.get());
        // A null expected value means the tile sends no such extra.
        opens(s, s.elementsTile, PagerActivity.class, "elements", null);
        opens(s, s.factsTile, PagerActivity.class, "Facts", null);
        opens(s, s.wordsTile, PratiyogitaActivity.class, "Words", null);
        opens(s, s.quizTile, QuescatActivity.class, "questioncategory", "Quiz");
        opens(s, s.mockTile, QuescatActivity.class, "Mock", "Questions");
        opens(s, s.ncertTile, QuescatActivity.class, "NCERT", "NCERT");
        opens(s, s.shortnotesTile, ShortnotesActivity.class, null, null);
        opens(s, s.tableTile, TableActivity.class, null, null);
        opens(s, s.mathsTile, QuescatActivity.class, "htmlcategory", "Maths");
        opens(s, s.socialScienceTile, QuescatActivity.class, "Social Science", "Social Science");
        opens(s, s.englishTile, QuescatActivity.class, "English", "English");
        opens(s, s.hindiTile, QuescatActivity.class, "Hindi", "Hindi");
        opens(s, s.scienceTile, PratiyogitaActivity.class, "Science", "Science");
        opens(s, s.practicalsTile, PratiyogitaActivity.class, "Practicals", "Practicals");
    }

    @Test
    public void onlineSectionsShowTheConnectionToastOffline() {
        // The network is cleared before Start opens, so all three tiles see no connection.
        Screens.offline();
        StartActivity s = start();
        for (View tile : new View[]{s.quizTile, s.mockTile, s.ncertTile}) {
            // The toast shadow is reset each round, so the text checked comes from this tile's
            // click.
            ShadowToast.reset();
            tile.performClick();
            assertNull(shadowOf(s).getNextStartedActivity());
            assertEquals("Please Check Your Internet Connection ", ShadowToast.getTextOfLatestToast());
        }
    }
}
