/*
 * Tests the document flow against a local HTTP server. Before each test a NotesServer serves the
 * stubs/pdf folder on a free port, and the JVM's HTTP proxy properties point at it, so the app's
 * downloads are answered from those files. After each test the properties are cleared and the
 * server is stopped. chapter() reaches the first NCERT chapter through two list levels, and
 * tapDocument() clicks a row's image or action view. The tests cover download and marking,
 * permission handling, missing files, offline access and the Mock and Short notes lists.
 */
package com.priririo.class10notes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.priririo.class10notes.activity.PdfActivity;
import com.priririo.class10notes.activity.QuescatActivity;
import com.priririo.class10notes.activity.ShortnotesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import notesserver.NotesServer;

@RunWith(RobolectricTestRunner.class)
public class PdfTest {
    NotesServer server;

    @Before
    public void serveNotes() throws Exception {
        // Port 0 lets the server choose a free port, which port() reads back.
        server = new NotesServer(new File("stubs/pdf"), 0);
        // Routing plain HTTP through the proxy sends every request to this server, whatever host
        // the app names.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @After
    public void stopServing() {
        // Cleared so that later tests in the same JVM do not reach a stopped server.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        // A delay of zero stops the server at once.
        server.server.stop(0);
    }

    /**
     * Taps the row, builds the list it starts and waits for that list's background load.
     */
    static QuescatActivity next(QuescatActivity list, int row) throws Exception {
        Screens.clickRow(list.recyclerView, row);
        QuescatActivity opened = Screens.follow(list);
        Screens.waitFor(() -> !opened.items.isEmpty());
        return opened;
    }

    static QuescatActivity chapter() throws Exception {
        QuescatActivity ncert = Screens.open(QuescatActivity.class, new Intent().putExtra("pagename", "NCERT").putExtra("category", "NCERT"));
        Screens.waitFor(() -> !ncert.items.isEmpty());
        // Row 0 of NCERT, then row 0 of the list it opens, gives the chapter whose rows are
        // documents.
        return next(next(ncert, 0), 0);
    }

    static void tapDocument(QuescatActivity list, int row, int mode) {
        // Row 0 is always tapped first, whatever row is asked for, which also lays the list out.
        // The activity that tap starts is taken off the queue, so the next started activity comes
        // from the inner view's click.
        Screens.clickRow(list.recyclerView, 0);
        shadowOf(list).getNextStartedActivity();
        CategoryRow.of(list, row, mode).performClick();
    }

    static class CategoryRow {
        static android.view.View of(QuescatActivity list, int row, int mode) {
            android.view.View item = list.recyclerView.findViewHolderForAdapterPosition(row).itemView;
            // Mode 0 picks the image view; any other value picks the action view.
            return item.findViewById(mode == 0 ? R.id.image : R.id.action);
        }
    }

    @Test
    public void ncertChapterDownloadsMarksAndOpensTheDocument() throws Exception {
        // Granting storage reads up front lets the document screen download without showing its
        // permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        QuescatActivity chapter = chapter();
        assertEquals("ncert/science-1-en.pdf", chapter.items.get(0).url);
        tapDocument(chapter, 0, 0);
        PdfActivity pdf = Screens.follow(chapter);
        // The saved name is the URL with its slash turned into an underscore, placed in the
        // Download folder of the screen's storage dir.
        File file = new File(pdf.getStorageDir(pdf).getAbsolutePath() + "/Download/ncert_science-1-en.pdf");
        int id = chapter.items.get(0).id;
        // The downloaded flag is set by background work, so the test waits on the database row
        // instead of reading it once.
        Screens.waitFor(() -> pdf.database.getNcertUrls("NCERT", "Chemical Reactions").get(0).downloaded == 1);
        // The saved file must match the stub the server sent, byte for byte.
        assertArrayEquals(Files.readAllBytes(new File("stubs/pdf/ncert/science-1-en.pdf").toPath()), Files.readAllBytes(file.toPath()));
        assertEquals(id, pdf.documentId);

        // Reopening the same list shows row 0 with the downloaded icon, read back from the flag
        // saved in the database.
        QuescatActivity again = Screens.open(QuescatActivity.class, chapter.getIntent());
        Screens.waitFor(() -> !again.items.isEmpty());
        Screens.clickRow(again.recyclerView, 0);
        assertEquals(R.drawable.ic_downloaded,
                shadowOf(CategoryRow.of(again, 0, 0).getBackground()).getCreatedFromResId());
    }

    @Test
    public void deniedPermissionShowsTheSettingsDialogWhichCloses() throws Exception {
        // Without the permission granted, the screen shows its dialog as soon as it opens.
        PdfActivity pdf = Screens.open(PdfActivity.class, new Intent().putExtra("category", "Chapter 1")
                .putExtra("url", "ncert/science-1-en.pdf").putExtra("Id", 1));
        assertTrue(pdf.dialog.isShowing());
        // The later button triggers the runtime request for external storage reads.
        pdf.dialog.findViewById(R.id.btnLater).performClick();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(pdf).getLastRequestedPermission().requestedPermissions[0]);
        // A denial under request code 1000 is passed in directly. The screen answers with a dialog
        // titled Go to Settings, whose OK button finishes the screen.
        pdf.onRequestPermissionsResult(1000, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString().startsWith("Go to Settings"));
        pdf.dialog.findViewById(R.id.btnOk).performClick();
        assertTrue(pdf.isFinishing());
    }

