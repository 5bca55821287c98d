/*
 * Represents one message in a news list: ids, a type, a title and content, several int flags, a
 * status, and both an int creation time and a creation date string. The setters copy values
 * straight in. Nothing converts between create_time and create_date, so the two can disagree if
 * set separately.
 */
package com.alvifen.union.mvp.model.callbackbean;

/**
 * 标题：NewsListsBean
 */
public class NewsListsBean {

    private int message_id;
    private int uid;
    /**
     * A raw int; no mapping to message categories is made here.
     */
    private int messages_type;
    private String messages_title;
    private String messages_content;
    /**
     * is_top, is_push and is_new are ints, not booleans, and nothing limits them to 0 and 1.
     */
    private int is_top;
    private int is_push;
    private int status;
    /**
     * An int, so it cannot hold a value above 2147483647.
     */
    private int create_time;
    private int is_new;
    /**
     * A free-form string; it is not parsed or checked against create_time.
     */
    private String create_date;

    public int getMessage_id() {
        return message_id;
    }

    public void setMessage_id(int message_id) {
        this.message_id = message_id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getMessages_type() {
        return messages_type;
    }

    public void setMessages_type(int messages_type) {
        this.messages_type = messages_type;
    }

    public String getMessages_title() {
        return messages_title;
    }

    public void setMessages_title(String messages_title) {
        this.messages_title = messages_title;
    }

    public String getMessages_content() {
        return messages_content;
    }

    public void setMessages_content(String messages_content) {
        this.messages_content = messages_content;
    }

    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public int getIs_push() {
        return is_push;
    }

    public void setIs_push(int is_push) {
        this.is_push = is_push;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }
}
