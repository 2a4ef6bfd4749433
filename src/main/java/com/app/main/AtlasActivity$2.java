package com.app.main;

import java.util.HashMap;

import reflect.TypeToken;

public final class AtlasActivity$2 extends TypeToken< HashMap<String, String>>{
}
