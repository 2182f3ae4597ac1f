/*
 * Declares an empty public class with no fields or methods.
 */
package com.fendaria.sport.ui.activity.enterName.adapter;

public class EnterNameFormAdapter {
}
