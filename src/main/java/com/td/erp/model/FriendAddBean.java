/*
 * One friend-request record with applicant and applied-to ids, a name, an int status and times.
 */
package com.td.erp.model;

public class FriendAddBean {
    public String applicant_id;
    public String be_applied_id;
    public String user_name;
    public int STATUS;
    public String id;
    public String gmt_modified;
    public String apply_time;
    public String audit_time;
}
