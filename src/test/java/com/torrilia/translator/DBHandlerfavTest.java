/*
 * Exercises DBHandlerfav on the Robolectric app context. It checks the this-week history list and
 * its per-identifier detail, favourites kept once per item name, and groups listed once per name
 * and removed whole. It also checks that onUpgrade rebuilds the tables.
 */
package com.torrilia.translator;

import static com.torrilia.translator.Screens.app;
import static org.junit.Assert.*;

import com.torrilia.translator.Database.DBHandlerfav;
import com.torrilia.translator.Models.FavouriteModel;
import com.torrilia.translator.Models.HistoryDetailModel;
import com.torrilia.translator.Models.HistoryModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.TemporalAdjusters;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBHandlerfavTest {
    private final DBHandlerfav db = new DBHandlerfav(app());

    @Test
    public void historyKeepsThisWeekFromLastSundayOnOneRowAnInput() {
        // SQLite's DATE('now', 'weekday 0', '-7 days'): the next Sunday (or today), a week back.
        LocalDate first = LocalDate.now(ZoneOffset.UTC).with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY)).minusDays(7);
        // Two languages under identifier "a" on the first day of the week. On a Wednesday,
        // nextOrSame gives the coming Sunday and minus 7 gives the Sunday just past; on a Sunday
        // it gives today, so first is the Sunday a week back.
        db.addHistory(first.toString(), "[es] hi", "es", "hi", "a", app());
        db.addHistory(first.toString(), "[fr] hi", "fr", "hi", "a", app());
        // The day before first falls outside the week, and a date not written as yyyy-MM-dd is not
        // listed either.
        db.addHistory(first.minusDays(1).toString(), "[es] old", "es", "old", "b", app());
        db.addHistory("17-Dec-2026", "[es] odd", "es", "odd date", "c", app());

        List<HistoryModel> week = db.readHistoryDates();
        // One row for "a" although it holds two languages; "b" and "c" are left out.
        assertEquals(1, week.size());
        assertEquals("hi", week.get(0).getItemname());
        assertEquals("a", week.get(0).getIdentifier());
        assertEquals(first.toString(), week.get(0).getDatetime());

        // readHistoryDetail returns every language of an identifier; the Spanish row, added first,
        // comes back first.
        List<HistoryDetailModel> detail = db.readHistoryDetail("a");
        assertEquals(2, detail.size());
        HistoryDetailModel row = detail.get(0);
        assertEquals("[es] hi", row.getTranslatedtext());
        assertEquals("es", row.getCode());
        assertEquals("hi", row.getInputtext());
        assertEquals("a", row.getIdentifier());
    }

    @Test
    public void aRepeatedFavouriteIsIgnoredAndRemovalTakesItOut() {
        db.addHistoryFavourite("hi", "2026-12-01", "a", app());
        // Same item name with another date and identifier: the second add is ignored, and the
        // first date and identifier stay.
        db.addHistoryFavourite("hi", "2026-12-02", "b", app());
        List<FavouriteModel> favourites = db.readHistoryFavourites();
        assertEquals(1, favourites.size());
        assertEquals("hi", favourites.get(0).getItemname());
        assertEquals("a", favourites.get(0).getIdentifier());
        assertEquals("2026-12-01", favourites.get(0).getDatetime());
        // Removal goes by item name.
        db.removehistfavourite("hi", app());
        assertTrue(db.readHistoryFavourites().isEmpty());
    }

    @Test
    public void groupsListOnceAndRemoveWhole() {
        db.addGroups("Work", "German", "de", app());
        db.addGroups("Work", "French", "fr", app());
        db.addGroups("Trip", "Spanish", "es", app());
        // Three rows but two names, so two entries.
        assertEquals(2, db.readGroupsData().size());
        assertEquals("German", db.readGroupDetails("Work").get(0).getCountryname());
        assertEquals("de", db.readGroupDetails("Work").get(0).getCountrycode());

        // Removes every row of Work, leaving Trip as the only group.
        db.removeGroups("Work", app());
        assertTrue(db.readGroupDetails("Work").isEmpty());
        assertEquals(1, db.readGroupsData().size());
        assertEquals("Trip", db.readGroupsData().get(0).getGroupname());
    }

    @Test
    public void anUpgradeMakesEveryTableAgain() {
        db.addHistory("2026-12-01", "[es] hi", "es", "hi", "a", app());
        // Calls onUpgrade directly; afterwards the stored history is gone and the groups table
        // accepts rows again.
        db.onUpgrade(db.getWritableDatabase(), 1, 2);
        assertTrue(db.readHistoryDetail("a").isEmpty());
        db.addGroups("Work", "German", "de", app());
        assertEquals(1, db.readGroupsData().size());
    }
}
