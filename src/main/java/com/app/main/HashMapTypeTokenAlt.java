package com.app.main;

import java.util.HashMap;

import typeref.GenericTypeHolder;

/**
 * Subclassing keeps the full generic map type available at runtime for parsing.
 */
public final class HashMapTypeTokenAlt extends GenericTypeHolder<HashMap<String, Object>> {
}
