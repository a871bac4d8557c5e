/*
 * An eagerly created, process-wide singleton that maps a key to VisibilityScopeData in a
 * ConcurrentHashMap, so concurrent callers can read and write without locking.
 */
package com.evlavio.util.cache;

import com.evlavio.util.domain.VisibilityScopeData;

import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

public class VisibilityScopeCache {

	private static final VisibilityScopeCache INSTANCE = new VisibilityScopeCache();

	private ConcurrentHashMap<String,VisibilityScopeData> cache= new ConcurrentHashMap<>();

	private VisibilityScopeCache() {  }

	public static VisibilityScopeCache getInstance() {
		return INSTANCE;

	}

	/**
	 * A repeated key replaces the old value; null keys and values throw NullPointerException, and
	 * nothing here removes entries.
	 */
	public void addCacheEntry( String key, VisibilityScopeData value) {
		cache.put(key, value);
	}

	public Optional<VisibilityScopeData> getCacheEntry(String key) {
		return Optional.ofNullable(cache.get(key));
	}


}
