/*
 * Gson TypeToken for parsing a JSON object into HashMap<String, Object>.
 */
package com.app.main;

import java.util.HashMap;

public final class SearchMapTypeToken extends com.google.gson.reflect.TypeToken<HashMap<String, Object>> {}
