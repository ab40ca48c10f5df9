/*
 * Static helpers shared by the app's activities: named string constants, a set of Locale objects,
 * builders for a side drawer and a bottom tab bar, and a connectivity check. toolbar and bottomNav
 * look views up by ID in the calling activity, so that activity's layout must already contain a
 * toolbar with a menu image, a bottom_navigation view and an addprop image. Every navigation
 * target is started with NEW_TASK and CLEAR_TOP flags. Both menus map positions to the same group
 * of activities, and the Groups entry always carries the same extra.
 */
package com.torrilia.translator.Constant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.torrilia.translator.Activity.Favourites;
import com.torrilia.translator.Activity.FeedBack;
import com.torrilia.translator.Activity.Groups;
import com.torrilia.translator.Activity.History;
import com.torrilia.translator.Activity.Language;
import com.torrilia.translator.Activity.PrivacyPolicy;
import com.torrilia.translator.Activity.homelatest;
import com.torrilia.translator.R;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;

import java.util.Locale;

public class constant {

    /**
     * Shared string constants whose literal values carry no meaning of their own. Callers should
     * use these names rather than repeat the literals, so that readers and writers of a value
     * always agree.
     */
    public static final String LANGCODE = "jfdghfdgasia";
    public static final String LANGNAME = "djfngj";
    public static final String FAV = "uhfiuehfe";
    public static final String BASELANG = "mljomkhonp";
    public static final String TEXT = "soijfodsj";
    public static final String LOGGEDIN = "dvdsvdsv";
    public static final String FIRST_TIME = "jdhfkjdhfs";
    /**
     * Unlike the keys above, PREF_BASE is not final, so any code can reassign it and every later
     * reader sees the new value.
     */
    public static String PREF_BASE = "hdkjhkad";

    /**
     * Each Locale pairs a language code with a country code. All of them are public, static and
     * non-final, so they are shared mutable references rather than true constants.
     */
    public static Locale spanish = new Locale("es","ES");
    public static Locale Hindi = new Locale("hi","IN");
    public static Locale turkey = new Locale("tr","TR");
    public static Locale srilanka = new Locale("si","SR");
    public static Locale african = new Locale("af","AR");
    public static Locale arabic = new Locale("ar","AE");
    public static Locale belarusian = new Locale("be","BY");
    public static Locale bulgarian = new Locale("bg","BG");
    public static Locale bengali = new Locale("bn","BD");
    public static Locale catalan = new Locale("ca","AD");
    public static Locale czech = new Locale("cs","CZ");
    public static Locale welsh = new Locale("cy","GB");
    public static Locale Danish = new Locale("da","DK");
    public static Locale Greek = new Locale("el","CY");
    public static Locale Esperanto = new Locale("eo","EP");
    public static Locale Galician = new Locale("gl","ES");
    public static Locale Estonian = new Locale("et","EE");
    public static Locale Persian = new Locale("fa","AF");
    public static Locale Finnish = new Locale("fi","FI");
    public static Locale Gujrati = new Locale("gu","IN");
    /**
     * Hebrew and Indonesian use "iw" and "in", the codes that java.util.Locale has long used for
     * those languages.
     */
    public static Locale Hebrew = new Locale("iw","IL");
    public static Locale Croatian = new Locale("hr","HR");
    public static Locale Hungarian = new Locale("hu","HU");
    public static Locale Indonesian = new Locale("in","ID");
    public static Locale Icelandic = new Locale("is","IS");
    public static Locale Kannada = new Locale("kn","IN");
    public static Locale Lithuanian = new Locale("lt","LT");
    public static Locale Latvian = new Locale("lv","LV");
    public static Locale Macedonian = new Locale("mk","MK");
    public static Locale Marathi = new Locale("mr","IN");
    public static Locale Malay = new Locale("ms","MY");
    public static Locale Maltese = new Locale("mt","MT");
    public static Locale Dutch = new Locale("nl","AW");
    public static Locale Norwegian = new Locale("nn","NO");
    public static Locale Polish = new Locale("pl","PL");
    public static Locale Portuguese = new Locale("pt","BR");
    public static Locale Romanian = new Locale("ro","RO");
    public static Locale Russian = new Locale("ru","RU");
    public static Locale Slovak = new Locale("sk","SK");
    public static Locale Slovenian = new Locale("sl","SI");
    public static Locale Albanian = new Locale("sq","AL");
    public static Locale Swedish = new Locale("sv","AX");
    public static Locale Swahili = new Locale("sw","KE");
    public static Locale Tamil = new Locale("ta","IN");
    public static Locale Telugu = new Locale("te","IN");
    public static Locale Thai = new Locale("th","TH");
    public static Locale Ukranian = new Locale("uk","UA");
    public static Locale Urdu = new Locale("ur","PK");
    public static Locale Vietnamese = new Locale("vi","VN");

