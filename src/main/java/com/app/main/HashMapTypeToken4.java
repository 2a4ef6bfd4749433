package com.app.main;

import java.util.HashMap;

import typeref.GenericTypeHolder;

/**
 * Empty subclass, so the HashMap<String, Object> type argument stays readable at runtime.
 */
public final class HashMapTypeToken4 extends GenericTypeHolder<HashMap<String, Object>> {
}
