/*
 * Lists the states a download can be in, from unknown through pending, running and paused to
 * completed, failed or deleted.
 */
package com.market.constant

enum class DownloadState {
    UNKnown,
    Normal,
    Pending,
    Started,
    Downloading,
    Paused,
    Completed,
    Failed,
    Deleted
}
