package com.seltavo.yuanwuyou.base.util;

public class PathUtil {

    /**
    * 获取URL中传递过来的文件名
     * @param path 文件路径
     * @return 文件名
    * */
    public static String getFileName(String path) {
        // A path with no slash returns the whole path, and a trailing slash returns an empty
        // string.
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
