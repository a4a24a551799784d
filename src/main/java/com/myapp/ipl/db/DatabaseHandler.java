/*
 * Keeps favourite videos in one SQLite table whose primary key is the video id, so each video is
 * stored at most once. addMovie replaces any row with the same id, existMovie and deleteMovie
 * match on the id alone, and getAllMovies rebuilds a Movie from each row. SQLiteOpenHelper opens
 * the database on the first call and creates the table then.
 */
package com.myapp.ipl.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.myapp.ipl.models.Movie;

import java.util.ArrayList;

/**
 * Favourite videos, kept in SQLite and keyed by their video id.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "favourites.db";
    private static final String TABLE_FAVOURITES = "favourites";
    private static final String KEY_THUMB_ID = "thumb_id";
    private static final String KEY_NAME = "name";
    private static final String KEY_VIEW_COUNT = "view_count";

    public DatabaseHandler(Context context) {
        // Version 1. Because onUpgrade is empty, raising this number would leave the existing
        // table unchanged.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_FAVOURITES + " (" + KEY_THUMB_ID + " TEXT PRIMARY KEY, "
                + KEY_NAME + " TEXT, " + KEY_VIEW_COUNT + " INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean existMovie(Movie movie) {
        Cursor cursor = getReadableDatabase().query(TABLE_FAVOURITES, null, KEY_THUMB_ID + " = ?",
                new String[]{movie.getThumb_id()}, null, null, null);
        // moveToFirst is true only when at least one row matched. The cursor is closed before
        // returning.
        boolean exists = cursor.moveToFirst();
        cursor.close();
        return exists;
    }

    public void addMovie(Movie movie) {
        ContentValues values = new ContentValues();
        values.put(KEY_THUMB_ID, movie.getThumb_id());
        values.put(KEY_NAME, movie.getName());
        values.put(KEY_VIEW_COUNT, movie.getView_count());
        // CONFLICT_REPLACE overwrites a stored video instead of failing. Adding id x with count 10
        // and then with count 12 leaves one row, with 12.
        getWritableDatabase().insertWithOnConflict(TABLE_FAVOURITES, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteMovie(Movie movie) {
        // An id that is not stored deletes nothing and raises no error.
        getWritableDatabase().delete(TABLE_FAVOURITES, KEY_THUMB_ID + " = ?", new String[]{movie.getThumb_id()});
    }

    public ArrayList<Movie> getAllMovies() {
        ArrayList<Movie> movies = new ArrayList<>();
        // There is no ORDER BY, so rows come back in whatever order SQLite returns.
        Cursor cursor = getReadableDatabase().query(TABLE_FAVOURITES, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            // Columns are looked up by name and passed in the constructor's order: name, view
            // count, id.
            movies.add(new Movie(cursor.getString(cursor.getColumnIndexOrThrow(KEY_NAME)),
                    cursor.getLong(cursor.getColumnIndexOrThrow(KEY_VIEW_COUNT)),
                    cursor.getString(cursor.getColumnIndexOrThrow(KEY_THUMB_ID))));
        }
        cursor.close();
        return movies;
    }
}
