/*
 * Declares a dialog class with no fields, constructors or methods.
 */
package com.lanbefen.apnaonlineseva.dialog;

public class AddUserDialog {

}
