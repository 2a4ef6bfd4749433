package com.app.main;

import java.util.HashMap;

import types.GenericType;

/**
 * Captures the generic type {@code HashMap<String, Object>}.
 */
public final class HashMapTypeToken extends GenericType<HashMap<String, Object>> {
}
