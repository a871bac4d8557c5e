/*
 * Error information returned inside a BaseResponse: a numeric code plus message, source and
 * details strings. It is read and written as JSON through Jackson, with unknown fields ignored and
 * null strings left out.
 */
package com.evlavio.util.domain;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonIgnoreProperties(ignoreUnknown=true)
@JsonInclude(JsonInclude.Include.NON_NULL)

public class ReturnDetail {
	/**
	 * A primitive int, so it defaults to 0 and, unlike the strings, is always written, since
	 * NON_NULL cannot drop it.
	 */
	private int errorCode;	
	private String errorMsg;	
	private String errorSource;	
	private String errorDetails;

	public int getErrorCode() {
		return errorCode;
	}
	public String getErrorMsg() {
		return errorMsg;
	}
	public String getErrorSource() {
		return errorSource;
	}
	public String getErrorDetails() {
		return errorDetails;
	}
	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}
	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
	public void setErrorSource(String errorSource) {
		this.errorSource = errorSource;
	}
	public void setErrorDetails(String errorDetails) {
		this.errorDetails = errorDetails;
	}
}
