/*
 * Single no-argument callback that signals an item was selected.
 */
package com.fendaria.sport.listener;

public interface ItemSelectedListener {

    void onItemSelected();
}
