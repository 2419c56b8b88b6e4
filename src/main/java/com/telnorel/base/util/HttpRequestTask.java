/*
 * Runs one HTTP GET off the main thread with AsyncTask and delivers a filled HttpResponseInfo to
 * the handler on the main thread. Only the first URL passed to execute is used. Failures never
 * throw to the caller; they come back as a Failed status with a code and a message.
 */
package com.telnorel.base.util;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * GETs the url given to execute() and hands the response to the handler on the main thread.
 */
public class HttpRequestTask extends AsyncTask<String, Void, HttpResponseInfo> 
{
	private final IHttpRequestHandler handler;

	public HttpRequestTask(IHttpRequestHandler handler) 
	{
		this.handler = handler;
	}

	@Override
	protected HttpResponseInfo doInBackground(String... urls) 
	{
		HttpResponseInfo info = new HttpResponseInfo();
		try 
		{
			HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			// getResponseCode opens the connection, so a refused or timed-out connection throws
			// here and lands in the catch with code -1.
			info.InternalErrorCode = connection.getResponseCode();
			info.InternalErrorMsg = connection.getResponseMessage();
			if (info.InternalErrorCode == HttpURLConnection.HTTP_OK) 
			{
				try (InputStream in = connection.getInputStream()) 
				{
					ByteArrayOutputStream body = new ByteArrayOutputStream();
					byte[] buffer = new byte[4096];
					for (int n; (n = in.read(buffer)) > 0; )
						body.write(buffer, 0, n);
					info.OutputStream = body.toByteArray();
				}
				// The text is decoded only once the whole body is in the byte array, so a UTF-8
				// character split across two reads stays intact.
				info.Content = new String(info.OutputStream, StandardCharsets.UTF_8);
				info.Status = EHttpResponseStatus.Succeed;
			}
			connection.disconnect();
		} 
		catch (Exception e) 
		{
			info.InternalErrorCode = -1;
			info.InternalErrorMsg = e.getMessage();
		}
		return info;
	}

	@Override
	protected void onPostExecute(HttpResponseInfo info) 
	{
		handler.Callback(info);
	}
}
