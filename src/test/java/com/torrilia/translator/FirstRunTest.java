/*
 * Robolectric tests that walk the app's first run and later starts. They cover the splash's 6 s
 * delay and its routing by the FIRST_TIME flag, and the UI language pickers with their effect on
 * the text of later screens. They also cover the one-language limit of PreferredLang, a splash
 * left before its delay, and LanguageHome's no-network panel. The start, next, row, base, app and
 * setOnline helpers come from Screens.
 */
package com.torrilia.translator;

import static com.torrilia.translator.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilia.translator.Activity.History;
import com.torrilia.translator.Activity.Language;
import com.torrilia.translator.Activity.LanguageHome;
import com.torrilia.translator.Activity.MainActivity;
import com.torrilia.translator.Activity.PreferredLang;
import com.torrilia.translator.Activity.Translate_To;
import com.torrilia.translator.Activity.homelatest;
import com.torrilia.translator.Constant.constant;
import com.torrilia.translator.OnBoarding.Onboarding;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.nl.translate.TranslateRemoteModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    /** Starts the splash as the launcher does and lets its 6 s pass. */
    private static Intent splashOpens() {
        // Waits 5900 ms and expects nothing started, then 200 ms more (6100 ms in all) and expects
        // the splash finishing with its next screen started, which pins the delay inside that
        // window.
        MainActivity splash = start(MainActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5900));
        assertNull(next(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(splash.isFinishing());
        return next(splash);
    }

    /**
     * Checks the target class first, then starts it with the same intent so its extras reach the
     * new screen.
     */
    private static <T extends Activity> T follow(Intent intent, Class<T> expected) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(expected, intent);
    }

    private static String languageOf(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.languagenameTV)).getText().toString();
    }

    @Test
    public void splashAppliesTheStoredLanguageAndGoesByTheFirstRunFlag() {
        // commit() writes at once, so the splash reads fr when it starts.
        app().getSharedPreferences("Settings", Context.MODE_PRIVATE).edit().putString("My_Lang", "fr").commit();
        Intent first = splashOpens();
        assertEquals(LanguageHome.class.getName(), first.getComponent().getClassName());
        assertEquals("fr", Locale.getDefault().getLanguage());
        // The splash also leaves the English ML Kit model downloaded.
        Set<TranslateRemoteModel> models = RemoteModelManager.getInstance().getDownloadedModels(TranslateRemoteModel.class).getResult();
        boolean english = false;
        for (TranslateRemoteModel model : models) {
            english |= model.getLanguage().equals("en");
        }
        assertTrue(english);

        // With the flag set, the splash goes home and puts TRANSLATEE set to LANGUAGECHANGE on the
        // intent.
        base().edit().putString(constant.FIRST_TIME, "1").commit();
        Intent later = splashOpens();
        assertEquals(homelatest.class.getName(), later.getComponent().getClassName());
        assertEquals("LANGUAGECHANGE", later.getStringExtra("TRANSLATEE"));
    }

    @Test
    public void firstRunGoesThroughOnboardingToHomeAndTheNextStartGoesHome() {
        // The flag is unset, so the splash leads to LanguageHome; row 3 is Deutsch.
        LanguageHome languages = follow(splashOpens(), LanguageHome.class);
        RecyclerView list = languages.findViewById(R.id.recyclerviewlanguage);
        assertEquals("Deutsch", languageOf(list, 3));
        row(list, 3).performClick();

        Intent toPreferred = next(languages);
        // The language pick starts PreferredLang in a fresh task, as Done below does for
        // Onboarding.
        assertTrue(startsAFreshTask(toPreferred));
        PreferredLang preferred = follow(toPreferred, PreferredLang.class);
        RecyclerView langs = preferred.findViewById(R.id.preferredlangRV);
        // The screens after the pick are in German, the language names too.
        assertEquals("Deutsch", ((TextView) row(langs, 6).findViewById(R.id.langTV)).getText().toString());
        row(langs, 6).performClick();
        preferred.findViewById(R.id.doneTV).performClick();

        Intent toOnboarding = next(preferred);
        assertTrue(startsAFreshTask(toOnboarding));
        Onboarding onboarding = follow(toOnboarding, Onboarding.class);
        onboarding.findViewById(R.id.getstartedBtn).performClick();
        homelatest home = follow(next(onboarding), homelatest.class);
        // Home got no map extra, so it shows the stored preferred name; FIRST_TIME and LANGCODE
        // were written by Onboarding's button.
        assertEquals("Deutsch", ((TextView) home.findViewById(R.id.selectedlangTV)).getText().toString());
        assertEquals("1", base().getString(constant.FIRST_TIME, ""));
        assertEquals("de", base().getString(constant.LANGCODE, ""));

        // The next start skips the first run.
        assertEquals(homelatest.class.getName(), splashOpens().getComponent().getClassName());
    }

    @Test
    public void uiLanguagePickersStoreTheLanguageAndGoOnByTheFlag() {
        // Row i of the UI language list stores codes[i] as My_Lang.
        String[] codes = {"en", "fr", "zh", "de", "tr", "es", "ja", "ko", "it", "hi", "si"};
        LanguageHome home = start(LanguageHome.class);
        RecyclerView list = home.findViewById(R.id.recyclerviewlanguage);
        assertEquals(11, list.getAdapter().getItemCount());
        for (int i = 0; i < codes.length; i++) {
            row(list, i).performClick();
            // The row's shown name is the failure message, so a mismatch names the row.
            assertEquals(languageOf(list, i), codes[i],
                    app().getSharedPreferences("Settings", Context.MODE_PRIVATE).getString("My_Lang", ""));
            // With the flag unset, every pick goes on to PreferredLang.
            assertEquals(PreferredLang.class.getName(), next(home).getComponent().getClassName());
        }

        // With the flag set, row 8 of Language (it) switches the default locale and goes home.
        base().edit().putString(constant.FIRST_TIME, "1").commit();
        Language change = start(Language.class);
        RecyclerView changeList = change.findViewById(R.id.recyclerviewlanguage);
        assertEquals(11, changeList.getAdapter().getItemCount());
        row(changeList, 8).performClick();
        assertEquals("it", Locale.getDefault().getLanguage());
        assertEquals(homelatest.class.getName(), next(change).getComponent().getClassName());

        // A later pick changes the text of the screens that follow.
        row(changeList, 3).performClick();
        // Row 3 is German, so the screens that follow show German strings.
        homelatest translate = follow(next(change), homelatest.class);
        assertEquals("Übersetzen", text(translate, R.id.translateBtn));
        assertEquals("Sprachen wählen", text(translate, R.id.chooselangTV));
        History history = start(History.class);
        assertEquals("Verlauf", text(history, R.id.historyTV));
        assertEquals("Diese Woche", text(history, R.id.historytextTV));
        Translate_To to = start(Translate_To.class);
        assertEquals("Übersetzen in", text(to, R.id.translationtoTV));
        // Row 0 of Translate_To is Spanish, and its name is shown in German too.
        assertEquals("Spanisch", ((TextView) row(to.findViewById(R.id.recyclerviewLang), 0).findViewById(R.id.langTV)).getText().toString());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void preferredLanguageTakesOneAtMost() {
        // 59 preferred languages; rows 0 and 1 are ticked below.
        PreferredLang preferred = start(PreferredLang.class);
        RecyclerView langs = preferred.findViewById(R.id.preferredlangRV);
        assertEquals(59, langs.getAdapter().getItemCount());
        row(langs, 0).performClick();
        // Each row follows its own check box: a tap on a second row ticks it.
        row(langs, 1).performClick();
        assertTrue(((CheckBox) row(langs, 1).findViewById(R.id.checkbox)).isChecked());
        // With two ticked, Done shows the youcanonlyselectfive message and opens nothing.
        preferred.findViewById(R.id.doneTV).performClick();
        assertEquals(preferred.getString(R.string.youcanonlyselectfive), ShadowToast.getTextOfLatestToast());
        assertNull(next(preferred));

        // Unticking row 0 leaves only row 1, which is fr, so Done passes a one-entry map to
        // Onboarding.
        row(langs, 0).performClick();
        assertFalse(((CheckBox) row(langs, 0).findViewById(R.id.checkbox)).isChecked());
        preferred.findViewById(R.id.doneTV).performClick();
        Intent onboarding = next(preferred);
        assertEquals(Onboarding.class.getName(), onboarding.getComponent().getClassName());
        assertEquals("preferredlang", onboarding.getStringExtra("CHECKPREFL"));
        HashMap<?, ?> chosen = (HashMap<?, ?>) onboarding.getSerializableExtra("PreferredLMap");
        assertEquals(1, chosen.size());
        assertEquals("French", chosen.get("fr"));

        // Once the flag is set, Done goes home in a fresh task even with nothing ticked.
        base().edit().putString(constant.FIRST_TIME, "1").commit();
        preferred = start(PreferredLang.class);
        preferred.findViewById(R.id.doneTV).performClick();
        Intent home = next(preferred);
        assertEquals(homelatest.class.getName(), home.getComponent().getClassName());
        assertTrue(startsAFreshTask(home));
    }

    /** Clearing the task takes effect only with a new task. */
    private static boolean startsAFreshTask(Intent intent) {
        // The mask demands both bits; either one alone returns false.
        int both = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        return (intent.getFlags() & both) == both;
    }

    @Test
    public void leavingTheSplashBeforeItsDelayOpensNothing() {
        // Back is pressed and the splash destroyed before its delay; 7 s later nothing has
        // started.
        ActivityController<MainActivity> splash = Robolectric.buildActivity(MainActivity.class).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertNull(next(splash.get()));
    }

    @Test
    public void languageHomeShowsTheNoNetworkPanelUntilRefreshFindsANetwork() {
        // Offline at start, the no-network panel shows and the list is hidden; once online,
        // refresh hides the panel and fills the 11 rows.
        setOnline(false);
        LanguageHome home = start(LanguageHome.class);
        assertEquals(View.VISIBLE, home.findViewById(R.id.nonetLL).getVisibility());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.recyclerviewlanguage).getVisibility());
        setOnline(true);
        home.findViewById(R.id.refreshBtn).performClick();
        assertEquals(View.INVISIBLE, home.findViewById(R.id.nonetLL).getVisibility());
        RecyclerView list = home.findViewById(R.id.recyclerviewlanguage);
        assertEquals(11, list.getAdapter().getItemCount());
    }
}
