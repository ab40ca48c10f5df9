/*
 * Drives the main translation screen under Robolectric: translating into the chosen languages, the
 * saved history, refusal of bad input, kept preferences, each result row's speak, stop, share,
 * copy and remove actions, and navigation from the drawer and bottom bar. Most tests enter through
 * homeWith, which saves the input text and passes the chosen languages as an intent extra. They
 * then click translate and idle the main looper before reading rows. Result texts are expected in
 * the form of the language code in brackets followed by the input, such as [es] good morning.
 */
package com.torrilia.translator;

import static com.torrilia.translator.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilia.translator.Activity.Favourites;
import com.torrilia.translator.Activity.FeedBack;
import com.torrilia.translator.Activity.Groups;
import com.torrilia.translator.Activity.History;
import com.torrilia.translator.Activity.HistoryDetail;
import com.torrilia.translator.Activity.Language;
import com.torrilia.translator.Activity.PrivacyPolicy;
import com.torrilia.translator.Activity.homelatest;
import com.torrilia.translator.Adapter.TranslationAdapter;
import com.torrilia.translator.Constant.constant;
import com.torrilia.translator.Database.DBHandlerfav;
import com.torrilia.translator.Models.HistoryModel;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Pairs alternate code then name: homeWith("hi", "es", "Spanish", "fr", "French") builds
     * {es=Spanish, fr=French}. An odd count of names fails on codesAndNames[i + 1].
     */
    private homelatest homeWith(String text, String... codesAndNames) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < codesAndNames.length; i += 2) {
            map.put(codesAndNames[i], codesAndNames[i + 1]);
        }
        // commit writes synchronously, so the text is already saved when the screen is created on
        // the next line.
        base().edit().putString(constant.TEXT, text).commit();
        // The chosen languages travel in the map extra alongside DONE set to donescreen.
        return start(homelatest.class, new Intent().putExtra("map", map).putExtra("DONE", "donescreen"));
    }

    private RecyclerView results(homelatest home) {
        return home.findViewById(R.id.recyclerviewtranslation);
    }

    @Test
    public void translatesIntoEveryChosenLanguageAndSavesOneHistoryEntry() {
        homelatest home = homeWith("good morning", "es", "Spanish", "fr", "French");
        home.findViewById(R.id.translateBtn).performClick();
        // Rows are only read after the main looper has run what the click queued.
        idle();

        RecyclerView list = results(home);
        assertEquals(2, list.getAdapter().getItemCount());
        // Both texts are joined and checked with contains because their order is not fixed;
        // passing rows as the message shows them on failure.
        String rows = ((TextView) row(list, 0).findViewById(R.id.translationtextTV)).getText() + "|"
                + ((TextView) row(list, 1).findViewById(R.id.translationtextTV)).getText();
        assertTrue(rows, rows.contains("[es] good morning") && rows.contains("[fr] good morning"));

        DBHandlerfav db = new DBHandlerfav(app());
        List<HistoryModel> history = db.readHistoryDates();
        // One history entry per translate press, not one per language; the two languages appear as
        // its detail rows.
        assertEquals(1, history.size());
        assertEquals("good morning", history.get(0).getItemname());
        assertEquals(2, db.readHistoryDetail(history.get(0).getIdentifier()).size());
    }

    @Test
    public void emptyTextOrNoLanguageIsRefused() {
        // Whitespace-only text is expected to count as empty.
        homelatest home = homeWith("   ", "es", "Spanish");
        home.findViewById(R.id.translateBtn).performClick();
        idle();
        assertEquals(home.getString(R.string.entersometext), ShadowToast.getTextOfLatestToast());

        // No pairs gives an empty map, so the language check is what refuses here.
        home = homeWith("hello");
        home.findViewById(R.id.translateBtn).performClick();
        idle();
        assertEquals(home.getString(R.string.chooselanguage), ShadowToast.getTextOfLatestToast());
        // A refused press leaves the result list without an adapter and writes no history.
        assertNull(results(home).getAdapter());
        assertTrue(new DBHandlerfav(app()).readHistoryDates().isEmpty());
    }

    @Test
    public void preferredLanguageAndTypedTextAreKept() {
        base().edit().putString(constant.LANGCODE, "de").putString(constant.LANGNAME, "German").commit();
        // With TRANSLATEE set to LANGUAGECHANGE the screen is expected to take its target language
        // from the saved code and name.
        homelatest home = start(homelatest.class, new Intent().putExtra("TRANSLATEE", "LANGUAGECHANGE"));
        assertEquals("German", ((TextView) home.findViewById(R.id.selectedlangTV)).getText().toString());
        ((EditText) home.findViewById(R.id.inputET)).setText("thank you");
        // Typing alone must save the text to the preference, with no button pressed.
        assertEquals("thank you", base().getString(constant.TEXT, ""));

        home.findViewById(R.id.translateBtn).performClick();
        idle();
        assertEquals("[de] thank you", ((TextView) row(results(home), 0).findViewById(R.id.translationtextTV)).getText().toString());

        home.findViewById(R.id.usegroupTV).performClick();
        Intent groups = next(home);
        assertEquals(Groups.class.getName(), groups.getComponent().getClassName());
        // Groups is opened with TRANSLATE set to FORTRANSLATE, while the bottom bar below passes
        // FORLANGSHOW.
        assertEquals("FORTRANSLATE", groups.getStringExtra("TRANSLATE"));
    }

    @Test
    public void resultRowSpeaksStopsSharesCopiesAndRemoves() {
        homelatest home = homeWith("good night", "ja", "Japanese", "fr", "French", "es", "Spanish");
        home.findViewById(R.id.translateBtn).performClick();
        idle();
        RecyclerView list = results(home);
        // Each row, bound in turn as the list does, speaks and stops with an engine in its own language.
        Map<String, Locale> locales = Map.of("Japanese", Locale.JAPANESE, "French", Locale.FRENCH, "Spanish", constant.spanish);
        List<TextToSpeech> engines = new ArrayList<>();
        // Rows are bound by hand so each one's TextToSpeech engine can be captured in step with
        // it.
        List<View> rows = bindRows(list, engines);
        for (int i = 0; i < 3; i++) {
            View row = rows.get(i);
            row.findViewById(R.id.speakIV).performClick();
            ShadowTextToSpeech tts = shadowOf(engines.get(i));
            assertEquals(((TextView) row.findViewById(R.id.translationtextTV)).getText().toString(), tts.getLastSpokenText());
            // The engine's language is looked up by the row's label, so it must follow that row
            // and not the list position.
            assertEquals(locales.get(((TextView) row.findViewById(R.id.countryTV)).getText().toString()), tts.getCurrentLanguage());
            assertEquals(View.VISIBLE, row.findViewById(R.id.stopIV).getVisibility());
            row.findViewById(R.id.stopIV).performClick();
            // Stopping must halt the engine and swap the stop icon back for the speak icon.
            assertTrue(tts.isStopped());
            assertEquals(View.VISIBLE, row.findViewById(R.id.speakIV).getVisibility());
        }

        View first = row(list, 0);
        String text = ((TextView) first.findViewById(R.id.translationtextTV)).getText().toString();

        first.findViewById(R.id.shareIV).performClick();
        Intent share = next(home);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share intent carries the first row's translated text as plain EXTRA_TEXT.
        assertEquals(text, share.getStringExtra(Intent.EXTRA_TEXT));

        first.findViewById(R.id.copytextIV).performClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text has been copied", ShadowToast.getTextOfLatestToast());

        // Records where each range-changed notice starts, to check what removal rebinds.
        List<Integer> changedFrom = new ArrayList<>();
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                changedFrom.add(positionStart);
            }
        });
        first.findViewById(R.id.crossRIV).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Removal happens only after Yes in the confirmation dialog.
        confirm.findViewById(R.id.buttonYes).performClick();
        idle();
        // Three rows minus the removed one leaves 2.
        assertEquals(2, list.getAdapter().getItemCount());
        // The rows after the removed one are rebound from its position on.
        assertEquals(List.of(0), changedFrom);
        assertFalse(confirm.isShowing());
    }

    /** Binds each result row in turn, as the list does, and lets each row's speech engine start. */
    private static List<View> bindRows(RecyclerView list, List<TextToSpeech> engines) {
        TranslationAdapter adapter = (TranslationAdapter) list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder of view type 0 per position, parented to the list but never added to
            // it, so no row is recycled between binds.
            TranslationAdapter.translationViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            rows.add(holder.itemView);
            // Each bind is expected to build one TextToSpeech, so the newest instance right after
            // binding row i is row i's engine.
            engines.add(ShadowTextToSpeech.getLastTextToSpeechInstance());
        }
        for (TextToSpeech engine : engines) {
            // Fires each engine's init listener with SUCCESS so every row sees a ready engine
            // before any speak click.
            shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        }
        return rows;
    }

    @Test
    public void resultRowsSpeakInTheirOwnLanguageInAnotherUiLanguage() {
        // The UI language comes from My_Lang in the Settings preferences; de makes the row labels
        // German names.
        app().getSharedPreferences("Settings", Context.MODE_PRIVATE).edit().putString("My_Lang", "de").commit();
        homelatest home = homeWith("good evening", "es", "Spanisch", "ja", "Japanisch", "fr", "Französisch");
        home.findViewById(R.id.translateBtn).performClick();
        idle();
        Map<String, String> codes = Map.of("Spanisch", "es", "Japanisch", "ja", "Französisch", "fr");
        List<TextToSpeech> engines = new ArrayList<>();
        List<View> rows = bindRows(results(home), engines);
        assertEquals(3, rows.size());
        for (int i = 0; i < 3; i++) {
            rows.get(i).findViewById(R.id.speakIV).performClick();
            String name = ((TextView) rows.get(i).findViewById(R.id.countryTV)).getText().toString();
            // Only the language part of the engine's locale is compared; it must be the row's
            // code, es, ja or fr, whatever the label's language.
            assertEquals(codes.get(name), shadowOf(engines.get(i)).getCurrentLanguage().getLanguage());
        }
    }

    /** Runs the drawer's slide to its end, as frames would. */
    private static void settle(DrawerLayout layout) {
        // Forty frames of 20 ms advance the main looper 800 ms, calling computeScroll after each
        // to move the drawer's slide on.
        for (int frame = 0; frame < 40; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            layout.computeScroll();
        }
    }

    @Test
    public void drawerAndBottomBarReachEveryScreen() {
        // Empty text and no languages, since only navigation is checked here.
        homelatest home = homeWith("");
        DrawerLayout layout = find(home.getWindow().getDecorView(), DrawerLayout.class);
        View menu = home.findViewById(R.id.toolbar).findViewById(R.id.menu);
        assertEquals(View.VISIBLE, menu.getVisibility());
        // The same menu view opens the drawer and, pressed again, closes it.
        menu.performClick();
        settle(layout);
        assertTrue(layout.isDrawerOpen(GravityCompat.START));
        menu.performClick();
        settle(layout);
        assertFalse(layout.isDrawerOpen(GravityCompat.START));

        RecyclerView drawer = home.getWindow().getDecorView().findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_recycler_view);
        // Indexed by drawer position: even positions from 2 to 14 open a screen, while odd
        // positions hold null and are not looped over.
        Class<?>[] byPosition = {null, null, homelatest.class, null, Favourites.class, null, History.class, null,
                Groups.class, null, FeedBack.class, null, PrivacyPolicy.class, null, Language.class};
        // Visits positions 2, 4, and so on up to 14, seven screens in all; positions 0 and 1 are
        // not checked.
        for (int position = 2; position < byPosition.length; position += 2) {
            row(drawer, position).performClick();
            Intent opened = next(home);
            assertEquals("position " + position, byPosition[position].getName(), opened.getComponent().getClassName());
        }
        // Position 3 is expected to start nothing.
        row(drawer, 3).performClick();
        assertNull(next(home));

        AHBottomNavigation bar = home.findViewById(R.id.bottom_navigation);
        Class<?>[] byTab = {Groups.class, History.class, Favourites.class, Language.class};
        for (int tab = 0; tab < byTab.length; tab++) {
            // Tabs are clicked as the bar's child views in order 0 to 3.
            bar.getChildAt(tab).performClick();
            Intent opened = next(home);
            assertEquals(byTab[tab].getName(), opened.getComponent().getClassName());
            // Only the Groups tab passes TRANSLATE, as FORLANGSHOW; the others carry no such
            // extra.
            assertEquals(tab == 0 ? "FORLANGSHOW" : null, opened.getStringExtra("TRANSLATE"));
        }
        home.findViewById(R.id.addprop).performClick();
        assertEquals(homelatest.class.getName(), next(home).getComponent().getClassName());
    }
}
