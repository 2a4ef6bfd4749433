package com.app.music.fragment;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class InformFragment$1 extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
