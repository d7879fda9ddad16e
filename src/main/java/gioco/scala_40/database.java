/*
 * Keeps outcome counters in a single-row SQLite table named STATI. inserisci_esito reads the
 * current row through leggi_esiti, raises the total and the counter matching code "v", "p" or "a",
 * then empties the table with resetta and inserts the new row. Any schema version change drops the
 * table and its counts.
 */
package gioco.scala_40;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class database extends SQLiteOpenHelper {

    public database(Context c)
    {
        // Database file SCALA at schema version 33; raising this number runs onUpgrade.
        super(c, "SCALA", null, 33);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE STATI(TOTALE STRING, VINTE STRING, PERSE STRING, ANNULLATE STRING)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Dropping and recreating discards every stored count instead of migrating it.
        db.execSQL("DROP TABLE IF EXISTS STATI");
        onCreate(db);
    }


    public void inserisci_esito(String esito)
    {   int totale;
        int vinte=0;
        int perse=0;
        int annullate=0;

        Cursor cursor =  leggi_esiti();

        // Only the first row is read; an empty table starts every counter from zero.
        if(cursor.getCount()>0)
        {
            cursor.moveToFirst();
            totale=cursor.getInt(0)+1;
            // With stored row 5,3,1,1 and esito "p", the new row is 6,3,2,1; an unrecognised code
            // still raises the total.
            if(esito.equals("v"))vinte=cursor.getInt(1)+1;else{vinte=cursor.getInt(1);}
            if(esito.equals("p"))perse=cursor.getInt(2)+1;else{perse=cursor.getInt(2);}
            if(esito.equals("a"))annullate=cursor.getInt(3)+1;else{annullate=cursor.getInt(3);}
        }
        else
        {
            totale=1;
            if(esito.equals("v"))vinte=1;
            if(esito.equals("p"))perse=1;
            if(esito.equals("a"))annullate=1;
        }
        cursor.close();

        // Clearing before inserting keeps one row; the old values already sit in locals.
        resetta();
        SQLiteDatabase db = getWritableDatabase();

        ContentValues cv = new ContentValues();

        cv.put("TOTALE", totale);
        cv.put("VINTE", vinte);
        cv.put("PERSE", perse);
        cv.put("ANNULLATE", annullate);
        db.insert("STATI", null, cv);
        db.close();
    }

    public Cursor leggi_esiti()
    {
        SQLiteDatabase db = getReadableDatabase();
        // The caller must close the cursor; columns come back in order TOTALE, VINTE, PERSE,
        // ANNULLATE, matching indices 0 to 3.
        Cursor cursor =
                db.query("STATI", null, null, null, null,
                        null, null);
        return cursor;
    }

    public void resetta()
    {
        SQLiteDatabase db = getWritableDatabase();
        // A null where clause deletes every row.
        db.delete("STATI", null, null);
    }
}
