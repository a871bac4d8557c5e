package com.evlavio.util;

import com.evlavio.util.cache.VisibilityScopeCache;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RestController;

/**
 * A host for the tests: scans com.evlavio.util as a service does, with one handler behind the filter
 * that answers the correlationId it receives and the cached scope data of its key.
 */
@SpringBootApplication
@RestController
public class TestApplication {

	@GetMapping({"/api/scope", "/open"})
	public Map<String, Object> scope(@RequestHeader("correlationId") String correlationId,
			@RequestHeader(value = "X-Visibility-Scope-Key", required = false) String key) {
		Map<String, Object> body = new HashMap<>();
		body.put("correlationId", correlationId);
		body.put("scope", Optional.ofNullable(key).flatMap(VisibilityScopeCache.getInstance()::getCacheEntry).orElse(null));
		return body;
	}
}
