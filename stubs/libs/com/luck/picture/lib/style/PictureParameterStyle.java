// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry serves: colours and drawables of
// the picker's screens (the stand-in shows no such screens).
package com.luck.picture.lib.style;

public class PictureParameterStyle {
    public boolean isChangeStatusBarFontColor, isOpenCompletedNumStyle, isOpenCheckNumStyle;
    public boolean pictureExternalPreviewGonePreviewDelete;
    public int pictureStatusBarColor, pictureTitleBarBackgroundColor, pictureContainerBackgroundColor;
    public int pictureTitleUpResId, pictureTitleDownResId, pictureFolderCheckedDotStyle, pictureLeftBackIcon;
    public int pictureTitleTextColor, pictureCancelTextColor, pictureAlbumStyle, pictureCheckedStyle;
    public int pictureBottomBgColor, pictureCheckNumBgStyle, picturePreviewTextColor, pictureUnPreviewTextColor;
    public int pictureCompleteTextColor, pictureUnCompleteTextColor, picturePreviewBottomBgColor;
    public int pictureExternalPreviewDeleteStyle, pictureOriginalControlStyle, pictureOriginalFontColor;
    public int pictureNavBarColor;
}
