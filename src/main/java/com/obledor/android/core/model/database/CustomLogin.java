/*
 * Keeps one remembered login, made up of a contract number, a username and an optional profile
 * image, as a single row of the encrypted "customLogin" table, always with id 0. addNewUser writes
 * the row, setPicture changes only its image and deleteUser removes it; the getters each read one
 * column and return null when no row exists. Writes use the helper's database field after waiting
 * for other threads' locks, while reads go through getDatabaseSafely. Images are stored as bytes
 * through BarcodeUtils.
 */
package com.obledor.android.core.model.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;

import com.obledor.android.core.utils.BarcodeUtils;

import app.network.api.EncryptedDatabaseHelper;

import net.sqlcipher.database.SQLiteDatabase;

public class CustomLogin {

    private static final String TAG = CustomLogin.class.getSimpleName();

    /**
     * The fixed id 0 with CONFLICT_REPLACE means a second call overwrites the whole row instead of
     * adding one. When imageProfile is null the column is left out, so the new row has no image
     * even if the old one did.
     */
    public static void addNewUser(String contractNumber, String username, Bitmap imageProfile, Integer imageProfileType) {

        EncryptedDatabaseHelper connection = SessionInformation.getSingleton().getDatabaseHelper();

        // wait while another thread holds the database lock
        while (connection.database.isDbLockedByOtherThreads()) {
        }

        SQLiteDatabase database = connection.database;

        ContentValues values = new ContentValues();
        values.put("id", 0);
        values.put("contractNumber", contractNumber);
        values.put("username", username);
        if (imageProfile != null)
            values.put("imageProfile", BarcodeUtils.encodeBitmapToByteArray(imageProfile));
        database.insertWithOnConflict("customLogin", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static void deleteUser() {

        EncryptedDatabaseHelper connection = SessionInformation.getSingleton().getDatabaseHelper();

        // Spins until no other thread holds the database lock before deleting.
        while (connection.database.isDbLockedByOtherThreads()) {
        }

        // After this, every getter returns null until addNewUser runs again.
        connection.database.delete("customLogin", "id = 0", null);
    }

    /**
     * Returns the contractNumber column of row 0, the same query getContractNumber runs.
     */
    public static String getValue() {

        EncryptedDatabaseHelper connection = SessionInformation.getSingleton().getDatabaseHelper();

        SQLiteDatabase database = connection.getDatabaseSafely();

        Cursor cursor =
                database.query("customLogin",
                        new String[]{"contractNumber"},
                        "id = 0",
                        null, null, null, null);

        String contractNumber;
        // moveToFirst is false when row 0 is absent. The cursor is closed on both paths before
        // returning.
        if (cursor.moveToFirst()) {
            contractNumber = cursor.getString(0);
            cursor.close();
            return contractNumber;
        } else {
            cursor.close();
            return null;
        }
    }

    /**
     * Returns the stored username, or null when no login row exists.
     */
    public static String getUsername() {

        EncryptedDatabaseHelper connection = SessionInformation.getSingleton().getDatabaseHelper();

        SQLiteDatabase database = connection.getDatabaseSafely();

        Cursor cursor =
                database.query("customLogin",
                        new String[]{"username"},
                        "id = 0",
                        null, null, null, null);

        String username;
        if (cursor.moveToFirst()) {
            username = cursor.getString(0);
            cursor.close();
            return username;
        } else {
            cursor.close();
            return null;
        }
    }

    public static String getContractNumber() {

        EncryptedDatabaseHelper connection = SessionInformation.getSingleton().getDatabaseHelper();

        SQLiteDatabase database = connection.getDatabaseSafely();

        Cursor cursor =
                database.query("customLogin",
                        new String[]{"contractNumber"},
                        "id = 0",
                        null, null, null, null);

        String contractNumber;
        if (cursor.moveToFirst()) {
            contractNumber = cursor.getString(0);
            cursor.close();
            return contractNumber;
        } else {
            cursor.close();
            return null;
        }
    }

    /**
     * Returns null both when there is no row and when the row has no stored image; otherwise it
     * decodes the blob into a Bitmap.
     */
    public static Bitmap getPicture() {

        EncryptedDatabaseHelper connection = SessionInformation.getSingleton().getDatabaseHelper();

        SQLiteDatabase database = connection.getDatabaseSafely();

        Cursor cursor =
                database.query("customLogin",
                        new String[]{"imageProfile"},
                        "id = 0",
                        null, null, null, null);

        Bitmap image;
        if (cursor.moveToFirst()) {
            byte[] toRet = cursor.getBlob(0);
            if (toRet != null) {
                image = BarcodeUtils.decodeBitmapToByteArray(cursor.getBlob(0));
            } else
                image = null;
            cursor.close();
            return image;
        } else {
            cursor.close();
            return null;
        }
    }

    /**
     * Updates only the image of an existing row 0. If addNewUser has not run, there is no row, so
     * nothing is written.
     */
    public static void setPicture(Bitmap picture) {

        EncryptedDatabaseHelper databaseHelper = SessionInformation.getSingleton().getDatabaseHelper();

        // check if a transaction is being executed
        while (databaseHelper.database.isDbLockedByOtherThreads()) {
        }

        SQLiteDatabase database = databaseHelper.database;

        ContentValues values = new ContentValues();

        // The picture is encoded to bytes before storing, the same form getPicture decodes.
        values.put("imageProfile", BarcodeUtils.encodeBitmapToByteArray(picture));
        database.update("customLogin", values, "id = 0", null);
    }
}
