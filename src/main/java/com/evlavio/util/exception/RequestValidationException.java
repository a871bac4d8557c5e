/*
 * Checked exception for a request that fails validation, carrying only what BaseException stores;
 * each constructor forwards to the BaseException constructor with the same parameters.
 */
package com.evlavio.util.exception;

import com.evlavio.util.constants.ErrorMessageEnum;
import com.evlavio.util.constants.SourceSystemEnum;

public class RequestValidationException extends BaseException {

    public RequestValidationException(ErrorMessageEnum errorMessageEnum, SourceSystemEnum sourceSystemEnum) {
        super(errorMessageEnum, sourceSystemEnum);
    }

    public RequestValidationException(ErrorMessageEnum errorMessageEnum, SourceSystemEnum sourceSystemEnum, Exception e) {
        super(errorMessageEnum, sourceSystemEnum, e);
    }

    /**
     * Raw-value form: code, message and source name are taken as given and the enum getters return
     * null.
     */
    public RequestValidationException(int errorCode, String errorMessage, String sourceSystem) {
        super(errorCode, errorMessage, sourceSystem);
    }

    public RequestValidationException(int errorCode, String errorMessage, String sourceSystem, Exception e) {
        super(errorCode, errorMessage, sourceSystem, e);
    }
}
