/*
 * Holds the rank tab's modules, each with an id, a display position, a name and a background
 * image.
 */
package com.cn.pelvania.rank.entity;

import com.dratatec.ui.entity.BaseBean;

import java.util.List;

/**
 * Order of the rank modules; moduleOrder and moduleId run 1 to 5.
 */
public class RankModuleOrderBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int moduleId;
        /**
         * Position among the modules, separate from moduleId, so the display order can differ from
         * the id order.
         */
        private int moduleOrder;
        private String moduleName;
        private String moduleBackgroundImage;

        public int getModuleId() {
            return moduleId;
        }

        public int getModuleOrder() {
            return moduleOrder;
        }

        public String getModuleName() {
            return moduleName;
        }

        public String getModuleBackgroundImage() {
            return moduleBackgroundImage;
        }
    }
}
