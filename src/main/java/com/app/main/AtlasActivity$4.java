package com.app.main;

import java.util.HashMap;

import reflect.TypeToken;

public final class AtlasActivity$4 extends TypeToken<HashMap<String, String>> {
}
