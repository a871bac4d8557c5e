/*
 * Holds an optional ReturnDetail for JSON responses; Jackson skips unknown fields when reading and
 * leaves out null fields when writing.
 */
package com.evlavio.util.domain;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonIgnoreProperties(ignoreUnknown=true)
@JsonInclude(JsonInclude.Include.NON_NULL)

public class BaseResponse {
	private ReturnDetail returnDetail;

	public ReturnDetail getReturnDetail() {
		return returnDetail;
	}

	public void setReturnDetail(ReturnDetail returnDetail) {
		this.returnDetail = returnDetail;
	}

}