    /**
     * Ad identifiers kept as plain strings. Splash_id_inter is non-final and can be changed at
     * runtime, while homeNative_fb is fixed.
     */
    public static String Splash_id_inter = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
    public static final String homeNative_fb = "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID";

    /**
     * Builds a MaterialDrawer with a profile header and seven named entries separated by blank
     * items, then wires the toolbar's menu image to toggle it. The drawer is built on every call,
     * so the method should run once per activity after its layout is set. The string s only
     * controls whether the menu button is visible.
     */
    public static void toolbar(final Activity activity, String s) {
        final Typeface typeface = ResourcesCompat.getFont(activity,R.font.poppins_regular);

        // Compact header with a single fixed profile, 115 dp high. Selection-list switching is
        // disabled because there is only one profile to switch between.
        final AccountHeader headerResult = new AccountHeaderBuilder()
                .withActivity(activity)
                .withAlternativeProfileHeaderSwitching(true).withCompactStyle(true)
                .withPaddingBelowHeader(true).withHeightDp(115)
                .withPaddingBelowHeader(true).withSelectionListEnabledForSingleProfile(false)
                .addProfiles(
                        new ProfileDrawerItem().withName(R.string.translate).withEmail(R.string.all_language).withTextColor(Color.BLACK).withTypeface(ResourcesCompat.getFont(activity,R.font.poppins_bold))
                                .withIcon(R.drawable.app_logo_new)
                )
                .withOnAccountHeaderSelectionViewClickListener(new AccountHeader.OnAccountHeaderSelectionViewClickListener() {
                    @Override
                    public boolean onClick(View view, IProfile profile) {
                        // Returning true marks the header click as handled, so the drawer's
                        // default reaction to tapping the profile area does not run.
                        return true;
                    }
                })
                .build();

        // Identifiers run from 0 to 14 and alternate between blank spacer items (even) and named
        // entries (odd). Item 0 is a blank item at the top of the list.
        PrimaryDrawerItem empty = new PrimaryDrawerItem().withIdentifier(0);

        // Home uses a literal title, while every other entry takes its title from a string
        // resource.
        PrimaryDrawerItem homeItem = new PrimaryDrawerItem().withIdentifier(1).withIcon(R.drawable.homeicon).withName("Home").withTextColor(Color.BLACK);
        PrimaryDrawerItem sp = new PrimaryDrawerItem().withIdentifier(2);

        PrimaryDrawerItem favItem = new PrimaryDrawerItem().withIdentifier(3).withIcon(R.drawable.favourite).withName(R.string.favourites).withTextColor(Color.BLACK);
        PrimaryDrawerItem sp1 = new PrimaryDrawerItem().withIdentifier(4);

        PrimaryDrawerItem histItem = new PrimaryDrawerItem().withIdentifier(5).withIcon(R.drawable.history).withName(R.string.history).withTextColor(Color.BLACK);
        PrimaryDrawerItem sp2 = new PrimaryDrawerItem().withIdentifier(6);

        PrimaryDrawerItem grpItem = new PrimaryDrawerItem().withIdentifier(7).withIcon(R.drawable.groupicon).withName(R.string.groups).withTextColor(Color.BLACK);
        PrimaryDrawerItem sp3 = new PrimaryDrawerItem().withIdentifier(8);

        PrimaryDrawerItem rateItem = new PrimaryDrawerItem().withIdentifier(9).withIcon(R.drawable.rateicon).withName(R.string.rateus).withTextColor(Color.BLACK);
        PrimaryDrawerItem sp4 = new PrimaryDrawerItem().withIdentifier(10);

        PrimaryDrawerItem privacyitem = new PrimaryDrawerItem().withIdentifier(11).withIcon(R.drawable.privacyicon).withName(R.string.privacy_policy).withTextColor(Color.BLACK);
        PrimaryDrawerItem sp5 = new PrimaryDrawerItem().withIdentifier(12);

        PrimaryDrawerItem langitem = new PrimaryDrawerItem().withIdentifier(13).withIcon(R.drawable.languageicon).withName(R.string.languages).withTextColor(Color.BLACK);
        PrimaryDrawerItem sp6 = new PrimaryDrawerItem().withIdentifier(14);

        // Reads the full display size so the drawer width can be derived from the screen width.
        // The height is read but not used below.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;

        // drawer takes three quarters of the screen width
        final int drawerWidth = (width / 2) + ((width / 2) / 2);

        // drawerWidth uses integer division. For example, a width of 1080 gives 540 + 270 = 810
        // px, and 1081 also gives 810. withSelectedItem(-1) and the non-selectable items keep
        // every entry from being shown as highlighted.
        final Drawer result = new DrawerBuilder()
                .withAccountHeader(headerResult).withActivity(activity)
                .withHeaderPadding(true)
                .withDrawerWidthPx(drawerWidth)
                .withSliderBackgroundDrawable(activity.getResources().getDrawable(R.drawable.toolbar_background))
                .withSelectedItem(-1)
                .addDrawerItems(
                        empty.withSelectable(false),

                        homeItem.withSelectable(false).withTypeface(typeface),
                        sp.withSelectable(false).withTypeface(typeface),
                        favItem.withSelectable(false).withTypeface(typeface),
                        sp1.withSelectable(false).withTypeface(typeface),
                        histItem.withSelectable(false).withTypeface(typeface),
                        sp2.withSelectable(false).withTypeface(typeface),
                        grpItem.withSelectable(false).withTypeface(typeface),
                        sp3.withSelectable(false).withTypeface(typeface),
                        rateItem.withSelectable(false).withTypeface(typeface),
                        sp4.withSelectable(false).withTypeface(typeface),
                        privacyitem.withSelectable(false).withTypeface(typeface),
                        sp5.withSelectable(false).withTypeface(typeface),
                        langitem.withSelectable(false).withTypeface(typeface),
                        sp6.withSelectable(false).withTypeface(typeface)

                )

                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                        // Each tested position is one more than the identifier of a named entry:
                        // Home 1 → 2, Favourites 3 → 4, History 5 → 6, Groups 7 → 8, the rate item
                        // 9 → 10, Privacy 11 → 12, Languages 13 → 14. The odd positions (the blank
                        // items) and position 1 start nothing. Inserting or reordering drawer
                        // items shifts these numbers, so the checks must be updated to match.
                        if(position == 2) {
                            Intent intent = new Intent(activity, homelatest.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            activity.startActivity(intent);
                        }
                        if(position == 4) {
                            Intent intent = new Intent(activity, Favourites.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            activity.startActivity(intent);
                        }
                        if(position == 6) {
                            Intent intent = new Intent(activity, History.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            activity.startActivity(intent);
                        }
                        if(position == 8) {
                            Intent intent = new Intent(activity, Groups.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // Groups receives the same TRANSLATE extra here and from the bottom
                            // bar, so it sees the same input whichever menu opened it.
                            intent.putExtra("TRANSLATE","FORLANGSHOW");
                            activity.startActivity(intent);
                        }
                        // The rate entry at position 10 opens the FeedBack activity.
                        if(position == 10) {
                            Intent intent = new Intent(activity, FeedBack.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            activity.startActivity(intent);
                        }
                        if(position == 12) {
                            Intent intent = new Intent(activity, PrivacyPolicy.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            activity.startActivity(intent);
                        }
                        if(position == 14) {
                            Intent intent = new Intent(activity, Language.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            activity.startActivity(intent);
                        }
                        // Returning false leaves further handling of the click to the drawer
                        // library instead of consuming it here.
                        return false;
                    }
                })
                .build();

        //        set menu button layout and functions
        final ImageView menu = activity.findViewById(R.id.toolbar).findViewById(R.id.menu);
        // The menu image toggles the drawer: it closes the drawer when it is open and opens it
        // otherwise. The same image works both ways.
        menu.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                if (result.isDrawerOpen()) {
                    result.closeDrawer();
                } else {
                    result.openDrawer();
                }
            }
        });

        // Only the exact strings " " and "" change visibility. Any other value leaves the menu
        // image as the layout defined it, and a null s throws when equals is called.
        if (s.equals(" ")){
            menu.setVisibility(View.VISIBLE);
        }else if (s.equals("")){
            menu.setVisibility(View.GONE);
        }

    }

    /**
     * Adds four icon-only tabs to the activity's bottom bar, makes the addprop image open the home
     * screen, and marks tab pos as current. Items are appended on each call, so calling this twice
     * on the same view leaves eight tabs, and the listener's position checks then cover only the
     * first four.
     */
    public static void bottomNav(final Activity activity, int pos){

        // Both views must exist in the calling activity's layout, or the lookups return null and
        // the listener setup below throws.
        ImageView addprop = activity.findViewById(R.id.addprop);
        // The listener below maps tab indexes in the order the items are added here: 0 Groups, 1
        // History, 2 Favourites, 3 Language.
        AHBottomNavigation bottomNavigation = activity.findViewById(R.id.bottom_navigation);
        // Create items
        AHBottomNavigationItem item1 = new AHBottomNavigationItem("", R.drawable.groups_icon, R.color.white);
        AHBottomNavigationItem item2 = new AHBottomNavigationItem("", R.drawable.history_icon, R.color.white);
        AHBottomNavigationItem item4 = new AHBottomNavigationItem("", R.drawable.favourite_icon, R.color.white);
        AHBottomNavigationItem item5 = new AHBottomNavigationItem("", R.drawable.languages_icon, R.color.white);
// Add items
        bottomNavigation.addItem(item1);
        bottomNavigation.addItem(item2);
        bottomNavigation.addItem(item4);
        bottomNavigation.addItem(item5);

        // The addprop image opens the home activity with the same flags the drawer's Home entry
        // uses.
        addprop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, homelatest.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            }
        });
