/*
 * Walks from subject lists to note pages. list() opens a QuescatActivity and waits for its
 * background load to fill items. story() taps a row, follows the StoryActivity it starts and waits
 * for its pages. shown() reads the HTML last loaded into that screen's web view. The tests check
 * that each subject's route reaches a page with the expected chapter, that paging moves through
 * the content, and that text zoom has a lower bound.
 */
package com.priririo.class10notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.priririo.class10notes.activity.PratiyogitaActivity;
import com.priririo.class10notes.activity.QuescatActivity;
import com.priririo.class10notes.activity.StoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    static QuescatActivity list(Intent intent) throws Exception {
        QuescatActivity list = Screens.open(QuescatActivity.class, intent);
        // items is filled in the background and posted back, so the list can only be used once
        // waitFor sees it non-empty.
        Screens.waitFor(() -> !list.items.isEmpty());
        return list;
    }

    static StoryActivity story(QuescatActivity topics, int row) throws Exception {
        Screens.clickRow(topics.recyclerView, row);
        StoryActivity story = Screens.follow(topics);
        Screens.waitFor(() -> !story.pages.isEmpty());
        return story;
    }

    static String shown(StoryActivity story) {
        // Reads the data argument of the last loadDataWithBaseURL call Robolectric recorded, so it
        // always reflects the most recent page load.
        return shadowOf(story.contentView).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void mathsTopicOpensAtTheTappedPageAndTurnsPages() throws Exception {
        QuescatActivity topics = list(new Intent().putExtra("pagename", "htmlcategory").putExtra("subjects", "Maths")
                .putExtra("category", "Maths"));
        // Row 1 holds Polynomials, so the story opens at the tapped page rather than the first.
        StoryActivity story = story(topics, 1);
        assertTrue(shown(story).contains("Polynomials"));
        story.nextButton.performClick();
        assertTrue(shown(story).contains("Pair of Linear Equations"));
        story.previousButton.performClick();
        assertTrue(shown(story).contains("Polynomials"));
        story.nextButton.performClick();
        story.nextButton.performClick();
        // Four page turns have been made by now, and adCounter reads 4.
        assertEquals(4, story.adCounter);
        assertTrue(shown(story).contains("Quadratic Equations"));
    }

    @Test
    public void everySubjectReachesItsNotes() throws Exception {
        QuescatActivity social = list(new Intent().putExtra("pagename", "Social Science").putExtra("category", "Social Science"));
        // In Social Science, tapping row 1 itself starts nothing; only the label view inside that
        // row opens the sub-list, here Geography.
        Screens.clickRow(social.recyclerView, 1);
        assertEquals(null, shadowOf(social).peekNextStartedActivity());
        social.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.label).performClick();
        QuescatActivity geography = Screens.follow(social);
        Screens.waitFor(() -> !geography.items.isEmpty());
        assertTrue(shown(story(geography, 0)).contains("Resources and Development"));

        // English and Hindi pass through one more list, of books, before the chapters; for these
        // only a non-empty page is required.
        for (String subject : new String[]{"English", "Hindi"}) {
            QuescatActivity books = list(new Intent().putExtra("pagename", subject).putExtra("category", subject));
            Screens.clickRow(books.recyclerView, 0);
            QuescatActivity book = Screens.follow(books);
            Screens.waitFor(() -> !book.items.isEmpty());
            assertTrue(shown(story(book, 0)).length() > 0);
        }

        // Science opens a separate screen whose chemistry view leads to the Chemistry list.
        PratiyogitaActivity science = Screens.open(PratiyogitaActivity.class, new Intent().putExtra("pagename", "Science"));
        science.chemistryView.performClick();
        QuescatActivity chemistry = Screens.follow(science);
        Screens.waitFor(() -> !chemistry.items.isEmpty());
        assertTrue(shown(story(chemistry, 0)).contains("Chemical Reactions and Equations"));
    }

    @Test
    public void zoomOutStopsAtEightyPercent() throws Exception {
        QuescatActivity topics = list(new Intent().putExtra("pagename", "Science").putExtra("subjects", "Science")
                .putExtra("category", "Physics"));
        StoryActivity story = story(topics, 0);
        // Three zoom-outs end at 80, and one zoom-in from there gives 100. So the step is 20, and
        // the second and third zoom-outs are held at the floor.
        for (int i = 0; i < 3; i++) story.zoomOutButton.performClick();
        assertEquals(80, story.contentView.getSettings().getTextZoom());
        story.zoomInButton.performClick();
        assertEquals(100, story.contentView.getSettings().getTextZoom());
    }
}
