// Stand-in for the closed Tencent statistics SDK: the report strategies the app names.
package com.tencent.stat;

public enum StatReportStrategy {
    PERIOD
}
