/*
 * Checks CommonUtil on its own, in a Spring context holding only that bean: the error bodies it
 * builds and serializes, which request URIs the filter covers, and the correlation ids it makes.
 */
package com.evlavio.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evlavio.util.constants.ErrorMessageEnum;
import com.evlavio.util.constants.SourceSystemEnum;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(classes = CommonUtil.class)
class CommonUtilTest {

	@Autowired
	private CommonUtil commonUtil;

	@Test
	void errorResponsesNameTheirSourceAndSerialize() throws Exception {
		// Without a source system the error names COMMON_AUTH, and the serialized body nests code,
		// message and source under returnDetail.
		assertEquals("{\"returnDetail\":{\"errorCode\":1000,\"errorMsg\":\"Missing or Empty Visibility Scope Key\",\"errorSource\":\"COMMON_AUTH\"}}",
				new String(commonUtil.restResponseBytes(commonUtil.buildErrorResponse(ErrorMessageEnum.VISIBILITY_SCOPE_KEY_MISSING))));
		// Given a source system, errorSource holds the enum's name, not the hyphenated system name
		// that BaseException reports.
		assertEquals("STANDING_DATA_SERVICE", commonUtil.buildErrorResponse(ErrorMessageEnum.VISIBILITY_SCOPE_API_SYS_EXCEPTION,
				SourceSystemEnum.STANDING_DATA_SERVICE).getReturnDetail().getErrorSource());
	}

	@Test
	void filterAppliesToUrisHoldingAConfiguredEntry() {
		// The configured entries must match this versioned path but not /api/open, and a null URI
		// gives false rather than an exception.
		assertTrue(commonUtil.shouldApplyFiltertoURI("/v1/api/other/7"));
		assertFalse(commonUtil.shouldApplyFiltertoURI("/api/open"));
		assertFalse(commonUtil.shouldApplyFiltertoURI(null));
	}

	@Test
	void generatedCorrelationIdsAreFreshUuids() {
		String corrId = commonUtil.generateCorrId();
		assertTrue(commonUtil.isValidUUID(corrId));
		// Two calls must differ, so ids are never reused between requests.
		assertNotEquals(corrId, commonUtil.generateCorrId());
		assertFalse(commonUtil.isValidUUID("not-a-uuid"));
	}
}
