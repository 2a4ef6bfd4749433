/*
 * Gson type token whose subclass keeps the generic type ArrayList<HashMap<String,Object>> at
 * runtime, so JSON arrays can be read into that type.
 */
package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class HashMapListTypeToken extends TypeToken<ArrayList<HashMap<String,Object>>>{}
