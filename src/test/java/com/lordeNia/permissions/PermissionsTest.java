/*
 * Tests the permissions extension through AirHost, which launches RequestPermissionsActivity and
 * answers its request. GetPermissions takes a comma-separated list. The answers come back as one
 * onRequestPermissionsResult event whose level is a JSON array of permission and grantResult
 * pairs. PermissionsIsOpen tells whether that activity is open, and PermissionsReorderToFront
 * brings it forward only in single-instance mode.
 */
package com.lordeNia.permissions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.PHPEditor.AirHost;
import android.content.Intent;
import android.os.Build;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionsTest {
	private static final String EXTENSION = "com.lordeNia.permissions.PermissionsExtension";
	private static final String CAMERA = "android.permission.CAMERA";
	private static final String AUDIO = "android.permission.RECORD_AUDIO";
	private final AirHost host = new AirHost();

	/**
	 * These static fields outlive each test, so they are reset before every test.
	 */
	@Before
	public void noneOpen() {
		GetPermissions.permissionsActivity = null;
		RequestPermissionsActivity.useSingleInstance = false;
	}

	private boolean isOpen() throws Exception {
		return host.call(EXTENSION, "PermissionsIsOpen").getAsBool();
	}

	@Test
	public void asksAndReportsTheAnswers() throws Exception {
		assertFalse(isOpen());
		host.call(EXTENSION, "GetPermissions", CAMERA + "," + AUDIO);
		assertEquals(RequestPermissionsActivity.class, host.launched.get().getClass());
		assertArrayEquals(new String[] {CAMERA, AUDIO},
				shadowOf(host.launched.get()).getLastRequestedPermission().requestedPermissions);
		assertTrue(isOpen());
		host.answer(true, false);
		assertEquals(List.of("onRequestPermissionsResult [{\"permission\":\"" + CAMERA + "\",\"grantResult\":true},"
				+ "{\"permission\":\"" + AUDIO + "\",\"grantResult\":false}]"), host.events);
		// After the answer the activity finishes, so IsOpen turns false.
		assertTrue(host.launched.get().isFinishing());
		assertFalse(isOpen());
	}

	@Test
	public void anOtherActivityFinishExtraReportsOpen() throws Exception {
		// An "otherActivityFinish" extra on the host activity's intent makes IsOpen true without
		// any permission activity.
		host.activity.getIntent().putExtra("otherActivityFinish", "");
		assertTrue(isOpen());
	}

	@Test
	public void reordersToFrontOnlyInSingleInstanceModeWhileOpen() throws Exception {
		host.call(EXTENSION, "GetPermissions", CAMERA);
		host.call(EXTENSION, "PermissionsReorderToFront");
		// Outside single-instance mode the reorder starts nothing, so only the launch from
		// GetPermissions is counted.
		assertEquals(1, host.started.size());
		host.call(EXTENSION, "PermissionsUseSingleInstance");
		host.call(EXTENSION, "PermissionsReorderToFront");
		assertEquals(2, host.started.size());
		Intent front = host.started.get(1);
		assertEquals(RequestPermissionsActivity.class.getName(), front.getComponent().getClassName());
		int flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NO_ANIMATION;
		// With FLAG_ACTIVITY_REORDER_TO_FRONT set, the host passes the intent to the running
		// activity through newIntent and builds no second one.
		assertEquals(flags, front.getFlags() & flags);
		host.answer(true);
		// Once answered, the activity is finishing, so a reorder adds no intent.
		host.call(EXTENSION, "PermissionsReorderToFront");
		assertEquals(2, host.started.size());
	}

	@Test
	public void belowApi23ReportsEveryPermissionGranted() throws Exception {
		int sdk = Build.VERSION.SDK_INT;
		// SDK_INT is forced to 22 for this one call and restored in finally, so later tests see
		// the real level.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
		try {
			host.call(EXTENSION, "GetPermissions", CAMERA + "," + AUDIO);
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
		}
		// At level 22 nothing is launched, and every permission is reported as granted at once.
		assertEquals(List.of(), host.started);
		assertEquals(List.of("onRequestPermissionsResult [{\"permission\":\"" + CAMERA + "\",\"grantResult\":true},"
				+ "{\"permission\":\"" + AUDIO + "\",\"grantResult\":true}]"), host.events);
	}
}
