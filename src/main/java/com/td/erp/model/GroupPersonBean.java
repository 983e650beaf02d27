/*
 * One friend entry shown as a child row under a GroupDetailsBean; getItemType returns 1, and it
 * holds ids, nickname, status, picture URL, group id and flags.
 */
package com.td.erp.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GroupPersonBean
        implements MultiItemEntity {

    public String id;
    public String gmtCreate;
    public String gmtModified;
    public String userId;
    public String friendId;
    public String friendNickName;
    public int status;
    public String pic_url;
    public Object isTop;
    public Object isTrouble;
    public Object first_char;

    public String groupId;
    public String firstChar;


    @Override
    public int getItemType() {
        return 1;
    }
}
