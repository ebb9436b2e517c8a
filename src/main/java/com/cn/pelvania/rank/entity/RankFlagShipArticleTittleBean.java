/*
 * Declares an empty class with no fields or methods, so it carries no data.
 */
package com.cn.pelvania.rank.entity;

public class RankFlagShipArticleTittleBean {
}
