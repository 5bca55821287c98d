package com.alvifen.union.mvp.model.home;

import java.util.List;

/**
 * Answer of the home index (oplotusindex): the position tabs of the goods lists.
 */
public class NuzarHomeBean {

    private List<AreaPositionTypeListBean> area_position_type_list;

    public List<AreaPositionTypeListBean> getArea_position_type_list() {
        return area_position_type_list;
    }

    /**
     * One tab: its title and the position id sent back as goods_position_id.
     */
    public static class AreaPositionTypeListBean {

        private String title;
        private int position_id;

        public String getTitle() {
            return title;
        }

        public int getPosition_id() {
            return position_id;
        }
    }
}
