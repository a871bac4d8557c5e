/*
 * Holds one request body of any type T, set through the generic builder; build passes the stored
 * value to the package-private constructor, and get returns it as is, or null if none was set.
 */
package com.evlavio.util.domain;

public class RequestPayload<T> {
	private T payload;
	
	
	public T get() {
		return payload;
	}


	/**
	 * @param payload APIService request body payload
	 */
	RequestPayload(T payload) {
		super();
		this.payload = payload;
	}



	/**
	 * T is inferred from the assignment target or given explicitly, as in
	 * RequestPayload.<Foo>builder().
	 */
	public static <T> RequestPayloadBuilder<T> builder() {
        return new RequestPayloadBuilder<T>();
    }


	/**
	 * Builder for the APIService request body payload
	 */
    public static class RequestPayloadBuilder<T> {
        private T payload;

        RequestPayloadBuilder() {
        }
        
        public RequestPayloadBuilder<T> payload(T payload) {
            this.payload = payload;
            return this;
        }

        public RequestPayload<T> build() {
            return new RequestPayload<T>(payload);
        }

        @Override
        public String toString() {
            return "RequestPayload.RequestPayloadBuilder(payload=" + this.payload + ")";
        }
    }

}
