package com.app.music.fragment;

import java.util.HashMap;

/**
 * The type argument HashMap<String, Object> is kept in this class's generic superclass for
 * reflection.
 */
public final class MapTypeTokenFive extends u639u643ufeedufed9.ufeddu628u640u642_2<HashMap<String, Object>> {}
