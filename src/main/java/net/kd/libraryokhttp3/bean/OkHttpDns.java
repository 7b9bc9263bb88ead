/*
 * Resolves hostnames for OkHttp through a per-host cache of DnsInfo entries. A lookup re-resolves
 * with InetAddress.getByName when the entry is missing, empty or over five minutes old. The cached
 * address string is then turned back into InetAddress objects for the result. If no address is
 * cached, the system resolver is used instead.
 */
package net.kd.libraryokhttp3.bean;

import android.text.TextUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Dns;

public class OkHttpDns implements Dns {

	/**
	 * Thread-safe map without per-host locking, so concurrent lookups for the same host may both resolve and
	 * overwrite each other's entry.
	 */
	private Map<String , DnsInfo> dnsInfoMap = new ConcurrentHashMap<>();

	@Override
	public List<InetAddress> lookup(String hostname) throws UnknownHostException {
		DnsInfo dnsInfo = dnsInfoMap.get(hostname);
		if(null == dnsInfo){
			dnsInfo = new DnsInfo();
		}
		if(dnsInfo.isUnusable()){
			dnsInfo.lastTime = System.currentTimeMillis();
			dnsInfo.ip = InetAddress.getByName(hostname).getHostAddress();
			dnsInfoMap.put(hostname , dnsInfo);
		}
		if(!TextUtils.isEmpty(dnsInfo.ip)){
			// getAllByName on an IP literal parses it without a DNS query, so the list holds just
			// the one cached address.
			return new ArrayList<>(Arrays.asList(InetAddress.getAllByName(dnsInfo.ip)));
		}else{
			return Dns.SYSTEM.lookup(hostname);
		}
	}

}
