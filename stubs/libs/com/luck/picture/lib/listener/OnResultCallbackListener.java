// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry serves: the picker's answer.
package com.luck.picture.lib.listener;

import java.util.List;

public interface OnResultCallbackListener<T> {
    void onResult(List<T> result);

    void onCancel();
}
