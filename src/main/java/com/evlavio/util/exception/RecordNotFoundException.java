/*
 * Checked exception for a lookup that finds no record; it holds no state of its own and all four
 * constructors pass their arguments straight to BaseException.
 */
package com.evlavio.util.exception;

import com.evlavio.util.constants.ErrorMessageEnum;
import com.evlavio.util.constants.SourceSystemEnum;

public class RecordNotFoundException extends BaseException {

    public RecordNotFoundException(ErrorMessageEnum errorMessageEnum, SourceSystemEnum sourceSystemEnum) {
        super(errorMessageEnum, sourceSystemEnum);
    }

    /**
     * Wraps e as the cause while taking code and message from the enum.
     */
    public RecordNotFoundException(ErrorMessageEnum errorMessageEnum, SourceSystemEnum sourceSystemEnum, Exception e) {
        super(errorMessageEnum, sourceSystemEnum, e);
    }

    public RecordNotFoundException(int errorCode, String errorMessage, String sourceSystem) {
        super(errorCode, errorMessage, sourceSystem);
    }

    public RecordNotFoundException(int errorCode, String errorMessage, String sourceSystem, Exception e) {
        super(errorCode, errorMessage, sourceSystem, e);
    }
}
