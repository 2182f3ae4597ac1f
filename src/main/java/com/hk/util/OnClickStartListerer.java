package com.hk.util;

/**
 * Click on the player's start button; gets the player state at the moment of the click.
 */
public interface OnClickStartListerer {
    void onClick(int state);
}
