/*
 * Class that declares no fields or methods, so it carries no data.
 */
package com.td.erp.model;

public class FriendsDetailsBean {
}
