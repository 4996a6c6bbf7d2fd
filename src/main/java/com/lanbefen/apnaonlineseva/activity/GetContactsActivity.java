/*
 * Loads contacts on a background task and shows them in a searchable RecyclerView. onCreate wires
 * the search box, then starts FetchContacts at once or after the permission callback.
 * doInBackground runs getAllContacts, which runs one raw-contact query and one phone query per
 * row, appending each result to contactVOList. onPostExecute builds the adapter. contactVOList is
 * the shared full list: onPreExecute clears it, the worker fills it, and filter reads it on every
 * keystroke to build a new adapter from the matches.
 */
package com.lanbefen.apnaonlineseva.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.adapter.recycleradapter.MyRecyclerContactsAdapter;
import com.lanbefen.apnaonlineseva.model.ContactVO;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Lists raw contacts whose account type equals the string passed to FetchContacts, here
 * "com.whatsapp". A search box filters them by name or by first number. The permission checked
 * before loading is READ_CONTACTS.
 */
public class GetContactsActivity extends AppCompatActivity {
    /**
     * Bound by ButterKnife in onCreate; layouttoolbar and editsearch are looked up inside it, so
     * both must live in the toolbar's layout.
     */
    @BindView(R.id.app_bar)
    Toolbar toolbar;
    private RelativeLayout layouttoolbar;
    private EditText editsearch;
    private static final String TAG = GetContactsActivity.class.getSimpleName();

    @BindView(R.id.contactlist)
    RecyclerView contactlist;
    @BindView(R.id.datacard_progress)
    ProgressBar datacard_progress;
    private MyRecyclerContactsAdapter mAdapter;
        /**
         * Full, unfiltered contact list. filter only reads it and puts its matches in a new list,
         * so clearing the search box shows every contact again.
         */
        ArrayList<ContactVO> contactVOList = new ArrayList<>();
    private Integer colorid;
    private Uri uriContact;
    private int contactID;     // contacts unique ID

    private static final int REQUEST_CODE_PICK_CONTACTS = 1;
    private String contactNumber = null;
    private String contactID2;
    private String contactNameColumn;

