/*
 * Checked base exception carrying an error code, message and source-system name, filled either
 * from ErrorMessageEnum and SourceSystemEnum or from raw values passed in. Subclasses only forward
 * to these constructors, and callers such as the request filter read the getters to build an error
 * response.
 */
package com.evlavio.util.exception;

import com.evlavio.util.constants.ErrorMessageEnum;
import com.evlavio.util.constants.SourceSystemEnum;

public class BaseException extends Exception{
    private ErrorMessageEnum errorMessageEnum;
    private SourceSystemEnum sourceSystemEnum;
    private int errorCode;
    private String errorMessage;
    private String sourceSystem;
    /**
     * Protected and set by no constructor; it stays null until setErrorDetails is called.
     */
    protected String errorDetails;

    /**
     * Copies code and message out of errorMessageEnum and the name out of sourceSystemEnum, so a
     * null for either argument throws NullPointerException here.
     */
    public BaseException(ErrorMessageEnum errorMessageEnum, SourceSystemEnum sourceSystemEnum) {
        super();
        this.errorMessageEnum = errorMessageEnum;
        this.sourceSystemEnum = sourceSystemEnum;
        this.errorCode = errorMessageEnum.getErrorCode();
        this.errorMessage = errorMessageEnum.getErrorMsg();
        this.sourceSystem = sourceSystemEnum.getSystemName();
    }

    public BaseException(ErrorMessageEnum errorMessageEnum, SourceSystemEnum sourceSystemEnum, Exception e) {
        super(e);
        this.errorMessageEnum = errorMessageEnum;
        this.sourceSystemEnum = sourceSystemEnum;
        this.errorCode = errorMessageEnum.getErrorCode();
        this.errorMessage = errorMessageEnum.getErrorMsg();
        this.sourceSystem = sourceSystemEnum.getSystemName();
    }

    /**
     * Raw-value form: the two enum fields stay null, so getErrorMessageEnum and
     * getSourceSystemEnum return null for exceptions built this way.
     */
    public BaseException(int errorCode, String errorMessage, String sourceSystem) {
        super();
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.sourceSystem = sourceSystem;
    }

    public BaseException(int errorCode, String errorMessage, String sourceSystem, Exception e) {
        super(e);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.sourceSystem = sourceSystem;
    }

    public void setErrorDetails(String errorDetails) {
        this.errorDetails = errorDetails;
    }

    public ErrorMessageEnum getErrorMessageEnum() {
        return errorMessageEnum;
    }

    public SourceSystemEnum getSourceSystemEnum() {
        return sourceSystemEnum;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getSourceSystem() {
        return sourceSystem;
    }

    public String getErrorDetails() {
        return errorDetails;
    }
}
