/*
 * Checked application-level error that adds no state or behaviour of its own; each of its four
 * constructors forwards unchanged to the matching BaseException constructor.
 */
package com.evlavio.util.exception;

import com.evlavio.util.constants.ErrorMessageEnum;
import com.evlavio.util.constants.SourceSystemEnum;

public class ApplicationException extends BaseException {

    /**
     * Enum form: code, message and source-system name are read from the two enums, so both
     * arguments must be non-null.
     */
    public ApplicationException(ErrorMessageEnum errorMessageEnum, SourceSystemEnum sourceSystemEnum) {
        super(errorMessageEnum, sourceSystemEnum);
    }

    public ApplicationException(ErrorMessageEnum errorMessageEnum, SourceSystemEnum sourceSystemEnum, Exception e) {
        super(errorMessageEnum, sourceSystemEnum, e);
    }

    public ApplicationException(int errorCode, String errorMessage, String sourceSystem) {
        super(errorCode, errorMessage, sourceSystem);
    }

    public ApplicationException(int errorCode, String errorMessage, String sourceSystem, Exception e) {
        super(errorCode, errorMessage, sourceSystem, e);
    }
}
