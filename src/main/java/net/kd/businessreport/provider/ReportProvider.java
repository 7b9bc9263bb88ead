package net.kd.businessreport.provider;

/**
 * <p>描述：举报的provider</p>
 */
public class ReportProvider {
}
