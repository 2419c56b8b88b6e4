/*
 * Hands a server action's status code and answer text back to the caller.
 */
package com.garreren.gsdk.core;

/**
 * The outcome of a server action: its status code and the server's answer.
 */
public interface IActionListener 
{
	void Callback(int statusCode, String info);
}
