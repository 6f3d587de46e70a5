// Stand-in for the Adobe AIR runtime's Java API (FlashRuntimeExtensions), which can't be had here:
// a function that the runtime calls by name.
package com.adobe.fre;

public interface FREFunction {
	FREObject call(FREContext context, FREObject[] args);
}
