package com.app.music.fragment;

import java.util.HashMap;

public final class WallTwoMoreResponseToken extends reflect.TypeHolder<HashMap<String, Object>> {}
