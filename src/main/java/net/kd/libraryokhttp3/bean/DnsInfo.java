/*
 * Holds one resolved IP string and when it was fetched; isUnusable reports an empty IP or an entry
 * older than five minutes.
 */
package net.kd.libraryokhttp3.bean;

import android.text.TextUtils;

public class DnsInfo{

	public String ip;
	public long lastTime;

	public boolean isUnusable(){
		return TextUtils.isEmpty(ip)
			|| System.currentTimeMillis() - lastTime > 5 * 60 * 1000;
	}

}
