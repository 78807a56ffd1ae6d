/*
 * Callers must set width and height before any call; both start at 0, which makes every size and
 * margin 0.
 */
package com.torbeto.emptyfoldercleanerremoveemptyfolders;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes views given in pixels of a 1080 x 1920 design screen to the screen stored in width and
 * height. With keepShape the height scales by the width's ratio too.
 */
public class HelperResizer {
    public static int width;
    public static int height;

    public static void setSize(View view, int w, int h, boolean keepShape) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Multiplies before dividing so integer truncation comes last: on a 540 px wide screen, w
        // 300 gives 300 * 540 / 1080 = 150.
        params.width = w * width / 1080;
        params.height = keepShape ? h * width / 1080 : h * height / 1920;
        view.setLayoutParams(params);
    }

    public static void setMargin(View view, int left, int top, int right, int bottom) {
        // Throws ClassCastException if the parent's layout params carry no margins.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(left * width / 1080, top * height / 1920, right * width / 1080, bottom * height / 1920);
        view.setLayoutParams(params);
    }
}
