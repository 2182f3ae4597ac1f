/*
 * Carries one user's upload record for a match item as strings, with two of its flags read back as
 * booleans. Most fields pass through plain accessors. certificate and familyCertificate are stored
 * as raw strings but their getters return booleans, so reading and writing these two properties
 * does not round-trip the same value.
 */
package com.fendaria.sport.model.entity.videoUpload;

public class VideoUploadEntity {
    private String user_id;
    private String join_id;
    private String match_item_id;
    private String match_item_name;
    private String state;
    private String downloadUrl;
    private String certificate;
    private String familyCertificate;
    private String downloadFamilyUrl;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getJoin_id() {
        return join_id;
    }

    public void setJoin_id(String join_id) {
        this.join_id = join_id;
    }

    public String getMatch_item_id() {
        return match_item_id;
    }

    public void setMatch_item_id(String match_item_id) {
        this.match_item_id = match_item_id;
    }

    public String getMatch_item_name() {
        return match_item_name;
    }

    public void setMatch_item_name(String match_item_name) {
        this.match_item_name = match_item_name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * True only when the stored value is exactly "1". Null, "0" or any other text gives false.
     */
    public boolean getCertificate() {
        return "1".equals(certificate);
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    /**
     * Same rule as getCertificate: only an exact "1" gives true.
     */
    public boolean getFamilyCertificate() {
        return "1".equals(familyCertificate);
    }

    /**
     * Writes familyCertificate, whatever the parameter is called, and leaves certificate
     * unchanged.
     */
    public void setFamilyCertificate(String certificate) {
        this.familyCertificate = certificate;
    }

    public String getDownloadFamilyUrl() {
        return downloadFamilyUrl;
    }

    public void setDownloadFamilyUrl(String downloadFamilyUrl) {
        this.downloadFamilyUrl = downloadFamilyUrl;
    }
}
