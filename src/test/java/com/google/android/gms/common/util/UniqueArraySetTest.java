/*
 * Checks that UniqueArraySet keeps each element once, in insertion order. add, addAll and remove
 * each report whether the set changed.
 */
package com.google.android.gms.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.List;

public class UniqueArraySetTest {

	@Test
	public void keepsEachElementOnce() {
		UniqueArraySet<String> set = new UniqueArraySet<>(List.of("a", "b"));
		assertFalse(set.add("a"));
		assertTrue(set.add("c"));
		assertEquals(3, set.size());
		// The new "c" goes after the initial elements, so iteration gives a, b, c.
		assertEquals(List.of("a", "b", "c"), List.copyOf(set));
	}

	@Test
	public void addAllFromAnotherSetTellsWhetherItGrew() {
		UniqueArraySet<String> set = new UniqueArraySet<>(List.of("a"));
		UniqueArraySet<String> other = new UniqueArraySet<>(List.of("a", "b"));
		// Only "b" is new, so the first addAll returns true. A repeat adds nothing and returns
		// false.
		assertTrue(set.addAll(other));
		assertFalse(set.addAll(other));
		assertEquals(2, set.size());
	}

	@Test
	public void removesOnlyPresentElements() {
		UniqueArraySet<String> set = new UniqueArraySet<>(List.of("a"));
		assertFalse(set.remove("b"));
		assertTrue(set.remove("a"));
		assertFalse(set.contains("a"));
	}
}
