// Stand-in for the unserved MPAndroidChart library: the easing names passed to a chart animation.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseOutSine
    }
}
