// Stand-in for the Adobe AIR runtime's Java API (FlashRuntimeExtensions), which can't be had here.
package com.adobe.fre;

public class FREInvalidObjectException extends Exception {
}
