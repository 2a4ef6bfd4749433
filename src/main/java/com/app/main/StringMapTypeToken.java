/*
 * Gson type token for HashMap<String, Object>, keeping the generic map type at runtime.
 */
package com.app.main;

import java.util.HashMap;

public final class StringMapTypeToken extends com.google.gson.reflect.TypeToken<HashMap<String, Object>> {}
