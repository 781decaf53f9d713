/*
 * Exercises the notes app's screens under Robolectric: the element pager and its buttons, spoken
 * text, the element detail screen, the searchable element list, database-backed fact and word
 * pagers, the daily element alarm and notification, and the table screen's back button. Tests read
 * activity fields directly and compare shown or spoken text with the data each screen holds,
 * waiting wherever content arrives later.
 */
package com.priririo.class10notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.priririo.class10notes.activity.ElementActivity;
import com.priririo.class10notes.activity.LogoActivity;
import com.priririo.class10notes.activity.MyReceiver;
import com.priririo.class10notes.activity.PagerActivity;
import com.priririo.class10notes.activity.PratiyogitaActivity;
import com.priririo.class10notes.activity.QuescatActivity;
import com.priririo.class10notes.activity.TableActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.List;

import app.elements.ElementFilter;
import data.PageItem;

@RunWith(RobolectricTestRunner.class)
public class ElementsTest {

    /**
     * The page name chosen by the extra decides what the pager shows, such as elements or Facts.
     */
    static PagerActivity pager(String pagename) {
        return Screens.open(PagerActivity.class, new Intent().putExtra("pagename", pagename));
    }

    /**
     * Reads the last text handed to speech through Robolectric's shadow of the TextToSpeech
     * object.
     */
    static String spoken(Object tts) {
        return ((ShadowTextToSpeech) org.robolectric.shadow.api.Shadow.extract(tts)).getLastSpokenText();
    }

    @Test
    public void pagerCountsAndStopsAtBothEnds() {
        PagerActivity pager = pager("elements");
        // Creates and binds the first page by hand so its views can be read directly.
        RecyclerView.ViewHolder first = pager.pageAdapter.createViewHolder(pager.viewPager, pager.pageAdapter.getItemViewType(0));
        pager.pageAdapter.bindViewHolder(first, 0);
        assertEquals("H", ((TextView) first.itemView.findViewById(R.id.symbolText)).getText().toString());
        // The subtitle counts pages from 1 over all 118 elements.
        pager.speakButton.performClick();
        assertEquals("1/118", pager.subtitleView.getText().toString());
        // This button moves forward one page, so the subtitle reads 2/118 and the pager's current
        // item is 1.
        pager.pauseButton.performClick();
        assertEquals("2/118", pager.subtitleView.getText().toString());
        assertEquals(1, pager.viewPager.getCurrentItem());
        // From the last index, 117, the button leaves the count at 118/118 instead of passing the
        // end.
        pager.currentIndex = 117;
        pager.pauseButton.performClick();
        assertEquals("118/118", pager.subtitleView.getText().toString());
    }

    @Test
    public void speakReadsTheElementsFacts() {
        PagerActivity pager = pager("elements");
        // Indexes are zero-based, so index 16 is element 17 and index 42 is element 43.
        pager.currentIndex = 16;
        // This button speaks the element's facts; the check reads what was spoken, not what the
        // screen shows.
        pager.shareButton.performClick();
        String text = spoken(pager.speech);
        assertTrue(text, text.startsWith("Chlorine is a pblock element"));
        assertTrue(text, text.endsWith("It has 17 protons, 17 electrons and 18 neutrons"));
        pager.currentIndex = 42;
        pager.shareButton.performClick();
        assertTrue(spoken(pager.speech).endsWith("43 electrons and 55 neutrons"));
    }

    @Test
    public void detailShowsTheElementAndNextMovesOn() throws Exception {
        PagerActivity pager = pager("elements");
        // After moving to index 1, this button opens the detail screen for that element, Helium.
        pager.pauseButton.performClick();
        pager.prevButton.performClick();
        ElementActivity detail = Screens.follow(pager);
        assertEquals("Helium", detail.nameView.getText().toString());
        assertEquals("He", detail.symbolView.getText().toString());
        // Next moves the detail screen on to element 3, and speaking reads its text view
        // unchanged.
        detail.nextButton.performClick();
        assertEquals("Lithium", detail.nameView.getText().toString());
        detail.speakButton.performClick();
        assertEquals(detail.elementTextView.getText().toString(), spoken(detail.textToSpeech));
        // The test expects no native ad to have loaded.
        assertFalse(detail.nativeAdLoaded);
    }

    static List<String> titles(QuescatActivity list) {
        List<String> titles = new ArrayList<>();
        for (PageItem item : list.adapter.items) titles.add(item.title);
        return titles;
    }

