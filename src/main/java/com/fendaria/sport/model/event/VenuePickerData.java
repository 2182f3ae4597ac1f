/*
 * Pairs a venue id with a venue name for a picker. The picker label comes from the name alone, so
 * two venues that share a name show the same text.
 */
package com.fendaria.sport.model.event;

public class VenuePickerData {

    private String venueId;
    private String venueName;

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    /** The text the venue picker shows for this entry. */
    public String getPickerViewText() {
        // Returns the name as is, so a null name gives a null label.
        return venueName;
    }
}
