/*
 * Holds the rule engine's JSON answer as Jackson binds it: a list of attribute name and value
 * pairs, which callers read through the getters after deserializing. Unknown fields at either
 * level are ignored, so extra fields in the answer don't fail the parse.
 */
package com.evlavio.util.domain;

import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The rule engine's answer, e.g. {"result":[{"attributeName":"is_h2ng_flow","attributeValue":"ON"}]}.
 */
@JsonIgnoreProperties(ignoreUnknown=true)

public class RuleEngineResponse {
	/**
	 * Stays null when the answer has no result field, so check it before iterating.
	 */
	private List<Result> result;

	public List<Result> getResult() {
		return result;
	}

	public void setResult(List<Result> result) {
		this.result = result;
	}

	/**
	 * One attribute of the rule engine result.
	 */
	@JsonIgnoreProperties(ignoreUnknown=true)
	public static class Result {
		private String attributeName;
		private String attributeValue;

		public String getAttributeName() {
			return attributeName;
		}
		public String getAttributeValue() {
			return attributeValue;
		}
		public void setAttributeName(String attributeName) {
			this.attributeName = attributeName;
		}
		public void setAttributeValue(String attributeValue) {
			this.attributeValue = attributeValue;
		}
	}
}
