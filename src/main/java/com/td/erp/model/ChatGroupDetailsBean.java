/*
 * Expandable header row for chat groups: getItemType 0 and getLevel 0 make it a top-level row, and
 * its children are ChatGroupMemberBean rows of type 1.
 */
package com.td.erp.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ChatGroupDetailsBean
        extends AbstractExpandableItem<ChatGroupMemberBean>
        implements MultiItemEntity {
    public String title;
    public List<ChatGroupMemberBean> list;

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
