/*
 * Gives an OkHttp call a timing listener only when its request carries an OkHttpEventInfo tag, so
 * results land in that caller-supplied object; untagged calls get EventListener.NONE.
 */
package net.kd.libraryokhttp3.utils;

import net.kd.libraryokhttp3.bean.OkHttpEventInfo;
import net.kd.libraryokhttp3.listener.OkHttpEvenListener;

import okhttp3.Call;
import okhttp3.EventListener;

public class OkHttpEventListenerFactory implements EventListener.Factory {
	@Override
	public EventListener create(Call call) {
		// 根据原始的请求创建一个对请求的某一个执行过程进行监听的EventListener
		//在这里根据请求的tag做出不同的处理

		OkHttpEventInfo model = call.request().tag(OkHttpEventInfo.class);
		if (model != null) {
			return new OkHttpEvenListener(model);
		} else {
			return EventListener.NONE;
		}
	}
}
