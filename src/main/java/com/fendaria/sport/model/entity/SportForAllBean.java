/*
 * Collects a person's sign-up data as strings: user id, name, sex, two phone fields, id card,
 * document type and number, Base64 data and join info. Only setters exist, so nothing in this
 * class reads the values back.
 */
package com.fendaria.sport.model.entity;

public class SportForAllBean {

    private String user_id;
    private String name;
    private String sex;
    /**
     * phone and phone_number are separate fields; setting one leaves the other unchanged.
     */
    private String phone;
    private String phone_number;
    private String id_card;
    private String documentType;
    private String documenNum;
    /**
     * Stores Base64 text, not raw bytes; the caller does the encoding.
     */
    private String base64Data;
    private String joininfo;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setDocumenNum(String documenNum) {
        this.documenNum = documenNum;
    }

    public void setBase64Data(String base64Data) {
        this.base64Data = base64Data;
    }

    public void setJoininfo(String joininfo) {
        this.joininfo = joininfo;
    }
}
