/*
 * Checks both forms of ServiceParametersMapper: one takes a payload and three header values, the
 * other takes headers and a member id by position in a String array.
 */
package com.evlavio.util.mapper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.evlavio.util.domain.ServiceParameters;

import org.junit.jupiter.api.Test;

class ServiceParametersMapperTest {

	private final ServiceParametersMapper<Integer> mapper = new ServiceParametersMapper<>();

	@Test
	void headersAndPayload() {
		ServiceParameters<Integer> parameters = mapper.toServiceParameters(42, "corr", "key", "Bearer t");
		assertEquals("corr", parameters.getHeaders().getCorrelationId());
		assertEquals("key", parameters.getHeaders().getVisibilityScopeKey());
		assertEquals("Bearer t", parameters.getHeaders().getAuthorization());
		// The payload comes back wrapped and is read through get().
		assertEquals(42, parameters.getPayload().get());
	}

	@Test
	void positionalFormPutsMemberIdInTheParameters() {
		// Positions are fixed: 0 is the correlation id, 1 the scope key and 2 the member id.
		ServiceParameters<?> parameters = mapper.toServiceParameters(new String[] {"corr", "key", "m-1"});
		assertEquals("corr", parameters.getHeaders().getCorrelationId());
		assertEquals("key", parameters.getHeaders().getVisibilityScopeKey());
		assertEquals("m-1", parameters.getParameters().getParam("MEMBERID"));
		// This form sets no payload, and getPayload then returns null rather than an empty
		// wrapper, so callers must check for null.
		assertNull(parameters.getPayload());
	}
}
