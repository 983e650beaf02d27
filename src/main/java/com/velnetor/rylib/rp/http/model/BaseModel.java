package com.velnetor.rylib.rp.http.model;

import java.io.Serializable;

/**
 * Common part of every wallet server answer: the status code and its message.
 */
public class BaseModel implements Serializable {
    /** "0000" when the server did what was asked, another code when it refused. */
    public String respstat;
    /** The server's message, shown to the user when it refused. */
    public String respmsg;

    public boolean isSuccess() {
        return "0000".equals(respstat);
    }
}
