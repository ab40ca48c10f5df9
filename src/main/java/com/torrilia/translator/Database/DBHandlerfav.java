package com.torrilia.translator.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import com.torrilia.translator.Models.FavouriteModel;
import com.torrilia.translator.Models.GroupDetailModel;
import com.torrilia.translator.Models.GroupsModel;
import com.torrilia.translator.Models.HistoryDetailModel;
import com.torrilia.translator.Models.HistoryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One helper holds four tables in "coursedb": favourites, history, historyfavourite and Groups.
 * The readers below fetch columns by position, so the column order in each CREATE TABLE is part of
 * the contract.
 */
public class DBHandlerfav extends SQLiteOpenHelper {
//     variable for our database name.
    private static final String DB_NAME = "coursedb";

    //     below int is our database version
    private static final int DB_VERSION = 1;

    //    below variable is for our table name.
    private static final String TABLE_NAME = "favourites";

    private static final String TABLE_HISTORY = "history";
//     for historyfavourite

    private static final String TABLE_HISFAV = "historyfavourite";

    //  below variable is for our id column.
    private static final String ID_COL = "id";
    private static final String HISTORY_ID ="hid";

    private static final String ICON_COL = "icon";

    private static final String ICONHIS_COL = "icon";
    private static final String COUNTRYNAME_COL ="name";
    private static final String DATE_COL ="date";
    private static final String FAV_ID ="hid";

    /**
     * INPUTTEXT_COL is the "text" column of both history and historyfavourite, so renaming it
     * changes both tables.
     */
    private static final String INPUTTEXT_COL ="text";
    private static final String HISTDATE_COL ="datehist";

    private static final String INPUTIDENT ="identifier";

    private static final String HISTIDENT_COL ="identity";

    private static final String TRANSLATEDTEXT_COL ="translation";
    private static final String TARGETLANG_COL ="target";

    private static final String INPUT_COL ="text";
    Context context;

    private static final String TABLE_GROUP = "Groups";
     private static final String GROUP_ID = "gid";
     private static final String GROUPNAME = "groupname";
     private static final String COUNTRY_NAME = "countryname";
     private static final String COUNTRY_CODE = "countrycode";


    //    creating a constructor for our database handler.
    public DBHandlerfav(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    //    below method is for creating a database by running a sqlite query
    @Override
    public void onCreate(SQLiteDatabase db) {

        //        below is a sqlite query, where we are creating
        // table with our variables.
        String query = "CREATE TABLE " + TABLE_NAME + " (" +
                ID_COL + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                COUNTRYNAME_COL + " TEXT," +
                ICON_COL + " TEXT)";

//        history for user
        String historyQuery = "CREATE TABLE " + TABLE_HISTORY + " (" +
                HISTORY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                DATE_COL + " TEXT," +
                TRANSLATEDTEXT_COL + " TEXT," +
                INPUTTEXT_COL + " TEXT," +
                TARGETLANG_COL + " TEXT," +
                INPUTIDENT + " TEXT)";
//                user history favourites

        String historyFavouriteQuery = "CREATE TABLE " + TABLE_HISFAV + " (" +
                FAV_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                HISTDATE_COL + " TEXT," +
                INPUTTEXT_COL + " TEXT," +
                HISTIDENT_COL + " TEXT)";


        // readGroupsData and readGroupDetails read these columns by position: 1 groupname, 2
        // countryname, 3 countrycode.
        String groupQuery = "CREATE TABLE " + TABLE_GROUP + " (" +
                GROUP_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                GROUPNAME + " TEXT," +
                COUNTRY_NAME + " TEXT," +
                COUNTRY_CODE + " TEXT)";

        //       at last we are calling a exec sql
        // method to execute above sql query
        db.execSQL(query);
        // Position 0 is the key in every table. history reads as 1 date, 2 translation, 3 text, 4
        // target, 5 identifier; historyfavourite reads as 1 datehist, 2 text, 3 identity.
        db.execSQL(historyQuery);
        db.execSQL(historyFavouriteQuery);
         db.execSQL(groupQuery);
    }

    /**
     * Only reports a match: it shows a toast when some history row has exactly this translation.
     * It neither inserts nor returns a result.
     */
    public void checkduplicate(String text, Context context) {

        SQLiteDatabase db = this.getWritableDatabase();

        // String.valueOf turns a null argument into the text "null", so null matches only rows
        // holding that literal.
        Cursor c = db.rawQuery("select * from " + TABLE_HISTORY + " where " + TRANSLATEDTEXT_COL + " =?", new String[]{String.valueOf(text)});

        if (c.getCount() > 0) {
            Toast.makeText(context, "Sorryy the translation already exist", Toast.LENGTH_SHORT).show();

        }
        c.close();

    }

//    history will add in sqlite

        public void addHistory(String date, String translate, String target, String inputtext,String inputident,Context context) {
            // on below line we are creating a variable for
            // our sqlite database and calling writable method
            // as we are writing data in our database.
            SQLiteDatabase db = this.getWritableDatabase();

            // on below line we are creating a
            // variable for content values.
            ContentValues values = new ContentValues();

            // on below line we are passing all values
            // along with its key and value pair.
            values.put(DATE_COL, date);
            values.put(TRANSLATEDTEXT_COL, translate);
            values.put(TARGETLANG_COL, target);
            values.put(INPUTTEXT_COL, inputtext);
            values.put(INPUTIDENT, inputident);

            // Every call adds a row, even for a repeated translation; repeats are only reported by
            // checkduplicate.
            db.insert(TABLE_HISTORY, null, values);

        }
//    item will add in favourites
    public void addFavourites(String name, String icon, Context context) {

        // below variable is for our database
        // and we are getting writable database
        // as we want to write data in database
        SQLiteDatabase db = this.getWritableDatabase();

        // on below line we are creating a new contentvalues
        // and passing our column names.
        ContentValues values = new ContentValues();

        // This is an exact, case-sensitive match on name, and a found row means nothing is
        // inserted.
        Cursor c = db.rawQuery("select * from " + TABLE_NAME + " where " + COUNTRYNAME_COL + " =?", new String[]{name});
        int found = c.getCount();
        c.close();

        if (found > 0) {
            Toast.makeText(context, "Sorryy the name already exist in favourites", Toast.LENGTH_SHORT).show();
        } else {

            values.put(COUNTRYNAME_COL, name);
            values.put(ICON_COL, icon);

            // on below line we are calling a method to add new
            // row to our database by passing values.
            db.insert(TABLE_NAME, null, values);

//             at last we are closing our database.
            Toast.makeText(context, "Item Added In Favorites", Toast.LENGTH_SHORT).show();
            // The database is closed only on this insert branch.
            db.close();

        }

    }

    //    read history favourites from database
    public ArrayList<FavouriteModel> readHistoryFavourites() {
        // on below line we are creating a database for reading our database.
        SQLiteDatabase db = this.getReadableDatabase();

        // on below line we are creating a cursor with query to read data from database.
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_HISFAV, null);

        // on below line we are creating a new array list.
        ArrayList<FavouriteModel> favouriteModels = new ArrayList<>();

        // moving our cursor to first position.
        if (cursor.moveToFirst()) {
            // moveToFirst returns false on an empty result, so an empty table gives an empty list.
            do {
                // on below line we are adding the data from cursor to our array list.

                favouriteModels.add(new FavouriteModel(cursor.getString(2),cursor.getString(3),cursor.getString(1)));
            } while (cursor.moveToNext());
            // moving our cursor to next.
        }
        // at last closing our cursor
        // and returning our array list.
        cursor.close();
        return favouriteModels;
    }

