package com.chat.cora;

/**
 * This class is the base binding trigger class.
 */
public class DataBindingTriggerClass {
}