    /**
     * Walks the parallel arrays and returns the result for the first entry naming the permission.
     * It returns false when the permission is absent, including when both arrays are empty.
     * Example: permissions {READ_CONTACTS} with results {PERMISSION_GRANTED} gives true.
     */
    public static boolean isPermissionGranted(@NonNull String[] grantPermissions, @NonNull int[] grantResults,
                                              @NonNull String permission) {
        for (int i = 0; i < grantPermissions.length; i++) {
            if (permission.equals(grantPermissions[i])) {
                return grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and clears the whole view tree under the root layout.
        unbindDrawables(findViewById(R.id.layoutgetcontacts));
        System.gc();
    }

    /**
     * Recursively detaches each background drawable's callback and empties every ViewGroup.
     * AdapterView is skipped because it does not support removeAllViews.
     */
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_contacts);
        ButterKnife.bind(this);

        layouttoolbar = toolbar.findViewById(R.id.layouttoolbar);
        editsearch = toolbar.findViewById(R.id.editsearch);
        layouttoolbar.setVisibility(View.VISIBLE);
        editsearch.setHint(getString(R.string.type_name_number));


        // Tapping the search box switches the toolbar to a white background with black text and
        // shows the cursor.
        editsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                layouttoolbar.setMinimumHeight(50);
                toolbar.setBackgroundColor(Color.WHITE);
                editsearch.setTextColor(Color.BLACK);
                editsearch.setCursorVisible(true);


            }
        });
        editsearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Keystrokes before contacts have loaded, or when none were found, do nothing, so
                // the list is never rebuilt from an empty source.
                if (contactVOList.size() > 0)
                    filter(s.toString());
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Contacts are loaded at once only if READ_CONTACTS is already granted.
        // Otherwise loading waits for onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(GetContactsActivity.this, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            askForContactsPermission();
        } else
            new FetchContacts().execute("com.whatsapp");

    }

    /**
     * Value 1, the same as the local code used in the other branch, so both request paths reach
     * case 1 in onRequestPermissionsResult.
     */
    private int CONTACTS_PERMISSION_REQUEST_CODE = 1;

    private void askForContactsPermission() {

        // True after an earlier denial. Only the positive button asks again; the negative button
        // just dismisses, so nothing is loaded.
        if (ActivityCompat.shouldShowRequestPermissionRationale(GetContactsActivity.this, Manifest.permission.READ_CONTACTS)) {

            new AlertDialog.Builder(GetContactsActivity.this)
                    .setTitle(getString(R.string.location_perm_needed))
                    .setMessage(getString(R.string.need_permission))
                    .setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(GetContactsActivity.this,
                                    new String[]{Manifest.permission.READ_CONTACTS},
                                    CONTACTS_PERMISSION_REQUEST_CODE);
                        }
                    })
                    .setNegativeButton(getString(R.string.not_now), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {


                            dialog.dismiss();

                        }
                    })
                    .show();

        } else {

            int MY_PERMISSIONS_REQUEST_CONTACTS = 1;
            ActivityCompat.requestPermissions(GetContactsActivity.this,
                    new String[]{Manifest.permission.READ_CONTACTS},
                    MY_PERMISSIONS_REQUEST_CONTACTS
            );
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Both request codes are 1, so every READ_CONTACTS request ends here.
            case 1:
                if (isPermissionGranted(permissions, grantResults, Manifest.permission.READ_CONTACTS)) {
                    new FetchContacts().execute("com.whatsapp");
                } else {

                    // On denial the list stays empty, and the size guard keeps the search box from
                    // filtering.
                    Toast.makeText(GetContactsActivity.this, getString(R.string.need_permission), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    // Fetch list from mobile
    public class FetchContacts extends AsyncTask<String, Void, ArrayList<ContactVO>> {

        /**
         * Runs on a worker thread. getAllContacts appends into contactVOList and returns that same
         * list, so this assignment leaves the field pointing at the same object.
         */
        @Override
        protected ArrayList<ContactVO> doInBackground(String... params) {

            ArrayList<ContactVO> contactList = getAllContacts(params[0]);
            contactVOList = contactList;
            return contactList;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the worker starts, so a repeated fetch does not append
            // duplicates to earlier results.
            contactVOList.clear();
            showProgress(true);
        }

        @Override
        protected void onPostExecute(ArrayList<ContactVO> contactVOArrayList) {
            super.onPostExecute(contactVOArrayList);
            showProgress(false);
            editsearch.setEnabled(true);

            // colors for image view background
            final ArrayList<Integer> colorarray = new ArrayList<>();
            // Colour resource ids handed to the adapter for the image backgrounds; this list
            // differs from the one filter builds.
            colorarray.add(R.color.purple);
            colorarray.add(R.color.brickblue);
            colorarray.add(R.color.dot_dark_screen1);
            colorarray.add(R.color.darkBlueGrey);
            colorarray.add(R.color.greenish);
            colorarray.add(R.color.indigo);
            colorarray.add(R.color.teal);
            colorarray.add(R.color.orange);
            colorarray.add(R.color.greydark);
            // The adapter gets the loaded list itself, which is the same object as contactVOList.
            mAdapter = new MyRecyclerContactsAdapter(GetContactsActivity.this, contactVOArrayList, colorarray);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            contactlist.setLayoutManager(mLayoutManager);
            contactlist.setItemAnimator(new DefaultItemAnimator());
            contactlist.setAdapter(mAdapter);

        }
    }

    /**
     * Lowercases the query with the default locale and keeps each contact whose first phone number
     * or name contains it as a substring. Example: "ra" keeps a contact named "Rahul". An empty
     * query copies every contact. If the loop throws, the stack trace is printed and only the
     * matches collected so far are shown.
     */
    public void filter(String charText) {
        ArrayList<ContactVO> mNewList = new ArrayList<>();
        charText = charText.toLowerCase(Locale.getDefault());
        if (charText.length() == 0) {
            mNewList.addAll(contactVOList);
        } else {

            try {
                for (ContactVO contact : contactVOList) {
                    if (contact.getContactNumbers().get(0).toLowerCase(Locale.getDefault()).contains(charText) || contact.getContactName().toLowerCase(Locale.getDefault()).contains(charText)) {
                        mNewList.add(contact);
                    }
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A fresh adapter and layout manager replace the previous ones on every call, so each
        // keystroke rebuilds the visible list.
        ArrayList<Integer> colorarray = new ArrayList<>();
        colorarray.add(R.color.purple);
        colorarray.add(R.color.colorAccent);
        colorarray.add(R.color.brickblue);
        colorarray.add(R.color.darkBlueGrey);
        colorarray.add(R.color.orange);
        colorarray.add(R.color.darkGreen);
        colorarray.add(R.color.deeppurle);
        colorarray.add(R.color.indigo);
        colorarray.add(R.color.teal);
        colorarray.add(R.color.greenish);
        colorarray.add(R.color.dot_dark_screen1);
        mAdapter = new MyRecyclerContactsAdapter(GetContactsActivity.this, mNewList, colorarray);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        contactlist.setLayoutManager(mLayoutManager);
        contactlist.setItemAnimator(new DefaultItemAnimator());
        contactlist.setAdapter(mAdapter);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
            contactlist.setVisibility(show ? View.GONE : View.VISIBLE);
            contactlist.animate().setDuration(shortAnimTime).alpha(
                    show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    contactlist.setVisibility(show ? View.GONE : View.VISIBLE);
                }
            });

            datacard_progress.setVisibility(show ? View.VISIBLE : View.GONE);
            datacard_progress.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    datacard_progress.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });
        } else {
            datacard_progress.setVisibility(show ? View.VISIBLE : View.GONE);
            contactlist.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    // utility method
    private void retrieveContactPhoto() {
        Bitmap photo = null;

        try {
            InputStream inputStream = ContactsContract.Contacts.openContactPhotoInputStream(getContentResolver(),
                    ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactID));

            if (inputStream != null) {
                photo = BitmapFactory.decodeStream(inputStream);
                ImageView imageView = null;
                imageView.setImageBitmap(photo);
            }
            assert inputStream != null;
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    // Fetch Mobile Device contacts
    private ArrayList<ContactVO> getAllContacts(String packagename) {
        // Any exception ends reading, and whatever was appended before it is returned.
        try {
            ContentResolver cr = getContentResolver();

            String[] projection = new String[]{
                    ContactsContract.RawContacts.CONTACT_ID,
                    ContactsContract.RawContacts.DISPLAY_NAME_PRIMARY,
            };

            // The account type is bound through the "?" placeholder rather than joined into the
            // SQL text.
            String selection = ContactsContract.RawContacts.ACCOUNT_TYPE + "= ?";
            String[] selectionArgs = new String[]{packagename};

            Cursor people = cr.query(ContactsContract.RawContacts.CONTENT_URI, projection, selection, selectionArgs, null);

            // Each raw-contact row becomes one ContactVO named by its display name and keyed by
            // its aggregate CONTACT_ID.
            while (people.moveToNext()) {
                // The column is looked up through the Contacts constant, which names the same
                // column as the RawContacts constant in the projection.
                contactNameColumn = people.getString(people.getColumnIndex(
                        ContactsContract.Contacts.DISPLAY_NAME_PRIMARY));
                contactID2 = people.getString(people.getColumnIndex(
                        ContactsContract.RawContacts.CONTACT_ID));
                ContactVO contactVO = new ContactVO();
                contactVO.setContactName(contactNameColumn);
                contactVO.setId(contactID2);

                // Get all mobile phone numbers of user by id from phone database

                Cursor pCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactVO.getId()}, null);
                // Holds every phone row for this contact id, in cursor order; a contact with no
                // phone rows gets an empty list.
                ArrayList<String> allMobietelList = new ArrayList<>();
                if (pCur != null) {
                    while (pCur.moveToNext()) {
                        String phone = pCur.getString(pCur.getColumnIndex(
                                ContactsContract.CommonDataKinds.Phone.NUMBER));

                        allMobietelList.add(phone);
                    }
                }
                assert pCur != null;
                pCur.close();
                contactVO.setContactNumbers(allMobietelList);

                // contact to arraylist
                contactVOList.add(contactVO);
            }

            // The outer cursor is closed only after every per-contact phone query has run and been
            // closed.
            people.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return contactVOList;
    }

}
