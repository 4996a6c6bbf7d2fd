/*
 * Drives the contacts picker against a fake address book and checks that choosing a contact opens
 * the mobile recharge screen with that contact's name and number. The @Before step logs in as the
 * retailer and registers three contacts through LocalContacts. It keeps the handle in a field so a
 * test can add more contacts before it opens the picker. Each test grants or withholds
 * READ_CONTACTS, opens GetContactsActivity, narrows the list through the search box and taps the
 * one remaining row. The permission test instead walks the denial, rationale and grant paths.
 */
package com.lanbefen.apnaonlineseva.recharge;

import static com.lanbefen.apnaonlineseva.TestSupport.follow;
import static com.lanbefen.apnaonlineseva.TestSupport.idle;
import static com.lanbefen.apnaonlineseva.TestSupport.open;
import static com.lanbefen.apnaonlineseva.TestSupport.row;
import static com.lanbefen.apnaonlineseva.TestSupport.text;
import static com.lanbefen.apnaonlineseva.recharge.Steps.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;

import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.TestSupport;
import com.lanbefen.apnaonlineseva.activity.GetContactsActivity;
import com.lanbefen.apnaonlineseva.activity.service.MobileRechargeActivity;
import com.lanbefen.localserver.LocalContacts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    /**
     * The one permission the picker asks for, used both to grant it up front and to compare
     * against what the screen requested.
     */
    private static final String[] READ = {Manifest.permission.READ_CONTACTS};
    private LocalContacts contacts;

    @Before
    public void contacts() throws Exception {
        TestSupport.login(TestSupport.RETAILER, TestSupport.RETAILER_PASS);
        // Only the two contacts under the com.whatsapp account type are expected in the list, so
        // the com.google one is left out. Sita Devi's two numbers still make a single row, which
        // is why the tests wait for 2 rows, not 3.
        contacts = LocalContacts.register()
                .add("Ravi Kumar", "com.whatsapp", "+919876543210")
                .add("Sita Devi", "com.whatsapp", "9123456780", "9000000000")
                .add("Not On WhatsApp", "com.google", "9555555555");
    }

    @Test
    public void pickedContactOpensMobileRechargeFilledIn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ);
        GetContactsActivity screen = open(GetContactsActivity.class);
        // Waiting for 2 rows makes sure the contacts have loaded before the search box is typed
        // into.
        rows(screen.getWindow().getDecorView(), R.id.contactlist, 2);

        // A lowercase query still finds "Sita Devi", so the name match ignores case.
        type(screen.getWindow().getDecorView(), R.id.editsearch, "sita");
        assertEquals("Sita Devi", text(row(rows(screen.getWindow().getDecorView(), R.id.contactlist, 1), 0), R.id.textname));
        // The digits 98765 appear only in Ravi Kumar's number, so searching by number also leaves
        // one row.
        type(screen.getWindow().getDecorView(), R.id.editsearch, "98765");
        tapRow(rows(screen.getWindow().getDecorView(), R.id.contactlist, 1), 0);

        MobileRechargeActivity recharge = follow(MobileRechargeActivity.class);
        // The +91 country code of "+919876543210" is gone by the time the number reaches the
        // recharge screen.
        assertArrayEquals(new String[]{"Ravi Kumar", "9876543210"}, new String[]{
                text(recharge.getWindow().getDecorView(), R.id.textname),
                text(recharge.getWindow().getDecorView(), R.id.textnumber)});
    }

    /** A name ending in a space, a number with spaces and a dash, and a short number with a plus sign. */
    @Test
    public void contactsWithOddNamesAndNumbersOpenTheirRecharge() {
        contacts.add("Asha ", "com.whatsapp", "+91 98765-43210").add("Short", "com.whatsapp", "+9112345");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ);
        GetContactsActivity screen = open(GetContactsActivity.class);
        // Four rows: the two WhatsApp contacts from setup plus the two added above.
        rows(screen.getWindow().getDecorView(), R.id.contactlist, 4);
        String[][] picks = {{"asha", "9876543210"}, {"short", "+9112345"}};
        // The same picker stays open for both picks; each new query replaces the last one, narrows
        // the list to one row, and the tap opens a fresh recharge screen.
        for (String[] pick : picks) {
            type(screen.getWindow().getDecorView(), R.id.editsearch, pick[0]);
            tapRow(rows(screen.getWindow().getDecorView(), R.id.contactlist, 1), 0);
            // "+91 98765-43210" loses its spaces, dash and country code to become 9876543210,
            // while the eight-character "+9112345" is passed on unchanged, plus sign included.
            assertEquals(pick[1], text(follow(MobileRechargeActivity.class).getWindow().getDecorView(), R.id.textnumber));
        }
    }

    /** Without READ_CONTACTS the screen asks for it (after its rationale when due) and loads once it is given. */
    @Test
    public void contactsLoadOnlyOnceReadContactsIsGranted() {
        // No permission was granted in this test, so opening the screen makes it request
        // READ_CONTACTS.
        GetContactsActivity screen = open(GetContactsActivity.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(READ, asked.requestedPermissions);
        // A denial is fed back by calling the result callback directly, with the request code the
        // screen used.
        screen.onRequestPermissionsResult(asked.requestCode, READ, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(screen.getString(R.string.need_permission), ShadowToast.getTextOfLatestToast());

        // With the rationale flag set, the next open shows an AlertDialog first, and its positive
        // button leads on to the permission request.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, true);
        screen = open(GetContactsActivity.class);
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        asked = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(READ, asked.requestedPermissions);
        screen.onRequestPermissionsResult(asked.requestCode, READ, new int[]{PackageManager.PERMISSION_GRANTED});
        // Once the permission is granted, the list fills with the same 2 WhatsApp contacts as in
        // the other tests.
        rows(screen.getWindow().getDecorView(), R.id.contactlist, 2);
    }
}
