/*
 * Turns an HTTP response body into a T with Gson, using either a reflected Type or a Class given
 * to the constructor.
 */
package com.dralero.dsuser.net;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class JsonCallback<T> extends AbsCallback<T> {

    private Type mType;
	private Class<T> clazz;

    public JsonCallback() {
    }

    public JsonCallback(Type type) {
        mType = type;
    }
	public JsonCallback(Class<T> clazz) {
		this.clazz = clazz;
	}

    /**
     * Reads the body once as a string; with the no-argument constructor neither target is set, so
     * the result is null.
     */
    @Override
    public T convertResponse(Response response) throws Throwable {
    	
    	if (response.body() == null) {
			return null;
		}
    	T t = null;
    	Gson gson = new Gson();
    	String string = response.body().string();
    	
    	if (mType != null) {
			t = gson.fromJson(string, mType);
		}
    	
    	if (clazz != null) {
			t = gson.fromJson(string, clazz);
		}
        return t;
    }
}
