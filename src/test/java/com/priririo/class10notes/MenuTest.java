/*
 * Exercises the Start screen's menu and dialogs: the privacy page, the feedback form, the rate
 * dialog, the exit confirmation, and the music toggle that all screens share. Every test starts
 * from StartTest.start(). menu() opens the popup by clicking the menu button and fetching the
 * latest popup window from the application's shadow. The music test depends on static state in
 * MusicState and BaseActivity, so it resets both first. It then walks through Start, a pager and
 * an element screen to show that each screen's button both reflects and changes that one state.
 */
package com.priririo.class10notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.priririo.class10notes.activity.BaseActivity;
import com.priririo.class10notes.activity.ElementActivity;
import com.priririo.class10notes.activity.PagerActivity;
import com.priririo.class10notes.activity.PrivacyActivity;
import com.priririo.class10notes.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import state.MusicState;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Fails at once if the click left no popup showing; callers then click items found in the
     * popup's content view.
     */
    static PopupWindow menu(StartActivity start) {
        start.menuButton.performClick();
        PopupWindow popup = shadowOf(start.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    @Test
    public void privacyShowsItsParagraphsAndBackLeaves() throws Exception {
        StartActivity start = StartTest.start();
        // The privacy item starts an activity, which Screens.follow builds from the recorded
        // intent.
        menu(start).getContentView().findViewById(R.id.menuPrivacy).performClick();
        PrivacyActivity privacy = Screens.follow(start);
        assertTrue(((TextView) privacy.findViewById(R.id.first_title)).getText().toString().startsWith("We are the sole owners"));
        assertTrue(((TextView) privacy.findViewById(R.id.eleventh_title)).getText().toString().startsWith("Our Privacy, Policy"));
        assertEquals("Privacy Policy", privacy.getSupportActionBar().getTitle().toString().trim());
        // Back must finish the privacy screen rather than open anything.
        privacy.onBackPressed();
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void feedbackChecksSubjectThenCommentThenSendsAMail() {
        StartActivity start = StartTest.start();
        menu(start).getContentView().findViewById(R.id.menuFeedback).performClick();
        // The first send goes out with both inputs empty, and only the subject error is raised, so
        // the subject is validated before the comment.
        start.feedbackSendButton.performClick();
        assertEquals("Subject cannot be Empty", start.feedbackSubjectInput.getError().toString());
        start.feedbackSubjectInput.setText("Notes");
        start.feedbackSendButton.performClick();
        assertEquals("Comment cannot be Empty", start.feedbackCommentInput.getError().toString());
        // Nothing is started while either field is empty.
        assertNull(shadowOf(start).getNextStartedActivity());
        start.feedbackCommentInput.setText("More maths please");
        start.feedbackSendButton.performClick();
        // The started intent is a chooser, and the mail intent travels inside it as EXTRA_INTENT.
        // The expected body is the comment, then three newlines, then a signature line.
        Intent mail = shadowOf(start).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Notes", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("More maths please\n\n\nClass10 Notes", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void rateUsOpensTheRateDialogAfterNoThanks() {
        StartActivity start = StartTest.start();
        PopupWindow popup = menu(start);
        popup.getContentView().findViewById(R.id.menuRate).performClick();
        Dialog rate = start.dialog;
        assertTrue(rate.isShowing());
        // The never button closes the dialog and stores dontshowagain in the apprater preferences.
        // Tapping Rate afterwards still builds a new dialog, so the flag does not block the menu
        // item.
        rate.findViewById(R.id.btnNever).performClick();
        assertFalse(rate.isShowing());
        assertTrue(start.getSharedPreferences("apprater", 0).getBoolean("dontshowagain", false));
        popup.getContentView().findViewById(R.id.menuRate).performClick();
        assertNotSame(rate, start.dialog);
        assertTrue(start.dialog.isShowing());
    }

    @Test
    public void backThenYesLeavesTheApp() {
        StartActivity start = StartTest.start();
        // The first back press followed by No must keep the screen; only Yes after a second back
        // press finishes it.
        start.onBackPressed();
        start.dialog.findViewById(R.id.btnNo).performClick();
        assertFalse(start.isFinishing());
        start.onBackPressed();
        start.dialog.findViewById(R.id.btnYes).performClick();
        assertTrue(start.isFinishing());
    }

    /**
     * Returns the drawable resource a button's background was created from, so icons can be
     * compared by resource id.
     */
    static int icon(View button) {
        return shadowOf(button.getBackground()).getCreatedFromResId();
    }

    @Test
    public void musicIsOneStateThatEveryScreensButtonFollows() throws Exception {
        // MusicState.muted and BaseActivity.musicPlayer are static and outlive each test. They are
        // reset before Start opens so that Start begins playing.
        MusicState.muted = false;
        BaseActivity.musicPlayer = null;
        StartActivity start = StartTest.start();
        assertTrue(BaseActivity.musicPlayer.isPlaying());
        // Muting stops and clears the shared player and switches Start's icon to the off drawable.
        start.musicButton.performClick();
        assertTrue(MusicState.muted);
        assertNull(BaseActivity.musicPlayer);
        assertEquals(R.drawable.ic_music_off, icon(start.musicButton));

        start.elementsTile.performClick();
        PagerActivity mutedPager = Screens.follow(start);
        // The pager's prevButton opens the element detail screen, whose music button starts out
        // showing the muted icon.
        mutedPager.prevButton.performClick();
        ElementActivity detail = Screens.follow(mutedPager);
        int mutedIcon = icon(detail.musicButton);
        // Unmuting from a different screen recreates the shared player and changes that screen's
        // icon.
        detail.musicButton.performClick();
        assertTrue(BaseActivity.musicPlayer.isPlaying());
        assertNotEquals(mutedIcon, icon(detail.musicButton));

        // A new pager is opened while music plays; its themeButton works on the same music state
        // and mutes it again.
        start.elementsTile.performClick();
        PagerActivity pager = Screens.follow(start);
        int playingIcon = icon(pager.themeButton);
        pager.themeButton.performClick();
        assertNull(BaseActivity.musicPlayer);
        assertNotEquals(playingIcon, icon(pager.themeButton));

        // The Start instance opened first unmutes from its own button and ends on the on drawable,
        // following the shared state rather than its earlier icon.
        start.musicButton.performClick();
        assertTrue(BaseActivity.musicPlayer.isPlaying());
        assertEquals(R.drawable.ic_music, icon(start.musicButton));
    }
}
