/*
 * Captures HashMap<String, Object> for Gson; MusicOneDataCallback parses its top-level response
 * with it.
 */
package com.app.music.fragment;

import java.util.HashMap;

public final class MapTypeTokenTwo extends com.google.gson.reflect.TypeToken<HashMap<String, Object>> {}
