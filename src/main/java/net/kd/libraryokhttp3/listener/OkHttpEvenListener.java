/*
 * Measures the phases of one OkHttp call by recording System.currentTimeMillis at each start event
 * and writing the elapsed time into a shared OkHttpEventInfo at the matching end event. Any
 * duration at or above MAX_TIME is stored as 0. Request timing restarts on connectEnd or
 * connectionAcquired and ends after the request headers or body. Response timing runs from
 * responseHeadersStart to the end of the body. callEnd or callFailed computes the total and logs
 * the model.
 */
package net.kd.libraryokhttp3.listener;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import net.kd.baselog.LogUtils;
import net.kd.libraryokhttp3.bean.OkHttpEventInfo;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpEvenListener extends EventListener {
	/**
	 * Cut-off in milliseconds (30 s); it is public and non-final, so callers can change it per
	 * instance.
	 */
	public long MAX_TIME = 30 * 1000;
	private OkHttpEventInfo model;

	/**
	 * Start timestamps for each phase; each stays zero until its start event fires, which
	 * responseBodyStart relies on.
	 */
	private long callStart, dnsStart, connectStart, secureConnectStart, requestStart, responseStart;

	public OkHttpEvenListener() {
		model = new OkHttpEventInfo();
	}

	public OkHttpEvenListener(OkHttpEventInfo model) {
		this.model = model;
	}

	public OkHttpEventInfo getModel() {
		return model;
	}

	@Override
	public void callStart(Call call) {
		// Stores the full URL string, not just the host name.
		model.domainName = call.request().url().toString();
		callStart = System.currentTimeMillis();
	}

	@Override
	public void dnsStart(Call call, String domainName) {
		dnsStart = System.currentTimeMillis();
	}

	@Override
	public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
		model.dns_duration = System.currentTimeMillis()-dnsStart;
		if( model.dns_duration >= MAX_TIME ) {
			model.dns_duration = 0;
		}
	}

	@Override
	public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
		connectStart = System.currentTimeMillis();
	}

	@Override
	public void secureConnectStart(Call call) {
		secureConnectStart = System.currentTimeMillis();
	}

	@Override
	public void secureConnectEnd(Call call, Handshake handshake) {
		model.secure_duration = System.currentTimeMillis()-secureConnectStart;
		if( model.secure_duration >= MAX_TIME ) {
			model.secure_duration = 0;
		}
	}

	@Override
	public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
		model.connect_duration = System.currentTimeMillis()-connectStart;
		if( model.connect_duration >= MAX_TIME ) {
			model.connect_duration = 0;
		}
		requestStart = System.currentTimeMillis();
		model.request_duration = 0;
	}

	@Override
	public void connectionAcquired(Call call, Connection connection) {
		// A pooled connection fires no connect events, so request timing also starts here.
		requestStart = System.currentTimeMillis();
		model.request_duration = 0;
	}
	@Override
	public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
		model.connect_duration = System.currentTimeMillis()-connectStart;
		if( model.connect_duration >= MAX_TIME ) {
			model.connect_duration = 0;
		}
	}

	@Override
	public void requestHeadersEnd(Call call, Request request) {
		// requestBodyEnd overwrites this when a body is sent, so the final value covers headers
		// plus body.
		model.request_duration = System.currentTimeMillis() -requestStart;
		if (model.request_duration >= MAX_TIME) {
			model.request_duration = 0;
		}
	}


	@Override
	public void requestBodyEnd(Call call, long byteCount) {
		model.request_duration = System.currentTimeMillis() -requestStart;
		if( model.request_duration >= MAX_TIME ) {
			model.request_duration = 0;
		}
	}

	@Override
	public void responseHeadersStart(Call call) {
		responseStart = System.currentTimeMillis();
		model.response_duration = 0;
	}


	@Override
	public void responseHeadersEnd(Call call, Response response) {
		// responseBodyEnd overwrites this, so the final value spans headers and body.
		model.response_duration = System.currentTimeMillis() -responseStart;
		if( model.response_duration >= MAX_TIME ) {
			model.response_duration = 0;
		}
	}

	@Override
	public void responseBodyStart(Call call) {
		if( responseStart == 0 ) {
			//兼容上一个回调未触发导致responseStart变量未赋值
			responseStart = System.currentTimeMillis();
		}
	}

	@Override
	public void responseBodyEnd(Call call, long byteCount) {
		model.response_duration = System.currentTimeMillis() -responseStart;
		if( model.response_duration >= MAX_TIME ) {
			model.response_duration = 0;
		}
		// Server wait is the gap between the end of the request and the start of the response:
		// with requestStart=1000, request_duration=40 and responseStart=1300, this gives
		// 1300-1040=260. If request_duration was zeroed for reaching MAX_TIME, the gap also
		// includes the request time.
		model.serve_duration = (responseStart-(requestStart + model.request_duration));
		if( model.serve_duration >= MAX_TIME ) {
			model.serve_duration = 0;
		}
	}

	@Override
	public void callEnd(Call call) {
		model.fetch_duration = System.currentTimeMillis() -callStart;
		if( model.fetch_duration >= MAX_TIME ) {
			model.fetch_duration = 0;
		}
		printLog();
	}

	@Override
	public void callFailed(Call call, IOException ioe) {
		// Failed calls are timed and logged the same way, so fetch_duration covers the time until
		// the failure.
		model.fetch_duration = System.currentTimeMillis() -callStart;
		if( model.fetch_duration >= MAX_TIME ) {
			model.fetch_duration = 0;
		}
		printLog();
	}

	private void printLog(){
		// Only reachable as null through the one-argument constructor.
		if(model == null){
			return;
		}
		LogUtils.d(OkHttpEvenListener.this , model.toString());
	}
}
