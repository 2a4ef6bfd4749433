package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

import types.GenericType;

/**
 * Captures the generic type {@code ArrayList<HashMap<String, Object>>}.
 */
public final class ArrayListTypeToken extends GenericType<ArrayList<HashMap<String, Object>>> {
}
