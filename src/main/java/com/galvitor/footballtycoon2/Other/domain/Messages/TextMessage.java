/*
 * Holds one in-game message: who sent it and their title, the text, an icon key, and the year and
 * week it belongs to.
 */
package com.galvitor.footballtycoon2.Other.domain.Messages;

public class TextMessage {

    private int yearNo;
    public int weekNo;
    public String from;
    public String fromTitle;
    public String message;
    public String icon;

    public TextMessage(int yearNo, int weekNo, String from, String fromTitle, String message, String icon) {
        this.yearNo = yearNo;
        this.weekNo = weekNo;
        this.from = from;
        this.fromTitle = fromTitle;
        this.message = message;
        this.icon = icon;
    }

    @Override
    public String toString() {
        // Only icon, message and weekNo are printed, for example Icon[a] Msg[b] weekNo[3].
        return "Icon[" + icon + "]" + " Msg[" + message + "]" + " weekNo[" + weekNo + "]";
    }
}
