// Stand-in for the Appnext ad SDK's error callback (the real SDK can't be had here): told why a load failed.
package com.appnext.core.a;

public interface c
{
	void a(String errorMessage);
}
