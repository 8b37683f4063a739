// Stand-in for the Appnext ad SDK's loaded callback (the real SDK can't be had here).
package com.appnext.core.a;

public interface d
{
	void a();
}
