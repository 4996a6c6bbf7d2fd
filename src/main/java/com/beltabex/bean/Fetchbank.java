/*
 * Has no fields or methods, so an instance carries no data of its own.
 */
package com.beltabex.bean;

public class Fetchbank {
}
