package com.td.erp.mode;

import com.td.erp.bean.ACrowdListBean;

import java.util.Comparator;

/**
 * Orders the index groups of the friend picker by their letter title, with "#" (names that do not
 * start with a letter) last.
 */
public class PinyinComparator implements Comparator<ACrowdListBean.DataBean> {

    @Override
    public int compare(ACrowdListBean.DataBean o1, ACrowdListBean.DataBean o2) {
        boolean other1 = "#".equals(o1.getTitle());
        boolean other2 = "#".equals(o2.getTitle());
        if (other1 != other2) {
            return other1 ? 1 : -1;
        }
        return o1.getTitle().compareTo(o2.getTitle());
    }
}
