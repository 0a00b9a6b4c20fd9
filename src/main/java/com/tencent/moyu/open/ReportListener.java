/*
 * Receives the outcome of one event report: a result code, a message and the event's unique key.
 */
package com.tencent.moyu.open;

public interface ReportListener {
    void onReported(int eventCode, String eventMessage, long eventUniqueKey);
}
