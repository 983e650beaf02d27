/*
 * Stand-in for the RongCloud IM SDK (a cloud service that can't be had here). Keeps the object
 * name a message content class is stored under ("RC:TxtMsg", "RC:ImgMsg").
 */
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the object name of a message content class; Message.obtain reads it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    String value();
}
