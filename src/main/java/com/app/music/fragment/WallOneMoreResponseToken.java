package com.app.music.fragment;

import java.util.HashMap;

public final class WallOneMoreResponseToken extends reflect.TypeHolder<HashMap<String, Object>> {}
