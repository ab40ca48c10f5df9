package com.torrilia.translator;

import static com.torrilia.translator.Screens.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilia.translator.Activity.Translate_To;
import com.torrilia.translator.Activity.homelatest;
import com.torrilia.translator.Database.DBHandlerfav;
import com.torrilia.translator.Models.GroupDetailModel;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.nl.translate.TranslateRemoteModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TranslateToTest {

    /**
     * Looks up the language list again on each call, so each test reads the live RecyclerView of
     * the screen it started.
     */
    private static RecyclerView languages(Translate_To screen) {
        return screen.findViewById(R.id.recyclerviewLang);
    }

    /**
     * Reads the language name shown in the row view at a list position, as the filtered list shows
     * it.
     */
    private static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.langTV)).getText().toString();
    }

    @Test
    public void choosesSeveralLanguagesAndReturnsThemHome() {
        Translate_To screen = start(Translate_To.class);
        RecyclerView list = languages(screen);
        // Before any search the list holds 59 languages, and the search test expects the same
        // count once its query is cleared.
        assertEquals(59, list.getAdapter().getItemCount());
        View bottom = screen.findViewById(R.id.relativebottom);
        // The bottom bar stays hidden until at least one row is chosen.
        assertEquals(View.GONE, bottom.getVisibility());

        row(list, 0).performClick();
        assertEquals(View.VISIBLE, bottom.getVisibility());
        // A second, unchosen row is added, not taken out: each row follows its own state.
        row(list, 1).performClick();
        screen.findViewById(R.id.doneTV).performClick();
        Intent home = next(screen);
        assertEquals(homelatest.class.getName(), home.getComponent().getClassName());
        assertEquals("donescreen", home.getStringExtra("DONE"));
        // Keys are language codes and values are names, so rows 0 and 1 give es → Spanish and fr →
        // French.
        HashMap<?, ?> map = (HashMap<?, ?>) home.getSerializableExtra("map");
        assertEquals(2, map.size());
        assertEquals("Spanish", map.get("es"));
        assertEquals("French", map.get("fr"));

        // Tapping the two chosen rows again unchooses them, and with none left the bar hides
        // again.
        row(list, 0).performClick();
        row(list, 1).performClick();
        assertEquals(View.GONE, bottom.getVisibility());
    }

    @Test
    public void searchFiltersWithoutCaseAndSaysWhenNothingMatches() {
        Translate_To screen = start(Translate_To.class);
        RecyclerView list = languages(screen);
        // Spanish at row 0 is chosen before searching, so the background check below shows that a
        // chosen mark does not carry over to the filtered row at that position.
        row(list, 0).performClick();
        screen.findViewById(R.id.searchIV).performClick();
        EditText search = screen.findViewById(R.id.searchView);
        assertEquals(View.VISIBLE, search.getVisibility());

        // Matching ignores case, so "GERM" finds German.
        search.setText("GERM");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("German", name(list, 0));
        // German stands where chosen Spanish stood, and shows as not chosen.
        assertNull(row(list, 0).getBackground());
        search.setText("an");
        // Of the 59 names, 30 contain "an".
        assertEquals(30, list.getAdapter().getItemCount());
        search.setText("xyz");
        assertEquals(0, list.getAdapter().getItemCount());
        // An empty result also shows this toast.
        assertEquals("No Such Country Language Found", ShadowToast.getTextOfLatestToast());
        search.setText("");
        // Clearing the query brings back the full list.
        assertEquals(59, list.getAdapter().getItemCount());
    }

    @Test
    public void downloadIconHidesForDownloadedModels() {
        RemoteModelManager.getInstance().download(new TranslateRemoteModel.Builder("fr").build(),
                new DownloadConditions.Builder().build());
        Translate_To screen = start(Translate_To.class);
        RecyclerView list = languages(screen);
        // Rows 1 (French) and 58 are fetched before idle() and read again after it, once queued
        // work has run.
        row(list, 1);
        row(list, 58);
        idle();
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.downloadIV).getVisibility());
        // Vietnamese: a model that no test downloads.
        assertEquals(View.VISIBLE, row(list, 58).findViewById(R.id.downloadIV).getVisibility());
    }

    @Test
    public void createsAGroupFromTheSelection() {
        Translate_To screen = start(Translate_To.class);
        RecyclerView list = languages(screen);
        // Row 6 is German (de) and row 2 is Chinese (zh), as the assertions at the end confirm.
        row(list, 6).performClick();
        row(list, 2).performClick();
        screen.findViewById(R.id.createGTV).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View add = dialog.findViewById(R.id.btnAddGroup);

        // With an empty name, Add only shows a toast and leaves the dialog open.
        add.performClick();
        assertEquals("Please Add Group Name", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.groupnameTIET)).setText("Work");
        add.performClick();
        assertFalse(dialog.isShowing());
        List<GroupDetailModel> group = new DBHandlerfav(app()).readGroupDetails("Work");
        assertEquals(2, group.size());
        // Rows are collected into a map keyed by code, so the checks do not depend on the order
        // the database returns them in.
        HashMap<String, String> rows = new HashMap<>();
        for (GroupDetailModel language : group) {
            rows.put(language.getCountrycode(), language.getCountryname());
        }
        assertEquals("German", rows.get("de"));
        assertEquals("Chinese", rows.get("zh"));
    }
}
