/*
 * Tests GetThreadTF, which takes a text and a request number and later sends one CHANGE event
 * whose level holds num and a JSON list of groups. Each group lists [start],[end] character ranges
 * with the end excluded: "<?php" at index 2 gives [2],[7].
 */
package com.melviZa.threadTF;

import static org.junit.Assert.assertEquals;

import air.PHPEditor.AirHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GetThreadTFTest {
	private static final String EXTENSION = "com.melviZa.threadTF.ThreadTFExtension";
	private final AirHost host = new AirHost();

	/**
	 * Polls every 50 ms for up to 10 s for the first event, then waits 200 ms more. Any late extra
	 * event then also fails the equality check.
	 */
	private void awaitEvent() throws InterruptedException {
		for (int i = 0; i < 200 && host.events.isEmpty(); i++) {
			Thread.sleep(50);
		}
		Thread.sleep(200);
	}

	@Test
	public void sendsTheRangesOfEachGroup() throws Exception {
		// In "ab<?php echo 'x'; ?>cd", "echo" spans 8 to 12 and "'x'" 13 to 16. The text outside
		// the tags spans 0 to 2 and 20 to 22.
		host.call(EXTENSION, "GetThreadTF", "ab<?php echo 'x'; ?>cd", 1);
		awaitEvent();
		assertEquals(List.of("CHANGE num=1&json=[[[[13],[16]]],[[[2],[7]],[[18],[20]]],[],[],[],[],[],[],[],[],[],"
				+ "[[[8],[12]]],[],[],[[[0],[2]],[[20],[22]]]]"), host.events);
	}

	@Test
	public void aLongBlockCommentIsOneRange() throws Exception {
		host.call(EXTENSION, "GetThreadTF", "<?php /*" + "$x;\n".repeat(5000) + "*/ ?>", 1);
		awaitEvent();
		assertEquals(List.of("CHANGE num=1&json=[[],[[[0],[5]],[[20011],[20013]]],[],[],[],[],[],[],[],[],[],[],[],"
				+ "[[[6],[20010]]],[]]"), host.events);
	}

	@Test
	public void aNewerRequestSilencesTheOlderOne() throws Exception {
		String text = "<?php echo 1; ?>\n".repeat(2000);
		// Request 2 follows request 1 at once, and only num=2's event may arrive.
		host.call(EXTENSION, "GetThreadTF", text, 1);
		host.call(EXTENSION, "GetThreadTF", "<?php ?>", 2);
		awaitEvent();
		assertEquals(List.of("CHANGE num=2&json=[[],[[[0],[5]],[[6],[8]]],[],[],[],[],[],[],[],[],[],[],[],[],[]]"),
				host.events);
	}

	@Test
	public void aCallWithoutRequestNumberSendsNothing() throws Exception {
		host.call(EXTENSION, "GetThreadTF", "<?php echo 1; ?>");
		Thread.sleep(500);
		assertEquals(List.of(), host.events);
	}
}
