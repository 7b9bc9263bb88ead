/*
 * Holds per-call timing figures in milliseconds, filled in by OkHttpEvenListener. toString prints
 * each figure on its own line for logging, with fetch_duration first and serve_duration last.
 */
package net.kd.libraryokhttp3.bean;

public class OkHttpEventInfo {
	public String domainName;
	public long serve_duration;
	public long dns_duration;
	public long connect_duration;
	public long secure_duration;
	public long request_duration;
	public long response_duration;
	public long fetch_duration;

	@Override
	public String toString() {
		return "{"
			+"\ndomainName=" + domainName +
			"\nfetch_duration=" + fetch_duration +
			", \ndns_duration=" + dns_duration +
			", \nconnect_duration=" + connect_duration +
			", \nsecure_duration=" + secure_duration +
			", \nrequest_duration=" + request_duration +
			", \nresponse_duration=" + response_duration +
			", \nserve_duration=" + serve_duration+"\n}";
	}
}