    /**
     * Removes every historyfavourite row with this text, not just one. Unlike removehistfavourite,
     * it shows no toast.
     */
    public void deletefavourite(String text){
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_HISFAV, INPUTTEXT_COL + "=?", new String[]{text});
        db.close();
    }
    /**
     * Runs only once DB_VERSION rises. All four tables are dropped before onCreate issues its four
     * CREATE TABLE statements.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
//         drop the tables and create them again.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_HISTORY);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_HISFAV);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_GROUP);
       onCreate(db);
    }

    public List<HistoryModel> readHistoryDates() {
        SQLiteDatabase db = this.getReadableDatabase();
        // DATE('now','weekday 0','-7 days') is the latest Sunday before today, in UTC. On a
        // Wednesday it moves ahead to the next Sunday and back seven days; on a Sunday it gives
        // the Sunday a week earlier. Dates SQLite cannot parse give NULL and are left out. GROUP
        // BY text keeps one row per input text, with the other columns taken from any row of that
        // group.
        Cursor cursor = db.rawQuery("SELECT * FROM "+TABLE_HISTORY+" Where DATE("+DATE_COL+") >= DATE('now'" + ", 'weekday 0', '-7 days') group by "+INPUTTEXT_COL+"",null);

        ArrayList<HistoryModel> historyModels = new ArrayList<>();

    if (cursor.moveToFirst()) {
        do {
            // on below line we are adding the data from cursor to our array list.

            historyModels.add(new HistoryModel(cursor.getString(3), cursor.getString(5), cursor.getString(1)));
        } while (cursor.moveToNext());
        // moving our cursor to next.
    }
    // at last closing our cursor
    // and returning our array list.
    cursor.close();
    return historyModels;
}

    public List<HistoryDetailModel> readHistoryDetail(String ident) {
            SQLiteDatabase db = this.getReadableDatabase();

            // on below line we are creating a cursor with query to read data from database.
            Cursor cursor = db.rawQuery("select * from " + TABLE_HISTORY + " where " + INPUTIDENT + " =?", new String[]{String.valueOf(ident)});

        ArrayList<HistoryDetailModel> historyDetailModels = new ArrayList<>();

        // moving our cursor to first position.
        if (cursor.moveToFirst()) {
            // Positions 2, 4, 3 and 5 give translation, target, text and identifier in the
            // constructor's order.
            do {
                // on below line we are adding the data from cursor to our array list.

                historyDetailModels.add(new HistoryDetailModel(cursor.getString(2), cursor.getString(4), cursor.getString(3), cursor.getString(5)));
            } while (cursor.moveToNext());
            // moving our cursor to next.
        }
        // at last closing our cursor
        // and returning our array list.
        cursor.close();
        return historyDetailModels;
    }

    /**
     * Adds a history favourite unless one with the same text exists; a repeat is ignored without a
     * message. The database is closed on both paths.
     */
    public void addHistoryFavourite(String text, String date, String inputident, Context context) {

        // below variable is for our database
        // and we are getting writable database
        // as we want to write data in database
        SQLiteDatabase db = this.getWritableDatabase();

        // on below line we are creating a new contentvalues
        // and passing our column names.
        ContentValues values = new ContentValues();

        Cursor c = db.rawQuery("select * from " + TABLE_HISFAV + " where " + INPUTTEXT_COL + " =?", new String[]{text});
        int found = c.getCount();
        c.close();

        if (found > 0) {

        } else {

            values.put(INPUTTEXT_COL, text);
            values.put(HISTDATE_COL, date);
            values.put(HISTIDENT_COL, inputident);

            // on below line we are calling a method to add new
            // row to our database by passing values.
            db.insert(TABLE_HISFAV, null, values);

            Toast.makeText(context, "Item Added In Favorites", Toast.LENGTH_SHORT).show();


        }
        db.close();


    }
