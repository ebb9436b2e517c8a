/*
 * Plain data holder for one user–reader relation: a Long id, a String user id, an int reader id
 * and an int follow type. Each field is public and also reachable through a getter and setter. The
 * four-argument constructor fills every field. The no-argument one leaves id and UserId null and
 * both ints zero.
 */
package com.cn.pelvania.entity;

/**
 *  用户-用户关系表实体
 */

public class UserReaderBean {

    /**
     * 主键id
     */
    public Long id;
    /**
     * 用户id
     */
    public String UserId;
    /**
     * 读者id
     */
    public int ReaderId;
    /**
     * 关注状态
     */
    public int type;

    public UserReaderBean(Long id, String userId, int readerId, int type) {
        this.id = id;
        UserId = userId;
        ReaderId = readerId;
        this.type = type;
    }

    public UserReaderBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public int getReaderId() {
        return ReaderId;
    }

    public void setReaderId(int readerId) {
        ReaderId = readerId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
