/*
 * Computes an overall download percentage for a multi-file download and writes it, with the summed
 * byte count, back into the given bean, which is then returned.
 */
package com.market.util;

import android.util.Log;

import com.market.entity.DownLoadProgressBean;

import java.util.Map;

public class DownLoadProgressUtil {
    private static final String TAG = DownLoadProgressUtil.class.getSimpleName();

    /**
     * Percentage is 0 until every expected file has an entry, -1 when there are more entries than
     * expected, and otherwise downloaded bytes over total bytes, truncated; e.g. 750 of 1000 bytes
     * gives 75. A total of zero or less also yields 0.
     */
    public static DownLoadProgressBean getDownLoadProgress(DownLoadProgressBean downLoadProgressBean) {
        int currentFileNum = downLoadProgressBean.getFileMap().size();
        int allFileNum = downLoadProgressBean.getFileNum();


        if (currentFileNum < allFileNum) {
            downLoadProgressBean.setPercentage(0);
            return downLoadProgressBean;
        }

        if (currentFileNum > allFileNum) {
            downLoadProgressBean.setPercentage(-1);
            return downLoadProgressBean;
        }

        long allDownLoadSize = 0L;
        long allTotalSize = downLoadProgressBean.getAllTotalSize();

        for (Map.Entry<String, DownLoadProgressBean.FileProgressBean> stringFileProgressBeanEntry : downLoadProgressBean.getFileMap().entrySet()) {
            DownLoadProgressBean.FileProgressBean fileProgress = stringFileProgressBeanEntry.getValue();
            Log.d(TAG, "getDownLoadProgress: key = " + stringFileProgressBeanEntry.getKey() + " value:" + fileProgress.getDownloadSize());
            allDownLoadSize += fileProgress.getDownloadSize();
        }
        Log.d(TAG, "getDownLoadProgress: allDownloadSize = " + allDownLoadSize);
        // Set only once every expected file is present; the early returns leave the previous value
        // untouched.
        downLoadProgressBean.setAllDownloadSize(allDownLoadSize);
        if (allTotalSize > 0) {
            downLoadProgressBean.setPercentage((int) ((allDownLoadSize + 0.0) / allTotalSize * 100.0));
        } else {
            downLoadProgressBean.setPercentage(0);
        }

        return downLoadProgressBean;
    }
}
