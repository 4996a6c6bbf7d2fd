/*
 * Turns on AppCompat vector-drawable support for resources once, when this class loads.
 */
package com.lanbefen.apnaonlineseva.activity;

import android.app.Application;
import android.support.v7.app.AppCompatDelegate;

public class App extends Application {


    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
}
