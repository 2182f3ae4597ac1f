/*
 * Wraps the flag for whether insurance can be bought; the getter returns true only when the stored
 * text is "1", and null reads as false.
 */
package com.fendaria.sport.model.entity.venue;

public class CanInSureBean {

   private String canInsure; //是否可买保险

    public boolean getCanInsure() {
        return "1".equals(canInsure) ? true : false;
    }

    public void setCanInsure(String canInsure) {
        this.canInsure = canInsure;
    }
}
