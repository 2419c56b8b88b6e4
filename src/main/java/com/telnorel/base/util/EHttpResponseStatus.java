package com.telnorel.base.util;

public enum EHttpResponseStatus 
{
	Succeed, Failed
}
