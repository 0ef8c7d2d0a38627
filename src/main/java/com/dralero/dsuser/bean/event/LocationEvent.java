/*
 * Holds a longitude and latitude pair as strings; both getters return an empty string instead of
 * null, so an instance made with the no-argument constructor reads as two empty values.
 */
package com.dralero.dsuser.bean.event;

public class LocationEvent {

    private String longitude;
    private String latitude;

    public LocationEvent(){
    }

    public LocationEvent(String longitude, String latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude == null ? "" : longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude == null ? "" : latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
