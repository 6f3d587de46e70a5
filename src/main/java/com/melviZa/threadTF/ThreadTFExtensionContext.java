package com.melviZa.threadTF;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class ThreadTFExtensionContext extends FREContext {

	/**
	 * The runtime asks for the map once and keeps it, so every call reaches the same GetThreadTF,
	 * which holds the latest request number.
	 */
	@Override
	public Map<String, FREFunction> getFunctions() {
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
		functions.put("GetThreadTF", new GetThreadTF());
		return functions;
	}

	@Override
	public void dispose() {
	}
}
