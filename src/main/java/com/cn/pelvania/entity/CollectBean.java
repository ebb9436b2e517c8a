/*
 * Plain data holder for one saved favourite, filled either through the seven-argument constructor
 * or field by field through the setters. It has no logic or checks, so a missing field simply
 * stays null, or 0 for type.
 */
package com.cn.pelvania.entity;

/**
 * 收藏实体 (type: 1 文章, 2/3 节目)
 */
public class CollectBean {
    private String id;
    private int type;
    private String title;
    private String playUrl;
    private String img;
    private String photo;
    private String name;

    /**
     * Takes the fields in their declared order. Passing two Strings in swapped places compiles
     * without complaint, because six of the seven parameters are Strings.
     */
    public CollectBean(String id, int type, String title, String playUrl, String img, String photo, String name) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.playUrl = playUrl;
        this.img = img;
        this.photo = photo;
        this.name = name;
    }

    /**
     * Leaves every String null and type 0, which matches none of the listed kinds, until the
     * setters supply values.
     */
    public CollectBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
