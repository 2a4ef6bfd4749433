/*
 * Captures HashMap<String, Object> for Gson's fromJson, since generic types erase at runtime.
 */
package com.app.music.fragment;

import java.util.HashMap;

public final class MapTypeTokenSix extends com.google.gson.reflect.TypeToken<HashMap<String, Object>> {}
