package com.myapp.ipl.utils;

import android.content.Context;
import android.view.View;

/**
 * Page indicator for a banner pager. Frag_Vote only declares a field of this type.
 */
public class CirclePageIndicator extends View {

    public CirclePageIndicator(Context context) {
        super(context);
    }
}
