/*
 * Exercises the history, history-detail, favourites and language-picker screens against a real
 * DBHandlerfav under Robolectric. Tests seed rows through the database handler, start a screen
 * with the Screens helpers, lay out its RecyclerView with row(), then click rows or buttons and
 * check labels, started intents, dialogs and what the database holds afterwards. Rows are stored
 * through addHistory and addHistoryFavourite. Results are read back with readHistoryFavourites or
 * through the screens themselves.
 */
package com.torrilia.translator;

import static com.torrilia.translator.Screens.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilia.translator.Activity.Favourites;
import com.torrilia.translator.Activity.History;
import com.torrilia.translator.Activity.HistoryDetail;
import com.torrilia.translator.Activity.Translate_To;
import com.torrilia.translator.Database.DBHandlerfav;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * ISO yyyy-MM-dd text of the run date, as LocalDate.toString gives it; rows are stored with it
     * and each history row is expected to show it unchanged.
     */
    private final String today = LocalDate.now().toString();

    /**
     * Stores four rows through addHistory, used here as date, translated text, language code,
     * input text and identifier. Two share the input hello under id1 (es and tl), one holds bye
     * under id2, and one dated 30 days back holds old under id3. The handler is returned so tests
     * can read favourites from the same database.
     */
    private DBHandlerfav twoInputsThisWeekAndOneOld() {
        DBHandlerfav db = new DBHandlerfav(app());
        db.addHistory(today, "[es] hello", "es", "hello", "id1", app());
        db.addHistory(today, "[tl] hello", "tl", "hello", "id1", app());
        db.addHistory(today, "[de] bye", "de", "bye", "id2", app());
        // Dated 30 days back so the history list leaves it out; the count of 2 asserted below
        // depends on it.
        db.addHistory(LocalDate.now().minusDays(30).toString(), "[fr] old", "fr", "old", "id3", app());
        return db;
    }

    /**
     * Casts the found view to TextView, so the id must name a text view in that row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsThisWeeksInputsOnceAndOpensTheirDetail() {
        twoInputsThisWeekAndOneOld();
        History history = start(History.class);
        RecyclerView list = history.findViewById(R.id.recyclerviewhistory);
        // Two entries from four rows: the two hello rows collapse into one and the old row is
        // excluded.
        assertEquals(2, list.getAdapter().getItemCount());
        Set<String> inputs = new HashSet<>();
        // Row order between hello and bye is not relied on, so inputs are gathered into a set.
        for (int i = 0; i < 2; i++) {
            inputs.add(text(row(list, i), R.id.histitemTV));
            assertEquals(today, text(row(list, i), R.id.datetimeTV));
        }
        assertEquals(Set.of("hello", "bye"), inputs);

        // Picks whichever of the two positions shows hello.
        int hello = text(row(list, 0), R.id.histitemTV).equals("hello") ? 0 : 1;
        row(list, hello).performClick();
        // The detail screen is expected to receive the input text and its identifier as TextInput
        // and IDENTIFIER extras.
        Intent detail = next(history);
        assertEquals(HistoryDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("hello", detail.getStringExtra("TextInput"));
        assertEquals("id1", detail.getStringExtra("IDENTIFIER"));
    }

    @Test
    public void starMarksAFavouriteAndALongPressRemovesItAfterConfirming() {
        DBHandlerfav db = twoInputsThisWeekAndOneOld();
        History history = start(History.class);
        View star = row(history.findViewById(R.id.recyclerviewhistory), 0).findViewById(R.id.favouritehistIV);
        // A long press only asks: it marks nothing.
        longPress(star);
        // The long press is expected to open a confirmation dialog; choosing No must leave the
        // favourites table empty.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.buttonNo).performClick();
        assertTrue(db.readHistoryFavourites().isEmpty());

        star.performClick();
        star.performClick();
        // After two plain clicks exactly one favourite is stored, so a repeated click must not
        // store a duplicate.
        assertEquals(1, db.readHistoryFavourites().size());
        // Here the long click goes through performLongClick; confirming with Yes is what deletes
        // the favourite.
        star.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.buttonYes).performClick();
        assertTrue(db.readHistoryFavourites().isEmpty());
    }

    @Test
    public void dateButtonShowsThePickedDate() {
        twoInputsThisWeekAndOneOld();
        History history = start(History.class);
        history.findViewById(R.id.selectdateET).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 2 is March; the label is expected as
        // day-month-year without zero padding, giving 5-3-2030.
        picker.updateDate(2030, 2, 5);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Runs the main looper so work posted from the picker's callback has finished before the
        // label is read.
        idle();
        assertEquals("5-3-2030", ((TextView) history.findViewById(R.id.selectdateET)).getText().toString());
    }

    @Test
    public void emptyHistoryAndFavouritesShowTheirPanels() {
        // No rows are stored first, so both screens are expected to show their empty panel and
        // hide the list.
        History history = start(History.class);
        assertEquals(View.VISIBLE, history.findViewById(R.id.nohistoryLL).getVisibility());
        assertEquals(View.GONE, history.findViewById(R.id.historyRL).getVisibility());
        Favourites favourites = start(Favourites.class);
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.nofavouriteLL).getVisibility());
        assertEquals(View.GONE, favourites.findViewById(R.id.recyclerviewfav).getVisibility());
    }

    @Test
    public void detailShowsTheInputAndEachTranslationWithItsLanguage() {
        twoInputsThisWeekAndOneOld();
        HistoryDetail detail = start(HistoryDetail.class, new Intent().putExtra("TextInput", "hello").putExtra("IDENTIFIER", "id1"));
        assertEquals("hello", ((TextView) detail.findViewById(R.id.TextTV)).getText().toString());
        RecyclerView list = detail.findViewById(R.id.recyclerviewhistorydetail);
        assertEquals(2, list.getAdapter().getItemCount());
        // Keyed by the language label because row order is not fixed; each label is the full name
        // for the stored code, es as Spanish and tl as Tagalog.
        Map<String, String> rows = new HashMap<>();
        for (int i = 0; i < 2; i++) {
            rows.put(text(row(list, i), R.id.countryhistTV), text(row(list, i), R.id.translationhistTV));
        }
        assertEquals("[es] hello", rows.get("Spanish"));
        assertEquals("[tl] hello", rows.get("Tagalog"));

        // An identifier with no stored rows is expected to produce this toast.
        start(HistoryDetail.class, new Intent().putExtra("TextInput", "none").putExtra("IDENTIFIER", "id9"));
        assertEquals("No History Detail Till Now", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void everyOfferedLanguageIsLabelledByItsOwnName() {
        Translate_To picker = start(Translate_To.class);
        RecyclerView languages = picker.findViewById(R.id.recyclerviewLang);
        // Selects the first 59 listed languages; done then sends them as a code-to-name map in the
        // map extra.
        for (int i = 0; i < 59; i++) {
            row(languages, i).performClick();
        }
        picker.findViewById(R.id.doneTV).performClick();
        @SuppressWarnings("unchecked")
        Map<String, String> offered = (Map<String, String>) next(picker).getSerializableExtra("map");
        assertEquals(59, offered.size());
        DBHandlerfav db = new DBHandlerfav(app());
        for (String code : offered.keySet()) {
            // The code goes in as both translated text and language code, all under input and
            // identifier all, so each detail row's text is the code its label was derived from.
            db.addHistory(today, code, code, "all", "all", app());
        }
        HistoryDetail detail = start(HistoryDetail.class, new Intent().putExtra("TextInput", "all").putExtra("IDENTIFIER", "all"));
        RecyclerView list = detail.findViewById(R.id.recyclerviewhistorydetail);
        for (int i = 0; i < 59; i++) {
            View row = row(list, i);
            // For each of the 59 codes, the detail screen's label must equal the name the picker
            // gave it.
            assertEquals(offered.get(text(row, R.id.translationhistTV)), text(row, R.id.countryhistTV));
        }
    }

    @Test
    public void favouritesOpenTheirDetailAndALongPressRemovesOneAndReloads() {
        DBHandlerfav db = new DBHandlerfav(app());
        // Favourites are stored directly as input, date and identifier, without any history rows.
        db.addHistoryFavourite("hello", today, "id1", app());
        db.addHistoryFavourite("bye", today, "id2", app());
        Favourites favourites = start(Favourites.class);
        RecyclerView list = favourites.findViewById(R.id.recyclerviewfav);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("hello", text(row(list, 0), R.id.favitemTV));

        row(list, 0).performClick();
        Intent detail = next(favourites);
        assertEquals(HistoryDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("id1", detail.getStringExtra("IDENTIFIER"));

        // A long press must not open the detail screen, only the confirmation dialog.
        longPress(row(list, 0));
        assertNull(next(favourites));
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.buttonYes).performClick();
        // Looked up again after Yes so the count and text come from the list the reload leaves on
        // screen.
        list = favourites.findViewById(R.id.recyclerviewfav);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("bye", text(row(list, 0), R.id.favitemTV));
    }
}
