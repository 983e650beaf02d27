/*
 * Expandable header row for friend groups, with a title and GroupPersonBean children; item type 0
 * and level 0 separate it from its type-1 child rows in the multi-type adapter.
 */
package com.td.erp.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class GroupDetailsBean
        extends AbstractExpandableItem<GroupPersonBean>
        implements MultiItemEntity {
    public String title;
    public List<GroupPersonBean> list;


    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
