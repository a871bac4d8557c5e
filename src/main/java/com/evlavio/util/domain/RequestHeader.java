/*
 * Carries five request header strings that are built through the nested builder. Each builder
 * setter stores one value and returns the builder so calls can be chained, and build passes all
 * five to the package-private constructor. Values never set stay null. The built object exposes
 * only getters, so a changed header means building a new one.
 */
package com.evlavio.util.domain;

public class RequestHeader {
	private String correlationId; //TraceID
	private String visibilityScopeKey;
	private String authorization;
	private String brmsTokenKey;
	private String visibilityScopeId;

	/**
	 * @param correlationId            TraceId
	 * @param visibilityScopeKey       VisibilityScopeKey
	 * @param authorization            Auth-Header
	 * @param brmsTokenKey 				BrmsTokenKey
	 * @param visibilityScopeId 		VisibilityScopeId
	 * 
	 */
	RequestHeader(String correlationId, String visibilityScopeKey, String authorization, String brmsTokenKey, String visibilityScopeId) {
		super();
		this.correlationId = correlationId;
		this.visibilityScopeKey = visibilityScopeKey;
		this.authorization = authorization;
		this.brmsTokenKey = brmsTokenKey;
		this.visibilityScopeId = visibilityScopeId;
	}

	/**
	 * Callers outside the package start here, since both the header constructor and the builder
	 * constructor are package-private.
	 */
	public static RequestHeaderBuilder builder() {
		return new RequestHeaderBuilder();
	}

	public String getCorrelationId() {
		return correlationId;
	}

	public String getVisibilityScopeKey() { return visibilityScopeKey; }

	public String getAuthorization() {
		return authorization;
	}

	public String getBrmsTokenKey() {
		return brmsTokenKey;
	}

	public String getVisibilityScopeId() {
		return visibilityScopeId;
	}

	/**
	 * Builder for {@link RequestHeader}: correlationId (TraceId), visibilityScopeKey,
	 * authorization (Auth-Header), brmsTokenKey and visibilityScopeId.
	 */
	public static class RequestHeaderBuilder {
		/**
		 * These mirror the header fields one to one and are copied in the same order by build.
		 */
		private String correlationId; //TraceID
		private String visibilityScopeKey;
		private String authorization;
		private String brmsTokenKey;
		private String visibilityScopeId;

		RequestHeaderBuilder() {
		}

		public RequestHeader.RequestHeaderBuilder correlationId(String correlationId) {
			this.correlationId = correlationId;
			return this;
		}

		public RequestHeader.RequestHeaderBuilder visibilityScopeKey(String visibilityScopeKey) {
			this.visibilityScopeKey = visibilityScopeKey;
			return this;
		}

		public RequestHeader.RequestHeaderBuilder authorization(String authorization) {
			this.authorization = authorization;
			return this;
		}

		public RequestHeader.RequestHeaderBuilder brmsTokenKey(String brmsTokenKey) {
			this.brmsTokenKey = brmsTokenKey;
			return this;
		}

		public RequestHeader.RequestHeaderBuilder visibilityScopeId(String visibilityScopeId) {
			this.visibilityScopeId = visibilityScopeId;
			return this;
		}

		/**
		 * Each call creates a new RequestHeader from the builder's current values, so one builder
		 * can produce several headers, and later setter calls do not affect headers already built.
		 */
		public RequestHeader build() {
			return new RequestHeader(this.correlationId, this.visibilityScopeKey, this.authorization, this.brmsTokenKey, this.visibilityScopeId);
		}

		@Override
		public String toString() {
			// Lists all five builder values in constructor order, with unset ones shown as null.
			return "RequestHeader.RequestHeaderBuilder(correlationId=" + this.correlationId + ", visibilityScopeKey=" + this.visibilityScopeKey + ", authorization=" + this.authorization +  ", brmsTokenKey=" + this.brmsTokenKey +", visibilityScopeId=" +this.visibilityScopeId +")";
		}
	}
}
