/*
 * Shared header names, rule engine attribute keys and values, and system labels. The rule engine
 * request uses ATTRIBUTE_NAME and ATTRIBUTE_VALUE as JSON keys. A client counts as H2NG when
 * IS_H2NG_FLOW_STR comes back with the value ON, compared ignoring case.
 */
package com.evlavio.util.constants;

public class CommonConstants {

	
	
	private CommonConstants() {}

    public static final String  IS_H2NG_FLOW_STR      = "is_h2ng_flow";
    public static final String  ATTRIBUTE_NAME        = "attributeName";
    public static final String  ATTRIBUTE_VALUE       = "attributeValue";

    public static final String ON                       = "ON";
    public static final String  CONTENT_TYPE_HDR        = "Content-Type";
    public static final String  APPLICATION_JSON_HDR_VALUE    = "application/json";
    public static final int UNAUTHORIZED_HTTP_STATUS_CODE        = 401;
    
	public static final String VISIBILITY_SCOPE_KEY_HDR     = "X-Visibility-Scope-Key";

	public static final String COMMON_AUTH_SYSTEM_NAME     = "COMMON_AUTH";

	public static final String AUTHORIZATION_HDR     = "Authorization";
	
	public static final String CORRELATION_ID_HDR  = "correlationId"; 

	public static final String BRMS_TOKEN_KEY     = "X-BRMS-Token-Key";

	
}