    @Test
    public void grantingThePermissionOpensTheDocumentOnceItIsDownloaded() throws Exception {
        PdfActivity pdf = Screens.open(PdfActivity.class, new Intent().putExtra("category", "Chapter 1")
                .putExtra("url", "ncert/science-1-en.pdf").putExtra("Id", 1));
        pdf.onRequestPermissionsResult(1000, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Granting starts the download behind a progress dialog that cannot be cancelled and stays
        // up until the file is written.
        ProgressDialog download = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(download.isShowing());
        assertFalse(shadowOf(download).isCancelable());
        Screens.waitFor(() -> !download.isShowing());
        assertArrayEquals(Files.readAllBytes(new File("stubs/pdf/ncert/science-1-en.pdf").toPath()),
                Files.readAllBytes(new File(pdf.getStorageDir(pdf), "Download/ncert_science-1-en.pdf").toPath()));
        // Once the file is saved, a second dialog, the screen's progressDialog, is showing.
        assertTrue(pdf.progressDialog.isShowing());
    }

    @Test
    public void aMissingDocumentClosesTheDialogAndIsNotMarkedDownloaded() throws Exception {
        // The eyeview extra opens the document online without asking for storage. The server has
        // no such file, so the dialog closes and the connection toast appears.
        PdfActivity online = Screens.open(PdfActivity.class, new Intent().putExtra("category", "Chapter 1")
                .putExtra("url", "ncert/missing.pdf").putExtra("eyeview", 1));
        Screens.waitFor(() -> !online.progressDialog.isShowing());
        assertEquals("Please Check Your Internet Connection ", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        QuescatActivity chapter = chapter();
        ShadowToast.reset();
        // The same missing URL in download mode, carrying the id of a real database row, must also
        // end with the toast and leave that row's downloaded flag at 0.
        PdfActivity download = Screens.open(PdfActivity.class, new Intent().putExtra("category", "Chapter 1")
                .putExtra("url", "ncert/missing.pdf").putExtra("Id", chapter.items.get(0).id));
        Screens.waitFor(() -> !download.progressDialog.isShowing());
        assertEquals("Please Check Your Internet Connection ", ShadowToast.getTextOfLatestToast());
        assertEquals(0, download.database.getNcertUrls("NCERT", "Chemical Reactions").get(0).downloaded);
    }

    @Test
    public void offlineOnlyDownloadedDocumentsOpen() throws Exception {
        QuescatActivity chapter = chapter();
        // setDownloaded takes a document id; here it marks row 1 before the network goes away.
        chapter.database.setDownloaded(chapter.items.get(1).id);
        // Clearing the active network makes the app see no connection.
        Screens.offline();
        QuescatActivity list = Screens.open(QuescatActivity.class, chapter.getIntent());
        Screens.waitFor(() -> !list.items.isEmpty());
        // Offline, the action on row 0, which is not downloaded, starts nothing and shows the
        // toast. The image on the downloaded row 1 opens the document screen with isdownladed set
        // to 1.
        tapDocument(list, 0, 1);
        assertNull(shadowOf(list).getNextStartedActivity());
        assertEquals("Please Check Your Internet Connection ", ShadowToast.getTextOfLatestToast());
        CategoryRow.of(list, 1, 0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("isdownladed", 0));
    }

    @Test
    public void mockAndShortNotesReachTheirDocuments() throws Exception {
        // The Mock list goes one level down to its first document. Short notes builds two tiles,
        // and the second opens a Maths list of two documents.
        QuescatActivity mock = Screens.open(QuescatActivity.class, new Intent().putExtra("pagename", "Mock").putExtra("category", "Questions"));
        Screens.waitFor(() -> !mock.items.isEmpty());
        assertEquals("mock/maths-1.pdf", next(mock, 0).items.get(0).url);

        ShortnotesActivity shortnotes = Screens.open(ShortnotesActivity.class, new Intent());
        android.widget.LinearLayout tiles = shortnotes.findViewById(R.id.tiles);
        assertEquals(2, tiles.getChildCount());
        tiles.getChildAt(1).performClick();
        QuescatActivity maths = Screens.follow(shortnotes);
        Screens.waitFor(() -> !maths.items.isEmpty());
        assertEquals("shortnotes/maths.pdf", maths.items.get(0).url);
        assertEquals(2, maths.items.size());
    }
}
