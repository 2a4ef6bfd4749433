package com.app.music.fragment;

import java.util.HashMap;

public final class WallOneMoreDataToken extends reflect.TypeHolder<HashMap<String, Object>> {}
