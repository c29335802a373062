/*
 * In-memory contacts provider: an insert on /raw_contacts adds an empty two-slot row under a fresh
 * id, and later data inserts fill that row's slot 0 with a structured-name value or slot 1 with
 * any other kind. Queries return every row in insertion order, delete drops rows by name, and
 * names/numbers read one slot back.
 */
package com.fendato.superengine;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The phone book as far as the app uses it: raw contacts with a name and a number. */
public class PhoneBook extends ContentProvider {
    /**
     * Keyed by raw contact id; the linked map keeps insertion order for query and column.
     */
    final Map<Long, String[]> contacts = new LinkedHashMap<>();
    long nextId = 1;

    @Override
    public boolean onCreate() { return true; }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        if (uri.getPath().equals("/raw_contacts")) {
            contacts.put(nextId, new String[2]);
            return ContentUris.withAppendedId(uri, nextId++);
        }
        // The raw contact must be inserted first, otherwise row is null and the write throws.
        String[] row = contacts.get(values.getAsLong(ContactsContract.Data.RAW_CONTACT_ID));
        boolean name = ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(values.getAsString(ContactsContract.Data.MIMETYPE));
        row[name ? 0 : 1] = values.getAsString(ContactsContract.Data.DATA1);
        return uri;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // Rows go in unchanged, so the projection must list exactly two columns, name then number.
        MatrixCursor c = new MatrixCursor(projection);
        for (String[] row : contacts.values()) c.addRow(row);
        return c;
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] args) {
        int n = contacts.size();
        contacts.values().removeIf(row -> row[0].equals(args[0]));
        // Removed count, e.g. three rows with two matching leaves one and returns 2.
        return n - contacts.size();
    }

    synchronized List<String> names() {
        return column(0);
    }

    synchronized List<String> numbers() {
        return column(1);
    }

    private List<String> column(int i) {
        List<String> out = new ArrayList<>();
        for (String[] row : contacts.values()) out.add(row[i]);
        return out;
    }

    @Override
    public String getType(Uri uri) { return null; }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}
