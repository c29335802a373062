package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.fendato.superengine.entity.ContactsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and deletes contacts of the phone book (needs READ_CONTACTS / WRITE_CONTACTS).
 */
public class ContactsHelper {

    /** Every phone number in the phone book with its contact's display name. */
    public static List<ContactsEntity> queryContactsAllData(Context context) {
        List<ContactsEntity> contacts = new ArrayList<>();
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                ContactsEntity entity = new ContactsEntity();
                entity.setName(cursor.getString(0) == null ? "" : cursor.getString(0));
                entity.setPhone(cursor.getString(1));
                contacts.add(entity);
            }
        }
        return contacts;
    }

    /** Deletes the contacts with this entity's display name. */
    public static void deleteContacts(Context context, ContactsEntity entity) {
        ContentResolver resolver = context.getContentResolver();
        resolver.delete(ContactsContract.RawContacts.CONTENT_URI,
                ContactsContract.RawContacts.DISPLAY_NAME_PRIMARY + " = ?", new String[]{entity.getName()});
    }
}
