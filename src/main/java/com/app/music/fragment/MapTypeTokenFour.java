package com.app.music.fragment;

import java.util.HashMap;

/**
 * HashMap<String, Object> stays recoverable at runtime because this subclass fixes the type
 * argument.
 */
public final class MapTypeTokenFour extends u639u643ufeedufed9.ufeddu628u640u642_2<HashMap<String, Object>> {}