//Remove for user history favourite

    public void removehistfavourite(String text, Context context) {
        // Deletes all rows with this text, and the toast shows even when none matched.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_HISFAV, INPUTTEXT_COL + "=?", new String[]{text});
        Toast.makeText(context, "Item Remove From Favorites", Toast.LENGTH_SHORT).show();

        db.close();
    }

//group database function
    public void addGroups(String groupname, String countryname,String countrycode, Context context) {


            // on below line we are creating a variable for
            // our sqlite database and calling writable method
            // as we are writing data in our database.
            SQLiteDatabase db = this.getWritableDatabase();

            // on below line we are creating a
            // variable for content values.
            ContentValues values = new ContentValues();

            // on below line we are passing all values
            // along with its key and value pair.
            values.put("groupname", groupname);
            // A group is the set of rows sharing groupname, one row per country, and nothing stops
            // the same country being added twice. "groupname" is written as a literal here and in
            // the queries below, so it must match GROUPNAME.
            values.put(COUNTRY_NAME, countryname);
            values.put(COUNTRY_CODE, countrycode);

            db.insert(TABLE_GROUP, null, values);

    }
//read grouyps data
    public List<GroupsModel> readGroupsData() {

        SQLiteDatabase db = this.getReadableDatabase();
        // GROUP BY groupname yields one row per group. Its countryname and countrycode come from
        // any one of the group's rows.
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_GROUP + " group by groupname", null);
        ArrayList<GroupsModel> groupsModels = new ArrayList<>();
        // moving our cursor to first position.
        if (cursor.moveToFirst()) {
            // Positions 1, 2 and 3 are groupname, countryname and countrycode.
            do {
                // on below line we are adding the data from cursor to our array list.
                groupsModels.add(new GroupsModel(cursor.getString(1), cursor.getString(2), cursor.getString(3)));
            } while (cursor.moveToNext());
            // moving our cursor to next.
        }
        // at last closing our cursor
        // and returning our array list.
        cursor.close();
        return groupsModels;
    }
//read group detial
    public List<GroupDetailModel> readGroupDetails(String groupname) {
        // Lists every country row of one group. Positions 2 and 3 are countryname and countrycode.
        SQLiteDatabase db = this.getReadableDatabase();

        // on below line we are creating a cursor with query to read data from database.
        Cursor cursor = db.rawQuery("select * from " + TABLE_GROUP + " where " + "groupname" + " =?", new String[]{String.valueOf(groupname)});

        ArrayList<GroupDetailModel> groupDetailModels = new ArrayList<>();

        // moving our cursor to first position.
        if (cursor.moveToFirst()) {
            do {
                // on below line we are adding the data from cursor to our array list.

                groupDetailModels.add(new GroupDetailModel(cursor.getString(2), cursor.getString(3)));
            } while (cursor.moveToNext());
            // moving our cursor to next.
        }
        // at last closing our cursor
        // and returning our array list.
        cursor.close();
        return groupDetailModels;
    }
    public void removeGroups(String groupname, Context context) {
    SQLiteDatabase db = this.getWritableDatabase();
    // Deletes every row of the group, and the toast shows even when no row matched.
    db.delete(TABLE_GROUP, "groupname" + "=?", new String[]{groupname});
        Toast.makeText(context, "Group has been deleted", Toast.LENGTH_SHORT).show();

        db.close();
}
}
