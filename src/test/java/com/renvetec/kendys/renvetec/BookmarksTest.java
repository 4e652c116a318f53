/*
 * Drives the bookmark path from end to end through the real screens and the "Bookmark1"
 * preferences. The first test taps two discussion rows out of order and checks that the stored
 * text and the bookmark list both follow the tap order. The other tests seed the store directly,
 * open a bookmark into BookDiscussion, and check that delete needs confirmation and then removes
 * the pair from both lists. They also check that removing the only pair leaves an empty list.
 */
package com.renvetec.kendys.renvetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class BookmarksTest extends AppHost {

    /**
     * The same file name Category_Discussions writes to, so tests can seed it and read it back.
     */
    SharedPreferences store() {
        return activity.getSharedPreferences("Bookmark1", Context.MODE_PRIVATE);
    }

    void tapRow(ListView list, int row) {
        // performItemClick needs a row view, so the adapter builds a fresh one; the position
        // doubles as the row id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        idle();
    }

    @Test
    public void bookmarkingFromDiscussionsListsThemInOrder() {
        click(activity.findViewById(R.id.btn_discus));
        Category_Discussions discussions = (Category_Discussions) shown();
        ListView list = onScreen(R.id.listview);
        assertEquals(discussions.question.length, list.getAdapter().getCount());

        // Row 3 before row 1 shows that the stored order is tap order, not array order.
        for (int row : new int[] {3, 1}) {
            tapRow(list, row);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(discussions.answer[row], shadowOf(dialog).getMessage().toString());
            click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
            assertEquals("Bookmarked", ShadowToast.getTextOfLatestToast());
        }
        // The expected text is built the way List.toString joins items, with ", " between them
        // inside brackets.
        assertEquals("[" + discussions.question[3] + ", " + discussions.question[1] + "]",
                store().getString("myQuestion", ""));
        assertEquals("[" + discussions.answer[3] + ", " + discussions.answer[1] + "]",
                store().getString("myAnswer", ""));

        open(R.id.nav_bookmark);
        ListView bookmarks = onScreen(R.id.listview);
        assertEquals(2, bookmarks.getAdapter().getCount());
        assertEquals(discussions.question[3], bookmarks.getAdapter().getItem(0));
        assertEquals(discussions.question[1], bookmarks.getAdapter().getItem(1));
    }

    @Test
    public void openingABookmarkShowsItAndDeleteAsksFirst() {
        // Seeded in the same bracketed form the Bookmark button writes, so BookMarks parses it as
        // two rows.
        store().edit().putString("myQuestion", "[First question?, Second question?]")
                .putString("myAnswer", "[First answer., Second answer.]").commit();
        open(R.id.nav_bookmark);
        tapRow(onScreen(R.id.listview), 1);
        // Robolectric records the started activity without launching it, so the test builds
        // BookDiscussion from that intent itself.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        BookDiscussion bookmark = Robolectric.buildActivity(BookDiscussion.class, opened).setup().get();
        assertEquals("Second question?", ((TextView) bookmark.findViewById(R.id.question)).getText().toString());
        assertEquals("Second answer.", ((TextView) bookmark.findViewById(R.id.answer)).getText().toString());

        click(bookmark.findViewById(R.id.delete));
        // The negative button declines, so both stored strings must stay unchanged.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals("[First question?, Second question?]", store().getString("myQuestion", ""));

        click(bookmark.findViewById(R.id.delete));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("[First question?]", store().getString("myQuestion", ""));
        assertEquals("[First answer.]", store().getString("myAnswer", ""));
        // The BookMarks fragment inside BookDiscussion must shrink to one row right after the
        // delete, without reopening.
        BookMarks list = (BookMarks) bookmark.getFragmentManager().findFragmentById(R.id.bookmark);
        assertEquals(1, list.lst.getAdapter().getCount());

        click(bookmark.findViewById(R.id.back));
        assertTrue(bookmark.getFragmentManager().findFragmentById(R.id.bookmark) instanceof BookMarks);
    }

    @Test
    public void deletingTheLastBookmarkLeavesNoRow() {
        store().edit().putString("myQuestion", "[Only question?]").putString("myAnswer", "[Only answer.]").commit();
        open(R.id.nav_bookmark);
        tapRow(onScreen(R.id.listview), 0);
        BookDiscussion bookmark = Robolectric.buildActivity(BookDiscussion.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        click(bookmark.findViewById(R.id.delete));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));

        // Reopening the drawer item rebuilds the list from the now-empty store.
        open(R.id.nav_bookmark);
        assertEquals(0, ((ListView) onScreen(R.id.listview)).getAdapter().getCount());
    }
}
