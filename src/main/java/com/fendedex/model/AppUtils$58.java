/*
 * Gson type token that captures the TreeMap<String, String> generic type.
 */
package com.fendedex.model;

import com.google.gson.reflect.TypeToken;

import java.util.TreeMap;

final class AppUtils$58 extends TypeToken<TreeMap<String, String>> {
}
