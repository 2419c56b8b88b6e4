/*
 * A single-method callback that hands one yes/no outcome back to its caller.
 */
package com.garreren.gsdk.core;

/**
 * A yes/no answer, such as the result of the ID-card check.
 */
public interface BoolCallBack 
{
	void Callback(boolean isContinue);
}
