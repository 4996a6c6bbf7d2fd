// A plain stand-in for the device's contacts provider (Robolectric has none), for local runs and tests:
// an in-memory ContentProvider under ContactsContract.AUTHORITY that answers the two queries the contacts
// screen makes: raw contacts (contact id, display name, account type) and phone numbers (Phone.CONTENT_URI),
// each filtered by a "column = ?" selection. register() installs it; add() puts a contact in it.
package com.lanbefen.localserver;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.RawContacts;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LocalContacts extends ContentProvider {
    private static final String[] RAW_COLUMNS = {RawContacts._ID, RawContacts.CONTACT_ID,
            RawContacts.DISPLAY_NAME_PRIMARY, RawContacts.ACCOUNT_TYPE};
    private static final String[] PHONE_COLUMNS = {Phone._ID, Phone.CONTACT_ID, Phone.NUMBER, Phone.MIMETYPE};

    private final List<Object[]> raw = new ArrayList<>();
    private final List<Object[]> phones = new ArrayList<>();

    /** Installs an empty provider as the contacts provider of the running (Robolectric) application. */
    public static LocalContacts register() {
        ProviderInfo info = new ProviderInfo();
        info.authority = ContactsContract.AUTHORITY;
        return Robolectric.buildContentProvider(LocalContacts.class).create(info).get();
    }

    /** Adds a contact of this account type ("com.whatsapp", "com.google", …) with its phone numbers. */
    public synchronized LocalContacts add(String name, String accountType, String... numbers) {
        long id = raw.size() + 1;
        raw.add(new Object[]{id, id, name, accountType});
        for (String number : numbers) {
            phones.add(new Object[]{phones.size() + 1L, id, number, Phone.CONTENT_ITEM_TYPE});
        }
        return this;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                                     String sortOrder) {
        boolean isRaw = uri.equals(RawContacts.CONTENT_URI);
        if (!isRaw && !uri.equals(Phone.CONTENT_URI)) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        List<String> columns = Arrays.asList(isRaw ? RAW_COLUMNS : PHONE_COLUMNS);
        // The only selections asked are "<column> = ?" with one argument.
        int filter = selection == null ? -1 : columns.indexOf(selection.split("=")[0].trim());
        if (selection != null && filter < 0) {
            throw new IllegalArgumentException("Unsupported selection " + selection);
        }
        String[] shown = projection == null ? columns.toArray(new String[0]) : projection;
        MatrixCursor cursor = new MatrixCursor(shown);
        for (Object[] row : isRaw ? raw : phones) {
            if (filter < 0 || String.valueOf(row[filter]).equals(selectionArgs[0])) {
                Object[] values = new Object[shown.length];
                for (int i = 0; i < shown.length; i++) {
                    int column = columns.indexOf(shown[i]);
                    values[i] = column < 0 ? null : row[column];
                }
                cursor.addRow(values);
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read-only stand-in");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only stand-in");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only stand-in");
    }
}
