package com.fendaria.sport.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;

/**
 * Hands a phone number to the system contacts app: as a new contact, or added to one the user
 * picks. Nothing is written without the user confirming there.
 */
public class ContactsUtils {

    /** Opens "new contact" with name and phone filled in. */
    public static void addContact(Context context, String name, String phone) {
        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
        intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
        start(context, intent);
    }

    /** Opens the contact picker to add phone (and name) to an existing contact. */
    public static void saveExistContact(Context context, String name, String phone) {
        Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
        intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
        intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            UIUtils.showToast("未找到通讯录应用");
        }
    }
}
