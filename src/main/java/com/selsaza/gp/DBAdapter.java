/*
 * Keeps an on-disk SQLite save database and seeds it from a bundled asset of the same name the
 * first time it is needed. openDBAdapter must run before any query: it checks for the file with
 * dbexist, copies the asset in with transferDB if the file is absent, and then opens it. Until
 * then, and after closeDB, rawQuery returns null and updateDB does nothing.
 */
package com.selsaza.gp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DBAdapter {
	private Context ctx;
	private SQLiteDatabase sqldb;
	private String dbpath = "/data/data/com.selsaza.gp/";
	private String dbName = "save.db";
	
	public DBAdapter(Context context, String path){
		ctx = context;
		// dbpath is joined to dbName with no separator, so the given path must end with one; for
		// example "/x/" gives "/x/save.db".
		dbpath = path;
	}
	
	public void transferDB(String OutFileName) {
        InputStream myInput = null;
        OutputStream myOutput = null;
        try {
            byte[] buffer = new byte[1024];
            int length;
            myInput = ctx.getAssets().open(dbName);
            myOutput = new FileOutputStream(dbpath + dbName);
            // Copies in chunks of up to 1024 bytes until read reports end of stream with -1.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
            myOutput.close();
            myInput.close();
        } catch (IOException e) {
            // A partial copy would pass for a save file, so it is closed and removed.
            try {
                if (myInput != null) myInput.close();
                if (myOutput != null) myOutput.close();
            } catch (IOException closing) {
            }
            if (myOutput != null) new File(dbpath + dbName).delete();
        }
	}	
	
	public void openDBAdapter() {
		if (!dbexist()){
			transferDB(dbpath + dbName);
		}
		sqldb = SQLiteDatabase.openDatabase(dbpath + dbName, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
	}
	
	public Cursor rawQuery(String squery, String[] firstparam){
		Cursor cursor = null;
		if (sqldb!=null && sqldb.isOpen()) {
			cursor = sqldb.rawQuery(squery, firstparam);
			// The cursor is already on its first row when returned, so callers can read columns at
			// once.
			cursor.moveToFirst();
		}
		return cursor;
	}	
	
	public void updateDB(String tablename, ContentValues cv, String wherestr, String[] param){
		if (sqldb!=null && sqldb.isOpen()) {
			sqldb.update(tablename, cv ,wherestr , param);
		}
	}
	
	public void closeDB() {
		if (sqldb!=null) { sqldb.close(); }
		// Clearing the field sends later calls down the not-open paths until openDBAdapter runs
		// again.
		sqldb = null;
	}	
	
	public boolean dbexist(){
	    File file = new File(dbpath + dbName);
		return file.exists();
	}
}
