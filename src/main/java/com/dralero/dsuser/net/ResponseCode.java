/*
 * Code strings matched against the field "c" of a response body.
 */
package com.dralero.dsuser.net;

public interface ResponseCode {

	/** 请求成功 */
	public static final String SUCCESS = "0";
	/** 没有登录 */
	public static final String NO_LOGIN = "10000";
	public static final String ERROR = "10006";

}
