package com.app.music.fragment;

import java.util.HashMap;

public final class WallOneRefreshDataToken extends reflect.TypeHolder<HashMap<String, Object>> {}
