/*
 * Request body carrying one string value, the task_id of a task.
 */
package com.chat.cora.personal.bean;

public class BodyDrawTask {
    public String task_id;
}
