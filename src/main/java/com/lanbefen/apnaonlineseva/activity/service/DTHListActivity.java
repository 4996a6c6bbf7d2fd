/*
 * Reuses UtilityListActivity with the category fixed to "2", so the "count" extra is ignored here.
 */
package com.lanbefen.apnaonlineseva.activity.service;

/**
 * The DTH operators (category "2").
 */
public class DTHListActivity extends UtilityListActivity {

    @Override
    protected String category() {
        return "2";
    }
}