    @Test
    public void searchKeepsNamesStartingWithTheQueryAndOpensTheTappedElement() throws Exception {
        PagerActivity pager = pager("elements");
        pager.nextButton.performClick();
        QuescatActivity list = Screens.follow(pager);
        assertEquals(118, list.adapter.getItemCount());
        // Running performFiltering alone leaves all 118 rows shown.
        new ElementFilter(list.adapter).performFiltering("ca");
        assertEquals(118, list.adapter.getItemCount());
        SearchView search = list.findViewById(R.id.m_searchview);
        search.setQuery("ca", false);
        // The filtered list shows up later, so the test waits for the count to drop.
        Screens.waitFor(() -> list.adapter.getItemCount() < 118);
        // Only names starting with ca remain, in list order; names that merely contain it, such as
        // Scandium, are left out.
        assertEquals(List.of("Carbon", "Calcium", "Cadmium", "Californium"), titles(list));
        // Row 1 of the filtered list is Calcium, whose summary row shows its category.
        Screens.clickRow(list.recyclerView, 1);
        TextView category = list.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.summary);
        assertEquals("alkaline earth metal", category.getText().toString());
        ElementActivity calcium = Screens.follow(list);
        assertEquals("Calcium", calcium.nameView.getText().toString());
        // An empty query brings back all 118 rows.
        search.setQuery("", false);
        Screens.waitFor(() -> list.adapter.getItemCount() == 118);
    }

    @Test
    public void factsAndWordsComeFromTheDatabase() throws Exception {
        PagerActivity facts = pager("Facts");
        // Pages arrive after the screen opens, so the adapter is awaited before counting.
        Screens.waitFor(() -> facts.pageAdapter != null);
        assertEquals(5, facts.pageAdapter.getItemCount());
        RecyclerView.ViewHolder page = facts.pageAdapter.createViewHolder(facts.viewPager, 0);
        facts.pageAdapter.bindViewHolder(page, 0);
        // The first page's text view shows the loaded content, and sharing speaks that same text.
        assertEquals(facts.pages.get(0).content, ((TextView) page.itemView.findViewById(R.id.factsView)).getText().toString());
        facts.shareButton.performClick();
        assertEquals(facts.pages.get(0).content, spoken(facts.speech));

        // Tapping physics on the Words subject screen opens a pager of two words, starting with
        // Refraction.
        PratiyogitaActivity subjects = Screens.open(PratiyogitaActivity.class, new Intent().putExtra("pagename", "Words"));
        subjects.physicsView.performClick();
        PagerActivity words = Screens.follow(subjects);
        Screens.waitFor(() -> words.pageAdapter != null);
        assertEquals("Refraction", words.pages.get(0).title);
        assertEquals(2, words.pageAdapter.getItemCount());
    }

    @Test
    public void theDailyAlarmPostsTheElementOfTheDay() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Throws if the receiver is not declared in the manifest, so the test fails at once.
        app.getPackageManager().getReceiverInfo(new ComponentName(app, MyReceiver.class), 0);
        Robolectric.buildActivity(LogoActivity.class).create();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Opening the logo screen schedules an alarm that repeats one day apart.
        assertEquals(AlarmManager.INTERVAL_DAY, shadowOf(alarms).peekNextScheduledAlarm().getIntervalMs());
        long firstTime = shadowOf(alarms).peekNextScheduledAlarm().getTriggerAtMs();
        // A second open 10 ms later must keep the same trigger time.
        Thread.sleep(10);
        Robolectric.buildActivity(LogoActivity.class).create();
        assertEquals(firstTime, shadowOf(alarms).peekNextScheduledAlarm().getTriggerAtMs());

        MyReceiver receiver = new MyReceiver();
        // Calling onReceive directly leads to a notification, which appears later, so the test
        // waits for it.
        receiver.onReceive(app, new Intent());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Screens.waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Element of the Day", notification.extras.getString(Notification.EXTRA_TITLE));
        // The text starts with the chosen element's name and a line break, and that element's
        // number equals the receiver's day number.
        assertTrue(notification.extras.getString(Notification.EXTRA_TEXT).startsWith(receiver.element.getString("name") + "\n"));
        assertEquals(receiver.dayNumber, receiver.element.getInt("number"));
    }

    @Test
    public void tableBackClosesTheScreen() {
        TableActivity table = Screens.open(TableActivity.class, new Intent());
        // Back must finish the table screen.
        table.backButton.performClick();
        assertTrue(table.isFinishing());
    }
}
