package com.lanbefen.apnaonlineseva.activity.service;

/**
 * The data card operators (category "3").
 */
public class DatacardListActivity extends UtilityListActivity {

    @Override
    protected String category() {
        return "3";
    }
}
