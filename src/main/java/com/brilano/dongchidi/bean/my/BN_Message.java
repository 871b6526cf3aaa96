/*
 * Holds one message with its id, title, link, content, creation time and a read flag. Each is a
 * plain field with accessors.
 */
package com.brilano.dongchidi.bean.my;

public class BN_Message {

    private long    ID;//           消息ID
    private String  Title;//		标题
    private String  Link;//			链接
    private String  Content;//		 内容
    private String  CreateTime;//		创建时间
    /**
     * Defaults to true, not false. A new message therefore counts as read unless setRead(false) is
     * called after creation.
     */
    private boolean read = true;

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public long getID() {
        return ID;
    }

    public void setID(long ID) {
        this.ID = ID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        Link = link;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }
}
