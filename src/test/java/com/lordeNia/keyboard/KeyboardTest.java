/*
 * Drives the keyboard extension through AirHost. Each test opens the English layout and taps keys
 * by label. It then checks which layout shows, by its first key, and the INPUT status events,
 * whose level is the tapped key's code.
 */
package com.lordeNia.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import air.PHPEditor.AirHost;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {
	private static final String EXTENSION = "com.lordeNia.keyboard.KeyboardExtension";
	private final AirHost host = new AirHost();

	/**
	 * KeyboardInit runs before KeyboardOpen, and then KeyboardInit.mKeyboardView holds the view
	 * that tap and the assertions read.
	 */
	@Before
	public void openEnglish() throws Exception {
		host.call(EXTENSION, "KeyboardInit", "false");
		host.call(EXTENSION, "KeyboardOpen", "en");
	}

	/** The label of the open layout's first key, which tells the layouts apart. */
	private String firstKey() {
		return String.valueOf(KeyboardInit.mKeyboardView.getKeyboard().getKeys().get(0).label);
	}

	@Test
	public void sendsEachTappedKey() throws Exception {
		assertEquals(View.VISIBLE, KeyboardInit.mKeyboardView.getVisibility());
		assertTrue(KeyboardInit.mKeyboardView.isEnabled());
		assertEquals("q", firstKey());
		host.tap("q");
		host.tap("DEL");
		host.tap("ENTER");
		// Each tap sends one INPUT event: "q" gives 113, DEL 8 and ENTER 13.
		assertEquals(List.of("INPUT 113", "INPUT 8", "INPUT 13"), host.events);
	}

	@Test
	public void levelKeysSwitchLayoutsAndSendNothing() throws Exception {
		// The level keys only change layouts. After 123 or #+=, ABC returns to the last letter
		// case: "Q" after ABC, "q" after abc.
		host.tap("ABC");
		assertEquals("Q", firstKey());
		host.tap("123");
		assertEquals("1", firstKey());
		host.tap("ABC");
		assertEquals("Q", firstKey());
		host.tap("abc");
		host.tap("123");
		host.tap("#+=");
		assertEquals("{", firstKey());
		host.tap("ABC");
		assertEquals("q", firstKey());
		assertEquals(List.of(), host.events);
	}

	@Test
	public void opensFrenchKeepsItOnResizeAndCloses() throws Exception {
		// Opening "fr" shows a layout whose first key is "a", and KeyboardResize keeps it.
		host.call(EXTENSION, "KeyboardOpen", "fr");
		assertEquals("a", firstKey());
		host.call(EXTENSION, "KeyboardResize");
		assertEquals("a", firstKey());
		// On the French layout "w" still sends 119.
		host.tap("w");
		assertEquals(List.of("INPUT 119"), host.events);
		host.call(EXTENSION, "KeyboardClose");
		assertEquals(View.GONE, KeyboardInit.mKeyboardView.getVisibility());
		assertFalse(KeyboardInit.mKeyboardView.isEnabled());
	}
}
