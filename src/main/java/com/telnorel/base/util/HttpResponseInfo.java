/*
 * The result of one HttpRequestTask; Status stays Failed unless a 200 body was read.
 */
package com.telnorel.base.util;

public class HttpResponseInfo 
{
	public EHttpResponseStatus Status = EHttpResponseStatus.Failed;
	/** The body as UTF-8 text. */
	public String Content;
	/** The body's bytes. */
	public byte[] OutputStream;
	/** The HTTP code, or -1 when no answer came. */
	public int InternalErrorCode;
	public String InternalErrorMsg;
}
