// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry serves: preview animations.
package com.luck.picture.lib.style;

public class PictureWindowAnimationStyle {
    public int activityPreviewEnterAnimation, activityPreviewExitAnimation;
}
