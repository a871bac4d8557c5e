package com.evlavio.util.domain;

/**
 * Groups headers, parameters and payload for one service call. The references are fixed at build
 * time, and any of them is null if the builder never set it.
 */
public class ServiceParameters<T> {
	private RequestHeader headers;
	private RequestParameters parameters;
	private RequestPayload<T> payload;
	
	/**
	 * @param headers APIService request headers.
	 * @param parameters APIService extra path parameters
	 * @param payload APIService request body payload
	 * 
	 */
	ServiceParameters(RequestHeader headers, RequestParameters parameters, RequestPayload<T> payload) {
		super();
		this.headers = headers;
		this.parameters = parameters;
		this.payload = payload;
	}

	/**
	 * @return {@link ServiceParametersBuilder}.
	 */
	public static <T> ServiceParametersBuilder<T> builder() {
		return new ServiceParametersBuilder<T>();
	}
	
	
	public RequestHeader getHeaders() {
		return headers;
	}
	public RequestParameters getParameters() {
		return parameters;
	}
	public RequestPayload<T> getPayload() {
		return payload;
	}

	/**
	 * Builder for the APIService request headers, extra path parameters and request body payload.
	 */
	public static class ServiceParametersBuilder<T> {
		private RequestHeader headers;
		private RequestParameters parameters;
		private RequestPayload<T> payload;

		ServiceParametersBuilder() {
		}

		/**
		 * @param headers Sets the {@link RequestHeader} for the request
		 * @return {@code this}.
		 */
		public ServiceParametersBuilder<T> headers(RequestHeader headers) {
			this.headers = headers;
			return this;
		}

		/**
		 * @param parameters Sets the {@link RequestParameters} to inject the parameters to the connection string
		 * @return {@code this}.
		 */
		public ServiceParametersBuilder<T> parameters(RequestParameters parameters) {
			this.parameters = parameters;
			return this;
		}

		/**
		 * @param payload Sets the {@link RequestPayload} as payload for the request
		 * @return {@code this}.
		 */
		public ServiceParametersBuilder<T> payload(RequestPayload<T> payload) {
			this.payload = payload;
			return this;
		}

		/**
		 * Passes the builder's references unchanged. Later builder calls do not affect an instance
		 * already built, but both share the same part objects.
		 */
		public ServiceParameters<T> build() {
			return new ServiceParameters<T>(headers, parameters, payload);
		}

		/**
		 * The three part classes do not override toString, so this shows their class name and
		 * hash, not their field values.
		 */
		@Override
		public String toString() {
			return "ServiceParameters.ServiceParametersBuilder(headers=" + this.headers + ", parameters=" + this.parameters + ", payload=" + this.payload + ")";
		}
	}

}
