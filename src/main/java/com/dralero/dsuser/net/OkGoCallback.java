/*
 * Base callback with empty hooks that OkGoUtils calls; callers override only the events they need.
 */
package com.dralero.dsuser.net;

public class OkGoCallback<T> {

	/**
	 * 网络请求过程中报错
	 */
	protected void onError(Throwable e, int errorType) {

	}

	/**
	 * 请求成功
	 */
	public void onSuccess(T data, int errorType) {

	}

	/**
	 * 请求成功（data有可能为null）
	 */
	public void onEmpty() {

	}

	/** 请求结束 */
	protected void onFinish() {

	}
	
}
