/*
 * Holds a download's source URL and its save location; DownloadTask saves to directory plus
 * fileName, and DownloadCache stores the whole object as JSON once the file is complete.
 */
package com.common.android.library_common.devDownload;

/**
 * A file to download: where it comes from and where it is saved (directory + fileName).
 */
public class DLFileInfo {
    private String url;
    private String directory;
    private String fileName;
    private String extension;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDirectory() {
        return directory;
    }

    public void setDirectory(String directory) {
        this.directory = directory;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getExtension() {
        return extension;
    }

    /**
     * The task builds its path from directory and fileName alone; extension does not enter it.
     */
    public void setExtension(String extension) {
        this.extension = extension;
    }
}
