/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.chat.cora.personal.bean;

public class DataLogout {

}
