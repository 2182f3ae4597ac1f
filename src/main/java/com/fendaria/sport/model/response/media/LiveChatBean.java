/*
 * Holds one live chat message: its id, the sender's name and avatar address, the text, and a mine
 * flag. Only content and isMine can change after creation.
 */
package com.fendaria.sport.model.response.media;

public class LiveChatBean {

    private String chatId;
    private String userName;
    private String userHeadUrl;
    private String content;
    /**
     * A String, not a boolean; setIsMine stores whatever text it is given without checking it.
     */
    private String isMine;

    public String getChatId() {
        return chatId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIsMine() {
        return isMine;
    }

    public void setIsMine(String isMine) {
        this.isMine = isMine;
    }
}
