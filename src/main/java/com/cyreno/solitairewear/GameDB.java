/*
 * Persists a solitaire game to a local SQLite database in two tables: one row per card (suit,
 * rank, stack, position within the stack, face-up flag) and one row per undo move. A caller
 * constructs the object, calls open() to get a writable handle, and may wrap writes in
 * beginTransaction()/endTransaction(). Each data method checks that handle first and does nothing,
 * or returns null, when open failed. Saves replace a whole table by deleting every row first, and
 * loads read rows back in key order.
 */
package com.cyreno.solitairewear;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class GameDB {
	/**
	 * When true, onCreate leaves newDB unset.
	 */
	public static boolean upgradedDB = false;
	/**
	 * Set to true by onCreate when the tables are created while upgradedDB is false; nothing in
	 * this class resets it.
	 */
	public static boolean newDB = false;	
	private static final String DATABASE_NAME = "gamedb";
	private static final String DATABASE_TABLE_SG = "savegame";
	private static final String DATABASE_TABLE_UD = "undo";	
	/**
	 * Passed to SQLiteOpenHelper; raising it makes onUpgrade drop and recreate both tables,
	 * discarding any saved game and undo history.
	 */
	private static final int DATABASE_VERSION = 1;
	
	/**
	 * cardindex is the primary key, so each card index can appear once; a duplicate makes
	 * db.insert fail for that row, returning -1 rather than throwing.
	 */
	private static final String DATABASE_CREATE_SG =
        "create table " + DATABASE_TABLE_SG + " (cardindex integer primary key, " +
        "suit integer not null, rank integer not null, stackindex integer not null, " +
        "cardindexinstack integer not null, showfront integer not null);";

	/**
	 * idx stores the 1-based position of a move in the saved list, so ordering by idx restores the
	 * list order.
	 */
	private static final String DATABASE_CREATE_UD =
	        "create table " + DATABASE_TABLE_UD + " (idx integer primary key, " +
	        "fromstack integer not null, tostack integer not null, cnt integer not null);";
	
    private final Context context; 
    private static final String TAG = "GameDB";
     
    private DatabaseHelper DBHelper;
    /**
     * Null until open() succeeds, and set back to null when open() throws.
     */
    private SQLiteDatabase db;
     
    public GameDB(Context ctx) 
    {
        context = ctx;
        DBHelper = new DatabaseHelper(context);
    }
     
    private static class DatabaseHelper extends SQLiteOpenHelper 
    {
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }
     
        @Override
        public void onCreate(SQLiteDatabase db) 
        {
        	if (db != null)
        	{
                // newDB is only raised when upgradedDB is false.
                if (!upgradedDB)
               	 newDB = true;
                db.execSQL(DATABASE_CREATE_SG);
                db.execSQL(DATABASE_CREATE_UD);
            }
        }
     
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
        {
            Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
                    + newVersion + ", which will destroy all old data");
            
            if (db != null)
            {
            	// Both tables are dropped before onCreate recreates them, so all stored cards and
            	// moves are lost on a version change.
            	db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_SG);
            	db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_UD);
            	onCreate(db);
            }
        }
    }    
     
    //---opens the database---
    public void open() throws SQLException 
    {
    	try {
    		// The first call creates or upgrades the database file, which is when onCreate or
    		// onUpgrade runs. Any failure is logged and leaves db null, so later calls become
    		// no-ops instead of throwing despite the declared SQLException.
    		db = DBHelper.getWritableDatabase();
    	}
    	catch (Throwable e) { Log.e("GameDB", "Exception", e); db = null; }
    }
     
    //---closes the database---    
    public void close() 
    {
    	try {
    		// Errors while closing are ignored.
    		DBHelper.close();
    	}
    	catch (Throwable e) { }
    }
    
    public boolean beginTransaction()
    {
    	// Returns true only when a transaction was actually started.
    	boolean ok = false;
    	if (db != null)
    	{
    		try {
    			db.beginTransaction();
    			ok = true;
    		}
    		catch (Throwable e) { }
    	}
    	
    	return ok;
    }
    
    public void endTransaction()
    {
    	if (db != null)
    	{
    		try {
    			// The transaction is always marked successful before it ends, so everything
    			// written since beginTransaction is committed; this method has no rollback path.
    			db.setTransactionSuccessful();    			
    			db.endTransaction();
    		}
    		catch (Throwable e) { }
    	}
    }
    
    //---insert save game card---
    public void saveGame(ArrayList<SaveGameCard> cards) 
    {
    	if (db != null)
    	{
    		// Clearing first makes the save replace the previous one. If an insert throws, the
    		// loop stops and the rows inserted so far remain.
    		deleteSaveGame();
    		
    		try {
    		
    			for (SaveGameCard c : cards)
    			{
		    		ContentValues initialValues = new ContentValues();
		    		initialValues.put("cardindex", c.cardIndex);
		    		initialValues.put("suit", c.suit);
		    		initialValues.put("rank", c.rank);
		    		initialValues.put("stackindex", c.stackIndex);
		    		initialValues.put("cardindexinstack", c.cardIndexInStack);
		    		initialValues.put("showfront", c.showFront);
		    		db.insert(DATABASE_TABLE_SG, null, initialValues);
		    	}
	    	}
    		catch (Throwable t) {
    			Log.e("saveGame", "Exception", t); 
    		}
	    }
    }

    //---get the card indexes for a given stack---
	public int[] getCardIndexesForStack(int stack) 
    {
    	// Stays null, not an empty array, when the database is not open or the stack has no rows.
    	int[] indexes = null;
    	
    	if (db != null)
    	{
	    	// Rows come back in ascending position within the stack; for example positions 0, 1, 2
	    	// in stack 3 yield the three card indexes in that order.
	    	Cursor mCursor = db.rawQuery("select cardindex from " + DATABASE_TABLE_SG + 
	    			" where stackindex=" + stack + " order by cardindexinstack asc", null);
	    	
	    	if (mCursor.moveToFirst())
	    	{
	        	// getCount sizes the array exactly, so the do/while fills indexes[0] through
	        	// indexes[count-1].
	        	int count = mCursor.getCount();
	        	int i = 0;
	    		indexes = new int[count];
	        
		        do {
		        	indexes[i] = mCursor.getInt(0);
		        	i++;
		        } while (mCursor.moveToNext());
	    	}
	                
	    	mCursor.close();
    	}
    	
    	return indexes;
    }
    
    //---load save game cards from savegame table---
    public ArrayList<SaveGameCard> loadGame() 
    {
    	// Null when the database is not open or a query fails; an empty list when the table has no
    	// rows, because the list is created before the query.
    	ArrayList<SaveGameCard> cards = null;
    	
    	if (db != null)
    	{
  			try {
  				cards = new ArrayList<SaveGameCard>(52);
  				
		    	Cursor mCursor = db.rawQuery("select cardindex,suit,rank,stackindex,cardindexinstack,showfront from " + 
		    			DATABASE_TABLE_SG + " order by cardindex asc", null);
		    	
		        if (mCursor.moveToFirst())
		        {
		        	// Reads at most 52 rows even if the table holds more, and stops earlier when
		        	// the cursor runs out, so 40 rows give 40 cards.
		        	for (int i = 0; i < 52; i++)
		        	{
		        		// Cursor columns are passed in the order of the select list.
		        		SaveGameCard c = new SaveGameCard(
	        				mCursor.getInt(0), mCursor.getInt(1), mCursor.getInt(2),
	        				mCursor.getInt(3), mCursor.getInt(4), mCursor.getInt(5));
		        		
		        		cards.add(c);
		        		
			        	if (!mCursor.moveToNext())
			        		break;
		        	}
	
		        	mCursor.close();
		        	return cards;
		        }
		        
		        mCursor.close();
	  		}
	  		catch (Throwable t) { 
	  			Log.e("loadGame", "Exception", t); 
	  			cards = null; 
	  		}
  		}
        
        return cards;
    }
    
    //---inserts Moves into undo table---
    public void saveUndos(ArrayList<Move> undo)
    {
    	if (db != null)
    	{
    		deleteUndos();
    		
    		try {    		
		    	// Numbering starts at 1 and follows list order, matching the order loadUndos uses.
		    	int idx = 1;
		    	
		    	for (Move m : undo)
		    	{
		    		ContentValues initialValues = new ContentValues();
		    		initialValues.put("idx", idx);
		    		initialValues.put("fromstack", m.fromStack);
		    		initialValues.put("tostack", m.toStack);
		    		initialValues.put("cnt", m.count);
		    		db.insert(DATABASE_TABLE_UD, null, initialValues);
		    		idx++;
		    	}
    		}
	  		catch (Throwable t) { 
	  			Log.e("saveUndos", "Exception", t); 
	  		}
    	}
    }
    
    //---load undo moves from undo table---
    public ArrayList<Move> loadUndos()
    {
    	// Null when the database is not open or the query fails; an empty list when the table has
    	// no rows.
    	ArrayList<Move> undo = null;
    	
    	if (db != null)
    	{
  			try {
  				undo = new ArrayList<Move>();
  				
		    	Cursor mCursor = db.rawQuery("select fromstack,tostack,cnt from " + 
				    	 DATABASE_TABLE_UD + " order by idx asc", null);
		    	
		        if (mCursor.moveToFirst())
		        {
		        	do {
		        		// Each row becomes a Move from fromstack, tostack and cnt, in saved order.
		        		Move m = new Move(
	        						mCursor.getInt(0), mCursor.getInt(1), mCursor.getInt(2));
		        		
		        		undo.add(m);
		        	} while (mCursor.moveToNext());
		        }
		        
		        mCursor.close();
  			}
	  		catch (Throwable t) { 
	  			Log.e("loadUndos", "Exception", t); 
	  			undo = null; 
	  		}
		    	
    		
    	}
    		
    	return undo;
    }
    
    //---deletes all rows in savegame table---
    public void deleteSaveGame()
    {
    	if (db != null)
    	{
    		try {
    			// Removes every row but keeps the table, so saveGame can insert straight after.
    			db.execSQL("DELETE FROM " + DATABASE_TABLE_SG);
    		}
    		catch (Throwable t)
    		{
    			Log.e("deleteSaveGame", "Exception", t);
    		}
    	}
    }

    //---deletes all rows in undo table---    
    public void deleteUndos()
    {
    	if (db != null)
    	{
    		try {
    			db.execSQL("DELETE FROM " + DATABASE_TABLE_UD);    	
    		}
    		catch (Throwable t)
    		{
    			Log.e("deleteUndos", "Exception", t);
    		}
    	}
    }
}
