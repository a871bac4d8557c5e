package com.evlavio.util.servlet.wrapper;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

/**
 * Lets the filter add or replace request headers. A header put here hides the wrapped request's
 * header of the same name; names ignore case, as HTTP's do.
 */
public class CustomServletWrapper extends HttpServletRequestWrapper {

	private final Map<String, String> customHeaders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

	public CustomServletWrapper(HttpServletRequest request) {
		super(request);
	}

	public void putHeader(String name, String value) {
		customHeaders.put(name, value);
	}

	@Override
	public String getHeader(String name) {
		String value = customHeaders.get(name);
		return value != null ? value : super.getHeader(name);
	}

	@Override
	public Enumeration<String> getHeaders(String name) {
		String value = customHeaders.get(name);
		return value != null ? Collections.enumeration(Collections.singletonList(value)) : super.getHeaders(name);
	}

	@Override
	public Enumeration<String> getHeaderNames() {
		Set<String> names = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
		names.addAll(customHeaders.keySet());
		names.addAll(Collections.list(super.getHeaderNames()));
		return Collections.enumeration(names);
	}
}
