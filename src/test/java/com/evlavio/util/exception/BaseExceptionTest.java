/*
 * Checks the two ways a BaseException is built: from the error and source enums, and from plain
 * code, message and source values.
 */
package com.evlavio.util.exception;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.evlavio.util.constants.ErrorMessageEnum;
import com.evlavio.util.constants.SourceSystemEnum;

import org.junit.jupiter.api.Test;

class BaseExceptionTest {

	@Test
	void enumFormCopiesCodeMessageAndSystemName() {
		BaseException e = new ApplicationException(ErrorMessageEnum.VISIBILITY_SCOPE_API_APP_EXCEPTION, SourceSystemEnum.STANDING_DATA_SERVICE);
		assertEquals(2002, e.getErrorCode());
		assertEquals(ErrorMessageEnum.VISIBILITY_SCOPE_API_APP_EXCEPTION.getErrorMsg(), e.getErrorMessage());
		// Here the source is the system's hyphenated name, not the enum name that the error body
		// shows.
		assertEquals("standing-data-service", e.getSourceSystem());
	}

	@Test
	void plainFormCarriesItsValuesWithoutEnums() {
		BaseException e = new SystemException(3000, "down", "ledger");
		assertEquals(3000, e.getErrorCode());
		assertEquals("down", e.getErrorMessage());
		assertEquals("ledger", e.getSourceSystem());
		// With no enum given, getErrorMessageEnum is null, so callers must not rely on it.
		assertNull(e.getErrorMessageEnum());
	}
}
