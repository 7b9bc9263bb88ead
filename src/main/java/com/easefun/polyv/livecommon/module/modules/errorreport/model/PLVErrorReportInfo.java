/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.easefun.polyv.livecommon.module.modules.errorreport.model;

public class PLVErrorReportInfo {
}
