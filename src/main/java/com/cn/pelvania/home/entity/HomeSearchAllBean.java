/*
 * Wraps search results for all categories in a single DataBean holding five separate lists: live,
 * user, program, flagship and article items. The class extends BaseBean and only stores and
 * returns these references.
 */
package com.cn.pelvania.home.entity;

import com.dratatec.ui.entity.BaseBean;

import java.util.List;

public class HomeSearchAllBean extends BaseBean {

    /**
     * Null until setData runs.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The five categories match the TITLE_TYPE constants in HomeSearchTitleBean other than
     * ITEM_TYPE_ALL, but nothing here links them; each list is null until its setter runs, so
     * callers must check before iterating.
     */
    public static class DataBean {
        private List<HomeSearchLiveItemBean> live;
        private List<HomeSearchUserItemBean> user;
        private List<HomeSearchProgramItemBean> program;
        private List<HomeSearchFlagshipItemBean> flagShip;
        private List<HomeSearchAritcleItemBean> article;

        public List<HomeSearchFlagshipItemBean> getFlagShip() {
            return flagShip;
        }

        public void setFlagShip(List<HomeSearchFlagshipItemBean> flagShip) {
            this.flagShip = flagShip;
        }

        public List<HomeSearchProgramItemBean> getProgram() {
            return program;
        }

        public void setProgram(List<HomeSearchProgramItemBean> program) {
            this.program = program;
        }

        public List<HomeSearchUserItemBean> getUser() {
            return user;
        }

        public void setUser(List<HomeSearchUserItemBean> user) {
            this.user = user;
        }

        public List<HomeSearchAritcleItemBean> getArticle() {
            return article;
        }

        public void setArticle(List<HomeSearchAritcleItemBean> article) {
            this.article = article;
        }

        public List<HomeSearchLiveItemBean> getLive() {
            return live;
        }

        public void setLive(List<HomeSearchLiveItemBean> live) {
            this.live = live;
        }
    }
}
