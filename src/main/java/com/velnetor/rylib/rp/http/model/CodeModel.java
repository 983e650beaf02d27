package com.velnetor.rylib.rp.http.model;

/**
 * Answer to a verification code request: the token the sent code belongs to.
 */
public class CodeModel extends BaseModel {
    /** Sent back with the typed code so the server can match it. */
    public String mobileToken;
}
