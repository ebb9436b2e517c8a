/*
 * Mutable value for one payment choice, made of a checked flag and an integer price; the setters
 * return the same instance so calls chain, as in new
 * PayChoiceBean().setPrice(10).setChecked(true).
 */
package com.cn.pelvania.ArticleDetails.entity;

public class PayChoiceBean {
    private boolean isChecked;
    private int price;

    public boolean isChecked() {
        return isChecked;
    }

    public PayChoiceBean setChecked(boolean checked) {
        isChecked = checked;
        return this;
    }

    public int getPrice() {
        return price;
    }

    public PayChoiceBean setPrice(int price) {
        this.price = price;
        return this;
    }

}
