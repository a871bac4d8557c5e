/*
 * Runs the whole context through MockMvc to check VisibilityScopeKeyValidationFilter end to end:
 * correlation id handling, which URIs need a key, the calls to the visibility scope and rule
 * engine APIs, and what lands in VisibilityScopeCache. Outgoing calls go through the
 * commonAuthRestTemplate bean. A MockRestServiceServer binds to that bean before each test, so
 * each test scripts the expected requests and their answers, and they are verified after the test.
 * Tests that touch the cache each use a fresh random key, because the cache is a singleton that
 * keeps entries between tests.
 */
package com.evlavio.util.filter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.content;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.header;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.method;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withServerError;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withStatus;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.evlavio.util.CommonUtil;
import com.evlavio.util.cache.VisibilityScopeCache;

import java.util.UUID;
import java.util.stream.Stream;

import javax.servlet.FilterChain;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;
import org.slf4j.MDC;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.test.web.client.ResponseCreator;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.web.client.RestTemplate;

@SpringBootTest
@AutoConfigureMockMvc
class VisibilityScopeKeyValidationFilterTest {

	private static final String SCOPE_URL = "http://localhost:8089/visibility-scope";
	private static final String RULE_ENGINE_URL = "http://localhost:8089/rule-engine";
	/**
	 * A scope record as the scope API answers it; brmsTokenKey is passed on to the rule engine as
	 * X-BRMS-Token-Key.
	 */
	private static final String SCOPE_JSON = "{\"brmsTokenKey\":\"brms-1\",\"clientId\":11,\"visibilityScopeId\":22,\"isActive\":true}";

	@Autowired
	private MockMvc mockMvc;

	@Autowired
	@Qualifier("commonAuthRestTemplate")
	private RestTemplate restTemplate;

	@Autowired
	private VisibilityScopeKeyValidationFilter filter;

	@Autowired
	private CommonUtil commonUtil;

	private MockRestServiceServer server;

	@BeforeEach
	void bindServer() {
		// Binding swaps the template's request factory, so every call the filter makes in this
		// test meets the expectations set below.
		server = MockRestServiceServer.bindTo(restTemplate).build();
	}

	@AfterEach
	void verifyServer() {
		// Fails the test if an expected call was never made.
		server.verify();
	}

	private static String newKey() {
		return "key-" + UUID.randomUUID();
	}

	@Test
	void uuidCorrelationIdIsKeptAndHandedOn() throws Exception {
		String corrId = UUID.randomUUID().toString();
		MvcResult result = mockMvc.perform(get("/open").header("correlationId", corrId))
				.andExpect(status().isOk())
				.andExpect(jsonPath("$.correlationId").value(corrId))
				.andReturn();
		assertEquals(corrId, result.getResponse().getHeader("correlationId"));
		// MockMvc runs the filter on the test thread, so the MDC value it set can still be read
		// after the request.
		assertEquals(corrId, MDC.get("correlationId"));
	}

	@ParameterizedTest
	@MethodSource("badCorrelationIds")
	void missingOrNonUuidCorrelationIdIsReplacedAndHandedOn(String sent) throws Exception {
		// /open needs no key, so only the correlation id handling is exercised here.
		MvcResult result = mockMvc.perform(sent == null ? get("/open") : get("/open").header("correlationId", sent))
				.andExpect(status().isOk())
				.andReturn();
		String corrId = result.getResponse().getHeader("correlationId");
		assertTrue(commonUtil.isValidUUID(corrId));
		// The null case passes trivially; the malformed id shows the value was replaced, not kept.
		assertNotEquals(sent, corrId);
		// The handler sees the new id, so the filter passes it on as a request header and not only
		// in the response.
		assertTrue(result.getResponse().getContentAsString().contains("\"correlationId\":\"" + corrId + "\""));
		assertEquals(corrId, MDC.get("correlationId"));
	}

	static Stream<String> badCorrelationIds() {
		return Stream.of(null, "not-a-uuid");
	}

	@Test
	void nonHttpRequestPassesUntouched() throws Exception {
		ServletRequest request = mock(ServletRequest.class);
		ServletResponse response = mock(ServletResponse.class);
		FilterChain chain = mock(FilterChain.class);
		// A plain ServletRequest is not an HTTP request, so the same request and response objects
		// must reach the chain untouched.
		filter.doFilter(request, response, chain);
		verify(chain).doFilter(request, response);
	}

	@Test
	void missingKeyOnConfiguredUriGives401AndStopsTheChain() throws Exception {
		// No scope API call is scripted, and the missing correlationId in the body shows the
		// handler never ran.
		mockMvc.perform(get("/api/scope"))
				.andExpect(status().isUnauthorized())
				.andExpect(jsonPath("$.returnDetail.errorCode").value(1000))
				.andExpect(jsonPath("$.returnDetail.errorSource").value("COMMON_AUTH"))
				.andExpect(jsonPath("$.correlationId").doesNotExist());
	}

