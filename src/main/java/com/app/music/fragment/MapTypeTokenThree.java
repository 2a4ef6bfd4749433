/*
 * Captures HashMap<String, Object> for Gson; MusicOneDataCallback parses its first nested map with
 * it.
 */
package com.app.music.fragment;

import java.util.HashMap;

public final class MapTypeTokenThree extends com.google.gson.reflect.TypeToken<HashMap<String, Object>> {}
