/*
 * Loads the bundled province.json asset as text and uses Gson to turn each element of its
 * top-level JSON array into a CountryBean.
 */
package com.dralero.dsuser.util.city;

import android.content.Context;

import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CityUtils {
	/**
	 * 解析assets文件夹下的province.json文件
	 */
	public static ArrayList<CountryBean> parseData(Context context){
		String str = getJson(context, "province.json");
		ArrayList<CountryBean> arr = new ArrayList<CountryBean>();
		try {
			// If the text is empty or is not a JSON array, or an element fails to map, the
			// exception is only printed. The provinces added so far are returned, so the result is
			// never null but may be empty.
			JSONArray jsonData = new JSONArray(str);
			Gson gson = new Gson();
			for (int i = 0; i < jsonData.length(); i++) {
				JSONObject en = jsonData.optJSONObject(i);
				CountryBean result = gson.fromJson(en.toString(), CountryBean.class);
				arr.add(result);
			}
		}catch (Exception e)
		{
			e.printStackTrace();
		}
		return arr;
	}

	/**
	 * 根据assets文件夹下的文件名获取文件中的内容，即json数据
	 */
	public static String getJson(Context context, String fileName) {

		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		try {
			InputStream inputStream = context.getAssets().open(fileName);
			try (BufferedInputStream bis = new BufferedInputStream(inputStream)) {
				byte[] buffer = new byte[1024];
				int read;
				while ((read = bis.read(buffer)) != -1) {
					outputStream.write(buffer, 0, read);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Decoded with the platform default charset. After an IOException this holds only the
		// bytes read before it.
		return outputStream.toString();
	}
}
