package com.torrilia.translator.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

 /**
  * Uses the same file name and version as DBHandlerfav, so only the onCreate of whichever helper
  * opens "coursedb" first ever runs. The Groups columns then follow that helper's schema.
  */
 public class DBHandlerGroup extends SQLiteOpenHelper {
  //     variable for our database name.
     private static final String DB_NAME = "coursedb";

    //     below int is our database version
     private static final int DB_VERSION = 1;

    //    below variable is for our table name.
     private static final String TABLE_NAME = "Groups";

    //  below variable is for our id column.
     private static final String ID_COL = "id";

    //    below variable is for our language name column.
    private static final String LanguageName ="name";

     private static final String languageflag ="flag";

     Context context;

    //    creating a constructor for our database handler.
        public DBHandlerGroup(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        //        below is a sqlite query, where we are creating
        // table with our variables.
        String query = "CREATE TABLE " + TABLE_NAME + " (" +
                ID_COL + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                LanguageName + " TEXT," +
                languageflag + " TEXT)";
        //       at last we are calling a exec sql
        //       method to execute above sql query
                db.execSQL(query);
            }

    /**
     * Runs only after DB_VERSION is raised above the stored version. It does nothing, so a version
     * bump leaves the existing tables as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }}
