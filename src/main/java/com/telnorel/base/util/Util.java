/*
 * Small string and JSON helpers used when reading server answers.
 */
package com.telnorel.base.util;

import org.json.JSONException;
import org.json.JSONObject;

public class Util 
{
	public static boolean StringIsNullOrEmpty(String text) 
	{
		return text == null || text.length() == 0;
	}

	public static JSONObject StringToJSONObj(String text) throws JSONException 
	{
		// Throws JSONException for text that is not a JSON object, which ReadJSON turns into null.
		return new JSONObject(text);
	}
}
