package com.lanbefen.apnaonlineseva.utils;

import android.content.Context;

import com.beltabex.utils.ImpsSession;

/**
 * The main app's name for the login session. The session is one thing: ImpsSession's preferences
 * file, keys and methods, so the money-transfer module sees the same login, password and language.
 */
public class SessionManager extends ImpsSession {

    public SessionManager(Context context) {
        super(context);
    }
}
