/*
 * Error codes and messages that CommonUtil places into ReturnDetail and that are passed to the
 * module's exceptions. Codes in the 1000s cover a missing or invalid scope key; codes in the 2000s
 * cover failed scope API calls, split into system and application errors.
 */
package com.evlavio.util.constants;

public enum ErrorMessageEnum {

	   VISIBILITY_SCOPE_KEY_MISSING(1000, "Missing or Empty Visibility Scope Key"),
	   VISIBILITY_SCOPE_KEY_INVALID(1001, " Invalid Visibility Scope Key"),
	   VISIBILITY_SCOPE_API_SYS_EXCEPTION(2001, "SYSTEM Error - Unable to get visibility scope details for visibility scope key"),
	   VISIBILITY_SCOPE_API_APP_EXCEPTION(2002, "App Error - Unable to get visibility scope details for visibility scope key ");
	 
	   private  int errorCode;
	 
	   private  String errorMsg;
	   
	   ErrorMessageEnum(int errorCode, String errorMsg) {
	      this.errorCode = errorCode;
	      this.errorMsg = errorMsg;
	   }
	 
	   public int getErrorCode() {
	      return errorCode;
	   }
	 
	   public String getErrorMsg() {
	      return errorMsg;
	   }
	   
}
