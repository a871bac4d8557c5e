/*
 * Checked system-level error with no members of its own; the four constructors mirror
 * BaseException's, and the visibility scope key filter catches it alongside the key and
 * application errors.
 */
package com.evlavio.util.exception;

import com.evlavio.util.constants.ErrorMessageEnum;
import com.evlavio.util.constants.SourceSystemEnum;

public class SystemException extends BaseException {
    public SystemException(ErrorMessageEnum errorMessageEnum, SourceSystemEnum sourceSystemEnum) {
        super(errorMessageEnum, sourceSystemEnum);
    }

    public SystemException(ErrorMessageEnum errorMessageEnum, SourceSystemEnum sourceSystemEnum, Exception e) {
        super(errorMessageEnum, sourceSystemEnum, e);
    }

    public SystemException(int errorCode, String errorMessage, String sourceSystem) {
        super(errorCode, errorMessage, sourceSystem);
    }

    /**
     * Keeps e as the cause next to the raw code and message.
     */
    public SystemException(int errorCode, String errorMessage, String sourceSystem, Exception e) {
        super(errorCode, errorMessage, sourceSystem, e);
    }

}
