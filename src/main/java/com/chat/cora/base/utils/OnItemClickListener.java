/*
 * Callback that receives a clicked item's position and its value.
 */
package com.chat.cora.base.utils;

public interface OnItemClickListener<T> {
    void onItemClick(int position, T type);
}
