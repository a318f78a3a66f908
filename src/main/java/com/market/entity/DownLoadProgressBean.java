/*
 * Holds download progress for one package: overall downloaded and total byte counts, a percentage,
 * a version code, and a map from file name to per-file progress. Callers fill in the totals and
 * the percentage through setters, and nothing here derives them from the per-file entries. The
 * nested FileProgressBean records one file's state and its byte counts.
 */
package com.market.entity;

import com.market.constant.DownloadState;

import java.util.HashMap;
import java.util.Map;

public class DownLoadProgressBean {

    private long allDownloadSize = 0L;  //当前已下载总大小
    private long allTotalSize = 0L;  //文件总大小
    private String packageName = "";
    /**
     * Kept equal to the map's size only by putFileMap; entries added or removed through getFileMap
     * leave this count stale.
     */
    private int fileNum = 0; //文件数量
    /**
     * Stored as given, with no range enforced here.
     */
    private int percentage = 0;//文件下载进度
    private int versionCode = 0;//apk version
    private Map<String, FileProgressBean> fileMap = new HashMap<>(); //下载的文件列表

    public DownLoadProgressBean(String packageName) {
        this.packageName = packageName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public long getAllDownloadSize() {
        return allDownloadSize;
    }

    public void setAllDownloadSize(long allDownloadSize) {
        this.allDownloadSize = allDownloadSize;
    }

    public long getAllTotalSize() {
        return allTotalSize;
    }

    public void setAllTotalSize(long allTotalSize) {
        this.allTotalSize = allTotalSize;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getFileNum() {
        return fileNum;
    }

    /**
     * Returns the live map, not a copy, so edits made through it change this bean.
     */
    public Map<String, FileProgressBean> getFileMap() {
        return fileMap;
    }

    //添加下载文件map
    public void putFileMap(String filename, FileProgressBean progressBean) {
        // An existing file name is overwritten, so adding "a.apk" twice leaves fileNum at 1.
        fileMap.put(filename, progressBean);
        fileNum = fileMap.size();
    }

    static public class FileProgressBean {
        /**
         * Null until setDownloadState is called.
         */
        private DownloadState downloadState;
        private long downloadSize = 0L;
        private long totalSize = 0L;

        public DownloadState getDownloadState() {
            return downloadState;
        }

        public void setDownloadState(DownloadState downloadState) {
            this.downloadState = downloadState;
        }

        public long getDownloadSize() {
            return downloadSize;
        }

        public void setDownloadSize(long downloadSize) {
            this.downloadSize = downloadSize;
        }

        public long getTotalSize() {
            return totalSize;
        }

        public void setTotalSize(long totalSize) {
            this.totalSize = totalSize;
        }
    }
}
