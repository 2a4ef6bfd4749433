package com.app.music.fragment;

import java.util.ArrayList;
import java.util.HashMap;

import reflect.GenericTypeHolder;

public final class InformFragment$1 extends GenericTypeHolder<ArrayList<HashMap<String, Object>>> {
}
