/*
 * Adds one phone contact by running three content-provider inserts in a single batch: a raw
 * contact, its structured name and a mobile phone number. Both data rows point back to the first
 * insert's raw contact id.
 */
package unnamed;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.provider.ContactsContract;

import com.fendato.superengine.entity.ContactsEntity;

import java.util.ArrayList;

/**
 * Phone contacts through ContactsContract: adds one with its name and mobile number.
 */
public class ContactsUtils {

    public static void addContacts(Context context, ContactsEntity contact) {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        // Inserts a raw contact with null account type and name, so it belongs to no sync account.
        // Its new id is what the next two rows refer to.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());
        // withValueBackReference(..., 0) fills RAW_CONTACT_ID from the result of operation 0,
        // because that id only exists once the batch runs.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, contact.getName())
                .build());
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, contact.getPhone())
                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                .build());
        // A failed batch is only printed, so the caller gets no sign that the contact was not
        // added.
        try {
            context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
