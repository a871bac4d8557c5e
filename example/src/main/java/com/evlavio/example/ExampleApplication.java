package com.evlavio.example;

import com.evlavio.util.cache.VisibilityScopeCache;

import java.util.HashMap;
import java.util.Map;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RestController;

/**
 * A host service that takes in common-auth by scanning com.evlavio.util. Its one endpoint answers
 * the correlationId it receives and the cached scope data of its X-Visibility-Scope-Key.
 */
@SpringBootApplication(scanBasePackages = {"com.evlavio.example", "com.evlavio.util"})
@RestController
public class ExampleApplication {

	public static void main(String[] args) {
		SpringApplication.run(ExampleApplication.class, args);
	}

	@GetMapping("/api/scope")
	public Map<String, Object> scope(@RequestHeader("correlationId") String correlationId,
			@RequestHeader("X-Visibility-Scope-Key") String key) {
		Map<String, Object> body = new HashMap<>();
		body.put("correlationId", correlationId);
		body.put("scope", VisibilityScopeCache.getInstance().getCacheEntry(key));
		return body;
	}
}
