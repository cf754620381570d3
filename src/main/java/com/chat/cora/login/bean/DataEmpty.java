/*
 * A type with no fields, for data that carries no values.
 */
package com.chat.cora.login.bean;

public class DataEmpty {
}
