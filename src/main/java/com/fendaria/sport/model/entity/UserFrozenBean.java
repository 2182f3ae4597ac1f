/*
 * Maps a stored int freeze code to and from a boolean.
 */
package com.fendaria.sport.model.entity;

public class UserFrozenBean {
    // 2 means frozen, 1 means not frozen
    private int isFrozen;

    /**
     * Only 2 counts as frozen, so the unset default 0 reads false.
     */
    public boolean getIsFrozen() {
        return 2==isFrozen;
    }
    public void setIsFrozen(boolean isFrozen){
        this.isFrozen = isFrozen?2:1;
    }

}