	@Test
	void uriMatchingNoEntryPassesWithoutKey() throws Exception {
		mockMvc.perform(get("/open")).andExpect(status().isOk());
	}

	@Test
	void resolvedKeyIsCachedReadByTheServiceAndNotFetchedAgain() throws Exception {
		String key = newKey();
		// Only one scope call and one rule engine call are scripted for two requests, so the
		// second request must be served from the cache.
		server.expect(requestTo(SCOPE_URL)).andExpect(method(HttpMethod.GET))
				.andExpect(header("Authorization", "Bearer caller"))
				.andExpect(header("X-Visibility-Scope-Key", key))
				.andRespond(withSuccess(SCOPE_JSON, MediaType.APPLICATION_JSON));
		// A failing rule engine call still lets the request through, and the key is still cached.
		server.expect(requestTo(RULE_ENGINE_URL)).andRespond(withServerError());

		for (int i = 0; i < 2; i++) {
			mockMvc.perform(get("/api/scope").header("X-Visibility-Scope-Key", key).header("Authorization", "Bearer caller"))
					.andExpect(status().isOk())
					.andExpect(jsonPath("$.scope.brmsTokenKey").value("brms-1"))
					.andExpect(jsonPath("$.scope.clientId").value(11))
					.andExpect(jsonPath("$.scope.visbilityScopeId").value(22));
		}
		assertTrue(VisibilityScopeCache.getInstance().getCacheEntry(key).isPresent());
	}

	@ParameterizedTest
	@MethodSource("scopeApiFailures")
	void scopeApiFailureGives401(ResponseCreator answer, int errorCode, String errorSource) throws Exception {
		String key = newKey();
		server.expect(requestTo(SCOPE_URL)).andRespond(answer);

		mockMvc.perform(get("/api/scope").header("X-Visibility-Scope-Key", key))
				.andExpect(status().isUnauthorized())
				.andExpect(jsonPath("$.returnDetail.errorCode").value(errorCode))
				.andExpect(jsonPath("$.returnDetail.errorSource").value(errorSource));
		// A failed lookup caches nothing for the key.
		assertTrue(VisibilityScopeCache.getInstance().getCacheEntry(key).isEmpty());
	}

	static Stream<Arguments> scopeApiFailures() {
		// A 204 counts as an unknown key and is reported by common-auth itself (1001). A 404 gives
		// 2002 and a 500 gives 2001, both blamed on the standing data service.
		return Stream.of(
				Arguments.of(withStatus(HttpStatus.NO_CONTENT), 1001, "COMMON_AUTH"),
				Arguments.of(withStatus(HttpStatus.NOT_FOUND), 2002, "STANDING_DATA_SERVICE"),
				Arguments.of(withServerError(), 2001, "STANDING_DATA_SERVICE"));
	}

	@ParameterizedTest
	@MethodSource("ruleEngineAnswers")
	void ruleEngineAnswerSetsTheH2ngFlag(ResponseCreator answer, boolean h2ngClient) throws Exception {
		String key = newKey();
		server.expect(requestTo(SCOPE_URL)).andRespond(withSuccess(SCOPE_JSON, MediaType.APPLICATION_JSON));
		// The rule engine gets a GET with a JSON body naming is_h2ng_flow with the scope key as
		// its value, plus the brmsTokenKey from the scope record.
		server.expect(requestTo(RULE_ENGINE_URL)).andExpect(method(HttpMethod.GET))
				.andExpect(header("X-BRMS-Token-Key", "brms-1"))
				.andExpect(content().json("[{\"attributeName\":\"is_h2ng_flow\",\"attributeValue\":\"" + key + "\"}]"))
				.andRespond(answer);

		mockMvc.perform(get("/api/scope").header("X-Visibility-Scope-Key", key))
				.andExpect(status().isOk());
		// The scope lookup succeeded, so an entry exists whatever the rule engine answered.
		assertEquals(h2ngClient, VisibilityScopeCache.getInstance().getCacheEntry(key).get().isH2NGClient());
	}

	static Stream<Arguments> ruleEngineAnswers() {
		// Upper-case name and lower-case value still give true, so both are compared without
		// regard to case.
		String on = "{\"result\":[{\"attributeName\":\"IS_H2NG_FLOW\",\"attributeValue\":\"on\"}]}";
		// Only the 200 ON answer sets the flag. The same ON body with a 202, a 404 and a 500 all
		// leave it false, and none of them fails the request.
		return Stream.of(
				Arguments.of(withSuccess(on, MediaType.APPLICATION_JSON), true),
				Arguments.of(withSuccess("{\"result\":[{\"attributeName\":\"is_h2ng_flow\",\"attributeValue\":\"OFF\"}]}", MediaType.APPLICATION_JSON), false),
				Arguments.of(withStatus(HttpStatus.ACCEPTED).contentType(MediaType.APPLICATION_JSON).body(on), false),
				Arguments.of(withStatus(HttpStatus.NOT_FOUND), false),
				Arguments.of(withServerError(), false));
	}
}
