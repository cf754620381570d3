/*
 * Log upload request body with a single string field, ext.
 */
package com.chat.cora.base.bean;

public class BodyLogUpload {

   public String ext;
}
