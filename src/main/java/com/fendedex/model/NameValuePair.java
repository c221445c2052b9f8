/*
 * A name and value fixed at construction, usable wherever a Map.Entry<String, String> is expected,
 * such as HttpUtils.request's params.
 */
package com.fendedex.model;

import java.util.AbstractMap;

/**
 * One request parameter.
 */
class NameValuePair extends AbstractMap.SimpleImmutableEntry<String, String> {

	NameValuePair(String name, String value) {
		super(name, value);
	}
}
