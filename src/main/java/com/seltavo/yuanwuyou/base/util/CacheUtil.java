/*
 * Measures and clears the app's cache directories and formats byte counts for display.
 * getTotalCacheSize sums getFolderSize over the internal cache directory and, when external
 * storage is mounted, the external cache directory, then passes the byte total to formatFileSize.
 * clearCache deletes those same two directories depth first through deleteRecursive.
 */
package com.seltavo.yuanwuyou.base.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存工具类
 */

public class CacheUtil {


        /**
         * Divides by 1024 step by step and uses the first unit whose value stays below 1 in the
         * next unit, rounded half up to two decimals; e.g. 1536 bytes gives kb 1.5 and mb under 1,
         * so "1.50K". Anything under 1024 bytes still shows in K, so 512 gives "0.50K".
         */
        public static String formatFileSize(double fileSize) {
            double kb = fileSize / 1024;
            double mb = kb / 1024;
            if (mb < 1) {
                BigDecimal bigDecimal = new BigDecimal(Double.toString(kb));
                return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
            }
            double gb = mb / 1024;
            if (gb < 1) {
                BigDecimal bigDecimal = new BigDecimal(Double.toString(mb));
                return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
            }
            double tb = gb / 1024;
            if (tb < 1) {
                BigDecimal bigDecimal = new BigDecimal(Double.toString(gb));
                return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "G";
            }
            BigDecimal bigDecimal = new BigDecimal(tb);
            return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "T";
        }


        public static void clearCache(Context context) {
            // deleteRecursive removes each cache directory itself as well as its contents, and its
            // boolean result is ignored here.
            deleteRecursive(context.getCacheDir());
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
                deleteRecursive(context.getExternalCacheDir());
        }

        /**
         * Children go first because a directory can only be deleted once empty; the first child
         * that fails stops the walk and returns false, leaving the rest. A plain file is deleted
         * directly, and a null dir or an unlistable directory returns false.
         */
        private static boolean deleteRecursive(File dir) {
            if (dir != null && dir.isDirectory()) {
                String[] children = dir.list();
                if (children == null) {
                    return false;
                }
                for (int i = 0; i < children.length; i++) {
                    boolean success = deleteRecursive(new File(dir, children[i]));
                    if (!success) {
                        return false;
                    }
                }
            }
            return dir != null && dir.delete();
        }

        /**
         * 取得文件夹大小
         */
        public static long getFolderSize(File file) throws Exception {
            long size = 0;
            // Any exception, such as the NullPointerException from a null file or from listFiles
            // returning null for a non-directory, is printed and the size counted so far is
            // returned, so the declared Exception is not thrown from this body.
            try {
                File[] fileList = file.listFiles();
                for (int i = 0; i < fileList.length; i++) {
                    if (fileList[i].isDirectory()) {
                        size = size + getFolderSize(fileList[i]);
                    } else {
                        size = size + fileList[i].length();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return size;
        }

        /**
         * 取得缓存数据大小
         */
        public static String getTotalCacheSize(Context context) throws Exception {
            // A null external cache directory reaches getFolderSize, which then contributes 0.
            long cacheSize = getFolderSize(context.getCacheDir());
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                cacheSize += getFolderSize(context.getExternalCacheDir());
            }

            return CacheUtil.formatFileSize(cacheSize);
        }



}
