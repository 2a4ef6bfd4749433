package com.app.main;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class AtlasActivity$4 extends TypeToken<HashMap<String, String>> {
}
