/*
 * Draggable floating layout that shows the item_gift layout and keeps its root view as an
 * ImageView.
 */
package com.chat.cora.message.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chat.cora.R;
import com.chat.cora.base.view.AbstractDragFloatLayout;

public class GiftView extends AbstractDragFloatLayout {


    private ImageView gift;

    public GiftView(@NonNull Context context) {
        super(context);
    }

    public GiftView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_gift;
    }

    @Override
    public void renderView(View view) {
        // The inflated root itself is cast, so the root element of item_gift must be an ImageView
        // or this throws ClassCastException.
        gift = (ImageView) view;
        refreshLocation();
    }

    public GiftView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void refreshLocation() {

    }
}
