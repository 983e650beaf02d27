/*
 * Child row placed under a ChatGroupDetailsBean; getItemType returns 1, so the multi-type adapter
 * treats it as a member.
 */
package com.td.erp.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ChatGroupMemberBean
        implements MultiItemEntity {

    public String id;
    public String imTeamName;
    public String pic_url;

    public int type;


    @Override
    public int getItemType() {
        return 1;
    }
}
