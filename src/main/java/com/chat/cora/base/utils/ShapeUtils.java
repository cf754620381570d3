package com.chat.cora.base.utils;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

public class ShapeUtils {
    /**
     * Paints the text with a left-to-right gradient from startColor to endColor, over the width of
     * the text set at the time of the call. Text set later keeps the shader, so before any text
     * the view width (or the text size) stands in for it.
     */
    public static void setXShape(TextView textView, String startColor, String endColor) {
        float width = textView.getPaint().measureText(textView.getText().toString());
        if (width <= 0) {
            width = textView.getWidth() > 0 ? textView.getWidth() : textView.getTextSize();
        }
        LinearGradient gradient = new LinearGradient(0, 0, width, 0,
                Color.parseColor(startColor), Color.parseColor(endColor), Shader.TileMode.CLAMP);
        textView.getPaint().setShader(gradient);
        textView.invalidate();
    }
}
