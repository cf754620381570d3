package com.chat.cora.base.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.chat.cora.databinding.ToolbarCommonBinding;

/**
 * Title bar of BaseTitleActivity, built from toolbar_common: a back icon, a title and an optional
 * clickable subtitle on the right.
 */
public class TitleView extends FrameLayout {
    private final ToolbarCommonBinding binding;

    public TitleView(Context context) {
        super(context);
        binding = ToolbarCommonBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setTextViewTitle(String title) {
        binding.tvTitle.setText(title);
    }

    public void setBackListener(View.OnClickListener listener) {
        binding.ivBack.setOnClickListener(listener);
    }

    /**
     * The subtitle shows only once it has been set.
     */
    public void setSubTitle(String subTitle) {
        binding.tvSubtitle.setText(subTitle);
        binding.tvSubtitle.setVisibility(View.VISIBLE);
    }

    public void setSubTileOnClickListener(View.OnClickListener listener) {
        binding.tvSubtitle.setOnClickListener(listener);
    }
}
