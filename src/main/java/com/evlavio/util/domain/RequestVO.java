/*
 * Mutable pair of a visibility scope key and an authorization header string, set through the
 * two-argument constructor or the setters; the no-argument constructor leaves both null.
 */
package com.evlavio.util.domain;

public class RequestVO {
	public String getVisibilityScopeKey() {
		return visibilityScopeKey;
	}

	public String getAuthHeader() {
		return authHeader;
	}

	private String visibilityScopeKey;
	private String authHeader;
	public  RequestVO()
	{
		super();

	}


	
	public RequestVO( String visibilityScopeKey,String authHeader)
	{
		this.visibilityScopeKey=visibilityScopeKey;
		this.authHeader=authHeader;
	}
	public void  setVisibilityScopeKey(String visibilityScopeKey){
		this.visibilityScopeKey=visibilityScopeKey;
	}

	public void setAuthHeader(String authHeader) {
		this.authHeader = authHeader;
	}

}
