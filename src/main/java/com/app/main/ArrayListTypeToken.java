package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

/**
 * Captures the generic type {@code ArrayList<HashMap<String, Object>>}.
 */
public final class ArrayListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
