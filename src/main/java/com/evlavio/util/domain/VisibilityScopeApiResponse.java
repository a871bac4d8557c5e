/*
 * JSON response describing a visibility scope: a token key, client and scope ids, an active flag
 * and a hash, plus the inherited ReturnDetail. Jackson fills it through the setters, ignores
 * fields it does not recognise, and leaves out null fields when writing.
 */
package com.evlavio.util.domain;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonIgnoreProperties(ignoreUnknown=true)
@JsonInclude(JsonInclude.Include.NON_NULL)

public class VisibilityScopeApiResponse extends BaseResponse{
	private String brmsTokenKey;	//BRMSToken
	private Long clientId;	//ClientId
	private Long visibilityScopeId;  	// Visibility-Scope-Id
	/**
	 * A Boolean wrapper, so an absent field stays null rather than false; the getIsActive and
	 * setIsActive pair maps it to the JSON property isActive.
	 */
	private Boolean isActive;
	private String visibilityScopeHash;

	public String getBrmsTokenKey() {
		return brmsTokenKey;
	}
	
	public Long getClientId() {
		return clientId;
	}
	
	public Long getVisibilityScopeId() {
		return visibilityScopeId;
	}
	
	public Boolean getIsActive() {
		return isActive;
	}

	public String getVisibilityScopeHash() {
		return visibilityScopeHash;
	}


	public void setBrmsTokenKey(String brmsTokenKey) {
		this.brmsTokenKey = brmsTokenKey;
	}
	public void setClientId(Long clientId) {
		this.clientId = clientId;
	}

	public void setVisibilityScopeId(Long visibilityScopeId) {
		this.visibilityScopeId = visibilityScopeId;
	}

	public void setIsActive(Boolean isActive) {
		this.isActive = isActive;
	}

	public void setVisibilityScopeHash(String visibilityScopeHash) {
		this.visibilityScopeHash = visibilityScopeHash;
	}


}
