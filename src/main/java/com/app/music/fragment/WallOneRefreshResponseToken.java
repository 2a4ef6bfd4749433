package com.app.music.fragment;

import java.util.HashMap;

public final class WallOneRefreshResponseToken extends reflect.TypeHolder<HashMap<String, Object>> {}
