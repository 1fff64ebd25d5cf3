// Stand-in for OkHttp 2's Headers as the app's build names it (com.c.a.w): name/value pairs.
// a(String...) = Headers.of(name, value, ...).
package com.c.a;

public final class w {
	final String[] namesAndValues;

	private w(String[] namesAndValues) {
		this.namesAndValues = namesAndValues;
	}

	public static w a(String... namesAndValues) {
		if (namesAndValues == null || namesAndValues.length % 2 != 0) {
			throw new IllegalArgumentException("Expected alternating header names and values");
		}
		String[] copy = namesAndValues.clone();
		for (int n = 0; n < copy.length; n++) {
			if (copy[n] == null) {
				throw new IllegalArgumentException("Headers cannot be null");
			}
			copy[n] = copy[n].trim();
		}
		return new w(copy);
	}

	int size() {
		return namesAndValues.length / 2;
	}

	String name(int index) {
		return namesAndValues[index * 2];
	}

	String value(int index) {
		return namesAndValues[index * 2 + 1];
	}
}
