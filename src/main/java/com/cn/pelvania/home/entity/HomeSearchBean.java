/*
 * Holds the parameters of a search request: page, size, type and content text. Each setter returns
 * this, so calls chain, for example new HomeSearchBean().setContent("x").setPage(1).setSize(20);
 * unset ints stay 0 and content stays null.
 */
package com.cn.pelvania.home.entity;

public class HomeSearchBean {
    private int page;
    private int type;
    private String content;
    private int size;

    public String getContent() {
        return content;
    }

    public HomeSearchBean setContent(String content) {
        this.content = content;
        return this;
    }

    public int getPage() {
        return page;
    }

    public HomeSearchBean setPage(int page) {
        this.page = page;
        return this;
    }

    public int getType() {
        return type;
    }

    public HomeSearchBean setType(int type) {
        this.type = type;
        return this;
    }

    public int getSize() {
        return size;
    }

    public HomeSearchBean setSize(int size) {
        this.size = size;
        return this;
    }
}
