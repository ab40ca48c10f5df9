/*
 * Robolectric tests of the Groups screen in both modes its TRANSLATE extra selects. In FORLANGSHOW
 * a tap lists a group's languages in a bottom sheet; in FORTRANSLATE a tap sends them to
 * homelatest as the "map" extra. The tests also cover deletion by long press with a Yes
 * confirmation, the two-dialog create flow with its empty-input checks, and creating a group while
 * offline. Groups are seeded directly through DBHandlerfav before the screen opens.
 */
package com.torrilia.translator;

import static com.torrilia.translator.Screens.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilia.translator.Activity.Groups;
import com.torrilia.translator.Activity.homelatest;
import com.torrilia.translator.Adapter.GroupCreationAdapter;
import com.torrilia.translator.Database.DBHandlerfav;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class GroupsTest {

    /**
     * Seeds three rows in two groups before starting Groups, so its list reads them: Work with
     * German and French, and Trip with Spanish.
     */
    private static Groups groupsOpenedFor(String translate) {
        DBHandlerfav db = new DBHandlerfav(app());
        db.addGroups("Work", "German", "de", app());
        db.addGroups("Work", "French", "fr", app());
        db.addGroups("Trip", "Spanish", "es", app());
        return start(Groups.class, new Intent().putExtra("TRANSLATE", translate));
    }

    private static RecyclerView list(Groups groups) {
        return groups.findViewById(R.id.recyclerviewgroup);
    }

    /**
     * Matches by shown group name and returns -1 when no row has it; rows are looked up again on
     * every call.
     */
    private static int rowOf(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (((TextView) row(list, i).findViewById(R.id.groupnameTV)).getText().toString().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void aTapShowsTheGroupsLanguagesAndALongPressDeletesIt() {
        Groups groups = groupsOpenedFor("FORLANGSHOW");
        RecyclerView list = list(groups);
        // Two rows, one per group name, from three stored rows.
        assertEquals(2, list.getAdapter().getItemCount());

        // In FORLANGSHOW mode a tap opens a bottom sheet listing the group's two languages.
        row(list, rowOf(list, "Work")).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        RecyclerView languages = sheet.findViewById(R.id.groupdetailRV);
        assertEquals(2, languages.getAdapter().getItemCount());
        sheet.dismiss();

        // A long press asks first; Yes deletes the group from the database and from the list.
        longPress(row(list, rowOf(list, "Work")));
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.buttonYes).performClick();
        assertTrue(new DBHandlerfav(app()).readGroupDetails("Work").isEmpty());
        list = list(groups);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(-1, rowOf(list, "Work"));
    }

    @Test
    public void fromHomeATapSendsTheGroupsLanguagesToTranslateInto() {
        Groups groups = groupsOpenedFor("FORTRANSLATE");
        RecyclerView list = list(groups);
        row(list, rowOf(list, "Work")).performClick();
        // The intent carries DONE set to GROUPSCREEN and a map from code to name of both
        // languages.
        Intent home = next(groups);
        assertEquals(homelatest.class.getName(), home.getComponent().getClassName());
        assertEquals("GROUPSCREEN", home.getStringExtra("DONE"));
        HashMap<?, ?> map = (HashMap<?, ?>) home.getSerializableExtra("map");
        assertEquals(2, map.size());
        assertEquals("German", map.get("de"));
        assertEquals("French", map.get("fr"));

        // A long press only asks; after the delete a tap still sends the group home.
        longPress(row(list, rowOf(list, "Work")));
        // Nothing starts on the long press itself.
        assertNull(next(groups));
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.buttonYes).performClick();
        list = list(groups);
        row(list, rowOf(list, "Trip")).performClick();
        // Trip still opens home after Work is gone.
        assertEquals(homelatest.class.getName(), next(groups).getComponent().getClassName());
    }

    @Test
    public void createPicksLanguagesThenNamesTheGroup() {
        Groups groups = start(Groups.class, new Intent().putExtra("TRANSLATE", "FORTRANSLATE"));
        // No groups yet, so the empty panel shows.
        assertEquals(View.VISIBLE, groups.findViewById(R.id.nogroupLL).getVisibility());

        groups.findViewById(R.id.groupCreationBtn).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Going on with no language picked shows the createGroup message.
        picker.findViewById(R.id.groupTV).performClick();
        assertEquals(groups.getString(R.string.createGroup), ShadowToast.getTextOfLatestToast());
        RecyclerView languages = picker.findViewById(R.id.langdetailRV);
        // The picker lists all 59 languages.
        assertEquals(59, languages.getAdapter().getItemCount());
        // A holder bound again for another row shows that row's own tick.
        GroupCreationAdapter adapter = (GroupCreationAdapter) languages.getAdapter();
        GroupCreationAdapter.languageViewHolder holder = adapter.createViewHolder(languages, 0);
        // A tap ticks row 5; bound to row 6 the box is clear, and bound back to 5 it is ticked.
        // The second tap unticks 5, so only rows 0 and 3 stay picked.
        adapter.bindViewHolder(holder, 5);
        holder.itemView.performClick();
        adapter.bindViewHolder(holder, 6);
        assertFalse(((CheckBox) holder.itemView.findViewById(R.id.checkbox)).isChecked());
        adapter.bindViewHolder(holder, 5);
        assertTrue(((CheckBox) holder.itemView.findViewById(R.id.checkbox)).isChecked());
        holder.itemView.performClick();
        row(languages, 0).performClick();
        row(languages, 3).performClick();
        // With two languages picked, the picker closes and the naming dialog opens.
        picker.findViewById(R.id.groupTV).performClick();
        assertFalse(picker.isShowing());

        Dialog naming = ShadowDialog.getLatestDialog();
        // An empty name shows the addgroupname message; after a name is set, the same button saves
        // and closes the dialog.
        naming.findViewById(R.id.btnAddGroup).performClick();
        assertEquals(groups.getString(R.string.addgroupname), ShadowToast.getTextOfLatestToast());
        ((EditText) naming.findViewById(R.id.groupnameTIET)).setText("Asia");
        naming.findViewById(R.id.btnAddGroup).performClick();
        assertFalse(naming.isShowing());

        RecyclerView list = list(groups);
        // Saving hides the empty panel and adds one row; Asia holds the two picked languages.
        assertEquals(View.GONE, groups.findViewById(R.id.nogroupLL).getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(2, new DBHandlerfav(app()).readGroupDetails("Asia").size());
        row(list, 0).performClick();
        assertEquals(homelatest.class.getName(), next(groups).getComponent().getClassName());

        // A second Create starts from an empty selection.
        groups.findViewById(R.id.groupCreationBtn).performClick();
        // Earlier picks are not kept, so going on at once shows createGroup again and the picker
        // stays open.
        picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.groupTV).performClick();
        assertEquals(groups.getString(R.string.createGroup), ShadowToast.getTextOfLatestToast());
        assertTrue(picker.isShowing());
    }

    @Test
    public void aGroupCreatedOnAScreenOpenedOfflineIsSaved() {
        // Opened offline; picker row 0 is Spanish, and the group is still saved with code es.
        setOnline(false);
        Groups groups = start(Groups.class, new Intent().putExtra("TRANSLATE", "FORLANGSHOW"));
        groups.findViewById(R.id.groupCreationBtn).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        row(picker.findViewById(R.id.langdetailRV), 0).performClick();
        picker.findViewById(R.id.groupTV).performClick();
        Dialog naming = ShadowDialog.getLatestDialog();
        ((EditText) naming.findViewById(R.id.groupnameTIET)).setText("Offline");
        naming.findViewById(R.id.btnAddGroup).performClick();
        assertEquals("es", new DBHandlerfav(app()).readGroupDetails("Offline").get(0).getCountrycode());
    }
}
