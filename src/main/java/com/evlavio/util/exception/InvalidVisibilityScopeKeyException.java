/*
 * Checked exception for a rejected visibility scope key; its three constructors forward to
 * BaseException, and the request filter catches it to answer with an error response.
 */
package com.evlavio.util.exception;

import com.evlavio.util.constants.ErrorMessageEnum;
import com.evlavio.util.constants.SourceSystemEnum;

public class InvalidVisibilityScopeKeyException extends BaseException {
    public InvalidVisibilityScopeKeyException(ErrorMessageEnum errorMessageEnum, SourceSystemEnum sourceSystemEnum) {
        super(errorMessageEnum, sourceSystemEnum);
    }

    /**
     * Raw-value form, which leaves both enum getters returning null.
     */
    public InvalidVisibilityScopeKeyException(int errorCode, String errorMessage, String sourceSystem) {
        super(errorCode, errorMessage, sourceSystem);
    }

    public InvalidVisibilityScopeKeyException(int errorCode, String errorMessage, String sourceSystem, Exception e) {
        super(errorCode, errorMessage, sourceSystem, e);
    }
}
