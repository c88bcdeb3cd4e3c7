// Stand-in for Lottie's LottieAnimationView (AAR): a plain view that shows while the app's loading animation would play.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class LottieAnimationView extends ProgressBar {
    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