// Set listeners
        bottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                // The tab indexes follow the addItem order above. wasSelected is ignored, so
                // tapping the tab that is already current still starts its activity again.
                if (position == 0){

                    Intent intent = new Intent(activity, Groups.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("TRANSLATE","FORLANGSHOW");
                    activity.startActivity(intent);
                }else


                if (position == 1){
                    Intent intent = new Intent(activity, History.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);

                }else
                if(position == 2) {
                    Intent intent = new Intent(activity, Favourites.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                }else
                if(position == 3) {
                    Intent intent = new Intent(activity, Language.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                }
                // Returning false reports to the bar that the selection was not handled here.
                return false;
            }
        });
// Set background color
        bottomNavigation.setDefaultBackgroundResource(R.drawable.bottom_background);

// The second argument false sets the current tab without firing the listener above. Without it,
// every activity that calls bottomNav would immediately start the activity for its own tab again.
bottomNavigation.setCurrentItem(pos,false);
        bottomNavigation.setBehaviorTranslationEnabled(false);
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
// The active tab's icon is drawn in this yellow and the inactive tabs in white.
bottomNavigation.setAccentColor(Color.parseColor("#FAD961"));
bottomNavigation.setInactiveColor(Color.WHITE);
    }

    /**
     * Returns true when the system reports an active network that is connected or still
     * connecting. It returns false when there is no active network at all (getActiveNetworkInfo
     * returns null) or when the network is present but down.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // Counting "connecting" as online means a network that has not finished connecting already
        // passes this check.
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }
}
