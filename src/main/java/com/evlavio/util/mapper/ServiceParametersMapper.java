/*
 * Builds ServiceParameters with builders: each overload makes a RequestHeader from the given
 * header values and, when a payload is passed, wraps it in RequestPayload. The String varargs form
 * instead reads values by position and puts a memberId into RequestParameters. Nothing is stored
 * between calls.
 */
package com.evlavio.util.mapper;

import com.evlavio.util.domain.RequestHeader;
import com.evlavio.util.domain.RequestParameters;
import com.evlavio.util.domain.RequestPayload;
import com.evlavio.util.domain.ServiceParameters;

import org.springframework.stereotype.Component;

@Component
public class ServiceParametersMapper<T> implements IServiceParametersMapper<T> {

    @Override
    public ServiceParameters toServiceParameters(String correlationId) {
        RequestHeader headers = RequestHeader.builder().correlationId(correlationId).build();
        return ServiceParameters.builder().headers(headers).build();
    }

    @Override
    public ServiceParameters<T> toServiceParameters(T t, String correlationId) {
        RequestHeader header = RequestHeader.builder().correlationId(correlationId).build();
        RequestPayload<T> payload = RequestPayload.<T>builder().payload(t).build();
        return ServiceParameters.<T>builder().headers(header).payload(payload).build();
    }

    @Override
    public ServiceParameters<T> toServiceParameters(T t, String correlationId, String visibilityScopeKey) {
        RequestHeader headers = RequestHeader.builder().correlationId(correlationId).visibilityScopeKey(visibilityScopeKey).build();
        RequestPayload<T> payload = RequestPayload.<T>builder().payload(t).build();
        return ServiceParameters.<T>builder().headers(headers).payload(payload).build();
    }

    @Override
    public ServiceParameters<T> toServiceParameters(T t, String correlationId, String visibilityScopeKey, String authorization) {
        // The fullest form: all three header values plus the payload go into one
        // ServiceParameters.
        RequestHeader headers = RequestHeader.builder().correlationId(correlationId).visibilityScopeKey(visibilityScopeKey).authorization(authorization).build();
        RequestPayload<T> payload = RequestPayload.<T>builder().payload(t).build();
        return ServiceParameters.<T>builder().headers(headers).payload(payload).build();
    }

    @Override
    public ServiceParameters toServiceParameters(String... args) {
        // Positions are fixed: args[0] is the correlation id, args[1] the scope key, args[2] the
        // member id; for ("c1", "k1", "m7") the result carries headers c1 and k1 and parameter
        // memberId=m7. Fewer than three arguments throws ArrayIndexOutOfBoundsException, and extra
        // ones are ignored.
        String correlationId = args[0];
        String visibilityScopeKey = args[1];
        String memberId = args[2];

        RequestHeader header = RequestHeader.builder().correlationId(correlationId).visibilityScopeKey(visibilityScopeKey).build();
        RequestParameters parameters = RequestParameters.builder().param("memberId", memberId).build();
        return ServiceParameters.builder().headers(header).parameters(parameters).build();
    }
}
