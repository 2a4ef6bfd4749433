package com.app.music.fragment;

import java.util.HashMap;

/**
 * Fixing HashMap<String, Object> in the declaration keeps it visible to reflection despite
 * erasure.
 */
public final class MapTypeTokenSix extends u639u643ufeedufed9.ufeddu628u640u642_2<HashMap<String, Object>> {}
