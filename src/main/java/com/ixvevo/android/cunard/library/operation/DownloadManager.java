package com.ixvevo.android.cunard.library.operation;

/**
 * Runs the library's downloads; the graph binds it to one StackDownloadManager.
 */
public interface DownloadManager {
}
