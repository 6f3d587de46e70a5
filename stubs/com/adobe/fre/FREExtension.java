// Stand-in for the Adobe AIR runtime's Java API (FlashRuntimeExtensions), which can't be had here:
// the interface that an extension's initializer class implements.
package com.adobe.fre;

public interface FREExtension {
	void initialize();

	FREContext createContext(String contextType);

	void dispose();
}
